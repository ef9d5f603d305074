package com.fenvolin.weishop.base.util;

import android.util.Log;

import com.qualator.framework.Framework;

import java.util.Arrays;

/**
 * Stand-in for the host's statistics: logs the event.
 */
public class SendStatisticsLog {

    public static void sendUserLog(int eventId, String page, String args, String... values) {
        Log.i("SendStatisticsLog", Framework.appContext().getString(eventId) + " " + Arrays.toString(values));
    }
}
