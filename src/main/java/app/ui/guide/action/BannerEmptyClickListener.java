/*
 * Click listener for a banner that stores no state; its native onClick receives only the clicked
 * View.
 */
package app.ui.guide.action;

import android.support.util.SeDJA;
import android.view.View;

public class BannerEmptyClickListener implements View.OnClickListener {
    static {
        SeDJA.classes2Init0(135);
    }

    public BannerEmptyClickListener(BannerView banner) {
    }
    @Override
    public native void onClick(View v);
}
