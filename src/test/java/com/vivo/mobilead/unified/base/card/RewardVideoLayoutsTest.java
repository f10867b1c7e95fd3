/*
 * Robolectric tests for the reward video layouts. show() wires one click callback, one host
 * listener and one media listener, all of which append strings to a shared events list. It then
 * binds the ad with a file video URL, attaches the layout and idles the main looper. complete()
 * fires the player's completion listener, as if the video had ended, so a test can compare the
 * exact event sequence before and after the end. Full-view URLs are registered in the
 * AdConfigManager singleton under the material id, and the full-view layout reads them from there.
 */
package com.vivo.mobilead.unified.base.card;

import static com.vivo.mobilead.unified.base.card.TestViews.find;
import static com.vivo.mobilead.unified.base.card.TestViews.findAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.endcard.AppInfoView;
import com.vivo.ad.endcard.EndCardView;
import com.vivo.ad.endcard.InstallCardView;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;
import com.vivo.ad.model.ExtraConfig;
import com.vivo.ad.model.MaterialInfo;
import com.vivo.mobilead.config.AdConfigManager;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.EndingBannerView;
import com.vivo.mobilead.unified.base.view.EndingTipView;
import com.vivo.mobilead.unified.base.view.button.DownloadButton;
import com.vivo.mobilead.unified.base.view.download.DownloadButtonView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoLayoutsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    /**
     * Holds the click info of the most recent area click, so that the last test can check its cost
     * field.
     */
    private AdClickInfo lastArea;
    /**
     * Records the code given with each click, so a test can see a button code change, for example
     * from 0 before completion to 3 after it.
     */
    private final BaseRewardVideoView.ClickCallback clicks = new BaseRewardVideoView.ClickCallback() {
        @Override
        public void onButtonClick(View view, AdClickInfo clickInfo, int code) {
            events.add("button " + code);
        }

        @Override
        public void onAreaClick(View view, AdClickInfo clickInfo, int code) {
            events.add("area " + code);
            lastArea = clickInfo;
        }
    };
    private final UnifiedVivoRewardVideoAdListener host = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdClick() {
            events.add("click");
        }

        @Override
        public void onRewardVerify() {
            events.add("reward");
        }

        @Override
        public void onAdClose() {
            events.add("close");
        }
    };
    private final MediaListener media = new MediaListener() {
        @Override
        public void onVideoCompletion() {
            events.add("completion");
        }

        @Override
        public void onVideoError(VivoAdError error) {
            events.add("error " + error.getCode());
        }
    };

    /**
     * The material id is "dsp-" plus the URL, so each URL gets its own id, and a null URL gives
     * "dsp-null". Full-view data is registered only for a non-null URL. The flags go into
     * ExtraConfig unchanged.
     */
    private static AdModel ad(int flags, String fullViewUrl) {
        AppInfo app = new AppInfo();
        app.setAppName("Chess");
        app.setDesc("Play chess");
        AdModel ad = new AdModel();
        ad.setAppInfo(app);
        ad.setButtonText("Install");
        ad.setDeepLink("https://example.org/chess");
        ad.setExtraConfig(new ExtraConfig(flags));
        MaterialInfo material = new MaterialInfo();
        material.setId("dsp-" + fullViewUrl);
        ad.setMaterialInfo(material);
        if (fullViewUrl != null) {
            AdConfigManager.getInstance().putFullViewData(material.getId(), fullViewUrl);
        }
        return ad;
    }

    /**
     * The listeners are set before bindData, and the layout is attached only after binding. The
     * 200 ms idle then lets work posted to the main looper run before the caller asserts anything.
     */
    private <T extends BaseRewardVideoView> T show(T layout, AdModel ad, int mode, int rewardType) {
        layout.setClickCallback(clicks);
        layout.setRewardVideoAdListener(host);
        layout.setMediaListener(media);
        layout.bindData(ad, null, "file:/video.mp4", mode, rewardType, false);
        activity.setContentView(layout);
        idle();
        return layout;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void complete(BaseRewardVideoView layout) {
        // Calls the completion listener that the shadow of videoPlayer holds, passing null for the
        // player, to simulate the end of playback.
        shadowOf(layout.videoPlayer).getOnCompletionListener().onCompletion(null);
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void adCardLayoutShowsTheCardAndCodesItsButtonByCompletion() {
        AdCardLayout layout = show(new AdCardLayout(activity), ad(0, null), 0, 0);
        // At this 360x800 dp size the card holds an EndingTipView. The compact test below, run
        // without the qualifier, expects a banner that is not one.
        assertNotNull(find(layout.cardView, EndingTipView.class));
        DownloadButton button = find(layout.cardView, DownloadButton.class);
        // Before completion the button reports code 0, and a tap on the card reports an area click
        // with code 4.
        button.performClick();
        layout.cardView.performClick();

        TextView desc = find(layout.cardView, AppInfoView.class).getDescView();
        assertEquals("Play chess", desc.getText().toString());
        layout.onPauseCard();
        layout.onResumeCard();
        // After a pause and resume, the description no longer shows the app's description.
        assertNotEquals("Play chess", desc.getText().toString());
        assertEquals(layout.contentContainer.getBottom(), layout.progressBar.getBottom());
        complete(layout);
        button.performClick();
        // Completion gives "completion" and then "reward". After that, the same button reports
        // code 3.
        assertEquals(List.of("button 0", "area 4", "completion", "reward", "button 3"), events);
        layout.hideCardViews();
        assertEquals(View.GONE, layout.cardView.getVisibility());

        EndCardView endCard = (EndCardView) layout.endCardView;
        // The install view on the end card reports as a button with code 3, which becomes the
        // sixth event.
        find(endCard, InstallCardView.class).getAdInstallView().performClick();
        assertEquals("button 3", events.get(5));
        // Picks the first clickable TextView that is a direct child of the end card. Tapping it
        // finishes the activity.
        findAll(endCard, TextView.class).stream().filter(v -> v.getParent() == endCard && v.hasOnClickListeners())
                .findFirst().get().performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adCardLayoutTakesTheCompactAndLandscapeShapesAndHonoursBackgroundClicks() {
        AdModel ad = ad(0, null);
        ad.setClickMode(AdModel.CLICK_AREA);
        AdCardLayout compact = show(new AdCardLayout(activity), ad, 0, 0);
        EndingBannerView banner = find(compact.cardView, EndingBannerView.class);
        assertFalse(banner instanceof EndingTipView);
        compact.cardView.performClick();
        assertTrue(events.isEmpty());

        // Changes the qualifiers only for layouts built after this call, so the second card is
        // laid out in landscape with a horizontal banner.
        RuntimeEnvironment.setQualifiers("land");
        AdCardLayout landscape = show(new AdCardLayout(activity), ad(0, null), 0, 0);
        assertEquals(android.widget.LinearLayout.HORIZONTAL, find(landscape.cardView, EndingBannerView.class).getOrientation());
    }

    @Test
    public void fullViewRewardsOnceShowsTheFullViewAndClosesTheActivity() throws Exception {
        FullViewRewardVideoView layout = show(new FullViewRewardVideoView(activity), ad(0b100, "https://example.org/full"), 0, 0);
        complete(layout);
        // Completion is reported a second time, but "reward" appears only once in the expected
        // list.
        layout.onVideoComplete();
        assertEquals(List.of("completion", "reward", "completion"), events);
        assertTrue(layout.isPlayComplete);

        assertFalse(layout.videoPlayer.isShown());
        assertNull(layout.progressBar.getParent());
        // Starts at child 1, so child 0 is not checked. Every other child except the top bar and
        // the download button must either be hidden or be a ViewGroup with no background, which
        // means nothing is drawn over the completed layout.
        for (int i = 1; i < layout.getChildCount(); i++) {
            View above = layout.getChildAt(i);
            if (above != layout.topBar && !(above instanceof DownloadButtonView)) {
                for (View part : findAll(above, View.class)) {
                    assertTrue(!part.isShown() || part instanceof ViewGroup && part.getBackground() == null);
                }
            }
        }

        DownloadButtonView download = find(layout, DownloadButtonView.class);
        // Clears the log so that the AdReport entry at index 0 belongs to this click.
        ShadowLog.clear();
        // The 5 ms pause makes the elapsed time before the click nonzero, which the regex
        // cost=[1-9] needs.
        Thread.sleep(5);
        download.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 6, 8, 0));
        download.performClick();
        assertEquals("click", events.get(3));
        String report = ShadowLog.getLogsForTag("AdReport").get(0).msg;
        // Only a down event was sent, so the report is expected to show the up position equal to
        // the down position, (6.0, 8.0).
        assertTrue(report, report.matches(".* down=6.0,8.0 up=6.0,8.0 .* cost=[1-9].*"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The click opens the ad's deep link as the data of a started activity.
        assertEquals("https://example.org/chess", opened.getDataString());
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 30, 0));
        // Finds the TextView showing the full-view URL. Its click is reported with the new down
        // position (20, 30) as the second AdReport entry.
        findAll(layout, TextView.class).stream().filter(v -> "https://example.org/full".equals(v.getText().toString()))
                .findFirst().get().performClick();
        assertEquals("click", events.get(4));
        assertTrue(ShadowLog.getLogsForTag("AdReport").get(1).msg.contains(" down=20.0,30.0 "));

        layout.onCloseClick();
        assertEquals("close", events.get(5));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullViewLoadFailuresAndTheExitTipBeforeAClickReward() {
        // Passes an empty full-view URL and reward type 1. The test expects error 402140, no
        // reward, and a close that neither reports nor finishes the activity.
        FullViewRewardVideoView failed = show(new FullViewRewardVideoView(activity), ad(0, ""), 0, 1);
        complete(failed);
        assertTrue(events.contains("error 402140"));
        assertFalse(events.contains("reward"));
        failed.onCloseClick();
        assertFalse(events.contains("close"));
        assertFalse(activity.isFinishing());

        // Built on the application context instead of an Activity and with no video URL. On
        // completion this layout is expected to report error 402129.
        FullViewRewardVideoView noActivity = new FullViewRewardVideoView(activity.getApplicationContext());
        noActivity.setMediaListener(media);
        noActivity.bindData(ad(0, "https://example.org/full"), null, null, 0, 0, false);
        complete(noActivity);
        assertTrue(events.contains("error 402129"));
    }

    @Test
    public void fullViewSkipAndMuteTakeTheirBranches() {
        FullViewRewardVideoView layout = show(new FullViewRewardVideoView(activity), ad(0b10, "https://example.org/full"), 0, 0);
        // With these flags, closing before onSkipClick does nothing. After the skip, the close
        // reports "close" and finishes the activity.
        layout.onCloseClick();
        assertTrue(events.isEmpty());
        assertFalse(activity.isFinishing());
        layout.onSkipClick();
        layout.toggleMute();
        assertTrue(layout.isMute);
        layout.onCloseClick();
        assertEquals(List.of("close"), events);
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void sideAndSuperBannersLayOutAnimateHideAndHandOnClicks() throws Exception {
        // Mode 1. The banner is found by BANNER_VIEW_ID, and its button is expected to carry an
        // animation and one button component entry.
        SideBannerView side = show(new SideBannerView(activity), ad(0, null), 1, 0);
        AdCardView2 banner = (AdCardView2) side.findViewById(BaseRewardVideoView.BANNER_VIEW_ID);
        DownloadButton button = find(banner, DownloadButton.class);
        assertNotNull(button.getAnimation());
        assertEquals(1, side.getBtnCompntInfos().length());
        button.performClick();
        banner.performClick();
        side.onHidden();
        assertEquals(View.GONE, banner.getVisibility());

        // Mode 0. Here the banner is a SuperBannerLayout whose button has no animation, and it
        // reports code 0 like the side banner's button.
        SuperBannerView superBanner = show(new SuperBannerView(activity), ad(0, null), 0, 0);
        View layout = superBanner.findViewById(BaseRewardVideoView.BANNER_VIEW_ID);
        assertTrue(layout instanceof SuperBannerLayout);
        assertNull(find(layout, DownloadButton.class).getAnimation());
        find(layout, DownloadButton.class).performClick();
        assertEquals(List.of("button 0", "area 4", "button 0"), events);
        // The pause makes the area click's cost nonzero, as the regex on lastArea requires.
        Thread.sleep(5);
        layout.performClick();
        assertTrue(lastArea.toString(), lastArea.toString().matches(".* cost=[1-9].*"));
    }
}
