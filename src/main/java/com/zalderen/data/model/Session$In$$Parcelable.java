/*
 * Moves a Session.In, which holds an email, a password and an isMobile string, through an Android
 * Parcel. write records the instance in the IdentityCollection and then writes its three strings.
 * read uses the same kind of collection, so a repeated identity number yields the object already
 * built. The field order in write and read must match exactly, because a Parcel holds values by
 * position only.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Session$In$$Parcelable
    implements Parcelable, ParcelWrapper<Session.In>
{

    /**
     * The wrapped credentials object, returned as is by getParcel.
     */
    private Session.In in;

    public static final Parcelable.Creator<Session$In$$Parcelable> CREATOR = new Parcelable.Creator<Session$In$$Parcelable>() {


        public Session$In$$Parcelable createFromParcel(Parcel parcel) {
            return new Session$In$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Session$In$$Parcelable[] newArray(int size) {
            return new Session$In$$Parcelable[size] ;
        }

    }
    ;

    public Session$In$$Parcelable(Session.In in$$2) {
        in = in$$2;
    }

    @SuppressWarnings("unchecked")
    public final static void write(Session.In in$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$4) {
        int identity$$5 = identityMap$$4 .getKey(in$$2);
        if (identity$$5 != -1) {
            parcel$$3 .writeInt(identity$$5);
            return ;
        }
        identity$$5 = identityMap$$4 .put(in$$2);
        parcel$$3 .writeInt(identity$$5);
        // The order is password, isMobile, email, and read pulls them in this same order. A null
        // field comes back as null, because Parcel.writeString records null distinctly from an
        // empty string.
        parcel$$3 .writeString(in$$2. password);
        parcel$$3 .writeString(in$$2. isMobile);
        parcel$$3 .writeString(in$$2. email);
    }

    @SuppressWarnings("unchecked")
    public static Session.In read(Parcel parcel$$6, IdentityCollection identityMap$$7) {
        int identity$$8 = parcel$$6 .readInt();
        if (identityMap$$7 .containsKey(identity$$8)) {
            // Identity known but only reserved: that object is still being built, so
            // deserialization stops with ParcelerRuntimeException.
            if (identityMap$$7 .isReserved(identity$$8)) {
                throw new ParcelerRuntimeException(((("An instance loop was detected whild building Parcelable and deseralization cannot continue.") + ("  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")) + ""));
            }
            return ((Session.In) identityMap$$7 .get(identity$$8));
        } else {
            // The new object sits under a reserved key while its fields are read. Only after all
            // three strings are read is it stored under the identity number taken from the parcel.
            int key$$9 = identityMap$$7 .reserve();
            Session.In in$$10 = new Session.In();
            identityMap$$7 .put(key$$9, in$$10);
            in$$10. password = parcel$$6 .readString();
            in$$10. isMobile = parcel$$6 .readString();
            in$$10. email = parcel$$6 .readString();
            identityMap$$7 .put(identity$$8, in$$10);
            return in$$10;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * A fresh IdentityCollection on each call means identity numbers only have meaning within one
     * top-level write and its matching read.
     */
    public void writeToParcel(Parcel parcel$$11, int flags) {
        write(in, parcel$$11, flags, new IdentityCollection());
    }

    public Session.In getParcel() {
        return in;
    }

}
