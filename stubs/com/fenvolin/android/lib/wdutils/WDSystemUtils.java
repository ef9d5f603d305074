package com.fenvolin.android.lib.wdutils;

import android.content.Context;

/**
 * Stand-in for the host's system utilities.
 */
public class WDSystemUtils {

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
