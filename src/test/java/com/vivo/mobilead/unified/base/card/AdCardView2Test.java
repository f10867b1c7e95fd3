/*
 * Tests AdCardView2 in its card, banner and compact layouts, binding either an app ad or a web ad
 * built from material info and a text body. The card helper wires both the button and background
 * clicks to one recorder, applies the card layout, binds the ad and then attaches the view to the
 * activity. Taps are sent as a down event and an up event with different coordinates, followed by
 * looper idling, so the assertions can tell which event each click value came from and whether a
 * slide counted as a tap.
 */
package com.vivo.mobilead.unified.base.card;

import static com.vivo.mobilead.unified.base.card.TestViews.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vivo.ad.endcard.AppInfoView;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;
import com.vivo.ad.model.MaterialInfo;
import com.vivo.ad.model.TextAdBody;
import com.vivo.mobilead.config.AdConfigManager;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.unified.base.view.EndingBannerView;
import com.vivo.mobilead.unified.base.view.EndingTipView;
import com.vivo.mobilead.unified.base.view.button.DownloadButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdCardView2Test {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Only the AdClickInfo is kept, and button and background clicks land in the same list, so the
     * tests tell them apart by count.
     */
    private final List<AdClickInfo> clicks = new ArrayList<>();
    private final DownloadListener recorder = new DownloadListener() {
        @Override
        public void onClick(View view, AdClickInfo clickInfo) {
            clicks.add(clickInfo);
        }
    };

    /**
     * Besides building the ad, stores a 2x2 bitmap in AdConfigManager under the icon URL; the
     * first test then expects the icon ImageView to have a drawable.
     */
    static AdModel appAd() {
        AppInfo app = new AppInfo();
        app.setAppName("Chess");
        app.setDesc("Play chess");
        app.setIconUrl("file:/icons/chess.png");
        app.setScore(4.5f);
        AdModel ad = new AdModel();
        ad.setAppInfo(app);
        ad.setButtonText("Install");
        AdConfigManager.getInstance().put(app.getIconUrl(), Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        return ad;
    }

    /**
     * Listeners are set and applyCardLayout is called before bindAd; the banner test instead calls
     * applyBannerLayout and then bindAd, with no listeners.
     */
    private AdCardView2 card(AdModel ad) {
        AdCardView2 card = new AdCardView2(activity);
        card.setBtnClick(recorder);
        card.setBgClick(recorder);
        card.applyCardLayout();
        card.bindAd(ad, "level");
        activity.setContentView(card);
        return card;
    }

    /**
     * Sends the down at x 5 and the up at x 7, 50 ms apart, then advances the looper by 100 ms so
     * any posted click handling runs before the assertions.
     */
    private static void touch(View view, float downY, float upY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, downY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 7, upY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void bindsAnAppAdAndHandsOnTaps() {
        AdCardView2 card = card(appAd());
        AppInfoView info = find(card, AppInfoView.class);
        assertEquals("Chess", info.getTvTitle().getText().toString());
        assertEquals("Play chess", info.getDescView().getText().toString());
        assertNotNull(find(info, ImageView.class).getDrawable());
        DownloadButton button = find(card, DownloadButton.class);
        assertEquals("Install", button.getText().toString());
        assertNotNull(find(card, EndingTipView.class));

        // A move from y 10 to 12 counts as one tap; its AdClickInfo takes raw x 5 from the down
        // event and x 7 from the up event.
        touch(card, 10, 12);
        assertEquals(1, clicks.size());
        assertEquals(5, clicks.get(0).getRawX(), 0);
        assertEquals(7, clicks.get(0).getX(), 0);
        // The button click reaches the same recorder, which raises the count to 2.
        button.performClick();
        assertEquals(2, clicks.size());
        assertTrue(card.getBtnCompntInfo().has("width"));
    }

    @Test
    public void aSlideOnTheCardIsNoClick() {
        AdCardView2 card = card(appAd());
        // The same touch moving from y 10 to 200 records no click, so a slide across the card is
        // not reported.
        touch(card, 10, 200);
        assertTrue(clicks.isEmpty());
    }

    @Test
    public void bindsAWebAdAndItsDescriptionLine() {
        MaterialInfo material = new MaterialInfo();
        material.setTitle("News");
        material.setDescription("Read the news");
        AdModel ad = new AdModel();
        ad.setMaterialInfo(material);
        TextAdBody body = new TextAdBody();
        body.setText("Tap to read");
        ad.setAdBody(body);
        AdCardView2 card = card(ad);
        AppInfoView info = find(card, AppInfoView.class);
        assertEquals("News", info.getTvTitle().getText().toString());
        assertEquals("Read the news", info.getDescView().getText().toString());

        // For this web ad with a text body, bindDescription hides the description view and
        // pauseInfoView makes it visible again.
        card.bindDescription(ad);
        assertEquals(View.GONE, info.getDescView().getVisibility());
        card.pauseInfoView();
        assertEquals(View.VISIBLE, info.getDescView().getVisibility());
    }

    @Test
    public void theBannerAndCompactLayoutsAddTheirBanner() {
        AdCardView2 banner = new AdCardView2(activity);
        // The banner layout adds an EndingBannerView that is full width and horizontal, and it
        // limits the app description to one line.
        banner.applyBannerLayout();
        banner.bindAd(appAd(), "level");
        EndingBannerView tip = find(banner, EndingBannerView.class);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, tip.getLayoutParams().width);
        assertEquals(android.widget.LinearLayout.HORIZONTAL, tip.getOrientation());
        assertTrue(find(banner.getChildAt(0), AppInfoView.class).getDescView().getMaxLines() == 1);

        AdCardView2 compact = new AdCardView2(activity);
        // The compact layout is checked without binding an ad; its banner is not an EndingTipView
        // and has less top padding than the banner layout's.
        compact.applyCompactLayout();
        EndingBannerView compactTip = find(compact, EndingBannerView.class);
        assertFalse(compactTip instanceof EndingTipView);
        assertTrue(compactTip.getPaddingTop() < tip.getPaddingTop());
    }
}
