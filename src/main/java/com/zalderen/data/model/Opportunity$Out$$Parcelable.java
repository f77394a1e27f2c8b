/*
 * Parcels the Opportunity.Out envelope, which holds metadata, an API error and the opportunity
 * data, by passing each part to its own wrapper's static write and read. The three parts go in the
 * order metadata, apiError, data on both sides. They are preceded by an identity handle that lets
 * a repeated instance be written once and restored as the same object.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

public class Opportunity$Out$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.zalderen.data.model.Opportunity.Out> {

    public static final Parcelable.Creator<Opportunity$Out$$Parcelable> CREATOR = new Parcelable.Creator<Opportunity$Out$$Parcelable>() {
        @Override
        public Opportunity$Out$$Parcelable createFromParcel(Parcel parcel) {
            return new Opportunity$Out$$Parcelable(Opportunity$Out$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Opportunity$Out$$Parcelable[] newArray(int size) {
            return new Opportunity$Out$$Parcelable[size];
        }
    };

    /**
     * The wrapped envelope, set once in the constructor and returned by getParcel.
     */
    private com.zalderen.data.model.Opportunity.Out out$$3;

    public Opportunity$Out$$Parcelable(com.zalderen.data.model.Opportunity.Out out$$4) {
        this.out$$3 = out$$4;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        write(out$$3, parcel$$3, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.zalderen.data.model.Opportunity.Out out$$0, android.os.Parcel parcel$$4, int flags, org.parceler.IdentityCollection identitycollection$$2) {
        int handle$$3 = identitycollection$$2.getKey(out$$0);
        // An envelope already written into this parcel is referenced by its handle only.
        if (handle$$3 != -1) {
            parcel$$4.writeInt(handle$$3);
        } else {
            parcel$$4.writeInt(identitycollection$$2.put(out$$0));
            // Nested objects share this collection, so a Data instance reached elsewhere in the
            // same parcel is written only once.
            Metadata$$Parcelable.write(out$$0.metadata, parcel$$4, flags, identitycollection$$2);
            ApiError$$Parcelable.write(out$$0.apiError, parcel$$4, flags, identitycollection$$2);
            Opportunity$Out$Data$$Parcelable.write(out$$0.data, parcel$$4, flags, identitycollection$$2);
        }
    }

    @Override
    public com.zalderen.data.model.Opportunity.Out getParcel() {
        return out$$3;
    }

    public static com.zalderen.data.model.Opportunity.Out read(android.os.Parcel parcel$$5, org.parceler.IdentityCollection identitycollection$$3) {
        int handle$$4 = parcel$$5.readInt();
        if (identitycollection$$3.containsKey(handle$$4)) {
            if (identitycollection$$3.isReserved(handle$$4)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zalderen.data.model.Opportunity.Out) identitycollection$$3.get(handle$$4);
        }
        // Reserve a slot for the new envelope before its parts are read; the final handle mapping
        // is added once all three parts are in place.
        int reservation$$5 = identitycollection$$3.reserve();
        com.zalderen.data.model.Opportunity.Out out$$2;
        out$$2 = new com.zalderen.data.model.Opportunity.Out();
        identitycollection$$3.put(reservation$$5, out$$2);
        // Parts must be read in the same order write emitted them: metadata, apiError, data.
        out$$2.metadata = Metadata$$Parcelable.read(parcel$$5, identitycollection$$3);
        out$$2.apiError = ApiError$$Parcelable.read(parcel$$5, identitycollection$$3);
        out$$2.data = Opportunity$Out$Data$$Parcelable.read(parcel$$5, identitycollection$$3);
        // Later references to this handle in the same read now get this envelope.
        identitycollection$$3.put(handle$$4, out$$2);
        return out$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
