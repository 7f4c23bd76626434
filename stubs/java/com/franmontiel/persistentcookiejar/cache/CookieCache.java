// Stand-in for PersistentCookieJar's CookieCache: the in-memory cookies of a PersistentCookieJar.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;

import okhttp3.Cookie;

/**
 * Not Iterable and without clear(), unlike the library's interface.
 */
public interface CookieCache {
    /** Adds the cookies, each replacing a kept cookie of the same name, domain and path. */
    void addAll(Collection<Cookie> cookies);

    /** Iterates the kept cookies; the iterator's remove drops one. */
    Iterator<Cookie> iterator();
}
