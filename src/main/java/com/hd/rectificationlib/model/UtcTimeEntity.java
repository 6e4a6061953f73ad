package com.hd.rectificationlib.model;

/** Reply of getUTCTime: the server's UTC time in seconds. */
public class UtcTimeEntity {

    private int code;
    private long utctime;

    public int getCode() { return code; }

    public long getUtctime() { return utctime; }

    public void setCode(int code) { this.code = code; }

    public void setUtctime(long utctime) { this.utctime = utctime; }
}
