package com.vivo.ad.dialog.callback;

/**
 * What a host hands a card to hear of the dialogs that the card opens over the ad.
 */
public interface DialogListener {
}
