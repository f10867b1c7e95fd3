package com.vivo.mobilead.util.sec;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewPropertyUtil {
    private ViewPropertyUtil() {
    }

    /**
     * The view's position on screen and size, as {@code {"x", "y", "width", "height"}}.
     */
    public static JSONObject getComponentInfo(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        JSONObject info = new JSONObject();
        try {
            info.put("x", location[0]).put("y", location[1]).put("width", view.getWidth()).put("height", view.getHeight());
        } catch (JSONException ignored) {
            // the keys are not null and the values are numbers
        }
        return info;
    }
}
