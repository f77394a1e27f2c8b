/*
 * Holds click and impression totals for one site plus its latest timestamp, with getters and no
 * setters.
 */
package com.zalderen.data.model;

public class OnlineAdsSite {
    String site;
    int impressions;
    int clicks;
    long lastTimestamp;

    public String getSite() {
        return site;
    }

    public int getImpressions() {
        return impressions;
    }

    public int getClicks() {
        return clicks;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }
}
