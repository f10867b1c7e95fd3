package com.vivo.mobilead.unified.base.card;

import O0oOOo0.oooO.OOOOo.oooO.oooO.OOOOo_2;
import O0oOOo0.oooO.OOOOo.oooO.oooO.oooO;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.listener.AdClickListener;
import com.vivo.ad.listener.dialog.PermissionDialogListener;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdStyleConfig;
import com.vivo.ad.model.AppInfo;
import com.vivo.ad.model.DownloadExtraInfo;
import com.vivo.ad.model.ExtraInfo;
import com.vivo.ad.endcard.ShapeDrawables;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.model.click.AdClickUrlInfo;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.unified.base.annotation.Nullable;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.unified.base.view.PrivacyInfoView;
import com.vivo.mobilead.unified.base.view.widget.ActionButton;
import com.vivo.mobilead.unified.base.view.widget.CardLinearLayout;
import com.vivo.mobilead.unified.base.view.widget.RoundImageView;
import com.vivo.mobilead.util.ActionButtonHelper;
import com.vivo.mobilead.util.AdEligibilityUtil;
import com.vivo.mobilead.util.AdInfoUtil;
import com.vivo.mobilead.util.AdViewChecker;
import com.vivo.mobilead.util.ClickCheckUtil;
import com.vivo.mobilead.util.ColorUtil;
import com.vivo.mobilead.util.CommonHelper;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ViewIdGenerator;
import com.vivo.mobilead.util.image.loader.ImageLoader;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;
import com.vivo.mobilead.util.sec.ViewPropertyUtil;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;

import org.json.JSONObject;

public class AdCardView extends LinearLayout {

    private PermissionDialogListener permissionListener;
    private AdClickListener btnClickListener;
    private AdModel adData = null;
    private int scene;
    public int downX;
    public int downY;
    public int downRawX;
    public int downRawY;
    private TextView titleView;
    private CardLinearLayout contentLayout = null;
    private TextView developerView;
    private RoundImageView iconView;

    private String promptText = oooO.oooO(new byte[]{}, 207);
    private ActionButton actionButton;
    private TextView versionView;
    private TextView sizeView;
    private LinearLayout infoLayout;
    private int orientation = 0;

    private String linkKeyword = OOOOo_2.oooO(new byte[]{}, 140);
    private PrivacyInfoView privacyView;

    public AdCardView(@NonNull Context context) {
        this(context, null);
    }

    public AdCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdCardView(@NonNull Context context, @Nullable AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void initActionButton() {
        actionButton = new ActionButton(this.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 41.33f));
        int topMargin = DensityUtils.dip2px(getContext(), 10);
        int horMargin = DensityUtils.dip2px(getContext(), 15);
        layoutParams.topMargin = topMargin;
        layoutParams.leftMargin = horMargin;
        layoutParams.rightMargin = horMargin;
        layoutParams.bottomMargin = topMargin;
        contentLayout.addView(actionButton, layoutParams);
        actionButton.setOnAWClickListener(new DownloadListener() {
            @Override
            public void onClick(View v, AdClickInfo adClickInfo) {
                if (btnClickListener != null && adData != null && adClickInfo != null) {
                    btnClickListener.onButtonClick(v, adData, adClickInfo, 3);
                }
            }
        });
    }

    private void initInfoRow(Context context) {

        developerView = new TextView(context);
        versionView = new TextView(context);
        sizeView = new TextView(context);
        float textSize = 13;
        developerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        versionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        sizeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        developerView.setMaxLines(1);
        developerView.setMaxEms(5);
        developerView.setEllipsize(TextUtils.TruncateAt.END);
        versionView.setMaxLines(1);
        versionView.setMaxEms(9);
        versionView.setEllipsize(TextUtils.TruncateAt.END);
        developerView.setTextColor(Color.parseColor(oooO.oooO(new byte[]{}, 45)));
        versionView.setTextColor(Color.parseColor(oooO.oooO(new byte[]{}, 0)));
        sizeView.setTextColor(Color.parseColor(OOOOo_2.oooO(new byte[]{}, 204)));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DensityUtils.dip2px(context, 5);

        infoLayout = new LinearLayout(context);
        infoLayout.addView(developerView, layoutParams);
        infoLayout.addView(versionView, layoutParams);
        infoLayout.addView(sizeView);
        infoLayout.setOrientation(LinearLayout.HORIZONTAL);
        infoLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        infoParams.gravity = Gravity.CENTER;
        infoParams.topMargin = DensityUtils.dip2px(getContext(), 10);

        if (contentLayout != null) {
            contentLayout.addView(infoLayout, infoParams);
        }
    }

