/*
 * Bean for the basic-info reply. basicinfo stays null until set, so the code should be checked
 * before it is read.
 */
package com.hd.rectificationlib.model;

/** Reply of membasicinfo: code 10000 with the basic info (gender 1 = male, birthday yyyy-MM-dd). */
public class PersonalInfo {

    private int code;
    private String message;
    private BasicInfo basicinfo;

    public int getCode() { return code; }

    public String getMessage() { return message; }

    public BasicInfo getBasicinfo() { return basicinfo; }

    public void setCode(int code) { this.code = code; }

    public void setMessage(String message) { this.message = message; }

    public void setBasicinfo(BasicInfo basicinfo) { this.basicinfo = basicinfo; }

    public static class BasicInfo {

        /**
         * Unset gender reads as 0, the int default, which is not the male value 1.
         */
        private int gender;
        /**
         * Kept as the raw string; nothing here parses or checks the date format.
         */
        private String birthday;

        public int getGender() { return gender; }

        public String getBirthday() { return birthday; }

        public void setGender(int gender) { this.gender = gender; }

        public void setBirthday(String birthday) { this.birthday = birthday; }
    }
}
