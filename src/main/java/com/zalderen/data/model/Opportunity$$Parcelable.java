/*
 * Wraps an Opportunity so Android can pass it in a Parcel, using Parceler's IdentityCollection to
 * give each instance an integer handle. writeToParcel and the CREATOR each start a fresh
 * collection and hand it to the static write and read, which other wrappers can call with a shared
 * collection. Only the handle goes into the parcel. read builds a new Opportunity with its
 * no-argument constructor and sets no fields on it.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

public class Opportunity$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.zalderen.data.model.Opportunity> {

    /**
     * Android's entry point for unparcelling: each call reads one instance with its own empty
     * identity collection.
     */
    public static final Parcelable.Creator<Opportunity$$Parcelable> CREATOR = new Parcelable.Creator<Opportunity$$Parcelable>() {
        @Override
        public Opportunity$$Parcelable createFromParcel(Parcel parcel) {
            return new Opportunity$$Parcelable(Opportunity$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Opportunity$$Parcelable[] newArray(int size) {
            return new Opportunity$$Parcelable[size];
        }
    };

    private com.zalderen.data.model.Opportunity opportunity$$7;

    public Opportunity$$Parcelable(com.zalderen.data.model.Opportunity opportunity$$8) {
        this.opportunity$$7 = opportunity$$8;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(opportunity$$7, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.zalderen.data.model.Opportunity opportunity$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identitycollection$$0) {
        // getKey gives -1 for an instance not yet seen in this collection; an instance already
        // seen is written again only as its earlier handle.
        int handle$$0 = identitycollection$$0.getKey(opportunity$$1);
        if (handle$$0 != -1) {
            parcel$$1.writeInt(handle$$0);
        } else {
            parcel$$1.writeInt(identitycollection$$0.put(opportunity$$1));
        }
    }

    @Override
    public com.zalderen.data.model.Opportunity getParcel() {
        return opportunity$$7;
    }

    public static com.zalderen.data.model.Opportunity read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identitycollection$$1) {
        int handle$$1 = parcel$$2.readInt();
        if (identitycollection$$1.containsKey(handle$$1)) {
            if (identitycollection$$1.isReserved(handle$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zalderen.data.model.Opportunity) identitycollection$$1.get(handle$$1);
        }
        com.zalderen.data.model.Opportunity opportunity$$2;
        int reservation$$3 = identitycollection$$1.reserve();
        opportunity$$2 = new com.zalderen.data.model.Opportunity();
        identitycollection$$1.put(reservation$$3, opportunity$$2);
        // Registering under the handle read from the parcel lets later references to that handle,
        // in the same read, return this same object.
        identitycollection$$1.put(handle$$1, opportunity$$2);
        return opportunity$$2;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }
}
