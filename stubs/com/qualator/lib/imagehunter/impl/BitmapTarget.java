package com.qualator.lib.imagehunter.impl;

import android.graphics.Bitmap;

/**
 * Stand-in for the host image loader's target that receives a decoded bitmap.
 */
public interface BitmapTarget {
    void onLoadCompleted(Object holder, Bitmap memResource);
}
