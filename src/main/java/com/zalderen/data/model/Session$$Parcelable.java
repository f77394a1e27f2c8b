/*
 * Wraps a Session so Android can pass it in a Parcel, using Parceler's identity tracking.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand it to the static write
 * and read. Other wrappers can call those static methods with a shared collection, so one instance
 * is written once and read back as one object. A Session has no fields of its own, so only its
 * identity number goes into the parcel.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Session$$Parcelable
    implements Parcelable, ParcelWrapper<Session>
{

    /**
     * The wrapped instance; getParcel hands it back and writeToParcel serializes it.
     */
    private Session session;

    public static final Parcelable.Creator<Session$$Parcelable> CREATOR = new Parcelable.Creator<Session$$Parcelable>() {


        public Session$$Parcelable createFromParcel(Parcel parcel) {
            return new Session$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Session$$Parcelable[] newArray(int size) {
            return new Session$$Parcelable[size] ;
        }

    }
    ;

    public Session$$Parcelable(Session session$$0) {
        session = session$$0;
    }

    @SuppressWarnings("unchecked")
    public final static void write(Session session$$0, Parcel parcel$$1, int flags, IdentityCollection identityMap$$2) {
        // getKey gives -1 for an instance not yet in this collection. Any other value means it was
        // already written, so only that number is written, and the reader resolves it to the
        // object it already built.
        int identity$$3 = identityMap$$2 .getKey(session$$0);
        if (identity$$3 != -1) {
            parcel$$1 .writeInt(identity$$3);
            return ;
        }
        identity$$3 = identityMap$$2 .put(session$$0);
        parcel$$1 .writeInt(identity$$3);
    }

    @SuppressWarnings("unchecked")
    public static Session read(Parcel parcel$$4, IdentityCollection identityMap$$5) {
        int identity$$6 = parcel$$4 .readInt();
        if (identityMap$$5 .containsKey(identity$$6)) {
            // A number that is known but still only reserved belongs to an object whose read has
            // not finished, so the code throws instead of returning it.
            if (identityMap$$5 .isReserved(identity$$6)) {
                throw new ParcelerRuntimeException(((("An instance loop was detected whild building Parcelable and deseralization cannot continue.") + ("  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")) + ""));
            }
            return ((Session) identityMap$$5 .get(identity$$6));
        } else {
            // The new Session is stored under the reserved key first and then under the identity
            // number read from the parcel; later reads of that number return this same object.
            int key$$7 = identityMap$$5 .reserve();
            Session session$$8 = new Session();
            identityMap$$5 .put(key$$7, session$$8);
            identityMap$$5 .put(identity$$6, session$$8);
            return session$$8;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(session, parcel, flags, new IdentityCollection());
    }

    public Session getParcel() {
        return session;
    }

}
