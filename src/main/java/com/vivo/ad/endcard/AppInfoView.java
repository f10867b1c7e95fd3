package com.vivo.ad.endcard;

import guard.strings.runtime.codec.decoder.TextDecoder;
import guard.strings.runtime.codec.decoder.StringDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.unified.base.view.image.RoundedIconView;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DrawableUtil;
import com.vivo.mobilead.util.StringUtil;

import java.io.File;

public class AppInfoView extends LinearLayout {

    private RoundedIconView iconView;
    private TextView titleView;
    private LinearLayout.LayoutParams titleParams;
    private TextView descView;
    private LinearLayout.LayoutParams descParams;
    private LinearLayout scoreLayout;
    protected LinearLayout.LayoutParams scoreParams;
    private RatingView ratingBar;
    protected TextView downloadCountView;
    private TextView appSizeView;
    protected LinearLayout.LayoutParams buttonParams;
    private TextView richTextView;

    public AppInfoView(Context context) {
        this(context, null);
    }

    public AppInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        iconView = new RoundedIconView(context, DensityUtils.dip2px(context, 16));
        LinearLayout.LayoutParams iconParams = new LayoutParams(DensityUtils.dip2px(context, 60), DensityUtils.dip2px(context, 60));
        iconView.setLayoutParams(iconParams);
        titleView = new TextView(context);
        titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = DensityUtils.dip2px(context, 17);
        titleView.setLayoutParams(titleParams);
        titleView.setMaxWidth(DensityUtils.dip2px(context, 181));
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setSingleLine();
        titleView.setIncludeFontPadding(false);
        titleView.setTypeface(Typeface.create(StringDecoder.decode(new byte[]{}, 127), Typeface.NORMAL));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        titleView.setTextColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 58)));
        descView = new TextView(context);
        descParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        descParams.topMargin = DensityUtils.dip2px(context, 10);
        descView.setLayoutParams(descParams);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(context, 15));
        descView.setMaxLines(2);
        descView.setMaxWidth(DensityUtils.dip2px(context, 260));
        descView.setAlpha(0.7f);
        descView.setGravity(Gravity.CENTER);
        descView.setIncludeFontPadding(false);
        descView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 49)));
        // the row under the title
        scoreLayout = new LinearLayout(context);
        scoreLayout.setOrientation(LinearLayout.HORIZONTAL);
        scoreLayout.setGravity(Gravity.CENTER_VERTICAL);
        scoreParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        scoreParams.topMargin = DensityUtils.dip2px(context, 10);
        scoreLayout.setLayoutParams(scoreParams);
        // the score in the row under the title
        ratingBar = new RatingView(context);
        // the divider between the score and the download count
        View line1 = new View(context);
        // the divider between the download count and the size
        View line2 = new View(context);
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 1), DensityUtils.dip2px(context, 8));
        lineParams.leftMargin = DensityUtils.dip2px(context, 8);
        lineParams.rightMargin = DensityUtils.dip2px(context, 8);

        line1.setLayoutParams(lineParams);
        line1.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 228)));
        line2.setLayoutParams(lineParams);
        line2.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 26)));
        // the download count under the title
        downloadCountView = new TextView(context);
        downloadCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(context, 15));
        downloadCountView.setTextColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 247)));
        Drawable downloadIcon = DrawableUtil.getDrawable(context, TextDecoder.decode(new byte[]{}, 0));
        if (downloadIcon != null) {
            downloadIcon.setBounds(0, 0, DensityUtils.dip2px(context, downloadIcon.getMinimumWidth()), DensityUtils.dip2px(context, downloadIcon.getIntrinsicHeight()));
            downloadCountView.setCompoundDrawables(null, null, downloadIcon, null);
            downloadCountView.setCompoundDrawablePadding(DensityUtils.dip2px(context, 4));
        }
        // the app size under the title
        appSizeView = new TextView(context);
        appSizeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(context, 15));
        appSizeView.setTextColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 40)));

        scoreLayout.addView(ratingBar);
        scoreLayout.addView(line1);
        scoreLayout.addView(downloadCountView);
        scoreLayout.addView(line2);
        scoreLayout.addView(appSizeView);

        buttonParams = new LayoutParams(DensityUtils.dip2px(context, 200), DensityUtils.dip2px(context, 41));
        buttonParams.topMargin = DensityUtils.dip2px(context, 20);
        this.addView(iconView);
        this.addView(titleView);
        this.addView(descView);
        initRichTextView();
        this.addView(scoreLayout);
    }

    private void initRichTextView() {
        richTextView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        params.topMargin = DensityUtils.dip2px(getContext(), 10);
        richTextView.setLayoutParams(params);
        richTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        richTextView.setLines(1);
        richTextView.setEllipsize(TextUtils.TruncateAt.END);
        richTextView.setTypeface(Typeface.DEFAULT_BOLD);
        richTextView.setPadding(DensityUtils.dip2px(getContext(), 10), 0, DensityUtils.dip2px(getContext(), 10), 0);
        richTextView.setVisibility(GONE);
        addView(richTextView, params);
    }

    public void showDescView() {
        if (richTextView != null) {
            richTextView.setVisibility(GONE);
        }
        if (descView != null) {
            descView.setVisibility(VISIBLE);
        }
    }

    public void setRichText(SpannableStringBuilder spannable) {
        richTextView.setText(spannable);
        richTextView.setVisibility(VISIBLE);
        descView.setVisibility(GONE);
    }

    public void loadIcon(byte[] bmp, File file) {
        iconView.loadImage(bmp, file);
    }

    public void hideScoreLayout() {
        scoreLayout.setVisibility(INVISIBLE);
    }

    public void setDefaultDesc() {
        descView.setText(StringUtil.combine(
                StringDecoder.decode(new byte[]{}, 252),
                TextDecoder.decode(new byte[]{}, 158),
                TextDecoder.decode(new byte[]{}, 24), TextDecoder.decode(new byte[]{}, 70)));
    }

    public TextView getDescView() {
        return descView;
    }

    public TextView getTvTitle() {
        return titleView;
    }

    public void setAppSize(long appSize) {
        try {
            appSizeView.setText(appSize / 1024 + StringDecoder.decode(new byte[]{}, 244));
        } catch (Exception ignore) {
        }
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }

    public void setDownloadCount(String downloadCount) {
        downloadCountView.setText(downloadCount);
    }

    public void setIcon(Bitmap bitmap) {
        iconView.setImageBitmap(bitmap);
    }

    public void setIconClick(final DownloadListener listener) {
        if(listener !=null && iconView!=null) {
            iconView.setOnADWidgetClickListener(new DownloadListener() {
                @Override
                public void onClick(View v, AdClickInfo clickInfo) {
                    listener.onClick(v, clickInfo);
                }
            });
        }
    }

    /**
     * Shows the app of the ad: its name, description, score, download count and size; without app
     * details, the default description and no score row.
     */
    public void bindAppInfo(AdModel adModel) {
        AppInfo appInfo = adModel == null ? null : adModel.getAppInfo();
        if (appInfo == null) {
            setDefaultDesc();
            hideScoreLayout();
            return;
        }
        setTitle(appInfo.getAppName());
        setDesc(appInfo.getDesc());
        setScore(appInfo.getScore());
        setLlScoreState(appInfo.getScore() > 0);
        setDownloadCount(appInfo.getDownloadCount());
        setAppSize(appInfo.getSize());
    }

    public void setLlScoreState(boolean isVisible){
        scoreLayout.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    /**
     * Sets the score
     */
    public void setScore(float score) {
        ratingBar.setRating(score);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
