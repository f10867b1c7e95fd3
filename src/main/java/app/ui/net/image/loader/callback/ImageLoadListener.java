/*
 * Two callbacks per URL: one receives the Bitmap, the other an error string.
 */
package app.ui.net.image.loader.callback;

import android.graphics.Bitmap;

public interface ImageLoadListener {
    void OOOOo(String url, Bitmap bitmap);

    void oooO(String url, String error);
}
