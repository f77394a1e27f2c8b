/*
 * Moves an Account.AccountCustomValues through an Android Parcel as an identity int followed by
 * its name and value strings. The static write and read take a caller-supplied IdentityCollection
 * so repeated instances share one key. writeToParcel and CREATOR each start a new collection, so
 * sharing reaches only within one call. read must consume fields in the same order that write
 * emits them.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Account$AccountCustomValues$$Parcelable
    implements Parcelable, ParcelWrapper<Account.AccountCustomValues>
{

    private Account.AccountCustomValues accountCustomValues$$0;
    public static final Parcelable.Creator<Account$AccountCustomValues$$Parcelable> CREATOR = new Parcelable.Creator<Account$AccountCustomValues$$Parcelable>() {


        public Account$AccountCustomValues$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new Account$AccountCustomValues$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public Account$AccountCustomValues$$Parcelable[] newArray(int size) {
            return new Account$AccountCustomValues$$Parcelable[size] ;
        }

    }
    ;

    public Account$AccountCustomValues$$Parcelable(Account.AccountCustomValues accountCustomValues$$2) {
        accountCustomValues$$0 = accountCustomValues$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(accountCustomValues$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * An instance not yet in the collection gets a new key from put, followed by its fields. One
     * already present, say under key 5, is written as 5 alone, and read returns the earlier object
     * for it.
     */
    public static void write(Account.AccountCustomValues accountCustomValues$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(accountCustomValues$$1);
        if (identity != (-1)) {
            parcel$$1 .writeInt(identity);
        } else {
            parcel$$1 .writeInt(identityMap.put(accountCustomValues$$1));
            parcel$$1 .writeString(accountCustomValues$$1 .name);
            parcel$$1 .writeString(accountCustomValues$$1 .value);
        }
    }

    public Account.AccountCustomValues getParcel() {
        return accountCustomValues$$0;
    }

    public static Account.AccountCustomValues read(Parcel parcel$$11, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$11 .readInt();
        // Keys seen before in this collection skip field reading, since their fields were consumed
        // the first time.
        if (identityMap$$0 .containsKey(identity$$0)) {
            if (identityMap$$0 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((Account.AccountCustomValues) identityMap$$0 .get(identity$$0));
            }
        } else {
            // The key is reserved before the object exists; finding it reserved during a read
            // signals a construction loop and raises ParcelerRuntimeException.
            int key$$0 = identityMap$$0 .reserve();
            Account.AccountCustomValues accountCustomValues$$3 = null;
            accountCustomValues$$3 = new Account.AccountCustomValues();
            identityMap$$0 .put(key$$0, accountCustomValues$$3);
            // name then value, matching the order in write.
            accountCustomValues$$3 .name = parcel$$11 .readString();
            accountCustomValues$$3 .value = parcel$$11 .readString();
            identityMap$$0 .put(identity$$0, accountCustomValues$$3);
            return accountCustomValues$$3;
        }
    }
}
