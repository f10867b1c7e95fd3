package com.vivo.mobilead.nnative.viewcallback;

import com.vivo.ad.model.AdModel;

/**
 * A banner-sized card that binds an ad and has a default size.
 */
public interface S8View {
    void bindData(AdModel ad, int i);

    int getDefaultWidth();

    int getDefaultHeight();
}
