package com.vivo.ad.endcard;

import stringguard.runtime.text.codec.decode.StringDecoder;
import stringguard.runtime.text.codec.decode.TextDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.widget.RoundCornerLayout;
import com.vivo.mobilead.config.AdConfigManager;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.model.click.AdClickUrlInfo;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S3View;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.unified.base.view.install.AdInstallView;
import com.vivo.mobilead.unified.base.view.EndingBannerView;
import com.vivo.mobilead.unified.base.card.RewardBannerView;
import com.vivo.mobilead.util.AdViewHelper;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.sec.ViewPropertyUtil;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;

import org.json.JSONObject;

public class EndCardView2 extends AdBaseView implements S3View {
    private EndCardContentView contentView;
    private int viewType = 0;
    private RoundCornerLayout cornerView;
    private LinearLayout containerLayout;
    private ImageView bgImageView;
    private int touchX;
    private int touchY;
    private int touchRawX;
    private int touchRawY;
    private String textKeyOne = StringDecoder.decode(new byte[]{}, 245);
    private String textKeyTwo = StringDecoder.decode(new byte[]{}, 146);
    private String textKeyThree = TextDecoder.decode(new byte[]{}, 8);
    private DownloadListener btnClickListener;

    public EndCardView2(Context context, int type) {
        super(context, null);
        initViews(context, type);
    }

