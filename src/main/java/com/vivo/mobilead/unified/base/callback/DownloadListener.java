package com.vivo.mobilead.unified.base.callback;

import android.view.View;

import com.vivo.mobilead.model.AdClickInfo;

/**
 * Told when a view of the ad is clicked, with where it was clicked.
 */
public interface DownloadListener {
    void onClick(View view, AdClickInfo clickInfo);
}
