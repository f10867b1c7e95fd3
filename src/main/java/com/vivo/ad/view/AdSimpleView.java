package com.vivo.ad.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.ad.model.AdExtraInfo;

/**
 * A plain widget of the ad that shows its text.
 */
public class AdSimpleView extends TextView {
    public AdSimpleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setDataToView(AdExtraInfo info) {
        setText(info.getText());
    }
}
