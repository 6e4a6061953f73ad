/*
 * Holds the decoded response of ApiService.getUserInfo: a status code, a message and a nested
 * profile record. Gson fills the fields by reflection from JSON keys that must match the field
 * names exactly, because no name annotations are used; the setters are not needed for parsing.
 */
package com.hd.rectificationlib.model;

public class UserInfoApi {

    /**
     * UserRepository treats only 10000 as success, and only in that case does it forward the
     * nested profile.
     */
    private int      code;
    private String   message;
    /**
     * Stays null when the response has no userinfo key, and it is passed on unchecked after a
     * successful code.
     */
    private UserInfo userinfo;

    public int getCode() { return code; }

    public String getMessage() { return message; }

    public UserInfo getUserinfo() { return userinfo; }

    public void setCode(int code) { this.code = code; }

    public void setMessage(String message) { this.message = message; }

    public void setUserinfo(UserInfo userinfo) { this.userinfo = userinfo; }


    /**
     * A non-static inner class, so each instance is tied to an enclosing UserInfoApi, and code
     * outside needs an outer instance to construct one directly.
     */
    public class UserInfo {

        private int    accounttype;
        private String bindemail;
        private String bindmobile;
        /**
         * The time fields are 32-bit ints, so Gson rejects a JSON value outside that range rather
         * than truncating it.
         */
        private int    createtime;
        private String head_portrait;
        private int    ispwd;
        private String lastloginip;
        private int    lastlogintime;
        private String nickname;
        private int    nowtime;
        private int    uid;
        private String username;
        private String usertoken;

        public int getAccounttype() { return accounttype; }

        public String getBindemail() { return bindemail; }

        public String getBindmobile() { return bindmobile; }

        public int getCreatetime() { return createtime; }

        public String getHead_portrait() { return head_portrait; }

        public int getIspwd() { return ispwd; }

        public String getLastloginip() { return lastloginip; }

        public int getLastlogintime() { return lastlogintime; }

        public String getNickname() { return nickname; }

        public int getNowtime() { return nowtime; }

        public int getUid() { return uid; }

        public String getUsername() { return username; }

        public String getUsertoken() { return usertoken; }

        public void setAccounttype(int accounttype) { this.accounttype = accounttype; }

        public void setBindemail(String bindemail) { this.bindemail = bindemail; }

        public void setBindmobile(String bindmobile) { this.bindmobile = bindmobile; }

        public void setCreatetime(int createtime) { this.createtime = createtime; }

        public void setHead_portrait(String head_portrait) { this.head_portrait = head_portrait; }

        public void setIspwd(int ispwd) { this.ispwd = ispwd; }

        public void setLastloginip(String lastloginip) { this.lastloginip = lastloginip; }

        public void setLastlogintime(int lastlogintime) { this.lastlogintime = lastlogintime; }

        public void setNickname(String nickname) { this.nickname = nickname; }

        public void setNowtime(int nowtime) { this.nowtime = nowtime; }

        public void setUid(int uid) { this.uid = uid; }

        public void setUsername(String username) { this.username = username; }

        public void setUsertoken(String usertoken) { this.usertoken = usertoken; }
    }
}
