/*
 * Parcels a GenericQuota.Out as an identity int, followed only on first sight by apiError and then
 * data. Writing data goes through GenericQuota$Data$$Parcelable. Because the same
 * IdentityCollection is passed all the way down, one parcel carries the whole tree from Out
 * through Data to GroupByUserId and SumValue under one key sequence. read mirrors write step for
 * step, and both sides must keep apiError before data.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GenericQuota$Out$$Parcelable
    implements Parcelable, ParcelWrapper<GenericQuota.Out>
{

    private GenericQuota.Out out$$0;
    public final static Parcelable.Creator<GenericQuota$Out$$Parcelable> CREATOR = new Creator<GenericQuota$Out$$Parcelable>() {


        public GenericQuota$Out$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new GenericQuota$Out$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public GenericQuota$Out$$Parcelable[] newArray(int size) {
            return new GenericQuota$Out$$Parcelable[size] ;
        }

    }
    ;

    public GenericQuota$Out$$Parcelable(GenericQuota.Out out$$0) {
        this.out$$0 = out$$0;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(out$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(GenericQuota.Out out$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // An Out that is already registered in this collection is written as just its key, with no
        // fields after it.
        int identity$$0 = identityMap$$0 .getKey(out$$1);
        if (identity$$0!= -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put is called before the nested writes so that the Out's key is taken first, ahead
            // of any keys for apiError, data and their children.
            parcel$$1 .writeInt(identityMap$$0 .put(out$$1));
            ApiError$$Parcelable.write(out$$1 .apiError, parcel$$1 , flags, identityMap$$0);
            // data is written after apiError, and read relies on that order.
            GenericQuota$Data$$Parcelable.write(out$$1 .data, parcel$$1 , flags, identityMap$$0);
        }
    }

    public GenericQuota.Out getParcel() {
        return out$$0;
    }

    public static GenericQuota.Out read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        // The first int of each Out record is always its identity key, whether the record is new
        // or a back-reference.
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey (identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((GenericQuota.Out) identityMap$$1 .get(identity$$1));
        } else {
            // Reserving before the nested reads keeps the reader's keys lined up with the writer,
            // which registered the Out before its fields.
            int key = identityMap$$1 .reserve();
            GenericQuota.Out out$$2 = new GenericQuota.Out();
            identityMap$$1 .put(key, out$$2);
            out$$2 .apiError = ApiError$$Parcelable.read(parcel$$2, identityMap$$1);
            // Reading data pulls in the full Data subtree, including its groupByUserId and
            // sumValue, before control returns here.
            out$$2 .data = GenericQuota$Data$$Parcelable.read(parcel$$2, identityMap$$1);
            // The Out is stored under its parcel identity only once both nested objects are
            // assigned.
            identityMap$$1 .put(identity$$1, out$$2);
            return out$$2;
        }
    }

}
