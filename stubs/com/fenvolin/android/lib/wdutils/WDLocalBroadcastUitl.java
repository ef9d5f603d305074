package com.fenvolin.android.lib.wdutils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Stand-in for the host's in-app broadcast utilities.
 */
public class WDLocalBroadcastUitl {

    public static void sendBroadcast(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
