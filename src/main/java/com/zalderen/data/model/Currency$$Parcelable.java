/*
 * Converts Currency to and from a Parcel. writeToParcel and CREATOR start a fresh
 * IdentityCollection and call the static write and read, where an instance already seen is sent as
 * its id alone. Otherwise the id is followed by purchaseCost as an int, price as a double and the
 * currency string, read back in that same order.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Currency$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.Currency>
{

    /**
     * Android calls this to rebuild the wrapper; each parcel uses its own identity table.
     */
    public static final Parcelable.Creator<com.zalderen.data.model.Currency$$Parcelable> CREATOR = new Parcelable.Creator<com.zalderen.data.model.Currency$$Parcelable>() {


        public com.zalderen.data.model.Currency$$Parcelable createFromParcel(Parcel parcel1) {
            return new com.zalderen.data.model.Currency$$Parcelable(read(parcel1, new IdentityCollection()));
        }

        public com.zalderen.data.model.Currency$$Parcelable[] newArray(int size) {
            return new com.zalderen.data.model.Currency$$Parcelable[size] ;
        }

    }
    ;
    private com.zalderen.data.model.Currency currency$$0;

    public Currency$$Parcelable(com.zalderen.data.model.Currency currency$$2) {
        currency$$0 = currency$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel1, int flags) {
        write(currency$$0, parcel1, flags, new IdentityCollection());
    }

    public static void write(com.zalderen.data.model.Currency currency$$1, Parcel parcel, int flags, IdentityCollection identityCollection2) {
        int id3 = identityCollection2 .getKey(currency$$1);
        // A value other than -1 is the id from an earlier write of this same object, so no fields
        // are repeated.
        if (( id3 != -1 )) {
            parcel.writeInt(id3);
        } else {
            id3 = identityCollection2 .put(currency$$1);
            parcel.writeInt(id3);
            parcel.writeInt(currency$$1.purchaseCost);
            // Each type must match read exactly, because a mismatch here would shift every
            // following value.
            parcel.writeDouble(currency$$1.price);
            parcel.writeString(currency$$1.currency);
        }
    }

    @Override
    public Currency getParcel() {
        return currency$$0;
    }

    public static com.zalderen.data.model.Currency read(Parcel parcel, IdentityCollection identityCollection6) {
        int id7 = parcel.readInt();
        if (identityCollection6 .containsKey(id7)) {
            // Thrown when the id is reserved but no instance is stored under it yet.
            if (identityCollection6 .isReserved(id7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zalderen.data.model.Currency) identityCollection6 .get(id7));
        }
        int realId8 = identityCollection6 .reserve();
        com.zalderen.data.model.Currency currency$$9 = null;
        // Built with the no-argument constructor and stored under the reserved id before its
        // fields are filled.
        currency$$9 = new com.zalderen.data.model.Currency();
        identityCollection6 .put(realId8, currency$$9);
        currency$$9 .purchaseCost = parcel.readInt();
        currency$$9 .price = parcel.readDouble();
        currency$$9 .currency = parcel.readString();
        // Maps the parcel's id to the instance so later references to it resolve here.
        identityCollection6 .put(id7, currency$$9);
        return currency$$9;
    }

}
