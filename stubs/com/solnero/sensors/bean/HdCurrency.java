/*
 * Stand-in for the vendor analytics wrapper com.solnero.sensors (built over the Sensors Analytics
 * SDK, which no registry serves). Analytics is not part of this build:
 * currency of an order.
 */
package com.solnero.sensors.bean;

public enum HdCurrency {
    CNY
}
