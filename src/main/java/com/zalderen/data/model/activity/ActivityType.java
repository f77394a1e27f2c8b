/*
 * Models activity types received as JSON through Gson and parceled with Parceler. The outer
 * ActivityType holds one type, Out wraps a response made of an error, metadata and a list of Data
 * entries, and In has no fields. Data extends BaseRoles, so each entry also carries a roles list,
 * and its equality and hash use only id.
 */
package com.zalderen.data.model.activity;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zalderen.data.model.ApiError;
import com.zalderen.data.model.BaseFields;
import com.zalderen.data.model.BaseRoles;
import com.zalderen.data.model.Metadata;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ActivityType {

    /**
     * Fixed type names kept as plain strings; no code in this class reads them.
     */
    public static final String TYPE_MAIL = "E-post";
    public static final String TYPE_PHONE = "Telefonsamtal";
    public static final String TYPE_APPOINTMENT = "Förstamöte";
    public static final String TYPE_TODO = "Todo";

    int id;
    String name;
    String first;

    /**
     * hasOutcome is read through BooleanJsonDeserializer rather than Gson's default boolean
     * handling.
     */
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean hasOutcome;

    /**
     * Being transient keeps Gson from reading or writing this field, and ActivityType$$Parcelable
     * does not carry it either, so it is local state that starts false.
     */
    transient boolean isSelected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirst() {
        return first;
    }

    public boolean isHasOutcome() {
        return hasOutcome;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setHasOutcome(boolean hasOutcome) {
        this.hasOutcome = hasOutcome;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Parcel

    public static class Out {

        /**
         * The JSON key "error" fills apiError, while metadata and data use their field names.
         */
        @SerializedName("error")
        ApiError apiError;
        Metadata metadata;
        List<Data> data;

        @Parcel
        public static class Data extends BaseRoles implements BaseFields {

            String name;
            int id;
            String first;
            /**
             * Unlike the outer class's flag, this one is not transient, so Gson can fill it and
             * the parcel wrapper carries it.
             */
            boolean isSelected;

            public String getFirst() {
                return first;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == null) {
                    return false;
                }
                // Two entries are equal when both are Data with the same id, whatever their name,
                // first or selection; null or any other type gives false.
                return obj instanceof Data && ((Data) obj).getId() == getId();
            }

            @Override
            public int hashCode() {
                // The hash depends only on id, which keeps it consistent with equals; id 3 gives
                // 17 * 31 + 3 = 530.
                return 17 * 31 + this.id;
            }

            public String getName() {
                return this.name;
            }

            public int getId() {
                return this.id;
            }

            public boolean isSelected() {
                return this.isSelected;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setFirst(String first) {
                this.first = first;
            }

            public void setSelected(boolean selected) {
                this.isSelected = selected;
            }
        }

        public ApiError getApiError() {
            return apiError;
        }

        public Metadata getMetadata() {
            return metadata;
        }

        public List<Data> getData() {
            return data;
        }

        public void setApiError(ApiError apiError) {
            this.apiError = apiError;
        }

        public void setMetadata(Metadata metadata) {
            this.metadata = metadata;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

    }

    /**
     * Has no fields, so its parceled form is only an identity key.
     */
    @Parcel
    public static class In {

    }
}
