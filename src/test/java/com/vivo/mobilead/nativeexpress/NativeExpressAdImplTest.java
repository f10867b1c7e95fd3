/*
 * Tests NativeExpressAdImpl, which requests an express ad for a position id through the
 * NativeExpressAD SDK and reports results to a UnifiedVivoNativeExpressAdListener. The test
 * listener writes each callback name into events and the passed view or error into views or
 * errors, so both order and identity can be checked. Most cases idle the main looper before
 * asserting, and ShadowLog captures the request, status, exposure and click log lines. The
 * wrapper's private SDK listener is read by reflection so the test can fire close and
 * render-failure callbacks directly.
 */
package com.vivo.mobilead.nativeexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.error.AdErrorCodeMapper;
import com.vivo.mobilead.unified.base.view.gdt.GdtNativeExpressView;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeExpressAdImplTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    private final List<View> views = new ArrayList<>();
    private final List<VivoAdError> errors = new ArrayList<>();

    /**
     * Each call builds a fresh ad but all ads share the same lists, so in the failure test the
     * errors pile up at indexes 0 to 3 across four ads.
     */
    private NativeExpressAdImpl ad(String positionId) {
        NativeExpressAdImpl ad = new NativeExpressAdImpl(activity, new AdParams(positionId));
        ad.setListener(new UnifiedVivoNativeExpressAdListener() {
            public void onAdReady(View v) { events.add("ready"); views.add(v); }
            public void onAdFailed(VivoAdError e) { events.add("failed"); errors.add(e); }
            public void onAdShow(View v) { events.add("show"); views.add(v); }
            public void onAdClick(View v) { events.add("click"); views.add(v); }
            public void onAdClose(View v) { events.add("close"); views.add(v); }
        });
        return ad;
    }

    /**
     * Reads the private field named listener; renaming that field in NativeExpressAdImpl makes
     * this helper throw NoSuchFieldException.
     */
    private static NativeExpressAD.NativeExpressADListener networkListener(NativeExpressAdImpl ad) throws Exception {
        Field field = NativeExpressAdImpl.class.getDeclaredField("listener");
        field.setAccessible(true);
        return (NativeExpressAD.NativeExpressADListener) field.get(ad);
    }

    /**
     * Matches a substring against every captured log line, so a message only has to contain the
     * given text.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void loadRendersTheNetworkViewAndHandsTheExpressViewOnThroughShowClickAndClose() throws Exception {
        NativeExpressAdImpl ad = ad("1001");
        ad.loadAd();
        // The request line is checked before the looper is idled, so it is logged during loadAd
        // itself.
        assertTrue(logged("request position=1001"));
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("ready"), events);
        // The view passed to onAdReady is the GdtNativeExpressView wrapper, and the SDK view is
        // its child 0.
        GdtNativeExpressView express = (GdtNativeExpressView) views.get(0);
        NativeExpressADView network = (NativeExpressADView) express.getChildAt(0);
        assertTrue(logged("status=1 code=-10000"));
        // A plain load without bidding reports a price of -3002 here, while the bid test reports
        // its ecpm.
        assertEquals(-3002, ad.getPrice());

        activity.setContentView(express);
        network.performClick();
        // Show and click follow from attaching and clicking the SDK view, while close is fired by
        // hand; all four callbacks must pass the wrapper, not the SDK view.
        networkListener(ad).onADClosed(network);

        assertEquals(List.of("ready", "show", "click", "close"), events);
        for (View view : views) {
            assertSame(express, view);
        }
        assertTrue(logged("exposure type="));
        assertTrue(logged("click type="));
    }

    @Test
    public void aBidLoadsWithItsTokenAndSetsThePrice() {
        AdModel model = new AdModel();
        model.setEcpm(350);
        model.setBiddingInfo(new AdModel.BiddingInfo("bid-token"));
        NativeExpressAdImpl ad = ad("1002");

        // The bid token in BiddingInfo and the ecpm of 350 reach both the SDK view's getBidECPM
        // and getPrice.
        ad.loadAd(model, 350);
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("ready"), events);
        NativeExpressADView network = (NativeExpressADView) ((ViewGroup) views.get(0)).getChildAt(0);
        assertEquals(350, network.getBidECPM());
        assertEquals(350, ad.getPrice());
        assertTrue(logged("bid=true"));
    }

    @Test
    public void failuresReachTheListenerWithTheirCodes() throws Exception {
        // An empty position id fails without any looper idling, and errors.get(0) carries code
        // 402116.
        ad("").loadAd();
        assertEquals(402116, errors.get(0).getCode());

        // A non-numeric id fails only after idling, with the code AdErrorCodeMapper gives for
        // NO_AD.
        ad("not-a-number").loadAd();
        ShadowLooper.idleMainLooper();
        assertEquals(AdErrorCodeMapper.map(NativeExpressAD.NO_AD), errors.get(1).getCode());
        assertNotNull(errors.get(1).getMsg());

        // A bid load whose AdModel has no BiddingInfo fails with the same code, 402116, as the
        // empty id.
        ad("1003").loadAd(new AdModel(), 100);
        assertEquals(402116, errors.get(2).getCode());

        NativeExpressAdImpl ad = ad("1004");
        ad.loadAd();
        ShadowLooper.idleMainLooper();
        NativeExpressADView network = (NativeExpressADView) ((ViewGroup) views.get(0)).getChildAt(0);
        // A render failure after a successful ready produces a fourth error and destroys the SDK
        // view, which is why the final events end with ready followed by failed.
        networkListener(ad).onRenderFail(network);
        assertEquals(402116, errors.get(3).getCode());
        assertTrue(network.isDestroyed());
        assertEquals(List.of("failed", "failed", "failed", "ready", "failed"), events);
    }
}
