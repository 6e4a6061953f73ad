/*
 * Stand-in for the vendor analytics wrapper com.solnero.sensors (built over the Sensors Analytics
 * SDK, which no registry serves). Analytics is not part of this build:
 * a payment event (data holder).
 */
package com.solnero.sensors.bean;

public class HdPayment {
    public String hd_order_id;
    public String hd_sku;
    public String hd_suit_id;
    public HdCurrency hd_currency;
    public HdPaidPlatform hd_paid_platform;
    public double hd_original_amount;
    public double hd_paid_amount;
    public HdPaymentResult hd_result;
    public String hd_cashier_name;
    public String hd_cashier_title;
    public String hd_subitem;
}
