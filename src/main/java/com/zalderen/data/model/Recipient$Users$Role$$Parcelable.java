/*
 * Flattens and rebuilds a Recipient.Users.Role as an identity key followed by name and id. It is
 * reached through the Users encoder with a shared IdentityCollection, so several users pointing to
 * the same Role instance decode to one Role. writeToParcel and the CREATOR start a fresh table for
 * a Role parcelled by itself.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Recipient$Users$Role$$Parcelable
    implements Parcelable, ParcelWrapper<Recipient.Users.Role>
{

    private Recipient.Users.Role role$$0;
    public final static Parcelable.Creator<Recipient$Users$Role$$Parcelable> CREATOR = new Creator<Recipient$Users$Role$$Parcelable>() {


        public Recipient$Users$Role$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Recipient$Users$Role$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Recipient$Users$Role$$Parcelable[] newArray(int size) {
            return new Recipient$Users$Role$$Parcelable[size] ;
        }

    }
    ;

    public Recipient$Users$Role$$Parcelable(Recipient.Users.Role role$$2) {
        role$$0 = role$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(role$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Recipient.Users.Role role$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means the role is new to this table; otherwise it is written only as its earlier key.
        int key$$0 = identityMap$$0 .getKey(role$$1);
        if (key$$0 != -1) {
            parcel$$1 .writeInt(key$$0);
        } else {
            // Name then id follows the key, and read expects exactly that order.
            parcel$$1 .writeInt(identityMap$$0 .put(role$$1));
            parcel$$1 .writeString(role$$1 .name);
            parcel$$1 .writeInt(role$$1 .id);
        }
    }

    public int describeContents() {
        return  0;
    }

    public Recipient.Users.Role getParcel() {
        return role$$0;
    }

    /**
     * A repeated key returns the role already built, a reserved but unfinished key throws, and a
     * new key builds a Role from name and id.
     */
    public static Recipient.Users.Role read(Parcel parcel$$4, IdentityCollection identityMap$$2) {
        int key$$2 = parcel$$4 .readInt();
        if (identityMap$$2 .containsKey(key$$2)) {
            if (identityMap$$2 .isReserved(key$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Recipient.Users.Role) identityMap$$2 .get(key$$2));
        } else {
            // The empty role takes its slot before its fields are read, keeping key numbering in
            // step with the writer.
            int key$$3 = identityMap$$2 .reserve();
            Recipient.Users.Role role$$5 = new Recipient.Users.Role();
            identityMap$$2 .put(key$$3, role$$5);
            String name$$4 = parcel$$4 .readString();
            int id$$4 = parcel$$4 .readInt();
            role$$5 .name = name$$4;
            role$$5 .id = id$$4;
            // Later occurrences of this key return this same role.
            identityMap$$2 .put(key$$2, role$$5);
            return role$$5;
        }
    }

}
