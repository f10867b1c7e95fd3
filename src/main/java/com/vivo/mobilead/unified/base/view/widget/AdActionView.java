package com.vivo.mobilead.unified.base.view.widget;

import android.content.Context;

import com.vivo.ad.model.AdExtraInfo;
import com.vivo.ad.model.AdModel;

/**
 * The action of a banner-sized card, which gives way to the ad's tag in widget mode 1.
 */
public class AdActionView extends ActionButton {
    public AdActionView(Context context) {
        super(context);
    }

    public void reset() {
        setText("");
        setSelected(false);
        setVisibility(VISIBLE);
    }

    public void refresh() {
        refreshState();
    }

    public void setWidgetMode(AdModel ad, int mode) {
        AdExtraInfo widget = ad == null ? null : ad.getActionWidgetInfo();
        setVisibility(mode == 1 && widget != null && widget.isEnabled() ? GONE : VISIBLE);
    }
}
