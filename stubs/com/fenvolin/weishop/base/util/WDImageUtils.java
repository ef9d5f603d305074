package com.fenvolin.weishop.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the host's image utilities.
 */
public class WDImageUtils {

    /**
     * Scales the image down into the box, keeping its ratio, and writes it as a JPEG of the given
     * quality; returns the new file's path, or null when the image can't be read.
     */
    public static String createFormatBmpWithQuality(String path, int width, int height, int quality) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(path);
        File out = WDBusinessUtils.createTempFile();
        if (source == null || out == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min(width / (float) source.getWidth(), height / (float) source.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                Math.max(1, Math.round(source.getHeight() * scale)), true);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        return out.getAbsolutePath();
    }
}
