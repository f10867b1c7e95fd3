package com.vivo.mobilead.unified.base.card;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.vivo.ad.dialog.callback.DialogListener;
import com.vivo.ad.endcard.EndCardView;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.report.AdReportType;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.helper.ActivityHelper;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.util.AdReportHelper2;
import com.vivo.mobilead.util.ClickCheckUtil;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.EventBusHelper;
import com.vivo.mobilead.util.ViewIdUtil;
import com.vivo.mobilead.util.sec.ViewPropertyUtil;
import com.vivo.mobilead.widget.TouchRecordLayout;

import org.json.JSONArray;

/**
 * A reward video screen: the video with its top bar (count-down, mute, close) in a content area,
 * a card or banner that a subclass lays out beside or under it, the reward, the end view, the clicks
 * and the reports. The subclasses name the top bar in two ways; both names are set here together.
 */
public class BaseRewardVideoView extends TouchRecordLayout {
    public static final int CARD_VIEW_ID = 0x7f0b0001;
    public static final int BANNER_VIEW_ID = 0x7f0b0002;

    protected AdModel adData;
    protected BackUrlInfo backUrlInfo;
    protected Context context;
    /** The title that the card's banner shows beside the ad, where the host gives one. */
    protected String levelTitle;
    protected String adUnitParams;
    /** The source of the ad, as the reports give it. */
    protected String sourceInfo;
    protected String sourceAppend;
    protected String jumpResult;
    /** The key of the reward listener with the event bus. */
    protected String listenerKey;
    protected int reportScene = 1;
    protected int clickArea = 1;
    /** 1 animates the card's button. */
    protected int mode;
    /** 0 rewards a completed video, 1 a click on the ad. */
    protected int rewardType;
    /** 1 while the video plays with its card, 2 once the end view shows. */
    protected int displayState;
    protected long startTime;
    protected boolean isMute;
    protected boolean fullScreen;
    protected boolean landscape;
    /** Whether a tap on the card's background counts as a click. */
    protected boolean clickable;
    /** Whether the video has played to its end. */
    protected boolean isPlayComplete;
    /** These screens show reward videos. */
    protected boolean isRewardScene = true;
    protected boolean rewardVerified;
    protected boolean hasEndCard;
    protected boolean useDefaultFlow;
    protected boolean isReleased;
    /** The host's click listener. */
    protected ClickCallback clickCallback;
    protected UnifiedVivoRewardVideoAdListener rewardVideoAdListener;
    protected MediaListener mediaListener;
    protected DialogListener dialogListener;
    /** The top bar, under both names. */
    protected RewardVideoTopBar closeView;
    protected RewardVideoTopBar topBar;
    protected VideoView videoPlayer;
    protected CountDown lifecycleTracker;
    protected RelativeLayout contentContainer;
    protected View actionView;
    protected ProgressBar progressBar;
    /** The card or banner that a subclass laid out, once it has. */
    protected View bottomCard;
    protected View endCardView;
    protected View interactView;
    /** Views that a layout may lay over the video; none here. */
    protected View adInfoView;
    protected View maskView;
    protected View overlayView;
    protected AdCardView2 cardView;
    protected SuperBannerLayout superBannerLayout;
    private View preparedActionView;
    private MediaPlayer mediaPlayer;
    private boolean showReported;
    private boolean clickRewarded;
    private long showDuration;
    private long playedPosition;

    public BaseRewardVideoView(Context context) {
        this(context, null);
    }

    public BaseRewardVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRewardVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Binds the ad and its video and lays the screen out: {@code mode} 1 animates the card,
     * {@code rewardType} 0 rewards a completed video and 1 a click.
     */
    public void bindData(AdModel ad, BackUrlInfo backUrlInfo, String videoPath, int mode, int rewardType, boolean isMute) {
        adData = ad;
        this.backUrlInfo = backUrlInfo;
        this.mode = mode;
        this.rewardType = rewardType;
        this.isMute = isMute;
        clickable = ClickCheckUtil.isBgClickEnabled(ad);
        startTime = System.currentTimeMillis();
        setupViews();
        if (!TextUtils.isEmpty(videoPath)) {
            videoPlayer.setVideoPath(videoPath);
        }
        videoPlayer.start();
        lifecycleTracker.start();
    }

    public void bindAd(AdModel ad, BackUrlInfo backUrlInfo, String videoPath, int mode, int rewardType, boolean isMute) {
        bindData(ad, backUrlInfo, videoPath, mode, rewardType, isMute);
    }

    public void setAdData(AdModel ad, BackUrlInfo backUrlInfo, String videoPath, int mode, int rewardType, boolean isMute) {
        bindData(ad, backUrlInfo, videoPath, mode, rewardType, isMute);
    }

    public void setClickCallback(ClickCallback callback) {
        clickCallback = callback;
    }

    public void setDialogListener(DialogListener listener) {
        dialogListener = listener;
    }

    public void setMediaListener(MediaListener listener) {
        mediaListener = listener;
    }

