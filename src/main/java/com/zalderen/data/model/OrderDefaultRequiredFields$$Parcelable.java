/*
 * Carries an OrderDefaultRequiredFields through an Android Parcel by writing an identity int and
 * then its nine boolean flags, each as an int 1 or 0. read rebuilds the object from those ints in
 * the same order, with an IdentityCollection mapping repeated instances in one parcel back to a
 * single object. That order (date, notes, stage, probability, contact, client, description,
 * project, user) differs from the field declaration order, and write and read must keep it
 * identical.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderDefaultRequiredFields$$Parcelable implements Parcelable, ParcelWrapper<OrderDefaultRequiredFields>
{

    private OrderDefaultRequiredFields orderDefaultRequiredFields$$0;

    public OrderDefaultRequiredFields$$Parcelable(OrderDefaultRequiredFields orderDefaultRequiredFields$$2)
    {
        orderDefaultRequiredFields$$0 = orderDefaultRequiredFields$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        // A new IdentityCollection for each top-level write, so ids start fresh for every parcel.
        write(orderDefaultRequiredFields$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(OrderDefaultRequiredFields orderDefaultRequiredFields$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0)
    {
        // -1 means this instance is new to the parcel. Any other key means it was written before,
        // so only its id is emitted and its fields are not repeated.
        int identity$$1 = identityMap$$0.getKey(orderDefaultRequiredFields$$1);
        if (identity$$1 != -1)
        {
            parcel$$1.writeInt(identity$$1);
            return;
        } else
        {
            parcel$$1.writeInt(identityMap$$0.put(orderDefaultRequiredFields$$1));
            // Each boolean becomes an int: true as 1, false as 0.
            parcel$$1.writeInt(orderDefaultRequiredFields$$1.date ? 1 : 0);
            parcel$$1.writeInt(orderDefaultRequiredFields$$1.notes ? 1 : 0);
            parcel$$1.writeInt(orderDefaultRequiredFields$$1.stage ? 1 : 0);
            parcel$$1.writeInt(orderDefaultRequiredFields$$1.probability ? 1 : 0);
            parcel$$1.writeInt(orderDefaultRequiredFields$$1.contact ? 1 : 0);
            parcel$$1.writeInt(orderDefaultRequiredFields$$1.client ? 1 : 0);
            parcel$$1.writeInt(orderDefaultRequiredFields$$1.description ? 1 : 0);
            parcel$$1.writeInt(orderDefaultRequiredFields$$1.project ? 1 : 0);
            parcel$$1.writeInt(orderDefaultRequiredFields$$1.user ? 1 : 0);
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public OrderDefaultRequiredFields getParcel()
    {
        return orderDefaultRequiredFields$$0;
    }

    /**
     * Android needs this static CREATOR to unparcel the wrapper. Each createFromParcel call begins
     * with an empty IdentityCollection, mirroring writeToParcel.
     */
    public static final Parcelable.Creator<OrderDefaultRequiredFields$$Parcelable> CREATOR = new Parcelable.Creator<OrderDefaultRequiredFields$$Parcelable>() {


        public OrderDefaultRequiredFields$$Parcelable createFromParcel(Parcel parcel$$2)
        {
            return new OrderDefaultRequiredFields$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public OrderDefaultRequiredFields$$Parcelable[] newArray(int size)
        {
            return new OrderDefaultRequiredFields$$Parcelable[size];
        }

    }
;

    public static OrderDefaultRequiredFields read(Parcel parcel$$3, IdentityCollection identityMap$$1)
    {
        int identity$$2 = parcel$$3.readInt();
        // A known id that is still reserved belongs to an object whose fields are not yet read,
        // which would be an endless loop, so an exception is thrown. Otherwise the earlier
        // instance is shared.
        if (identityMap$$1.containsKey(identity$$2))
        {
            if (identityMap$$1.isReserved(identity$$2))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (OrderDefaultRequiredFields)identityMap$$1.get(identity$$2);
            }
        } else
        {
            // The new instance is registered under a reserved key before its fields are read, so
            // the reserved check above can detect a loop.
            int key$$0 = identityMap$$1.reserve();
            OrderDefaultRequiredFields orderDefaultRequiredFields$$3 = new OrderDefaultRequiredFields();
            identityMap$$1.put(key$$0, orderDefaultRequiredFields$$3);
            // Only an int of exactly 1 becomes true; 0 or any other value gives false.
            orderDefaultRequiredFields$$3.date = parcel$$3.readInt() == 1;
            orderDefaultRequiredFields$$3.notes = parcel$$3.readInt() == 1;
            orderDefaultRequiredFields$$3.stage = parcel$$3.readInt() == 1;
            orderDefaultRequiredFields$$3.probability = parcel$$3.readInt() == 1;
            orderDefaultRequiredFields$$3.contact = parcel$$3.readInt() == 1;
            orderDefaultRequiredFields$$3.client = parcel$$3.readInt() == 1;
            orderDefaultRequiredFields$$3.description = parcel$$3.readInt() == 1;
            orderDefaultRequiredFields$$3.project = parcel$$3.readInt() == 1;
            orderDefaultRequiredFields$$3.user = parcel$$3.readInt() == 1;
            // Stored under the id from the parcel, so later entries with that id resolve to this
            // same object.
            identityMap$$1.put(identity$$2, orderDefaultRequiredFields$$3);
            return orderDefaultRequiredFields$$3;
        }
    }
}
