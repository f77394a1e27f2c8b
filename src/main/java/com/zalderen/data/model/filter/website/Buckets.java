/*
 * Holds one aggregation bucket from a filter result: a key, a document count that Gson reads from
 * "doc_count", a selection flag, and up to three nested LeadSource aggregations whose buckets are
 * again Buckets, forming a tree. getBucketsType picks the first non-empty aggregation in the order
 * source, value, title. getBucketsByType uses that choice to return the child buckets one level
 * down. The class is marked for Parceler, and its companion Parcelable copies these
 * package-private fields directly.
 */
package com.zalderen.data.model.filter.website;

import com.google.gson.annotations.SerializedName;
import com.zalderen.data.model.LeadSource;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Buckets {

    public static final int TYPE = 0;
    public static final int VALUE = 1;
    public static final int TITLE = 2;
    public static final int NONE = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}

    String key;
    @SerializedName("doc_count")
    int docCount;

    LeadSource.Data.Type.Aggs source;
    LeadSource.Data.Type.Aggs title;
    LeadSource.Data.Type.Aggs value;

    boolean isSelected = false;

    public String getKey() {
        return key;
    }

    public int getDocCount() {
        return docCount;
    }

    public LeadSource.Data.Type.Aggs getSource() {
        return source;
    }

    public LeadSource.Data.Type.Aggs getValue() {
        return value;
    }

    public LeadSource.Data.Type.Aggs getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setDocCount(int docCount) {
        this.docCount = docCount;
    }

    public void setSource(LeadSource.Data.Type.Aggs source) {
        this.source = source;
    }

    public void setValue(LeadSource.Data.Type.Aggs value) {
        this.value = value;
    }

    public void setTitle(LeadSource.Data.Type.Aggs title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Checks in priority order source, value, title; for example, with source null, value holding
     * two buckets and title holding one, the result is VALUE.
     */
    @Type
    public int getBucketsType() {
        if(!isEmptyAggs(source)) {
            return TYPE;
        } else if(!isEmptyAggs(value)) {
            return VALUE;
        } else if(!isEmptyAggs(title)) {
            return TITLE;
        }

        return NONE;
    }

    /**
     * An aggregation counts as empty when it is null, its bucket list is null, or that list has no
     * entries.
     */
    private boolean isEmptyAggs(LeadSource.Data.Type.Aggs aggs) {
        return aggs == null || aggs.getBuckets() == null || aggs.getBuckets().isEmpty();
    }

    public List<Buckets> getBucketsByType() {
        return getBucketsByType(getBucketsType());
    }

    /**
     * For VALUE, TYPE or TITLE, the matching aggregation must be non-null because getBuckets is
     * called on it directly; NONE and any other code yield an immutable empty list.
     */
    public List<Buckets> getBucketsByType(@Type int type) {
        switch (type) {
            case VALUE:
                return value.getBuckets();
            case TYPE:
                return source.getBuckets();
            case TITLE:
                return title.getBuckets();
            default:
                return Collections.emptyList();
        }
    }

    public boolean isEmptySource() {
        return isEmptyAggs(source);
    }

    public boolean isEmptyValue() {
        return isEmptyAggs(value);
    }

    public boolean isEmptyTitle() {
        return isEmptyAggs(title);
    }
}