    /** Hands the listener on through the event bus too, for the screens that the ad opens. */
    public void setRewardVideoAdListener(UnifiedVivoRewardVideoAdListener listener) {
        rewardVideoAdListener = listener;
        listenerKey = String.valueOf(System.identityHashCode(this));
        EventBusHelper.getInstance().register(listenerKey, listener);
    }

    /** Builds the screen anew and lets the subclass lay out its card for the screen's shape. */
    public void setupViews() {
        removeAllViews();
        initView();
        initBackground();
        landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int width = DensityUtils.getScreenWidth(getContext());
        int height = DensityUtils.getScreenHeight(getContext());
        if (landscape) {
            layoutLandscape();
            layoutSideBanner();
            layoutSuperBanner();
        } else if (height * 9 < width * 16) {
            layoutPortraitCompact();
            layoutLargeBanner();
            layoutBottomSuperBanner();
        } else {
            layoutPortrait();
            layoutBottomBanner();
            layoutBottomSuperBanner();
        }
        bottomCard = findViewById(cardView != null ? CARD_VIEW_ID : BANNER_VIEW_ID);
        displayState = 1;
        bindBannerParams();
        startAnimation();
        updateDescription();
    }

    /** The content area with the video, its progress along the area's foot, and the top bar over it. */
    public void initView() {
        contentContainer = new RelativeLayout(getContext());
        contentContainer.setId(ViewIdUtil.generateId());
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoPlayer = new VideoView(getContext());
        LayoutParams videoParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoParams.addRule(CENTER_IN_PARENT);
        contentContainer.addView(videoPlayer, videoParams);
        videoPlayer.setOnPreparedListener(player -> {
            mediaPlayer = player;
            applyMute();
        });
        videoPlayer.setOnCompletionListener(player -> onVideoComplete());
        videoPlayer.setOnErrorListener((player, what, extra) -> {
            if (mediaListener != null) {
                mediaListener.onVideoError(new VivoAdError(what, String.valueOf(extra)));
            }
            return true;
        });
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        LayoutParams progressParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), 2));
        progressParams.addRule(ALIGN_BOTTOM, contentContainer.getId());
        progressParams.addRule(ALIGN_LEFT, contentContainer.getId());
        progressParams.addRule(ALIGN_RIGHT, contentContainer.getId());
        addView(progressBar, progressParams);
        topBar = new RewardVideoTopBar(getContext());
        closeView = topBar;
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        topBar.setMuteUi(isMute);
        topBar.setOnCloseClickListener(v -> onCloseClick());
        topBar.setOnMuteClickListener(v -> toggleMute());
        lifecycleTracker = new CountDown();
    }

    public void initBackground() {
        setBackgroundColor(Color.BLACK);
    }

    /** Layout hooks, one for each shape of screen and kind of card; a subclass fills its own. */
    public void layoutPortrait() {
    }

    public void layoutPortraitCompact() {
    }

    public void layoutLandscape() {
    }

    public void layoutSideBanner() {
    }

    public void layoutBottomBanner() {
    }

    public void layoutLargeBanner() {
    }

    public void layoutSuperBanner() {
    }

    public void layoutBottomSuperBanner() {
    }

    /** Hands the ad to the banner for its reports, once laid out. */
    public void bindBannerParams() {
    }

    public void startAnimation() {
    }

    /** Lets go of what the card holds. */
    public void release() {
    }

    public void updateDescription() {
    }

    public void onResumeCard() {
    }

    public void onPauseCard() {
    }

    /** The ad's interaction tip under the video, laid out for the content area; none without a tip. */
    public void initActionView() {
        preparedActionView = null;
        if (adData == null || TextUtils.isEmpty(adData.getInteractTip())) {
            return;
        }
        TextView tip = new TextView(getContext());
        tip.setText(adData.getInteractTip());
        tip.setTextColor(Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        tip.setLayoutParams(params);
        preparedActionView = tip;
        interactView = tip;
    }

    public void prepareActionView() {
        initActionView();
    }

    public View getActionView() {
        return preparedActionView;
    }

    /** True the first time only: the show report is written once. */
    public boolean needReportShow() {
        boolean first = !showReported;
        showReported = true;
        return first;
    }

    public boolean needReport() {
        return needReportShow();
    }

    public void hideCardViews() {
        hideGuide();
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
    }

    /** The card is hidden, as when the end view shows. */
    public void onHidden() {
        displayState = 2;
    }

    public void setShowDuration(long duration) {
        showDuration = duration;
    }

    public void onPlayProgress(long position) {
        onProgressChanged(position);
    }

    /** Counts down to the end of the video; the reward is earned by time once the show duration is played. */
    public void onProgressChanged(long position) {
        playedPosition = Math.max(playedPosition, position);
        int duration = videoPlayer == null ? 0 : videoPlayer.getDuration();
        if (duration > 0) {
            topBar.setCountDown((int) Math.max(0, (duration - position) / 1000));
            progressBar.setProgress((int) (position * 100 / duration));
        }
    }

    public boolean isTimeRewarded() {
        return showDuration > 0 && playedPosition >= showDuration;
    }

    public boolean isClickRewarded() {
        return clickRewarded;
    }

    /** For a reward by click, the first click earns it. */
    public void handleRewardClick() {
        if (rewardVerified) {
            return;
        }
        rewardVerified = true;
        clickRewarded = true;
        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onRewardVerify();
        }
        AdReportHelper2.reportReward(adData, sourceAppend, 2, true);
    }

    /** The video played to its end: a reward for watching is earned once, and the end view shows. */
    public void onVideoComplete() {
        isPlayComplete = true;
        cancelCountDown();
        if (mediaListener != null) {
            mediaListener.onVideoCompletion();
        }
        if (rewardType == 0 && !rewardVerified) {
            rewardVerified = true;
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onRewardVerify();
            }
            AdReportHelper2.reportReward(adData, sourceAppend, 1, isTimeRewarded());
        }
        showEndView();
    }

    public void showEndView() {
        hideCardViews();
        onHidden();
        showEndCard();
    }

    /**
     * The ad's end card over the whole screen, with the close control over it; its button and
     * background act as the card's, and its close as the top bar's.
     */
    public void showEndCard() {
        EndCardView endCard = new EndCardView(getContext(), adData, 0);
        endCard.bindAd(adData, levelTitle);
        if (bottomCard instanceof AdCardView2) {
            ((AdCardView2) bottomCard).setEndCardClick(endCard);
        }
        endCard.setCloseClick(v -> onCloseClick());
        endCardView = endCard;
        addView(endCard, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hasEndCard = true;
        topBar.showClose();
        topBar.bringToFront();
    }

    /** Closes the ad: tells the host, reports, and finishes its Activity. */
    public void onCloseClick() {
        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onAdClose();
        }
        int position = videoPlayer == null ? 0 : videoPlayer.getCurrentPosition();
        AdReportHelper2.reportClose(adData, sourceAppend, adData == null ? 0 : adData.getAdStyle(), isPlayComplete ? 1 : 0, position, 1);
        EventBusHelper.getInstance().unregister(listenerKey);
        ActivityHelper.finishActivity(context);
    }

    /** Skips the rest of the video to its end view. */
    public void onSkipClick() {
        stopVideo();
        cancelCountDown();
        showEndView();
    }

    public void toggleMute() {
        isMute = !isMute;
        applyMute();
        topBar.setMuteUi(isMute);
    }

    private void applyMute() {
        if (mediaPlayer != null) {
            float volume = isMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void pause() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
        cancelCountDown();
        onPauseCard();
    }

    public void resume() {
        if (isReleased || videoPlayer == null) {
            return;
        }
        if (!isPlayComplete) {
            videoPlayer.start();
            lifecycleTracker.start();
        }
        onResumeCard();
    }

    public void destroy() {
        isReleased = true;
        stopVideo();
        cancelCountDown();
        release();
        EventBusHelper.getInstance().unregister(listenerKey);
    }

    public void stopVideo() {
        if (videoPlayer != null) {
            videoPlayer.stopPlayback();
            videoPlayer.setVisibility(GONE);
        }
    }

    public void cancelCountDown() {
        if (lifecycleTracker != null) {
            lifecycleTracker.stop();
        }
    }

    /** Ends the count-down as if the video had played for {@code duration} milliseconds. */
    public void finishCountDown(int duration) {
        cancelCountDown();
        onProgressChanged(duration);
        topBar.hideCountDown();
    }

    public void hideBottomView() {
        if (bottomCard != null) {
            bottomCard.setVisibility(GONE);
        }
    }

    public void hideGuide() {
        if (actionView != null) {
            actionView.setVisibility(GONE);
        }
    }

    public void reportViewClick(View view, AdClickInfo info, boolean auto, String extra, int area) {
        AdReportHelper2.reportAdEvent(adData, AdReportType.CLICK, sourceAppend,
                "view=" + ViewPropertyUtil.getComponentInfo(view) + " auto=" + auto + " area=" + area + " " + info + " " + extra);
    }

    public void reportClick(AdClickInfo info, boolean auto, String extra) {
        AdReportHelper2.reportAdEvent(adData, AdReportType.CLICK, sourceAppend, "auto=" + auto + " " + info + " " + extra);
    }

    /** The position and size of the screen's buttons: its interaction tip, where it has one. */
    public JSONArray getBtnCompntInfos() {
        JSONArray infos = new JSONArray();
        if (actionView != null) {
            infos.put(ViewPropertyUtil.getComponentInfo(actionView));
        }
        return infos;
    }

    /** Told of the clicks on the card: its button, and its area or background. */
    public interface ClickCallback {
        void onButtonClick(View view, AdClickInfo clickInfo, int code);

        void onAreaClick(View view, AdClickInfo clickInfo, int code);

        default void onBackgroundClick(View view, AdClickInfo clickInfo, int code) {
            onAreaClick(view, clickInfo, code);
        }
    }

    /** Reads the video's position every second while it plays. */
    protected class CountDown implements Runnable {
        public void start() {
            removeCallbacks(this);
            post(this);
        }

        public void stop() {
            removeCallbacks(this);
        }

        @Override
        public void run() {
            onPlayProgress(videoPlayer.getCurrentPosition());
            postDelayed(this, 1000);
        }
    }
}
