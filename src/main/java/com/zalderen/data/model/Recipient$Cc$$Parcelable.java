/*
 * Flattens and rebuilds a Recipient.Cc through Parceler's wrapper; the Recipient encoder uses it
 * for each cc list entry with its shared IdentityCollection. Cc declares no fields, so a record
 * consists only of its identity key. write emits the key, and read maps it to either a new
 * instance or one built earlier.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Recipient$Cc$$Parcelable
    implements Parcelable, ParcelWrapper<Recipient.Cc>
{

    private Recipient.Cc cc$$0;
    public final static Parcelable.Creator<Recipient$Cc$$Parcelable> CREATOR = new Creator<Recipient$Cc$$Parcelable>() {


        public Recipient$Cc$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Recipient$Cc$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Recipient$Cc$$Parcelable[] newArray(int size) {
            return new Recipient$Cc$$Parcelable[size] ;
        }

    }
    ;

    public Recipient$Cc$$Parcelable(Recipient.Cc cc$$2) {
        cc$$0 = cc$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(cc$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Recipient.Cc cc$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 marks an instance not yet seen in this parcel; otherwise the earlier key is reused.
        int key$$0 = identityMap$$0 .getKey(cc$$1);
        if (key$$0 != -1) {
            parcel$$1 .writeInt(key$$0);
        } else {
            // The key alone is the whole record, since Cc has no fields to follow.
            parcel$$1 .writeInt(identityMap$$0 .put(cc$$1));
        }
    }

    public int describeContents() {
        return  0;
    }

    public Recipient.Cc getParcel() {
        return cc$$0;
    }

    /**
     * Returns the instance already decoded for a repeated key, or a new empty Cc for a fresh key.
     * A key that is reserved but unfinished throws.
     */
    public static Recipient.Cc read(Parcel parcel$$4, IdentityCollection identityMap$$2) {
        int key$$2 = parcel$$4 .readInt();
        if (identityMap$$2 .containsKey(key$$2)) {
            if (identityMap$$2 .isReserved(key$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Recipient.Cc) identityMap$$2 .get(key$$2));
        } else {
            // Reserving here keeps the reader's key numbering in step with the writer's put call,
            // even though nothing else is read.
            int key$$3 = identityMap$$2 .reserve();
            Recipient.Cc cc$$5 = new Recipient.Cc();
            identityMap$$2 .put(key$$3, cc$$5);
            identityMap$$2 .put(key$$2, cc$$5);
            return cc$$5;
        }
    }

}
