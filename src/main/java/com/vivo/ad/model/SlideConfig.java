package com.vivo.ad.model;

/**
 * How far a slide has to go before it counts.
 */
public class SlideConfig {
    private final float distanceThreshold;

    public SlideConfig(float distanceThreshold) {
        this.distanceThreshold = distanceThreshold;
    }

    /**
     * The distance in dp.
     */
    public float getDistanceThreshold() {
        return distanceThreshold;
    }
}
