package com.vivo.mobilead.model;

/**
 * Where the user goes back to after the ad opened another app, handed on with the ad's clicks.
 */
public class BackUrlInfo {
}
