/*
 * Wraps a Metadata_ so it can travel in an Android Parcel using the Parceler library's identity
 * scheme. writeToParcel and CREATOR each start a fresh IdentityCollection and delegate to the
 * static write and read. Those two methods take the collection from the caller so that a larger
 * parcel can share one collection across many objects. The only payload is the data field, which
 * is handed to the Metadata_.Data wrapper with the same collection and flags.
 */
package com.zalderen.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Metadata_$$Parcelable implements Parcelable, ParcelWrapper<Metadata_> {

    public static final Parcelable.Creator<Metadata_$$Parcelable> CREATOR = new Parcelable.Creator<Metadata_$$Parcelable>() {
        @Override
        public Metadata_$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
            return new Metadata_$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public Metadata_$$Parcelable[] newArray(int size) {
            return new Metadata_$$Parcelable[size];
        }
    };
    private Metadata_ metadata$$0;

    public Metadata_$$Parcelable(Metadata_ metadata$$2) {
        metadata$$0 = metadata$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(metadata$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Metadata_ metadata$$3, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
        // getKey gives -1 for an instance not yet written in this pass; otherwise only its earlier
        // key is written, so a shared or self-referencing instance is not written twice.
        int identity$$1 = identity$$0.getKey(metadata$$3);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identity$$0.put(metadata$$3));
            Metadata_$Data$$Parcelable.write(metadata$$3.data, parcel$$1, flags$$0, identity$$0);
        }
    }

    @Override
    public Metadata_ getParcel() {
        return metadata$$0;
    }

    public static Metadata_ read(android.os.Parcel parcel$$2, IdentityCollection identity$$5) {
        int identity$$6 = parcel$$2.readInt();
        if (identity$$5.containsKey(identity$$6)) {
            if (identity$$5.isReserved(identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Metadata_) identity$$5.get(identity$$6);
        }
        // Reserves a slot and stores the empty instance in it before data is read, so nested reads
        // that point back to this object can find it instead of building another.
        int identity$$8 = identity$$5.reserve();
        Metadata_ metadata$$4 = new Metadata_();
        identity$$5.put(identity$$8, metadata$$4);
        metadata$$4.data = Metadata_$Data$$Parcelable.read(parcel$$2, identity$$5);
        identity$$5.put(identity$$6, metadata$$4);
        return metadata$$4;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