    private void initTitle() {
        titleView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = DensityUtils.dip2px(getContext(), 10);
        titleView.setLayoutParams(layoutParams);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        titleView.setLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(DensityUtils.dip2px(getContext(), 10), 0, DensityUtils.dip2px(getContext(), 10), 0);
        updateTitle(false);
        contentLayout.addView(titleView, layoutParams);
    }

    private void initIcon() {
        iconView = new RoundImageView(getContext(), DensityUtils.dip2px(getContext(), 12));
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        int size = DensityUtils.dip2px(getContext(), 50);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size,
                size);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = DensityUtils.dip2px(getContext(), 15);
        if (contentLayout != null) {
            contentLayout.addView(iconView, layoutParams);
        }
        iconView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (btnClickListener != null && ClickCheckUtil.isAreaClickEnabled(adData)) {
                    AdClickInfo clickInfo = new AdClickInfo();
                    try {
                        clickInfo = AdClickInfo.create(downRawX, downRawY, downX, downY, false
                                , AdClickUrlInfo.clickUrl).setJump(NativeManager.getInstance().handlerJump(view)).setArea(NativeManager.getInstance().getArea(view));
                    } catch (Exception e) {
                    }
                    btnClickListener.onAreaClick(view, adData, clickInfo, 4);
                }
            }
        });
    }

    private void init() {
        setId(ViewIdGenerator.generateViewId());
        contentLayout = new CardLinearLayout(getContext());
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayoutParams.gravity = Gravity.CENTER;
        contentLayout.setLayoutParams(contentLayoutParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackground(ShapeDrawables.createRoundRect(getContext(), 16, OOOOo_2.oooO(new byte[]{}, 69)));
        addView(contentLayout);
        initIcon();
        initInfoRow(getContext());
        initTitle();
        initActionButton();
        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickListener != null && ClickCheckUtil.isAreaClickEnabled(adData)) {
                    AdClickInfo clickInfo = new AdClickInfo();
                    try {
                        clickInfo = AdClickInfo.create(downRawX, downRawY, downX, downY, false
                                , AdClickUrlInfo.clickUrl).setJump(NativeManager.getInstance().handlerJump(v)).setArea(NativeManager.getInstance().getArea(v));
                    } catch (Exception e) {
                    }
                    btnClickListener.onAreaClick(v, adData, clickInfo, 4);
                }
            }
        });
        privacyView = new PrivacyInfoView(getContext());
    }

    public void bindAd(AdModel data, AdStyleConfig info) {
        adData = data;
        int padding = DensityUtils.dip2px(getContext(), 15);
        if (info != null && info.isCompact()) {
            setPadding(padding, 0, padding, padding);
        } else {
            setPadding(padding, padding, padding, padding);
        }

        if (iconView != null) {
            ImageLoader.getInstance().load(AdInfoUtil.getIconUrl(adData), new ImageLoadCallback() {
                @Override
                public void onBitmapLoaded(final String url, final Bitmap bitmap) {
                    post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            if (bitmap != null) {
                                iconView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }

                @Override
                public void onDataLoaded(final String url, final byte[] data, final File file) {
                    super.onDataLoaded(url, data, file);
                    post(new SafeRunnable() {

                        @Override
                        public void safelyRun() {
                            if (data != null || file != null) {
                                iconView.setGifRoundWithOverlayColor(ColorUtil.parseColor(OOOOo_2.oooO(new byte[]{}, 21)));
                                iconView.setGifData(data, file);
                            }
                        }
                    });
                }
            });
        }

        if (AdEligibilityUtil.isEligible(adData)) {
            try {
                AppInfo appInfo = adData.getAppInfo();
                if (appInfo != null) {
                    developerView.setText(appInfo.getDeveloper());
                    versionView.setText(oooO.oooO(new byte[]{}, 89) + appInfo.getVersionName());
                    sizeView.setText(appInfo.getSize() / 1024L + OOOOo_2.oooO(new byte[]{}, 19));
                }
            } catch (Exception e) {
            }
        }

        actionButton.setText(adData);
        ActionButtonHelper.setup(getContext(), scene, adData, actionButton);
        actionButton.refreshState();
        actionButton.setTextColor(Color.parseColor(OOOOo_2.oooO(new byte[]{}, 202)));
        if (TextUtils.isEmpty(AdInfoUtil.getButtonColor(adData))) {
            actionButton.setBackground(ShapeDrawables.createGradientRoundRect(getContext(), 30,
                    OOOOo_2.oooO(new byte[]{}, 139), OOOOo_2.oooO(new byte[]{}, 69)));
        } else {
            actionButton.setBackground(ShapeDrawables.createColorRoundRect(getContext(), 30, AdInfoUtil.getButtonColor(adData)));
        }
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        actionButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        final ExtraInfo extraInfo = adData != null ? adData.getExtraInfo() : null;
        if (extraInfo instanceof DownloadExtraInfo) {
            String tips = ((DownloadExtraInfo) extraInfo).getTips();
            if (tips != null && !tips.isEmpty()) {
                promptText = tips;
            }
        }

        int defaultAndroidOrientation = DensityUtils.getOrientation(getContext());
        if (defaultAndroidOrientation == Configuration.ORIENTATION_PORTRAIT) {
            privacyView.bind(adData, true, "");
        } else {
            privacyView.bind(adData, false, "");
        }

        LinearLayout.LayoutParams privacyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        privacyParams.gravity = Gravity.CENTER;
        privacyParams.bottomMargin = DensityUtils.dip2px(getContext(), 13);
        if (privacyView.getParent() == null) {
            contentLayout.addView(privacyView, privacyParams);
        }

    }

    public void updateTitle(boolean hidden) {
        if (titleView == null) {
            return;
        }
        if (hidden) {
            titleView.setVisibility(INVISIBLE);
        } else {
            if (adData != null && adData.getAppInfo() != null && adData.getMaterialInfo() != null) {
                String pkg = adData.getAppInfo().getPackageName();
                if (CommonHelper.isAppInstalled(getContext(), pkg)) {
                    promptText = OOOOo_2.oooO(new byte[]{}, 170);
                    adData.setDownloadMode(2);
                    final ExtraInfo extraInfo = adData.getExtraInfo();
                    if (extraInfo instanceof DownloadExtraInfo) {
                        ((DownloadExtraInfo) extraInfo).setType(oooO.oooO(new byte[]{}, 29));
                    }
                }
            }
            if (!promptText.contains(linkKeyword)) {
                promptText = promptText + linkKeyword;
            }

            // Three colour runs: text before the keyword, the two characters at the keyword, and the rest
            SpannableStringBuilder span = new SpannableStringBuilder(promptText);
            final int linkWordsStartIndex = promptText.indexOf(linkKeyword);
            if (linkWordsStartIndex != -1) {
                span.setSpan(new ForegroundColorSpan(Color.parseColor(OOOOo_2.oooO(new byte[]{}, 95))), 0, linkWordsStartIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor(oooO.oooO(new byte[]{}, 240))), linkWordsStartIndex, linkWordsStartIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor(OOOOo_2.oooO(new byte[]{}, 43))), linkWordsStartIndex + 2, promptText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(span);
            }

        }
    }

    public JSONObject getBtnCompntInfo() {
        return ViewPropertyUtil.getComponentInfo(actionButton);
    }

    private ViewTreeObserver.OnPreDrawListener preDrawListener =
            new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    AdCardView.this.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                    AdViewChecker.check(getContext(), adData, developerView, String.valueOf(developerView.getText()), actionButton, contentLayout);
                    return true;
                }
            };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    }

    // Remembers where the touch was released, for the click report
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            downRawX = (int) ev.getRawX();
            downRawY = (int) ev.getRawY();
            downX = (int) ev.getX();
            downY = (int) ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setBtnClick(AdClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    public void setLayoutOrientation(int orientation) {
        if (this.orientation != orientation) {
            this.orientation = orientation;
            requestLayout();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentLayout == null) {
            return;
        }
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        if (params instanceof LayoutParams) {
            LinearLayout.LayoutParams lp = (LayoutParams) params;
            if (orientation == 0) {
                lp.width = LayoutParams.MATCH_PARENT;
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            } else if (orientation == 1) {
                lp.width = DensityUtils.dip2px(getContext(), 233);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }
        }
    }

    public void setPermissionDialogListener(PermissionDialogListener listener) {
        permissionListener = listener;
        if (privacyView != null) {
            privacyView.setPermissionDialogListener(permissionListener);
        }
    }

    public void setScene(int scene) {
        this.scene = scene;
    }


}
