package com.vivo.mobilead.model;

import android.view.View;

import com.vivo.mobilead.nnative.NativeManager;

/**
 * Where and how an ad was clicked: the touch points the view recorded, whether the click was made
 * for the user, the click URL, the clicked area and whether the click jumps.
 */
public class AdClickInfo {
    private boolean auto;
    private String clickUrl;
    private int area;
    private int jump;
    private double offsetX;
    private double offsetY;
    private boolean buttonClick;
    private final StringBuilder extra = new StringBuilder();
    private int adType;
    private BackUrlInfo backUrlInfo;
    private int triggerType;
    private int clickSource;
    private int scene;
    /** The touch's down and up points, whether create or the setters gave them. */
    private float downX;
    private float downY;
    private float upX;
    private float upY;
    private int deepLinkStatus;
    /** How long after the ad was shown it was clicked, in milliseconds; the views fill in either name, and the report prints it. */
    public long clickCostTime;
    public long clickDuration;

    public static AdClickInfo create(float downX, float downY, float upX, float upY, boolean auto, String clickUrl) {
        AdClickInfo info = new AdClickInfo();
        info.downX = downX;
        info.downY = downY;
        info.upX = upX;
        info.upY = upY;
        info.auto = auto;
        info.clickUrl = clickUrl;
        return info;
    }

    public AdClickInfo setArea(int area) {
        this.area = area;
        return this;
    }

    public AdClickInfo setJump(int jump) {
        this.jump = jump;
        return this;
    }

    /** The clicked area of the view, and whether a click on it jumps. */
    public AdClickInfo setView(View view) {
        return setArea(NativeManager.getInstance().getArea(view)).setJump(NativeManager.getInstance().handlerJump(view));
    }

    public AdClickInfo setHandlerJump(int jump) {
        return setJump(jump);
    }

    public AdClickInfo setOffsetX(double offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public AdClickInfo setOffsetY(double offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public float getRawX() {
        return downX;
    }

    public float getRawY() {
        return downY;
    }

    public float getX() {
        return upX;
    }

    public float getY() {
        return upY;
    }

    public boolean isAuto() {
        return auto;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public int getArea() {
        return area;
    }

    public int getJump() {
        return jump;
    }

    public AdClickInfo setClickX(double clickX) {
        return setOffsetX(clickX);
    }

    public AdClickInfo setClickY(double clickY) {
        return setOffsetY(clickY);
    }

    public AdClickInfo setClickArea(int area) {
        return setArea(area);
    }

    /** Whether the click was on the ad's button rather than elsewhere on it. */
    public AdClickInfo setButtonClick(boolean buttonClick) {
        this.buttonClick = buttonClick;
        return this;
    }

    /** Adds a part to the extra that the click report carries. */
    public AdClickInfo putExtra(String part) {
        extra.append(extra.length() > 0 ? "," : "").append(part);
        return this;
    }

    public AdClickInfo setAdType(int adType) {
        this.adType = adType;
        return this;
    }

    public AdClickInfo setBackUrlInfo(BackUrlInfo backUrlInfo) {
        this.backUrlInfo = backUrlInfo;
        return this;
    }

    public AdClickInfo setTriggerType(int triggerType) {
        this.triggerType = triggerType;
        return this;
    }

    public AdClickInfo setClickSource(int clickSource) {
        this.clickSource = clickSource;
        return this;
    }

    public AdClickInfo setScene(int scene) {
        this.scene = scene;
        return this;
    }

    public AdClickInfo setDownX(float downX) {
        this.downX = downX;
        return this;
    }

    public AdClickInfo setDownY(float downY) {
        this.downY = downY;
        return this;
    }

    public AdClickInfo setUpX(float upX) {
        this.upX = upX;
        return this;
    }

    public AdClickInfo setUpY(float upY) {
        this.upY = upY;
        return this;
    }

    public AdClickInfo setDeepLinkStatus(int deepLinkStatus) {
        this.deepLinkStatus = deepLinkStatus;
        return this;
    }

    /** The click as its report writes it. */
    @Override
    public String toString() {
        return "button=" + buttonClick + " area=" + area + " trigger=" + triggerType + " source=" + clickSource
                + " scene=" + scene + " adType=" + adType + " down=" + downX + "," + downY + " up=" + upX + "," + upY
                + " deepLink=" + deepLinkStatus + " backUrl=" + (backUrlInfo != null) + " cost=" + Math.max(clickCostTime, clickDuration)
                + " extra=" + extra;
    }
}
