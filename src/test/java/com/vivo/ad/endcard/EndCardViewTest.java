/*
 * Tests EndCardView, built from an AdModel with app info, material info and button text, plus a
 * type argument that decides which banner appears. The shown helper sets the view as activity
 * content and binds the same ad; TestViews.find then locates the nested InstallCardView,
 * AppInfoView, EndingBannerView or RewardBannerView by class. The tests cover button, background
 * and close clicks, the side of the close control set by the material's close layout type,
 * ending-banner visibility by app info and orientation, and the reward text animation across
 * onPause and onResume.
 */
package com.vivo.ad.endcard;

import static com.vivo.mobilead.unified.base.card.TestViews.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;
import com.vivo.ad.model.MaterialInfo;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.unified.base.card.RewardBannerView;
import com.vivo.mobilead.unified.base.view.EndingBannerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EndCardViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> clicks = new ArrayList<>();
    /**
     * Stores each view and its AdClickInfo as consecutive entries, so the button's pair sits at
     * 0-1 and the background's view at 2.
     */
    private final DownloadListener recorder = new DownloadListener() {
        @Override
        public void onClick(View view, AdClickInfo clickInfo) {
            clicks.add(view);
            clicks.add(clickInfo);
        }
    };

    /**
     * closeLayoutType is the only value that varies between the ads built here; the close-control
     * test shows that 1 puts the close view on the left and 0 on the right.
     */
    private static AdModel ad(int closeLayoutType) {
        AppInfo app = new AppInfo();
        app.setAppName("Chess");
        app.setDesc("Play chess");
        app.setScore(4.5f);
        app.setDownloadCount("12k");
        app.setSize(20480);
        MaterialInfo material = new MaterialInfo();
        material.setCloseLayoutType(closeLayoutType);
        AdModel ad = new AdModel();
        ad.setAppInfo(app);
        ad.setMaterialInfo(material);
        ad.setButtonText("Install");
        return ad;
    }

    /**
     * Every test binds with false and null; type 1 is the value that produces a RewardBannerView
     * below.
     */
    private EndCardView shown(AdModel ad, int type) {
        EndCardView view = new EndCardView(activity, ad, type);
        activity.setContentView(view);
        view.bindData(ad, false, null);
        return view;
    }

    @Test
    public void bindsTheAdAndReportsButtonAndCloseClicks() throws Exception {
        AdModel ad = ad(0);
        EndCardView view = shown(ad, 0);
        InstallCardView card = find(view, InstallCardView.class);
        AppInfoView info = find(card, AppInfoView.class);
        assertEquals("Chess", info.getTvTitle().getText().toString());
        assertEquals("Play chess", info.getDescView().getText().toString());
        // The text set by setBtnText is checked on the install view of the nested InstallCardView.
        view.setBtnText(ad);
        assertEquals("Install", card.getAdInstallView().getText().toString());

        view.setBtnClick(recorder);
        View button = card.getAdInstallView();
        // The down event at (7, 9) precedes the click, so the AdClickInfo reports x 7 and y 9.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 7, 9, 0));
        button.performClick();
        assertSame(button, clicks.get(0));
        assertEquals(7f, ((AdClickInfo) clicks.get(1)).getX(), 0f);
        assertEquals(9f, ((AdClickInfo) clicks.get(1)).getY(), 0f);

        view.setBgClick(recorder);
        // No touch precedes this click, and only the identity of the clicked view is asserted.
        view.performClick();
        assertSame(view, clicks.get(2));

        boolean[] closed = {false};
        view.setCloseClick(v -> closed[0] = true);
        view.closeView.performClick();
        assertTrue(closed[0]);

        // Measuring gives the button a width, so getBtnCompntInfo contains "width".
        activity.getWindow().getDecorView().measure(0, 0);
        JSONObject button_info = view.getBtnCompntInfo();
        assertNotNull(button_info);
        assertTrue(button_info.has("width"));
    }

    @Test
    public void closeControlSideFollowsTheLayoutType() {
        RelativeLayout.LayoutParams left = (RelativeLayout.LayoutParams) shown(ad(1), 0).closeView.getLayoutParams();
        // For layout type 1 the close view is aligned to the parent's left and the right rule is
        // 0, which means unset; layout type 0 aligns it right.
        assertEquals(RelativeLayout.TRUE, left.getRule(RelativeLayout.ALIGN_PARENT_LEFT));
        assertEquals(0, left.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        RelativeLayout.LayoutParams right = (RelativeLayout.LayoutParams) shown(ad(0), 0).closeView.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, right.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
    }

    @Test
    public void endingBannerShowsOnlyForAnEligibleAdInPortrait() {
        assertEquals(View.VISIBLE, find(shown(ad(0), 0), EndingBannerView.class).getVisibility());
        AdModel noApp = ad(0);
        noApp.setAppInfo(null);
        // Removing the app info is enough to make the ending banner GONE in portrait.
        assertEquals(View.GONE, find(shown(noApp, 0), EndingBannerView.class).getVisibility());
    }

    @Test
    @Config(qualifiers = "land")
    public void endingBannerIsHiddenInLandscape() {
        assertEquals(View.GONE, find(shown(ad(0), 0), EndingBannerView.class).getVisibility());
    }

    @Test
    public void rewardBannerPausesAndResumesWithTheCard() {
        EndCardView view = shown(ad(0), 1);
        RewardBannerView banner = find(view, RewardBannerView.class);
        TextView reward = (TextView) banner.getChildAt(0);
        // Setting the reward text starts an animation on the banner's first TextView; onPause
        // clears it to null and onResume starts one again.
        view.setRewardText("Reward in 5s");
        assertEquals("Reward in 5s", reward.getText().toString());
        assertNotNull(reward.getAnimation());
        view.onPause();
        assertNull(reward.getAnimation());
        view.onResume();
        assertNotNull(reward.getAnimation());
    }
}
