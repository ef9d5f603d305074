package com.fenvolin.android.lib.wdutils;

import android.content.Context;

/**
 * Stand-in for the host's device utilities.
 */
public class WDDeviceUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The app's root folder for its files.
     */
    public static String getVShopRootDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }
}
