package com.vivo.mobilead.unified.base.view.download;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.vivo.ad.endcard.ShapeDrawables;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.unified.base.view.image.RoundedIconView;
import com.vivo.mobilead.util.DensityUtils;

/**
 * The round download button over a full view, which reports a click with the touch point it
 * recorded. Its image is a plain placeholder.
 */
public class DownloadButtonView extends RoundedIconView {
    public DownloadButtonView(Context context) {
        super(context, DensityUtils.dip2px(context, 24));
    }

    public void setData(AdModel ad, Context context) {
        GradientDrawable image = ShapeDrawables.createRoundRect(context, 24, "#3E7BFA");
        int size = DensityUtils.dip2px(context, 48);
        image.setSize(size, size);
        setImageDrawable(image);
    }

    public void setDownloadListener(DownloadListener listener) {
        setOnADWidgetClickListener(listener);
    }
}
