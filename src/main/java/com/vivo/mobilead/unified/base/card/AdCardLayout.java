package com.vivo.mobilead.unified.base.card;

import O0oOOo0.oooO.OOOOo.oooO.oooO.OOOOo_2;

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
import com.vivo.mobilead.util.SourceTagUtil;
import com.vivo.mobilead.util.ViewIdUtil;
import com.vivo.mobilead.util.thread.SafeRunnable;

public class AdCardLayout extends BaseRewardVideoView {
	
	public final DownloadListener btnClickListener = new DownloadListener() {
		@Override
		public void onClick(View view, AdClickInfo clickInfo) {
			if (clickCallback != null && adData != null && clickInfo != null) {
				int rtnCode = 0;
				if (isPlayComplete) {
					rtnCode = 3;
				}
				clickInfo.setClickY(0.0).setClickX(0.0);
				clickCallback.onButtonClick(view, clickInfo, rtnCode);
			}
		}
	};

	public final DownloadListener bgClickListener = new DownloadListener() {
		@Override
		public void onClick(View view, AdClickInfo clickInfo) {
			if (clickCallback != null && clickable && adData != null && clickInfo != null) {
				clickCallback.onAreaClick(view, clickInfo, 4);
			}
		}
	};

	public AdCardLayout(Context context) {
		super(context);
	}

	@Override
	public void layoutPortrait() {
		initCardView();
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				DensityUtils.dip2px(context, 334F)
		);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		addView(cardView, layoutParams);
		cardView.applyCardLayout();
		cardView.bindAd(adData, levelTitle);
		RelativeLayout.LayoutParams adLabelLayoutParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
		adLabelLayoutParams.addRule(RelativeLayout.ABOVE, cardView.getId());
		contentContainer.setLayoutParams(adLabelLayoutParams);
		
		closeView.updatePosition(getContext(), DensityUtils.dp2px(getContext(), 331.3F));
		closeView.bringToFront();
		
		addActionViewDelayed();
	}

	@Override
	public void layoutPortraitCompact() {
		initCardView();
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				DensityUtils.dip2px(context, 288F)
		);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		addView(cardView, layoutParams);
		cardView.applyCompactLayout();
		cardView.bindAd(adData, levelTitle);
		RelativeLayout.LayoutParams adLabelLayoutParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
		adLabelLayoutParams.addRule(RelativeLayout.ABOVE, cardView.getId());
		contentContainer.setLayoutParams(adLabelLayoutParams);
		
		closeView.updatePosition(getContext(), DensityUtils.dp2px(getContext(), 285F));
		closeView.bringToFront();
		addActionViewDelayed();
	}

	@Override
	public void layoutLandscape() {
		initCardView();
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				DensityUtils.dip2px(context, 334F),
				RelativeLayout.LayoutParams.MATCH_PARENT
		);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		addView(cardView, layoutParams);
		cardView.applyBannerLayout();
		cardView.bindAd(adData, levelTitle);
		RelativeLayout.LayoutParams adLabelLayoutParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
		adLabelLayoutParams.addRule(RelativeLayout.LEFT_OF, cardView.getId());
		contentContainer.setLayoutParams(adLabelLayoutParams);
		
		closeView.setCloseTextColor(OOOOo_2.oooO(new byte[]{}, 59));
		closeView.updatePosition(getContext(), DensityUtils.dp2px(getContext(), 20F));
		closeView.bringToFront();
		closeView.setRewardCloseBg(null);
		addActionViewDelayed();
	}
	
	private void initCardView() {
		cardView = new AdCardView2(context);
		cardView.setScene(isRewardScene ? 3 : 1);
		cardView.setId(CARD_VIEW_ID);
		cardView.setDialogListener(dialogListener);
		cardView.setBtnClick(btnClickListener);
		cardView.setBgClick(bgClickListener);
	}

	private void addActionViewDelayed() {
		postDelayed(new SafeRunnable() {
			@Override
			public void safelyRun() {
				initActionView();
				actionView = getActionView();
				if (actionView != null) {
					actionView.setId(ViewIdUtil.generateId());
					if (actionView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
						((RelativeLayout.LayoutParams) actionView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					}
					contentContainer.addView(actionView);
				}
				if (needReportShow()) {
					AdReportHelper2.reportShow(adData, sourceInfo, 3);
					adData.setShowScene(3);
					adData.setSourceTag(SourceTagUtil.getSourceTag(sourceInfo));
				}
			}
		}, 100L);
	}

	@Override
	public void updateDescription() {
		if (!isPlayComplete) {
			cardView.bindDescription(adData);
		}
	}

	@Override
	public void hideCardViews() {
		super.hideCardViews();
		cardView.setVisibility(GONE);
	}

	@Override
	public void setAdData(AdModel ad, BackUrlInfo backUrlInfo, String videoPath, int mode, int rewardType, boolean isMute) {
		super.setAdData(ad, backUrlInfo, videoPath, mode, rewardType, isMute);
	}

	@Override
	public void setupViews() {
		super.setupViews();
		setBackgroundColor(Color.BLACK);
	}

	@Override
	public void onResumeCard() {
		if (displayState == 1) {
			if (cardView != null) {
				cardView.resumeInfoView();
			}
		}
	}

	@Override
	public void onPauseCard() {
		if (cardView != null) {
			cardView.pauseInfoView();
		}
	}

	@Override
	public void onProgressChanged(long time) {
		super.onProgressChanged(time);
	}
}
