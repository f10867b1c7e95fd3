package com.vivo.mobilead.unified.base.card;

import security.strings.codec.text.decode.TextCipher;
import security.strings.codec.text.decode.TextDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdConfig;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;
import com.vivo.ad.model.ButtonConfig;
import com.vivo.ad.view.rating.StarRatingView;
import com.vivo.ad.widget.AdDialogView;
import com.vivo.ad.dialog.callback.DialogListener;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.model.click.AdClickUrlInfo;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S1View;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.unified.base.view.widget.RoundImageView;
import com.vivo.mobilead.unified.interstitial.view.AdView;
import com.vivo.mobilead.util.ActivityStateUtil;
import com.vivo.mobilead.util.AdEligibilityUtil;
import com.vivo.mobilead.util.AdInfoUtil;
import com.vivo.mobilead.util.ButtonTextHelper;
import com.vivo.mobilead.util.CommonHelper;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.ViewHelper;
import com.vivo.mobilead.util.image.loader.ImageLoader;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;
import com.vivo.mobilead.util.sec.ViewPropertyUtil;

import java.io.File;

import org.json.JSONObject;

public class AdCardView3 extends AdView implements S1View
{
    
    private TextView descText;
    private LinearLayout contentLayout;
    private RoundImageView iconView;
    private TextView titleView;
    private BigCardView buttonView;
    private LinearLayout scoreLayout;
    private StarRatingView ratingBar;
    private TextView scoreText;
    private TextView countText;
    private AdDialogView dialogView;
    private String source;
    private AdModel currentAd;
    private float touchY;
    private String labelText = TextDecoder.decode(new byte[] {}, 137);
    private String hintText = TextCipher.decode(new byte[] {}, 46);
    private String tipText = TextDecoder.decode(new byte[] {}, 105);
    
    public AdCardView3(Context context)
    {
        super(context);
        initView();
    }
    
