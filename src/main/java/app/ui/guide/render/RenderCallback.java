/*
 * Lets a guide view report which ClickArea was tapped, along with the view.
 */
package app.ui.guide.render;

import android.view.View;

import app.ui.guide.render.listener.event.ClickArea;

public interface RenderCallback {
    void onViewClick(ClickArea area, View view);
}
