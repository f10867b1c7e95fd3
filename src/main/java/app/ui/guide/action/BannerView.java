/*
 * A view built on BaseRenderView that keeps almost all of its behaviour in native methods. The
 * Java side only declares the widgets, image info, page data and flag those methods work on. Each
 * native override replaces a BaseRenderView hook. The click, touch and layout listener classes in
 * this package hold a BannerView in a field their own native handlers can reach. Static accessors
 * hand the inherited adState to code outside the class.
 */
package app.ui.guide.action;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.SeDJA;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.media.ImageInfo;

public class BannerView extends app.ui.guide.render.base.BaseRenderView {
    /**
     * Always null, because it is final and assigned null, so every read gets null.
     */
    private static final String defaultText = null;
    private ImageInfo imageInfo;
    private ViewGroup container;
    private boolean initialized;
    private String pageTitle;
    private app.ui.guide.model.AdInfo pageInfo;
    private ImageView iconView;
    private ImageView imageView;
    private ImageView closeView;
    private ImageView logoView;
    private RelativeLayout rootLayout;
    private ImageView arrowView;

    static {
        // Runs once, when the JVM initializes the class, so it comes before any constructor or
        // native call on BannerView.
        SeDJA.classes2Init0(592);
    }

    public BannerView(@NonNull Context c, app.ui.guide.render.RenderCallback ownerContext) {
        super(c, ownerContext);
        // Starts the view as not initialized. The field is private, so only this class's own
        // methods, native ones included, can change it later.
        this.initialized = false;
    }

    private native int O0o0O0oo();

    @Override
    public native String o0oo0o0();

    @Override
    public native void OOoO0o(Bitmap logo);

    @Override
    public native boolean OOOO();

    @Override
    public native void O0oOO0();

    @Override
    public native void oooO();

    @Override
    public native void ooOoOO(View cover);

    @Override
    public native boolean o0OO0();

    private native void oooO0o0(float scale);

    private native void Oo0oO0();

    private native int OOooO0O();

    public native Pair<Integer, Integer> OOO0ooo(String title);

    public native Pair<Integer, Integer> o0o0OOO(String subtitle);

    @Override
    public native void onClick();

    // Accessors that expose the ad state to code outside this class.
    public static app.ui.guide.model.AdState getAdState(BannerView bannerView) {
        // All eight accessors return the same inherited adState reference unchanged, so any of
        // them can be used. A null bannerView argument throws NullPointerException.
        return bannerView.adState;
    }

    public static app.ui.guide.model.AdState adStateOf(BannerView bannerView) {
        return bannerView.adState;
    }

    public static app.ui.guide.model.AdState readAdState(BannerView bannerView) {
        return bannerView.adState;
    }

    public static app.ui.guide.model.AdState fetchAdState(BannerView bannerView) {
        return bannerView.adState;
    }

    public static app.ui.guide.model.AdState obtainAdState(BannerView bannerView) {
        return bannerView.adState;
    }

    public static app.ui.guide.model.AdState peekAdState(BannerView bannerView) {
        return bannerView.adState;
    }

    public static app.ui.guide.model.AdState queryAdState(BannerView bannerView) {
        return bannerView.adState;
    }

    public static app.ui.guide.model.AdState currentAdState(BannerView bannerView) {
        return bannerView.adState;
    }
}
