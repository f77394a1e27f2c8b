/*
 * Writes an AccountModel.Data to a Parcel and reads it back: nine scalar fields, then a user list.
 * Strings, the total and the id are written directly. Each user is delegated to User$$Parcelable
 * with the shared IdentityCollection. Repeated instances are written once and afterwards
 * referenced by key.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AccountModel$Data$$Parcelable implements Parcelable, ParcelWrapper<com.zalderen.data.model.AccountModel.Data> {

    /**
     * The wrapped Data instance, written by writeToParcel and returned by getParcel.
     */
    private com.zalderen.data.model.AccountModel.Data data$$0;

    public AccountModel$Data$$Parcelable(com.zalderen.data.model.AccountModel.Data data$$2) {
        data$$0 = data$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(data$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.zalderen.data.model.AccountModel.Data data$$1, Parcel parcel$$0, int flags, IdentityCollection identityCollection$$0) {
        int key = identityCollection$$0.getKey(data$$1);
        // If this Data already went into this parcel, only its key is written. For example, the
        // same instance in two lists costs one int the second time.
        if (key != -1) {
            parcel$$0.writeInt(key);
        } else {
            parcel$$0.writeInt(identityCollection$$0.put(data$$1));
            // This field order does not follow the declaration order, and it must match read
            // exactly. If total and hadActivity were swapped on one side, readInt would consume
            // string bytes and every later field would shift.
            parcel$$0.writeString(data$$1.hadOpportunity);
            parcel$$0.writeInt(data$$1.total);
            parcel$$0.writeString(data$$1.hadActivity);
            parcel$$0.writeString(data$$1.hasOrder);
            parcel$$0.writeString(data$$1.name);
            parcel$$0.writeString(data$$1.hasOpportunity);
            parcel$$0.writeString(data$$1.hasActivity);
            parcel$$0.writeString(data$$1.hadOrder);
            parcel$$0.writeInt(data$$1.id);
            if (data$$1.users == null) {
                // -1 stands for a null users list, and 0 for an empty one.
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(data$$1.users.size());
                for (User user$$0 : data$$1.users) {
                    User$$Parcelable.write(user$$0, parcel$$0, flags, identityCollection$$0);
                }
            }
        }
    }

    @Override
    public com.zalderen.data.model.AccountModel.Data getParcel() {
        return data$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AccountModel$Data$$Parcelable> CREATOR = new Parcelable.Creator<AccountModel$Data$$Parcelable>() {
        @Override
        public AccountModel$Data$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each top-level read gets a fresh IdentityCollection, matching writeToParcel, so keys
            // stay aligned.
            return new AccountModel$Data$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public AccountModel$Data$$Parcelable[] newArray(int size) {
            return new AccountModel$Data$$Parcelable[size];
        }
    };

    public static com.zalderen.data.model.AccountModel.Data read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity = parcel$$2.readInt();
        if (identityCollection$$1.containsKey(identity)) {
            // A reserved identity belongs to an instance that is still being built, so returning
            // it would hand back a partial object; reading stops with an exception instead.
            if (identityCollection$$1.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zalderen.data.model.AccountModel.Data) identityCollection$$1.get(identity);
        } else {
            // Reserve a slot first so that self-references can be detected while reading
            int reservedKey = identityCollection$$1.reserve();
            com.zalderen.data.model.AccountModel.Data data$$1 = new com.zalderen.data.model.AccountModel.Data();
            // The new object is put under a reserved key before any field is read, so a user that
            // points back to it is detected as a loop.
            identityCollection$$1.put(reservedKey, data$$1);
            data$$1.hadOpportunity = parcel$$2.readString();
            data$$1.total = parcel$$2.readInt();
            data$$1.hadActivity = parcel$$2.readString();
            data$$1.hasOrder = parcel$$2.readString();
            data$$1.name = parcel$$2.readString();
            data$$1.hasOpportunity = parcel$$2.readString();
            data$$1.hasActivity = parcel$$2.readString();
            data$$1.hadOrder = parcel$$2.readString();
            data$$1.id = parcel$$2.readInt();
            // A negative size read here means a null list. Otherwise exactly that many users
            // follow, and the list is presized to that count.
            int size = parcel$$2.readInt();
            java.util.ArrayList<com.zalderen.data.model.User> list;
            if (size < 0) {
                list = null;
            } else {
                list = new java.util.ArrayList<com.zalderen.data.model.User>(size);
                for (int index = 0; index < size; index++) {
                    list.add(User$$Parcelable.read(parcel$$2, identityCollection$$1));
                }
            }
            data$$1.users = list;
            // Stores the finished object under the identity from the stream, so later keys that
            // repeat it get this instance back.
            identityCollection$$1.put(identity, data$$1);
            return data$$1;
        }
    }
}
