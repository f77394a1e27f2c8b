/*
 * Flattens a FilterBaseModel into an Android Parcel and rebuilds it. A Parceler IdentityCollection
 * tracks instances, so an instance met twice in one pass is written once and later referenced by
 * its integer id. writeToParcel and the CREATOR each start a fresh collection. The static write
 * and read methods must agree on the order of values: identity, date type name, end date, start
 * date.
 */
package com.zalderen.data.model.filter.leads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterBaseModel$$Parcelable
    implements Parcelable, ParcelWrapper<FilterBaseModel>
{

    /**
     * Each createFromParcel call gets its own identity collection, so ids from one parcel are
     * never looked up while reading another.
     */
    public static final Parcelable.Creator<FilterBaseModel$$Parcelable> CREATOR = new Parcelable.Creator<FilterBaseModel$$Parcelable>() {


        public FilterBaseModel$$Parcelable createFromParcel(Parcel parcel) {
            return new FilterBaseModel$$Parcelable(FilterBaseModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public FilterBaseModel$$Parcelable[] newArray(int size) {
            return new FilterBaseModel$$Parcelable[size] ;
        }

    }
    ;
    private FilterBaseModel filterBaseModel$$0;

    public FilterBaseModel$$Parcelable(FilterBaseModel filterBaseModel$$2) {
        filterBaseModel$$0 = filterBaseModel$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(filterBaseModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A known instance writes only its id. Otherwise put assigns a new id, which goes out before
     * the fields so read can register the rebuilt object under that same id.
     */
    public static void write(FilterBaseModel filterBaseModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(filterBaseModel$$1);
        if (identity != -1) {
            parcel$$1 .writeInt(identity);
        }
         else {
            parcel$$1 .writeInt(identityMap$$0 .put(filterBaseModel$$1));
            FilterBaseModel.DateType dateType = filterBaseModel$$1 .dateType;
            // The enum is written by name, and null stays a null string. Read restores it with
            // Enum.valueOf, which throws IllegalArgumentException for a name that is no longer in
            // DateType.
            parcel$$1 .writeString(((dateType) == null)?null:(dateType.name()));
            parcel$$1 .writeSerializable(filterBaseModel$$1 .endDate);
            parcel$$1 .writeSerializable(filterBaseModel$$1 .startDate);
        }
    }

    public FilterBaseModel getParcel() {
        return filterBaseModel$$0;
    }

    /**
     * An id that is already mapped returns the stored instance. A reserved id means that object is
     * still being built, and read reports this as a loop instead of recursing forever.
     */
    public static FilterBaseModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$0 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$0)) {
            if (identityMap$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((FilterBaseModel) identityMap$$1 .get(identity$$0));
        }
        int key = identityMap$$1 .reserve();
        FilterBaseModel filterBaseModel$$3 = new FilterBaseModel();
        // Registering the empty instance under the reserved key before its fields are read lets
        // nested references to it resolve to this object.
        identityMap$$1 .put(key, filterBaseModel$$3);
        String dateTypeName = parcel$$3 .readString();
        filterBaseModel$$3 .dateType = ((dateTypeName == null)?null:((FilterBaseModel.DateType) Enum.valueOf(FilterBaseModel.DateType.class, dateTypeName)));
        filterBaseModel$$3 .endDate = ((Date) parcel$$3 .readSerializable());
        filterBaseModel$$3 .startDate = ((Date) parcel$$3 .readSerializable());
        identityMap$$1 .put(identity$$0, filterBaseModel$$3);
        return filterBaseModel$$3;
    }

}
