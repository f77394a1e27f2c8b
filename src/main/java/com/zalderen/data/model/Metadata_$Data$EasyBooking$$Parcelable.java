/*
 * Puts a Metadata_.Data.EasyBooking into a Parcel and back: an identity key, then bookingUrl as a
 * string and active as a 1/0 int. It is reached from the ActivatedFeatures wrapper, which passes
 * its IdentityCollection down. It can also be used alone through writeToParcel and CREATOR, each
 * with a fresh collection.
 */
package com.zalderen.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Metadata_$Data$EasyBooking$$Parcelable implements Parcelable, ParcelWrapper<Metadata_.Data.EasyBooking> {

    public static final Parcelable.Creator<Metadata_$Data$EasyBooking$$Parcelable> CREATOR = new Parcelable.Creator<Metadata_$Data$EasyBooking$$Parcelable>() {
        @Override
        public Metadata_$Data$EasyBooking$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new Metadata_$Data$EasyBooking$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Metadata_$Data$EasyBooking$$Parcelable[] newArray(int size) {
            return new Metadata_$Data$EasyBooking$$Parcelable[size];
        }
    };
    private Metadata_.Data.EasyBooking easyBooking$$0;

    public Metadata_$Data$EasyBooking$$Parcelable(Metadata_.Data.EasyBooking easyBooking$$2) {
        easyBooking$$0 = easyBooking$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(easyBooking$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Metadata_.Data.EasyBooking easyBooking$$3, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(easyBooking$$3);
        // An instance already seen in this pass is written as its key only; e.g. two features
        // objects sharing one EasyBooking produce one full record and one bare key.
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identity$$0.put(easyBooking$$3));
            // Parcel.writeString accepts null, so a null bookingUrl travels as null and readString
            // gives null back.
            parcel$$1.writeString(easyBooking$$3.bookingUrl);
            parcel$$1.writeInt(easyBooking$$3.active ? 1 : 0);
        }
    }

    @Override
    public Metadata_.Data.EasyBooking getParcel() {
        return easyBooking$$0;
    }

    public static Metadata_.Data.EasyBooking read(android.os.Parcel parcel$$2, IdentityCollection identity$$4) {
        int identity$$5 = parcel$$2.readInt();
        if (identity$$4.containsKey(identity$$5)) {
            if (identity$$4.isReserved(identity$$5)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Metadata_.Data.EasyBooking) identity$$4.get(identity$$5);
        }
        // reserve and the put that follows register the new object before its fields are read; the
        // final put ties it to the key taken from the parcel.
        int identity$$7 = identity$$4.reserve();
        Metadata_.Data.EasyBooking easyBooking$$4 = new Metadata_.Data.EasyBooking();
        identity$$4.put(identity$$7, easyBooking$$4);
        // Fields are read in write order, the string first and then the int.
        easyBooking$$4.bookingUrl = parcel$$2.readString();
        easyBooking$$4.active = (parcel$$2.readInt() == 1);
        identity$$4.put(identity$$5, easyBooking$$4);
        return easyBooking$$4;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
