/*
 * Flattens and rebuilds a Recipient.Users entry as an identity key, then its Role through the Role
 * wrapper, then name, id and email. The Recipient encoder calls this for each element of the users
 * list with its shared IdentityCollection, and this class passes the same table on to Role. A Role
 * shared by several users is therefore written once and decodes to one shared instance.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Recipient$Users$$Parcelable
    implements Parcelable, ParcelWrapper<Recipient.Users>
{

    private Recipient.Users users$$0;
    public final static Parcelable.Creator<Recipient$Users$$Parcelable> CREATOR = new Creator<Recipient$Users$$Parcelable>() {


        public Recipient$Users$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Recipient$Users$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Recipient$Users$$Parcelable[] newArray(int size) {
            return new Recipient$Users$$Parcelable[size] ;
        }

    }
    ;

    public Recipient$Users$$Parcelable(Recipient.Users users$$2) {
        users$$0 = users$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(users$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Recipient.Users users$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means this user entry is new to the parcel; otherwise only its earlier key is
        // written.
        int key$$0 = identityMap$$0 .getKey(users$$1);
        if (key$$0 != -1) {
            parcel$$1 .writeInt(key$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(users$$1));
            // Role comes first in the record, so read must decode it before name; the Role wrapper
            // writes either the full role or a back-reference key.
            Recipient$Users$Role$$Parcelable.write(users$$1 .role, parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(users$$1 .name);
            parcel$$1 .writeInt(users$$1 .id);
            parcel$$1 .writeString(users$$1 .email);
        }
    }

    public int describeContents() {
        return  0;
    }

    public Recipient.Users getParcel() {
        return users$$0;
    }

    /**
     * Returns an already decoded instance for a repeated key and throws for a key that is reserved
     * but unfinished.
     */
    public static Recipient.Users read(Parcel parcel$$4, IdentityCollection identityMap$$2) {
        int key$$2 = parcel$$4 .readInt();
        if (identityMap$$2 .containsKey(key$$2)) {
            if (identityMap$$2 .isReserved(key$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Recipient.Users) identityMap$$2 .get(key$$2));
        } else {
            // The instance is registered before its Role is read, matching the writer, where put
            // ran before the Role was written, so the keys on both sides line up.
            int key$$3 = identityMap$$2 .reserve();
            Recipient.Users users$$5 = new Recipient.Users();
            identityMap$$2 .put(key$$3, users$$5);
            Recipient.Users.Role role$$4 = Recipient$Users$Role$$Parcelable.read(parcel$$4, identityMap$$2);
            String name$$4 = parcel$$4 .readString();
            int id$$4 = parcel$$4 .readInt();
            String email$$4 = parcel$$4 .readString();
            users$$5 .role = role$$4;
            users$$5 .name = name$$4;
            users$$5 .id = id$$4;
            users$$5 .email = email$$4;
            // Makes later references with this key resolve to the same Users object.
            identityMap$$2 .put(key$$2, users$$5);
            return users$$5;
        }
    }

}
