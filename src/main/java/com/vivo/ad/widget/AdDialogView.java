/*
 * Shows one line with an app's source, developer and version, and hides itself when there is no ad
 * or the ad offers no app.
 */
package com.vivo.ad.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.vivo.ad.dialog.callback.DialogListener;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;
import com.vivo.mobilead.util.StringUtil;

/**
 * The line of a recommended app that tells where it comes from, its developer and version.
 */
public class AdDialogView extends TextView {
    private DialogListener dialogListener;

    public AdDialogView(Context context) {
        super(context);
        // With a single number, TextView reads the size in scaled pixels; long text stays on one
        // line and ends in an ellipsis.
        setTextSize(10);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setAdData(AdModel ad, String source) {
        AppInfo app = ad == null ? null : ad.getAppInfo();
        // On this path setText is not called, so the view keeps any text it showed before.
        if (app == null) {
            setVisibility(GONE);
            return;
        }
        setText(StringUtil.join(" | ", source, app.getDeveloper(), app.getVersionName()));
        setVisibility(VISIBLE);
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }
}
