package com.fenvolin.weishop.base.util;

import android.util.Log;

import com.fenvolin.android.lib.wdutils.WDDeviceUtils;
import com.qualator.framework.Framework;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the host's business utilities: temp image files and exception reporting.
 */
public class WDBusinessUtils {

    private static final AtomicInteger TEMP_FILE_INDEX = new AtomicInteger();

    public static String getTempPicDir() {
        return "temp_pic";
    }

    public static int getTempFileIndex() {
        return TEMP_FILE_INDEX.incrementAndGet();
    }

    /**
     * A new empty file in the temp image folder, or null when none can be made.
     */
    public static File createTempFile() {
        File dir = new File(WDDeviceUtils.getVShopRootDir(Framework.appContext()), getTempPicDir());
        try {
            dir.mkdirs();
            return File.createTempFile("kdwd_", ".jpg", dir);
        } catch (IOException e) {
            dealWithException(e);
            return null;
        }
    }

    public static void dealWithException(Throwable throwable) {
        Log.w("WDBusinessUtils", throwable);
    }
}
