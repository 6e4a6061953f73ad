/*
 * Stand-in for the vendor analytics wrapper com.solnero.sensors (built over the Sensors Analytics
 * SDK, which no registry serves). Analytics is not part of this build:
 * the user profile sent with a login event (data holder).
 */
package com.solnero.sensors.bean;

public class SensorsUserProfile {
    private String bindEmail;
    private String bindMobile;
    private long createTime;
    private String head_portrait;
    private String lastLoginIp;
    private long lastLoginTime;
    private String nickname;
    private long nowTime;
    private String uid;
    private int user_type;
    private String username;
    private boolean vip;
    private long vipEndTime;

    public void setBindEmail(String value) { bindEmail = value; }
    public void setBindMobile(String value) { bindMobile = value; }
    public void setCreateTime(long value) { createTime = value; }
    public void setHead_portrait(String value) { head_portrait = value; }
    public void setLastLoginIp(String value) { lastLoginIp = value; }
    public void setLastLoginTime(long value) { lastLoginTime = value; }
    public void setNickname(String value) { nickname = value; }
    public void setNowTime(long value) { nowTime = value; }
    public void setUid(String value) { uid = value; }
    public void setUser_type(int value) { user_type = value; }
    public void setUsername(String value) { username = value; }
    public void setVIP(boolean value) { vip = value; }
    public void setVipEndTime(long value) { vipEndTime = value; }
}
