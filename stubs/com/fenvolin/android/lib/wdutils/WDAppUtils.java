package com.fenvolin.android.lib.wdutils;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Stand-in for the host's app utilities.
 */
public class WDAppUtils {

    /**
     * True when an installed app answers the image capture intent.
     */
    public static boolean canToCamera(Context context) {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(context.getPackageManager()) != null;
    }
}
