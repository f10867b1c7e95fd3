/*
 * Robolectric tests for ImageCardView that build a card from a small AdModel, bind it, and then
 * read its children by fixed index: child 2 is the CardAdContent and child 3 is the close control
 * or, with the last constructor argument set to 1, a RewardBannerView. Clicks go to one recorder
 * that appends the view and then the click info, so the entries of the nth click start at index
 * 2n. Each test gets a new instance, so the activity and the click list start fresh.
 */
package com.vivo.mobilead.unified.base.card;

import static com.vivo.mobilead.unified.base.card.TestViews.imageUrl;
import static com.vivo.mobilead.unified.base.card.TestViews.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageCardViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> clicks = new ArrayList<>();
    /**
     * Adds two entries per click. The asserts rely on this: the first click's view is at index 0
     * and its info at index 1, the second click's view at 2, and the third click's view at 4.
     */
    private final DownloadListener recorder = new DownloadListener() {
        @Override
        public void onAdClick(View view, AdClickInfo clickInfo) {
            clicks.add(view);
            clicks.add(clickInfo);
        }
    };

    /**
     * A null iconUrl gives the app no icon, so nothing needs loading. The first test passes a real
     * file URL so that the icon drawable can appear.
     */
    private static AdModel ad(String iconUrl) {
        AppInfo app = new AppInfo();
        app.setAppName("Chess");
        app.setDesc("Play chess");
        app.setIconUrl(iconUrl);
        AdModel ad = new AdModel();
        ad.setAppInfo(app);
        ad.setButtonText("Install");
        return ad;
    }

    @Test
    public void bindsTheImageAndReportsItsClicks() throws Exception {
        AdModel ad = ad(imageUrl());
        ImageCardView card = new ImageCardView(activity, ad, 0);
        activity.setContentView(card);
        // Bound after the card is attached to the activity. The same file URL is given again as
        // the image to load.
        card.bindAdData(ad, false, imageUrl());
        CardAdContent content = (CardAdContent) card.getChildAt(2);
        ImageView image = (ImageView) content.getChildAt(0);
        ImageView icon = (ImageView) content.getChildAt(1);
        // Both images load off the main thread. waitFor polls up to 200 times, 10 ms each, so it
        // waits about two seconds. If the images never arrive it returns silently, and the asserts
        // below then fail.
        waitFor(() -> image.getDrawable() != null && icon.getDrawable() != null);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(icon.getDrawable());
        assertEquals("Chess", content.getTvTitle().getText().toString());
        assertEquals("Play chess", content.getDescView().getText().toString());

        card.setBannerClick(recorder);
        card.setBgClick(recorder);
        card.setBtnClick(recorder);
        card.setBtnText(ad);
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 6, 0));
        content.performClick();
        assertSame(content, clicks.get(0));
        assertEquals(5f, ((AdClickInfo) clicks.get(1)).getRawX(), 0f);
        card.performClick();
        assertSame(card, clicks.get(2));
        // The action button is the last child of the content.
        TextView button = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("Install", button.getText().toString());
        button.performClick();
        assertSame(button, clicks.get(4));

        boolean[] closed = {false};
        // The close control reports through its own listener rather than the recorder, so a
        // one-element array captured by the lambda records the call.
        card.setCloseClick(v -> closed[0] = true);
        ((ViewGroup) card).getChildAt(3).performClick();
        assertTrue(closed[0]);
    }

    @Test
    public void backgroundTapIsNoClickWhenTheAdDisallowsIt() {
        AdModel ad = ad(null);
        // With CLICK_AREA set, the test expects a tap on the card background to reach no listener
        // at all.
        ad.setClickMode(AdModel.CLICK_AREA);
        ImageCardView card = new ImageCardView(activity, ad, 0);
        card.setBgClick(recorder);
        card.performClick();
        assertTrue(clicks.isEmpty());
    }

    @Test
    public void rewardModeAnimatesAndPausesAndResumes() {
        AdModel ad = ad(null);
        // Clears the app info, so binding and the animations are run with no app data and no image
        // URL.
        ad.setAppInfo(null);
        ImageCardView card = new ImageCardView(activity, ad, 1);
        card.bindAdData(ad, false, null);
        CardAdContent content = (CardAdContent) card.getChildAt(2);
        card.startAnimation();
        assertNotNull(content.getChildAt(content.getChildCount() - 1).getAnimation());
        RewardBannerView banner = (RewardBannerView) card.getChildAt(3);
        View reward = banner.getChildAt(0);
        card.pauseAnimation();
        // Pausing clears the reward view's animation, and resuming sets one again.
        assertNull(reward.getAnimation());
        card.resumeAnimation();
        assertNotNull(reward.getAnimation());
    }
}
