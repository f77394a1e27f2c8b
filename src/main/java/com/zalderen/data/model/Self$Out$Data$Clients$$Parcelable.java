/*
 * Moves a Self.Out.Data.Clients entry through a Parcel as an identity int followed by clientId,
 * name and userId, all strings. Self$Out$Data$$Parcelable calls write and read for every element
 * of its clients list with one shared IdentityCollection. An entry repeated in the list is
 * therefore encoded once and read back as the same object.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Self$Out$Data$Clients$$Parcelable implements Parcelable, ParcelWrapper<Self.Out.Data.Clients> {

    private Self.Out.Data.Clients clients;

    public Self$Out$Data$Clients$$Parcelable(Self.Out.Data.Clients clients) {
        this.clients = clients;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(clients, parcel, flags, new IdentityCollection());
    }

    public static void write(Self.Out.Data.Clients clients, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an entry not yet written through this map. Otherwise only the stored
        // key goes into the Parcel.
        int identity = identityMap.getKey(clients);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The strings follow in the order clientId, name, userId, which read expects.
            // Parcel.writeString accepts null, and readString returns it as null.
            parcel.writeInt(identityMap.put(clients));
            parcel.writeString(clients.clientId);
            parcel.writeString(clients.name);
            parcel.writeString(clients.userId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Self.Out.Data.Clients getParcel() {
        return clients;
    }

    public static final Parcelable.Creator<Self$Out$Data$Clients$$Parcelable> CREATOR = new Parcelable.Creator<Self$Out$Data$Clients$$Parcelable>() {
        @Override
        public Self$Out$Data$Clients$$Parcelable createFromParcel(Parcel parcel) {
            return new Self$Out$Data$Clients$$Parcelable(read(parcel, new IdentityCollection()));
        }
        @Override
        public Self$Out$Data$Clients$$Parcelable[] newArray(int size) {
            return new Self$Out$Data$Clients$$Parcelable[size];
        }
    };

    public static Self.Out.Data.Clients read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A repeated key returns the entry built earlier. A key that is still only reserved aborts
        // with an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Self.Out.Data.Clients) identityMap.get(identity);
        } else {
            // The entry is stored under its reserved key before its strings are read, matching the
            // writer, which registered it before writing them.
            int key = identityMap.reserve();
            Self.Out.Data.Clients clients = new Self.Out.Data.Clients();
            identityMap.put(key, clients);
            clients.clientId = parcel.readString();
            clients.name = parcel.readString();
            clients.userId = parcel.readString();
            // After its three strings are read, the entry is registered under the identity read
            // from the Parcel.
            identityMap.put(identity,clients);
            return clients;
        }
    }

}
