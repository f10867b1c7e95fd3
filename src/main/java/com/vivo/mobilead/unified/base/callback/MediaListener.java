package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Told how the ad's video plays: that it completed, or the error that stopped it.
 */
public interface MediaListener {
    void onVideoCompletion();

    void onVideoError(VivoAdError error);
}
