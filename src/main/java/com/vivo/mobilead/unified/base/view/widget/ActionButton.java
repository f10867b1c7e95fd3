package com.vivo.mobilead.unified.base.view.widget;

import android.content.Context;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.unified.base.view.install.AdInstallView;
import com.vivo.mobilead.util.ButtonTextHelper;

/**
 * The action button of an ad card: shows the ad's button text, is selected once the app is
 * installed, and reports a click with the touch point it recorded.
 */
public class ActionButton extends AdInstallView {
    private AdModel ad;

    public ActionButton(Context context) {
        super(context);
    }

    public void setText(AdModel ad) {
        this.ad = ad;
        setText(ButtonTextHelper.getButtonText(getContext(), ad));
    }

    public void refreshState() {
        setSelected(ad != null && ad.getDownloadMode() == 2);
    }

    /** A null listener takes the click away. */
    public void setOnAWClickListener(DownloadListener listener) {
        if (listener == null) {
            setOnClickListener(null);
        } else {
            setOnADWidgetClickListener(listener);
        }
    }
}
