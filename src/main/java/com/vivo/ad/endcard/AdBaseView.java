package com.vivo.ad.endcard;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.widget.SlideCloseView;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.unified.base.card.RewardBannerView;
import com.vivo.mobilead.unified.base.view.EndingBannerView;
import com.vivo.mobilead.widget.TouchRecordLayout;

import java.io.File;

import org.json.JSONObject;

/**
 * The parent of the end cards: the ad they show, the controls they share, and the hooks that a host
 * calls, which do nothing until a card overrides them.
 */
public class AdBaseView extends TouchRecordLayout {
    protected AdModel model;
    protected TextView closeView;
    protected TextView btnTextView;
    protected RewardBannerView rewardBanner;
    protected RewardBannerView rewardBannerView;
    protected EndingBannerView endingBanner;
    protected EndingBannerView endingBannerView;
    protected SlideCloseView slideClose;
    protected DownloadListener listener;
    /** The interaction hint that AdViewHelper attached, and the listener it reports to. */
    protected View adHelper;
    protected DownloadListener helperKey;
    protected View adViewState;
    public AdBaseView(Context context) {
        this(context, null);
    }

    public AdBaseView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void bindAd(AdModel adModel, String extra) {
        this.model = adModel;
    }

    public void bindData(AdModel adModel, boolean flag, String extra) {
        this.model = adModel;
    }

    public void bindData(AdModel adModel, String reportInfo) {
        this.model = adModel;
    }

    public void bindBannerData(AdModel adModel, boolean carouselText, String reportInfo) {
        this.model = adModel;
    }

    public void bindAdData(AdModel adModel, boolean isMute, String imageUrl) {
        this.model = adModel;
    }

    public void setBtnClick(DownloadListener listener) {
        this.listener = listener;
        this.helperKey = listener;
    }

    public void setBtnText(AdModel adModel) {
    }

    public void setImageFile(byte[] data, File file) {
    }

    public void onShow() {
    }

    public void pause() {
    }

    public void resume() {
    }

    /** Re-adds the controls on top, so that they stay above anything added later. */
    public void reorderTopViews() {
    }

    /** Moves the install button out of the content into the end card, where it was. */
    public void moveInstallButtonToTop() {
    }

    public void setIconData(byte[] bytes, File file) {
    }

    public void setAdTag(String configKey, String firstText, String secondText) {
    }

    public void setBgClick(DownloadListener listener) {
    }

    public void setBannerClick(DownloadListener listener) {
    }

    public void setIconAndDesc(String iconUrl, String title, String desc) {
    }

    public void startAnimation() {
    }

    public void pauseAnimation() {
    }

    public void resumeAnimation() {
    }

    public void onReset() {
    }

    /** Once the card is laid out in its host, its top controls go above the rest. */
    public void onLayoutDone() {
        for (View view : new View[]{closeView, rewardBanner}) {
            if (view != null) {
                view.bringToFront();
            }
        }
    }

    public View getView() {
        return this;
    }

    public JSONObject getBtnCompntInfo() {
        return null;
    }
}
