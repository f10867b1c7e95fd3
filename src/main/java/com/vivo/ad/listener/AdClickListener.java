package com.vivo.ad.listener;

import android.view.View;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdClickInfo;

/**
 * Told of a click on an ad card: on its action button, or on another area of it; {@code type}
 * tells which part the card counts it as.
 */
public interface AdClickListener {
    void onButtonClick(View view, AdModel ad, AdClickInfo clickInfo, int type);

    void onAreaClick(View view, AdModel ad, AdClickInfo clickInfo, int type);
}
