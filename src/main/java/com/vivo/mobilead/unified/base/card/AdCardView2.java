package com.vivo.mobilead.unified.base.card;

import O0oOOo0.oooO.OOOOo.oooO.oooO.oooO;
import O0oOOo0.oooO.OOOOo.oooO.oooO.OOOOo_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.dialog.callback.DialogListener;
import com.vivo.ad.model.AdBody;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;
import com.vivo.ad.model.TextAdBody;
import com.vivo.ad.endcard.AppInfoView;
import com.vivo.ad.endcard.EndCardView;
import com.vivo.ad.endcard.ShapeDrawables;
import com.vivo.mobilead.config.AdConfigManager;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.model.click.AdClickUrlInfo;
import com.vivo.mobilead.nnative.viewcallback.S1View;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.unified.base.annotation.Nullable;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.unified.base.view.EndingBannerView;
import com.vivo.mobilead.unified.base.view.EndingTipView;
import com.vivo.mobilead.unified.base.view.button.DownloadButton;
import com.vivo.mobilead.util.AdEligibilityUtil;
import com.vivo.mobilead.util.ActionButtonHelper;
import com.vivo.mobilead.util.CardStyleHelper;
import com.vivo.mobilead.util.CommonHelper;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.AdInfoUtil;
import com.vivo.mobilead.util.ViewHelper;
import com.vivo.mobilead.util.ViewIdUtil;
import com.vivo.mobilead.util.image.loader.ImageLoader;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;
import com.vivo.mobilead.util.sec.ViewPropertyUtil;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.widget.TouchRecordLayout;

import java.io.File;

import org.json.JSONObject;

public class AdCardView2 extends TouchRecordLayout implements android.view.View.OnClickListener, S1View {
	
	private LinearLayout contentLayout;
	private AppInfoView adInfoView;
	private EndingBannerView tipView;
	private EndingTipView altTipView;
	private DownloadButton downloadBtn;
	
	private String highlightMarker = oooO.oooO(new byte[]{}, 103);
	private int layoutMode = 1;
	private String defaultTitle = oooO.oooO(new byte[]{}, 162);
	private String defaultDesc = oooO.oooO(new byte[]{}, 213);
	private String defaultLabel = oooO.oooO(new byte[]{}, 69);
	private AdModel adInfo;
	private String title;
	private int scene;
	private DownloadListener btnClickListener;
	private DownloadListener bgClickListener;
	private float touchY;

	public AdCardView2(Context context) {
		this(context, null);
	}

	public AdCardView2(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AdCardView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void addDownloadButton(LinearLayout container) {
		downloadBtn = new DownloadButton(getContext());
		downloadBtn.initStyle();
		downloadBtn.setScrollClickEnable(false);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
		);
		layoutParams.topMargin = DensityUtils.dip2px(getContext(), 21.3F);
		layoutParams.bottomMargin = DensityUtils.dip2px(getContext(), 18F);
		container.addView(downloadBtn, layoutParams);
	}

	private void initView() {
		setId(ViewIdUtil.generateId());
		setOnClickListener(this);
		
		contentLayout = new LinearLayout(getContext());
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT
		);
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		contentLayout.setLayoutParams(layoutParams);
		contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		addView(contentLayout);
		
