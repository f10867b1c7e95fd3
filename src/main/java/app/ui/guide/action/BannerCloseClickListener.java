/*
 * Click listener bound to one BannerView, fixed at construction and reachable by its native
 * onClick through the final field.
 */
package app.ui.guide.action;

import android.support.util.SeDJA;
import android.view.View;

public class BannerCloseClickListener implements View.OnClickListener {
    public final BannerView banner;

    static {
        SeDJA.classes2Init0(246);
    }

    public BannerCloseClickListener(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public native void onClick(View v);
}
