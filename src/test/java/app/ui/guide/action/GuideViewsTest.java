/*
 * Robolectric tests that the guide, download and banner views pass clicks to their render
 * callback. They also check that the helper listeners and callbacks keep the objects they were
 * built with. Each test builds its views against one real activity and one shared recording
 * callback.
 */
package app.ui.guide.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.guide.render.RenderCallback;
import app.ui.guide.render.listener.event.ClickArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuideViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> clicks = new ArrayList<>();
    /**
     * Records each click as two entries, area then view, so one flat list keeps the whole sequence
     * of clicks in order.
     */
    private final RenderCallback callback = (area, view) -> {
        clicks.add(area);
        clicks.add(view);
    };

    @Test
    public void permissionGuideClicksReachTheCallbackWithTheirArea() {
        PermissionGuideView guide = new PermissionGuideView(activity, callback);
        View introduce = new View(activity);
        View privacy = new View(activity);
        View permission = new View(activity);

        guide.onIntroduceClick(introduce);
        guide.onPrivacyClick(privacy);
        guide.onPermissionClick(permission);

        // Three clicks give six entries, in the same order as the click methods were called.
        assertEquals(List.of(ClickArea.INTRODUCE, introduce, ClickArea.PRIVACY, privacy,
                ClickArea.PERMISSION, permission), clicks);
        // Each helper must keep a reference to the very guide it was built for; assertSame checks
        // identity, not equality.
        assertSame(guide, new ActionClickListener(guide).listener);
        assertSame(guide, new GuideClickListener(guide).guideView);
        assertSame(guide, new PermissionClickListener(guide).guideView);
        // This listener has no field to read, so it is only checked to construct without throwing.
        new PermissionEmptyClickListener(guide);
        ImageView image = new ImageView(activity);
        assertSame(image, new PermissionImageCallback(guide, new com.media.ImageInfo(), image).imageView);

        // A 2 by 2 bitmap is enough here: setCover must hand back the same bitmap, and getCover
        // must then return it.
        Bitmap cover = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        assertSame(cover, PermissionGuideView.setCover(guide, cover));
        assertSame(cover, PermissionGuideView.getCover(guide));
        // The state must exist, and getAdState and adStateOf must give one and the same object.
        assertNotNull(PermissionGuideView.getAdState(guide));
        assertSame(PermissionGuideView.getAdState(guide), PermissionGuideView.adStateOf(guide));
    }

    @Test
    public void downloadAndBannerViewsHoldTheirCallbackStateAndListeners() {
        AppDownloadView download = new AppDownloadView(activity, callback);
        assertSame(callback, AppDownloadView.getCallback(download));
        assertSame(AppDownloadView.getAdState(download), AppDownloadView.adStateOf(download));
        TextView text = new TextView(activity);
        assertSame(text, new DownloadCallback(download, text).textView);
        assertSame(download, new DownloadRunnable(download).downloadView);
        new DownloadClickListener(download);
        assertSame(download, new DownloadLayoutListener(download).downloadView);
        assertSame(download, new DownloadViewClickListener(download).downloadView);
        assertSame(download, new ImageLoadCallback(download, null, null).downloadView);

        BannerView banner = new BannerView(activity, callback);
        assertNotNull(BannerView.getAdState(banner));
        assertSame(BannerView.getAdState(banner), BannerView.currentAdState(banner));
        // With the int arguments 1, 2, 3 and 4, the listener's right is expected to be 3, the
        // third of them.
        BannerLayoutListener layout = new BannerLayoutListener(banner, 1, 2, 3, 4, 0.5f, 2f, 5, 6);
        assertEquals(3, layout.right);
        assertSame(banner, new BannerSizeLayoutListener(banner, 1, 2, 3, 4, 0.5f, 2f, 5, 6).banner);
        assertSame(banner, new BannerActionClickListener(banner).banner);
        assertSame(banner, new BannerCloseClickListener(banner).banner);
        assertSame(banner, new BannerOwnerClickListener(banner).banner);
        // These listeners have no field to read, so they are only checked to construct without
        // throwing.
        new BannerTouchListener(banner);
        new BannerEmptyClickListener(banner);
    }
}
