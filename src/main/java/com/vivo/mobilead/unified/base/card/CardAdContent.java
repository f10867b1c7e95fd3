/*
 * Builds a card's content on top of AppInfoView's app details: an image slot inserted as the first
 * child, the inherited details, then an install button. setAd binds the app, then asks ImageLoader
 * for the icon and the card image. Each callback hands over either a decoded bitmap or raw bytes
 * or a file, and both image paths end in showImage, which reveals the image only once a bitmap
 * exists.
 */
package com.vivo.mobilead.unified.base.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.vivo.ad.endcard.AppInfoView;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.unified.base.view.install.AdInstallView;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ViewHelper;
import com.vivo.mobilead.util.image.loader.ImageLoader;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;

import java.io.File;

/**
 * The content of ImageCardView: the ad's image above the app's details of AppInfoView, and the
 * action button below them.
 */
public class CardAdContent extends AppInfoView {
    private final ImageView imageView;
    private final AdInstallView buttonView;
    private AdModel adModel;

    public CardAdContent(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Hidden until a bitmap arrives, so a missing or undecodable image leaves no empty 150 dp
        // gap.
        imageView.setVisibility(GONE);
        addView(imageView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 150)));
        buttonView = new AdInstallView(context);
        addView(buttonView, buttonParams);
    }

    public void setAdItemData(AdModel adModel) {
        this.adModel = adModel;
    }

    /** Shows the ad's app and loads its icon and the image at {@code imageUrl}. */
    public void setAd(AdModel ad, String imageUrl) {
        setAdItemData(ad);
        bindAppInfo(ad);
        // Without app info the icon request is skipped, but the card image below is still
        // requested.
        if (ad.getAppInfo() != null) {
            ImageLoader.getInstance().load(ad.getAppInfo().getIconUrl(), new ImageLoadCallback() {
                @Override
                public void onBitmapLoaded(String url, Bitmap bitmap) {
                    setIcon(bitmap);
                }

                @Override
                public void onDataLoaded(String url, byte[] bytes, File file) {
                    loadIcon(bytes, file);
                }
            });
        }
        ImageLoader.getInstance().load(imageUrl, new ImageLoadCallback() {
            @Override
            public void onBitmapLoaded(String url, Bitmap bitmap) {
                showImage(bitmap);
            }

            @Override
            public void onDataLoaded(String url, byte[] bytes, File file) {
                setImageFile(bytes, file);
            }
        });
    }

    public void setImageFile(byte[] bytes, File file) {
        // Bytes win over the file when both are given; BitmapFactory returns null for data it
        // cannot decode, which showImage ignores.
        if (bytes != null) {
            showImage(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } else if (file != null) {
            showImage(BitmapFactory.decodeFile(file.getPath()));
        }
    }

    private void showImage(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(VISIBLE);
        }
    }

    /** {@code type}: 4 for an ad of style 4, whose button shows as pressed, else 1. */
    public void setButtonText(String text, int type) {
        buttonView.setText(text);
        // Any other type, such as 1, clears the selected state, so a reused card does not keep it.
        buttonView.setSelected(type == 4);
    }

    public void setBtnClick(DownloadListener listener) {
        buttonView.setOnADWidgetClickListener(listener);
    }

    public void setScoreState(boolean isShow) {
        setLlScoreState(isShow);
    }

    /** The action button pulses to draw the eye. */
    public void startAnimation() {
        ViewHelper.startPulse(buttonView);
    }
}
