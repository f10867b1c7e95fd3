package com.vivo.ad.model;

import java.util.ArrayList;

/**
 * One ad as the views show it.
 */
public class AdModel {
    private final Status status = new Status();
    private ArrayList<FeedbackItem> feedbackItems;

    public ArrayList<FeedbackItem> getFeedbackItems() {
        return feedbackItems;
    }

    public void setFeedbackItems(ArrayList<FeedbackItem> feedbackItems) {
        this.feedbackItems = feedbackItems;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * What the user has done with the ad so far.
     */
    public static class Status {
        private boolean feedbackSubmitted;

        public boolean isFeedbackSubmitted() {
            return feedbackSubmitted;
        }

        public void setFeedbackSubmitted(boolean feedbackSubmitted) {
            this.feedbackSubmitted = feedbackSubmitted;
        }
    }
}
