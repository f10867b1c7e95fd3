package com.vivo.mobilead.unified.base.card;

import protect.text.codec.runtime.core.StringDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.endcard.AdBaseView;
import com.vivo.ad.endcard.ShapeDrawables;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.MaterialInfo;
import com.vivo.ad.widget.RoundCornerLayout;
import com.vivo.mobilead.config.AdConfigManager;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.model.click.AdClickUrlInfo;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S3View;
import com.vivo.mobilead.unified.base.callback.DownloadListener;
import com.vivo.mobilead.util.ClickCheckUtil;
import com.vivo.mobilead.util.ButtonTextHelper;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ViewIdUtil;

import java.io.File;

public class ImageCardView extends AdBaseView implements S3View {
	private ImageView bgImage;
	private CardAdContent content;
	private RelativeLayout.LayoutParams topParams;
	private RelativeLayout.LayoutParams bottomParams;
	private final boolean rewardMode;
	private RoundCornerLayout tagView;
	private final Context ctx;
	private final AdModel adData;
	private String primaryText = StringDecoder.decode(new byte[]{}, 0xad);
	private String secondaryText = StringDecoder.decode(new byte[]{}, 0x2f);
	private String tertiaryText = StringDecoder.decode(new byte[]{}, 0xf2);

	public ImageCardView(Context context, AdModel data, int mode) {
		super(context);
		ctx = context;
		adData = data;
		rewardMode = (mode == 1);
		initView(context);
	}

