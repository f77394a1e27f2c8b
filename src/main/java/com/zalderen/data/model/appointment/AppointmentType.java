/*
 * Models appointment types for Gson and Parceler. AppointmentType is a plain record whose
 * selection flag is transient, so Gson skips it, and AppointmentType$$Parcelable does not store
 * it. Out is the response envelope holding a list of Data, an error read from the JSON key "error"
 * and metadata. Data carries the same fields plus roles inherited from BaseRoles, and compares by
 * id alone.
 */
package com.zalderen.data.model.appointment;

import com.google.gson.annotations.SerializedName;
import com.zalderen.data.model.ApiError;
import com.zalderen.data.model.BaseFields;
import com.zalderen.data.model.BaseRoles;
import com.zalderen.data.model.Metadata;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AppointmentType {

    String name;
    int id;
    String first;
    /**
     * Gson skips this field because it is transient, and it is not parcelled, so it is false on
     * every freshly read instance.
     */
    transient boolean isSelected;

    public AppointmentType() {
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getFirst() {
        return first;
    }

    public boolean isSelected() {
        return isSelected;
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
        isSelected = selected;
    }

    public static class In {

    }

    @Parcel
    public static class Out {

        List<Data> data;

        @SerializedName("error")
        ApiError apiError;
        Metadata metadata;

        public ApiError getApiError() {
            return apiError;
        }

        public Metadata getMetadata() {
            return metadata;
        }

        public List<Data> getDataList() {
            return data;
        }

        @Parcel
        public static class Data extends BaseRoles implements BaseFields {

            String name;
            int id;
            String first;
            /**
             * Not transient here, so Gson and the parcel both carry this flag.
             */
            boolean isSelected;

            @Override
            public String getName() {
                return name;
            }

            @Override
            public int getId() {
                return id;
            }

            public String getFirst() {
                return first;
            }

            public boolean isSelected() {
                return isSelected;
            }

            @Override
            public void setName(String name) {
                this.name = name;
            }

            @Override
            public void setId(int id) {
                this.id = id;
            }

            public void setFirst(String first) {
                this.first = first;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            @Override
            public boolean equals(Object obj) {
                // Two Data objects are equal whenever their ids match, even if name, first or
                // roles differ.
                if (obj == null) { return false; }
                if (obj instanceof Data) {
                    Data source = (Data) obj;

                    if (source.getId() == getId()) { return true; }
                }


                return false;
            }

            @Override
            public int hashCode() {
                // Hashes id alone, matching equals; for id 5 this gives 31 * 17 + 5 = 532.
                int hash = 17;
                hash = 31 * hash + id;
                return hash;
            }
        }

    }

}
