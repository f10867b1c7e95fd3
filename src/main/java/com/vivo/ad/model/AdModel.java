package com.vivo.ad.model;

import java.util.ArrayList;

/**
 * One ad as the views show it.
 */
public class AdModel {
    private final Status status = new Status();
    private ArrayList<FeedbackItem> feedbackItems;
    private int ecpm;
    private BiddingInfo biddingInfo;
    private AppInfo appInfo;
    private MaterialInfo materialInfo;
    private SlideCloseInfo slideCloseInfo;
    private int clickMode = CLICK_BG | CLICK_AREA;
    private String buttonText;
    private String interactTip;
    private int adStyle;
    private ExtraInfo extraInfo;
    private int downloadMode;
    private String buttonColor;
    private AdBody adBody;
    private String deepLink;
    private AdConfig adConfig;
    private boolean recommendApp;
    private int openType;
    private AdExtraInfo actionWidgetInfo;
    private AdExtraInfo closeWidgetInfo;
    private ExtraConfig extraConfig;
    private String requestId;
    private int showScene;
    private String sourceTag;

    /** Bits of {@link #getClickMode()}: a tap on the background, or on the card, counts as a click. */
    public static final int CLICK_BG = 1;
    public static final int CLICK_AREA = 2;

    /** Values of {@link #getOpenType()}: what a tap on the ad opens. */
    public static final int OPEN_WEB = 0;
    public static final int OPEN_APP = 1;
    public static final int OPEN_STORE = 2;
    public static final int OPEN_QUICK_APP = 3;

    public ArrayList<FeedbackItem> getFeedbackItems() {
        return feedbackItems;
    }

    public void setFeedbackItems(ArrayList<FeedbackItem> feedbackItems) {
        this.feedbackItems = feedbackItems;
    }

    public int getEcpm() {
        return ecpm;
    }

    public void setEcpm(int ecpm) {
        this.ecpm = ecpm;
    }

    public BiddingInfo getBiddingInfo() {
        return biddingInfo;
    }

    public void setBiddingInfo(BiddingInfo biddingInfo) {
        this.biddingInfo = biddingInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public MaterialInfo getMaterialInfo() {
        return materialInfo;
    }

    public void setMaterialInfo(MaterialInfo materialInfo) {
        this.materialInfo = materialInfo;
    }

    public SlideCloseInfo getSlideCloseInfo() {
        return slideCloseInfo;
    }

    public void setSlideCloseInfo(SlideCloseInfo slideCloseInfo) {
        this.slideCloseInfo = slideCloseInfo;
    }

    public int getClickMode() {
        return clickMode;
    }

    public void setClickMode(int clickMode) {
        this.clickMode = clickMode;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    /**
     * The line that invites a tap on the ad, where it has one.
     */
    public String getInteractTip() {
        return interactTip;
    }

    public void setInteractTip(String interactTip) {
        this.interactTip = interactTip;
    }

    /** The kind of ad, which decides its button's look (4 is the one the cards set apart). */
    public int getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    /** 2 once the app is installed, so that the button opens it. */
    public int getDownloadMode() {
        return downloadMode;
    }

    public void setDownloadMode(int downloadMode) {
        this.downloadMode = downloadMode;
    }

    /** The colour of the action button, as {@code #RRGGBB}; none, the card's default. */
    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public AdBody getAdBody() {
        return adBody;
    }

    public void setAdBody(AdBody adBody) {
        this.adBody = adBody;
    }

    /** The link that opens the installed app at the ad's page. */
    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    /** Whether the app of the ad is one that the store recommends. */
    public boolean isRecommendApp() {
        return recommendApp;
    }

    public void setRecommendApp(boolean recommendApp) {
        this.recommendApp = recommendApp;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    /** An app to download. */
    public boolean isAppAd() {
        return openType == OPEN_APP;
    }

    /** An app in the app store. */
    public boolean isStoreAd() {
        return openType == OPEN_STORE;
    }

    /** A quick app, which runs without being installed. */
    public boolean isQuickAppAd() {
        return openType == OPEN_QUICK_APP;
    }

    /** The tag that takes the place of a card's action, or null. */
    public AdExtraInfo getActionWidgetInfo() {
        return actionWidgetInfo;
    }

    public void setActionWidgetInfo(AdExtraInfo actionWidgetInfo) {
        this.actionWidgetInfo = actionWidgetInfo;
    }

    /** The ad's own close control on a card, or null. */
    public AdExtraInfo getCloseWidgetInfo() {
        return closeWidgetInfo;
    }

    public void setCloseWidgetInfo(AdExtraInfo closeWidgetInfo) {
        this.closeWidgetInfo = closeWidgetInfo;
    }

    public ExtraConfig getExtraConfig() {
        return extraConfig;
    }

    public void setExtraConfig(ExtraConfig extraConfig) {
        this.extraConfig = extraConfig;
    }

    /** The request that the ad was served for. */
    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /** The scene that the ad was last shown in, and the tag of its source, for the reports. */
    public void setShowScene(int showScene) {
        this.showScene = showScene;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void markClicked() {
        status.clicked = true;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * What the user has done with the ad so far.
     */
    public static class Status {
        private boolean feedbackSubmitted;
        private boolean clicked;

        public boolean isFeedbackSubmitted() {
            return feedbackSubmitted;
        }

        public void setFeedbackSubmitted(boolean feedbackSubmitted) {
            this.feedbackSubmitted = feedbackSubmitted;
        }

        public boolean isClicked() {
            return clicked;
        }
    }

    /**
     * What a bid won: the token to load the ad with.
     */
    public static class BiddingInfo {
        private final String token;

        public BiddingInfo(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }

    /**
     * Whether the end card offers a slide-close control, where a slide may start and how far it goes.
     */
    public static class SlideCloseInfo {
        private final boolean enabled;
        private final int slideArea;
        private final SlideConfig slideConfig;

        public SlideCloseInfo(boolean enabled, int slideArea, SlideConfig slideConfig) {
            this.enabled = enabled;
            this.slideArea = slideArea;
            this.slideConfig = slideConfig;
        }

        public boolean isEnabled() {
            return enabled;
        }

        /**
         * The lower part of the view, in percent of its height, where a slide may start; 0 or
         * less, the whole view.
         */
        public int getSlideArea() {
            return slideArea;
        }

        public SlideConfig getSlideConfig() {
            return slideConfig;
        }
    }
}
