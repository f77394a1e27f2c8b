/*
 * Wraps a Bucket so it can travel in an Android Parcel, and offers static write and read routines
 * that other wrappers call with a shared Parceler IdentityCollection. writeToParcel and the
 * CREATOR each start a fresh collection. Then write or read handles an identity key, followed by
 * the fields only the first time an object is met. The parcel carries no field names, so write and
 * read must keep the same field order.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Bucket$$Parcelable
    implements Parcelable, ParcelWrapper<Bucket>
{

    /**
     * The wrapped instance, set by the constructor and returned by getParcel.
     */
    private Bucket bucket$$2;
    public final static Parcelable.Creator<Bucket$$Parcelable> CREATOR = new Parcelable.Creator<Bucket$$Parcelable>() {


        @Override
        public Bucket$$Parcelable createFromParcel(Parcel parcel) {
            return new Bucket$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Bucket$$Parcelable[] newArray(int size) {
            return new Bucket$$Parcelable[size] ;
        }

    }
    ;

    public Bucket$$Parcelable(Bucket bucket$$2) {
        this.bucket$$2 = bucket$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(bucket$$2, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Bucket bucket$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey returns the key of an object already met in this collection, otherwise -1. A
        // Bucket reached twice writes its fields once and later only its key: if put gave it 3,
        // the second visit writes just 3.
        int mappedValue$$0 = identityMap$$0 .getKey(bucket$$1);
        if (mappedValue$$0 != (- 1)) {
            parcel$$1 .writeInt(mappedValue$$0);
        } else {
            // put registers the object before its fields are written, so a nested reference back
            // to it resolves to this key.
            parcel$$1 .writeInt(identityMap$$0 .put(bucket$$1));
            SumValue$$Parcelable.write(bucket$$1 .sumValueInMasterCurrency, parcel$$1, flags, identityMap$$0);
            ValueSum$$Parcelable.write(bucket$$1 .valueSum, parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeInt(bucket$$1 .docCount);
            SumValue$$Parcelable.write(bucket$$1 .sumValue, parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(bucket$$1 .keyAsString);
            parcel$$1 .writeLong(bucket$$1 .key);
        }
    }

    @Override
    public Bucket getParcel() {
        return bucket$$2;
    }

    public int describeContents() {
        return  0;
    }

    public static Bucket read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int mappedKey$$0 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(mappedKey$$0)) {
            if (identityMap$$1 .isReserved(mappedKey$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Bucket) identityMap$$1 .get(mappedKey$$0);
        } else {
            // A slot is reserved and given the new, still empty Bucket before any field is read,
            // and the finished object is stored again under the parcel's key at the end.
            int mappingReserve$$0 = identityMap$$1 .reserve();
            Bucket entityOutput$$0 = new Bucket() ;
            identityMap$$1 .put(mappingReserve$$0, entityOutput$$0);
            // Reads follow the order of write: sumValueInMasterCurrency, valueSum, docCount,
            // sumValue, keyAsString, key.
            entityOutput$$0 .sumValueInMasterCurrency = SumValue$$Parcelable.read(parcel$$2, identityMap$$1);
            entityOutput$$0 .valueSum = ValueSum$$Parcelable.read(parcel$$2, identityMap$$1);
            entityOutput$$0 .docCount = parcel$$2 .readInt();
            entityOutput$$0 .sumValue = SumValue$$Parcelable.read(parcel$$2, identityMap$$1);
            entityOutput$$0 .keyAsString = parcel$$2 .readString();
            entityOutput$$0 .key = parcel$$2 .readLong();
            identityMap$$1 .put(mappedKey$$0, entityOutput$$0);
            return entityOutput$$0;
        }
    }

}
