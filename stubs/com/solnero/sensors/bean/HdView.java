/*
 * Stand-in for the vendor analytics wrapper com.solnero.sensors (built over the Sensors Analytics
 * SDK, which no registry serves). Analytics is not part of this build:
 * a page-view event (data holder).
 */
package com.solnero.sensors.bean;

public class HdView {
    public String hd_aname;
    public String hd_name;
    public String hd_title;
    public String hd_position;

    public void setHd_aname(String value) { hd_aname = value; }
    public void setHd_name(String value) { hd_name = value; }
    public void setHd_title(String value) { hd_title = value; }
    public void setHd_position(String value) { hd_position = value; }
}
