/*
 * A view built on BaseRenderView that keeps a cover bitmap, image info, an ImageView, nine
 * TextViews and a button LinearLayout for its native methods. Three pairs of Java methods turn
 * clicks on the introduce, privacy and permission areas into callback.onViewClick calls tagged
 * with the matching ClickArea. PermissionClickListener, GuideClickListener and
 * PermissionImageCallback each hold the view for their native handlers. Static accessors expose
 * the inherited adState and read or write the private cover bitmap.
 */
package app.ui.guide.action;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.SeDJA;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.media.ImageInfo;

public class PermissionGuideView extends app.ui.guide.render.base.BaseRenderView implements ActionGuideView {
    /**
     * pageIndex and visibleCount are public and start at zero, so any holder of the view can
     * change them.
     */
    public int pageIndex;
    public int visibleCount;
    private Bitmap cover;
    private ImageInfo imageInfo;
    private ViewGroup contentContainer;
    private ImageView coverView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView hintView;
    private TextView introduceView;
    private TextView descriptionView;
    private LinearLayout buttonLayout;
    private TextView privacyView;
    private TextView permissionView;
    private TextView footerView;
    private TextView detailView;
    /**
     * Instance field: each new view decodes this label once, after the BaseRenderView constructor
     * returns and before this class's constructor body runs.
     */
    private final String labelText = app.core.util.text.codec.StringDecoder.decode(new byte[]{15, 102, 30, 80, 49, 69, 44, 90,
            63, 125, 28, 114, 28, 121, 11, 93, 52, 81, 38}, 66);

    static {
        // Runs once at class initialization, before the first PermissionGuideView is constructed
        // or any of its native methods is called.
        SeDJA.classes2Init0(687);
    }

    public PermissionGuideView(Context context, app.ui.guide.render.RenderCallback callback) {
        super(context, callback);
    }

    private native void O0O0ooo();

    @Override
    public native String o0oo0o0();

    @Override
    public native void OOoO0o(Bitmap image);

    @Override
    public native boolean o0OO0();

    @Override
    public native void O0oOO0();

    @Override
    public native void oooO();

    @Override
    public native void O0oOOo0(app.ui.guide.model.AdInfo info);

    @Override
    public native void Oooo0o(app.ui.guide.model.AdInfo adInfo, String adStyle);

    private native void OOOOoooo(ImageInfo info, Bitmap image);

    private native void OOooO0O();

    private native void Oo0oO0();

    private native void ooOOoooo();

    /**
     * Each report method passes the clicked view and one fixed ClickArea to the inherited
     * callback; a null callback throws NullPointerException here.
     */
    private void reportIntroduce(View view) {
        callback.onViewClick(app.ui.guide.render.listener.event.ClickArea.INTRODUCE, view);
    }

    private void reportPrivacy(View view) {
        callback.onViewClick(app.ui.guide.render.listener.event.ClickArea.PRIVACY, view);
    }

    private void reportPermission(View view) {
        callback.onViewClick(app.ui.guide.render.listener.event.ClickArea.PERMISSION, view);
    }

    /**
     * The caller only picks the method and the ClickArea tag follows. For example,
     * onPrivacyClick(v) ends as callback.onViewClick(ClickArea.PRIVACY, v).
     */
    public void onIntroduceClick(View view) {
        reportIntroduce(view);
    }

    public void onPrivacyClick(View view) {
        reportPrivacy(view);
    }

    public void onPermissionClick(View view) {
        reportPermission(view);
    }

    @Override
    public native void ooOoOO(View cover);

    public native void oooO0o0(LinearLayout buttons);

    // Accessors that expose private state to code outside this class.
    public static app.ui.guide.model.AdState getAdState(PermissionGuideView guideView) {
        // getAdState and adStateOf return the same inherited adState reference.
        return guideView.adState;
    }

    /**
     * Stores the bitmap as cover and returns it, so a caller can assign and use it in one
     * expression; getCover reads the same field back.
     */
    public static Bitmap setCover(PermissionGuideView guideView, Bitmap bitmap) {
        guideView.cover = bitmap;
        return bitmap;
    }

    public static Bitmap getCover(PermissionGuideView guideView) {
        return guideView.cover;
    }

    public static app.ui.guide.model.AdState adStateOf(PermissionGuideView guideView) {
        return guideView.adState;
    }
}
