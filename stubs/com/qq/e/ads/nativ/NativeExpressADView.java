/*
 * Stand-in for the outside ad network's SDK (com.qq.e): a blank express-ad view. render() tells
 * the listener of success; showing it on screen counts as its exposure and a tap as its click.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private int bidEcpm;
    private boolean destroyed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public void render() {
        if (destroyed) {
            listener.onRenderFail(this);
        } else {
            listener.onRenderSuccess(this);
        }
    }

    public void setBidECPM(int ecpm) {
        this.bidEcpm = ecpm;
    }

    public int getBidECPM() {
        return bidEcpm;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure(this);
    }
}
