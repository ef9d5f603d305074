package com.fenvolin.weishop.image.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.fenvolin.weishop.network.backend.Backend;
import com.qualator.framework.service.ILocalService;
import com.qualator.lib.imagehunter.impl.BitmapTarget;

import java.io.File;

/**
 * Stand-in for the host's image loader.
 */
public interface IImageService extends ILocalService {

    Request with(Context context);

    /**
     * Shows the placeholder, then the image of a local file or of a URL uploaded to the backend
     * stand-in; other URLs can't be fetched here and leave the placeholder.
     */
    class Request {

        private int placeholder;

        private String url;

        public Request(Context context) {
        }

        public Request placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Request load(String url) {
            this.url = url;
            return this;
        }

        public void into(ImageView view) {
            if (placeholder != 0) {
                view.setImageResource(placeholder);
            }
            Bitmap bitmap = decode();
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
        }

        public void into(BitmapTarget target) {
            Bitmap bitmap = decode();
            if (bitmap != null) {
                target.onLoadCompleted(url, bitmap);
            }
        }

        private Bitmap decode() {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            byte[] data = Backend.get().image(url);
            if (data != null) {
                return BitmapFactory.decodeByteArray(data, 0, data.length);
            }
            return new File(url).isFile() ? BitmapFactory.decodeFile(url) : null;
        }
    }
}
