/*
 * Styles the card's action button and, when slide clicks are turned off, turns a release that has
 * moved too far up or down from its press into a cancel, so the inherited click handler never
 * fires for it.
 */
package com.vivo.mobilead.unified.base.view.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.vivo.ad.endcard.ShapeDrawables;
import com.vivo.mobilead.unified.base.view.widget.ActionButton;
import com.vivo.mobilead.util.DensityUtils;

/**
 * The download button of a card, whose slides count as clicks only where the card allows it.
 */
public class DownloadButton extends ActionButton {
    /**
     * Defaults to true, so every release is passed on unchanged until it is turned off.
     */
    private boolean scrollClickEnabled = true;
    private float startY;

    public DownloadButton(Context context) {
        super(context);
    }

    public void initStyle() {
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        setTypeface(Typeface.DEFAULT_BOLD);
        int padding = DensityUtils.dip2px(getContext(), 12);
        setPadding(padding, padding, padding, padding);
        setBackground(ShapeDrawables.createRoundRect(getContext(), 30, "#3E7BFA"));
    }

    public void setScrollClickEnable(boolean enabled) {
        scrollClickEnabled = enabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
        } else if (!scrollClickEnabled && event.getAction() == MotionEvent.ACTION_UP
                && Math.abs(event.getY() - startY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            // Only vertical travel counts: with a slop of 24px, a press at y=100 and a release at
            // y=130 is 30px apart, so the click is cancelled.
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }
}
