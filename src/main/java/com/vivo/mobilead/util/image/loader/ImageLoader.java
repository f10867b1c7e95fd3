package com.vivo.mobilead.util.image.loader;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the images of ads by URL off the main thread, and tells the callback on the main thread
 * what came of it.
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ImageLoader");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Reads the image at the URL; an empty URL fails at once. */
    public void load(final String url, final ImageLoadCallback callback) {
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            callback.onFailed(url);
            return;
        }
        executor.execute(() -> {
            byte[] bytes;
            try (InputStream in = new URL(url).openStream()) {
                bytes = in.readAllBytes();
            } catch (Exception e) {
                bytes = null;
            }
            final byte[] loaded = bytes;
            mainHandler.post(() -> {
                if (loaded == null || loaded.length == 0) {
                    callback.onFailed(url);
                } else {
                    callback.onSuccess(url, loaded, null);
                }
            });
        });
    }
}
