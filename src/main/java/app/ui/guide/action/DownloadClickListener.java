/*
 * Click listener for the download view that stores no state; its native onClick gets only the
 * clicked View.
 */
package app.ui.guide.action;

import android.support.util.SeDJA;
import android.view.View;

public class DownloadClickListener implements View.OnClickListener {
    static {
        SeDJA.classes2Init0(637);
    }

    public DownloadClickListener(AppDownloadView downloadView) {
    }
    @Override
    public native void onClick(View v);
}
