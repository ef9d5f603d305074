package com.fenvolin.weishop.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenvolin.weishop.network.backend.Backend;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for the host's image upload: reads the file and stores it with the backend stand-in,
 * answering its URL later on the main looper; a missing or empty file fails.
 */
public class ImageUploadUtil {

    public interface ImageUploadCallback {
        void onSuccess(String path, String url, String extra);

        void onFail(String path, Throwable throwable);
    }

    public static void uploadImage(Context context, String path, ImageUploadCallback callback) {
        upload(path, false, callback);
    }

    public static void uploadImagePrivately(Context context, String path, String scene, ImageUploadCallback callback) {
        upload(path, true, callback);
    }

    private static void upload(final String path, final boolean privately, final ImageUploadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] data = Files.readAllBytes(new File(path).toPath());
                    if (data.length == 0) {
                        throw new IOException("empty image " + path);
                    }
                    callback.onSuccess(path, Backend.get().upload(data, privately), null);
                } catch (IOException e) {
                    callback.onFail(path, e);
                }
            }
        });
    }
}
