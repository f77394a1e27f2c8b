/*
 * Moves a Quota.Out.Data through a Parcel: four strings, a nested User and a float value. A key
 * from the shared IdentityCollection comes first, so a Data that appears more than once in one
 * pass is sent in full only the first time. read rebuilds the fields in the exact order that write
 * emits them. The transient fields isContributionMarginQuota and userId are never written, so
 * after a round trip they hold their Java defaults, false and 0.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Quota$Out$Data$$Parcelable
    implements Parcelable, ParcelWrapper<Quota.Out.Data>
{

    private Quota.Out.Data quota$Out$Data$$0;
    public final static Quota$Out$Data$$Parcelable.Creator<Quota$Out$Data$$Parcelable> CREATOR = new Quota$Out$Data$$Parcelable.Creator<Quota$Out$Data$$Parcelable>() {


        @Override
        public Quota$Out$Data$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Quota$Out$Data$$Parcelable(Quota$Out$Data$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public Quota$Out$Data$$Parcelable[] newArray(int size) {
            return new Quota$Out$Data$$Parcelable[size] ;
        }

    }
    ;

    public Quota$Out$Data$$Parcelable(Quota.Out.Data quota$Out$Data$$2) {
        quota$Out$Data$$0 = quota$Out$Data$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        Quota$Out$Data$$Parcelable.write(quota$Out$Data$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(Quota.Out.Data quota$Out$Data$$1, Parcel parcel$$3, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0 .getKey(quota$Out$Data$$1);
        if (identity$$1 != -1) {
        parcel$$3 .writeInt(identity$$1);
        } else {
        identity$$1 = identity$$0 .put(quota$Out$Data$$1);
        parcel$$3 .writeInt(identity$$1);
        // The field order here is month, year, currency, currencyRate, user, value, and read
        // consumes them in the same order. Parcel.writeString accepts null, so missing strings
        // come back as null.
        parcel$$3 .writeString(quota$Out$Data$$1 .month);
        parcel$$3 .writeString(quota$Out$Data$$1 .year);
        parcel$$3 .writeString(quota$Out$Data$$1 .currency);
        parcel$$3 .writeString(quota$Out$Data$$1 .currencyRate);
        // The User is written with the same IdentityCollection. If two Data entries share one
        // User, the second entry writes only that User's key.
        User$$Parcelable.write(quota$Out$Data$$1 .user, parcel$$3, flags, identity$$0);
        parcel$$3 .writeFloat(quota$Out$Data$$1 .value);
        }
    }

    @Override
    public Quota.Out.Data getParcel() {
        return quota$Out$Data$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * If the key is known and not reserved, the existing instance is returned. If it is reserved,
     * a ParcelerRuntimeException is thrown. Otherwise a new Data is built.
     */
    public static Quota.Out.Data read(Parcel parcel$$4, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$4 .readInt();
        if (identity$$2 .containsKey(identity$$3)) {
            if (identity$$2 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Quota.Out.Data)identity$$2 .get(identity$$3);
        } else {
            Quota.Out.Data quota$Out$Data$$3;
            int identity$$4 = identity$$2 .reserve();
            quota$Out$Data$$3 = new Quota.Out.Data();
            identity$$2 .put(identity$$4, quota$Out$Data$$3);
            quota$Out$Data$$3 .month = parcel$$4 .readString();
            quota$Out$Data$$3 .year = parcel$$4 .readString();
            quota$Out$Data$$3 .currency = parcel$$4 .readString();
            quota$Out$Data$$3 .currencyRate = parcel$$4 .readString();
            // The User is read with the shared collection, so a User key already seen in this pass
            // resolves to the same object.
            quota$Out$Data$$3 .user = User$$Parcelable.read(parcel$$4, identity$$2);
            quota$Out$Data$$3 .value = parcel$$4 .readFloat();
            // The instance is filed under the parcel's key only after all its fields are read, and
            // the reserved slot holds it in the meantime.
            identity$$2 .put(identity$$3, quota$Out$Data$$3);
            return quota$Out$Data$$3;
        }
    }

}
