package com.zalderen.data.model;

/**
 * A page of the customer's website as tracked by visits: its url, title and number of page
 * impressions.
 */
public class WebsitePage {

    String url;
    String name;
    int pageImpression;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public int getPageImpression() {
        return pageImpression;
    }
}
