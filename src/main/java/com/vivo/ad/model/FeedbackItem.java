package com.vivo.ad.model;

import java.util.ArrayList;

/**
 * One choice of the ad's feedback list: a final choice carries the value handed to the callback, a
 * group carries its sub-items.
 */
public class FeedbackItem {
    private final String title;
    private final String subtitle;
    private final String value;
    private final ArrayList<FeedbackItem> subItems;

    public FeedbackItem(String title, String subtitle, String value, ArrayList<FeedbackItem> subItems) {
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.subItems = subItems;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getValue() {
        return value;
    }

    public ArrayList<FeedbackItem> getSubItems() {
        return subItems;
    }
}
