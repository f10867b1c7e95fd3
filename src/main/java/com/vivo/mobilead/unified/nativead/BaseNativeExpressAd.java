package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.view.View;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.AdErrorBuilder;

import java.util.UUID;

/**
 * Parent of the native-express ads: holds the host's context, parameters and listener, the slot
 * being requested and, once rendered, the express view handed to the host.
 */
public abstract class BaseNativeExpressAd {
    protected final Context context;
    protected final AdParams adParams;
    protected final AdSlotInfo adSlotInfo;
    protected AdModel adModel;
    protected boolean bidFlag;
    protected UnifiedVivoNativeExpressAdListener unifiedListener;
    protected View vivoNativeExpressView;
    protected long exposureStartTime;

    public BaseNativeExpressAd(Context context, AdParams adParams) {
        this.context = context;
        this.adParams = adParams;
        this.adSlotInfo = new AdSlotInfo(adParams == null ? null : adParams.getPositionId(),
                UUID.randomUUID().toString(), null);
    }

    public void setListener(UnifiedVivoNativeExpressAdListener listener) {
        this.unifiedListener = listener;
    }

    public abstract void loadAd();

    public abstract void loadAd(AdModel adModel, long bid);

    /**
     * Builds the express view from what was loaded; vivoNativeExpressView stays null when nothing was.
     */
    public abstract void createRenderer();

    public int getPrice() {
        return adModel == null ? 0 : adModel.getEcpm();
    }

    /**
     * The ad's width in dp, no wider than the screen; 0 or less when the ad takes the full width.
     */
    protected int calculateWidth(Context context, int width) {
        if (width <= 0) {
            return width;
        }
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(width, Math.round(metrics.widthPixels / metrics.density));
    }

    /**
     * Tells the host how the load ended: on success the express view is built and handed to its
     * ready call, else the error's code and message reach its failure call.
     */
    protected void notifyError(AdErrorBuilder builder) {
        if (builder.isSuccess()) {
            createRenderer();
            exposureStartTime = System.currentTimeMillis();
            if (unifiedListener != null && vivoNativeExpressView != null) {
                unifiedListener.onAdReady(vivoNativeExpressView);
            }
        } else if (unifiedListener != null) {
            unifiedListener.onAdFailed(new VivoAdError(builder.getErrorCode(), builder.getErrorMsg()));
        }
    }

    /**
     * The slot that one load requests: position id, request id and token, as the reports name them.
     */
    public static class AdSlotInfo {
        public final String positionId;
        public final String requestId;
        public final String token;

        public AdSlotInfo(String positionId, String requestId, String token) {
            this.positionId = positionId;
            this.requestId = requestId;
            this.token = token;
        }
    }
}
