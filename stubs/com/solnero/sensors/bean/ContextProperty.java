/*
 * Stand-in for the vendor analytics wrapper com.solnero.sensors (built over the Sensors Analytics
 * SDK, which no registry serves). Analytics is not part of this build:
 * the name of an extra event property.
 */
package com.solnero.sensors.bean;

public enum ContextProperty {
    AB,
    LABEL
}
