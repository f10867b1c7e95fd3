/*
 * Stacks three parts on a white card with 16dp corners: an AppInfoView, a row holding the
 * AdInstallView, and a row returned by getEndingCardFiveElementView that starts empty. Each part
 * sits below the one before it, through generated ids. Binding and the text and icon setters pass
 * straight through to the AppInfoView or the install button. dispatchTouchEvent records the point
 * of each touch-down, and the listener set by setAreaClick reads that point when it reports a
 * click.
 */
package com.vivo.ad.endcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.model.click.AdClickUrlInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.unified.base.view.install.AdInstallView;
import com.vivo.mobilead.util.ButtonTextHelper;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ViewIdUtil;

import java.io.File;

/**
 * The white card in the middle of EndCardView: the app's details, the install button in its own
 * row, and below it the row of the app's further elements.
 */
public class InstallCardView extends RelativeLayout {
    private final AppInfoView appInfoView;
    private final LinearLayout btnLayout;
    private final LinearLayout fiveElementView;
    private final AdInstallView installView;
    /**
     * The last ACTION_DOWN point, in screen (raw) and view-local coordinates; only
     * dispatchTouchEvent writes these fields, and only setAreaClick's listener reads them.
     */
    private float rawX;
    private float rawY;
    private float x;
    private float y;

    public InstallCardView(Context context) {
        super(context);
        // 22dp, shared by the top margin of the details and the side and bottom margins of the
        // rows.
        int margin = DensityUtils.dip2px(context, 22);
        setBackground(ShapeDrawables.createRoundRect(context, 16, "#FFFFFF"));
        appInfoView = new AppInfoView(context);
        // Ids are generated because the BELOW rules of the next rows need an id to point at.
        appInfoView.setId(ViewIdUtil.generateId());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        LayoutParams infoParams = new LayoutParams(-1, -2);
        infoParams.topMargin = margin;
        addView(appInfoView, infoParams);

        btnLayout = new LinearLayout(context);
        btnLayout.setId(ViewIdUtil.generateId());
        btnLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        installView = new AdInstallView(context);
        // The button fills the row's width at 48dp tall; its side margins come from the row's
        // params.
        btnLayout.addView(installView, new LinearLayout.LayoutParams(-1, DensityUtils.dip2px(context, 48)));
        LayoutParams btnParams = new LayoutParams(-1, -2);
        btnParams.leftMargin = margin;
        btnParams.rightMargin = margin;
        btnParams.topMargin = DensityUtils.dip2px(context, 20);
        btnParams.addRule(BELOW, appInfoView.getId());
        addView(btnLayout, btnParams);

        fiveElementView = new LinearLayout(context);
        LayoutParams elementParams = new LayoutParams(-2, -2);
        elementParams.leftMargin = margin;
        elementParams.bottomMargin = margin;
        // Placed under the button row at the left edge, and only as wide as its children.
        elementParams.addRule(BELOW, btnLayout.getId());
        elementParams.addRule(ALIGN_PARENT_LEFT);
        addView(fiveElementView, elementParams);
    }

    public void onShow() {
        setAlpha(0f);
        animate().alpha(1f).setDuration(300).start();
    }

    /**
     * Sets only the button's text; bindData also fills in the app's details.
     */
    public void bindAd(AdModel adModel, String extra) {
        setBtnText(adModel);
    }

    public void bindData(AdModel adModel, String extra) {
        bindAd(adModel, extra);
        appInfoView.bindAppInfo(adModel);
    }

    public void setImageFile(byte[] data, File file) {
        appInfoView.loadIcon(data, file);
    }

    public AdInstallView getAdInstallView() {
        return installView;
    }

    public LinearLayout getEndingCardBtnLayout() {
        return btnLayout;
    }

    public LinearLayout getEndingCardFiveElementView() {
        return fiveElementView;
    }

    /** A tap on the card or on its icon reports a click with the touch point recorded. */
    public void setAreaClick(AdModel adModel, final DownloadListener listener) {
        appInfoView.setIconClick(listener);
        // The card's own click builds its AdClickInfo from the recorded point, while the icon gets
        // the listener directly.
        setOnClickListener(v -> listener.onAdClick(v, AdClickInfo.create(rawX, rawY, x, y, false, AdClickUrlInfo.DEFAULT).setView(v)));
    }

    public void setBtnClick(DownloadListener listener) {
        installView.setOnADWidgetClickListener(listener);
    }

    public void setBtnText(AdModel adModel) {
        ButtonTextHelper.apply(getContext(), null, adModel, installView);
    }

    public void setTitle(String title) {
        appInfoView.setTitle(title);
    }

    public void setDesc(String desc) {
        appInfoView.setDesc(desc);
    }

    public void setScore(float score) {
        appInfoView.setScore(score);
    }

    public void setScoreState(boolean show) {
        appInfoView.setLlScoreState(show);
    }

    public void setDownloadCount(String count) {
        appInfoView.setDownloadCount(count);
    }

    public void setAppSize(long size) {
        appInfoView.setAppSize(size);
    }

    public void setIcon(Bitmap bitmap) {
        appInfoView.setIcon(bitmap);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a touch-down is kept, so a click reports where the finger went down. The parent
        // sees the event before any child, so a tap on the button is recorded too.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            rawX = event.getRawX();
            rawY = event.getRawY();
            x = event.getX();
            y = event.getY();
        }
        return super.dispatchTouchEvent(event);
    }
}
