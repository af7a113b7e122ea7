// Stand-in for the DM ad SDK's ImageLoader: fetches an image URL on a background thread and sets it
// on the view on the main thread; the callback hears of success or failure.
package com.bririvan.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public final class ImageLoader {
    private ImageLoader() {
    }

    public interface Callback {
        boolean onFailure(String message);

        boolean onSuccess();
    }

    public static void loadImage(Context context, String url, ImageView view, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (url == null || url.isEmpty()) {
            main.post(() -> callback.onFailure("empty image url"));
            return;
        }
        new Thread(() -> {
            Bitmap bitmap = null;
            String error = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) error = "not an image: " + url;
            } catch (Exception e) {
                error = String.valueOf(e);
            }
            Bitmap result = bitmap;
            String failure = error;
            main.post(() -> {
                if (result == null) {
                    callback.onFailure(failure);
                } else if (view != null) {
                    view.setImageBitmap(result);
                    callback.onSuccess();
                }
            });
        }, "dm-image").start();
    }
}
