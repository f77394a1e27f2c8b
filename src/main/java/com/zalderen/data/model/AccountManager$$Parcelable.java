/*
 * Copies the eleven fields of an AccountManager, which are strings, ints and booleans, into an
 * Android Parcel and rebuilds the object. Both directions go through a shared IdentityCollection,
 * so a manager appearing several times in one serialized graph comes back as one instance. Each
 * entry starts with an identity int, and full field data follows only for the first occurrence.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AccountManager$$Parcelable implements Parcelable, ParcelWrapper<AccountManager> {

    private AccountManager accountManager$$0;

    public static final Parcelable.Creator<AccountManager$$Parcelable> CREATOR = new Parcelable.Creator<AccountManager$$Parcelable>() {
        @Override
        public AccountManager$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new AccountManager$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public AccountManager$$Parcelable[] newArray(int size) {
            return new AccountManager$$Parcelable[size];
        }
    };

    public AccountManager$$Parcelable(AccountManager accountManager$$2) {
        accountManager$$0 = accountManager$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(accountManager$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Callers writing a larger object pass their own collection so that repeats across that object
     * are detected.
     */
    public static void write(AccountManager accountManager$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
        int identity$$0 = identityMap$$1.getKey(accountManager$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(accountManager$$1));
            // The field order here is administrator, ghost, userCellPhone, roleId, userPhone,
            // name, active, id, teamLeader, free, email, and it is what read expects. Inserting,
            // dropping or reordering a field on one side only shifts every later value into the
            // wrong field.
            parcel$$1.writeInt(accountManager$$1.administrator ? 1 : 0);
            parcel$$1.writeInt(accountManager$$1.ghost ? 1 : 0);
            parcel$$1.writeString(accountManager$$1.userCellPhone);
            parcel$$1.writeInt(accountManager$$1.roleId);
            parcel$$1.writeString(accountManager$$1.userPhone);
            parcel$$1.writeString(accountManager$$1.name);
            parcel$$1.writeInt(accountManager$$1.active ? 1 : 0);
            parcel$$1.writeInt(accountManager$$1.id);
            parcel$$1.writeInt(accountManager$$1.teamLeader ? 1 : 0);
            parcel$$1.writeInt(accountManager$$1.free ? 1 : 0);
            parcel$$1.writeString(accountManager$$1.email);
        }
    }

    @Override
    public AccountManager getParcel() {
        return accountManager$$0;
    }

    public static AccountManager read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        // The first int is always the identity, whether the instance follows in full or was
        // already read.
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$2.containsKey(identity$$1)) {
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AccountManager) identityMap$$2.get(identity$$1);
        }

        // The new manager is placed in the collection before its fields are read, and it is
        // registered again under the parcel's identity afterwards.
        int key = identityMap$$2.reserve();
        AccountManager accountManager$$3 = new AccountManager();
        identityMap$$2.put(key, accountManager$$3);
        // Booleans come back true only for 1, which matches the 1 or 0 that write emits.
        accountManager$$3.administrator = parcel$$3.readInt() == 1;
        accountManager$$3.ghost = parcel$$3.readInt() == 1;
        accountManager$$3.userCellPhone = parcel$$3.readString();
        accountManager$$3.roleId = parcel$$3.readInt();
        accountManager$$3.userPhone = parcel$$3.readString();
        accountManager$$3.name = parcel$$3.readString();
        accountManager$$3.active = parcel$$3.readInt() == 1;
        accountManager$$3.id = parcel$$3.readInt();
        accountManager$$3.teamLeader = parcel$$3.readInt() == 1;
        accountManager$$3.free = parcel$$3.readInt() == 1;
        accountManager$$3.email = parcel$$3.readString();
        identityMap$$2.put(identity$$1, accountManager$$3);
        return accountManager$$3;
    }

    @Override
            public int describeContents() {
                return 0;
            }
            }
