/*
 * Parcels a Self.Out.Data.Client as an identity int followed by four strings, two ints and the
 * trial flag, and rebuilds it in the same order. Client has no nested objects. The
 * IdentityCollection only ensures that a Client reached more than once in one graph is written
 * once and read back as one instance.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Self$Out$Data$Client$$Parcelable implements Parcelable, ParcelWrapper<Self.Out.Data.Client> {

    private Self.Out.Data.Client client;

    public Self$Out$Data$Client$$Parcelable(Self.Out.Data.Client client) {
        this.client = client;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(client, parcel, flags, new IdentityCollection());
    }

    public static void write(Self.Out.Data.Client client, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this Client has not yet been written through this map. Any other value is
        // written alone as a reference.
        int identity = identityMap.getKey(client);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The fields follow in a fixed order that read repeats, numberOfLicenses first and
            // userId last.
            parcel.writeInt(identityMap.put(client));
            parcel.writeString(client.numberOfLicenses);
            parcel.writeString(client.killDate);
            parcel.writeString(client.name);
            parcel.writeInt(client.id);
            // The trial flag is written as 1 for true, 0 for false.
            parcel.writeInt(client.isTrial ? 1 : 0);
            parcel.writeString(client.version);
            parcel.writeInt(client.userId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Self.Out.Data.Client getParcel() {
        return client;
    }

    public static final Parcelable.Creator<Self$Out$Data$Client$$Parcelable> CREATOR = new Parcelable.Creator<Self$Out$Data$Client$$Parcelable>() {
        @Override
        public Self$Out$Data$Client$$Parcelable createFromParcel(Parcel parcel) {
            return new Self$Out$Data$Client$$Parcelable(read(parcel, new IdentityCollection()));
        }
        @Override
        public Self$Out$Data$Client$$Parcelable[] newArray(int size) {
            return new Self$Out$Data$Client$$Parcelable[size];
        }
    };

    public static Self.Out.Data.Client read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key returns the earlier instance. If the key is only reserved, the method throws
        // instead.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Self.Out.Data.Client) identityMap.get(identity);
        } else {
            // The instance is stored under its reserved key before its fields are read, keeping
            // the key numbering equal to the writer's.
            int key = identityMap.reserve();
            Self.Out.Data.Client client = new Self.Out.Data.Client();
            identityMap.put(key, client);
            client.numberOfLicenses = parcel.readString();
            client.killDate = parcel.readString();
            client.name = parcel.readString();
            client.id = parcel.readInt();
            // Only 1 restores true.
            client.isTrial = parcel.readInt() == 1;
            client.version = parcel.readString();
            client.userId = parcel.readInt();
            // The final registration under the Parcel's identity makes later references to this
            // key return this instance.
            identityMap.put(identity,client);
            return client;
        }
    }

}
