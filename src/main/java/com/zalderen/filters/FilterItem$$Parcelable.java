/*
 * Writes a FilterItem into an Android Parcel and rebuilds it field by field. write and read must
 * handle the fields in exactly the same order: defaultValue, options, observable, remoteSearch,
 * label, selectLabel, type, value, mandatory, key. An IdentityCollection is passed to every nested
 * FilterValue call. An item already met in the same pass is written as its integer key only, and
 * on read that key resolves to the object already built. CREATOR and writeToParcel each start a
 * fresh collection, so this sharing covers one top-level parcel only.
 */
package com.zalderen.filters;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.filters.FilterItem>
{

    /**
     * The wrapped item, written out by writeToParcel and returned by getParcel; it is the rebuilt
     * instance when the wrapper comes from CREATOR.
     */
    private com.zalderen.filters.FilterItem filterItem$$0;
    /**
     * The Android framework calls this to rebuild the wrapper from a parcel; each call gets its
     * own identity map.
     */
    public final static Parcelable.Creator<FilterItem$$Parcelable> CREATOR = new Creator<FilterItem$$Parcelable>() {


        public FilterItem$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new FilterItem$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public FilterItem$$Parcelable[] newArray(int size) {
            return new FilterItem$$Parcelable[size] ;
        }

    }
    ;

    public FilterItem$$Parcelable(com.zalderen.filters.FilterItem filterItem$$2) {
        filterItem$$0 = filterItem$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(filterItem$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Each record starts with an int. If the item was already written in this pass, that key is
     * the whole record. Otherwise put assigns a new key, which is written before the fields so
     * read can register the instance before decoding them.
     */
    public static void write(com.zalderen.filters.FilterItem filterItem$$3, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(filterItem$$3);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(filterItem$$3));
            FilterValue$$Parcelable.write(filterItem$$3 .defaultValue, parcel$$2, flags$$0, identityMap$$0);
            // A null list is written as count -1, while an empty list writes 0 and reads back as
            // an empty list, so null and empty stay distinct.
            if (filterItem$$3 .options == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(filterItem$$3 .options.size());
                for (FilterValue filterValue$$0 : filterItem$$3 .options) {
                    FilterValue$$Parcelable.write(filterValue$$0, parcel$$2, flags$$0, identityMap$$0);
                }
            }
            parcel$$2 .writeString(filterItem$$3 .observable);
            // Booleans are written as 1 or 0; read treats only 1 as true.
            parcel$$2 .writeInt(filterItem$$3 .remoteSearch ? 1 : 0);
            parcel$$2 .writeString(filterItem$$3 .label);
            parcel$$2 .writeString(filterItem$$3 .selectLabel);
            parcel$$2 .writeInt(filterItem$$3 .type);
            if (filterItem$$3 .value == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(filterItem$$3 .value.size());
                for (FilterValue filterValue$$1 : filterItem$$3 .value) {
                    FilterValue$$Parcelable.write(filterValue$$1, parcel$$2, flags$$0, identityMap$$0);
                }
            }
            parcel$$2 .writeInt(filterItem$$3 .mandatory ? 1 : 0);
            parcel$$2 .writeString(filterItem$$3 .key);
        }
    }

    public com.zalderen.filters.FilterItem getParcel() {
        return filterItem$$0;
    }

    /**
     * Mirrors write. A key already in the map returns the earlier object. A key that is only
     * reserved means that object is still being built, which is a cycle that cannot be resolved,
     * so it throws.
     */
    public static com.zalderen.filters.FilterItem read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zalderen.filters.FilterItem) identityMap$$1 .get(identity$$1));
        } else {
            // The new instance is created empty and put in the map before its fields are read, so
            // it is already registered while nested values are decoded.
            int key$$0 = identityMap$$1 .reserve();
            com.zalderen.filters.FilterItem filterItem$$1 = new com.zalderen.filters.FilterItem();
            identityMap$$1 .put(key$$0, filterItem$$1);
            filterItem$$1 .defaultValue = FilterValue$$Parcelable.read(parcel$$3, identityMap$$1);
            int int$$0 = parcel$$3 .readInt();
            List<FilterValue> list$$0;
            // Any negative count, as written for a null list, gives null.
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<FilterValue>(int$$0);
                for (int i$$3 = 0; i$$3 < int$$0; i$$3 ++) {
                    list$$0 .add(FilterValue$$Parcelable.read(parcel$$3, identityMap$$1));
                }
            }
            filterItem$$1 .options = list$$0;
            filterItem$$1 .observable = parcel$$3 .readString();
            filterItem$$1 .remoteSearch = (parcel$$3 .readInt() == 1);
            filterItem$$1 .label = parcel$$3 .readString();
            filterItem$$1 .selectLabel = parcel$$3 .readString();
            filterItem$$1 .type = parcel$$3 .readInt();
            int int$$1 = parcel$$3 .readInt();
            List<FilterValue> list$$1;
            if (int$$1 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<FilterValue>(int$$1);
                for (int i$$5 = 0; i$$5 < int$$1; i$$5 ++) {
                    list$$1 .add(FilterValue$$Parcelable.read(parcel$$3, identityMap$$1));
                }
            }
            filterItem$$1 .value = list$$1;
            filterItem$$1 .mandatory = (parcel$$3 .readInt() == 1);
            filterItem$$1 .key = parcel$$3 .readString();
            // Records the finished instance under the key read from the parcel, so later
            // back-references in this pass return it.
            identityMap$$1 .put(identity$$1, filterItem$$1);
            return filterItem$$1;
        }
    }

    /**
     * No file descriptors or other special objects are written, so the flag mask is 0.
     */
    public int describeContents() {
        return  0;
    }

}
