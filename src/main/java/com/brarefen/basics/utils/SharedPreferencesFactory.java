/*
 * Typed get and save wrappers over a private SharedPreferences file. Each save writes one key
 * through a fresh editor, and each get returns the stored value, or the caller's default when the
 * key is absent.
 */
package com.brarefen.basics.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings, all kept in one preferences file.
 */
public class SharedPreferencesFactory {

    private static final String PREFERENCES_NAME = "basics";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void saveInteger(Context context, String key, int value) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // sees the value even before it is on disk.
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getInteger(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void saveLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }
}
