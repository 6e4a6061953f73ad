/*
 * Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar, JitPack only): an OkHttp
 * CookieJar that keeps cookies in memory and persists the non-session ones in SharedPreferences.
 * A CookieJar whose session cookies or all cookies can be dropped.
 */
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {
    void clearSession();

    void clear();
}
