/*
 * Final click listener bound to one ActionGuideView, kept in the field named listener. Its final
 * native onClick cannot be overridden.
 */
package app.ui.guide.action;

import android.support.util.SeDJA;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final ActionGuideView listener;

    static {
        SeDJA.classes2Init0(430);
    }

    public ActionClickListener(ActionGuideView l) {
        this.listener = l;
    }

    @Override
    public final native void onClick(View v);
}
