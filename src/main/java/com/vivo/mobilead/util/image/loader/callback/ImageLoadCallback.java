package com.vivo.mobilead.util.image.loader.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * What came of loading an image: its bytes, handed on as gif data or as a bitmap, or a failure.
 * A view overrides the calls it needs.
 */
public abstract class ImageLoadCallback {
    public void onSuccess(String url, byte[] bytes, File file) {
        if (bytes.length > 3 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F') {
            onDataLoaded(url, bytes, file);
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            onFailed(url);
        } else {
            onBitmapLoaded(url, bitmap);
        }
    }

    public void onBitmapLoaded(String url, Bitmap bitmap) {
    }

    /** A gif's data. */
    public void onDataLoaded(String url, byte[] bytes, File file) {
        onGifLoaded(url, bytes, file);
    }

    public void onGifLoaded(String url, byte[] bytes, File file) {
    }

    public void onFailed(String url) {
    }
}
