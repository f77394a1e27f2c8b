/*
 * Writes an AccountDefaultRequiredFields, which holds ten booleans, into an Android Parcel and
 * reads it back, storing each flag as an int after the instance's identity. The static write and
 * read share an IdentityCollection, so an instance repeated in one pass is written once and then
 * referenced by identity. The wrapper's CREATOR and writeToParcel supply a fresh collection for
 * each top-level call.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AccountDefaultRequiredFields$$Parcelable implements Parcelable, ParcelWrapper<AccountDefaultRequiredFields> {

    /**
     * Held only to be written by writeToParcel or handed back by getParcel.
     */
    private AccountDefaultRequiredFields accountDefaultRequiredFields$$0;

    public static final Parcelable.Creator<AccountDefaultRequiredFields$$Parcelable> CREATOR = new Parcelable.Creator<AccountDefaultRequiredFields$$Parcelable>() {
        @Override
        public AccountDefaultRequiredFields$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new AccountDefaultRequiredFields$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public AccountDefaultRequiredFields$$Parcelable[] newArray(int size) {
            return new AccountDefaultRequiredFields$$Parcelable[size];
        }
    };

    public AccountDefaultRequiredFields$$Parcelable(AccountDefaultRequiredFields accountDefaultRequiredFields$$2) {
        accountDefaultRequiredFields$$0 = accountDefaultRequiredFields$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(accountDefaultRequiredFields$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(AccountDefaultRequiredFields accountDefaultRequiredFields$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
        int identity$$0 = identityMap$$1.getKey(accountDefaultRequiredFields$$1);
        // A key other than -1 means this instance has already been written in this pass, so the
        // identity alone stands for it.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // Each flag goes out as the int 1 or 0, so with only zipcode and name true the ints
            // after the identity are 1,0,0,0,0,1,0,0,0,0. The order zipcode, parent, notes, phone,
            // www, name, adress, state, fax, user is not the declaration order and must match
            // read.
            parcel$$1.writeInt(identityMap$$1.put(accountDefaultRequiredFields$$1));
            parcel$$1.writeInt(accountDefaultRequiredFields$$1.zipcode ? 1 : 0);
            parcel$$1.writeInt(accountDefaultRequiredFields$$1.parent ? 1 : 0);
            parcel$$1.writeInt(accountDefaultRequiredFields$$1.notes ? 1 : 0);
            parcel$$1.writeInt(accountDefaultRequiredFields$$1.phone ? 1 : 0);
            parcel$$1.writeInt(accountDefaultRequiredFields$$1.www ? 1 : 0);
            parcel$$1.writeInt(accountDefaultRequiredFields$$1.name ? 1 : 0);
            parcel$$1.writeInt(accountDefaultRequiredFields$$1.adress ? 1 : 0);
            parcel$$1.writeInt(accountDefaultRequiredFields$$1.state ? 1 : 0);
            parcel$$1.writeInt(accountDefaultRequiredFields$$1.fax ? 1 : 0);
            parcel$$1.writeInt(accountDefaultRequiredFields$$1.user ? 1 : 0);
        }
    }

    @Override
    public AccountDefaultRequiredFields getParcel() {
        return accountDefaultRequiredFields$$0;
    }

    public static AccountDefaultRequiredFields read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$2.containsKey(identity$$1)) {
            // Reaching an identity that is still reserved means a reference cycle led back to an
            // instance whose flags are not yet read.
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AccountDefaultRequiredFields) identityMap$$2.get(identity$$1);
        }

        // Reserving a key and registering the instance before reading the flags keeps the
        // collection aware of the instance while it is being filled.
        int key = identityMap$$2.reserve();
        AccountDefaultRequiredFields accountDefaultRequiredFields$$3 = new AccountDefaultRequiredFields();
        identityMap$$2.put(key, accountDefaultRequiredFields$$3);
        // Only 1 maps to true, so any other int, including a stray 2, reads as false. The read
        // order mirrors write exactly.
        accountDefaultRequiredFields$$3.zipcode = parcel$$3.readInt() == 1;
        accountDefaultRequiredFields$$3.parent = parcel$$3.readInt() == 1;
        accountDefaultRequiredFields$$3.notes = parcel$$3.readInt() == 1;
        accountDefaultRequiredFields$$3.phone = parcel$$3.readInt() == 1;
        accountDefaultRequiredFields$$3.www = parcel$$3.readInt() == 1;
        accountDefaultRequiredFields$$3.name = parcel$$3.readInt() == 1;
        accountDefaultRequiredFields$$3.adress = parcel$$3.readInt() == 1;
        accountDefaultRequiredFields$$3.state = parcel$$3.readInt() == 1;
        accountDefaultRequiredFields$$3.fax = parcel$$3.readInt() == 1;
        accountDefaultRequiredFields$$3.user = parcel$$3.readInt() == 1;
        identityMap$$2.put(identity$$1, accountDefaultRequiredFields$$3);
        return accountDefaultRequiredFields$$3;
    }

    @Override
            public int describeContents() {
                return 0;
            }
            }
