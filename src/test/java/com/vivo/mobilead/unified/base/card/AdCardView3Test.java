/*
 * Tests AdCardView3 binding app ads with ad style 4 and a recommended flag, and a web ad that
 * carries only material info. Results are read through TestViews helpers that collect all texts or
 * find views by class. The icon loads from imageUrl() asynchronously, so the first test waits for
 * its drawable to appear. Later setters change the reward text, score text and button text on the
 * bound card, and the tests check that two listeners receive the button click and the card click.
 */
package com.vivo.mobilead.unified.base.card;

import static com.vivo.mobilead.unified.base.card.TestViews.findAll;
import static com.vivo.mobilead.unified.base.card.TestViews.texts;
import static com.vivo.mobilead.unified.base.card.TestViews.imageUrl;
import static com.vivo.mobilead.unified.base.card.TestViews.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;
import com.vivo.ad.model.ButtonConfig;
import com.vivo.ad.model.MaterialInfo;
import com.vivo.ad.widget.AdDialogView;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.unified.base.view.widget.ActionButton;
import com.vivo.mobilead.unified.base.view.widget.RoundImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdCardView3Test {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<View> clicks = new ArrayList<>();
    /**
     * Overrides onAdClick and keeps only the clicked view, so clicks holds the button first and
     * the card second.
     */
    private final DownloadListener recorder = new DownloadListener() {
        @Override
        public void onAdClick(View view, AdClickInfo clickInfo) {
            clicks.add(view);
        }
    };

    /**
     * A null iconUrl leaves the icon without a drawable, and recommended controls both the dialog
     * line and the button's selected state.
     */
    private static AdModel appAd(String iconUrl, boolean recommended) {
        AppInfo app = new AppInfo();
        app.setAppName("Chess");
        app.setIconUrl(iconUrl);
        app.setScore(3.2f);
        app.setDownloadCount("1000");
        app.setDeveloper("Board Games Ltd");
        AdModel ad = new AdModel();
        ad.setAppInfo(app);
        ad.setButtonText("Install");
        ad.setAdStyle(4);
        ad.setRecommendApp(recommended);
        MaterialInfo material = new MaterialInfo();
        material.setTitle("Chess for all");
        ad.setMaterialInfo(material);
        return ad;
    }

    private AdCardView3 bind(AdModel ad) {
        AdCardView3 card = new AdCardView3(activity);
        // The second argument, "Store", is shown joined with the developer as "Store | Board Games
        // Ltd".
        card.bindAd(ad, "Store");
        activity.setContentView(card);
        return card;
    }

    @Test
    public void bindsARecommendedAppAndHandsOnClicks() throws Exception {
        AdModel ad = appAd(imageUrl(), true);
        AdCardView3 card = bind(ad);
        RoundImageView icon = AdCardView3.getIconView(card);
        // waitFor polls until the asynchronous icon load sets a drawable; without it, the next
        // assertion could run before the image arrives.
        waitFor(() -> icon.getDrawable() != null);

        assertNotNull(icon.getDrawable());
        List<String> texts = texts(card);
        assertTrue(texts.toString(), texts.contains("Chess"));
        assertTrue(texts.contains("4.0"));
        assertTrue(texts.contains("1000"));
        assertTrue(texts.contains("Store | Board Games Ltd"));
        ActionButton button = findAll(card, ActionButton.class).get(0);
        assertEquals("Install", button.getText().toString());
        // A recommended app gets a selected action button.
        assertTrue(button.isSelected());

        ButtonConfig config = new ButtonConfig();
        config.setButtonText("Watch to the end for a reward");
        ad.setAdConfig(config);
        // setRewardText takes its text from the ad's ButtonConfig; the test only checks that the
        // shown text starts with it, so a suffix may follow.
        card.setRewardText(ad);
        assertTrue(texts(card).stream().anyMatch(text -> text.startsWith("Watch to the end for a reward")));
        // A score of 4.56 is shown to one decimal place as "4.6".
        card.setAppTextScore(4.56f);
        assertTrue(texts(card).contains("4.6"));
        card.setButtonText("Open");
        assertEquals("Open", button.getText().toString());

        card.setBtnClick(recorder);
        button.performClick();
        card.setOnAdWidgetClickListener(recorder);
        // The card click goes to the listener set through setOnAdWidgetClickListener and is
        // recorded second, with the card itself as the view.
        card.performClick();
        assertEquals(2, clicks.size());
        assertSame(card, clicks.get(1));
    }

    @Test
    public void hidesTheDialogLineForAnAppThatIsNotRecommended() {
        AdCardView3 card = bind(appAd(null, false));
        AdDialogView dialog = findAll(card, AdDialogView.class).get(0);
        // An app that is not recommended hides the AdDialogView, while the material title "Chess
        // for all" is still shown.
        assertEquals(View.GONE, dialog.getVisibility());
        assertTrue(texts(card).contains("Chess for all"));
        assertNull(AdCardView3.getIconView(card).getDrawable());
    }

    @Test
    public void showsTheDescriptionOfAWebAd() {
        MaterialInfo material = new MaterialInfo();
        material.setTitle("News");
        material.setDescription("Read the news");
        AdModel ad = new AdModel();
        ad.setMaterialInfo(material);
        List<String> texts = texts(bind(ad));
        assertTrue(texts.contains("News"));
        assertTrue(texts.contains("Read the news"));
        // A web ad without app info shows no score text.
        assertTrue(!texts.contains("4.0"));
    }
}
