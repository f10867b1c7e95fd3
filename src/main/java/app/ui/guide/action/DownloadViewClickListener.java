/*
 * Click listener holding one AppDownloadView, fixed in the constructor, which its native onClick
 * reaches through the public final field.
 */
package app.ui.guide.action;

import android.support.util.SeDJA;
import android.view.View;

public class DownloadViewClickListener implements View.OnClickListener {
    public final AppDownloadView downloadView;

    static {
        SeDJA.classes2Init0(903);
    }

    public DownloadViewClickListener(AppDownloadView downloadView) {
        this.downloadView = downloadView;
    }

    @Override
    public native void onClick(View v);
}
