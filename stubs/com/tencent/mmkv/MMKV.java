/*
 * Stand-in for com.tencent.mmkv.MMKV (the served MMKV ships only Android native libraries, which
 * cannot load on a JVM or under Robolectric): the members the app calls, kept in one
 * SharedPreferences file ("mmkv.default"). A value read as another type than it was stored with
 * gives the default instead of failing.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static Context appContext;

    private final SharedPreferences sp;

    private MMKV(SharedPreferences sp) {
        this.sp = sp;
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public static MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("MMKV.initialize(Context) has not been called");
        }
        return new MMKV(appContext.getSharedPreferences(DEFAULT_ID, Context.MODE_PRIVATE));
    }

    public String getString(String key, String defValue) {
        try {
            return sp.getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public int getInt(String key, int defValue) {
        try {
            return sp.getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        try {
            return sp.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
