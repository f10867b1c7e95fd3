package com.vivo.mobilead.unified.base.view.widget;

import android.content.Context;

import com.vivo.ad.model.AdExtraInfo;
import com.vivo.mobilead.unified.base.view.install.AdInstallView;

/**
 * The tag that an ad's widget puts in place of a card's action, and that reports its taps as the
 * action's.
 */
public class AdTagView extends AdInstallView {
    public AdTagView(Context context) {
        super(context);
    }

    public void setDataToView(AdExtraInfo info) {
        setText(info.getText());
    }
}
