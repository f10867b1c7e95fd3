package com.vivo.ad.model;

/**
 * What an ad carries beyond its app and material; its kind is a subclass.
 */
public class ExtraInfo {
}
