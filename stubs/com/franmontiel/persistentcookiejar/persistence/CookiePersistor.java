/*
 * Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar, JitPack only): an OkHttp
 * CookieJar that keeps cookies in memory and persists the non-session ones in SharedPreferences.
 * Where the persistent cookies are kept between runs.
 */
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public interface CookiePersistor {
    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    void clear();
}
