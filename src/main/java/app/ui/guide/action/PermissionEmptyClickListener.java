/*
 * Click listener for the permission view that holds no state; its native onClick receives only the
 * clicked View.
 */
package app.ui.guide.action;

import android.support.util.SeDJA;
import android.view.View;

public class PermissionEmptyClickListener implements View.OnClickListener {
    static {
        SeDJA.classes2Init0(1042);
    }

    public PermissionEmptyClickListener(PermissionGuideView guideView) {
    }
    @Override
    public native void onClick(View v);
}
