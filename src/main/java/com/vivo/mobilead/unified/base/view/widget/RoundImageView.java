package com.vivo.mobilead.unified.base.view.widget;

import android.content.Context;

import com.vivo.mobilead.unified.base.view.image.RoundedIconView;

import java.io.File;

/**
 * A rounded image that also shows a gif's data, on a colour behind its rounded corners.
 */
public class RoundImageView extends RoundedIconView {
    public RoundImageView(Context context, int radius) {
        super(context, radius);
    }

    public void setGifRoundWithOverlayColor(int color) {
        setBackgroundColor(color);
    }

    public void setGifData(byte[] bytes, File file) {
        loadImage(bytes, file);
    }
}
