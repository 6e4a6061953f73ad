/*
 * Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar, JitPack only): an OkHttp
 * CookieJar that keeps cookies in memory and persists the non-session ones in SharedPreferences.
 * The in-memory cookie store.
 */
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {
    /** Adds the cookies, replacing any cookie with the same name, domain, path, secure and host-only flags. */
    void addAll(Collection<Cookie> cookies);

    void clear();
}
