/*
 * Holds one order stage: its metadata and a list of candidate Data entries. Each entry has an id,
 * a name, a probability and an exclude flag. The fields are package-private so the Parcel wrappers
 * in this package can read and assign them directly. Data entries count as equal by id alone.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OrderStage {
    List<Data> data;
    Metadata metadata;

    public Metadata getMetadata() {
        return metadata;
    }

    /**
     * Returns the stored list itself, which is null when a count of -1 was read from a parcel.
     */
    public List<Data> getDataList() {
        return data;
    }

    @Parcel
    public static class Data extends BaseRoles implements BaseFields {
        int id;
        String name;
        int probability;

        /**
         * Gson parses this field with BooleanJsonDeserializer instead of its default boolean
         * handling.
         */
        @JsonAdapter(BooleanJsonDeserializer.class)
        boolean exclude;

        /**
         * Only id is compared: Data(5, "a", 10) equals Data(5, "b", 90), so collections treat
         * these entries as duplicates.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }

            if (obj instanceof Data) {
                Data temp = (Data) obj;

                if (temp.getId() == getId()) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses only id, which keeps it consistent with equals; id 5 gives 527 + 5 = 532.
            return 17 * 31 + id;
        }

        /**
         * The Parcel reader creates an empty instance with this constructor and then fills in its
         * fields.
         */
        public Data() {}

        /**
         * exclude stays false, because this constructor does not set it.
         */
        public Data(int id, String name, int probability) {
            this.id = id;
            this.name = name;
            this.probability = probability;
        }

        public int getProbability() {
            return probability;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getId() {
            return id;
        }

        public void setProbability(int probability) {
            this.probability = probability;
        }

        @Override
        public void setName(String name) {
            this.name = name;
        }

        @Override
        public void setId(int id) {
            this.id = id;
        }

        public boolean isExclude() {
            return exclude;
        }

        public void setExclude(boolean exclude) {
            this.exclude = exclude;
        }
    }
}
