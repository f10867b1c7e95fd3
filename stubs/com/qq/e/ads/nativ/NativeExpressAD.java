/*
 * Stand-in for the outside ad network's SDK (com.qq.e): it calls no server and has no real ads.
 * loadAD(n) answers its listener on the main thread with n blank express-ad views, or with onNoAD
 * when the position id is not a number, as the network's ids are.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    /** The network's code for a request it has no ad for. */
    public static final int NO_AD = 5004;

    private final Context context;
    private final ADSize adSize;
    private final String positionId;
    private final NativeExpressADListener listener;
    private final String token;
    private VideoOption videoOption;

    public NativeExpressAD(Context context, ADSize adSize, String positionId, NativeExpressADListener listener) {
        this(context, adSize, positionId, listener, null);
    }

    public NativeExpressAD(Context context, ADSize adSize, String positionId, NativeExpressADListener listener,
                           String token) {
        this.context = context;
        this.adSize = adSize;
        this.positionId = positionId;
        this.listener = listener;
        this.token = token;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (positionId == null || !positionId.matches("\\d+")) {
                listener.onNoAD(new AdError(NO_AD, "no ad for position " + positionId));
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                views.add(new NativeExpressADView(context, listener));
            }
            listener.onADLoaded(views);
        });
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> adList);

        void onRenderFail(NativeExpressADView adView);

        void onRenderSuccess(NativeExpressADView adView);

        void onADExposure(NativeExpressADView adView);

        void onADClicked(NativeExpressADView adView);

        void onADClosed(NativeExpressADView adView);

        void onADLeftApplication(NativeExpressADView adView);

        void onNoAD(AdError adError);
    }
}
