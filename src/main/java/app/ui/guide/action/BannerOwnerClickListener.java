/*
 * Click listener holding one BannerView, fixed at construction, which its native onClick can reach
 * through the public final field.
 */
package app.ui.guide.action;

import android.support.util.SeDJA;
import android.view.View;

public class BannerOwnerClickListener implements View.OnClickListener {
    public final BannerView banner;

    static {
        SeDJA.classes2Init0(87);
    }

    public BannerOwnerClickListener(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public native void onClick(View v);
}
