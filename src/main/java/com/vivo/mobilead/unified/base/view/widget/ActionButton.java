package com.vivo.mobilead.unified.base.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.model.click.AdClickUrlInfo;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.util.ButtonTextHelper;

/**
 * The action button of an ad card: shows the ad's button text, is selected once the app is
 * installed, and reports a click with the touch point it recorded.
 */
public class ActionButton extends TextView {
    private AdModel ad;
    private float rawX;
    private float rawY;
    private float x;
    private float y;

    public ActionButton(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setText(AdModel ad) {
        this.ad = ad;
        setText(ButtonTextHelper.getButtonText(getContext(), ad));
    }

    public void refreshState() {
        setSelected(ad != null && ad.getDownloadMode() == 2);
    }

    /** A null listener takes the click away. */
    public void setOnAWClickListener(final DownloadListener listener) {
        setOnClickListener(listener == null ? null : v -> listener.onClick(v, AdClickInfo.create(rawX, rawY, x, y, false, AdClickUrlInfo.DEFAULT)
                .setArea(NativeManager.getInstance().getArea(v)).setJump(NativeManager.getInstance().handlerJump(v))));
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
