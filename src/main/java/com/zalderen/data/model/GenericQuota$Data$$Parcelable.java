/*
 * Parcels a GenericQuota.Data as an identity int, followed only on first sight by its
 * groupByUserId and then its sumValue. Those two fields are handled by GroupByUserId$$Parcelable
 * and SumValue$$Parcelable. Every nested call receives the same IdentityCollection, so an object
 * reached twice within one parcel is written once and later appears only as its key. The parcel
 * carries no field names, so read must consume groupByUserId before sumValue exactly as write
 * emitted them. Swapping one side would misread every later int.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GenericQuota$Data$$Parcelable
    implements Parcelable, ParcelWrapper<GenericQuota.Data>
{

    private GenericQuota.Data data$$0;
    public final static Parcelable.Creator<GenericQuota$Data$$Parcelable> CREATOR = new Creator<GenericQuota$Data$$Parcelable>() {


        public GenericQuota$Data$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new GenericQuota$Data$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public GenericQuota$Data$$Parcelable[] newArray(int size) {
            return new GenericQuota$Data$$Parcelable[size] ;
        }

    }
    ;

    public GenericQuota$Data$$Parcelable(GenericQuota.Data data$$0) {
        this.data$$0 = data$$0;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(data$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(GenericQuota.Data data$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(data$$1);
        if (identity$$0!= -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // The Data is registered before its fields are written, so any later reference to it
            // inside the nested writes is emitted as a bare key.
            parcel$$1 .writeInt(identityMap$$0 .put(data$$1));
            GroupByUserId$$Parcelable.write(data$$1 .groupByUserId, parcel$$1 , flags, identityMap$$0);
            // sumValue must come after groupByUserId here because read takes the fields in that
            // same order.
            SumValue$$Parcelable.write(data$$1 .sumValue, parcel$$1 , flags, identityMap$$0);
        }
    }

    public GenericQuota.Data getParcel() {
        return data$$0;
    }

    public static GenericQuota.Data read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // An identity already in the collection means this Data was read earlier from the same
        // parcel, and that instance is shared instead of rebuilt.
        if (identityMap$$1 .containsKey (identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((GenericQuota.Data) identityMap$$1 .get(identity$$1));
        } else {
            // The key is reserved and filled with the empty Data before the nested reads,
            // mirroring write, which called put before writing the fields.
            int key = identityMap$$1 .reserve();
            GenericQuota.Data data$$2 = new GenericQuota.Data();
            identityMap$$1 .put(key, data$$2);
            // Nested reads share identityMap$$1, so a GroupByUserId already built from this parcel
            // comes back as the same instance.
            data$$2 .groupByUserId = GroupByUserId$$Parcelable.read(parcel$$2, identityMap$$1);
            data$$2 .sumValue = SumValue$$Parcelable.read(parcel$$2, identityMap$$1);
            // The Data is stored under the identity taken from the parcel only after both fields
            // are filled.
            identityMap$$1 .put(identity$$1, data$$2);
            return data$$2;
        }
    }

}
