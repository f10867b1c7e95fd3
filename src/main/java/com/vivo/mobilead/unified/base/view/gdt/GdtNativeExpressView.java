/*
 * Wraps the outside network's express view in a frame at full width, detaching it from any earlier
 * parent first, since a view that has a parent cannot be added to another.
 */
package com.vivo.mobilead.unified.base.view.gdt;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.vivo.mobilead.unified.nativead.BaseNativeExpressAd;

/**
 * The library's express view around the outside network's view.
 */
public class GdtNativeExpressView extends FrameLayout {
    public GdtNativeExpressView(Context context, NativeExpressADView adView, String token, String requestId,
                                String positionId, BaseNativeExpressAd ad) {
        super(context);
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // The height follows the wrapped view's own content.
        addView(adView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
