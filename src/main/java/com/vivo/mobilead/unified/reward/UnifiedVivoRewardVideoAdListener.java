package com.vivo.mobilead.unified.reward;

/**
 * What a host hears of its reward video ad: a click, the reward earned, and the ad closed.
 */
public interface UnifiedVivoRewardVideoAdListener {
    void onAdClick();

    void onRewardVerify();

    void onAdClose();
}
