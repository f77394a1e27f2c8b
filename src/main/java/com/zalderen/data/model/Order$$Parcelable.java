/*
 * Flattens an Order into an Android Parcel and rebuilds it field by field. Nested model objects
 * and list elements are handed to their own static write and read methods. writeToParcel and
 * CREATOR each start a fresh IdentityCollection, which is passed through every nested call, so an
 * instance reached more than once is written once and then referenced by its integer key. The
 * parcel carries no field names, so read must consume values in exactly the order write emits
 * them.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Order$$Parcelable
    implements Parcelable, ParcelWrapper<Order>
{

    /**
     * The wrapped Order, set by the constructor and returned by getParcel without copying.
     */
    private Order order$$0;

    public Order$$Parcelable(Order order$$2)
    {
        order$$0 = order$$2;
    }

    public Order getParcel()
    {
        return order$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A new IdentityCollection per call means key numbering restarts for every parcel written
        // through this wrapper.
        write(order$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an int key first. An Order this collection has already seen (getKey is not -1) gets
     * only that key. A first-seen one gets a new key from put, followed by all its fields.
     * Registering before the fields are written lets a nested object that points back to this
     * Order find the key, which stops the recursion.
     */
    public static void write(Order order$$1, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(order$$1);
        if(key != -1)
            parcel.writeInt(key);
        else
        {
            parcel.writeInt(identitycollection.put(order$$1));
            // Dates go through Java serialization, which also carries null; read casts the result
            // back to Date.
            parcel.writeSerializable(order$$1.date);
            Agreement$$Parcelable.write(order$$1.agreement, parcel, flags, identitycollection);
            parcel.writeInt(order$$1.probability);
            parcel.writeString(order$$1.clientConnection);
            parcel.writeInt(order$$1.periodizationId);
            parcel.writeString(order$$1.description);
            Project$$Parcelable.write(order$$1.project, parcel, flags, identitycollection);
            parcel.writeDouble(order$$1.weightedValue);
            // Booleans travel as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(order$$1.userRemovable ? 1 : 0);
            parcel.writeSerializable(order$$1.closeDate);
            parcel.writeInt(order$$1.userEditable ? 1 : 0);
            Stage$$Parcelable.write(order$$1.stage, parcel, flags, identitycollection);
            Contact$$Parcelable.write(order$$1.contact, parcel, flags, identitycollection);
            Client$$Parcelable.write(order$$1.client, parcel, flags, identitycollection);
            parcel.writeString(order$$1.currency);
            parcel.writeDouble(order$$1.currencyRate);
            // locked is an int here, not a boolean, so it is copied as is.
            parcel.writeInt(order$$1.locked);
            User$$Parcelable.write(order$$1.user, parcel, flags, identitycollection);
            // A null list writes only -1 and an empty list writes 0, so read can tell them apart;
            // for example, three rows write 3 followed by three row records.
            if(order$$1.orderRow == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(order$$1.orderRow.size());
                for(OrderRow row : order$$1.orderRow)
                    OrderRow$$Parcelable.write(row, parcel, flags, identitycollection);
            }
            parcel.writeDouble(order$$1.value);
            parcel.writeDouble(order$$1.recurringInterval);
            parcel.writeSerializable(order$$1.modDate);
            parcel.writeString(order$$1.notes);
            if(order$$1.custom == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(order$$1.custom.size());
                for(ResponseField field : order$$1.custom)
                    ResponseField$$Parcelable.write(field, parcel, flags, identitycollection);
            }
            parcel.writeSerializable(order$$1.regDate);
            parcel.writeInt(order$$1.id);
            parcel.writeString(order$$1.agenda);
        }
    }

    /**
     * Mirrors write. The leading int is either a key already resolved in this read, which returns
     * the shared instance, or a new key whose fields follow in write's order.
     */
    public static Order read(Parcel parcel, IdentityCollection identitycollection)
    {
        int key = parcel.readInt();
        if(identitycollection.containsKey(key))
        {
            // A reserved key makes this throw ParcelerRuntimeException instead of returning an
            // object; otherwise the stored instance is returned unchanged.
            if(identitycollection.isReserved(key))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (Order)identitycollection.get(key);
        }
        int reserve = identitycollection.reserve();
        Order order = new Order();
        // The empty Order is registered under the reserved key before any field is read, so nested
        // reads using the same collection can find it.
        identitycollection.put(reserve, order);
        order.date = (Date)parcel.readSerializable();
        order.agreement = Agreement$$Parcelable.read(parcel, identitycollection);
        order.probability = parcel.readInt();
        order.clientConnection = parcel.readString();
        order.periodizationId = parcel.readInt();
        order.description = parcel.readString();
        order.project = Project$$Parcelable.read(parcel, identitycollection);
        order.weightedValue = parcel.readDouble();
        order.userRemovable = parcel.readInt() == 1;
        order.closeDate = (Date)parcel.readSerializable();
        order.userEditable = parcel.readInt() == 1;
        order.stage = Stage$$Parcelable.read(parcel, identitycollection);
        order.contact = Contact$$Parcelable.read(parcel, identitycollection);
        order.client = Client$$Parcelable.read(parcel, identitycollection);
        order.currency = parcel.readString();
        order.currencyRate = parcel.readDouble();
        order.locked = parcel.readInt();
        order.user = User$$Parcelable.read(parcel, identitycollection);
        // a negative size marks a null list
        int rowCount = parcel.readInt();
        ArrayList<OrderRow> rows = null;
        // Any negative count leaves the list null, while 0 yields an empty list.
        if(rowCount >= 0)
        {
            rows = new ArrayList<>(rowCount);
            for(int index = 0; index < rowCount; index++)
                rows.add(OrderRow$$Parcelable.read(parcel, identitycollection));
        }
        order.orderRow = rows;
        order.value = parcel.readDouble();
        order.recurringInterval = parcel.readDouble();
        order.modDate = (Date)parcel.readSerializable();
        order.notes = parcel.readString();
        int customCount = parcel.readInt();
        ArrayList<ResponseField> fields = null;
        if(customCount >= 0)
        {
            fields = new ArrayList<>(customCount);
            for(int index = 0; index < customCount; index++)
                fields.add(ResponseField$$Parcelable.read(parcel, identitycollection));
        }
        order.custom = fields;
        order.regDate = (Date)parcel.readSerializable();
        order.id = parcel.readInt();
        order.agenda = parcel.readString();
        // Also stores the finished Order under the key read from the parcel, so later occurrences
        // of that key in this read resolve to this same object.
        identitycollection.put(key, order);
        return order;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Each createFromParcel uses a new IdentityCollection, so shared references are matched only
     * within one parcel's object graph.
     */
    public static final Parcelable.Creator<Order$$Parcelable> CREATOR = new Parcelable.Creator<Order$$Parcelable>() {

        public Order$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Order$$Parcelable(Order$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Order$$Parcelable[] newArray(int size)
        {
            return new Order$$Parcelable[size];
        }
    };

}
