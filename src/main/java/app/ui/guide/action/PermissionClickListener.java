/*
 * Click listener bound to one PermissionGuideView, set once in the constructor and reachable by
 * its native onClick through the public field.
 */
package app.ui.guide.action;

import android.support.util.SeDJA;
import android.view.View;

public class PermissionClickListener implements View.OnClickListener {
    public final PermissionGuideView guideView;

    static {
        SeDJA.classes2Init0(653);
    }

    public PermissionClickListener(PermissionGuideView guideView) {
        this.guideView = guideView;
    }

    @Override
    public native void onClick(View v);
}
