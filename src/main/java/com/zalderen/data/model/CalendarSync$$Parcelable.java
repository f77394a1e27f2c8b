/*
 * Wraps a CalendarSync for transfer through an Android Parcel. CalendarSync has no fields, so
 * write puts only an identity key into the parcel, and read rebuilds an empty instance. Both still
 * go through a Parceler IdentityCollection, so a CalendarSync met twice in one pass comes back as
 * one object. writeToParcel and the CREATOR each begin a fresh collection.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CalendarSync$$Parcelable
    implements Parcelable, ParcelWrapper<CalendarSync>
{

    /**
     * The wrapped instance, set by the constructor and returned by getParcel.
     */
    private CalendarSync calendarSync$$2;
    public final static Parcelable.Creator<CalendarSync$$Parcelable> CREATOR = new Parcelable.Creator<CalendarSync$$Parcelable>() {


        @Override
        public CalendarSync$$Parcelable createFromParcel(Parcel parcel) {
            return new CalendarSync$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CalendarSync$$Parcelable[] newArray(int size) {
            return new CalendarSync$$Parcelable[size] ;
        }

    }
    ;

    public CalendarSync$$Parcelable(CalendarSync calendarSync$$2) {
        this.calendarSync$$2 = calendarSync$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(calendarSync$$2, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(CalendarSync calendarSync$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // A known object writes its existing key and a new one writes the key that put assigns; no
        // fields follow in either case.
        int mappedValue$$0 = identityMap$$0 .getKey(calendarSync$$1);
        if (mappedValue$$0 != (- 1)) {
            parcel$$1 .writeInt(mappedValue$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(calendarSync$$1));
        }
    }

    @Override
    public CalendarSync getParcel() {
        return calendarSync$$2;
    }

    public int describeContents() {
        return  0;
    }

    public static CalendarSync read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        // Exactly one int is consumed per instance. A known key returns the stored object, unless
        // that key is only reserved, in which case it throws.
        int mappedKey$$0 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(mappedKey$$0)) {
            if (identityMap$$1 .isReserved(mappedKey$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CalendarSync) identityMap$$1 .get(mappedKey$$0);
        } else {
            // The new instance is put in a reserved slot and then under the parcel's key, as in
            // the wrappers that do have fields.
            int mappingReserve$$0 = identityMap$$1 .reserve();
            CalendarSync entityOutput$$0 = new CalendarSync() ;
            identityMap$$1 .put(mappingReserve$$0, entityOutput$$0);
            identityMap$$1 .put(mappedKey$$0, entityOutput$$0);
            return entityOutput$$0;
        }
    }

}
