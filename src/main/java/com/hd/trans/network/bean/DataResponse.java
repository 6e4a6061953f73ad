package com.hd.trans.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The common head of the translation server's answers: {"code":10000,"message":...} plus the bean's own fields.
 * 10000 is success; 10002 says the user token is no longer valid.
 */
public class DataResponse {
    public static final int CODE_SUCCESS = 10000;
    public static final int CODE_TOKEN_INVALID = 10002;

    @SerializedName("code")
    protected int code;
    @SerializedName("message")
    protected String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isResponseSuccess() {
        return code == CODE_SUCCESS;
    }

    public boolean isTokenInvalid() {
        return code == CODE_TOKEN_INVALID;
    }
}
