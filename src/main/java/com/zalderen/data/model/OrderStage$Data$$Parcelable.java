/*
 * Carries one OrderStage.Data through a Parcel in this field order: identity key, probability,
 * name, exclude as an int, id, then the roles list as a count followed by each Role. Reading
 * rebuilds a Data in exactly the same order. Both directions share an IdentityCollection with the
 * caller, which is usually the OrderStage wrapper, so a Data or Role referenced more than once is
 * written once and read back as a single shared instance. Role values are handled by the Role
 * wrapper's static write and read with the same map.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderStage$Data$$Parcelable implements Parcelable, ParcelWrapper<OrderStage.Data> {

    /**
     * The wrapped Data; writeToParcel serialises it and getParcel hands it back.
     */
    private OrderStage.Data data$$0;

    /**
     * Used when a Data is parcelled directly rather than inside an OrderStage, and starts its own
     * identity map.
     */
    public static final Parcelable.Creator<OrderStage$Data$$Parcelable> CREATOR = new Parcelable.Creator<OrderStage$Data$$Parcelable>() {
        @Override
        public OrderStage$Data$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new OrderStage$Data$$Parcelable(com.zalderen.data.model.OrderStage$Data$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public OrderStage$Data$$Parcelable[] newArray(int size) {
            return new OrderStage$Data$$Parcelable[size];
        }
    };

    public OrderStage$Data$$Parcelable(OrderStage.Data data$$02) {
        data$$0 = data$$02;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(data$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(OrderStage.Data data$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int mappedKey$$0 = identityMap$$0.getKey(data$$1);
        // getKey returns -1 when the object is not yet recorded; any other value means it was
        // already written and only its key is emitted.
        if (mappedKey$$0 != -1) {
            parcel$$2.writeInt(mappedKey$$0);
        } else {
            // The key comes first so the reader can match later back-references to this instance.
            parcel$$2.writeInt(identityMap$$0.put(data$$1));
            parcel$$2.writeInt(data$$1.probability);
            parcel$$2.writeString(data$$1.name);
            // A boolean is written as 1 or 0, because it is stored as an int.
            parcel$$2.writeInt(data$$1.exclude ? 1 : 0);
            parcel$$2.writeInt(data$$1.id);
            // A null roles list is written as -1 so the reader restores null rather than an empty
            // list.
            if (data$$1.roles == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(data$$1.roles.size());
                for (Role role$$1 : data$$1.roles) {
                    com.zalderen.data.model.Role$$Parcelable.write(role$$1, parcel$$2, flags, identityMap$$0);
                }
            }
        }
    }

    @Override
    public OrderStage.Data getParcel() {
        return data$$0;
    }

    public static OrderStage.Data read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int mappedKey$$1 = parcel$$3.readInt();
        if (identityMap$$2.containsKey(mappedKey$$1)) {
            // A key that is still reserved points at an object that is not finished, so reading
            // cannot continue.
            if (identityMap$$2.isReserved(mappedKey$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (OrderStage.Data) identityMap$$2.get(mappedKey$$1);
        } else {
            // Registering the new instance before its roles are read lets a Role that refers back
            // to this Data receive this object.
            int reservation$$0 = identityMap$$2.reserve();
            OrderStage.Data data$$2 = new OrderStage.Data();
            identityMap$$2.put(reservation$$0, data$$2);
            data$$2.probability = parcel$$3.readInt();
            data$$2.name = parcel$$3.readString();
            // Only 1 reads as true; any other stored int reads as false.
            data$$2.exclude = parcel$$3.readInt() == 1;
            data$$2.id = parcel$$3.readInt();
            ArrayList<Role> arrayList$$1;
            int arrayListCount$$0 = parcel$$3.readInt();
            // A negative count restores null; count 2 reads exactly two Role entries in the order
            // they were written.
            if (arrayListCount$$0 < 0) {
                arrayList$$1 = null;
            } else {
                arrayList$$1 = new ArrayList<>(arrayListCount$$0);
                for (int roleSize = arrayListCount$$0; roleSize > 0; roleSize--) {
                    Role role$$0 = com.zalderen.data.model.Role$$Parcelable.read(parcel$$3, identityMap$$2);
                    arrayList$$1.add(role$$0);
                }
            }
            data$$2.roles = arrayList$$1;
            // Also stored under the parcel's key, so repeated references resolve to this instance.
            identityMap$$2.put(mappedKey$$1, data$$2);
            return data$$2;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
