package com.fenvolin.android.lib.wdutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the host's preference utilities, kept in one preferences file.
 */
public class WDPreferenceUtils {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("wd_preferences", Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static String loadString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean loadBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }
}
