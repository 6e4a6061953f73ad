/*
 * Stand-in for the vendor analytics wrapper com.solnero.sensors (built over the Sensors Analytics
 * SDK, which no registry serves). Analytics is not part of this build:
 * the ad-channel sources the app knows (toString() is the stored name).
 */
package com.solnero.sensors.bean;

public enum UtmSourceValue {
    TouTiao, DouYin, KuaiShou
}
