package com.vivo.mobilead.unified.base.view.download;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.vivo.ad.endcard.ShapeDrawables;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.model.click.AdClickUrlInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.util.DensityUtils;

/**
 * The round download button over a full view, which reports a click with the touch point it
 * recorded. Its image is a plain placeholder.
 */
public class DownloadButtonView extends ImageView {
    private AdModel ad;
    private float rawX;
    private float rawY;
    private float x;
    private float y;

    public DownloadButtonView(Context context) {
        super(context);
    }

    public void setData(AdModel ad, Context context) {
        this.ad = ad;
        GradientDrawable image = ShapeDrawables.createRoundRect(context, 24, "#3E7BFA");
        int size = DensityUtils.dip2px(context, 48);
        image.setSize(size, size);
        setImageDrawable(image);
    }

    public void setDownloadListener(final DownloadListener listener) {
        setOnClickListener(v -> listener.onClick(v, AdClickInfo.create(rawX, rawY, x, y, false, AdClickUrlInfo.DEFAULT)));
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
