package com.vivo.mobilead.unified.base;

/**
 * What the host asks for: the ad position, and for native-express ads the width in dp (0 for the
 * full width) and the video auto-play policy.
 */
public class AdParams {
    private final String positionId;
    private int nativeExpressWidth;
    private int videoPolicy;

    public AdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getNativeExpressWidth() {
        return nativeExpressWidth;
    }

    public void setNativeExpressWidth(int nativeExpressWidth) {
        this.nativeExpressWidth = nativeExpressWidth;
    }

    public int getVideoPolicy() {
        return videoPolicy;
    }

    public void setVideoPolicy(int videoPolicy) {
        this.videoPolicy = videoPolicy;
    }
}
