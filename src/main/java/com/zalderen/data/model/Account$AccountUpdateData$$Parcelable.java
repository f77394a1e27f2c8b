/*
 * Moves an Account.AccountUpdateData through an Android Parcel as an identity int, then
 * prospectingId as a string and id as an int. Unlike the field-setting wrappers, read collects
 * both values first and builds the object with its two-argument constructor, so the object can
 * only be registered after construction. The static write and read take a shared
 * IdentityCollection; writeToParcel and CREATOR each supply a new one.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Account$AccountUpdateData$$Parcelable
    implements Parcelable, ParcelWrapper<Account.AccountUpdateData>
{

    private Account.AccountUpdateData accountUpdateData$$0;
    public static final Parcelable.Creator<Account$AccountUpdateData$$Parcelable> CREATOR = new Parcelable.Creator<Account$AccountUpdateData$$Parcelable>() {


        public Account$AccountUpdateData$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new Account$AccountUpdateData$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        public Account$AccountUpdateData$$Parcelable[] newArray(int size) {
            return new Account$AccountUpdateData$$Parcelable[size] ;
        }

    }
    ;

    public Account$AccountUpdateData$$Parcelable(Account.AccountUpdateData accountUpdateData$$2) {
        accountUpdateData$$0 = accountUpdateData$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(accountUpdateData$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Seen instances write only their key, so read must not expect the two fields after a repeated
     * key.
     */
    public static void write(Account.AccountUpdateData accountUpdateData$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(accountUpdateData$$1);
        if (identity != (-1)) {
            parcel$$1 .writeInt(identity);
        } else {
            parcel$$1 .writeInt(identityMap.put(accountUpdateData$$1));
            parcel$$1 .writeString(accountUpdateData$$1 .prospectingId);
            parcel$$1 .writeInt(accountUpdateData$$1 .id);
        }
    }

    public Account.AccountUpdateData getParcel() {
        return accountUpdateData$$0;
    }

    public static Account.AccountUpdateData read(Parcel parcel$$12, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$12 .readInt();
        if (identityMap$$0 .containsKey(identity$$0)) {
            if (identityMap$$0 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((Account.AccountUpdateData) identityMap$$0 .get(identity$$0));
            }
        } else {
            // The key stays reserved until the constructor returns; a lookup of it in the meantime
            // would find it reserved and throw.
            int key$$0 = identityMap$$0 .reserve();
            String prospectingId = null;
            // The -1 is only a placeholder; readInt always replaces it before the constructor
            // call.
            int id = -(1);
            Account.AccountUpdateData accountUpdateData$$3 = null;
            // Reads follow write's order, string then int; swapping either side would misalign
            // every later value in the parcel.
            prospectingId = parcel$$12 .readString();
            id = parcel$$12 .readInt();
            accountUpdateData$$3 = new Account.AccountUpdateData(prospectingId, id);
            identityMap$$0 .put(key$$0, accountUpdateData$$3);
            identityMap$$0 .put(identity$$0, accountUpdateData$$3);
            return accountUpdateData$$3;
        }
    }
}
