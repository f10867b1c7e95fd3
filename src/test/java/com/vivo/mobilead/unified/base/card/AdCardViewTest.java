/*
 * Tests AdCardView bound with an AdStyleConfig that selects normal or compact styling, for an app
 * ad with developer, version and size and for an empty web ad. The bind helper sets one
 * AdClickListener whose button callback records the ad and a type and whose area callback records
 * only the type, so the shared clicks list shows what each tap reported. The privacy line's
 * listener is added later and also writes to clicks, so its entry is removed before the button
 * click is checked.
 */
package com.vivo.mobilead.unified.base.card;

import static com.vivo.mobilead.unified.base.card.TestViews.find;
import static com.vivo.mobilead.unified.base.card.TestViews.imageUrl;
import static com.vivo.mobilead.unified.base.card.TestViews.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vivo.ad.listener.AdClickListener;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdStyleConfig;
import com.vivo.ad.model.AppInfo;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.unified.base.view.PrivacyInfoView;
import com.vivo.mobilead.unified.base.view.widget.ActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdCardViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> clicks = new ArrayList<>();

    /**
     * The version 2.1 and size 2048 feed the info column and the privacy line, and the developer
     * appears in both.
     */
    private static AdModel appAd(String iconUrl) {
        AppInfo app = new AppInfo();
        app.setAppName("Chess");
        app.setIconUrl(iconUrl);
        app.setDeveloper("Board Games Ltd");
        app.setVersionName("2.1");
        app.setSize(2048);
        AdModel ad = new AdModel();
        ad.setAppInfo(app);
        ad.setButtonText("Install");
        return ad;
    }

    /**
     * compact is passed to AdStyleConfig; the colour test shows that true gives a top padding of
     * zero.
     */
    private AdCardView bind(AdModel ad, boolean compact) {
        AdCardView card = new AdCardView(activity);
        card.setBtnClick(new AdClickListener() {
            @Override
            public void onButtonClick(View view, AdModel clicked, AdClickInfo clickInfo, int type) {
                clicks.add(clicked);
                clicks.add(type);
            }

            @Override
            public void onAreaClick(View view, AdModel clicked, AdClickInfo clickInfo, int type) {
                clicks.add(type);
            }
        });
        card.bindAd(ad, new AdStyleConfig(compact));
        activity.setContentView(card);
        return card;
    }

    @Test
    public void bindsAnAppAdAndHandsOnItsButtonClick() throws Exception {
        AdModel ad = appAd(imageUrl());
        AdCardView card = bind(ad, false);
        ImageView icon = find(card, ImageView.class);
        waitFor(() -> icon.getDrawable() != null);

        assertNotNull(icon.getDrawable());
        // The info column is child 1 of the card's first child and holds the developer, version
        // and size lines in that order.
        ViewGroup info = (ViewGroup) ((ViewGroup) card.getChildAt(0)).getChildAt(1);
        assertEquals("Board Games Ltd", ((TextView) info.getChildAt(0)).getText().toString());
        assertTrue(((TextView) info.getChildAt(1)).getText().toString().endsWith("2.1"));
        // Only the leading "2" of the size text is checked.
        assertTrue(((TextView) info.getChildAt(2)).getText().toString().startsWith("2"));
        ActionButton button = find(card, ActionButton.class);
        assertEquals("Install", button.getText().toString());
        // Without a button colour, the background is a gradient made of two colours.
        assertEquals(2, ((GradientDrawable) button.getBackground()).getColors().length);
        assertTrue(card.getPaddingTop() > 0);
        PrivacyInfoView privacy = find(card, PrivacyInfoView.class);
        assertEquals(View.VISIBLE, privacy.getVisibility());
        TextView line = (TextView) privacy.getChildAt(0);
        assertEquals("Chess | Board Games Ltd | 2.1", line.getText().toString());
        // A positive width shows the line was laid out once the card was attached to the activity.
        assertTrue(line.getWidth() > 0);
        card.setPermissionDialogListener(clicks::add);
        line.performClick();
        // Removing the ad pushed by the privacy click empties the list, so the button assertions
        // below see exactly two entries.
        assertSame(ad, clicks.remove(0));

        button.performClick();
        assertEquals(2, clicks.size());
        assertSame(ad, clicks.get(0));
        // The button click reports the bound ad with type 3, and the width in getBtnCompntInfo
        // matches the button's laid-out width.
        assertEquals(3, clicks.get(1));
        assertEquals(button.getWidth(), card.getBtnCompntInfo().getInt("width"));
    }

    @Test
    public void usesTheAdsButtonColourAndCompactPadding() throws Exception {
        AdModel ad = appAd(imageUrl());
        // A set colour replaces the gradient: getColors returns null and the solid colour is
        // opaque red, 0xFFFF0000.
        ad.setButtonColor("#FF0000");
        AdCardView card = bind(ad, true);
        GradientDrawable background = (GradientDrawable) find(card, ActionButton.class).getBackground();
        assertNull(background.getColors());
        assertEquals(0xFFFF0000, background.getColor().getDefaultColor());
        assertEquals(0, card.getPaddingTop());
    }

    @Test
    public void bindsAWebAdWithoutIconOrAppInfo() {
        AdModel ad = new AdModel();
        AdCardView card = bind(ad, false);

        assertNull(find(card, ImageView.class).getDrawable());
        ViewGroup info = (ViewGroup) ((ViewGroup) card.getChildAt(0)).getChildAt(1);
        // An AdModel with no app info leaves the icon without a drawable, the developer text empty
        // and the privacy line GONE.
        assertEquals("", ((TextView) info.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, find(card, PrivacyInfoView.class).getVisibility());
    }
}
