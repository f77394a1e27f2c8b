/*
 * Carries an Account.AddressType constant through an Android Parcel as an identity int and the
 * constant's name, with null written as a null string. The static write and read use a caller's
 * IdentityCollection. writeToParcel and CREATOR each make a new one, so key sharing stays within a
 * single call.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Account$AddressType$$Parcelable
    implements Parcelable, ParcelWrapper<Account.AddressType>
{

    private Account.AddressType addressType$$0;
    public static final Parcelable.Creator<Account$AddressType$$Parcelable> CREATOR = new Parcelable.Creator<Account$AddressType$$Parcelable>() {


        public Account$AddressType$$Parcelable createFromParcel(Parcel parcel$$7) {
            return new Account$AddressType$$Parcelable(read(parcel$$7, new IdentityCollection()));
        }

        public Account$AddressType$$Parcelable[] newArray(int size) {
            return new Account$AddressType$$Parcelable[size] ;
        }

    }
    ;

    public Account$AddressType$$Parcelable(Account.AddressType addressType$$2) {
        addressType$$0 = addressType$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(addressType$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A constant already in the collection, say under key 2, is written as 2 with no name;
     * otherwise put assigns a key and the name follows.
     */
    public static void write(Account.AddressType addressType$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(addressType$$1);
        if (identity != (-1)) {
            parcel$$1 .writeInt(identity);
        } else {
            parcel$$1 .writeInt(identityMap.put(addressType$$1));
            parcel$$1 .writeString(((addressType$$1 == null)?null:addressType$$1 .name()));
        }
    }

    public Account.AddressType getParcel() {
        return addressType$$0;
    }

    public static Account.AddressType read(Parcel parcel$$9, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$9 .readInt();
        // A key found here comes from an earlier read in the same collection, so the name was
        // consumed then and is not present now.
        if (identityMap$$0 .containsKey(identity$$0)) {
            if (identityMap$$0 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((Account.AddressType) identityMap$$0 .get(identity$$0));
            }
        } else {
            String enumName = null;
            Account.AddressType addressType$$3 = null;
            enumName = parcel$$9 .readString();
            // Lookup is by name, so the constant must still exist under that name when reading; an
            // unknown name makes Enum.valueOf throw IllegalArgumentException.
            addressType$$3 = ((enumName == null)?null:Enum.valueOf(Account.AddressType.class, enumName));
            identityMap$$0 .put(identity$$0, addressType$$3);
            return addressType$$3;
        }
    }
}
