/*
 * Robolectric tests of the feedback dialog and its adapter, built on an ad with three feedback
 * items: a plain one, one with a subtitle, and a group whose two reasons form a sub-list. The show
 * helper opens the dialog, runs the main looper and returns the latest dialog. The click helper
 * builds a row view and performs an item click on it. The tests cover picking a value, opening and
 * leaving a group, and the cases where only a toast or nothing at all is shown.
 */
package com.vivo.ad.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.FeedbackItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogTest {
    private Activity activity;
    private AdModel ad;
    /**
     * Collects each value that the dialog's callback receives, in order.
     */
    private final ArrayList<String> selected = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<FeedbackItem> reasons = new ArrayList<>(Arrays.asList(
                new FeedbackItem("Too loud", null, "loud", null),
                new FeedbackItem("Too often", null, "often", null)));
        ad = new AdModel();
        ad.setFeedbackItems(new ArrayList<>(Arrays.asList(
                new FeedbackItem("Not interested", null, "not_interested", null),
                new FeedbackItem("Seen it", "Shown before", "seen", null),
                new FeedbackItem("Annoying", "Tell us why", "annoying", reasons))));
    }

    private Dialog show() {
        new FeedbackDialog.Builder(activity).setAdData(ad).setCallback(selected::add).show2();
        // Without idling the main looper, work the dialog posts would not have run before the
        // latest dialog is read.
        ShadowLooper.idleMainLooper();
        // Null when no dialog was shown, which two of the tests rely on.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first search of the view tree for the first ListView; null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    private static void click(ListView list, int position) {
        // Passes a freshly made row view and uses the position as both position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void pickingAnItemHandsItsValueToTheCallbackAndMarksTheAd() {
        Dialog dialog = show();
        assertTrue(dialog.isShowing());
        ListView list = findList(dialog.getWindow().getDecorView());
        assertEquals(3, list.getAdapter().getCount());

        // Position 1 is the item with value seen, so one pick should give a list holding just
        // seen, close the dialog, show a toast and mark the ad as submitted.
        click(list, 1);
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("seen"), selected);
        assertFalse(dialog.isShowing());
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(ad.getStatus().isFeedbackSubmitted());
    }

    @Test
    public void aGroupOpensItsSubItemsUnderAHeaderWhoseBackControlReturnsToTheTopList() {
        Dialog dialog = show();
        ListView list = findList(dialog.getWindow().getDecorView());
        ViewGroup container = (ViewGroup) list.getParent();

        // Position 2 is the group: clicking it picks nothing, but adds a header above the list and
        // swaps in the group's two reasons.
        click(list, 2);
        assertTrue(selected.isEmpty());
        assertEquals(2, container.getChildCount());
        ViewGroup header = (ViewGroup) container.getChildAt(0);
        // The header's second child holds the group's title, and its first child is the back
        // control clicked below.
        assertEquals("Annoying", ((TextView) header.getChildAt(1)).getText().toString());
        assertEquals(2, list.getAdapter().getCount());
        // Sub-items are expected to report view type 1, unlike the top-level rows.
        assertEquals(1, list.getAdapter().getItemViewType(0));

        // Going back should remove the header and restore the three top rows in the same ListView.
        header.getChildAt(0).performClick();

        assertEquals(1, container.getChildCount());
        assertSame(list, container.getChildAt(0));
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(3, list.getAdapter().getItemViewType(2));
    }

    @Test
    public void alreadyGivenFeedbackShowsOnlyTheToast() {
        // With feedback already submitted, no dialog appears, but a toast still does.
        ad.getStatus().setFeedbackSubmitted(true);
        assertNull(show());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void anAdWithoutFeedbackItemsShowsNothing() {
        // With no items, neither a dialog nor a toast appears.
        ad.setFeedbackItems(new ArrayList<>());
        assertNull(show());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void adapterPicksTheRowKindAndHidesTheLastDivider() {
        FeedbackAdapter adapter = new FeedbackAdapter(activity);
        adapter.setItems(ad.getFeedbackItems());
        // Expected row kinds: 0 for the item without a subtitle, 2 for the one with only a
        // subtitle, and 3 for the group with reasons.
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(2, adapter.getItemViewType(1));
        assertEquals(3, adapter.getItemViewType(2));

        View group = adapter.getView(2, null, null);
        FeedbackAdapter.ViewHolder holder = (FeedbackAdapter.ViewHolder) group.getTag();
        assertEquals("Annoying", holder.titleView.getText().toString());
        assertEquals("Tell us why", holder.subtitleView.getText().toString());
        // The last row's divider is invisible, while the first row's stays visible.
        assertEquals(View.INVISIBLE, holder.dividerView.getVisibility());
        holder = (FeedbackAdapter.ViewHolder) adapter.getView(0, null, null).getTag();
        assertEquals(View.VISIBLE, holder.dividerView.getVisibility());

        // Setting an empty sub-list must leave the three top-level rows in place.
        adapter.setSubItems(new ArrayList<>());
        assertEquals("an empty list changes nothing", 3, adapter.getCount());
    }
}
