package com.vivo.mobilead.nnative.viewcallback;

/**
 * A card that a reward video shows with its ad.
 */
public interface S1View {
}
