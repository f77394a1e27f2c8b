/*
 * Wraps a BuyInfoMetadata for transfer through an Android Parcel, storing its four flags as ints.
 * writeToParcel and the CREATOR each start a fresh Parceler IdentityCollection, and the static
 * write and read share it with nested calls. An object met again in one pass is written as its key
 * alone, and read returns the stored instance for that key.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BuyInfoMetadata$$Parcelable
    implements Parcelable, ParcelWrapper<BuyInfoMetadata>
{

    /**
     * The wrapped instance, set by the constructor and returned by getParcel.
     */
    private BuyInfoMetadata buyInfoMetadata$$2;
    public final static Parcelable.Creator<BuyInfoMetadata$$Parcelable> CREATOR = new Parcelable.Creator<BuyInfoMetadata$$Parcelable>() {


        @Override
        public BuyInfoMetadata$$Parcelable createFromParcel(Parcel parcel) {
            return new BuyInfoMetadata$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BuyInfoMetadata$$Parcelable[] newArray(int size) {
            return new BuyInfoMetadata$$Parcelable[size] ;
        }

    }
    ;

    public BuyInfoMetadata$$Parcelable(BuyInfoMetadata buyInfoMetadata$$2) {
        this.buyInfoMetadata$$2 = buyInfoMetadata$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(buyInfoMetadata$$2, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(BuyInfoMetadata buyInfoMetadata$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // A known object yields its existing key, otherwise -1, and then only that key is written.
        int mappedValue$$0 = identityMap$$0 .getKey(buyInfoMetadata$$1);
        if (mappedValue$$0 != (- 1)) {
            parcel$$1 .writeInt(mappedValue$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(buyInfoMetadata$$1));
            // Each boolean is written as an int, 1 for true and 0 for false, in the order hidden,
            // bought, merge, delete.
            parcel$$1 .writeInt((buyInfoMetadata$$1 .hidden ? 1 : 0));
            parcel$$1 .writeInt((buyInfoMetadata$$1 .bought ? 1 : 0));
            parcel$$1 .writeInt((buyInfoMetadata$$1 .merge ? 1 : 0));
            parcel$$1 .writeInt((buyInfoMetadata$$1 .delete ? 1 : 0));
        }
    }

    @Override
    public BuyInfoMetadata getParcel() {
        return buyInfoMetadata$$2;
    }

    public int describeContents() {
        return  0;
    }

    public static BuyInfoMetadata read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int mappedKey$$0 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(mappedKey$$0)) {
            if (identityMap$$1 .isReserved(mappedKey$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BuyInfoMetadata) identityMap$$1 .get(mappedKey$$0);
        } else {
            // The new object is placed in a reserved slot before its flags are read, then stored
            // under the parcel's key.
            int mappingReserve$$0 = identityMap$$1 .reserve();
            BuyInfoMetadata entityOutput$$0 = new BuyInfoMetadata() ;
            identityMap$$1 .put(mappingReserve$$0, entityOutput$$0);
            // Any int other than 1 reads back as false, so these reads must stay in the same order
            // as the writes.
            entityOutput$$0 .hidden = (parcel$$2 .readInt() == 1);
            entityOutput$$0 .bought = (parcel$$2 .readInt() == 1);
            entityOutput$$0 .merge = (parcel$$2 .readInt() == 1);
            entityOutput$$0 .delete = (parcel$$2 .readInt() == 1);
            identityMap$$1 .put(mappedKey$$0, entityOutput$$0);
            return entityOutput$$0;
        }
    }

}
