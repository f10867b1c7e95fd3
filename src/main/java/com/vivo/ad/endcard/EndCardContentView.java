package com.vivo.ad.endcard;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.unified.base.view.install.AdInstallView;
import com.vivo.mobilead.util.ButtonTextHelper;

import java.io.File;

/**
 * The content of EndCardView2: the app's details of AppInfoView, with the install button in its
 * own row below them, each part's size and spacing set by the end card.
 */
public class EndCardContentView extends AppInfoView {
    private final LinearLayout btnLayout;
    private final AdInstallView installView;

    public EndCardContentView(Context context) {
        super(context);
        btnLayout = new LinearLayout(context);
        btnLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        installView = new AdInstallView(context);
        LayoutParams btnLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        btnLayoutParams.topMargin = buttonParams.topMargin;
        buttonParams.topMargin = 0;
        btnLayout.addView(installView, buttonParams);
        addView(btnLayout, btnLayoutParams);
    }

    public void setTitleTextSize(int sizeDp) {
        getTvTitle().setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
    }

    public void setTitleTop(int topPx) {
        ((LayoutParams) getTvTitle().getLayoutParams()).topMargin = topPx;
    }

    public void setDescTextSize(int sizeDp) {
        getDescView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
    }

    public void setDescTop(int topPx) {
        ((LayoutParams) getDescView().getLayoutParams()).topMargin = topPx;
    }

    public void setScoreTop(int topPx) {
        scoreParams.topMargin = topPx;
    }

    public void setDownloadCountTextSize(int sizeDp) {
        downloadCountView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
    }

    /** The install button's text shrinks from the larger size to the smaller to fit. */
    public void setBtnTextSize(int minSizeDp, int maxSizeDp) {
        installView.setAutoSizeTextTypeUniformWithConfiguration(minSizeDp, maxSizeDp, 1, TypedValue.COMPLEX_UNIT_DIP);
    }

    /** The margin above the install button's row, so that a button moved out of it keeps its place. */
    public void setInstallTop(int topPx) {
        ((LayoutParams) btnLayout.getLayoutParams()).topMargin = topPx;
    }

    public void setInstallSize(int widthPx, int heightPx) {
        buttonParams.width = widthPx;
        buttonParams.height = heightPx;
    }

    public void onShow() {
        setAlpha(0f);
        animate().alpha(1f).setDuration(300).start();
    }

    /** {@code hideScore}: no score row, even when the app has a score. */
    public void bindData(AdModel adModel, String reportInfo, boolean hideScore) {
        bindAppInfo(adModel);
        if (hideScore) {
            hideScoreLayout();
        }
        setBtnText(adModel);
    }

    public void setBtnText(AdModel adModel) {
        ButtonTextHelper.apply(getContext(), null, adModel, installView);
    }

    public void setBtnClick(DownloadListener listener) {
        installView.setOnADWidgetClickListener(listener);
    }

    public void setIconData(byte[] bytes, File file) {
        loadIcon(bytes, file);
    }

    public LinearLayout getEndingCardBtnLayout() {
        return btnLayout;
    }

    public AdInstallView getAdInstallView() {
        return installView;
    }
}
