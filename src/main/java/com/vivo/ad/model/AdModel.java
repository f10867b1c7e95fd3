package com.vivo.ad.model;

import java.util.ArrayList;

/**
 * One ad as the views show it.
 */
public class AdModel {
    private final Status status = new Status();
    private ArrayList<FeedbackItem> feedbackItems;
    private int ecpm;
    private BiddingInfo biddingInfo;

    public ArrayList<FeedbackItem> getFeedbackItems() {
        return feedbackItems;
    }

    public void setFeedbackItems(ArrayList<FeedbackItem> feedbackItems) {
        this.feedbackItems = feedbackItems;
    }

    public int getEcpm() {
        return ecpm;
    }

    public void setEcpm(int ecpm) {
        this.ecpm = ecpm;
    }

    public BiddingInfo getBiddingInfo() {
        return biddingInfo;
    }

    public void setBiddingInfo(BiddingInfo biddingInfo) {
        this.biddingInfo = biddingInfo;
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

    /**
     * What a bid won: the token to load the ad with.
     */
    public static class BiddingInfo {
        private final String token;

        public BiddingInfo(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }
}
