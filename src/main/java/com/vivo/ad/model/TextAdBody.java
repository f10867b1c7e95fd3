package com.vivo.ad.model;

/**
 * A body of text: the line that a card shows under the ad's title.
 */
public class TextAdBody extends AdBody {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
