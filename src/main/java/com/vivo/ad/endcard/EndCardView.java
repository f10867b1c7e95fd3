package com.vivo.ad.endcard;

import stringcodec.runtime.text.decode.core.StringDecoder;
import stringcodec.runtime.text.decode.core.TextDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.MaterialInfo;
import com.vivo.ad.model.SlideConfig;
import com.vivo.ad.widget.RoundCornerLayout;
import com.vivo.ad.widget.SlideCloseView;
import com.vivo.mobilead.config.AdConfigManager;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.model.click.AdClickUrlInfo;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S3View;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.unified.base.view.EndingBannerView;
import com.vivo.mobilead.unified.base.view.install.AdInstallView;
import com.vivo.mobilead.unified.base.card.RewardBannerView;
import com.vivo.mobilead.util.AdEligibilityUtil;
import com.vivo.mobilead.util.AdViewHelper;
import com.vivo.mobilead.util.ButtonTextHelper;
import com.vivo.mobilead.util.ClickCheckUtil;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ViewIdUtil;
import com.vivo.mobilead.util.sec.ViewPropertyUtil;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;

import org.json.JSONObject;

public class EndCardView extends AdBaseView implements EndCardListener, S3View {
    private RelativeLayout.LayoutParams closeParams;
    private ImageView bgImage;
    private Context adContext;
    private int viewType = 0;
    private int touchX, touchY;
    private String textKeyOne;
    private String textKeyTwo;
    private int rawTouchX;
    private int rawTouchY;
    private RelativeLayout.LayoutParams containerParams;
    private RoundCornerLayout roundContainer;
    private RelativeLayout contentLayout;
    private View maskView;
    private String textKeyThree;
    private AdModel adData;
    private InstallCardView cardView;

    public EndCardView(Context context, AdModel adModel, int viewType) {
        super(context);
        this.textKeyOne = StringDecoder.decode(new byte[]{}, 185);
        this.textKeyTwo = StringDecoder.decode(new byte[]{}, 138);
        this.textKeyThree = TextDecoder.decodeText(new byte[]{}, 75);
        adData = adModel;
        initViews(context, viewType);
    }

    public static RoundCornerLayout getRoundContainer(EndCardView endCardView) {
        return endCardView.roundContainer;
    }

    public static int getRawTouchX(EndCardView endCardView) {
        return endCardView.rawTouchX;
    }

    public static int getRawTouchY(EndCardView endCardView) {
        return endCardView.rawTouchY;
    }

    public static AdModel getAdModel(EndCardView endCardView) {
        return endCardView.adData;
    }

    public static int getTouchX(EndCardView endCardView) {
        return endCardView.touchX;
    }

    public static int getTouchY(EndCardView endCardView) {
        return endCardView.touchY;
    }

