package com.vivo.mobilead.unified.base.card2;

import obfuscation.strings.runtime.codec.impl.AltStringDecoder;
import obfuscation.strings.runtime.codec.impl.StringDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.endcard.ShapeDrawables;
import com.vivo.ad.model.AdExtraInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;
import com.vivo.ad.model.MaterialInfo;
import com.vivo.ad.view.AdDownloadButton;
import com.vivo.ad.view.AdSimpleView;
import com.vivo.mobilead.config.AdConfigManager;
import com.vivo.mobilead.component.ComponentInfoProvider;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.model.click.AdClickUrlInfo;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.unified.base.view.widget.AdActionView;
import com.vivo.mobilead.unified.base.view.widget.AdTagView;
import com.vivo.mobilead.unified.base.view.widget.RoundImageView;
import com.vivo.mobilead.util.AdEligibilityUtil;
import com.vivo.mobilead.util.AdInfoUtil;
import com.vivo.mobilead.util.AdTextUtils;
import com.vivo.mobilead.util.AdViewHelper;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ScreenUtils;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.ViewIdUtil;
import com.vivo.mobilead.util.image.loader.ImageLoader;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;
import com.vivo.mobilead.util.sec.ViewPropertyUtil;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdCardView extends AdBaseView implements S8View, ComponentInfoProvider {
    private AdModel adData;
    private RelativeLayout contentLayout;
    private RoundImageView iconView;
    private ImageView brandIconView;
    private TextView titleView;
    private AdActionView actionView;
    private AdDownloadButton downloadButton;
    private TextView developerView;
    private TextView sizeView;
    private TextView versionView;
    private RelativeLayout endLayout;
    private AdTagView tagView;
    private String labelText = StringDecoder.decode(new byte[]{}, 91);
    private String prefixText = StringDecoder.decode(new byte[]{}, 185);
    private String noteText = AltStringDecoder.decode(new byte[]{}, 137);
    private TextView downloadCountView;
    private ImageView sourceIconView;
    private TextView appNameView;
    private TextView descView;
    private RelativeLayout closeLayout;
    private ImageView closeImageView;
    private AdSimpleView closeTagView;
    private final DownloadListener widgetClickListener = new DownloadListener() {
        @Override
        public void onClick(View view, AdClickInfo adClickInfo) {
            if (adClickListener != null) {
                adClickListener.onButtonClick(view, adData, adClickInfo);
            }
        }
    };

    public AdCardView(Context context) {
        this(context, null);
    }

    public AdCardView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AdCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    private Bitmap createRoundBitmap(Bitmap bitmap, float radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rectF, paint);
        return output;
    }

    private String getAppNameText(AppInfo adAppInfo) {
        return (adAppInfo == null || TextUtils.isEmpty(adAppInfo.getAppName())) ? StringDecoder.decode(new byte[]{}, 128) : adAppInfo.getAppName() + StringDecoder.decode(new byte[]{}, 53);
    }

    @Override
    public void bindData(AdModel adModel, int i) {
        this.adData = adModel;
        initViews(getContext());
        // The layout follows the ad's type
        if (adModel.isAppAd() || adModel.isStoreAd() || adModel.isQuickAppAd()) {
            if (AdEligibilityUtil.isEligible(adModel)) {
                initAppDetailLayout(adModel);
            } else {
                initAppLayout(adModel);
            }
        } else {
            boolean hasImage = false;
            MaterialInfo materialInfo = adModel.getMaterialInfo();
            if (materialInfo != null && materialInfo.getImageUrls() != null && materialInfo.getImageUrls().size() > 0) {
                hasImage = true;
            }
            if (!hasImage) {
                initTextLayout(adModel);
            } else {
                initImageLayout(adModel);
            }
        }
        initCloseButton();
        bindAdMaterial(adModel);
        bindCloseButton(adModel);
        pendingData = null;
        bindAdView(this, adModel);
    }

    @Override
    public JSONObject getAdCompntInfo() {
        return ViewPropertyUtil.getComponentInfo(this);
    }

    @Override
    public JSONArray getBtnCompntInfos() {
        return new JSONArray().put(ViewPropertyUtil.getComponentInfo(this.actionView));
    }

    @Override
    public JSONObject getCloseCompntInfo() {
        return ViewPropertyUtil.getComponentInfo(this.closeImageView);
    }

    @Override
    public int getDefaultHeight() {
        return DensityUtils.dip2px(getContext(), 90.0F);
    }

    @Override
    public int getDefaultWidth() {
        return Math.min(DensityUtils.dip2px(getContext(), 360.0F),
                Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()))
                - (DensityUtils.dip2px(getContext(), 15.0F) * 2);
    }

    private void initViews(Context context) {
        removeAllViews();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdCardView.this.adClickListener != null) {
                    AdClickInfo adClickInfo = new AdClickInfo();
                    try {
                        adClickInfo = AdClickInfo.create(
                                AdCardView.this.touchDownX,
                                AdCardView.this.touchDownY,
                                AdCardView.this.touchUpX,
                                AdCardView.this.touchUpY,
                                false, AdClickUrlInfo.DEFAULT)
                                .setJump(NativeManager.getInstance().handlerJump(view))
                                .setArea(NativeManager.getInstance().getArea(view));
                    } catch (Throwable e) {
                        // On failure the click info stays empty
                    }
                    AdCardView.this.adClickListener.onAdClick(view, AdCardView.this.adData, adClickInfo);
                }
            }
        });
        setBackground(ShapeDrawables.createRoundRect(getContext(), 16.0F,
                StringDecoder.decode(new byte[]{}, 78)));
        iconView = new RoundImageView(context, DensityUtils.dip2px(context, 15.0F));
        int iconSize = DensityUtils.dip2px(context, 60.0F);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        int iconMargin = DensityUtils.dip2px(context, 14.0F);
        layoutParams.leftMargin = DensityUtils.dip2px(context, 15.0F);
        layoutParams.topMargin = iconMargin;
        layoutParams.bottomMargin = iconMargin;
        iconView.setLayoutParams(layoutParams);
        iconView.setId(ViewIdUtil.generateId());
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        iconView.setOnADWidgetClickListener(new DownloadListener() {
            @Override
            public void onClick(View view, AdClickInfo adClickInfo) {
                if (adClickListener != null) {
                    adClickListener.onAdClick(view, adData, adClickInfo);
                }
            }
        });
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        brandIconView = new ImageView(context);
        LinearLayout.LayoutParams brandIconParams = new LinearLayout.LayoutParams(
                DensityUtils.dip2px(context, 8.0F),
                DensityUtils.dip2px(context, 9.0F));
        brandIconParams.rightMargin = DensityUtils.dip2px(context, 3.0F);
        brandIconView.setImageDrawable(DrawableUtils.getDrawable(context,
                StringDecoder.decode(new byte[]{}, 17)));
        brandIconView.setScaleType(ImageView.ScaleType.FIT_XY);
        brandIconView.setLayoutParams(brandIconParams);
        downloadCountView = new TextView(context);
        downloadCountView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
        downloadCountView.setTextColor(
                Color.parseColor(StringDecoder.decode(new byte[]{}, 1)));
        downloadCountView.setSingleLine();
        downloadCountView.setIncludeFontPadding(false);
        appNameView = new TextView(context);
        appNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
        appNameView.setTextColor(
                Color.parseColor(AltStringDecoder.decode(new byte[]{}, 52)));
        appNameView.setSingleLine();
        appNameView.setAlpha(0.7f);
        appNameView.setIncludeFontPadding(false);
        sourceIconView = new ImageView(context);
        sourceIconView.setImageDrawable(DrawableUtils.getDrawable(context,
                AltStringDecoder.decode(new byte[]{}, 146)));
        LinearLayout.LayoutParams sourceIconParams = new LinearLayout.LayoutParams(
                DensityUtils.dip2px(context, 7.42F),
                DensityUtils.dip2px(context, 7.4F));
        sourceIconParams.leftMargin = DensityUtils.dip2px(context, 4.3F);
        sourceIconView.setScaleType(ImageView.ScaleType.FIT_XY);
        sourceIconView.setLayoutParams(sourceIconParams);
        descView = new TextView(context);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        descView.setTextColor(Color.BLACK);
        descView.setAlpha(0.5f);
        descView.setSingleLine();
        descView.setEllipsize(TextUtils.TruncateAt.END);
        developerView = new TextView(context);
        developerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        developerView.setTextColor(
                Color.parseColor(AltStringDecoder.decode(new byte[]{}, 190)));
        developerView.setSingleLine();
        developerView.setAlpha(0.5f);
        sizeView = new TextView(context);
        sizeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        sizeView.setTextColor(Color.parseColor(AltStringDecoder.decode(new byte[]{}, 195)));
        sizeView.setSingleLine();
        sizeView.setAlpha(0.5f);
        versionView = new TextView(context);
        versionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.0f);
        versionView.setTextColor(
                Color.parseColor(AltStringDecoder.decode(new byte[]{}, 108)));
        versionView.setSingleLine();
        versionView.setEllipsize(TextUtils.TruncateAt.END);
        endLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams endParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        actionView = new AdActionView(context);
        RelativeLayout.LayoutParams actionParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        actionParams.addRule(RelativeLayout.CENTER_VERTICAL);
        actionView.setLayoutParams(actionParams);
        endLayout.setId(ViewIdUtil.generateId());
        endParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        endParams.addRule(RelativeLayout.CENTER_VERTICAL);
        endParams.rightMargin = DensityUtils.dip2px(context, 15.0F);
        endLayout.setLayoutParams(endParams);
        endLayout.addView(actionView);
        actionView.setOnAWClickListener(this.widgetClickListener);
    }

    private void initAppLayout(AdModel adModel) {
        Context context = getContext();
        contentLayout = new RelativeLayout(context);
        addView(contentLayout, getDefaultWidth(), getDefaultHeight());
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtils.dip2px(context, 10.0F);
        layoutParams.rightMargin = DensityUtils.dip2px(context, 11.0F);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, iconView.getId());
        layoutParams.addRule(RelativeLayout.LEFT_OF, endLayout.getId());
        LinearLayout infoLayout = new LinearLayout(context);
        infoLayout.setGravity(Gravity.CENTER_VERTICAL);
        infoLayout.setOrientation(LinearLayout.HORIZONTAL);
        infoLayout.addView(brandIconView);
        infoLayout.addView(downloadCountView);
        View divider = new View(context);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                DensityUtils.dip2px(context, 1.0F),
                DensityUtils.dip2px(context, 8.0F));
        dividerParams.leftMargin = DensityUtils.dip2px(context, 7.0F);
        dividerParams.rightMargin = DensityUtils.dip2px(context, 7.0F);
        dividerParams.topMargin = DensityUtils.dip2px(context, 0.33F);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(Color.parseColor(AltStringDecoder.decode(new byte[]{}, 200)));
        divider.setAlpha(0.7f);
        infoLayout.addView(divider);
        infoLayout.addView(appNameView);
        infoLayout.addView(sourceIconView);
        textLayout.addView(titleView);
        int lineMargin = DensityUtils.dip2px(context, 4.0F);
        LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        infoParams.topMargin = lineMargin;
        textLayout.addView(infoLayout, infoParams);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descParams.topMargin = lineMargin;
        textLayout.addView(descView, descParams);
        interactView = AdViewHelper.attachInteractView(getContext(), textLayout, adModel, interactView, this.widgetClickListener);
        contentLayout.addView(iconView);
        contentLayout.addView(textLayout, layoutParams);
        contentLayout.addView(endLayout);
        loadImageIntoView(iconView, AdInfoUtil.getIconUrl(adModel));
        MaterialInfo materialInfo = adModel.getMaterialInfo();
        if (materialInfo != null) {
            AdTextUtils.setTitle(getContext(), adModel, titleView, materialInfo.getTitle());
        }
        AppInfo appInfo = adModel.getAppInfo();
        if (appInfo != null && !adModel.isQuickAppAd()) {
            downloadCountView.setText(String.valueOf(appInfo.getDownloadCount()));
            appNameView.setText(getAppNameText(appInfo));
        } else {
            infoLayout.setVisibility(View.GONE);
        }
        descView.setText(getDescText(adModel));
        this.actionView.reset();
        this.actionView.refresh();
        this.actionView.setText(adModel);
    }

    private void initAppDetailLayout(AdModel adModel) {
        Context context = getContext();
        contentLayout = new RelativeLayout(context);
        addView(contentLayout, getDefaultWidth(), getDefaultHeight());
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtils.dip2px(context, 10.0F);
        layoutParams.rightMargin = DensityUtils.dip2px(context, 11.0F);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, iconView.getId());
        layoutParams.addRule(RelativeLayout.LEFT_OF, endLayout.getId());
        LinearLayout infoLayout = new LinearLayout(context);
        infoLayout.setGravity(Gravity.CENTER_VERTICAL);
        infoLayout.setOrientation(LinearLayout.HORIZONTAL);
        infoLayout.addView(developerView);
        View divider = new View(context);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                DensityUtils.dip2px(context, 1.0F),
                DensityUtils.dip2px(context, 10.0F));
        dividerParams.leftMargin = DensityUtils.dip2px(context, 7.0F);
        dividerParams.rightMargin = DensityUtils.dip2px(context, 7.0F);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 208)));
        infoLayout.addView(divider);
        infoLayout.addView(sizeView);
        LinearLayout versionLayout = new LinearLayout(context);
        versionLayout.setOrientation(LinearLayout.HORIZONTAL);
        versionLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams versionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        versionParams.weight = 1.0f;
        versionLayout.addView(versionView, versionParams);
        View versionDivider = new View(context);
        int dividerMargin = DensityUtils.dip2px(context, 4.0F);
        LinearLayout.LayoutParams versionDividerParams = new LinearLayout.LayoutParams(
                DensityUtils.dip2px(context, 1.0F),
                DensityUtils.dip2px(context, 8.0F));
        versionDividerParams.leftMargin = dividerMargin;
        versionDividerParams.rightMargin = dividerMargin;
        versionDividerParams.weight = 0.0f;
        versionDivider.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 188)));
        versionLayout.addView(versionDivider, versionDividerParams);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.weight = 0.0f;
        downloadButton = new AdDownloadButton(getContext());
        downloadButton.setTextStyle(Color.parseColor(StringDecoder.decode(new byte[]{}, 53)),
                9);
        downloadButton.setId(ViewIdUtil.generateId());
        versionLayout.addView(downloadButton, buttonParams);
        textLayout.addView(titleView);
        int lineMargin = DensityUtils.dip2px(context, 4.0F);
        LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        infoParams.topMargin = lineMargin;
        textLayout.addView(infoLayout, infoParams);
        LinearLayout.LayoutParams versionLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        versionLayoutParams.topMargin = lineMargin;
        textLayout.addView(versionLayout, versionLayoutParams);
        interactView = AdViewHelper.attachInteractView(getContext(), textLayout, adModel, interactView, this.widgetClickListener);
        contentLayout.addView(iconView);
        contentLayout.addView(textLayout, layoutParams);
        contentLayout.addView(endLayout);
        loadImageIntoView(iconView, AdInfoUtil.getIconUrl(adModel));
        AppInfo appInfo = adModel.getAppInfo();
        if (appInfo != null && !adModel.isQuickAppAd()) {
            if (!TextUtils.isEmpty(appInfo.getDeveloper())) {
                String developer = appInfo.getDeveloper();
                String developerText = StringDecoder.decode(new byte[]{}, 66)
                        .concat(developer);
                // The developer text shows at most 8 characters
                String shownText = developerText.length() > 8 ? developerText.substring(0, 8) : developerText;
                developerView.setText(shownText);
            }
            int size = (int) (appInfo.getSize() / 1024L);
            int shownSize = size <= 0 ? 1 : size;
            sizeView.setText(shownSize + StringDecoder.decode(new byte[]{}, 26));
            versionView.setText(appInfo.getVersionName());
            AdTextUtils.setTitle(getContext(), adModel, titleView, appInfo.getAppName());
        } else {
            infoLayout.setVisibility(View.GONE);
        }
        this.downloadButton.bind(adModel, downloadSource);
        this.actionView.reset();
        this.actionView.refresh();
        this.actionView.setText(adModel);
    }

    private void initImageLayout(AdModel adModel) {
        Context context = getContext();
        FrameLayout frameLayout = new FrameLayout(context);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                getDefaultWidth(), getDefaultHeight());
        frameLayout.setBackground(ShapeDrawables.createRoundRect(context, 16.0F,
                StringDecoder.decode(new byte[]{}, 114)));
        addView(frameLayout, frameParams);
        contentLayout = new RelativeLayout(context);
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        titleView.setTextColor(Color.WHITE);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setShadowLayer(4.0F, 0.0F, 4.0F,
                Color.parseColor(StringDecoder.decode(new byte[]{}, 202)));
        descView.setTextColor(Color.WHITE);
        descView.setTypeface(Typeface.DEFAULT_BOLD);
        descView.setShadowLayer(4.0F, 0.0F, 4.0F,
                Color.parseColor(StringDecoder.decode(new byte[]{}, 5)));
        descView.setAlpha(1.0F);
        textLayout.addView(titleView);
        textLayout.addView(descView);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = DensityUtils.dip2px(context, 24.0F);
        float margin = 27.0F;
        textParams.topMargin = DensityUtils.dip2px(context, margin);
        textParams.bottomMargin = DensityUtils.dip2px(context, margin);
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        textParams.addRule(RelativeLayout.LEFT_OF, endLayout.getId());
        contentLayout.addView(textLayout, textParams);
        RelativeLayout.LayoutParams endParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        endParams.addRule(RelativeLayout.CENTER_VERTICAL);
        endParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        endParams.rightMargin = DensityUtils.dip2px(context, 15.0F);
        contentLayout.addView(this.endLayout, endParams);
        this.actionView.reset();
        this.actionView.refresh();
        this.actionView.setText(adModel);
        MaterialInfo materialInfo = adModel.getMaterialInfo();
        if (materialInfo != null) {
            AdTextUtils.setTitle(getContext(), adModel, titleView, materialInfo.getTitle());
            List<String> imageUrls = materialInfo.getImageUrls();
            if (imageUrls != null && !imageUrls.isEmpty()) {
                String imageUrl = imageUrls.get(0);
                Bitmap bitmap = AdConfigManager.getInstance().getBitmap(imageUrl);
                if (bitmap != null) {
                    contentLayout.setBackground(new BitmapDrawable(bitmap));
                    Bitmap scaledBitmap = BitmapUtils.scale(bitmap, getDefaultWidth(), getDefaultHeight());
                    BitmapUtils.blur(scaledBitmap, 1.0f, 50, new BlurBitmapCallback(this, context, scaledBitmap));
                }
            }
        }
        descView.setText(getDescText(adModel));
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                getDefaultWidth(),
                DensityUtils.dip2px(context, 52.0F));
        contentParams.gravity = Gravity.CENTER_VERTICAL;
        frameLayout.addView(contentLayout, contentParams);
        interactView = AdViewHelper.attachInteractView(getContext(), frameLayout, adModel, interactView, this.widgetClickListener);
    }

    private void initTextLayout(AdModel adModel) {
        Context context = getContext();
        contentLayout = new RelativeLayout(context);
        addView(contentLayout, getDefaultWidth(), getDefaultHeight());
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.addView(titleView);
        textLayout.addView(descView);
        interactView = AdViewHelper.attachInteractView(getContext(), textLayout, adModel, interactView, this.widgetClickListener);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtils.dip2px(context, 24.0F);
        float margin = 27.0F;
        layoutParams.topMargin = DensityUtils.dip2px(context, margin);
        layoutParams.bottomMargin = DensityUtils.dip2px(context, margin);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.LEFT_OF, endLayout.getId());
        contentLayout.addView(textLayout, layoutParams);
        RelativeLayout.LayoutParams endParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        endParams.addRule(RelativeLayout.CENTER_VERTICAL);
        endParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        endParams.rightMargin = DensityUtils.dip2px(context, 15.0F);
        contentLayout.addView(this.endLayout, endParams);
        MaterialInfo materialInfo = adModel.getMaterialInfo();
        if (materialInfo != null) {
            AdTextUtils.setTitle(getContext(), adModel, titleView, materialInfo.getTitle());
        }
        descView.setText(getDescText(adModel));
        this.actionView.reset();
        this.actionView.refresh();
        this.actionView.setText(adModel);
    }

    private void bindAdMaterial(AdModel adModel) {
        AdExtraInfo actionWidgetInfo = adModel.getActionWidgetInfo();
        if (actionWidgetInfo != null) {
            if (this.tagView != null) {
                this.endLayout.removeView(this.tagView);
            }
            this.actionView.setWidgetMode(adModel, 1);
            if (actionWidgetInfo.isEnabled()) {
                this.tagView = new AdTagView(getContext());
                this.actionView.setOnAWClickListener(null);
                this.tagView.setOnADWidgetClickListener(this.widgetClickListener);
                this.tagView.setDataToView(actionWidgetInfo);
                this.endLayout.addView(this.tagView);
            }
        }
    }

    private void initCloseButton() {
        this.closeLayout = new RelativeLayout(getContext());
        this.closeImageView = new ImageView(getContext());
        this.closeImageView.setLayoutParams(new FrameLayout
                .LayoutParams(DensityUtils.dip2px(getContext(), 16.0F),
                DensityUtils.dip2px(getContext(), 16.0F)));
        this.closeImageView.setImageDrawable(DrawableUtils.getDrawable(getContext(),
                StringDecoder.decode(new byte[]{}, 235)));
        this.closeImageView.setOnClickListener(this.closeClickListener);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtils.dip2px(getContext(), 8.0F);
        layoutParams.topMargin = DensityUtils.dip2px(getContext(), 2.33F);
        this.closeLayout.addView(this.closeImageView);
        addView(this.closeLayout, layoutParams);
    }

    private void bindCloseButton(AdModel adModel) {
        AdExtraInfo closeWidgetInfo = adModel.getCloseWidgetInfo();
        if (closeWidgetInfo != null) {
            this.closeTagView = new AdSimpleView(getContext());
            ViewGroup.LayoutParams layoutParams = this.closeImageView.getLayoutParams();
            this.closeImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) layoutParams;
                closeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                closeParams.width = closeWidgetInfo.getWidth(getContext(), 16.0F);
                closeParams.height = closeWidgetInfo.getHeight(getContext(), 16.0F);
                this.closeImageView.setLayoutParams(closeParams);
            }
            if (closeWidgetInfo.isEnabled()) {
                this.closeImageView.setOnClickListener(null);
                this.closeTagView.setDataToView(closeWidgetInfo);
                this.closeTagView.setOnClickListener(this.closeClickListener);
                this.closeLayout.addView(this.closeTagView);
            }
        }
    }

    private final View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (adClickListener != null) {
                adClickListener.onCloseClick();
            }
        }
    };

    /* Loads the image into the view. */
    private void loadImageIntoView(final RoundImageView imageView, String url) {
        ImageLoader.getInstance().load(url, new ImageLoadCallback() {
            @Override
            public void onBitmapLoaded(String imgUrl, final Bitmap bitmap) {
                AdCardView.this.post(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        if (imageView != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }

            @Override
            public void onGifLoaded(String imgUrl, final byte[] bytes, final File file) {
                AdCardView.this.post(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        if (imageView != null) {
                            imageView.setGifRoundWithOverlayColor(
                                    Color.parseColor(StringDecoder.decode(new byte[]{}, 89)));
                            imageView.setGifData(bytes, file);
                        }
                    }
                });
            }
        });
    }

    /* Once blurred, the image becomes the content's background and the scaled copy is recycled. */
    private static class BlurBitmapCallback implements BitmapUtils.BlurCallback {
        final AdCardView cardView;
        final Context context;
        final Bitmap bitmap;

        BlurBitmapCallback(AdCardView cardView, Context context, Bitmap bitmap) {
            this.cardView = cardView;
            this.context = context;
            this.bitmap = bitmap;
        }

        @Override
        public void onSuccess(final Bitmap blurredBitmap) {
            cardView.post(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    cardView.contentLayout.setBackground(new BitmapDrawable(blurredBitmap));
                }
            });
            this.bitmap.recycle();
        }

        @Override
        public void onFailed(String message) {
            this.bitmap.recycle();
        }
    }
}
