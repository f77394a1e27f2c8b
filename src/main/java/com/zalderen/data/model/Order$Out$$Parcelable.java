/*
 * Parcels an Order.Out, made of three nested parts: metadata, an API error and the order data.
 * Each part is written and read in that fixed order by its own class's static methods, with one
 * shared IdentityCollection. A leading int key lets an instance the collection has seen before go
 * out as just its key and resolve back to the same object on read.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Order$Out$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.Order.Out>
{

    private com.zalderen.data.model.Order.Out out$$0;

    public com.zalderen.data.model.Order.Out getParcel()
    {
        return out$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(out$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * A first-seen Out writes its new key and then its three parts, while a repeat writes only the
     * key it already has.
     */
    public static void write(com.zalderen.data.model.Order.Out out$$1, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(out$$1);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identitycollection.put(out$$1));
            Metadata$$Parcelable.write(out$$1.metadata, parcel, flags, identitycollection);
            ApiError$$Parcelable.write(out$$1.apiError, parcel, flags, identitycollection);
            Order$Out$Data$$Parcelable.write(out$$1.data, parcel, flags, identitycollection);
        }
    }

    /**
     * A known key returns the stored instance, or throws if that key is only reserved. Otherwise a
     * new Out is registered under a reserved key before its parts are read, filled in write's
     * order, and then stored under the key from the parcel.
     */
    public static com.zalderen.data.model.Order.Out read(Parcel parcel, IdentityCollection identitycollection)
    {
        int key = parcel.readInt();
        if(identitycollection.containsKey(key))
        {
            if(identitycollection.isReserved(key))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.zalderen.data.model.Order.Out)identitycollection.get(key);
        }
        int reserve = identitycollection.reserve();
        com.zalderen.data.model.Order.Out out = new com.zalderen.data.model.Order.Out();
        identitycollection.put(reserve, out);
        out.metadata = Metadata$$Parcelable.read(parcel, identitycollection);
        out.apiError = ApiError$$Parcelable.read(parcel, identitycollection);
        out.data = Order$Out$Data$$Parcelable.read(parcel, identitycollection);
        identitycollection.put(key, out);
        return out;
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Each createFromParcel uses a new IdentityCollection, so keys are matched only within one
     * parcel.
     */
    public static final Parcelable.Creator<Order$Out$$Parcelable> CREATOR = new Parcelable.Creator<Order$Out$$Parcelable>() {

        public Order$Out$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Order$Out$$Parcelable(Order$Out$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Order$Out$$Parcelable[] newArray(int size)
        {
            return new Order$Out$$Parcelable[size];
        }
    };

    /**
     * Keeps the given Out as is, and getParcel returns this same reference.
     */
    public Order$Out$$Parcelable(com.zalderen.data.model.Order.Out out$$2)
    {
        out$$0 = out$$2;
    }
}
