package com.vivo.mobilead.model.click;

/**
 * The click URLs that a click info carries.
 */
public class AdClickUrlInfo {
    /** No click URL of its own: the ad's link is used. */
    public static final String DEFAULT = null;
    /** The click URL of a click on the end card's background. */
    public static final String CLICK_SCENE = DEFAULT;
    public static String clickUrl = DEFAULT;
}
