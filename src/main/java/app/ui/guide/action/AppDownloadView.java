/*
 * A view built on BaseRenderView whose display and state logic lives in native methods, while Java
 * keeps the widgets, bitmap, image info, progress and state fields they use. DownloadCallback,
 * ImageLoadCallback and the click, layout and runnable classes in this package each hold an
 * AppDownloadView for their native handlers. The static accessors at the bottom let outside code
 * read the inherited callback and adState, read the private root and icon views, set the bitmap
 * and run the private native text formatter.
 */
package app.ui.guide.action;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.SeDJA;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.media.ImageInfo;

public class AppDownloadView extends app.ui.guide.render.base.BaseRenderView {
    /**
     * Always null, being final and assigned null.
     */
    private static final String placeholderText = null;
    private ImageInfo imageInfo;
    /**
     * progress and downloadState start at zero. They are private, so only this class's methods,
     * native ones included, change them.
     */
    private int progress;
    private TextView sizeView;
    private View rootView;
    private ImageView iconView;
    private Bitmap bitmap;
    private TextView statusView;
    private int downloadState;
    private LinearLayout actionLayout;
    private TextView titleView;

    static {
        SeDJA.classes2Init0(295);
    }

    public AppDownloadView(@NonNull Context c, @NonNull app.ui.guide.render.RenderCallback ownerContext) {
        super(c, ownerContext);
    }

    private native void O0o0O0oo();

    @Override
    public native String o0oo0o0();

    @Override
    public native void OOoO0o(Bitmap logo);

    @Override
    public native boolean o0OO0();

    @Override
    public native void O0oOO0();

    @Override
    public native void oooO();

    @Override
    public native void ooOoOO(View cover);

    @Override
    public native void Oooo0o(app.ui.guide.model.AdInfo adInfo, String adStyle);

    private native void OOooO0O(ImageInfo adInfo, Bitmap logo);

    private native String Oo0oO0(String text);

    private native void oooO0o0(TextView view);

    // Accessors that expose private state to code outside this class.
    public static app.ui.guide.render.RenderCallback getCallback(AppDownloadView appDownloadView) {
        // The four callback accessors all return the same inherited callback reference and can be
        // used interchangeably.
        return appDownloadView.callback;
    }

    /**
     * Lets outside code run the private native Oo0oO0 on text and returns its result unchanged.
     */
    public static String formatText(AppDownloadView appDownloadView, String text) {
        return appDownloadView.Oo0oO0(text);
    }

    /**
     * Stores logo as the bitmap and returns the same argument, so a caller can assign and use it
     * in one expression. Passing null clears the field.
     */
    public static Bitmap setBitmap(AppDownloadView appDownloadView, Bitmap logo) {
        appDownloadView.bitmap = logo;
        return logo;
    }

    public static app.ui.guide.render.RenderCallback callbackOf(AppDownloadView appDownloadView) {
        return appDownloadView.callback;
    }

    public static app.ui.guide.render.RenderCallback readCallback(AppDownloadView appDownloadView) {
        return appDownloadView.callback;
    }

    public static app.ui.guide.model.AdState getAdState(AppDownloadView appDownloadView) {
        return appDownloadView.adState;
    }

    /**
     * rootView and iconView stay null until this class assigns them, so callers must check for
     * null before using them.
     */
    public static View rootViewOf(AppDownloadView appDownloadView) {
        return appDownloadView.rootView;
    }

    public static app.ui.guide.render.RenderCallback fetchCallback(AppDownloadView appDownloadView) {
        return appDownloadView.callback;
    }

    public static app.ui.guide.model.AdState adStateOf(AppDownloadView appDownloadView) {
        return appDownloadView.adState;
    }

    public static ImageView iconViewOf(AppDownloadView appDownloadView) {
        return appDownloadView.iconView;
    }
}
