package com.vivo.mobilead.unified.base.card;

import protect.text.codec.runtime.core.StringDecoder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.util.AdReportHelper2;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ReportInfoUtils;
import com.vivo.mobilead.util.ViewIdUtil;
import com.vivo.mobilead.util.sec.ViewPropertyUtil;
import com.vivo.mobilead.util.thread.SafeRunnable;

import org.json.JSONArray;
import org.json.JSONObject;

public class SideBannerView extends FullViewRewardVideoView {
    private AdCardView2 sideBanner;
    public SideBannerView(Context context) {
        super(context);
    }

    private void layoutActionView() {
        postDelayed(new SafeRunnable() {
            @Override
            public void safelyRun() {
                prepareActionView();
                actionView = getActionView();
                if (actionView != null) {
                    actionView.setId(ViewIdUtil.generateId());
                    // pin the action view to the bottom of the content container
                    if (actionView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) actionView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    }
                    contentContainer.addView(actionView);
                }
                if (needReport()) {
                    AdReportHelper2.report(adData, adData, 3);
                    adData.setShowScene(3);
                    adData.setSourceTag(ReportInfoUtils.getReportInfo(adData));
                }
            }
        }, 100);
    }

    @Override
    public void release() {
        if (sideBanner != null) {
            sideBanner.release();
        }
    }

    @Override
    public void startAnimation() {
        if (mode == 1 && sideBanner != null) {
            sideBanner.startAnimation();
        }
    }

    @Override
    public void bindAd(AdModel adModel, BackUrlInfo backUrlInfo, String videoPath, int mode, int rewardType, boolean isMute) {
        super.bindAd(adModel, backUrlInfo, videoPath, mode, rewardType, isMute);
    }

    @Override
    public void setShowDuration(long duration) {
        super.setShowDuration(duration);
    }

    @Override
    public void onHidden() {
        super.onHidden();
        sideBanner.setVisibility(GONE);
    }

    @Override
    public JSONArray getBtnCompntInfos() {
        JSONArray btnCompntInfos = super.getBtnCompntInfos();
        if (sideBanner != null){
            JSONObject viewInfo = ViewPropertyUtil.getComponentInfo(sideBanner);
            if (btnCompntInfos == null)btnCompntInfos = new JSONArray();
            btnCompntInfos.put(viewInfo);
        }
        return btnCompntInfos;
    }

    @Override
    public void bindBannerParams() {
        if (!fullScreen) {
            sideBanner.setReport(adData);
        }
    }



    private void createSideBanner() {
        sideBanner = new AdCardView2(context);
        sideBanner.setScene(landscape ? 3 : 1);
        sideBanner.setId(BANNER_VIEW_ID);
        sideBanner.setDialogListener(dialogListener);
        sideBanner.setBtnClick(btnClickListener);
        sideBanner.setBgClick(bgClickListener);
    }

    @Override
    public void initBackground() {
        super.initBackground();
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public void layoutSideBanner() {
        createSideBanner();
        LayoutParams lpContent = new LayoutParams(DensityUtils.dip2px(context, 334), LayoutParams.MATCH_PARENT);
        lpContent.addRule(ALIGN_PARENT_RIGHT);
        addView(sideBanner, lpContent);
        sideBanner.layoutSide();
        sideBanner.bindData(adData, adUnitParams);
        LayoutParams layoutParams = (LayoutParams) contentContainer.getLayoutParams();
        layoutParams.addRule(LEFT_OF, sideBanner.getId());
        contentContainer.setLayoutParams(layoutParams);

        closeView.setCloseTextColor(StringDecoder.decode(new byte[]{}, 0x8a));
        closeView.setTopOffset(getContext(), DensityUtils.dp2px(getContext(), 20));
        closeView.setMuteUi(isMute);
        closeView.bringToFront();
        closeView.setRewardCloseBg(null);
        layoutActionView();
    }

    @Override
    public void layoutBottomBanner() {
        createSideBanner();
        LayoutParams lpContent = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context,334));
        lpContent.addRule(ALIGN_PARENT_BOTTOM);
        addView(sideBanner, lpContent);
        sideBanner.layoutBottom();
        sideBanner.bindData(adData, adUnitParams);
        LayoutParams layoutParams = (LayoutParams) contentContainer.getLayoutParams();
        layoutParams.addRule(ABOVE, sideBanner.getId());
        contentContainer.setLayoutParams(layoutParams);

        closeView.setTopOffset(getContext(), DensityUtils.dp2px(getContext(), 350.3f));
        closeView.setMuteUi(isMute);
        closeView.bringToFront();
        layoutActionView();
    }

    @Override
    public void layoutLargeBanner() {
        createSideBanner();
        LayoutParams lpContent = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context,288));
        lpContent.addRule(ALIGN_PARENT_BOTTOM);
        addView(sideBanner, lpContent);
        sideBanner.layoutLarge();
        sideBanner.bindData(adData, adUnitParams);
        LayoutParams layoutParams = (LayoutParams) contentContainer.getLayoutParams();
        layoutParams.addRule(ABOVE, sideBanner.getId());
        contentContainer.setLayoutParams(layoutParams);

        closeView.setTopOffset(getContext(), DensityUtils.dp2px(getContext(), 449.3f));
        closeView.setMuteUi(isMute);
        closeView.bringToFront();
        layoutActionView();
    }

    public final DownloadListener bgClickListener = new DownloadListener() {
        @Override
        public void onAdClick(View view, AdClickInfo data) {
            if (clickCallback != null && clickable) {
                if (adData == null || data == null) {
                    return;
                }

                clickCallback.onBackgroundClick(view, data, 4);
            }
        }
    };

    public final DownloadListener btnClickListener = new DownloadListener() {
        @Override
        public void onAdClick(View view, AdClickInfo data) {
            if (clickCallback != null) {
                if (adData == null || data == null) {
                    return;
                }
                int source = 0;
                if (fullScreen) {
                    source = 3;
                }
                data.setClickX(0.0)
                        .setClickY(0.0);
                clickCallback.onButtonClick(view, data, source);
            }
        }
    };
}
