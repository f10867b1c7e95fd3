/*
 * Global-layout listener carrying a BannerView plus bounds, scale factors and offsets, all fixed
 * at construction. It also has four mutable size and start fields that its native onGlobalLayout
 * can keep between calls. Android may call it on every layout pass while it is registered.
 */
package app.ui.guide.action;

import android.support.util.SeDJA;
import android.view.ViewTreeObserver;

public class BannerSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BannerView banner;
    public final float scaleX;
    public final float scaleY;
    public final int offsetX;
    public final int offsetY;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    /**
     * lastWidth and lastHeight are set to zero; startX and startY keep Java's default zero. All
     * four are public, so any holder can change them.
     */
    public int lastHeight;
    public int lastWidth;
    public int startY;
    public int startX;

    static {
        SeDJA.classes2Init0(635);
    }

    public BannerSizeLayoutListener(BannerView banner, int left, int top,
                                    int right, int bottom, float scaleX,
                                       float scaleY, int offsetX, int offsetY) {
        this.banner = banner;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.lastWidth = 0;
        this.lastHeight = 0;
    }

    @Override
    public native void onGlobalLayout();
}
