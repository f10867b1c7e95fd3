package com.vivo.mobilead.unified.base.card;

import protect.text.codec.runtime.core.AltStringDecoder;
import protect.text.codec.runtime.core.StringDecoder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.util.AdReportHelper2;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ReportInfoUtils;
import com.vivo.mobilead.util.ViewIdUtil;
import com.vivo.mobilead.util.thread.SafeRunnable;

public class SuperBannerView extends FullViewRewardVideoView {

	public SuperBannerView(Context context) {
		super(context);
	}

	private void layoutActionView() {
		postDelayed(new SafeRunnable() {
			@Override
			public void safelyRun() {
				prepareActionView();
				actionView = getActionView();
				if (actionView != null) {
					actionView.setId(ViewIdUtil.generateId());
					if (actionView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
						((RelativeLayout.LayoutParams) actionView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					}
					contentContainer.addView(actionView);
				}
				if (needReport()) {
					AdReportHelper2.report(adData, adData, 3);
					adData.setShowScene(3);
					adData.setSourceTag(ReportInfoUtils.getReportInfo(adData));
				}
			}
		}, 100);
	}

	// 70% of the longer screen edge
	private int getSuperBiggerBannerMaxProportion() {
		return (int) (Math.max(DensityUtils.getScreenWidth(getContext()), DensityUtils.getScreenHeight(getContext())) * 0.7f);
	}

	@Override
	public void release() {
		if (superBannerLayout != null) {
			superBannerLayout.release();
		}
	}

	@Override
	public void startAnimation() {
		if (mode == 1 && superBannerLayout != null) {
			superBannerLayout.startAnimation();
		}
	}

	@Override
	public void bindAd(AdModel adModel, BackUrlInfo backUrlInfo, String videoPath, int mode, int rewardType, boolean isMute) {
		super.bindAd(adModel, backUrlInfo, videoPath, mode, rewardType, isMute);
	}

	@Override
	public void onHidden() {
		super.onHidden();
		if (superBannerLayout != null) {
			superBannerLayout.setVisibility(GONE);
		}
	}

	@Override
	public void bindBannerParams() {
		if (!fullScreen) {
			superBannerLayout.setReport(adData);
		}
	}


	private void createSuperBanner() {
		superBannerLayout = new SuperBannerLayout(context);
		superBannerLayout.setScene(landscape ? 3 : 1);
		superBannerLayout.setId(BANNER_VIEW_ID);
		superBannerLayout.setDialogListener(dialogListener);
		superBannerLayout.setBtnClick(btnClickListener);
		superBannerLayout.setBgClick(bgClickListener);
	}

	@Override
	public void initBackground() {
		super.initBackground();
		setBackgroundColor(Color.WHITE);
	}

	@Override
	public void layoutSuperBanner() {
		int width = getSuperBiggerBannerMaxProportion();
		createSuperBanner();
		LayoutParams lpContent = new LayoutParams(width, LayoutParams.MATCH_PARENT);
		lpContent.addRule(ALIGN_PARENT_RIGHT);
		addView(superBannerLayout, lpContent);
		superBannerLayout.bindData(adData, adUnitParams);
		LayoutParams layoutParams = (LayoutParams) contentContainer.getLayoutParams();
		layoutParams.addRule(LEFT_OF, superBannerLayout.getId());
		contentContainer.setLayoutParams(layoutParams);
		closeView.applyStyle(AltStringDecoder.decode(new byte[]{}, 0xce), AltStringDecoder.decode(new byte[]{}, 0xb9), StringDecoder.decode(new byte[]{}, 0x4e));
		closeView.setTopOffset(getContext(), DensityUtils.dp2px(getContext(), 20));
		closeView.bringToFront();
		closeView.setRewardCloseBg(null);
		layoutActionView();
	}

	@Override
	public void layoutBottomSuperBanner() {
		int width = getSuperBiggerBannerMaxProportion();
		createSuperBanner();
		LayoutParams lpContent = new LayoutParams(LayoutParams.MATCH_PARENT, width);
		lpContent.addRule(ALIGN_PARENT_BOTTOM);
		addView(superBannerLayout, lpContent);
		superBannerLayout.bindData(adData, adUnitParams);
		LayoutParams layoutParams = (LayoutParams) contentContainer.getLayoutParams();
		layoutParams.addRule(ABOVE, superBannerLayout.getId());
		contentContainer.setLayoutParams(layoutParams);
		closeView.setTopOffset(getContext(), width - DensityUtils.dp2px(getContext(), 6.67f));
		closeView.bringToFront();
		closeView.setRewardCloseBg(null);
		layoutActionView();
	}

	public final DownloadListener bgClickListener = new DownloadListener() {
		@Override
		public void onAdClick(View view, AdClickInfo data) {
			if (clickCallback != null && clickable) {
				if (adData == null || data == null) {
					return;
				}
				data.clickDuration = System.currentTimeMillis() - startTime;

				clickCallback.onBackgroundClick(view, data, 4);
			}
		}
	};

	public final DownloadListener btnClickListener = new DownloadListener() {
		@Override
		public void onAdClick(View view, AdClickInfo data) {
			if (clickCallback != null) {
				if (adData == null || data == null) {
					return;
				}
				int source = 0;
				if (fullScreen) {
					source = 3;
				}
				data.setClickX(0.0)
						.setClickY(0.0);
				clickCallback.onButtonClick(view, data, source);
			}
		}
	};
}
