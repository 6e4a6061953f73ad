/*
 * Stand-in for the Aliyun phone-number one-tap login SDK (com.mobile.auth.gatewayauth, a vendor AAR
 * that no registry serves). The carrier gateway cannot be reached here, so one-tap login is
 * unavailable: getLoginToken answers through the listener's onTokenFailed.
 * The JSON result passed to TokenResultListener.
 */
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {

    private String code;
    private String msg;
    private String token;
    private String vendorName;
    private String requestId;

    public static TokenRet fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            TokenRet ret = new TokenRet();
            ret.code = o.optString("code", null);
            ret.msg = o.optString("msg", null);
            ret.token = o.optString("token", null);
            ret.vendorName = o.optString("vendorName", null);
            ret.requestId = o.optString("requestId", null);
            return ret;
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a TokenRet: " + json, e);
        }
    }

    public String toJsonString() {
        JSONObject o = new JSONObject();
        try {
            o.put("code", code);
            o.put("msg", msg);
            o.put("token", token);
            o.put("vendorName", vendorName);
            o.put("requestId", requestId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
