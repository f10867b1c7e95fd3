package com.vivo.ad.view;

import android.content.Context;
import android.util.TypedValue;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.view.widget.ActionButton;

/**
 * The small download button of an app's details on a card.
 */
public class AdDownloadButton extends ActionButton {
    public AdDownloadButton(Context context) {
        super(context);
    }

    public void setTextStyle(int color, float sizeDp) {
        setTextColor(color);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
    }

    /** Shows the ad's button text and state; {@code source}, where the download starts, shows nothing. */
    public void bind(AdModel ad, String source) {
        setText(ad);
        refreshState();
    }
}
