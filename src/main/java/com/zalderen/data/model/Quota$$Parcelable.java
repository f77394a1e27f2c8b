/*
 * Lets a Quota travel through an Android Parcel by wrapping it in a Parcelable that Parceler's
 * IdentityCollection keeps track of. CREATOR rebuilds a wrapper through read, and writeToParcel
 * goes through write. Each top-level call gets its own new IdentityCollection, while other
 * wrappers can call the static write and read with a collection they share. Quota has no fields of
 * its own, so the parcel holds only an identity key for it.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Quota$$Parcelable
    implements Parcelable, ParcelWrapper<Quota>
{

    private Quota quota$$0;
    public final static Quota$$Parcelable.Creator<Quota$$Parcelable> CREATOR = new Quota$$Parcelable.Creator<Quota$$Parcelable>() {


        @Override
        public Quota$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Quota$$Parcelable(Quota$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public Quota$$Parcelable[] newArray(int size) {
            return new Quota$$Parcelable[size] ;
        }

    }
    ;

    public Quota$$Parcelable(Quota quota$$2) {
        quota$$0 = quota$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        Quota$$Parcelable.write(quota$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * Writes nothing but an int key. If this collection has already seen the instance, its
     * existing key is reused; otherwise put registers the instance and returns a new key. So one
     * object written twice in the same pass ends up as the same key twice.
     */
    public static void write(Quota quota$$1, Parcel parcel$$3, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0 .getKey(quota$$1);
        if (identity$$1 != -1) {
        parcel$$3 .writeInt(identity$$1);
        } else {
        identity$$1 = identity$$0 .put(quota$$1);
        parcel$$3 .writeInt(identity$$1);
        }
    }

    @Override
    public Quota getParcel() {
        return quota$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Quota read(Parcel parcel$$4, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$4 .readInt();
        if (identity$$2 .containsKey(identity$$3)) {
            if (identity$$2 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Quota)identity$$2 .get(identity$$3);
        } else {
            Quota quota$$3;
            int identity$$4 = identity$$2 .reserve();
            quota$$3 = new Quota();
            identity$$2 .put(identity$$4, quota$$3);

            identity$$2 .put(identity$$3, quota$$3);
            return quota$$3;
        }
    }

}
