/*
 * Wraps an Account so it can pass through an Android Parcel, with Parceler's IdentityCollection
 * tracking instances by integer key. writeToParcel and CREATOR each start a fresh collection and
 * call the static write and read, which callers can also share a collection across. Only the
 * identity int is written, so read yields either a new Account from the no-argument constructor or
 * the instance already read under that key.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Account$$Parcelable
    implements Parcelable, ParcelWrapper<Account>
{

    private Account account$$0;
    public static final Parcelable.Creator<Account$$Parcelable> CREATOR = new Parcelable.Creator<Account$$Parcelable>() {


        public Account$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Account$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Account$$Parcelable[] newArray(int size) {
            return new Account$$Parcelable[size] ;
        }

    }
    ;

    public Account$$Parcelable(Account account$$2) {
        account$$0 = account$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(account$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an instance not yet in the collection; one already recorded under,
     * say, key 3 is written as just 3.
     */
    public static void write(Account account$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(account$$1);
        if (identity != (-1)) {
            parcel$$1 .writeInt(identity);
        } else {
            parcel$$1 .writeInt(identityMap.put(account$$1));
        }
    }

    public Account getParcel() {
        return account$$0;
    }

    public static Account read(Parcel parcel$$10, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$10 .readInt();
        // A reserved key belongs to an object still under construction, so meeting it again means
        // a cycle and reading stops.
        if (identityMap$$0 .containsKey(identity$$0)) {
            if (identityMap$$0 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((Account) identityMap$$0 .get(identity$$0));
            }
        } else {
            int key$$0 = identityMap$$0 .reserve();
            Account account$$3 = null;
            account$$3 = new Account();
            identityMap$$0 .put(key$$0, account$$3);
            // Storing under the parcel's key lets later references to that key in the same read
            // resolve to this instance.
            identityMap$$0 .put(identity$$0, account$$3);
            return account$$3;
        }
    }
}