	private void initView(Context context) {
		bgImage = new ImageView(context);
		bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		LayoutParams bgParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 203));
		bgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(bgImage, bgParams);

		// translucent dark overlay on top of the background image
		View overlayView = new View(context);
		overlayView.setBackgroundColor(0x99000000);
		LayoutParams overlayParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 203));
		overlayParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(overlayView, overlayParams);

		LayoutParams contentParams;
		content = new CardAdContent(context);
		content.setId(ViewIdUtil.generateId());
		content.setAdItemData(adData);
		if (isLandscape()) {
			contentParams = new LayoutParams(DensityUtils.dip2px(context, 293), LayoutParams.MATCH_PARENT);
			contentParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			contentParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			contentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else {
			contentParams = new LayoutParams(DensityUtils.dip2px(context, 304), LayoutParams.WRAP_CONTENT);
			contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		}
		addView(content, contentParams);

		View topView;
		if (rewardMode) {
			rewardBanner = new RewardBannerView(context);
			topParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			rewardBanner.setBackground(ShapeDrawables.createRoundDrawable(getContext(), 20, StringDecoder.decode(new byte[]{}, 0xaf), StringDecoder.decode(new byte[]{}, 0xdc), 0.33f));
			rewardBanner.setPadding(DensityUtils.dip2px(getContext(), 13), DensityUtils.dip2px(getContext(), 4), DensityUtils.dip2px(getContext(), 13), DensityUtils.dip2px(getContext(), 4));
			rewardBanner.setLayoutParams(topParams);
			rewardBanner.start();
			topView = rewardBanner;
		} else {
			closeView = new TextView(context);
			closeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
			closeView.setTextColor(Color.WHITE);
			closeView.setText(StringDecoder.decode(new byte[]{}, 0x84));
			closeView.setPadding(DensityUtils.dip2px(context, 16), DensityUtils.dip2px(context, 3), DensityUtils.dip2px(context, 16), DensityUtils.dip2px(context, 3));
			closeView.setBackground(ShapeDrawables.createRoundRect(context, 18, StringDecoder.decode(new byte[]{}, 0x1e)));
			topParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			closeView.setLayoutParams(topParams);
			topView = closeView;
		}
		addView(topView);

		tagView = new RoundCornerLayout(getContext());
		int padding = DensityUtils.dip2px(context, 4);
		tagView.setPadding(padding, 0, padding, 0);
		tagView.setRoundBackground(Color.parseColor(isLandscape() ? StringDecoder.decode(new byte[]{0x2b, 0x4d, 0x44, 0x77, 0x77, 0x76, 0x72, 0x49, 0x38, 0x4d, 0x4c, 0x36, 0x0a}, 0xdb) : StringDecoder.decode(new byte[]{0x35, 0x64, 0x44, 0x70, 0x72, 0x2b, 0x6d, 0x76, 0x36, 0x61, 0x2f, 0x70, 0x0a}, 0xc6)), new float[]{padding, padding, padding, padding, padding, padding, padding, padding});
		tagView.setTextStyle(12, Color.WHITE);
		bottomParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tagView.setLayoutParams(bottomParams);
		addView(tagView);
		setBackgroundColor(Color.BLACK);
	}

	@Override
	public void startAnimation() {
		if (rewardMode) {
			content.startAnimation();
		}
	}

	@Override
	public void bindAdData(AdModel ad, boolean isMute, String videoCoverImageUrl) {
		super.bindAdData(ad, isMute, videoCoverImageUrl);
		if (ad == null) {
			return;
		}
		content.setAd(ad, videoCoverImageUrl);
		MaterialInfo materialInfo = ad.getMaterialInfo();
		boolean isLeft = materialInfo != null && materialInfo.getCloseLayoutType() == 1;
		int openTagPadding = DensityUtils.dip2px(ctx, 16);
		if (topParams != null) {
			if (isLeft) {
				topParams.leftMargin = openTagPadding;
			} else {
				topParams.rightMargin = openTagPadding;
			}
			topParams.topMargin = DensityUtils.dip2px(ctx, 20);
			topParams.addRule(isLeft ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
			topParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		}
		if (bottomParams != null) {
			int bottomMargin = DensityUtils.dip2px(getContext(), 16);
			if (isLeft) {
				bottomParams.rightMargin = bottomMargin;
			} else {
				bottomParams.leftMargin = bottomMargin;
			}
			bottomParams.topMargin = DensityUtils.dip2px(getContext(), 25);
			bottomParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			bottomParams.addRule(isLeft ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
		}
	}

	@Override
	public void setIconAndDesc(String iconUrl, String title, String desc) {
		tagView.setData(AdConfigManager.getInstance().get(iconUrl), title, desc, false);
	}

	@Override
	public void setImageFile(byte[] image, File imageFile) {
		content.setImageFile(image, imageFile);
	}

	@Override
	public void pauseAnimation() {
		if (rewardMode) {
			rewardBanner.pause();
		}
	}

	@Override
	public void resumeAnimation() {
		if (rewardMode) {
			rewardBanner.start();
		}
	}

	@Override
	public void onReset() {
	}

	@Override
	public void onLayoutDone() {
		content.bringToFront();
		super.onLayoutDone();
		tagView.bringToFront();
	}

	@Override
	public void setAppSize(long bytes) {
		content.setAppSize(bytes);
	}

	@Override
	public void setBannerClick(final DownloadListener listener) {
		content.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					AdClickInfo data;
					try {
						data = AdClickInfo.create(downX, downY, upX, upY, false, AdClickUrlInfo.clickUrl)
								.setArea(NativeManager.getInstance().getArea(v))
								.setJump(NativeManager.getInstance().handlerJump(v));
					} catch (Throwable e) {
						// fall back to an empty click info
						data = new AdClickInfo();
					}
					listener.onAdClick(v, data);
				}
			}
		});
	}

	@Override
	public void setBg(Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled()) {
			bgImage.setBackgroundColor(Color.BLACK);
		} else {
			bgImage.setImageBitmap(bitmap);
		}
	}

	@Override
	public void setBgClick(final DownloadListener listener) {
		super.setBgClick(listener);
		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null && ClickCheckUtil.isBgClickEnabled(adData)) {
					AdClickInfo data;
					try {
						data = AdClickInfo.create(downX, downY,
												  upX, upY, false, AdClickUrlInfo.clickUrl)
								.setArea(NativeManager.getInstance().getArea(v))
								.setJump(NativeManager.getInstance().handlerJump(v));
					} catch (Throwable e) {
						data = new AdClickInfo();
					}
					listener.onAdClick(v, data);
				}
			}
		});
	}

	@Override
	public void setBtnClick(DownloadListener btnClickListener) {
		super.setBtnClick(btnClickListener);
		content.setBtnClick(btnClickListener);
	}

	@Override
	public void setBtnText(AdModel ad) {
		super.setBtnText(ad);
		if (ad != null) {
			content.setButtonText(ButtonTextHelper.getButtonText(ctx, ad), ad.getAdStyle() != 4 ? 1 : 4);
		}
	}

	@Override
	public void setCloseClick(View.OnClickListener l) {
		if (!rewardMode) {
			closeView.setOnClickListener(l);
		}
		if (rewardMode) {
			rewardBanner.setCloseListener(l);
		}

	}

	@Override
	public void setDesc(String desc) {
		content.setDesc(desc);
	}

	@Override
	public void setDownloadCount(String countStr) {
		content.setDownloadCount(countStr);
	}

	@Override
	public void setIcon(Bitmap iconBitmap) {
		content.setIcon(iconBitmap);
	}

	@Override
	public void setRewardText(String text) {
		if (rewardMode) {
			rewardBanner.setRewardText(text);
		}
	}

	@Override
	public void setScore(float score) {
		content.setScore(score);
	}

	@Override
	public void setScoreState(boolean isShow) {
		content.setScoreState(isShow);
	}

	@Override
	public void setTitle(String title) {
		content.setTitle(title);
	}
}
