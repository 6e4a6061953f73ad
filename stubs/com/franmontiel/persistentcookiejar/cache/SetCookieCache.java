/*
 * Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar, JitPack only): an OkHttp
 * CookieJar that keeps cookies in memory and persists the non-session ones in SharedPreferences.
 * A CookieCache over a set, where a new cookie replaces an old one with the same identity.
 */
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import okhttp3.Cookie;

public class SetCookieCache implements CookieCache {

    private final Set<IdentifiableCookie> cookies = new HashSet<>();

    @Override
    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            IdentifiableCookie key = new IdentifiableCookie(cookie);
            cookies.remove(key);
            cookies.add(key);
        }
    }

    @Override
    public void clear() {
        cookies.clear();
    }

    @Override
    public Iterator<Cookie> iterator() {
        final Iterator<IdentifiableCookie> it = cookies.iterator();
        return new Iterator<Cookie>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Cookie next() {
                return it.next().cookie;
            }

            @Override
            public void remove() {
                it.remove();
            }
        };
    }

    /** A cookie compared by name, domain, path, secure and host-only flags (not by value). */
    static final class IdentifiableCookie {
        final Cookie cookie;

        IdentifiableCookie(Cookie cookie) {
            this.cookie = cookie;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof IdentifiableCookie)) {
                return false;
            }
            Cookie that = ((IdentifiableCookie) other).cookie;
            return that.name().equals(cookie.name())
                    && that.domain().equals(cookie.domain())
                    && that.path().equals(cookie.path())
                    && that.secure() == cookie.secure()
                    && that.hostOnly() == cookie.hostOnly();
        }

        @Override
        public int hashCode() {
            int hash = 17;
            hash = 31 * hash + cookie.name().hashCode();
            hash = 31 * hash + cookie.domain().hashCode();
            hash = 31 * hash + cookie.path().hashCode();
            hash = 31 * hash + (cookie.secure() ? 0 : 1);
            hash = 31 * hash + (cookie.hostOnly() ? 0 : 1);
            return hash;
        }
    }
}
