package com.vivo.mobilead.nativeexpress;

import obfuscation.strings.runtime.codec.decode.StringCipher;
import obfuscation.strings.runtime.codec.decode.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.config.constants.AdConfig;
import com.vivo.mobilead.model.report.AdReportType;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.error.AdErrorCodeMapper;
import com.vivo.mobilead.unified.base.view.gdt.GdtNativeExpressView;
import com.vivo.mobilead.unified.nativead.BaseNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.util.AdEventReporter;
import com.vivo.mobilead.util.AdErrorBuilder;
import com.vivo.mobilead.util.AdReportHelper2;

import java.util.List;

public class NativeExpressAdImpl extends BaseNativeExpressAd {

	/**
	 * The GDT native express ad view
	 */
	private NativeExpressADView nativeExpressView;

	/**
	 * The GDT callbacks
	 */
	private NativeExpressAD.NativeExpressADListener listener
			= new NativeExpressAD.NativeExpressADListener() {
		@Override
		public void onADLoaded(List<NativeExpressADView> adList) {
			if (adList != null && adList.size() > 0 && adList.get(0) != null) {
				nativeExpressView = adList.get(0);
				if (adModel != null) {
					nativeExpressView.setBidECPM(adModel.getEcpm());
				}
				nativeExpressView.render();
			} else {
				notifyError(new AdErrorBuilder()
						.setErrorMsg(StringDecoder.decode(new byte[]{}, 216))
						.setErrorCode(402116)
						.setSuccess(false)
						.setSource(AdConfig.GDT));
				AdReportHelper2.reportResult(adSlotInfo.positionId, adSlotInfo.requestId,
						StringCipher.decode(new byte[]{}, 44), adSlotInfo.token, 1, 1, 2,
						402116, StringCipher.decode(new byte[]{}, 18), AdConfig.GDT, bidFlag);
			}
		}

		@Override
		public void onRenderFail(NativeExpressADView adView) {
			notifyError(new AdErrorBuilder()
					.setErrorMsg(StringCipher.decode(new byte[]{}, 128))
					.setErrorCode(402116)
					.setSuccess(false)
					.setSource(AdConfig.GDT));

			if (adView != null) {
				adView.destroy();
			}
			AdReportHelper2.reportResult(adSlotInfo.positionId, adSlotInfo.requestId,
					StringCipher.decode(new byte[]{}, 173), adSlotInfo.token, 1, 1, 2,
					402116, StringCipher.decode(new byte[]{}, 5), AdConfig.GDT, bidFlag);
		}

		@Override
		public void onRenderSuccess(NativeExpressADView adView) {
			notifyError(new AdErrorBuilder()
					.setSource(AdConfig.GDT)
					.setSuccess(true));

			AdReportHelper2.reportResult(adSlotInfo.positionId, adSlotInfo.requestId, StringDecoder.decode(new byte[]{}, 130), adSlotInfo.token, 1, 1, 1, -10000, "", AdConfig.GDT, bidFlag);
		}

		@Override
		public void onADExposure(NativeExpressADView adView) {
			if (unifiedListener != null && vivoNativeExpressView != null) {
				((UnifiedVivoNativeExpressAdListener) unifiedListener).onAdShow(vivoNativeExpressView);
			}
			long duration = System.currentTimeMillis() - exposureStartTime;
			AdReportHelper2.reportExposure(StringDecoder.decode(new byte[]{}, 163),
					String.valueOf(AdConfig.GDT), adSlotInfo.token, adSlotInfo.requestId,
					adSlotInfo.positionId, duration, 1, bidFlag);

			AdReportHelper2.reportAdEvent(adModel, AdReportType.EXPOSURE, null, null);
			AdEventReporter.reportExposure(adModel);
		}

		@Override
		public void onADClicked(NativeExpressADView adView) {
			if (unifiedListener != null && vivoNativeExpressView != null) {
				((UnifiedVivoNativeExpressAdListener) unifiedListener).onAdClick(vivoNativeExpressView);
			}

			AdReportHelper2.reportClick(StringDecoder.decode(new byte[]{}, 226),
					String.valueOf(AdConfig.GDT), adSlotInfo.token, adSlotInfo.requestId,
					adSlotInfo.positionId, 1, false, bidFlag);

			AdReportHelper2.reportAdEvent(adModel, AdReportType.CLICK, null, null);
			AdEventReporter.reportClick(adModel);
		}

		@Override
		public void onADClosed(NativeExpressADView adView) {
			if (unifiedListener != null && vivoNativeExpressView != null) {
				((UnifiedVivoNativeExpressAdListener) unifiedListener).onAdClose(vivoNativeExpressView);
			}
		}

		@Override
		public void onADLeftApplication(NativeExpressADView adView) {

		}

		@Override
		public void onNoAD(AdError adError) {
            String errorMsg = "";
            int errorCode = -1;
            if (adError != null) {
            	errorCode = adError.getErrorCode();
            	errorMsg = adError.getErrorMsg();
			}
			notifyError(new AdErrorBuilder()
					.setErrorMsg(errorMsg)
					.setErrorCode(AdErrorCodeMapper.map(errorCode))
					.setSuccess(false)
					.setSource(AdConfig.GDT));
			AdReportHelper2.reportResult(adSlotInfo.positionId, adSlotInfo.requestId,
					StringDecoder.decode(new byte[]{}, 42), adSlotInfo.token, 1, 1, 2,
					errorCode, errorMsg, AdConfig.GDT, bidFlag);
		}
	};

