package com.vivo.ad.view.rating;

import android.content.Context;

import com.vivo.ad.endcard.RatingView;
import com.vivo.mobilead.util.DensityUtils;

/**
 * Five stars of a given size that show an app's score.
 */
public class StarRatingView extends RatingView {
    public StarRatingView(Context context) {
        super(context);
    }

    /** {@code noMargin}: the first star starts at the view's left edge. */
    public void setFirstNoMargin(boolean noMargin) {
        setPadding(noMargin ? 0 : getPaddingRight(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    public void setStarSize(float widthDp, float heightDp) {
        setMinimumWidth(DensityUtils.dip2px(getContext(), widthDp) * getNumStars());
        setMinimumHeight(DensityUtils.dip2px(getContext(), heightDp));
    }
}
