package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.model.click.AdClickUrlInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.unified.base.view.widget.ActionButton;

/**
 * An area of an ad with its action button, which reports a click with the touch point it recorded.
 */
public class AdWidgetView extends LinearLayout {
    protected final ActionButton button;
    private float rawX;
    private float rawY;
    private float x;
    private float y;

    public AdWidgetView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        button = new ActionButton(context);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnADWidgetClickListener(final DownloadListener listener) {
        setOnClickListener(v -> listener.onClick(v, AdClickInfo.create(rawX, rawY, x, y, false, AdClickUrlInfo.DEFAULT).setView(v)));
        button.setOnClickListener(v -> performClick());
    }

    public void setButtonText(String text) {
        button.setText(text);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            rawX = event.getRawX();
            rawY = event.getRawY();
            x = event.getX();
            y = event.getY();
        }
        return super.dispatchTouchEvent(event);
    }
}
