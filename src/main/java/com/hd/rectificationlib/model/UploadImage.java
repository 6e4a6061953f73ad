/*
 * Bean for the avatar upload reply. downurl is null until set, so it is meaningful only when the
 * code is 10000.
 */
package com.hd.rectificationlib.model;

/** Reply of changephoto: code 10000 with the new avatar's download url. */
public class UploadImage {

    private int code;
    private String message;
    private String downurl;

    public int getCode() { return code; }

    public String getMessage() { return message; }

    public String getDownurl() { return downurl; }

    public void setCode(int code) { this.code = code; }

    public void setMessage(String message) { this.message = message; }

    public void setDownurl(String downurl) { this.downurl = downurl; }
}
