/*
 * Puts a Session.Out.Data, which holds a token and a two-factor flag, into a Parcel and reads it
 * back. write records the identity number, then the flag as an int, then the token. read either
 * returns an object already built for that number or creates a new one and fills the two fields in
 * the same order. The Session.Out wrapper calls the static write and read directly, passing its
 * own IdentityCollection.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Session$Out$Data$$Parcelable
    implements Parcelable, ParcelWrapper< Session.Out.Data >
{

    /**
     * The wrapped data instance, exposed through getParcel.
     */
    private Session.Out.Data data;

    public static final Parcelable.Creator<Session$Out$Data$$Parcelable> CREATOR = new Parcelable.Creator<Session$Out$Data$$Parcelable>() {


        public Session$Out$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new Session$Out$Data$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Session$Out$Data$$Parcelable[] newArray(int size) {
            return new Session$Out$Data$$Parcelable[size] ;
        }

    }
    ;

    public Session$Out$Data$$Parcelable(Session.Out.Data data$$2) {
        data = data$$2;
    }

    @SuppressWarnings("unchecked")
    public final static void write(Session.Out.Data data$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$4) {
        int identity$$5 = identityMap$$4 .getKey(data$$2);
        if (identity$$5 != -1) {
            parcel$$3 .writeInt(identity$$5);
            return ;
        }
        identity$$5 = identityMap$$4 .put(data$$2);
        parcel$$3 .writeInt(identity$$5);
        // A Parcel here carries the boolean as an int, so true becomes 1 and false becomes 0.
        parcel$$3 .writeInt(data$$2. isTwoFactorAuth? 1 : 0);
        parcel$$3 .writeString(data$$2. token);
    }

    @SuppressWarnings("unchecked")
    public static Session.Out.Data read(Parcel parcel$$6, IdentityCollection identityMap$$7) {
        int identity$$8 = parcel$$6 .readInt();
        if (identityMap$$7 .containsKey(identity$$8)) {
            // Reaching a reserved identity means that object's read is still in progress, so a
            // ParcelerRuntimeException ends deserialization.
            if (identityMap$$7 .isReserved(identity$$8)) {
                throw new ParcelerRuntimeException(((("An instance loop was detected whild building Parcelable and deseralization cannot continue.") + ("  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")) + ""));
            }
            return ((Session.Out.Data) identityMap$$7 .get(identity$$8));
        } else {
            // The new object takes a reserved key before its fields are read, and the parcel's
            // identity number is mapped to it only once both fields are set.
            int key$$9 = identityMap$$7 .reserve();
            Session.Out.Data data$$10 = new com.zalderen.data.model.Session.Out.Data();
            identityMap$$7 .put(key$$9, data$$10);
            // Only exactly 1 reads back as true; 0 or any other int gives false.
            data$$10. isTwoFactorAuth = (parcel$$6 .readInt() == 1);
            // The token may be null, and readString restores that null.
            data$$10. token = parcel$$6 .readString();
            identityMap$$7 .put(identity$$8, data$$10);
            return data$$10;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$11, int flags) {
        write(data, parcel$$11, flags, new IdentityCollection());
    }

    public Session.Out.Data getParcel() {
        return data;
    }

}
