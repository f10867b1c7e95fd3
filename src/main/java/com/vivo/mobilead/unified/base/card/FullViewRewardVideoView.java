package com.vivo.mobilead.unified.base.card;

import shield.runtime.text.codec.strings.AltStringDecoder;
import shield.runtime.text.codec.strings.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.config.AdConfigManager;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.report.AdReportType;
import com.vivo.mobilead.model.report.DeepLinkReportInfo;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.helper.ActivityHelper;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.unified.base.view.download.DownloadButtonView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.util.AdEligibilityUtil;
import com.vivo.mobilead.util.AdReportHelper;
import com.vivo.mobilead.util.AdReportHelper2;
import com.vivo.mobilead.util.CommonHelper;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.EventBusHelper;
import com.vivo.mobilead.util.JumpUtil;
import com.vivo.mobilead.util.sec.ViewPropertyUtil;
import com.wrapper.ZkViewSDK;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FullViewRewardVideoView extends BaseRewardVideoView {
    private boolean fullViewLoaded = false;
    private View fullView;
    private RelativeLayout fullViewContainer;
    private int skipFlag;
    private int bottomBtnFlag;
    private DownloadButtonView downloadButton;

    public FullViewRewardVideoView(Context context) {
        this(context, null);
    }

    public FullViewRewardVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullViewRewardVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(AdModel adModel, BackUrlInfo backUrlInfo, String videoPath, int mode, int rewardType, boolean isMute) {
        super.bindData(adModel, backUrlInfo, videoPath, mode, rewardType, isMute);
        if (adModel.getExtraConfig() != null) {
            int flags = adModel.getExtraConfig().getFlags();
            skipFlag = CommonHelper.getBit(flags, 2);
            bottomBtnFlag = CommonHelper.getBit(flags, 1);
        }
    }

    @Override
    public void initView() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        fullViewContainer = new RelativeLayout(context);
        this.addView(fullViewContainer, layoutParams);
        super.initView();
    }

    private void updateDownloadButton(boolean show) {
        if (show) {
            if (downloadButton == null) {
                Context context = getContext();
                if (getContext() == null) {
                    return;
                }
                if (lifecycleTracker != null) {
                    lifecycleTracker.stop();
                }
                downloadButton = new DownloadButtonView(getContext());
                downloadButton.setData(adData, context);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                int downLoadButtonMarginBottom = 126;
                if (adData != null && adData.getMaterialInfo() != null && adData.getMaterialInfo().getType() == 2) {
                    downLoadButtonMarginBottom = 86;
                }
                lp.bottomMargin = DensityUtils.dp2px(context, downLoadButtonMarginBottom);
                downloadButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.addView(downloadButton, lp);
                downloadButton.setDownloadListener(new DownloadListener() {
                    @Override
                    public void onClick(View v, AdClickInfo info) {
                        if(rewardType == 1){
                            handleRewardClick();
                        }
                        info.setButtonClick(true).putExtra(sourceAppend).setAdType(adData.getAdStyle()).setBackUrlInfo(backUrlInfo)
                        .setClickArea(1).setTriggerType(5).setOffsetX(0.0).setOffsetY(0.0).setClickSource(2).setScene(reportScene);
                        adData.markClicked();
                        jumpResult = JumpUtil.resolveJump(getContext(), adData, info);
                        info.clickCostTime = System.currentTimeMillis() - startTime;
                        reportViewClick(downloadButton, info, false, "", -2);
                        if (rewardVideoAdListener != null) { 
                            rewardVideoAdListener.onAdClick();
                        }
                        JumpUtil.jump(info, getContext(), adData);
                    }
                });
            }
            if (downloadButton != null && downloadButton.getVisibility() != View.VISIBLE) {
                downloadButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (downloadButton == null) {
                return;
            }
            if (downloadButton.getVisibility() != View.GONE) {
                downloadButton.setVisibility(View.GONE);
            }
        }
    }

    private void removeOldViews() {
        if(progressBar != null){
            removeView(progressBar);
        }
        if(bottomCard != null){
            removeView(bottomCard);
        }
        if(adInfoView != null){
            removeView(adInfoView);
        }
        if(endCardView != null){
            removeView(endCardView);
        }
        if (interactView != null) {
            ViewParent parent = interactView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(interactView);
            }
        }
        if (maskView != null) {
            maskView.setVisibility(View.GONE);
        }
    }

    // Replaces the finished video with the full-screen ZkView ad.
    private void showFullView () {
        String dspId = adData.getMaterialInfo().getId();
        String url = AdConfigManager.getInstance().getFullViewData(dspId);
        Activity activity = ActivityHelper.getActivity(context);
        if(activity != null){
            fullView = ZkViewSDK.getInstance().loadFullView(activity, activity.getApplicationContext(), url, true,
                    null, 0, null, fullViewListener);
        }
        if (fullView != null) {
            fullViewContainer.addView(fullView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            if (mediaListener != null) {
                mediaListener.onVideoError(new VivoAdError(402129, StringDecoder.decode(new byte[]{}, 24)));
            }
        }
        fullViewLoaded = true;
        stopVideo();
        cancelCountDown();
        hideBottomView();
        removeOldViews();
        hideGuide();
        if (rewardType == 0) {
            topBar.showClose();
        }
        if (isPlayComplete && rewardType == 1) {
            int duration = videoPlayer == null ? 0 : videoPlayer.getDuration();
            finishCountDown(duration);
        }
        topBar.setCloseClickable(true);
        topBar.setMuteClickable(true);
        topBar.setMuteUi(isMute);
        topBar.setMute(0);
        topBar.hideCountDown();
        if (overlayView != null) {
            removeView(overlayView);
        }
        if (AdEligibilityUtil.isSupported(adData)) {
            topBar.showSource(sourceAppend);
        }
        ZkViewSDK.getInstance().resume(fullView);
        ZkViewSDK.getInstance().setVideoMute(fullView, isMute);
        if (skipFlag == 1) {
            updateDownloadButton(true);
        }
    }

    @Override
    public void onPlayProgress(long position) {
        super.onPlayProgress(position);
    }

    @Override
    public void destroy() {
        ZkViewSDK.getInstance().release(fullView);
        super.destroy();
    }

    @Override
    public void showEndView() {
        if (useDefaultFlow) {
            super.showEndView();
        } else if (!fullViewLoaded) {
            showEndCard();
        }
    }

    @Override
    public void pause() {
        if (fullViewLoaded) {
            ZkViewSDK.getInstance().pause(fullView);
            ZkViewSDK.getInstance().setVideoMute(fullView, true);
        } else {
            super.pause();
        }
    }

    @Override
    public void resume() {
        if (isReleased) {
            return;
        }
        if (fullViewLoaded) {
            ZkViewSDK.getInstance().resume(fullView);
            ZkViewSDK.getInstance().setVideoMute(fullView, isMute);
        } else {
            super.resume();
        }
    }

    @Override
    public void onVideoComplete() {
        if (mediaListener != null) {
            mediaListener.onVideoCompletion();
        }
        int duration = videoPlayer == null ? 0 : videoPlayer.getDuration();
        AdReportHelper2.reportVideoEnd(adData, duration, duration, 1, sourceAppend, adData.getAdStyle());
        if (!isPlayComplete) {
            isPlayComplete = true;
            AdReportHelper.report(adData, AdReportType.PLAY_COMPLETE, sourceAppend, null);
        }
        cancelCountDown();
        if (rewardType == 0 && !rewardVerified) {
            rewardVerified = true;
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onRewardVerify();
            }
            AdReportHelper2.reportReward(adData, sourceAppend, 1, isClickRewarded() || isTimeRewarded());
        }
        showFullView();
    }

    @Override
    public void setMediaListener(MediaListener listener) {
        super.setMediaListener(listener);
    }

    @Override
    public void setRewardVideoAdListener(UnifiedVivoRewardVideoAdListener listener) {
        super.setRewardVideoAdListener(listener);
    }

    @Override
    public void onCloseClick() {
        if (fullViewLoaded) {
            if (rewardType == 1 && !rewardVerified) {
                topBar.showExitTip();
            } else {
                if (rewardVideoAdListener != null) {
                    rewardVideoAdListener.onAdClose();
                }
                int position = videoPlayer == null ? 0 : videoPlayer.getCurrentPosition();
                AdReportHelper2.reportClose(adData, sourceAppend, adData.getAdStyle(), 1, position, 7);
                EventBusHelper.getInstance().unregister(listenerKey);
                ActivityHelper.finishActivity(context);
            }
        } else if (!hasEndCard && bottomBtnFlag == 1) {
            if(rewardVerified){
                showFullView();
            } else {
                topBar.showExitTip();
            }
        } else {
            super.onCloseClick();
        }
    }

    @Override
    public void onSkipClick() {
        if (!hasEndCard && bottomBtnFlag == 1 && rewardType == 0) {
            showFullView();
        } else {
            super.onSkipClick();
        }
    }

    @Override
    public void toggleMute() {
        if (fullViewLoaded) {
            isMute = !isMute;
            ZkViewSDK.getInstance().setVideoMute(fullView, isMute);
        } else {
            super.toggleMute();
        }
    }

    @Override
    public JSONArray getBtnCompntInfos() {
        JSONArray clickInfos = super.getBtnCompntInfos();
        if (downloadButton != null) {
            JSONObject clickInfo = ViewPropertyUtil.getComponentInfo(downloadButton);
            if (clickInfos == null) {
                clickInfos = new JSONArray();
            }
            clickInfos.put(clickInfo);
        }
        return clickInfos;
    }

    private final ZkViewSDK.oooO fullViewListener = new ZkViewSDK.oooO() {
        @Override
        public void onLoadSuccess(Map info, String key, int type, Map extra) {
            String reqId = adData.getRequestId();
            AdReportHelper2.reportFullViewLoad(adData, StringDecoder.decode(new byte[] {}, 188), reqId, StringDecoder.decode(new byte[] {}, 180),
                    1, 0);
        }

        @Override
        public void onLoadFailed(Map info, String key, Map extra) {
            topBar.showClose();
            topBar.setCloseClickable(true);
            if (mediaListener != null) {
                mediaListener.onVideoError(new VivoAdError(402140, StringDecoder.decode(new byte[] {}, 37)));
            }
            String reqId = adData.getRequestId();
            AdReportHelper2.reportFullViewLoad(adData, AltStringDecoder.decode(new byte[] {25}, 32), reqId, StringDecoder.decode(new byte[] {}, 41),
                    0, 402135);
        }

        @Override
        public void onVideoStart(Map info, String key, int position, int duration, Map extra) {

        }

        @Override
        public void onVideoPause(Map info, String key, int position, int duration, int progress, Map extra) {

        }

        @Override
        public void onVideoProgress(Map info, String key, int position, int duration, int progress, Map extra) {

        }

        @Override
        public void onVideoPlayEnd(Map info, String key, int position, int duration, int progress, Map extra) {

        }

        @Override
        public void preLoadInfo(Map info, Map extra) {
        }

        @Override
        public void onSceneExpose(Map info, String key, String scene, int type, Map extra) {
        }

        @Override
        public void doOtherAction(Map info, String key, ZkViewSDK.OOOOo_2 node, int type, Map extra) {

        }

        @Override
        public void doAdClick(Map info, String key, ZkViewSDK.OOOOo_2 node, int type, String action, int area, Map extra) {
            try{
                if(rewardType == 1){
                    handleRewardClick();
                }
                AdClickInfo adClickInfo = new AdClickInfo();
                adClickInfo.setButtonClick(false).putExtra(sourceAppend).setAdType(adData.getAdStyle()).setBackUrlInfo(backUrlInfo)
                        .setClickArea(clickArea).setScene(reportScene);
                adData.markClicked();
                adClickInfo.setTriggerType(6).setDownX(downX).setDownY(downY)
                        .setUpX(upX).setUpY(upY).setOffsetX(0.0).setOffsetY(0.0);
                adClickInfo.putExtra(jumpResult);
                adClickInfo.setClickSource(1).setDeepLinkStatus(DeepLinkReportInfo.status);
                adClickInfo.clickCostTime = System.currentTimeMillis() - startTime;
                reportClick(adClickInfo, false, "");
                if(rewardVideoAdListener != null){
                    rewardVideoAdListener.onAdClick();
                }
                JumpUtil.jump(adClickInfo, getContext(), adData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void doAction(Map info, String key, ZkViewSDK.OOOOo_2 node, String action, int type, Map extra) {
        }
    };
}
