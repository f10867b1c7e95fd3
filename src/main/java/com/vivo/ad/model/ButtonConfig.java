package com.vivo.ad.model;

/**
 * An ad's setup that gives the text of the reward line over its button.
 */
public class ButtonConfig extends AdConfig {
    private String buttonText;

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
