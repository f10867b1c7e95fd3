package com.vivo.ad.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.util.DensityUtils;

/**
 * A layer over the end card that counts a slide as a click: one that starts in the slide area and
 * goes at least the distance threshold.
 */
public class SlideCloseView extends ImageView {
    private float distanceThresholdDp;
    private int slideArea;
    private DownloadListener listener;
    private boolean tracking;
    private float startX;
    private float startY;

    public SlideCloseView(Context context, AdModel.SlideCloseInfo slideCloseInfo) {
        super(context);
        slideArea = slideCloseInfo.getSlideArea();
    }

    public void setDistanceThreshold(float distanceThresholdDp) {
        this.distanceThresholdDp = distanceThresholdDp;
    }

    /** The lower part of the view, in percent of its height, where a slide may start; 0 or less, all of it. */
    public void setSlideArea(int slideArea) {
        this.slideArea = slideArea;
    }

    public void setOnADWidgetClickListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                tracking = slideArea <= 0 || event.getY() >= getHeight() * (100 - slideArea) / 100f;
                startX = event.getX();
                startY = event.getY();
                return tracking;
            case MotionEvent.ACTION_UP:
                float distance = (float) Math.hypot(event.getX() - startX, event.getY() - startY);
                if (tracking && listener != null && distance >= DensityUtils.dip2px(getContext(), distanceThresholdDp)) {
                    listener.onAdClick(this, AdClickInfo.create(event.getRawX(), event.getRawY(), event.getX(), event.getY(), false, null));
                }
                tracking = false;
                return true;
            default:
                return tracking;
        }
    }
}
