package com.vivo.ad.model;

/**
 * The body of an ad's creative; its kind is a subclass.
 */
public class AdBody {
}
