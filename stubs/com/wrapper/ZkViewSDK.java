/*
 * Stand-in for the outside full-view renderer that shows an ad's full-screen view after its video.
 * The renderer is not part of the library: loadFullView gives a plain view that shows the URL it was
 * asked for and tells the listener onLoadSuccess, or onLoadFailed when there is no URL to show;
 * a tap on that view is the listener's doAdClick; pause, resume, setVideoMute and release act on it.
 */
package com.wrapper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;

public final class ZkViewSDK {
    private static final ZkViewSDK INSTANCE = new ZkViewSDK();

    private ZkViewSDK() {
    }

    public static ZkViewSDK getInstance() {
        return INSTANCE;
    }

    public View loadFullView(Activity activity, Context appContext, String url, boolean autoPlay, Map extra,
                             int type, String key, oooO listener) {
        TextView view = new TextView(activity);
        view.setText(url);
        Map<String, String> info = Collections.singletonMap("url", url);
        view.setOnClickListener(v -> listener.doAdClick(info, key, new OOOOo_2(), type, null, 0, extra));
        if (TextUtils.isEmpty(url)) {
            listener.onLoadFailed(info, key, extra);
        } else {
            listener.onLoadSuccess(info, key, type, extra);
        }
        return view;
    }

    /** A paused view is shown as not activated. */
    public void pause(View view) {
        if (view != null) {
            view.setActivated(false);
        }
    }

    public void resume(View view) {
        if (view != null) {
            view.setActivated(true);
        }
    }

    /** A muted view is shown as selected. */
    public void setVideoMute(View view, boolean mute) {
        if (view != null) {
            view.setSelected(mute);
        }
    }

    public void release(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /** What the renderer tells of a full view: its load, its video, and the taps on its nodes. */
    public interface oooO {
        void onLoadSuccess(Map info, String key, int type, Map extra);

        void onLoadFailed(Map info, String key, Map extra);

        void onVideoStart(Map info, String key, int position, int duration, Map extra);

        void onVideoPause(Map info, String key, int position, int duration, int progress, Map extra);

        void onVideoProgress(Map info, String key, int position, int duration, int progress, Map extra);

        void onVideoPlayEnd(Map info, String key, int position, int duration, int progress, Map extra);

        void preLoadInfo(Map info, Map extra);

        void onSceneExpose(Map info, String key, String scene, int type, Map extra);

        void doOtherAction(Map info, String key, OOOOo_2 node, int type, Map extra);

        void doAdClick(Map info, String key, OOOOo_2 node, int type, String action, int area, Map extra);

        void doAction(Map info, String key, OOOOo_2 node, String action, int type, Map extra);
    }

    /** A node of a full view, as the renderer hands it to the listener. */
    public static class OOOOo_2 {
    }
}
