package com.fenvolin.android.lib.wdutils;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the host's toast utilities.
 */
public class WDToastUtils {

    public static void show(Context context, int textRes) {
        show(context, context.getString(textRes));
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
