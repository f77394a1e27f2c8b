/*
 * Holds a company score response: an error object and a Metadata block of ten integer counts and
 * scores. Gson key names are given for JSON mapping, and @Parcel ties the classes to the
 * CompanyScore$$Parcelable and CompanyScore$Metadata$$Parcelable wrappers. The accessors only get
 * and set fields and do no calculation.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CompanyScore {
    /**
     * The JSON key "error" maps to this field. This field and metadata are package-private so the
     * wrappers in this package can read and assign them directly, which they do instead of calling
     * the accessors.
     */
    @SerializedName("error")
    ApiError apiError;

    @SerializedName("metadata")
    Metadata metadata;

    public ApiError getApiError() {
        return apiError;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setApiError(ApiError apiError) {
        this.apiError = apiError;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    @Parcel
    public static class Metadata {
        /**
         * All ten values are plain ints that default to 0, so a value that is never set reads as 0
         * and cannot be told apart from a real zero.
         */
        int visitCount;
        int formCount;
        int mailCount;
        int visitScore;
        int formScore;
        int mailScore;
        int totalScore;
        int marketingcustomScore;
        int marketingcustomCount;
        int impressionCount;


        public int getVisitCount() {
            return visitCount;
        }

        public int getMailCount() {
            return mailCount;
        }

        public int getFormCount() {
            return formCount;
        }

        public int getVisitScore() {
            return visitScore;
        }

        public int getMailScore() {
            return mailScore;
        }

        public int getFormScore() {
            return formScore;
        }

        /**
         * Returns the stored value as it was received. Nothing in this class sums the other scores
         * into it.
         */
        public int getTotalScore() {
            return totalScore;
        }

        public int getMarketingcustomScore() {
            return marketingcustomScore;
        }

        public int getMarketingcustomCount() {
            return marketingcustomCount;
        }

        public int getImpressionCount() {
            return impressionCount;
        }



        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

        public void setMailCount(int mailCount) {
            this.mailCount = mailCount;
        }

        public void setFormCount(int formCount) {
            this.formCount = formCount;
        }

        public void setVisitScore(int visitScore) {
            this.visitScore = visitScore;
        }

        public void setMailScore(int mailScore) {
            this.mailScore = mailScore;
        }

        public void setFormScore(int formScore) {
            this.formScore = formScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public void setMarketingcustomScore(int marketingcustomScore) {
            this.marketingcustomScore = marketingcustomScore;
        }

        public void setMarketingcustomCount(int marketingcustomCount) {
            this.marketingcustomCount = marketingcustomCount;
        }

        public void setImpressionCount(int impressionCount) {
            this.impressionCount = impressionCount;
        }
    }

}
