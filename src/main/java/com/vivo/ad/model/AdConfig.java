package com.vivo.ad.model;

/**
 * How the ad's creative is set up; its kind is a subclass.
 */
public class AdConfig {
}
