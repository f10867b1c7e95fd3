/*
 * Rewrites the height spec in onMeasure before LinearLayout measures the children, so the limit
 * applies to them too.
 */
package com.vivo.ad.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The feedback dialog's vertical content, never taller than the height given to it.
 */
public class DialogContainer extends LinearLayout {
    private final int maxHeight;

    public DialogContainer(Context context, int maxHeight) {
        super(context);
        setOrientation(VERTICAL);
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        // An UNSPECIFIED spec, or one larger than the limit, becomes AT_MOST maxHeight: with a
        // limit of 600, EXACTLY 900 becomes AT_MOST 600, while EXACTLY 400 stays as it is.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
