package com.cyrotor.core.kits;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Key/value preferences. getInstance() is the global file; getInstanceWithUser() is a file of its
 * own for the user given to setUserId (the last one is kept, so it survives a restart).
 */
public class SPKits {

    private static final String SP_NAME = "ceh_sp";
    private static final String SP_USER_PREFIX = "ceh_sp_user_";
    private static final String KEY_USER_ID = "sp_user_id";

    private static SPKits sInstance;
    private static String sUserId;

    private final String spName;

    private SPKits(String spName) {
        this.spName = spName;
    }

    public static synchronized SPKits getInstance() {
        if (sInstance == null) {
            sInstance = new SPKits(SP_NAME);
        }
        return sInstance;
    }

    /**
     * 当前登录用户的配置
     */
    public static synchronized SPKits getInstanceWithUser() {
        if (sUserId == null) {
            sUserId = getInstance().getString(KEY_USER_ID, null);
        }
        return new SPKits(SP_USER_PREFIX + sUserId);
    }

    public static synchronized void setUserId(String userId) {
        sUserId = userId;
        getInstance().put(KEY_USER_ID, userId);
    }

    /**
     * Read from the current application each time, so the file always belongs to the running app.
     */
    private SharedPreferences sp() {
        return Kits.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // a null value removes the key
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void put(String key, Set<String> values) {
        sp().edit().putStringSet(key, values).apply();
    }

    /**
     * @return "" when the key is absent
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    /**
     * @return -1 when the key is absent
     */
    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return sp().getStringSet(key, defaultValue);
    }
}
