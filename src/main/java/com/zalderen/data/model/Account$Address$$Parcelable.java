/*
 * Moves an Account.Address through an Android Parcel as an identity int followed by zipcode,
 * country, address, city and the name of its AddressType, or null. The static write and read take
 * a shared IdentityCollection, so a repeated instance is written as its key alone. writeToParcel
 * and CREATOR each start a new collection. read builds the object with the no-argument constructor
 * and assigns public fields in write's order.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Account$Address$$Parcelable
    implements Parcelable, ParcelWrapper<Account.Address>
{

    private Account.Address address$$0;
    public static final Parcelable.Creator<Account$Address$$Parcelable> CREATOR = new Parcelable.Creator<Account$Address$$Parcelable>() {


        public Account$Address$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new Account$Address$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        public Account$Address$$Parcelable[] newArray(int size) {
            return new Account$Address$$Parcelable[size] ;
        }

    }
    ;

    public Account$Address$$Parcelable(Account.Address address$$2) {
        address$$0 = address$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(address$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Account.Address address$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(address$$1);
        if (identity != (-1)) {
            parcel$$1 .writeInt(identity);
        } else {
            parcel$$1 .writeInt(identityMap.put(address$$1));
            parcel$$1 .writeString(address$$1 .zipcode);
            parcel$$1 .writeString(address$$1 .country);
            parcel$$1 .writeString(address$$1 .address);
            parcel$$1 .writeString(address$$1 .city);
            // The type enum is written inline by name rather than through its own wrapper, so it
            // carries no identity key of its own.
            parcel$$1 .writeString(((address$$1 .type == null)?null:address$$1 .type .name()));
        }
    }

    public Account.Address getParcel() {
        return address$$0;
    }

    public static Account.Address read(Parcel parcel$$8, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$8 .readInt();
        if (identityMap$$0 .containsKey(identity$$0)) {
            if (identityMap$$0 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((Account.Address) identityMap$$0 .get(identity$$0));
            }
        } else {
            // The new Address is registered under the reserved key before any field is read, and
            // under the parcel's key only once all fields are set.
            int key$$0 = identityMap$$0 .reserve();
            Account.Address address$$3 = null;
            address$$3 = new Account.Address();
            identityMap$$0 .put(key$$0, address$$3);
            // These reads come in the same order as the writes above.
            address$$3 .zipcode = parcel$$8 .readString();
            address$$3 .country = parcel$$8 .readString();
            address$$3 .address = parcel$$8 .readString();
            address$$3 .city = parcel$$8 .readString();
            // A null name means the type was null; any other name must match an AddressType
            // constant, or Enum.valueOf throws IllegalArgumentException.
            String enumName = parcel$$8 .readString();
            address$$3 .type = ((enumName == null)?null:Enum.valueOf(Account.AddressType.class, enumName));
            identityMap$$0 .put(identity$$0, address$$3);
            return address$$3;
        }
    }
}
