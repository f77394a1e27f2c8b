/*
 * Flattens an AccountModel into an Android Parcel and rebuilds it, and exposes the result through
 * the Parcelable creator. The static write and read methods mirror each other field for field:
 * metadata, then the data list, then error. Each nested value goes to its own companion class's
 * write or read, and all of them share one IdentityCollection. That collection lets an instance
 * that appears more than once be written once and then referred to by an integer key.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import java_.lang.Object$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AccountModel$$Parcelable implements Parcelable, ParcelWrapper<AccountModel> {

    /**
     * Instance held by this wrapper; writeToParcel serialises it and getParcel hands it back.
     */
    private AccountModel accountModel$$0;

    public AccountModel$$Parcelable(AccountModel accountModel$$2) {
        accountModel$$0 = accountModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection for each top-level write means keys count up from scratch.
        // createFromParcel also starts a new one, so the reader's keys line up with the writer's.
        write(accountModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(AccountModel accountModel$$1, Parcel parcel$$0, int flags, IdentityCollection identityCollection$$0) {
        int key = identityCollection$$0.getKey(accountModel$$1);
        // The instance was already written earlier in this parcel, so only its key goes out and
        // none of its fields do.
        if (key != -1) {
            parcel$$0.writeInt(key);
        } else {
            // The new key is written ahead of the fields so that read can register the instance
            // under that same key.
            parcel$$0.writeInt(identityCollection$$0.put(accountModel$$1));
            Metadata$$Parcelable.write(accountModel$$1.metadata, parcel$$0, flags, identityCollection$$0);
            if (accountModel$$1.data == null) {
                // -1 marks a null list, which is not the same as an empty list (size 0); read
                // turns any negative size back into null.
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(accountModel$$1.data.size());
                for (Account.Out.Data data$$0 : accountModel$$1.data) {
                    Account$Out$Data$$Parcelable.write(data$$0, parcel$$0, flags, identityCollection$$0);
                }
            }
            Object$$Parcelable.write(accountModel$$1.error, parcel$$0, flags, identityCollection$$0);
        }
    }

    @Override
    public AccountModel getParcel() {
        return accountModel$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AccountModel$$Parcelable> CREATOR = new Parcelable.Creator<AccountModel$$Parcelable>() {
        @Override
        public AccountModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new AccountModel$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public AccountModel$$Parcelable[] newArray(int size) {
            return new AccountModel$$Parcelable[size];
        }
    };

    public static AccountModel read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity = parcel$$2.readInt();
        // A known identity means the instance was already rebuilt, or is still being rebuilt
        // further up the call stack.
        if (identityCollection$$1.containsKey(identity)) {
            if (identityCollection$$1.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AccountModel) identityCollection$$1.get(identity);
        } else {
            // Reserve a slot first so that self-references can be detected while reading
            int reservedKey = identityCollection$$1.reserve();
            AccountModel accountModel$$2 = new AccountModel();
            // The unfinished instance is registered before its fields are read, so a nested
            // reference back to it hits the reserved check.
            identityCollection$$1.put(reservedKey, accountModel$$2);
            accountModel$$2.metadata = Metadata$$Parcelable.read(parcel$$2, identityCollection$$1);
            int size = parcel$$2.readInt();
            java.util.ArrayList<com.zalderen.data.model.Account.Out.Data> list;
            if (size < 0) {
                list = null;
            } else {
                list = new java.util.ArrayList<com.zalderen.data.model.Account.Out.Data>(size);
                for (int index = 0; index < size; index++) {
                    list.add(Account$Out$Data$$Parcelable.read(parcel$$2, identityCollection$$1));
                }
            }
            accountModel$$2.data = list;
            accountModel$$2.error = Object$$Parcelable.read(parcel$$2, identityCollection$$1);
            // Re-registers the finished instance under the identity that was written, so later
            // references resolve to this same object.
            identityCollection$$1.put(identity, accountModel$$2);
            return accountModel$$2;
        }
    }
}