	public NativeExpressAdImpl(Context context, AdParams params) {
		super(context, params);
	}

	@Override
	public void loadAd() {
		loadAd(null);
	}

	public void loadAd(String token) {
		if (context == null || adParams == null || TextUtils.isEmpty(adParams.getPositionId())) {
			notifyError(new AdErrorBuilder().setSource(AdConfig.GDT)
					.setErrorCode(402116)
					.setErrorMsg(StringDecoder.decode(new byte[]{}, 135))
					.setSuccess(false));
			return ;
		}
		int width = calculateWidth(context, adParams.getNativeExpressWidth());
		ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
		if (width > 0) {
			adSize = new ADSize(width, ADSize.AUTO_HEIGHT);
		}
		// Creates the native express ad, with the bidding token when there is one
		NativeExpressAD expressAD;
		if (!TextUtils.isEmpty(token)) {
			expressAD = new NativeExpressAD(context, adSize, adParams.getPositionId(), listener, token);
		} else {
			expressAD = new NativeExpressAD(context, adSize, adParams.getPositionId(), listener);
		}
		VideoOption videoOption = new VideoOption.Builder()
				.setEnableUserControl(true)
				.setAutoPlayPolicy(adParams.getVideoPolicy())
				.setAutoPlayMuted(true)
				.build();
		expressAD.setVideoOption(videoOption);
		// Requests one ad
		expressAD.loadAD(1);
		AdReportHelper2.reportRequest(adSlotInfo.positionId, adSlotInfo.requestId,
				StringDecoder.decode(new byte[]{}, 245), 1, 1, 1,
				AdConfig.GDT, 1, bidFlag);
	}

	@Override
	public void createRenderer() {
		if (nativeExpressView != null) {
			vivoNativeExpressView = new GdtNativeExpressView(context, nativeExpressView,
					adSlotInfo.token, adSlotInfo.requestId, adSlotInfo.positionId, this);
		}
	}

	@Override
	public void loadAd(AdModel adModel, long bid) {
		if (adModel != null && adModel.getBiddingInfo() != null) {
			try {
				bidFlag = true;
				this.adModel = adModel;
				loadAd(adModel.getBiddingInfo().getToken());
			}catch (Exception e){
				notifyError(new AdErrorBuilder()
						.setErrorMsg(StringCipher.decode(new byte[]{}, 70))
						.setErrorCode(402116)
						.setSuccess(false)
						.setSource(AdConfig.GDT));
			}
		}else {
			notifyError(new AdErrorBuilder()
					.setErrorMsg(StringDecoder.decode(new byte[]{}, 138))
					.setErrorCode(402116)
					.setSuccess(false)
					.setSource(AdConfig.GDT));
		}
	}

	@Override
	public int getPrice() {
		// No price unless loaded by bidding
		if (!bidFlag) {
			return -3002;
		}
		return super.getPrice();
	}
}
