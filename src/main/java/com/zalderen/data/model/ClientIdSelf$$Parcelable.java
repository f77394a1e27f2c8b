/*
 * ClientIdSelf$$Parcelable moves a ClientIdSelf through an Android Parcel. Its write and read
 * methods handle the identity key and the error string themselves and pass the nested Data object
 * to ClientIdSelf$Data$$Parcelable. They share one IdentityCollection with that class, so an
 * object repeated anywhere in the tree is stored once.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ClientIdSelf$$Parcelable
    implements Parcelable, ParcelWrapper<ClientIdSelf>
{

    private ClientIdSelf clientIdSelf$$0;
    /**
     * createFromParcel always starts from an empty IdentityCollection, so keys are scoped to one
     * parcel.
     */
    public final static Creator<ClientIdSelf$$Parcelable> CREATOR = new Creator<ClientIdSelf$$Parcelable>() {


        @Override
        public ClientIdSelf$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ClientIdSelf$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public ClientIdSelf$$Parcelable[] newArray(int size) {
            return new ClientIdSelf$$Parcelable[size] ;
        }

    }
    ;

    public ClientIdSelf$$Parcelable(ClientIdSelf object) {
        clientIdSelf$$0 = object;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(clientIdSelf$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the identity key, then the Data object through its own writer using the same
     * identityMap, then the error string; read expects exactly this order.
     */
    public static void write(ClientIdSelf object$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int key$$0 = identityMap$$0 .getKey(object$$1);
        if (key$$0 != -1) {
            parcel$$1 .writeInt(key$$0);
        }  else {
            // The new key is registered before the fields are written, so a nested reference to
            // this object is written as the key alone.
            parcel$$1 .writeInt(identityMap$$0 .put(object$$1));
            Object object$$2 = null;
            object$$2 = object$$1 .data;
            ClientIdSelf$Data$$Parcelable.write(((ClientIdSelf.Data) object$$2), parcel$$1, flags$$0, identityMap$$0);
            Object object$$3 = null;
            object$$3 = object$$1 .error;
            parcel$$1 .writeString(((String) object$$3));
        }
    }

    @Override
    public ClientIdSelf getParcel() {
        return clientIdSelf$$0;
    }

    /**
     * Mirrors write: it reads the key, returns an instance already built for a repeated key, and
     * otherwise reads data first and error second.
     */
    public static ClientIdSelf read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int key$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(key$$1)) {
            if (identityMap$$1 .isReserved(key$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ClientIdSelf) identityMap$$1 .get(key$$1));
        }
        ClientIdSelf clientIdSelf$$1 = null;
        // The new instance is placed in its reserved slot before Data is read, so a nested
        // reference back to it resolves to this object.
        int id$$0 = identityMap$$1 .reserve();
        clientIdSelf$$1 = new ClientIdSelf();
        identityMap$$1 .put(id$$0, clientIdSelf$$1);
        Object object$$5 = null;
        object$$5 = ClientIdSelf$Data$$Parcelable.read(parcel$$3, identityMap$$1);
        clientIdSelf$$1 .data = ((ClientIdSelf.Data) object$$5);
        Object object$$6 = null;
        object$$6 = parcel$$3 .readString();
        clientIdSelf$$1 .error = ((String) object$$6);
        // Records the finished object under the key read from the parcel for any later
        // back-reference.
        identityMap$$1 .put(key$$1, clientIdSelf$$1);
        return clientIdSelf$$1;
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
