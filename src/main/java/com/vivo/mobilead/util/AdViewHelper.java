package com.vivo.mobilead.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener;

/**
 * Attaches the ad's interaction tip to a view: a line of text that counts as a click when tapped.
 */
public final class AdViewHelper {
    private AdViewHelper() {
    }

    /**
     * Takes the tip that was attached before off its parent and, when the ad has a tip, attaches a
     * new one to {@code parent} (at its foot when {@code bottom} and the parent is a RelativeLayout)
     * that reports its taps, with the point where it was touched, to the listener. Returns the tip
     * attached, or null.
     */
    public static View update(Context context, boolean bottom, ViewGroup parent, AdModel ad, View current, final DownloadListener listener) {
        if (current != null && current.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        if (ad == null || TextUtils.isEmpty(ad.getInteractTip())) {
            return null;
        }
        TextView tip = new TextView(context);
        tip.setText(ad.getInteractTip());
        final float[] touch = new float[4];
        tip.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touch[0] = event.getRawX();
                touch[1] = event.getRawY();
                touch[2] = event.getX();
                touch[3] = event.getY();
            }
            return false;
        });
        tip.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v, AdClickInfo.create(touch[0], touch[1], touch[2], touch[3], false, null));
            }
        });
        if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(bottom ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
            parent.addView(tip, params);
        } else {
            parent.addView(tip);
        }
        return tip;
    }

    public static View updateViewState(Context context, boolean bottom, ViewGroup parent, AdModel ad, View current, DownloadListener listener) {
        return update(context, bottom, parent, ad, current, listener);
    }

    /** Attaches the ad's tip at the top of {@code parent}, in place of {@code current}. */
    public static View attachInteractView(Context context, ViewGroup parent, AdModel ad, View current, DownloadListener listener) {
        return update(context, false, parent, ad, current, listener);
    }
}
