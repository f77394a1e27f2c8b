/*
 * ClientIdSelf$UserParams$$Parcelable moves a ClientIdSelf.UserParams through an Android Parcel.
 * It writes and reads an identity key, the Role (through Role$$Parcelable), the mailAdmin flag and
 * the locale string. It is called directly by CREATOR and writeToParcel, or with a shared
 * IdentityCollection from ClientIdSelf$Data$$Parcelable when nested inside Data.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ClientIdSelf$UserParams$$Parcelable
    implements Parcelable, ParcelWrapper<ClientIdSelf.UserParams>
{

    private ClientIdSelf.UserParams userParams$$0;
    /**
     * A fresh IdentityCollection for each createFromParcel keeps keys from separate parcels apart.
     */
    public final static Creator<ClientIdSelf$UserParams$$Parcelable> CREATOR = new Creator<ClientIdSelf$UserParams$$Parcelable>() {


        @Override
        public ClientIdSelf$UserParams$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ClientIdSelf$UserParams$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public ClientIdSelf$UserParams$$Parcelable[] newArray(int size) {
            return new ClientIdSelf$UserParams$$Parcelable[size] ;
        }

    }
    ;

    public ClientIdSelf$UserParams$$Parcelable(ClientIdSelf.UserParams object) {
        userParams$$0 = object;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(userParams$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the key, then role, mailAdmin and locale, in the order read expects. When called from
     * Data's writer, identityMap already holds the objects written so far, so a Role also used by
     * Data becomes a key reference.
     */
    public static void write(ClientIdSelf.UserParams object$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int key$$0 = identityMap$$0 .getKey(object$$1);
        // Already written in this parcel: only the key is written, and read returns the existing
        // instance.
        if (key$$0 != -1) {
            parcel$$1 .writeInt(key$$0);
        }  else {
            // Registering the object before its fields keeps a nested reference back to it from
            // being written a second time.
            parcel$$1 .writeInt(identityMap$$0 .put(object$$1));
            Object object$$2 = null;
            object$$2 = object$$1 .role;
            Role$$Parcelable.write(((com.zalderen.data.model.Role) object$$2), parcel$$1, flags$$0, identityMap$$0);
            // mailAdmin is stored as 1 for true and 0 for false.
            parcel$$1 .writeInt(((object$$1 .mailAdmin)? 1 :((int) 0)));
            Object object$$3 = null;
            object$$3 = object$$1 .locale;
            parcel$$1 .writeString(((String) object$$3));
        }
    }

    @Override
    public ClientIdSelf.UserParams getParcel() {
        return userParams$$0;
    }

    /**
     * Returns an existing instance for a repeated key; otherwise it builds a new UserParams and
     * fills role, mailAdmin and locale in write's order.
     */
    public static ClientIdSelf.UserParams read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int key$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(key$$1)) {
            // A reserved slot that is not yet filled has no finished instance to return, so
            // reading stops with ParcelerRuntimeException.
            if (identityMap$$1 .isReserved(key$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ClientIdSelf.UserParams) identityMap$$1 .get(key$$1));
        }
        ClientIdSelf.UserParams userParams$$1 = null;
        // The empty instance takes its reserved slot before Role is read, so a back-reference
        // inside the Role data resolves to it.
        int id$$0 = identityMap$$1 .reserve();
        userParams$$1 = new ClientIdSelf.UserParams();
        identityMap$$1 .put(id$$0, userParams$$1);
        Object object$$5 = null;
        object$$5 = Role$$Parcelable.read(parcel$$3, identityMap$$1);
        userParams$$1 .role = ((com.zalderen.data.model.Role) object$$5);
        // Any int other than 1 reads as false.
        userParams$$1 .mailAdmin = (parcel$$3 .readInt() == 1);
        Object object$$6 = null;
        object$$6 = parcel$$3 .readString();
        userParams$$1 .locale = ((String) object$$6);
        // Stores the finished object under the parcel's key for later references.
        identityMap$$1 .put(key$$1, userParams$$1);
        return userParams$$1;
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
