/*
 * Callbacks a native-express ad sends its host; each but the failure call passes the express view
 * it concerns.
 */
package com.vivo.mobilead.unified.nativead;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * The host's listener of a native-express ad.
 */
public interface UnifiedVivoNativeExpressAdListener {
    void onAdReady(View expressView);

    void onAdFailed(VivoAdError error);

    void onAdShow(View expressView);

    void onAdClick(View expressView);

    void onAdClose(View expressView);
}
