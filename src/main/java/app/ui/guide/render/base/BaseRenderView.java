package app.ui.guide.render.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.guide.model.AdInfo;
import app.ui.guide.model.AdState;
import app.ui.guide.render.RenderCallback;

/**
 * Parent of the guide views: holds the owner's RenderCallback and the view's AdState, and declares
 * the render hooks that each guide view fills in.
 */
public abstract class BaseRenderView extends FrameLayout {
    protected final RenderCallback callback;
    protected final AdState adState = new AdState();

    public BaseRenderView(Context context, RenderCallback callback) {
        super(context);
        this.callback = callback;
    }

    public abstract String o0oo0o0();

    public abstract void OOoO0o(Bitmap logo);

    public abstract boolean o0OO0();

    public abstract void O0oOO0();

    public abstract void oooO();

    public abstract void ooOoOO(View cover);

    public boolean OOOO() {
        return false;
    }

    public void O0oOOo0(AdInfo info) {
    }

    public void Oooo0o(AdInfo adInfo, String adStyle) {
    }

    public void onClick() {
    }
}