    /**
     * Adds the row of the score
     */
    private void addScoreRow(LinearLayout infoLayout)
    {
        scoreLayout = new LinearLayout(getContext());
        scoreLayout.setVisibility(GONE);
        scoreLayout.setGravity(Gravity.CENTER_VERTICAL);
        ratingBar = new StarRatingView(getContext());
        ratingBar.setFirstNoMargin(true);
        ratingBar.setStarSize(10, 10);
        ratingBar.setRating(0f);
        scoreLayout.addView(ratingBar);
        LinearLayout.LayoutParams scoreLayoutParam = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        scoreLayoutParam.setMargins(DensityUtils.dip2px(getContext(), 3), 0, 0, 0);
        scoreText = new TextView(getContext());
        scoreText.setTextColor(Color.parseColor(TextDecoder.decode(new byte[] {}, 222)));
        scoreText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        scoreLayout.addView(scoreText, scoreLayoutParam);
        View line = new View(getContext());
        line.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[] {}, 30)));
        int lineHeight = DensityUtils.dip2px(getContext(), 8);
        LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(
            DensityUtils.dip2px(getContext(), 0.34f), lineHeight);
        lineLayoutParams.setMargins(
            lineHeight, 0, lineHeight, 0);
        scoreLayout.addView(line, lineLayoutParams);
        countText = new TextView(getContext());
        countText.setTextColor(Color.parseColor(TextCipher.decode(new byte[] {}, 49)));
        countText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        countText.setLines(1);
        Drawable countDrawable = DrawableUtils.loadDrawable(getContext(),
                                                          TextDecoder.decode(new byte[] {}, 38));
        if (countDrawable != null)
        {
            countDrawable.setBounds(0,
                                 0,
                                 DensityUtils.dip2px(getContext(), countDrawable.getMinimumWidth()),
                                 DensityUtils.dip2px(getContext(), countDrawable.getIntrinsicHeight()));
            countText.setCompoundDrawables(null, null, countDrawable, null);
            countText.setCompoundDrawablePadding(DensityUtils.dip2px(getContext(), 4));
        }
        scoreLayout.addView(countText);
        infoLayout.addView(scoreLayout);
    }
    
    private void addIconView(LinearLayout layout)
    {
        iconView = new RoundImageView(getContext(), DensityUtils.dip2px(getContext(), 12));
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        iconView.setOnClickListener(null);
        iconView.setClickable(false);
        
        int iconSize = DensityUtils.dip2px(getContext(), 50);
        layout.addView(iconView, iconSize, iconSize);
    }
    
    /**
     * Adds the row of links that open the app's dialogs
     */
    private void addDialogView(LinearLayout infoLayout)
    {
        LinearLayout dialogLayout = new LinearLayout(getContext());
        dialogLayout.setOrientation(LinearLayout.HORIZONTAL);
        dialogLayout.setGravity(Gravity.CENTER_VERTICAL);
        dialogView = new AdDialogView(getContext());
        dialogView.setId(ViewHelper.generateViewId());
        dialogLayout.addView(dialogView);
        infoLayout.addView(dialogLayout);
    }
    
    /**
     * Builds the info area
     */
    private void addInfoSection(LinearLayout parentLayout)
    {
        addIconView(parentLayout);
        addTextSection(parentLayout);
    }
    
    /**
     * Builds the text of the info area
     */
    private void addTextSection(LinearLayout parentLayout)
    {
        LinearLayout textLayout = new LinearLayout(getContext());
        textLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.leftMargin = DensityUtils.dip2px(getContext(), 8);
        parentLayout.addView(textLayout, textLayoutParams);
        
        titleView = new TextView(getContext());
        titleView.setMaxWidth(DensityUtils.dip2px(getContext(), 107));
        titleView.setId(ViewHelper.generateViewId());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        titleView.setTextColor(Color.BLACK);
        titleView.setIncludeFontPadding(false);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setSingleLine();
        textLayout.addView(titleView);
        
        descText = new TextView(getContext());
        descText.setVisibility(GONE);
        descText.setId(ViewHelper.generateViewId());
        descText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        descText.setEllipsize(TextUtils.TruncateAt.END);
        descText.setSingleLine();
        descText.setTextColor(Color.parseColor(TextDecoder.decode(new byte[] {}, 189)));
        
        LinearLayout.LayoutParams descTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        descTextParams.topMargin = DensityUtils.dip2px(getContext(), 4);
        textLayout.addView(descText, descTextParams);
        
        addScoreRow(textLayout);
        addDialogView(textLayout);
    }
    
    private void addBigCard()
    {
        buttonView = new BigCardView(getContext());
        buttonView.setBigCardMode(3);
        Drawable backgroundDrawable = ViewHelper.createRoundRectDrawable(null,
                                                                         DensityUtils.dip2px(getContext(), 14),
                                                                         0x0D000000);
        buttonView.setBackground(backgroundDrawable);
        RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                                                     DensityUtils.dip2px(getContext(), 126));
        int margin = DensityUtils.dip2px(getContext(), 4);
        buttonLayoutParams.setMargins(margin, margin, margin, margin);
        buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(buttonView, buttonLayoutParams);
    }
    
    private void initView()
    {
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), 228)));
        setBackgroundColor(Color.WHITE);
        setRadius(DensityUtils.dip2px(getContext(), 16));
        
        addBigCard();
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
        contentLayout.setPadding(
            DensityUtils.dip2px(getContext(), 16),
            DensityUtils.dip2px(getContext(), 24),
            DensityUtils.dip2px(getContext(), 19),
            DensityUtils.dip2px(getContext(), 24)
        );
        
        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mainLayoutParams.addRule(RelativeLayout.ABOVE, buttonView.getId());
        addView(contentLayout, mainLayoutParams);
        
        addInfoSection(contentLayout);
    }
    
    public void setRewardText(AdModel adModel)
    {
        if (adModel != null)
        {
            AdConfig adConfig = adModel.getAdConfig();
            if (adConfig instanceof ButtonConfig)
            {
                ButtonConfig buttonConfig = (ButtonConfig) adConfig;
                String btnText = buttonConfig.getButtonText();
                if (adModel.getAppInfo() != null && CommonHelper.isAppInstalled(getContext(),
                                                                                adModel.getAppInfo()
                                                                                    .getPackageName()))
                {
                    btnText = TextDecoder.decode(new byte[] {}, 189);
                    adModel.setDownloadMode(2);// overrides the earlier mode
                    buttonConfig.setButtonText(TextDecoder.decode(new byte[] {}, 170));
                }
                if (TextUtils.isEmpty(btnText))
                {
                    return;
                }
                String subText = TextDecoder.decode(new byte[] {}, 249);
                if (!btnText.contains(subText))
                {
                    btnText = btnText + subText;
                }
                SpannableStringBuilder spannable = new SpannableStringBuilder(btnText);
                int index = btnText.indexOf(subText);
                if (index != -1)
                {
                    spannable.setSpan(
                        new ForegroundColorSpan(Color.parseColor(TextCipher.decode(new byte[] {}, 221))),
                                      0,
                                      index,
                                      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    spannable.setSpan(
                        new ForegroundColorSpan(Color.parseColor(TextDecoder.decode(new byte[] {}, 216))),
                                      index,
                                      index + 2,
                                      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    spannable.setSpan(
                        new ForegroundColorSpan(Color.parseColor(TextCipher.decode(new byte[] {}, 36))),
                                      index + 2,
                                      btnText.length(),
                                      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    buttonView.setButtonTextReward(spannable);
                }
            }
        }
    }
    
    public void showDialog(AdModel adModel, boolean isShow)
    {
        if (isShow)
        {
            if (dialogView != null)
            {
                dialogView.setAdData(adModel, source);
            }
        }
        else
        {
            // Not a recommended app: hidden
            dialogView.setVisibility(GONE);
        }
    }
    
    public void bindAd(AdModel ad, String source)
    {
        this.currentAd = ad;
        this.source = source;
        if (ad == null)
        {
            return;
        }
        buttonView.setAd(ad);
        buttonView.updateButton(ButtonTextHelper.getButtonText(getContext(), ad),
                               ad.getAdStyle() == 4 ? 3 : 1);
        String title = AdInfoUtil.getTitle(ad);
        String iconUrl = AdInfoUtil.getIconUrl(ad);
        AppInfo appInfo = ad.getAppInfo();
        boolean showDialog = AdEligibilityUtil.isRecommendApp(ad);
        
        ImageLoader.getInstance().load(iconUrl, new ImageLoadCallback()
        {
            @Override
            public void onBitmapLoaded(String url, Bitmap loadedImage)
            {
                if (!ActivityStateUtil.isDestroyed(getContext()))
                {
                    iconView.setImageBitmap(loadedImage);
                }
            }
            
            @Override
            public void onDataLoaded(String url, byte[] loadedImage, File file)
            {
                if (!ActivityStateUtil.isDestroyed(getContext()))
                {
                    iconView.setGifData(loadedImage, file);
                }
            }
        });
        
        if (AdEligibilityUtil.isRecommendApp(ad))
        {
            title = ad.getAppInfo().getAppName();
        }
        
        titleView.setText(title);
        
        if (appInfo != null)
        {
            scoreLayout.setVisibility(VISIBLE);
            if (ratingBar != null)
            {
                ratingBar.setRating(Math.max(appInfo.getScore(), 4f));
            }
            setAppTextScore(appInfo.getScore());
            if (countText != null)
            {
                countText.setText(AdInfoUtil.getDownloadCountText(appInfo));
            }
        }
        else
        {
            scoreLayout.setVisibility(GONE);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            descText.setVisibility(VISIBLE);
            descText.setText(AdInfoUtil.getDescription(ad));
            
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams)
            {
                ((LinearLayout.LayoutParams) layoutParams).bottomMargin = DensityUtils.dip2px(
                    getContext(), 5.3f);
            }
        }
        showDialog(ad, showDialog);
    }
    
    public JSONObject getBtnCompntInfo()
    {
        return ViewPropertyUtil.getComponentInfo(this.buttonView);
    }
    
    public static int getSlotWidth(AdCardView3 view)
    {
        return view.slotWidth;
    }
    
    public static int getSlotHeight(AdCardView3 view)
    {
        return view.slotHeight;
    }
    
    public static int getSlotX(AdCardView3 view)
    {
        return view.slotX;
    }
    
    public static int getSlotY(AdCardView3 view)
    {
        return view.slotY;
    }
    
    public static RoundImageView getIconView(AdCardView3 view)
    {
        return view.iconView;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Handles a slide
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (ClickHelper.handleSlide(getContext(),
                                            currentAd,
                                            event.getY(),
                                            touchY))
                {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
    
    public void setAppTextScore(float appScore)
    {
        appScore = Math.round(appScore * 10.0f) / 10.0f;
        if (appScore < 4f)
            appScore = 4f;
        if (scoreText != null)
        {
            scoreText.setText(String.valueOf(appScore));
        }
    }
    
    public void setBtnClick(DownloadListener downloadClickHandler)
    {
        if (buttonView != null)
        {
            buttonView.setOnADWidgetClickListener(downloadClickHandler);
        }
    }
    
    public void setButtonText(String tip)
    {
        if (buttonView != null)
        {
            buttonView.setButtonText(tip);
        }
    }
    
    public void setDialogListener(DialogListener dialogListener)
    {
        if (dialogView != null)
        {
            dialogView.setDialogListener(dialogListener);
        }
    }
    
    public void setOnAdWidgetClickListener(final DownloadListener adWidgetClickListener)
    {
        setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (adWidgetClickListener != null)
                {
                    AdClickInfo clickInfo = AdClickInfo.create(
                        getSlotWidth(AdCardView3.this),
                                                                getSlotHeight(AdCardView3.this),
                                                                getSlotX(AdCardView3.this),
                                                                getSlotY(AdCardView3.this),
                                                                false,
                                                                AdClickUrlInfo.clickUrl
                                                                    ).setJump(NativeManager.getInstance().handlerJump(v))
                                                                        .setArea(
                                                                                                    NativeManager.getInstance().getArea(v)
                                                                                                );
                    adWidgetClickListener.onAdClick(v, clickInfo);
                }
            }
        });
    }
}
