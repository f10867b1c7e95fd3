/*
 * Robolectric tests for the card2 AdCardView and for BitmapUtils.blur. bind() builds a new card
 * with a listener that adds an AdClickInfo for area taps, "button" for the action button and
 * "close" for closing to one shared list, then binds the ad and attaches the card. The open type
 * of an app ad and the presence of an image URL in a web ad decide which layout the card builds,
 * and the tests inspect that layout by view type and child index. Image loading and blurring
 * finish off the main thread, so the tests poll with waitFor or wait on a latch.
 */
package com.vivo.mobilead.unified.base.card2;

import static com.vivo.mobilead.unified.base.card.TestViews.findAll;
import static com.vivo.mobilead.unified.base.card.TestViews.texts;
import static com.vivo.mobilead.unified.base.card.TestViews.imageUrl;
import static com.vivo.mobilead.unified.base.card.TestViews.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdExtraInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;
import com.vivo.ad.model.MaterialInfo;
import com.vivo.ad.view.AdDownloadButton;
import com.vivo.ad.view.AdSimpleView;
import com.vivo.mobilead.config.AdConfigManager;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.unified.base.view.widget.AdActionView;
import com.vivo.mobilead.unified.base.view.widget.RoundImageView;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.DensityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AdCardViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> events = new ArrayList<>();

    private static AdModel appAd(int openType, String name, String iconUrl) {
        AppInfo app = new AppInfo();
        app.setAppName(name);
        app.setIconUrl(iconUrl);
        app.setDeveloper("Games");
        app.setVersionName("2.1");
        app.setSize(2048);
        AdModel ad = new AdModel();
        ad.setOpenType(openType);
        ad.setAppInfo(app);
        ad.setButtonText("Install");
        return ad;
    }

    private static AdModel webAd(String imageUrl) {
        MaterialInfo material = new MaterialInfo();
        material.setTitle("News");
        material.setDescription("Read the news");
        // With no URL the material has null image URLs rather than an empty list, which gives the
        // text-only layout.
        material.setImageUrls(imageUrl == null ? null : Collections.singletonList(imageUrl));
        AdModel ad = new AdModel();
        ad.setMaterialInfo(material);
        return ad;
    }

    /**
     * Each call makes a new card, but the events list is shared, so the indexes of later events
     * count on from those of earlier binds in the same test.
     */
    private AdCardView bind(AdModel ad) {
        AdCardView card = new AdCardView(activity);
        card.setAdClickListener(new AdBaseView.OnAdClickListener() {
            @Override
            public void onAdClick(View view, AdModel clicked, AdClickInfo clickInfo) {
                events.add(clickInfo);
            }

            @Override
            public void onButtonClick(View view, AdModel clicked, AdClickInfo clickInfo) {
                events.add("button");
            }

            @Override
            public void onCloseClick() {
                events.add("close");
            }
        });
        card.bindData(ad, 0);
        activity.setContentView(card);
        return card;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void bindsAnAppAdAndAnImageAdAndHandsOnTheirTaps() throws Exception {
        AdCardView card = bind(appAd(AdModel.OPEN_APP, "Chess", imageUrl()));
        RoundImageView icon = findAll(card, RoundImageView.class).get(0);
        waitFor(() -> icon.getDrawable() != null);
        assertNotNull(icon.getDrawable());
        assertTrue(texts(card).toString(), texts(card).contains("Chess"));
        assertTrue(texts(card).contains("2.1"));

        long now = SystemClock.uptimeMillis();
        // A down at (3, 4) and an up at (5, 6) 50 ms later. The tap's info is expected to take
        // rawX from the down (3) and y from the up (6).
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 3, 4, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 6, 0));
        // Lets any click work posted to the main looper run before the events are counted.
        idle();
        findAll(card, AdActionView.class).get(0).performClick();
        assertEquals(2, events.size());
        AdClickInfo tap = (AdClickInfo) events.get(0);
        assertEquals(3, tap.getRawX(), 0);
        assertEquals(6, tap.getY(), 0);
        assertEquals("button", events.get(1));
        assertEquals(1, card.getBtnCompntInfos().length());
        // A tap on the icon is also an area click, and its info is expected to carry jump 1.
        icon.performClick();
        assertEquals(1, ((AdClickInfo) events.get(2)).getJump());

        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        // Puts the bitmap in the shared cache under the web ad's URL. The card then shows that
        // exact bitmap as the background at once, and assertSame checks this.
        AdConfigManager.getInstance().put("file:/images/news.png", image);
        AdCardView imageCard = bind(webAd("file:/images/news.png"));
        assertTrue(texts(imageCard).contains("News"));
        RelativeLayout content = (RelativeLayout) ((ViewGroup) imageCard.getChildAt(0)).getChildAt(0);
        Drawable unblurred = content.getBackground();
        assertSame(image, ((BitmapDrawable) unblurred).getBitmap());
        // A later background, produced off the main thread, replaces the cached one, so the test
        // polls until the drawable differs.
        waitFor(() -> content.getBackground() != unblurred);
        assertNotSame(unblurred, content.getBackground());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void choosesTheLayoutForTheKindOfAd() {
        AdCardView detail = bind(appAd(AdModel.OPEN_STORE, "Chess", null));
        assertEquals(1, findAll(detail, AdDownloadButton.class).size());

        // A quick-app ad with no name gets no download button but still gets one round icon.
        AdCardView app = bind(appAd(AdModel.OPEN_QUICK_APP, null, null));
        assertTrue(findAll(app, AdDownloadButton.class).isEmpty());
        assertEquals(1, findAll(app, RoundImageView.class).size());

        // With no image, the text block sits directly in the root child and gets a 27 dp top
        // margin. With an image URL that is not cached, the text instead gets a 27 dp bottom
        // margin.
        AdCardView text = bind(webAd(null));
        assertTrue(findAll(text, RoundImageView.class).isEmpty());
        assertFalse(text.getChildAt(0) instanceof FrameLayout);
        assertTrue(texts(text).contains("Read the news"));
        int margin = DensityUtils.dip2px(activity, 27);
        View textBlock = ((ViewGroup) text.getChildAt(0)).getChildAt(0);
        assertEquals(margin, ((ViewGroup.MarginLayoutParams) textBlock.getLayoutParams()).topMargin);
        AdCardView image = bind(webAd("file:/images/none.png"));
        View imageText = ((ViewGroup) ((ViewGroup) image.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals(margin, ((ViewGroup.MarginLayoutParams) imageText.getLayoutParams()).bottomMargin);
    }

    @Test
    public void closesByTheAdsOwnCloseControlWhenItHasOne() {
        AdCardView plain = bind(webAd(null));
        // Without close widget info, the first ImageView is the close control and reports "close".
        View closeImage = findAll(plain, android.widget.ImageView.class).get(0);
        closeImage.performClick();
        assertEquals(Collections.singletonList("close"), events);

        AdModel ad = webAd(null);
        // With this close widget info, the first ImageView gets no click listener and is 20 px
        // wide. Closing goes through the AdSimpleView, which adds a second event.
        ad.setCloseWidgetInfo(new AdExtraInfo(true, "Skip", 20, 20));
        AdCardView widget = bind(ad);
        View image = findAll(widget, android.widget.ImageView.class).get(0);
        assertFalse(image.hasOnClickListeners());
        assertEquals(20, image.getLayoutParams().width);
        findAll(widget, AdSimpleView.class).get(0).performClick();
        assertEquals(2, events.size());
    }

    @Test
    public void blursOffTheMainThreadAndReportsFailure() throws Exception {
        // A 3x1 row of black, white and black, so the blurred red values show how much white
        // spread to each pixel.
        Bitmap bitmap = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        bitmap.setPixel(1, 0, Color.WHITE);
        AtomicReference<Object> result = new AtomicReference<>();
        // Counts one callback per blur call, success for the bitmap and failure for null. The test
        // waits up to five seconds for both.
        CountDownLatch done = new CountDownLatch(2);
        BitmapUtils.BlurCallback callback = new BitmapUtils.BlurCallback() {
            @Override
            public void onSuccess(Bitmap blurred) {
                result.set(blurred);
                done.countDown();
            }

            @Override
            public void onFailed(String message) {
                events.add(message);
                done.countDown();
            }
        };
        BitmapUtils.blur(bitmap, 1.0f, 1, callback);
        BitmapUtils.blur(null, 1.0f, 1, callback);
        assertTrue(done.await(5, TimeUnit.SECONDS));

        Bitmap blurred = (Bitmap) result.get();
        // The expected values match a one-pixel box average. At the edge, (0 + 255) / 2 gives 127
        // (0x7F). In the middle, (0 + 255 + 0) / 3 gives 85 (0x55).
        assertEquals(0x7F, Color.red(blurred.getPixel(0, 0)));
        assertEquals(0x55, Color.red(blurred.getPixel(1, 0)));
        // Only the null input failed, so the list holds exactly one message.
        assertEquals(1, events.size());
    }
}
