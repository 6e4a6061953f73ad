/*
 * Stand-in for the vendor analytics wrapper com.solnero.sensors (built over the Sensors Analytics
 * SDK, which no registry serves). Analytics is not part of this build:
 * the events an extra property is attached to.
 */
package com.solnero.sensors.bean;

public enum HdEvent {
    HdEventCashier, HdEventView, Order, Payment
}
