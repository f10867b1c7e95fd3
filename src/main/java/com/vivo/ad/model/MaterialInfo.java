package com.vivo.ad.model;

/**
 * How the ad's material is laid out.
 */
public class MaterialInfo {
    private int closeLayoutType;

    /**
     * 1 puts the close control on the left, anything else on the right.
     */
    public int getCloseLayoutType() {
        return closeLayoutType;
    }

    public void setCloseLayoutType(int closeLayoutType) {
        this.closeLayoutType = closeLayoutType;
    }
}
