/*
 * Stand-in for the vendor analytics wrapper com.solnero.sensors (built over the Sensors Analytics
 * SDK, which no registry serves). Analytics is not part of this build:
 * how the user logged in.
 */
package com.solnero.sensors.bean;

public enum HdLoginType {
    OneKeyLogin, Weixin, Mobilephone
}
