/*
 * Image-load listener that keeps a PermissionGuideView, an ImageInfo and a target ImageView from
 * construction. Its native handlers, one receiving a url and a Bitmap and one a url and an error
 * string, have all three whenever either is called.
 */
package app.ui.guide.action;

import android.graphics.Bitmap;
import android.support.util.SeDJA;
import android.widget.ImageView;

import com.media.ImageInfo;

public class PermissionImageCallback implements app.ui.net.image.loader.callback.ImageLoadListener {
    public final PermissionGuideView guideView;
    public final ImageInfo imageInfo;
    public final ImageView imageView;

    static {
        SeDJA.classes2Init0(865);
    }

    public PermissionImageCallback(PermissionGuideView guideView,
                                ImageInfo imageInfo,
                                ImageView imageView) {
        this.guideView = guideView;
        this.imageInfo = imageInfo;
        this.imageView = imageView;
    }

    @Override
    public native void OOOOo(String url, Bitmap bitmap);

    @Override
    public native void oooO(String url, String error);
}
