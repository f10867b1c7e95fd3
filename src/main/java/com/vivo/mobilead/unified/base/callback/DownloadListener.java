package com.vivo.mobilead.unified.base.callback;

import android.view.View;

import com.vivo.mobilead.model.AdClickInfo;

/**
 * Told when a view of the ad is clicked, with where it was clicked. The views call it as
 * {@code onClick} or as {@code onAdClick}: a listener overrides either one, and a click reaches it
 * whichever the view calls.
 */
public interface DownloadListener {
    default void onClick(View view, AdClickInfo clickInfo) {
        onAdClick(view, clickInfo);
    }

    default void onAdClick(View view, AdClickInfo clickInfo) {
        onClick(view, clickInfo);
    }

    /**
     * A slide that counts as a click, such as on the end card's slide-close control.
     */
    default void onSlideClick(View view, AdClickInfo clickInfo) {
        onAdClick(view, clickInfo);
    }
}
