package com.vivo.mobilead.util;

import android.graphics.Bitmap;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BitmapUtils {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "BitmapBlur");
        thread.setDaemon(true);
        return thread;
    });

    private BitmapUtils() {
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }

    /**
     * Blurs the bitmap, first scaled by {@code scale}, with a box of the given radius in pixels, off
     * the main thread; the callback is told on that thread of the blurred copy, or of the failure.
     */
    public static void blur(final Bitmap bitmap, final float scale, final int radius, final BlurCallback callback) {
        EXECUTOR.execute(() -> {
            try {
                Bitmap source = scale(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale));
                callback.onSuccess(boxBlur(source, radius));
            } catch (RuntimeException e) {
                callback.onFailed(String.valueOf(e.getMessage()));
            }
        });
    }

    /** A box blur: each pixel becomes the mean of its row's, then its column's, neighbours within the radius. */
    static Bitmap boxBlur(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        pixels = blurPass(blurPass(pixels, width, height, radius, 1, width), width, height, radius, width, 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** One pass along lines of {@code length} pixels, {@code step} apart within a line and {@code lineStep} between lines. */
    private static int[] blurPass(int[] in, int width, int height, int radius, int step, int lineStep) {
        int[] out = new int[in.length];
        boolean rows = step == 1;
        int lines = rows ? height : width;
        int length = rows ? width : height;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int from = Math.max(0, i - radius);
                int to = Math.min(length - 1, i + radius);
                long a = 0, r = 0, g = 0, b = 0;
                for (int j = from; j <= to; j++) {
                    int color = in[start + j * step];
                    a += color >>> 24;
                    r += (color >> 16) & 0xFF;
                    g += (color >> 8) & 0xFF;
                    b += color & 0xFF;
                }
                int n = to - from + 1;
                out[start + i * step] = (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
            }
        }
        return out;
    }

    public interface BlurCallback {
        void onSuccess(Bitmap bitmap);

        void onFailed(String message);
    }
}
