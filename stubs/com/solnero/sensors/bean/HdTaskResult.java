/*
 * Stand-in for the vendor analytics wrapper com.solnero.sensors (built over the Sensors Analytics
 * SDK, which no registry serves). Analytics is not part of this build:
 * outcome of a timed task.
 */
package com.solnero.sensors.bean;

public enum HdTaskResult {
    Success, Fail
}
