package com.vivo.mobilead.unified.base.card2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.util.AdEventReporter;
import com.vivo.mobilead.util.AdInfoUtil;

/**
 * The parent of the banner-sized cards: the host's click listener, the touch points of the last
 * tap, and the exposure report of a bound ad.
 */
public abstract class AdBaseView extends FrameLayout {
    protected OnAdClickListener adClickListener;
    protected float touchDownX;
    protected float touchDownY;
    protected float touchUpX;
    protected float touchUpY;
    /** An ad held until the card can bind it. */
    protected AdModel pendingData;
    /** The interaction tip attached to the card, if any. */
    protected View interactView;
    /** Where a download from the card is counted as started. */
    protected String downloadSource;

    public AdBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdClickListener(OnAdClickListener listener) {
        adClickListener = listener;
    }

    /** Reports the ad's exposure once the view is on screen. */
    protected void bindAdView(View view, final AdModel ad) {
        view.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                AdEventReporter.reportExposure(ad);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    protected String getDescText(AdModel ad) {
        return AdInfoUtil.getDescription(ad);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
            touchDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            touchUpX = event.getX();
            touchUpY = event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Told of a click on the card or its icon, on its button, and on its close control.
     */
    public interface OnAdClickListener {
        void onAdClick(View view, AdModel ad, AdClickInfo clickInfo);

        void onButtonClick(View view, AdModel ad, AdClickInfo clickInfo);

        void onCloseClick();
    }
}
