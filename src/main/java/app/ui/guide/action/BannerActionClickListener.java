/*
 * Click listener holding one BannerView, set once in the constructor, which its native onClick can
 * use through the public field.
 */
package app.ui.guide.action;

import android.support.util.SeDJA;
import android.view.View;

public class BannerActionClickListener implements View.OnClickListener {
    public final BannerView banner;

    static {
        SeDJA.classes2Init0(610);
    }

    public BannerActionClickListener(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public native void onClick(View v);
}
