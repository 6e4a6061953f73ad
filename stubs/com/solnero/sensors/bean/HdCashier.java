/*
 * Stand-in for the vendor analytics wrapper com.solnero.sensors (built over the Sensors Analytics
 * SDK, which no registry serves). Analytics is not part of this build:
 * a cashier-page event (data holder).
 */
package com.solnero.sensors.bean;

public class HdCashier {
    public String hd_name;
    public String hd_title;
    public String hd_subitem;

    public void setHd_name(String value) { hd_name = value; }
    public void setHd_title(String value) { hd_title = value; }
    public void setHd_subitem(String value) { hd_subitem = value; }
}
