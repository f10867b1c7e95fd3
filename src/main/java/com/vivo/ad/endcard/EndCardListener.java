package com.vivo.ad.endcard;

/**
 * What a host asks of EndCardView beyond the setters of an end card.
 */
public interface EndCardListener {
    void bindImage(String configKey, String firstText, String secondText);

    void onPause();

    void onResume();

    /** Re-adds the controls on top, so that they stay above anything added later. */
    void refreshViews();

    void showSlideClose();

    /** Moves the install button out of the card into the end card, where it was. */
    void layoutInstallButton();
}
