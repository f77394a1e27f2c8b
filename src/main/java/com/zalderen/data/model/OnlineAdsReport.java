/*
 * Holds an error string and a list of per-date click and impression rows, read through getters
 * only.
 */
package com.zalderen.data.model;

import java.util.ArrayList;

public class OnlineAdsReport {

    ArrayList<Data> data;
    String error;

    /**
     * An inner class, so each row is bound to an enclosing report; date and timestamp are separate
     * fields.
     */
    public class Data {
        int clicks;
        int impressions;
        String date;
        long timestamp;

        public String getDate() {
            return date;
        }

        public int getClicks() {
            return clicks;
        }

        public int getImpressions() {
            return impressions;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    public String getError() {
        return error;
    }

    public ArrayList<Data> getData() {
        return data;
    }
}
