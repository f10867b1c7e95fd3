package com.vivo.mobilead.nnative.viewcallback;

import android.graphics.Bitmap;
import android.view.View;

import com.vivo.mobilead.unified.base.callback.DownloadListener;

/**
 * An end card as the host fills it: the ad's texts and images, its clicks and its close control.
 */
public interface S3View {
    void setTitle(String title);

    void setDesc(String desc);

    void setScore(float score);

    void setScoreState(boolean show);

    void setDownloadCount(String count);

    void setAppSize(long size);

    void setIcon(Bitmap bitmap);

    void setBg(Bitmap bitmap);

    void setRewardText(String text);

    void setBgClick(DownloadListener listener);

    void setCloseClick(View.OnClickListener listener);
}
