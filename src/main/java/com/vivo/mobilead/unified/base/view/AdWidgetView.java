/*
 * Lays out an action button filling the width of a centred row, and routes clicks on the whole
 * area to it.
 */
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.unified.base.view.widget.ActionButton;

/**
 * An area of an ad with its action button; a click anywhere on it is the button's.
 */
public class AdWidgetView extends LinearLayout {
    protected final ActionButton button;

    public AdWidgetView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        button = new ActionButton(context);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnADWidgetClickListener(final DownloadListener listener) {
        button.setOnAWClickListener(listener);
        // Forwarding through performClick makes a tap on the row reach the same listener as a tap
        // on the button.
        setOnClickListener(v -> button.performClick());
    }

    public void setButtonText(String text) {
        button.setText(text);
    }
}
