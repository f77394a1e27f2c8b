/*
 * Encodes the Self.Out.Data record into a Parcel and rebuilds it field by field, in one fixed
 * sequence shared by write and read. Strings and ints go straight to the Parcel, and booleans are
 * written as 1 or 0. The clients list is written as a length prefix followed by each element.
 * Every nested object goes through its own wrapper with the shared IdentityCollection. Adding,
 * removing or reordering a field needs the same edit on both sides, or every value after the
 * change is read from the wrong position.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Self$Out$Data$$Parcelable implements Parcelable, ParcelWrapper<Self.Out.Data> {

    private Self.Out.Data data;

    public Self$Out$Data$$Parcelable(Self.Out.Data data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(data, parcel, flags, new IdentityCollection());
    }

    public static void write(Self.Out.Data data, Parcel parcel, int flags, IdentityCollection identityMap) {
        // For an instance already written through this map, only its existing key is written, and
        // read returns the instance it built for that key.
        int identity = identityMap.getKey(data);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The record is registered before its nested objects are written, so a nested object
            // that points back to this Data is encoded as a key rather than written again.
            parcel.writeInt(identityMap.put(data));
            // A null list is marked with -1 so read can tell it apart from an empty list, which
            // writes 0 and comes back as an empty ArrayList. For example, a list of two clients
            // writes 2, then two client records.
            if (data.clients == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(data.clients.size());
                // Each element goes through the Clients wrapper with the same map. An entry that
                // appears twice in the list is written in full once and then only as its key.
                for (Self.Out.Data.Clients clients : data.clients) {
                    Self$Out$Data$Clients$$Parcelable.write(clients, parcel, flags, identityMap);
                }
            }
            parcel.writeString(data.userCellPhone);
            Role$$Parcelable.write(data.role, parcel, flags, identityMap);
            CreateRights$$Parcelable.write(data.createRights, parcel, flags, identityMap);
            parcel.writeString(data.userPhone);
            Self$Out$UnreleasedFeatures$$Parcelable.write(data.unreleasedFeatures, parcel, flags, identityMap);
            ClientIdSelf$Data$$Parcelable.write(data.clientIdSelf, parcel, flags, identityMap);
            parcel.writeString(data.language);
            Self$Out$Data$Params$$Parcelable.write(data.params, parcel, flags, identityMap);
            // This is Data's own two-factor flag, separate from the Self.Out flag written by the
            // outer wrapper.
            parcel.writeInt(data.isTwoFactorAuth ? 1 : 0);
            parcel.writeString(data.version);
            parcel.writeString(data.token);
            parcel.writeString(data.lastOnlinePower);
            Self$Out$Products$$Parcelable.write(data.products, parcel, flags, identityMap);
            parcel.writeString(data.userTitle);
            Self$Out$Features$$Parcelable.write(data.features, parcel, flags, identityMap);
            parcel.writeString(data.password);
            parcel.writeInt(data.administrator ? 1 : 0);
            AccountManager$$Parcelable.write(data.accountManager, parcel, flags, identityMap);
            parcel.writeString(data.name);
            Self$Out$Data$Client$$Parcelable.write(data.client, parcel, flags, identityMap);
            parcel.writeString(data.lastOnline);
            // The record ends with id, then email. The next int in the Parcel belongs to whatever
            // the caller writes after this Data.
            parcel.writeInt(data.id);
            parcel.writeString(data.email);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Self.Out.Data getParcel() {
        return data;
    }

    public static final Parcelable.Creator<Self$Out$Data$$Parcelable> CREATOR = new Parcelable.Creator<Self$Out$Data$$Parcelable>() {
        @Override
        public Self$Out$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new Self$Out$Data$$Parcelable(read(parcel, new IdentityCollection()));
        }
        @Override
        public Self$Out$Data$$Parcelable[] newArray(int size) {
            return new Self$Out$Data$$Parcelable[size];
        }
    };

    public static Self.Out.Data read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key already in the map means the writer sent a back-reference. A key that is still
        // only reserved triggers the exception instead of returning an empty slot.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Self.Out.Data) identityMap.get(identity);
        } else {
            // The bare instance is stored under the reserved key before any field is read. A
            // nested object that refers back to this Data then receives this same instance.
            int key = identityMap.reserve();
            Self.Out.Data data = new Self.Out.Data();
            identityMap.put(key, data);
            List<Self.Out.Data.Clients> clients;
            int clients$$Size = parcel.readInt();
            // Any negative size restores a null list, not only the -1 that write uses.
            if (clients$$Size < 0) {
                clients = null;
            } else {
                // The list is sized up front from the written count. Each element read may be an
                // instance already built earlier in this parcel.
                clients = new ArrayList<Self.Out.Data.Clients>(clients$$Size);
                for (int i$$clients = 0; i$$clients < clients$$Size; i$$clients++) {
                    Self.Out.Data.Clients clients$$item;
                    clients$$item = Self$Out$Data$Clients$$Parcelable.read(parcel, identityMap);
                    clients.add(clients$$item);
                }
            }
            data.clients = clients;
            data.userCellPhone = parcel.readString();
            data.role = Role$$Parcelable.read(parcel, identityMap);
            data.createRights = CreateRights$$Parcelable.read(parcel, identityMap);
            data.userPhone = parcel.readString();
            data.unreleasedFeatures = Self$Out$UnreleasedFeatures$$Parcelable.read(parcel, identityMap);
            data.clientIdSelf = ClientIdSelf$Data$$Parcelable.read(parcel, identityMap);
            data.language = parcel.readString();
            data.params = Self$Out$Data$Params$$Parcelable.read(parcel, identityMap);
            data.isTwoFactorAuth = parcel.readInt() == 1;
            data.version = parcel.readString();
            data.token = parcel.readString();
            data.lastOnlinePower = parcel.readString();
            data.products = Self$Out$Products$$Parcelable.read(parcel, identityMap);
            data.userTitle = parcel.readString();
            data.features = Self$Out$Features$$Parcelable.read(parcel, identityMap);
            data.password = parcel.readString();
            data.administrator = parcel.readInt() == 1;
            data.accountManager = AccountManager$$Parcelable.read(parcel, identityMap);
            data.name = parcel.readString();
            data.client = Self$Out$Data$Client$$Parcelable.read(parcel, identityMap);
            data.lastOnline = parcel.readString();
            data.id = parcel.readInt();
            data.email = parcel.readString();
            // The record is registered under the identity read from the Parcel only after its last
            // field, email, is read.
            identityMap.put(identity,data);
            return data;
        }
    }

}