    private void initViews(final Context context, int type) {
        viewType = type;
        containerLayout = new LinearLayout(context);
        LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        containerParams.addRule(CENTER_IN_PARENT);
        containerLayout.setLayoutParams(containerParams);

        bgImageView = new ImageView(context);
        LayoutParams bg = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        bgImageView.setLayoutParams(bg);
        bgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        contentView = new EndCardContentView(context);
        contentView.setTitleTextSize(20);
        contentView.setTitleTop(18);
        contentView.setDescTextSize(14);
        contentView.setDescTop(DensityUtils.dip2px(context, 4));
        contentView.setScoreTop(DensityUtils.dip2px(context, 26));
        contentView.setDownloadCountTextSize(13);
        contentView.setBtnTextSize(13, 14);
        contentView.setInstallTop(DensityUtils.dip2px(context, 15));
        contentView.setInstallSize(DensityUtils.dip2px(context, 167), DensityUtils.dip2px(context, 33));
        contentView.setPadding(DensityUtils.dip2px(context, 34), 0, DensityUtils.dip2px(context, 34), 0);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        contentParams.weight = 1F;
        contentView.setLayoutParams(contentParams);
        containerLayout.addView(contentView);
        if (viewType == 0) {
            closeView = new TextView(getContext());
            Drawable buttonDrawable = DrawableUtils.getDrawable(context, StringDecoder.decode(new byte[]{}, 146));
            closeView.setBackground(buttonDrawable);
            int closeSize = DensityUtils.dip2px(context,40);
            LayoutParams clp = new LayoutParams(closeSize, closeSize);
            clp.addRule(ALIGN_PARENT_RIGHT);
            clp.addRule(ALIGN_PARENT_TOP);
            clp.rightMargin = DensityUtils.dip2px(context, 21);
            clp.topMargin = DensityUtils.dip2px(context, 21);
            closeView.setLayoutParams(clp);
        }

        if (viewType == 1) {
            rewardBannerView = new RewardBannerView(context);
            LayoutParams rp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            rp.rightMargin = DensityUtils.dip2px(getContext(), 15);
            rp.topMargin = DensityUtils.dip2px(getContext(), 24);
            rewardBannerView.setBackground(ShapeDrawables.createRoundDrawable(getContext()
                    , 20
                    , TextDecoder.decode(new byte[]{}, 243)
                    , StringDecoder.decode(new byte[]{}, 249)
                    , 0.33F));
            rewardBannerView.setPadding(DensityUtils.dip2px(getContext(), 13)
                    , DensityUtils.dip2px(getContext(), 4)
                    , DensityUtils.dip2px(getContext(),13)
                    , DensityUtils.dip2px(getContext(), 4));
            rp.addRule(ALIGN_PARENT_RIGHT);
            rp.addRule(ALIGN_PARENT_TOP);
            rewardBannerView.setLayoutParams(rp);
            rewardBannerView.start();
        }

        cornerView = new RoundCornerLayout(getContext());
        int rounded = DensityUtils.dip2px(context, 4);
        cornerView.setRoundBackground(Color.parseColor(StringDecoder.decode(new byte[]{}, 102)), new float[]{rounded, rounded, rounded, rounded, rounded, rounded, rounded, rounded});
        cornerView.setTextStyle(12, Color.WHITE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_TOP);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.leftMargin = DensityUtils.dip2px(getContext(), 24);
        lp.topMargin = DensityUtils.dip2px(getContext(), 29);
        cornerView.setLayoutParams(lp);
        View maskView = new View(context);
        maskView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView.setAlpha(0.4f);
        maskView.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 58)));
        endingBannerView = new EndingBannerView(getContext());
        endingBannerView.initView();
        LayoutParams bannerLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int margin = DensityUtils.dip2px(getContext(), 23);
        bannerLp.leftMargin = margin;
        bannerLp.rightMargin = margin;
        bannerLp.bottomMargin = margin;
        bannerLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerLp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        addView(bgImageView);
        addView(maskView);
        addView(containerLayout);

        if (viewType == 0) {
            addView(closeView);
        }

        if (viewType == 1) {
            addView(rewardBannerView);
        }
        addView(cornerView);
        addView(endingBannerView, bannerLp);
    }

    @Override
    public void setTitle(String text) {
        contentView.setTitle(text);
    }

    @Override
    public void setScore(float score) {
        contentView.setScore(score);
    }

    @Override
    public void setScoreState(boolean isShow) { contentView.setLlScoreState(isShow); }

    @Override
    public void setDesc(String text) {
        contentView.setDesc(text);
    }

    @Override
    public void setDownloadCount(String text) {
        contentView.setDownloadCount(text);
    }

    @Override
    public void setBtnText(final AdModel adModel) {
        super.setBtnText(adModel);
        contentView.setBtnText(adModel);

    }

    @Override
    public void setBtnClick(DownloadListener downloadListener) {
        super.setBtnClick(downloadListener);
        this.btnClickListener = downloadListener;
        contentView.setBtnClick(downloadListener);
    }

    @Override
    public void setIcon(Bitmap bitmap) {
        contentView.setIcon(bitmap);
    }

    @Override
    public void setBg(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bgImageView.setImageBitmap(bitmap);
        } else {
            bgImageView.setBackgroundColor(Color.BLACK);
        }
    }

    @Override
    public void setBgClick(final DownloadListener downloadListener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloadListener != null) {
                    AdClickInfo clickInfo = new AdClickInfo();
                    try {
                        clickInfo = AdClickInfo.create(touchRawX, touchRawY, touchX, touchY, false, AdClickUrlInfo.CLICK_SCENE).setArea(NativeManager.getInstance().getArea(v)).setJump(NativeManager.getInstance().handlerJump(v));
                    } catch (Throwable e) {
                    }
                    downloadListener.onClick(v, clickInfo);
                }
            }
        });
        if (contentView != null) {
            contentView.setIconClick(downloadListener);
        }

    }

    @Override
    public void setCloseClick(OnClickListener listener) {
        if (viewType == 0) {
            closeView.setOnClickListener(listener);
        }
        if (viewType == 1) {
            rewardBannerView.setCloseListener(listener);
        }
    }

    @Override
    public void setAppSize(long appSize) {
        contentView.setAppSize(appSize);
    }

    @Override
    public void setRewardText(final String price) {
        if (viewType == 1) {
            rewardBannerView.setRewardText(price);
        }
    }

    @Override
    public void pause() {
        if (viewType == 1) {
            rewardBannerView.pause();
        }
    }

    // Re-adds the overlay views so they stay above anything added later.
    @Override
    public void reorderTopViews() {
        post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                if (rewardBannerView != null) {
                    if (rewardBannerView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) rewardBannerView.getParent()).removeView(rewardBannerView);
                    }
                    addView(rewardBannerView);
                }
                if (closeView != null) {
                    if (closeView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) closeView.getParent()).removeView(closeView);
                    }
                    addView(closeView);
                }
                if (cornerView != null) {
                    if (cornerView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) cornerView.getParent()).removeView(cornerView);
                    }
                    addView(cornerView);
                }
            }
        });
    }

    @Override
    public void resume() {
        if (viewType == 1) {
            rewardBannerView.start();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    // Moves the install button out of the content view into this layout at the same position,
    // leaving an empty placeholder of the same size behind.
    @Override
    public void moveInstallButtonToTop() {
        LinearLayout endingCardBtnLayout = contentView.getEndingCardBtnLayout();

        endingCardBtnLayout.removeView(contentView.getAdInstallView());

        endingCardBtnLayout.addView(new View(getContext()), new LinearLayout.LayoutParams(DensityUtils.dip2px(getContext(), 167)
                , DensityUtils.dip2px(getContext(), 33)));
        LinearLayout.LayoutParams adInstallLayoutParams = (LinearLayout.LayoutParams) contentView.getAdInstallView()
                .getLayoutParams();
        LayoutParams buttonParams = new LayoutParams(adInstallLayoutParams.width, adInstallLayoutParams.height);
        buttonParams.topMargin = containerLayout.getTop() + endingCardBtnLayout.getTop();
        buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(contentView.getAdInstallView(), buttonParams);
    }

    @Override
    public JSONObject getBtnCompntInfo() {
        if (contentView != null) {
            AdInstallView adInstallView = contentView.getAdInstallView();
            if (adInstallView != null) {
                return ViewPropertyUtil.getComponentInfo(adInstallView);
            }
        }
        return null;
    }

    @Override
    public void onShow() {
        if (viewType == 1) {
            contentView.onShow();
        }
    }

    @Override
    public void bindData(AdModel adModel, String reportInfo) {
        super.bindData(adModel, reportInfo);
        contentView.bindData(adModel, reportInfo, false);
    }

    @Override
    public void bindBannerData(AdModel adModel, boolean isNeedTextCarousel, String reportInfo) {
        super.bindBannerData(adModel, isNeedTextCarousel, reportInfo);
        if (endingBannerView != null) {
            endingBannerView.bindBannerData(adModel, isNeedTextCarousel, reportInfo);
        }
        adViewState = AdViewHelper.updateViewState(getContext(), false, this, adModel, adViewState, btnClickListener);
    }

    @Override
    public void setIconData(byte[] bytes, File file) {
        contentView.setIconData(bytes, file);
    }

    @Override
    public void setAdTag(String appIdKey, String appIdValue, String resultstring) {
       cornerView.setTagData(AdConfigManager.getInstance().get(appIdKey), appIdValue, resultstring, false);
    }

    // Remembers where the last touch ended, for click reporting.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();
            touchRawX = (int) event.getRawX();
            touchRawY = (int) event.getRawY();

        }
        return super.onTouchEvent(event);
    }

}
