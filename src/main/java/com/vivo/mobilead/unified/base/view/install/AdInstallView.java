/*
 * A centred white label on a blue rounded background that records the point of each press and
 * hands it, with the view and a default click url, to a DownloadListener on click.
 */
package com.vivo.mobilead.unified.base.view.install;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.vivo.ad.endcard.ShapeDrawables;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.model.click.AdClickUrlInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener;

/**
 * The install or open button of an ad, which reports a click with the touch point it recorded.
 */
public class AdInstallView extends TextView {
    private float rawX;
    private float rawY;
    private float x;
    private float y;

    public AdInstallView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackground(ShapeDrawables.createRoundRect(context, 24, "#3E7BFA"));
    }

    public void setOnADWidgetClickListener(final DownloadListener listener) {
        // Unlike RoundedIconView, the click info carries AdClickUrlInfo.DEFAULT instead of null;
        // the points are those of the last ACTION_DOWN.
        setOnClickListener(v -> listener.onClick(v, AdClickInfo.create(rawX, rawY, x, y, false, AdClickUrlInfo.DEFAULT).setView(v)));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Recording here, before touch listeners or onTouchEvent see the event, gives subclasses
        // such as ActionButton the same points.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            rawX = event.getRawX();
            rawY = event.getRawY();
            x = event.getX();
            y = event.getY();
        }
        return super.dispatchTouchEvent(event);
    }
}
