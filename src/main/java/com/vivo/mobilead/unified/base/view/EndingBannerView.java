package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.endcard.ShapeDrawables;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;
import com.vivo.mobilead.util.DensityUtils;

/**
 * The banner at the foot of an end card: the app's name and description, which take turns every
 * few seconds when the banner is asked to carousel.
 */
public class EndingBannerView extends LinearLayout {
    static final long CAROUSEL_MS = 3000;
    private final boolean light;
    private TextView titleView;
    private TextView descView;
    private final Runnable carousel = new Runnable() {
        @Override
        public void run() {
            boolean showTitle = titleView.getVisibility() != VISIBLE;
            titleView.setVisibility(showTitle ? VISIBLE : GONE);
            descView.setVisibility(showTitle ? GONE : VISIBLE);
            postDelayed(this, CAROUSEL_MS);
        }
    };

    public EndingBannerView(Context context) {
        this(context, false);
    }

    /** {@code light}: dark text on white, else white text on a dark banner. */
    public EndingBannerView(Context context, boolean light) {
        super(context);
        this.light = light;
    }

    public void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = DensityUtils.dip2px(getContext(), 12);
        setPadding(padding, padding, padding, padding);
        setBackground(ShapeDrawables.createRoundRect(getContext(), 12, light ? "#FFFFFF" : "#CC000000"));
        titleView = new TextView(getContext());
        descView = new TextView(getContext());
        titleView.setTextColor(light ? Color.BLACK : Color.WHITE);
        descView.setTextColor(light ? Color.DKGRAY : Color.LTGRAY);
        addView(titleView);
        addView(descView);
    }

    public void bindData(AdModel adModel, boolean carouselText, String extra) {
        AppInfo appInfo = adModel == null ? null : adModel.getAppInfo();
        if (appInfo == null) {
            return;
        }
        titleView.setText(appInfo.getAppName());
        descView.setText(appInfo.getDesc());
        removeCallbacks(carousel);
        descView.setVisibility(carouselText ? GONE : VISIBLE);
        titleView.setVisibility(VISIBLE);
        if (carouselText && !TextUtils.isEmpty(appInfo.getDesc())) {
            postDelayed(carousel, CAROUSEL_MS);
        }
    }

    public void bindBannerData(AdModel adModel, boolean carouselText, String reportInfo) {
        bindData(adModel, carouselText, reportInfo);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(carousel);
        super.onDetachedFromWindow();
    }

    /** Binds the ad, laying the banner out first where that is not done. */
    public void bind(AdModel adModel, boolean carouselText, String extra) {
        if (titleView == null) {
            initView();
        }
        bindData(adModel, carouselText, extra);
    }

    /** Title and description side by side, for a banner beside the video. */
    public void applyLandscapeStyle() {
        applyStyle(HORIZONTAL, 12);
    }

    /** Less padding, for a compact card. */
    public void applyCompactStyle() {
        applyStyle(VERTICAL, 6);
    }

    private void applyStyle(int orientation, float paddingDp) {
        if (titleView == null) {
            initView();
        }
        setOrientation(orientation);
        int padding = DensityUtils.dip2px(getContext(), paddingDp);
        setPadding(padding, padding, padding, padding);
    }
}
