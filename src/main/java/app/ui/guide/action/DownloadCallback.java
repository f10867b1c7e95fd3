/*
 * Download-event listener bound to one AppDownloadView and one TextView, both fixed at
 * construction. Its native handlers receive progress values, completion, failure with a reason
 * code and path, and the installed event, and can reach the TextView through the public field.
 */
package app.ui.guide.action;

import android.support.util.SeDJA;
import android.widget.TextView;

public class DownloadCallback implements app.ui.guide.render.listener.DownloadListener {
    public final AppDownloadView downloadView;
    public final TextView textView;

    static {
        SeDJA.classes2Init0(366);
    }

    public DownloadCallback(AppDownloadView downloadView, TextView textView) {
        this.downloadView = downloadView;
        this.textView = textView;
    }

    @Override
    public native void downloadActive(int progress);

    @Override
    public native void downloadFinished();

    @Override
    public native void downloadFailed(int reason, String path);

    @Override
    public native void appInstalled();
}
