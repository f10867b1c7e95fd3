package com.vivo.mobilead.model;

/**
 * Where and how an ad was clicked: the touch points the view recorded, whether the click was made
 * for the user, and the click URL.
 */
public class AdClickInfo {
    private final float rawX;
    private final float rawY;
    private final float x;
    private final float y;
    private final boolean auto;
    private final String clickUrl;

    private AdClickInfo(float rawX, float rawY, float x, float y, boolean auto, String clickUrl) {
        this.rawX = rawX;
        this.rawY = rawY;
        this.x = x;
        this.y = y;
        this.auto = auto;
        this.clickUrl = clickUrl;
    }

    public static AdClickInfo create(float rawX, float rawY, float x, float y, boolean auto, String clickUrl) {
        return new AdClickInfo(rawX, rawY, x, y, auto, clickUrl);
    }

    public float getRawX() {
        return rawX;
    }

    public float getRawY() {
        return rawY;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public boolean isAuto() {
        return auto;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
