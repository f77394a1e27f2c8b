/*
 * Carries an OrderStage through an Android Parcel by writing and reading its metadata and its Data
 * list in one fixed order. Both directions share an IdentityCollection, so an object that appears
 * twice in the same graph is written in full once and after that only as its integer key, and
 * reading gives back one shared instance. Nested Metadata and Data values go through their own
 * wrappers' static write and read with the same map, so the whole graph uses one key space. The
 * read order must match the write order exactly.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderStage$$Parcelable implements Parcelable, ParcelWrapper<OrderStage> {

    /**
     * The wrapped instance; writeToParcel serialises it and getParcel hands it back.
     */
    private OrderStage orderStage$$0;

    /**
     * Each createFromParcel starts a fresh IdentityCollection, so keys from one top-level parcel
     * never resolve against another.
     */
    public static final Parcelable.Creator<OrderStage$$Parcelable> CREATOR = new Parcelable.Creator<OrderStage$$Parcelable>() {
        @Override
        public OrderStage$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new OrderStage$$Parcelable(com.zalderen.data.model.OrderStage$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public OrderStage$$Parcelable[] newArray(int size) {
            return new OrderStage$$Parcelable[size];
        }
    };

    public OrderStage$$Parcelable(OrderStage orderStage$$02) {
        orderStage$$0 = orderStage$$02;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // A fresh map per top-level write matches the fresh map that CREATOR uses when reading.
        write(orderStage$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(OrderStage orderStage$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // A result of -1 means this object has not been written yet in this graph.
        int mappedKey$$0 = identityMap$$0.getKey(orderStage$$1);
        if (mappedKey$$0 != -1) {
            // Seen before: only its key is written, and the reader returns the instance it already
            // built for that key.
            parcel$$2.writeInt(mappedKey$$0);
        } else {
            // put records the object and returns its new key, which is written before the fields
            // so the reader can register the object under that key.
            parcel$$2.writeInt(identityMap$$0.put(orderStage$$1));
            com.zalderen.data.model.Metadata$$Parcelable.write(orderStage$$1.metadata, parcel$$2, flags, identityMap$$0);
            // A null list is written as count -1, so it stays distinct from an empty list (count
            // 0); a list of 3 writes 3 and then three entries.
            if (orderStage$$1.data == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(orderStage$$1.data.size());
                for (OrderStage.Data orderStage$Data$$1 : orderStage$$1.data) {
                    com.zalderen.data.model.OrderStage$Data$$Parcelable.write(orderStage$Data$$1, parcel$$2, flags, identityMap$$0);
                }
            }
        }
    }

    @Override
    public OrderStage getParcel() {
        return orderStage$$0;
    }

    public static OrderStage read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int mappedKey$$1 = parcel$$3.readInt();
        if (identityMap$$2.containsKey(mappedKey$$1)) {
            // A key that is still reserved has no finished object, so the reference cannot be
            // resolved and reading stops.
            if (identityMap$$2.isReserved(mappedKey$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (OrderStage) identityMap$$2.get(mappedKey$$1);
        } else {
            // The empty instance is placed in the map before its children are read, so a child
            // that points back to this OrderStage gets this same object instead of recursing.
            int reservation$$0 = identityMap$$2.reserve();
            OrderStage orderStage$$2 = new OrderStage();
            identityMap$$2.put(reservation$$0, orderStage$$2);
            Metadata metadata$$0 = com.zalderen.data.model.Metadata$$Parcelable.read(parcel$$3, identityMap$$2);
            orderStage$$2.metadata = metadata$$0;
            ArrayList<OrderStage.Data> arrayList$$1;
            int arrayListCount$$0 = parcel$$3.readInt();
            // Any negative count gives back null; 0 gives an empty list.
            if (arrayListCount$$0 < 0) {
                arrayList$$1 = null;
            } else {
                arrayList$$1 = new ArrayList<>(arrayListCount$$0);
                for (int dataSize = arrayListCount$$0; dataSize > 0; dataSize--) {
                    OrderStage.Data orderStage$Data$$0 = com.zalderen.data.model.OrderStage$Data$$Parcelable.read(parcel$$3, identityMap$$2);
                    arrayList$$1.add(orderStage$Data$$0);
                }
            }
            orderStage$$2.data = arrayList$$1;
            // Also stored under the key read from the parcel, so later back-references by that key
            // resolve to it.
            identityMap$$2.put(mappedKey$$1, orderStage$$2);
            return orderStage$$2;
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
}
