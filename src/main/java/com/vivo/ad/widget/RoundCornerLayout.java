/*
 * Builds a small tag: a 12 dp square icon and two texts, in a row or a column, over a filled
 * background with its own corner radii. setData chooses what shows, dropping the icon when it is
 * null and each text when it is empty. setTextStyle styles both texts the same way.
 */
package com.vivo.ad.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.util.DensityUtils;

/**
 * A small tag with rounded corners: an icon and one or two texts, such as the ad's source.
 */
public class RoundCornerLayout extends LinearLayout {
    private final ImageView iconView;
    private final TextView firstView;
    private final TextView secondView;

    public RoundCornerLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        // The icon's box keeps this size whatever the size of the bitmap.
        int size = DensityUtils.dip2px(context, 12);
        addView(iconView, new LayoutParams(size, size));
        firstView = new TextView(context);
        secondView = new TextView(context);
        addView(firstView);
        addView(secondView);
    }

    public void setRoundBackground(int color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // GradientDrawable reads eight values, an x and a y radius for each corner, starting at
        // the top left and going clockwise.
        drawable.setCornerRadii(radii);
        setBackground(drawable);
    }

    public void setTextStyle(int sizeSp, int color) {
        // Both texts are styled even while hidden, so a text that shows later already matches.
        for (TextView view : new TextView[]{firstView, secondView}) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            view.setTextColor(color);
        }
    }

    /**
     * Shows the icon, where there is one, and the texts that are not empty; {@code vertical} stacks
     * them.
     */
    public void setData(Bitmap icon, String first, String second, boolean vertical) {
        setOrientation(vertical ? VERTICAL : HORIZONTAL);
        iconView.setImageBitmap(icon);
        // GONE rather than INVISIBLE frees the space, so the remaining parts close up.
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
        firstView.setText(first);
        firstView.setVisibility(TextUtils.isEmpty(first) ? GONE : VISIBLE);
        secondView.setText(second);
        secondView.setVisibility(TextUtils.isEmpty(second) ? GONE : VISIBLE);
    }

    public void setTagData(Bitmap icon, String first, String second, boolean vertical) {
        setData(icon, first, second, vertical);
    }
}
