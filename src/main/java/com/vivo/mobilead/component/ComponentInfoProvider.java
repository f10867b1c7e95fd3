package com.vivo.mobilead.component;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A view of an ad that gives the position and size of itself, its buttons and its close control.
 */
public interface ComponentInfoProvider {
    JSONObject getAdCompntInfo();

    JSONArray getBtnCompntInfos();

    JSONObject getCloseCompntInfo();
}
