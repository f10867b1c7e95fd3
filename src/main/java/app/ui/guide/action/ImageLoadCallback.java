/*
 * Image-load listener that captures an AppDownloadView, an ImageInfo and a target ImageView at
 * construction. Its two native handlers, one given a url and a Bitmap and one given a url and an
 * error string, therefore still have all three whenever either is called.
 */
package app.ui.guide.action;

import android.graphics.Bitmap;
import android.support.util.SeDJA;
import android.widget.ImageView;

import com.media.ImageInfo;

public class ImageLoadCallback implements app.ui.net.image.loader.callback.ImageLoadListener {
    public final AppDownloadView downloadView;
    public final ImageInfo imageInfo;
    public final ImageView imageView;

    static {
        SeDJA.classes2Init0(181);
    }

    public ImageLoadCallback(AppDownloadView downloadView,
                          ImageInfo imageInfo, ImageView imageView) {
        this.downloadView = downloadView;
        this.imageInfo = imageInfo;
        this.imageView = imageView;
    }

    @Override
    public native void OOOOo(String url, Bitmap bitmap);

    @Override
    public native void oooO(String url, String error);
}