		adInfoView = new AppInfoView(getContext());
		RelativeLayout.LayoutParams adInfoParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
		);
		contentLayout.addView(adInfoView, adInfoParams);
		addDownloadButton(contentLayout);
	}

	public void setDialogListener(DialogListener listener) {
	}
	
	public void setScene(int scene) {
		this.scene = scene;
	}
	
	public void setBtnClick(final DownloadListener listener) {
		this.btnClickListener = listener;
		if (downloadBtn != null) {
			downloadBtn.setOnAWClickListener(listener);
		}
	}
	
	public void setBgClick(DownloadListener listener) {
		this.bgClickListener = listener;
		if (adInfoView != null) {
			adInfoView.setIconClick(listener);
		}
	}

	/** Hands the card's button and background listeners on to the end card that follows it. */
	public void setEndCardClick(EndCardView endCard) {
		endCard.setBtnClick(btnClickListener);
		endCard.setBgClick(bgClickListener);
	}

	// Called before the first draw, once only
	private final ViewTreeObserver.OnPreDrawListener preDrawListener =
			new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
					CardStyleHelper.apply(getContext(), adInfo, adInfoView.getTvTitle(), title, downloadBtn,
							AdCardView2.this,
							layoutMode == 1 ? ShapeDrawables.Direction.VERTICAL : ShapeDrawables.Direction.HORIZONTAL,
							2);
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

	public void bindDescription(AdModel adInfo) {
		if (adInfo != null) {
			AdBody adBody = adInfo.getAdBody();
			if (adBody instanceof TextAdBody) {
				String description = ((TextAdBody) adBody).getText();
				if (description == null || description.isEmpty()) {
					return;
				}
				if (adInfo.getAppInfo() != null && adInfo.getDeepLink() != null) {
					if (CommonHelper.isAppInstalled(getContext(), adInfo.getAppInfo().getPackageName())) {
						description = oooO.oooO(new byte[]{}, 207);
						adInfo.setDownloadMode(2);
						((TextAdBody) adBody).setText(oooO.oooO(new byte[]{}, 124));
					}
				}
				if (!description.contains(highlightMarker)) {
					description += highlightMarker;
				}
				SpannableStringBuilder spannable = new SpannableStringBuilder(description);
				int index = description.indexOf(highlightMarker);
				if (index == -1) {
					return;
				}
				spannable.setSpan(new ForegroundColorSpan(Color.parseColor(oooO.oooO(new byte[]{}, 190))), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannable.setSpan(new ForegroundColorSpan(Color.parseColor(OOOOo_2.oooO(new byte[]{}, 136))), index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannable.setSpan(new ForegroundColorSpan(Color.parseColor(OOOOo_2.oooO(new byte[]{}, 26))), index + 2, description.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				adInfoView.setRichText(spannable);
			}
		}
	}

	public void bindAd(@NonNull AdModel adInfo, String levelTitle) {
		this.adInfo = adInfo;
		title = AdInfoUtil.getTitle(adInfo);
		if (AdEligibilityUtil.isAppAd(adInfo)) {
			AppInfo targetInfo = adInfo.getAppInfo();
			if (targetInfo != null) {
				title = targetInfo.getAppName();
			}
		}
		String desc = AdInfoUtil.getDescription(adInfo);
		Bitmap icon = null;
		AppInfo appInfo = adInfo.getAppInfo();
		final String iconUrl = AdInfoUtil.getIconUrl(adInfo);
		if (!TextUtils.isEmpty(iconUrl) && iconUrl.endsWith(OOOOo_2.oooO(new byte[]{}, 156))) {
			ImageLoader.getInstance().load(iconUrl, new ImageLoadCallback() {
				@Override
				public void onSuccess(String imageUrl, final byte[] bytes, final File file) {
					super.onSuccess(imageUrl, bytes, file);
					AdCardView2.this.post(new SafeRunnable() {
						@Override
						public void safelyRun() {
							adInfoView.loadIcon(bytes, file);
						}
					});
				}
			});
		} else {
			icon = AdConfigManager.getInstance().getBitmap(iconUrl);
		}
		adInfoView.setIcon(icon);
		adInfoView.setTitle(title);
		adInfoView.setDesc(desc);
		float score = -1;
		long size = 0;
		String downloadCount = "";
		if (appInfo != null) {
			score = appInfo.getScore();
			downloadCount = appInfo.getDownloadCount();
			size = appInfo.getSize();
		}
		if (AdEligibilityUtil.isAppAd(adInfo)) {
			// Without a score, the score row is hidden
			if (score == -1) {
				adInfoView.setLlScoreState(false);
			} else {
				adInfoView.setLlScoreState(true);
				adInfoView.setScore(score);
				adInfoView.setDownloadCount(downloadCount);
				adInfoView.setAppSize(size);
			}
		} else {
			adInfoView.hideScoreLayout();
		}
		setDownloadBtn(adInfo);
		if (tipView != null) {
			tipView.bind(adInfo, true, levelTitle);
		}
		if (altTipView != null) {
			altTipView.bind(adInfo, true, levelTitle);
		}
	}
	
	public void setDownloadBtn(AdModel adInfo) {
		if (downloadBtn != null) {
			downloadBtn.setText(adInfo);
			ActionButtonHelper.setup(getContext(), scene, adInfo, downloadBtn);
		}
	}

	public void applyBannerLayout() {
		tipView = new EndingBannerView(getContext());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);
		layoutParams.topMargin = DensityUtils.dip2px(getContext(), 18F);
		contentLayout.addView(tipView, layoutParams);
		layoutMode = 2;
		contentLayout.setGravity(Gravity.BOTTOM);
		setBackground(ShapeDrawables.createLeftRoundBg(getContext(), 16,
				oooO.oooO(new byte[]{}, 102)));
		int leftRightPadding = DensityUtils.dip2px(getContext(), 23.3F);
		int bottomPadding = DensityUtils.dip2px(getContext(), 16F);
		contentLayout.setPadding(leftRightPadding, 0, leftRightPadding, bottomPadding);
		
		TextView tvDesc = adInfoView.getDescView();
		if (tvDesc != null) {
			tvDesc.setMaxWidth(DensityUtils.dip2px(getContext(), 247F));
			tvDesc.setEllipsize(TextUtils.TruncateAt.END);
			tvDesc.setSingleLine();
		}
		tipView.applyLandscapeStyle();
	}

	public void applyCardLayout() {
		altTipView = new EndingTipView(getContext());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);
		contentLayout.addView(altTipView, layoutParams);
		layoutMode = 1;
		contentLayout.setGravity(Gravity.BOTTOM);
		setBackground(ShapeDrawables.createTopRoundBg(getContext(), 16,
				OOOOo_2.oooO(new byte[]{}, 97)));
		int sidePadding = DensityUtils.dip2px(getContext(), 46.3F);
		int topPadding = DensityUtils.dip2px(getContext(), 29.6F);
		int bottomPadding = DensityUtils.dip2px(getContext(), 16F);
		contentLayout.setPadding(sidePadding, topPadding, sidePadding, bottomPadding);
	}

	public void applyCompactLayout() {
		tipView = new EndingBannerView(getContext());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);
		contentLayout.addView(tipView, layoutParams);
		layoutMode = 1;
		contentLayout.setGravity(Gravity.BOTTOM);
		setBackground(ShapeDrawables.createTopRoundBg(getContext(), 16,
				oooO.oooO(new byte[]{}, 163)));
		int sidePadding = DensityUtils.dip2px(getContext(), 30F);
		int bottomPadding = DensityUtils.dip2px(getContext(), 18F);
		contentLayout.setPadding(sidePadding, 0, sidePadding, bottomPadding);
		
		LinearLayout.LayoutParams btnParams = (LinearLayout.LayoutParams)
				downloadBtn.getLayoutParams();
		btnParams.topMargin = DensityUtils.dip2px(getContext(), 17F);
		btnParams.bottomMargin = DensityUtils.dip2px(getContext(), 14F);
		
		TextView tvDesc = adInfoView.getDescView();
		if (tvDesc != null) {
			tvDesc.setMaxLines(1);
			tvDesc.setEllipsize(TextUtils.TruncateAt.END);
			tvDesc.setSingleLine();
		}
		tipView.applyCompactStyle();
	}

	public void pauseInfoView() {
		if (adInfoView != null) {
			adInfoView.showDescView();
		}
	}

	public void resumeInfoView() {
		adInfoView.setDefaultDesc();
	}
	
	public JSONObject getBtnCompntInfo() {
		return ViewPropertyUtil.getComponentInfo(downloadBtn);
	}
	
	@Override
	public void onClick(View v) {
		if (bgClickListener != null) {
			AdClickInfo clickInfo = AdClickInfo.create(downX,
					downY, upX, upY, false, AdClickUrlInfo.DEFAULT);
			clickInfo = clickInfo.setView(v);
			bgClickListener.onClick(v, clickInfo);
		}
	}
	
	/**
	 * Records where the touch went down; on release, ClickHelper decides whether a slide consumes it
	 * @param event The motion event.
	 * @return whether the event was consumed
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchY = event.getY();
				break;
			case MotionEvent.ACTION_UP:
				if (ClickHelper.handleSlide(getContext(), adInfo, event.getY(), touchY)) {
					return true;
				}
				break;
		}
		return super.onTouchEvent(event);
	}

	/** The banner beside the video. */
	public void layoutSide() {
		applyBannerLayout();
	}

	/** The card under the video. */
	public void layoutBottom() {
		applyCardLayout();
	}

	/** The compact card under the video. */
	public void layoutLarge() {
		applyCompactLayout();
	}

	public void bindData(AdModel adInfo, String levelTitle) {
		bindAd(adInfo, levelTitle);
	}

	/** The ad that the card's clicks and reports are for. */
	public void setReport(AdModel adInfo) {
		this.adInfo = adInfo;
	}

	/** Pulses the download button until released. */
	public void startAnimation() {
		ViewHelper.startPulse(downloadBtn);
	}

	public void release() {
		downloadBtn.clearAnimation();
	}
}
