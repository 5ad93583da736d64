/*
 * Stand-in for okhttputils' PersistentCookieStore (see OkHttpUtils): the cookies of each host,
 * kept in SharedPreferences so that they outlive the process.
 */
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore {
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
    }

    public synchronized void add(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> kept = get(url);
        Set<String> stored = new HashSet<>();
        for (Cookie cookie : kept) {
            if (!hasName(cookies, cookie.name())) stored.add(cookie.toString());
        }
        for (Cookie cookie : cookies) {
            if (cookie.expiresAt() > System.currentTimeMillis()) stored.add(cookie.toString());
        }
        // Unlike okhttputils, which saves hex-encoded serialized cookies, each cookie is kept as
        // plain text.
        prefs.edit().putStringSet(url.host(), stored).apply();
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        // Read straight from SharedPreferences, not from the library's in-memory cache.
        for (String text : prefs.getStringSet(url.host(), new HashSet<String>())) {
            Cookie cookie = Cookie.parse(url, text);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) cookies.add(cookie);
        }
        return cookies;
    }

    private static boolean hasName(List<Cookie> cookies, String name) {
        for (Cookie cookie : cookies) {
            if (cookie.name().equals(name)) return true;
        }
        return false;
    }
}
