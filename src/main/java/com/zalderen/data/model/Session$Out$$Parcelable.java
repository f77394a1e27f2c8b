/*
 * Carries a Session.Out through a Parcel. write puts down its identity number, then hands apiError
 * and data to the ApiError and Session.Out.Data wrappers with the same parcel and
 * IdentityCollection. Because that collection is shared down the tree, an object reached twice is
 * written in full once and afterwards only as its number. read walks the same order, ApiError
 * first and then Data, so each nested read consumes exactly what its write produced.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Session$Out$$Parcelable
    implements Parcelable, ParcelWrapper<Session.Out>
{

    /**
     * The wrapped response object, returned unchanged by getParcel.
     */
    private Session.Out out;

    public static final Parcelable.Creator<Session$Out$$Parcelable> CREATOR = new Parcelable.Creator<Session$Out$$Parcelable>() {


        public Session$Out$$Parcelable createFromParcel(Parcel parcel) {
            return new Session$Out$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Session$Out$$Parcelable[] newArray(int size) {
            return new Session$Out$$Parcelable[size] ;
        }

    }
    ;

    public Session$Out$$Parcelable(Session.Out out$$2) {
        out = out$$2;
    }

    @SuppressWarnings("unchecked")
    public final static void write(Session.Out out$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$4) {
        int identity$$5 = identityMap$$4 .getKey(out$$2);
        if (identity$$5 != -1) {
            parcel$$3 .writeInt(identity$$5);
            return ;
        }
        identity$$5 = identityMap$$4 .put(out$$2);
        parcel$$3 .writeInt(identity$$5);
        // The nested writes reuse this call's flags and identity map. Swapping these two lines
        // without also swapping the two reads in read would misalign everything after them in the
        // parcel.
        ApiError$$Parcelable .write(out$$2. apiError, parcel$$3, flags, identityMap$$4);
        Session$Out$Data$$Parcelable .write(out$$2. data, parcel$$3, flags, identityMap$$4);
    }

    @SuppressWarnings("unchecked")
    public static Session.Out read(Parcel parcel$$6, IdentityCollection identityMap$$7) {
        int identity$$8 = parcel$$6 .readInt();
        if (identityMap$$7 .containsKey(identity$$8)) {
            if (identityMap$$7 .isReserved(identity$$8)) {
                throw new ParcelerRuntimeException(((("An instance loop was detected whild building Parcelable and deseralization cannot continue.") + ("  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")) + ""));
            }
            return ((Session.Out) identityMap$$7 .get(identity$$8));
        } else {
            // The new Out is stored under a reserved key before its children are read, and under
            // the parcel's identity number only after both have been read.
            int key$$9 = identityMap$$7 .reserve();
            Session.Out out$$10 = new Session.Out();
            identityMap$$7 .put(key$$9, out$$10);
            // Each nested read takes the shared identity map, so a child already seen earlier in
            // this parcel comes back as that same instance.
            out$$10. apiError = ApiError$$Parcelable .read(parcel$$6, identityMap$$7);
            out$$10. data = Session$Out$Data$$Parcelable .read(parcel$$6, identityMap$$7);
            identityMap$$7 .put(identity$$8, out$$10);
            return out$$10;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Starts a new identity map, so the nested ApiError and Data numbering begins fresh for this
     * parcel.
     */
    public void writeToParcel(Parcel parcel$$11, int flags) {
        write(out, parcel$$11, flags, new IdentityCollection());
    }

    public Session.Out getParcel() {
        return out;
    }

}
