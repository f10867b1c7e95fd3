package com.vivo.mobilead.unified.base.card;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.view.AdWidgetView;

/**
 * The lower part of a big card: the reward line and the action button under it.
 */
public class BigCardView extends AdWidgetView {
    private final TextView rewardView;

    public BigCardView(Context context) {
        super(context);
        setId(View.generateViewId());
        rewardView = new TextView(context);
        rewardView.setVisibility(GONE);
        addView(rewardView, 0);
    }

    /** Mode 3 puts the reward line over the button; the others, beside it. */
    public void setBigCardMode(int mode) {
        setOrientation(mode == 3 ? VERTICAL : HORIZONTAL);
    }

    public void setAd(AdModel ad) {
        button.setText(ad);
    }

    /** Type 3 is the button of an app to download, shown selected. */
    public void updateButton(String text, int type) {
        setButtonText(text);
        button.setSelected(type == 3);
    }

    public void setButtonTextReward(CharSequence text) {
        rewardView.setText(text);
        rewardView.setVisibility(VISIBLE);
    }
}
