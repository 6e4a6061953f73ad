/*
 * Wraps the private preferences file "rectification_profile" under four string keys. Each getter
 * returns "" for a key that was never written. Each setter uses apply, so the value is seen by the
 * next read at once and reaches disk in the background.
 */
package com.hd.rectificationlib.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The profile values last shown or set on the editing screen, kept so the next visit shows them
 * before the server answers.
 */
public class LibProfile {

    private final SharedPreferences prefs;

    public LibProfile(Context context) {
        prefs = context.getSharedPreferences("rectification_profile", Context.MODE_PRIVATE);
    }

    public String getSex() {
        return prefs.getString("sex", "");
    }

    public void setSex(String sex) {
        // Per the SharedPreferences contract, putting null removes the key, after which getSex
        // returns "" again.
        prefs.edit().putString("sex", sex).apply();
    }

    public String getBirthday() {
        return prefs.getString("birthday", "");
    }

    public void setBirthday(String birthday) {
        prefs.edit().putString("birthday", birthday).apply();
    }

    public String getNickName() {
        return prefs.getString("nick_name", "");
    }

    public void setNickName(String nickName) {
        prefs.edit().putString("nick_name", nickName).apply();
    }

    public String getHeadUrl() {
        return prefs.getString("head_url", "");
    }

    public void setHeadUrl(String headUrl) {
        prefs.edit().putString("head_url", headUrl).apply();
    }
}
