package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.listener.dialog.PermissionDialogListener;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;
import com.vivo.mobilead.util.StringUtil;

/**
 * The privacy line under an app ad: the app's details, and a tap on it asks the host to show the
 * app's permissions. An ad without an app has none.
 */
public class PrivacyInfoView extends LinearLayout {
    private final TextView permissionView;
    private PermissionDialogListener listener;
    private AdModel ad;

    public PrivacyInfoView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        permissionView = new TextView(context);
        permissionView.setTextSize(11);
        addView(permissionView);
        permissionView.setOnClickListener(v -> {
            if (listener != null && ad != null) {
                listener.onPermissionClick(ad);
            }
        });
    }

    /**
     * Shows the app's name, developer and version, those it has, followed by {@code text}.
     * {@code singleLine}: the whole line on one row, as in portrait.
     */
    public void bind(AdModel ad, boolean singleLine, String text) {
        this.ad = ad;
        if (ad == null || ad.getAppInfo() == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        permissionView.setSingleLine(singleLine);
        permissionView.setEllipsize(singleLine ? TextUtils.TruncateAt.END : null);
        AppInfo app = ad.getAppInfo();
        permissionView.setText(StringUtil.join(" | ", app.getAppName(), app.getDeveloper(), app.getVersionName(), text));
    }

    public void setPermissionDialogListener(PermissionDialogListener listener) {
        this.listener = listener;
    }
}
