/*
 * Builds an ad with two feedback items, shows FeedbackDialog through its builder, and then finds
 * the dialog Robolectric recorded last. It walks the dialog's content view down to the ListView
 * and clicks row 1.
 */
package example;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.vivo.ad.dialog.FeedbackDialog;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.FeedbackItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The example: a host Activity, with Robolectric as the host, shows the feedback dialog for an ad,
 * picks its second item and prints the value that the dialog's callback received.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdModel ad = new AdModel();
        ad.setFeedbackItems(new ArrayList<>(Arrays.asList(
                new FeedbackItem("Not interested", null, "not_interested", null),
                new FeedbackItem("Seen it before", "Shown too often", "seen_before", null))));

        // The callback only prints what it receives, so the output shows the value the dialog
        // passes for the chosen item.
        new FeedbackDialog.Builder(activity)
                .setAdData(ad)
                .setCallback(value -> System.out.println("feedback received: " + value))
                .show2();

        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The list is the first child of the content view's first child.
        ListView list = (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // performItemClick needs a row view, so the adapter builds the view for position 1.
        View row = list.getAdapter().getView(1, null, list);
        list.performItemClick(row, 1, 1);
        // Runs work the click posted to the main looper, so the callback can fire before the test
        // returns.
        ShadowLooper.idleMainLooper();
    }
}
