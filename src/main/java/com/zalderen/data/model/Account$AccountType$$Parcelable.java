/*
 * Carries an Account.AccountType constant through an Android Parcel as an identity int plus the
 * constant's name, or null. The static write and read share a caller's IdentityCollection, so the
 * same constant written twice appears in full only once. writeToParcel and CREATOR each open a
 * fresh collection.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Account$AccountType$$Parcelable
    implements Parcelable, ParcelWrapper<Account.AccountType>
{

    private Account.AccountType accountType$$0;
    public static final Parcelable.Creator<Account$AccountType$$Parcelable> CREATOR = new Parcelable.Creator<Account$AccountType$$Parcelable>() {


        public Account$AccountType$$Parcelable createFromParcel(Parcel parcel$$6) {
            return new Account$AccountType$$Parcelable(read(parcel$$6, new IdentityCollection()));
        }

        public Account$AccountType$$Parcelable[] newArray(int size) {
            return new Account$AccountType$$Parcelable[size] ;
        }

    }
    ;

    public Account$AccountType$$Parcelable(Account.AccountType accountType$$2) {
        accountType$$0 = accountType$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(accountType$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Account.AccountType accountType$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(accountType$$1);
        if (identity != (-1)) {
            parcel$$1 .writeInt(identity);
        } else {
            parcel$$1 .writeInt(identityMap.put(accountType$$1));
            // Writing name() rather than the ordinal means reordering constants keeps the encoding
            // readable, while renaming one does not.
            parcel$$1 .writeString(((accountType$$1 == null)?null:accountType$$1 .name()));
        }
    }

    public Account.AccountType getParcel() {
        return accountType$$0;
    }

    /**
     * No key is reserved here, since the value is looked up by name rather than built from nested
     * reads.
     */
    public static Account.AccountType read(Parcel parcel$$7, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$7 .readInt();
        if (identityMap$$0 .containsKey(identity$$0)) {
            if (identityMap$$0 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((Account.AccountType) identityMap$$0 .get(identity$$0));
            }
        } else {
            String enumName = null;
            Account.AccountType accountType$$3 = null;
            enumName = parcel$$7 .readString();
            // Enum.valueOf throws IllegalArgumentException for a name with no matching constant; a
            // null name gives null, so a null passed to write comes back as null.
            accountType$$3 = ((enumName == null)?null:Enum.valueOf(Account.AccountType.class, enumName));
            // Stored under the parcel's key so a later repeat of this key returns the same
            // constant without reading another string.
            identityMap$$0 .put(identity$$0, accountType$$3);
            return accountType$$3;
        }
    }
}
