/*
 * Runnable holding one AppDownloadView for its native run; it executes on whatever thread the
 * caller posts or starts it on.
 */
package app.ui.guide.action;

import android.support.util.SeDJA;

public class DownloadRunnable implements Runnable {
    public final AppDownloadView downloadView;

    static {
        SeDJA.classes2Init0(77);
    }

    public DownloadRunnable(AppDownloadView downloadView) {
        this.downloadView = downloadView;
    }

    @Override
    public native void run();
}
