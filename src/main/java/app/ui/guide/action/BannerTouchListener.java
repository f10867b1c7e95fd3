/*
 * Touch listener that stores no state; by Android's contract its native onTouch returns true when
 * it consumes the MotionEvent.
 */
package app.ui.guide.action;

import android.support.util.SeDJA;
import android.view.MotionEvent;
import android.view.View;

public class BannerTouchListener implements View.OnTouchListener {
    static {
        SeDJA.classes2Init0(1004);
    }

    public BannerTouchListener(BannerView banner) {
    }

    @Override
    public native boolean onTouch(View v, MotionEvent event);
}
