/*
 * Global-layout listener holding one AppDownloadView. Android may call its native onGlobalLayout
 * on every layout pass while it stays registered on a ViewTreeObserver.
 */
package app.ui.guide.action;

import android.support.util.SeDJA;
import android.view.ViewTreeObserver;

public class DownloadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AppDownloadView downloadView;

    static {
        SeDJA.classes2Init0(48);
    }

    public DownloadLayoutListener(AppDownloadView downloadView) {
        this.downloadView = downloadView;
    }

    @Override
    public native void onGlobalLayout();
}
