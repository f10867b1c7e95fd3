package com.vivo.mobilead.model;

import android.view.View;

import com.vivo.mobilead.nnative.NativeManager;

/**
 * Where and how an ad was clicked: the touch points the view recorded, whether the click was made
 * for the user, the click URL, the clicked area and whether the click jumps.
 */
public class AdClickInfo {
    private float rawX;
    private float rawY;
    private float x;
    private float y;
    private boolean auto;
    private String clickUrl;
    private int area;
    private int jump;
    private double offsetX;
    private double offsetY;

    public static AdClickInfo create(float rawX, float rawY, float x, float y, boolean auto, String clickUrl) {
        AdClickInfo info = new AdClickInfo();
        info.rawX = rawX;
        info.rawY = rawY;
        info.x = x;
        info.y = y;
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

    public int getArea() {
        return area;
    }

    public int getJump() {
        return jump;
    }
}
