/*
 * Lays out a white reward label and a close label in one vertically centred row; start runs an
 * endless fade on the label, and stop or pause removes it.
 */
package com.vivo.mobilead.unified.base.card;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.util.DensityUtils;

/**
 * The banner at the top of a reward end card: the reward text, which pulses while the banner
 * runs, and a close control.
 */
public class RewardBannerView extends LinearLayout {
    private final TextView rewardView;
    private final TextView closeView;

    public RewardBannerView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        rewardView = new TextView(context);
        rewardView.setTextColor(Color.WHITE);
        closeView = new TextView(context);
        closeView.setTextColor(Color.WHITE);
        closeView.setText("Close");
        // Left padding only, keeping the close label 10 dp clear of the reward text.
        closeView.setPadding(DensityUtils.dip2px(context, 10), 0, 0, 0);
        addView(rewardView);
        addView(closeView);
    }

    public void setRewardText(String text) {
        rewardView.setText(text);
    }

    public void setCloseListener(View.OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }

    public void start() {
        // Fades from full to half opacity over 800 ms and back again, so one full pulse takes 1600
        // ms.
        Animation pulse = new AlphaAnimation(1f, 0.5f);
        pulse.setDuration(800);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        rewardView.startAnimation(pulse);
    }

    public void stop() {
        rewardView.clearAnimation();
    }

    public void pause() {
        // Pausing drops the animation entirely, so resuming needs start, which begins again at
        // full opacity.
        stop();
    }
}
