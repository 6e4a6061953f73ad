/*
 * Stand-in for the vendor analytics wrapper com.solnero.sensors (built over the Sensors Analytics
 * SDK, which no registry serves). Analytics is not part of this build:
 * the kind of clicked element.
 */
package com.solnero.sensors.bean;

public enum HdClickType {
    Button
}
