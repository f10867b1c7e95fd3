/*
 * Builds a single row of white text controls over a reward video: the count-down, source and exit
 * tip sit on the left, and a weighted spacer pushes mute and close to the right end. Every control
 * starts hidden except count-down and mute, and callers reveal the rest through showSource,
 * showExitTip and showClose. They restyle the controls through applyStyle and move the whole bar
 * by changing its top margin.
 */
package com.vivo.mobilead.unified.base.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.endcard.ShapeDrawables;

/**
 * The bar over a reward video: its count-down, the ad's source, the tip shown when closing would
 * lose the reward, and the mute and close controls.
 */
public class RewardVideoTopBar extends LinearLayout {
    private final TextView countDownView;
    private final TextView sourceView;
    private final TextView exitTipView;
    private final TextView muteView;
    private final TextView closeView;

    public RewardVideoTopBar(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        countDownView = addText(context, null);
        sourceView = addText(context, null);
        exitTipView = addText(context, "Watch to the end for the reward");
        // Zero width with weight 1 lets the spacer take all the leftover width.
        LinearLayout.LayoutParams gap = new LinearLayout.LayoutParams(0, 1, 1f);
        addView(new TextView(context), gap);
        muteView = addText(context, "Mute");
        closeView = addText(context, "Close");
        countDownView.setVisibility(VISIBLE);
        muteView.setVisibility(VISIBLE);
    }

    private TextView addText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        // Raw pixels, not dp, so the padding looks smaller on denser screens.
        view.setPadding(16, 8, 16, 8);
        view.setVisibility(GONE);
        addView(view);
        return view;
    }

    public void setOnCloseClickListener(OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }

    public void setOnMuteClickListener(OnClickListener listener) {
        muteView.setOnClickListener(listener);
    }

    /** Puts the bar {@code topPx} below the top of the video's screen. */
    public void updatePosition(Context context, int topPx) {
        // Layout params are null before the bar has a parent, and only margin-capable params take
        // a top margin, so in other cases the call does nothing.
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin = topPx;
            requestLayout();
        }
    }

    public void setTopOffset(Context context, int topPx) {
        updatePosition(context, topPx);
    }

    public void setCloseTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        closeView.setTextColor(Color.parseColor(color));
    }

    public void setRewardCloseBg(Drawable background) {
        closeView.setBackground(background);
    }

    /** The colours of the bar's text, of the close control's background and of its text. */
    public void applyStyle(String textColor, String closeBgColor, String closeTextColor) {
        // The close control is left out here because it gets its own text colour below.
        for (TextView view : new TextView[]{countDownView, sourceView, exitTipView, muteView}) {
            view.setTextColor(Color.parseColor(textColor));
        }
        closeView.setBackground(ShapeDrawables.createRoundRect(getContext(), 12, closeBgColor));
        setCloseTextColor(closeTextColor);
    }

    /** A muted video shows the mute control selected. */
    public void setMuteUi(boolean mute) {
        muteView.setSelected(mute);
    }

    public void setMute(int visibility) {
        // Takes a View visibility constant such as VISIBLE or GONE.
        muteView.setVisibility(visibility);
    }

    public void setMuteClickable(boolean clickable) {
        // A disabled control does not deliver touch clicks to its listener.
        muteView.setEnabled(clickable);
    }

    public void showClose() {
        closeView.setVisibility(VISIBLE);
    }

    public void setCloseClickable(boolean clickable) {
        closeView.setEnabled(clickable);
    }

    public void setCountDown(int seconds) {
        // The number is shown as is, so 5 becomes "5", and the view reappears even after
        // hideCountDown.
        countDownView.setText(String.valueOf(seconds));
        countDownView.setVisibility(VISIBLE);
    }

    public void hideCountDown() {
        countDownView.setVisibility(GONE);
    }

    public void showSource(String source) {
        sourceView.setText(source);
        sourceView.setVisibility(VISIBLE);
    }

    public void showExitTip() {
        exitTipView.setVisibility(VISIBLE);
    }
}
