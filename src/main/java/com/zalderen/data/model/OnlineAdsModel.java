/*
 * Describes one online ad by identity, name, language, format, destination, state, timestamps,
 * sample image URL, and impression and click totals. All of it is exposed through getters only.
 */
package com.zalderen.data.model;

public class OnlineAdsModel {
    int id;
    String type;
    String name;
    String language;
    /**
     * format_id and formatId are independent fields, as are declared_destination_url and
     * declaredDestinationUrl. Nothing here copies one into the other, so each getter returns only
     * what was set on its own field.
     */
    int format_id;
    int formatId;
    int bannerGroupId;
    /**
     * Nested Format object with its own name, width and height, separate from the formatId
     * numbers.
     */
    Format format;
    String declared_destination_url;
    String declaredDestinationUrl;
    String state;
    String created_at;
    String regDate;
    String updated_at;
    String lastModificationTime;
    String sampleImageUrl;
    int impressions;
    int clicks;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }

    public int getFormat_id() {
        return format_id;
    }

    public int getFormatId() {
        return formatId;
    }

    public int getBannerGroupId() {
        return bannerGroupId;
    }

    public Format getFormat() {
        return format;
    }

    public String getDeclared_destination_url() {
        return declared_destination_url;
    }

    public String getDeclaredDestinationUrl() {
        return declaredDestinationUrl;
    }

    public String getState() {
        return state;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getLastModificationTime() {
        return lastModificationTime;
    }

    public String getSampleImageUrl() {
        return sampleImageUrl;
    }

    public int getImpressions() {
        return impressions;
    }

    public int getClicks() {
        return clicks;
    }

    /**
     * An inner rather than static class, so each Format instance is bound to an enclosing
     * OnlineAdsModel.
     */
    public class Format {
        String name;
        int width;
        int height;

        public String getName() {
            return name;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

}
