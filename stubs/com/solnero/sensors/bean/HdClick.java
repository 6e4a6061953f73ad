/*
 * Stand-in for the vendor analytics wrapper com.solnero.sensors (built over the Sensors Analytics
 * SDK, which no registry serves). Analytics is not part of this build:
 * a click event (data holder).
 */
package com.solnero.sensors.bean;

public class HdClick {
    public String hd_title;
    public String hd_tab_name;
    public String hd_aname;
    public String hd_name;
    public int hd_banner_index;
    public String hd_module;
    public HdClickType hd_click_type;

    public void setHd_title(String value) { hd_title = value; }
    public void setHd_tab_name(String value) { hd_tab_name = value; }
    public void setHd_aname(String value) { hd_aname = value; }
    public void setHd_name(String value) { hd_name = value; }
    public void setHd_banner_index(int value) { hd_banner_index = value; }
    public void setHd_module(String value) { hd_module = value; }
    public void setHd_click_type(HdClickType value) { hd_click_type = value; }
}
