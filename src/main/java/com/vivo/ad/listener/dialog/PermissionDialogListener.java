package com.vivo.ad.listener.dialog;

import com.vivo.ad.model.AdModel;

/**
 * Told when the permissions link of an ad's privacy line is tapped, so that the host shows the
 * app's permissions.
 */
public interface PermissionDialogListener {
    void onPermissionClick(AdModel ad);
}
