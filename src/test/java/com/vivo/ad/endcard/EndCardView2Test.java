/*
 * Tests EndCardView2 by binding an AdModel that carries an app name, description, score and button
 * text, then driving touches and clicks and checking what a recording DownloadListener receives.
 * The recorder appends the view and its AdClickInfo as a pair, so entries 0-1, 2-3 and 4-5 belong
 * to the install button, the background and the interaction tip, in that order. The second test
 * idles the main looper after reorderTopViews and after moveInstallButtonToTop, because the
 * asserted layout changes are only checked once posted work has run.
 */
package com.vivo.ad.endcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;
import com.vivo.ad.widget.RoundCornerLayout;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EndCardView2Test {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> clicks = new ArrayList<>();
    private final DownloadListener recorder = new DownloadListener() {
        @Override
        public void onClick(View view, AdClickInfo clickInfo) {
            clicks.add(view);
            clicks.add(clickInfo);
        }
    };

    /**
     * The view becomes the activity content before bindData, so it is attached while binding; both
     * tests pass 0 as the constructor's second argument.
     */
    private EndCardView2 shown() {
        AppInfo app = new AppInfo();
        app.setAppName("Chess");
        app.setDesc("Play chess");
        app.setScore(4.5f);
        AdModel ad = new AdModel();
        ad.setAppInfo(app);
        ad.setButtonText("Install");
        EndCardView2 view = new EndCardView2(activity, 0);
        activity.setContentView(view);
        view.bindData(ad, null);
        return view;
    }

    @Test
    public void bindsTheAdAndReportsClicksWithTheTouchPoints() {
        EndCardView2 view = shown();
        // The content view is child 0 of the ViewGroup at index 2 of EndCardView2.
        EndCardContentView content = (EndCardContentView) ((android.view.ViewGroup) view.getChildAt(2)).getChildAt(0);
        assertEquals("Chess", content.getTvTitle().getText().toString());
        assertEquals("Play chess", content.getDescView().getText().toString());
        assertEquals("Install", content.getAdInstallView().getText().toString());

        view.setBtnClick(recorder);
        View button = content.getAdInstallView();
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 7, 9, 0));
        button.performClick();
        assertSame(button, clicks.get(0));
        assertEquals(7f, ((AdClickInfo) clicks.get(1)).getX(), 0f);

        view.setBgClick(recorder);
        // The background click takes its point from the ACTION_UP passed to onTouchEvent, so getY
        // reads 13.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 11, 13, 0));
        view.performClick();
        assertSame(view, clicks.get(2));
        assertEquals(13f, ((AdClickInfo) clicks.get(3)).getY(), 0f);

        AdModel tipped = new AdModel();
        tipped.setInteractTip("Shake to open");
        // Binding banner data that has an interact tip appends the tip as the last child, which is
        // why it is fetched with getChildCount() - 1.
        view.bindBannerData(tipped, false, null);
        View tip = view.getChildAt(view.getChildCount() - 1);
        tip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 3, 5, 0));
        tip.performClick();
        assertSame(tip, clicks.get(4));
        // MotionEvent.obtain makes raw coordinates equal to x and y, so getRawY is the down
        // event's y of 5.
        assertEquals(5f, ((AdClickInfo) clicks.get(5)).getRawY(), 0f);

        boolean[] closed = {false};
        view.setCloseClick(v -> closed[0] = true);
        view.closeView.performClick();
        assertTrue(closed[0]);

        // Measuring the decor view gives the button a size, after which getBtnCompntInfo contains
        // a width entry.
        activity.getWindow().getDecorView().measure(0, 0);
        assertTrue(view.getBtnCompntInfo().has("width"));
    }

    @Test
    public void reordersTheTopViewsAndMovesTheInstallButtonUp() throws Exception {
        EndCardView2 view = shown();
        view.reorderTopViews();
        // Idling 100 ms of main-looper time runs the work the reorder posts before the child order
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // After reordering, the close control is second to last and a RoundCornerLayout is the
        // topmost child.
        assertSame(view.closeView, view.getChildAt(view.getChildCount() - 2));
        assertTrue(view.getChildAt(view.getChildCount() - 1) instanceof RoundCornerLayout);

        EndCardContentView content = (EndCardContentView) ((android.view.ViewGroup) view.getChildAt(2)).getChildAt(0);
        // The button's y is read before the move and must be unchanged afterwards, even though the
        // button's parent becomes the card itself and the content's ending-button layout still
        // holds a child.
        int y = view.getBtnCompntInfo().getInt("y");
        assertTrue(y > 0);
        view.moveInstallButtonToTop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(y, view.getBtnCompntInfo().getInt("y"));
        assertSame(view, content.getAdInstallView().getParent());
        assertNotNull(content.getEndingCardBtnLayout().getChildAt(0));
    }
}
