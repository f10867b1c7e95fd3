/*
 * Tests AppInfoView under Robolectric by building it inside a real Activity, setting its title,
 * description, score, download count and size, then reading the values back through child views
 * picked by index. Every test gets fresh fields, so the icon at child 0 and the score row at child
 * 4 belong to a new view each time. A DownloadListener captures clicks by storing the clicked view
 * and then its AdClickInfo, in order. Icons are supplied as PNG bytes, as a temp file, or as a
 * Bitmap.
 */
package com.vivo.ad.endcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppInfoViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AppInfoView view = new AppInfoView(activity);
    /**
     * These child indexes depend on AppInfoView's layout order; if its children are reordered, the
     * casts fail with ClassCastException while the test instance is being built.
     */
    private final ImageView icon = (ImageView) view.getChildAt(0);
    private final LinearLayout scoreRow = (LinearLayout) view.getChildAt(4);

    /**
     * Encodes an empty square ARGB_8888 bitmap as PNG at quality 100, so a decoded icon's width
     * equals size; for example, png(3) decodes to a bitmap 3 pixels wide.
     */
    private static byte[] png(int size) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void showsTheAppAndReportsAnIconClickWithItsTouchPoint() {
        view.setTitle("Chess");
        view.setDesc("Play chess");
        view.setScore(4.5f);
        view.setDownloadCount("12k");
        view.setAppSize(20480);

        assertEquals("Chess", view.getTvTitle().getText().toString());
        assertEquals("Play chess", view.getDescView().getText().toString());
        // In the score row, the rating sits at index 0, the download count at 2 and the size text
        // at 4; the odd indexes are not read here.
        assertEquals(4.5f, ((RatingView) scoreRow.getChildAt(0)).getRating(), 0.01f);
        assertEquals("12k", ((TextView) scoreRow.getChildAt(2)).getText().toString());
        // Only the leading "20" of the text for 20480 is checked, so the rest of the size text can
        // change without breaking this test.
        assertTrue(((TextView) scoreRow.getChildAt(4)).getText().toString().startsWith("20"));

        List<Object> clicks = new ArrayList<>();
        view.setIconClick(new DownloadListener() {
            @Override
            public void onClick(View v, AdClickInfo info) {
                clicks.add(v);
                clicks.add(info);
            }
        });
        // The down event at (12, 34) must reach the icon before performClick, because the
        // AdClickInfo asserted below carries exactly those coordinates.
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 12, 34, 0));
        icon.performClick();
        assertSame(icon, clicks.get(0));
        AdClickInfo info = (AdClickInfo) clicks.get(1);
        assertEquals(12f, info.getX(), 0f);
        assertEquals(34f, info.getY(), 0f);
    }

    @Test
    public void iconComesFromBytesOrElseFromItsFile() throws Exception {
        // Bytes are given here with a null file; the next call passes null bytes, so that icon
        // must be decoded from the file instead.
        view.loadIcon(png(3), null);
        assertEquals(3, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());

        File file = File.createTempFile("icon", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png(5));
        }
        view.loadIcon(null, file);
        assertEquals(5, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());

        Bitmap bitmap = Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888);
        view.setIcon(bitmap);
        // setIcon shows the very Bitmap instance it was given, which is why assertSame is used
        // rather than a width check.
        assertSame(bitmap, ((BitmapDrawable) icon.getDrawable()).getBitmap());
    }

    @Test
    public void scoreRowAndDescriptionSwitchAsAsked() {
        // Passing false gives INVISIBLE rather than GONE, and hideScoreLayout gives the same
        // result.
        view.setLlScoreState(false);
        assertEquals(View.INVISIBLE, scoreRow.getVisibility());
        view.setLlScoreState(true);
        assertEquals(View.VISIBLE, scoreRow.getVisibility());
        view.hideScoreLayout();
        assertEquals(View.INVISIBLE, scoreRow.getVisibility());

        view.setDefaultDesc();
        assertNotNull(view.getDescView().getText());
        assertTrue(view.getDescView().getText().length() > 0);

        // Rich text hides the plain description view; showDescView makes it visible again and sets
        // child 3 to GONE.
        view.setRichText(new android.text.SpannableStringBuilder("Rich"));
        assertEquals(View.GONE, view.getDescView().getVisibility());
        view.showDescView();
        assertEquals(View.VISIBLE, view.getDescView().getVisibility());
        assertEquals(View.GONE, view.getChildAt(3).getVisibility());
    }
}