    private void initViews(Context context, int type) {

        this.viewType = type;
        this.adContext = context;

        bgImage = new ImageView(context);
        RelativeLayout.LayoutParams bgImgParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 203.0F));
        bgImgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bgImage.setLayoutParams(bgImgParams);
        bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(bgImage);

        maskView = new View(context);
        maskView.setBackgroundColor(0x99000000);
        RelativeLayout.LayoutParams maskViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 203.0F));
        maskViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        maskView.setLayoutParams(maskViewParams);
        addView(maskView);

        cardView = new InstallCardView(context);
        cardView.setId(ViewIdUtil.generateId());

        if (this.viewType == 0) {
            this.closeView = new TextView(context);
            this.closeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
            this.closeView.setTextColor(Color.WHITE);
            this.closeView.setText(TextDecoder.decodeText(new byte[]{}, 137));
            this.closeView.setPadding(DensityUtils.dip2px(context, 16.0F), DensityUtils.dip2px(context, 3.0F), DensityUtils.dip2px(context, 16.0F), DensityUtils.dip2px(context, 3.0F));
            this.closeView.setBackground(ShapeDrawables.createRoundRect(context, 18.0F, StringDecoder.decode(new byte[]{}, 244)));
            this.closeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            this.closeView.setLayoutParams(this.closeParams);
        }

        if (this.viewType == 1) {
            this.rewardBanner = new RewardBannerView(context);
            this.closeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            this.rewardBanner.setBackground(ShapeDrawables.createRoundRectWithStroke(this.getContext(), 20.0F, StringDecoder.decode(new byte[]{}, 66), StringDecoder.decode(new byte[]{}, 121), 0.33F));
            this.rewardBanner.setPadding(DensityUtils.dip2px(this.getContext(), 13.0F), DensityUtils.dip2px(this.getContext(), 4.0F), DensityUtils.dip2px(this.getContext(), 13.0F), DensityUtils.dip2px(this.getContext(), 4.0F));
            this.rewardBanner.setLayoutParams(this.closeParams);
            this.rewardBanner.start();
        }

        this.roundContainer = new RoundCornerLayout(this.getContext());
        // inner padding
        int padding = DensityUtils.dip2px(context, 4.0F);
        this.roundContainer.setPadding(padding, 0, padding, 0);
        int backgroundColor = Color.parseColor(this.isLandscape() ? TextDecoder.decodeText(new byte[]{}, 44) : StringDecoder.decode(new byte[]{}, 191));
        float[] fs = new float[8];
        float radius = padding;
        fs[0] = radius;
        fs[1] = radius;
        fs[2] = radius;
        fs[3] = radius;
        fs[4] = radius;
        fs[5] = radius;
        fs[6] = radius;
        fs[7] = radius;
        this.roundContainer.setRoundBackground(backgroundColor, fs);
        this.roundContainer.setTextStyle(12, Color.WHITE);
        this.containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.roundContainer.setLayoutParams(this.containerParams);

        this.contentLayout = new RelativeLayout(context);
        this.addView(contentLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams layoutParams;
        if (this.isLandscape()) {
            layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(this.adContext, 360.0F), RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DensityUtils.dip2px(context, 28.0F);
            layoutParams.rightMargin = DensityUtils.dip2px(context, 28.0F);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        addView(cardView, layoutParams);
        if (viewType == 0) {
            addView(closeView);
        }
        if (viewType == 1) {
            addView(rewardBanner);
        }
        addView(roundContainer);
        int margin = DensityUtils.dip2px(getContext(), 24.0F);
        endingBanner = new EndingBannerView(getContext(), true);
        endingBanner.initView();
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParams.leftMargin = margin;
        bannerParams.rightMargin = margin;
        bannerParams.bottomMargin = margin;
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(endingBanner, bannerParams);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public void onShow() {
        if (viewType == 1) {
            cardView.onShow();
        }
    }

    @Override
    public void bindAd(AdModel adModel, String extra) {
        super.bindAd(adModel, extra);
        this.cardView.bindAd(adModel, extra);
    }

    @Override
    public void bindData(AdModel adModel, boolean flag, String extra) {
        super.bindData(adModel, flag, extra);
        int visibility = View.GONE;
        if (this.endingBanner != null && AdEligibilityUtil.isEligible(adModel)) {
            endingBanner.bindData(adModel, flag, extra);
            if (!this.isLandscape()) {
                visibility = View.VISIBLE;
            }
        }

        this.endingBanner.setVisibility(visibility);
        this.adHelper = AdViewHelper.update(this.getContext(), true, this, adModel, this.adHelper, this.helperKey);
        this.cardView.bindData(adModel, extra);
        MaterialInfo materialInfo = adModel.getMaterialInfo();
        // type 1 puts the close control on the left and the round container on the right
        boolean closeOnLeft = materialInfo != null && materialInfo.getCloseLayoutType() == 1;
        int margin = DensityUtils.dip2px(this.adContext, 16.0F);
        if (closeOnLeft) {
            this.closeParams.leftMargin = margin;
        } else {
            this.closeParams.rightMargin = margin;
        }

        this.closeParams.topMargin = DensityUtils.dip2px(this.adContext, 20.0F);
        this.closeParams.addRule(closeOnLeft ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
        this.closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        margin = DensityUtils.dip2px(this.getContext(), 16.0F);
        if (closeOnLeft) {
            this.containerParams.rightMargin = margin;
        } else {
            this.containerParams.leftMargin = margin;
        }

        this.containerParams.topMargin = DensityUtils.dip2px(this.getContext(), 25.0F);
        this.containerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        this.containerParams.addRule(closeOnLeft ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);

    }

    @Override
    public void bindImage(String configKey, String firstText, String secondText) {
        this.roundContainer.setData(AdConfigManager.getInstance().get(configKey), firstText, secondText, false);
    }

    @Override
    public void setImageFile(byte[] data, File file) {
        this.cardView.setImageFile(data, file);
    }

    @Override
    public void onPause() {
        if (viewType == 1) {
            this.rewardBanner.stop();
        }

    }

    @Override
    public void refreshViews() {
        this.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                if (EndCardView.this.rewardBanner != null) {
                    if (EndCardView.this.rewardBanner.getParent() instanceof ViewGroup) {
                        ((ViewGroup) EndCardView.this.rewardBanner.getParent()).removeView(EndCardView.this.rewardBanner);
                    }

                    EndCardView.this.addView(EndCardView.this.rewardBanner);
                }

                if (EndCardView.this.closeView != null) {
                    if (EndCardView.this.closeView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) EndCardView.this.closeView.getParent()).removeView(EndCardView.this.closeView);
                    }

                    EndCardView.this.addView(EndCardView.this.closeView);
                }

                if (EndCardView.this.roundContainer != null) {
                    if (EndCardView.this.roundContainer.getParent() instanceof ViewGroup) {
                        ((ViewGroup) EndCardView.this.roundContainer.getParent()).removeView(EndCardView.this.roundContainer);
                    }

                    EndCardView.this.addView(EndCardView.this.roundContainer);
                }

            }
        });
    }

    @Override
    public void onResume() {
        if (viewType == 1) {
            this.rewardBanner.start();
        }

    }

    @Override
    public JSONObject getBtnCompntInfo() {
        if (this.cardView != null) {
            AdInstallView installView = this.cardView.getAdInstallView();
            if (installView != null) {
                return ViewPropertyUtil.getComponentInfo(installView);
            }
        }

        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void showSlideClose() {
        if (this.model != null && this.model.getSlideCloseInfo() != null && this.model.getSlideCloseInfo().isEnabled()) {
            if (slideClose == null) {
                slideClose = new SlideCloseView(this.getContext(), this.model.getSlideCloseInfo());
                slideClose.setTag(9);
                slideClose.setOnADWidgetClickListener(new DownloadListener() {
                    @Override
                    public void onAdClick(View view, AdClickInfo clickInfo) {
                        slideClose.setVisibility(View.GONE);
                        if (model != null && clickInfo != null && listener != null) {
                            clickInfo.setOffsetX(0.0D).setOffsetY(0.0D);
                            listener.onSlideClick(view, clickInfo);
                        }

                    }
                });
                SlideConfig slideConfig = this.model.getSlideCloseInfo().getSlideConfig();
                if (slideConfig != null) {
                    slideClose.setDistanceThreshold(slideConfig.getDistanceThreshold());
                } else {
                    slideClose.setDistanceThreshold(10.0F);
                }

                slideClose.setSlideArea(this.model.getSlideCloseInfo().getSlideArea());
                this.contentLayout.addView(this.slideClose, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            }

            this.slideClose.setImageDrawable(new ColorDrawable(0x66333333));
        }

    }

    @Override
    public void layoutInstallButton() {
        LinearLayout buttonLayout = cardView.getEndingCardBtnLayout();
        buttonLayout.removeView(cardView.getAdInstallView());

        View view = new View(this.getContext());
        LinearLayout.LayoutParams installButtonParams = (LinearLayout.LayoutParams) this.cardView.getAdInstallView().getLayoutParams();
        buttonLayout.addView(view, installButtonParams);
        RelativeLayout.LayoutParams endingBtnParams = (RelativeLayout.LayoutParams) this.cardView.getEndingCardBtnLayout().getLayoutParams();
        RelativeLayout.LayoutParams installParams;
        if (isLandscape()) {
            installParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(adContext, 286.0F), DensityUtils.dip2px(adContext, 48.0F));
            installParams.topMargin = this.cardView.getTop() + buttonLayout.getTop();
            installParams.rightMargin = endingBtnParams != null ? endingBtnParams.rightMargin : DensityUtils.dip2px(this.getContext(), 37.0F);
            installParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            installParams = new RelativeLayout.LayoutParams(installButtonParams.width, DensityUtils.dip2px(adContext, 48.0F));
            installParams.topMargin = this.cardView.getTop() + buttonLayout.getTop();
            installParams.leftMargin = DensityUtils.dip2px(this.getContext(), 28.0F) + (endingBtnParams != null ? endingBtnParams.leftMargin : DensityUtils.dip2px(this.getContext(), 22.0F));
            installParams.rightMargin = DensityUtils.dip2px(this.getContext(), 28.0F) + (endingBtnParams != null ? endingBtnParams.rightMargin : DensityUtils.dip2px(this.getContext(), 22.0F));
            installParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        addView(cardView.getAdInstallView(), installParams);

        if (this.isLandscape()) {
            LinearLayout fiveElementLayout = this.cardView.getEndingCardFiveElementView();
            if (fiveElementLayout != null) {
                RelativeLayout.LayoutParams fiveElementParams = (RelativeLayout.LayoutParams) fiveElementLayout.getLayoutParams();
                if (fiveElementParams != null) {
                    fiveElementParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                } else {
                    fiveElementParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    fiveElementParams.bottomMargin = DensityUtils.dip2px(this.getContext(), 22.0F);
                    fiveElementParams.leftMargin = DensityUtils.dip2px(this.getContext(), 22.0F);
                    fiveElementParams.rightMargin = DensityUtils.dip2px(this.getContext(), 22.0F);
                    fiveElementParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }

                fiveElementParams.addRule(RelativeLayout.ALIGN_LEFT, this.cardView.getId());
                this.cardView.removeView(fiveElementLayout);
                this.addView(fiveElementLayout, fiveElementParams);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.touchX = (int) event.getX();
            this.touchY = (int) event.getY();
            this.rawTouchX = (int) event.getRawX();
            this.rawTouchY = (int) event.getRawY();
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setAppSize(long size) {
        this.cardView.setAppSize(size);
    }

    @Override
    public void setBg(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            this.bgImage.setImageBitmap(bitmap);
        } else {
            this.bgImage.setBackgroundColor(Color.BLACK);
        }

    }

    @Override
    public void setBgClick(final DownloadListener clickListener) {
        if (this.cardView != null) {
            this.cardView.setAreaClick(this.adData, new DownloadListener() {
                @Override
                public void onAdClick(View view, AdClickInfo clickInfo) {
                    if (clickListener != null && ClickCheckUtil.isAreaClickEnabled(adData)) {
                        clickListener.onAdClick(view, clickInfo);
                    }

                }
            });
        }

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null && ClickCheckUtil.isBgClickEnabled(adData)) {
                    AdClickInfo clickInfo = new AdClickInfo();

                    try {
                        clickInfo = AdClickInfo.create(rawTouchX, rawTouchY, touchX, touchY, false, AdClickUrlInfo.clickUrl).setArea(NativeManager.getInstance().getArea(view)).setHandlerJump(NativeManager.getInstance().handlerJump(view));
                    } catch (Throwable ignored) {
                    }

                    clickListener.onAdClick(view, clickInfo);
                }

            }
        });
    }

    @Override
    public void setBtnClick(final DownloadListener listener) {
        super.setBtnClick(listener);
        this.cardView.setBtnClick(listener);
        this.endingBanner.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                EndCardView.this.performClick();
            }
        });
    }

    @Override
    public void setBtnText(AdModel adModel) {
        super.setBtnText(adModel);
        this.cardView.setBtnText(adModel);
        ButtonTextHelper.apply(this.getContext(), this.btnTextView, adModel, this.cardView.getAdInstallView());
    }

    @Override
    public void setCloseClick(OnClickListener listener) {
        if (this.viewType == 0) {
            this.closeView.setOnClickListener(listener);
        }

        if (this.viewType == 1) {
            this.rewardBanner.setCloseListener(listener);
        }

    }

    @Override
    public void setDesc(String desc) {
        this.cardView.setDesc(desc);
    }

    @Override
    public void setDownloadCount(String count) {
        this.cardView.setDownloadCount(count);
    }

    @Override
    public void setIcon(Bitmap bitmap) {
        this.cardView.setIcon(bitmap);
    }

    @Override
    public void setRewardText(String text) {
        if (viewType == 1) {
            this.rewardBanner.setRewardText(text);
        }

    }

    @Override
    public void setScore(float score) {
        this.cardView.setScore(score);
    }

    @Override
    public void setScoreState(boolean state) {
        this.cardView.setScoreState(state);
    }

    @Override
    public void setTitle(String title) {
        this.cardView.setTitle(title);
    }
}
