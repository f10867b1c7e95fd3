/*
 * A relative layout that can clip itself to rounded corners and, after every layout pass, stores
 * its size and its top-left position on the screen for subclasses to read.
 */
package com.vivo.mobilead.unified.interstitial.view;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * An ad's slot with rounded corners, which knows its size and place on the screen.
 */
public class AdView extends RelativeLayout {
    /**
     * In pixels, and zero until the first layout.
     */
    protected int slotWidth;
    protected int slotHeight;
    protected int slotX;
    protected int slotY;

    public AdView(Context context) {
        super(context);
    }

    public void setRadius(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int[] location = new int[2];
        // Screen coordinates include the status bar and any window offset, unlike l and t, which
        // are relative to the parent.
        getLocationOnScreen(location);
        slotWidth = getWidth();
        slotHeight = getHeight();
        slotX = location[0];
        slotY = location[1];
    }
}
