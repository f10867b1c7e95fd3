/*
 * Final click listener holding one PermissionGuideView, fixed at construction. Its final native
 * onClick cannot be overridden.
 */
package app.ui.guide.action;

import android.support.util.SeDJA;
import android.view.View;

public final class GuideClickListener implements View.OnClickListener {
    public final PermissionGuideView guideView;

    static {
        SeDJA.classes2Init0(58);
    }

    public GuideClickListener(PermissionGuideView guideView) {
        this.guideView = guideView;
    }

    @Override
    public final native void onClick(View v);
}
