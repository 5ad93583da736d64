/*
 * Wraps SharedPreferences with static calls that take a file name and a key, open that file in
 * MODE_PRIVATE and read or write one value. Every write goes through commit(), which saves
 * synchronously before returning, so a read right after a put sees the new value. Missing string
 * sets are first stored as empty sets, so getStringSet and containsStringSet get a set rather than
 * null, and appendStringSet works on a copy.
 */
package com.example.yimin.yiminlodge.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class PrefsUtils {

    public static String getString(Context context, String prefsName, String key, String defValue) {
        // The same prefsName always opens the same file, so AppUtils and other callers share
        // storage by name.
        SharedPreferences pre = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        return pre.getString(key, defValue);
    }

    public static void putString(Context context, String prefsName, String key, String value) {
        SharedPreferences pre = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putString(key, value);
        // commit blocks until the write is done, and its boolean result is ignored.
        editor.commit();
    }

    public static int getInt(Context context, String prefsName, String key, int defValue){
        SharedPreferences pre = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        return pre.getInt(key, defValue);
    }

    public static void putInt(Context context, String prefsName, String key, int value){
        SharedPreferences pre = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static boolean getBoolean(Context context, String prefsName, String key, boolean defValue) {
        SharedPreferences pre = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        return pre.getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String prefsName, String key, boolean value) {
        SharedPreferences pre = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static long getLong(Context context, String prefsName, String key, long defValue) {
        SharedPreferences pre = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        return pre.getLong(key, defValue);
    }

    public static void putLong(Context context, String prefsName, String key, long value) {
        SharedPreferences pre = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static Set<String> getStringSet(Context context, String prefsName, String key) {
        SharedPreferences pre = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // A missing key triggers a write of an empty set so that the read below returns a set.
        if (pre.getStringSet(key, null) == null) {
            Set<String> stringSet = new HashSet<>();
            putStringSet(context, prefsName, key, stringSet);
        }
        return pre.getStringSet(key, null);
    }

    public static void appendStringSet(Context context, String prefsName, String key, String value) {
        // 复制一份，SharedPreferences返回的Set不能直接修改后再保存
        Set<String> stringSet = new HashSet<>(getStringSet(context, prefsName, key));
        // The set absorbs duplicates, so appending an existing string rewrites the same contents.
        stringSet.add(value);
        putStringSet(context, prefsName, key, stringSet);
    }

    public static void putStringSet(Context context, String prefsName, String key, Set<String> value) {
        SharedPreferences pre = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putStringSet(key, value);
        editor.commit();
    }

    public static boolean containsStringSet(Context context, String prefsName, String key, String value) {
        // The first call for a key also writes the empty set, so this check can have a write side
        // effect.
        return getStringSet(context, prefsName, key).contains(value);
    }

    public static void clear(Context context, String prefsName) {
        SharedPreferences pre = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        // Removes every key in that file, including ones that other callers wrote.
        editor.clear();
        editor.commit();
    }

    public static void remove(Context context, String prefsName, String key) {
        SharedPreferences pre = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        // Removing an absent key leaves the file's contents as they were.
        editor.remove(key);
        editor.commit();
    }

}
