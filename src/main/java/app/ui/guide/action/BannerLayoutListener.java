/*
 * Global-layout listener with the same fields and constructor order as BannerSizeLayoutListener: a
 * BannerView, bounds, scale factors and offsets fixed at construction, plus four mutable size and
 * start fields. Its native onGlobalLayout may run on every layout pass while registered.
 */
package app.ui.guide.action;

import android.support.util.SeDJA;
import android.view.ViewTreeObserver;

public class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BannerView banner;
    public final float scaleX;
    public final float scaleY;
    public final int offsetX;
    public final int offsetY;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public int lastHeight;
    public int lastWidth;
    public int startY;
    public int startX;

    static {
        SeDJA.classes2Init0(123);
    }

    /**
     * Bounds come first, then scale, then offsets. The four bounds and the two offsets are all
     * int, so swapped arguments compile silently.
     */
    public BannerLayoutListener(BannerView banner, int left, int top,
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
