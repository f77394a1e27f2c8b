/*
 * Flattens an Order.In into a Parcel and rebuilds it. Nested models, stakeholders, custom request
 * fields and order rows are each handed to their own static write and read methods, along with one
 * shared IdentityCollection. An instance is written in full only the first time the collection
 * sees it; after that just its integer key goes out, and read turns that key back into the same
 * object. The three lists share one encoding: -1 for null, or the size followed by each element.
 * Read must consume every value in the order write emits it.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.ui.widget.ListCustomField$RequestField$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Order$In$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.Order.In>
{

    /**
     * Returns the same reference given to the constructor, not a copy.
     */
    public com.zalderen.data.model.Order.In getParcel()
    {
        return in$$0;
    }

    /**
     * A fresh IdentityCollection per call restarts key numbering for each parcel.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(in$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * If the collection already holds this Order.In, only its key is written. Otherwise put
     * assigns a key, which is written first, and the fields follow. Registering before the fields
     * stops a cycle back to this object from recursing forever.
     */
    public static void write(com.zalderen.data.model.Order.In in$$1, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(in$$1);
        if(key != -1)
            parcel.writeInt(key);
        else
        {
            parcel.writeInt(identitycollection.put(in$$1));
            // date is a String here, sent with writeString rather than through serialization.
            parcel.writeString(in$$1.date);
            // For two stakeholders this writes 2 and then two stakeholder records; an empty list
            // writes 0.
            if(in$$1.stakeholderList == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(in$$1.stakeholderList.size());
                for(Stakeholder stakeholder : in$$1.stakeholderList)
                    Stakeholder$$Parcelable.write(stakeholder, parcel, flags, identitycollection);
            }
            parcel.writeString(in$$1.notes);
            parcel.writeInt(in$$1.probability);
            if(in$$1.custom == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(in$$1.custom.size());
                for(ListCustomField.RequestField field : in$$1.custom)
                    ListCustomField$RequestField$$Parcelable.write(field, parcel, flags, identitycollection);
            }
            parcel.writeString(in$$1.description);
            Project$$Parcelable.write(in$$1.project, parcel, flags, identitycollection);
            Stage$$Parcelable.write(in$$1.stage, parcel, flags, identitycollection);
            // The contact goes through Contact$Out$Data$$Parcelable, so read must call that same
            // class's reader at this exact position.
            Contact$Out$Data$$Parcelable.write(in$$1.contact, parcel, flags, identitycollection);
            Client$$Parcelable.write(in$$1.client, parcel, flags, identitycollection);
            parcel.writeString(in$$1.currency);
            parcel.writeDouble(in$$1.currencyRate);
            // salesProcessId travels as a long. Switching either side to int would misalign every
            // later value.
            parcel.writeLong(in$$1.salesProcessId);
            if(in$$1.orderRow == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(in$$1.orderRow.size());
                for(OrderRow row : in$$1.orderRow)
                    OrderRow$$Parcelable.write(row, parcel, flags, identitycollection);
            }
            User$$Parcelable.write(in$$1.user, parcel, flags, identitycollection);
            parcel.writeDouble(in$$1.value);
            SalesProcess$$Parcelable.write(in$$1.salesProcess, parcel, flags, identitycollection);
            parcel.writeDouble(in$$1.recurringInterval);
        }
    }

    /**
     * Mirrors write. A key already in the collection returns the stored object, or throws
     * ParcelerRuntimeException if that key is only reserved. A new key means the fields follow and
     * are read in write's order.
     */
    public static com.zalderen.data.model.Order.In read(Parcel parcel, IdentityCollection identitycollection)
    {
        int key = parcel.readInt();
        if(identitycollection.containsKey(key))
        {
            if(identitycollection.isReserved(key))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.zalderen.data.model.Order.In)identitycollection.get(key);
        }
        int reserve = identitycollection.reserve();
        com.zalderen.data.model.Order.In in = new com.zalderen.data.model.Order.In();
        // The blank Order.In is registered under a reserved key before its fields are read, so
        // nested reads sharing this collection can reach it.
        identitycollection.put(reserve, in);
        in.date = parcel.readString();
        // a negative size marks a null list
        int stakeholderCount = parcel.readInt();
        ArrayList<Stakeholder> stakeholders = null;
        // Only a non-negative count builds a list, presized to that count. A count of -1 leaves
        // the field null, and 0 gives an empty list.
        if(stakeholderCount >= 0)
        {
            stakeholders = new ArrayList<>(stakeholderCount);
            for(int index = 0; index < stakeholderCount; index++)
                stakeholders.add(Stakeholder$$Parcelable.read(parcel, identitycollection));
        }
        in.stakeholderList = stakeholders;
        in.notes = parcel.readString();
        in.probability = parcel.readInt();
        int customCount = parcel.readInt();
        ArrayList<ListCustomField.RequestField> fields = null;
        if(customCount >= 0)
        {
            fields = new ArrayList<>(customCount);
            for(int index = 0; index < customCount; index++)
                fields.add(ListCustomField$RequestField$$Parcelable.read(parcel, identitycollection));
        }
        in.custom = fields;
        in.description = parcel.readString();
        in.project = Project$$Parcelable.read(parcel, identitycollection);
        in.stage = Stage$$Parcelable.read(parcel, identitycollection);
        in.contact = Contact$Out$Data$$Parcelable.read(parcel, identitycollection);
        in.client = Client$$Parcelable.read(parcel, identitycollection);
        in.currency = parcel.readString();
        in.currencyRate = parcel.readDouble();
        in.salesProcessId = parcel.readLong();
        int rowCount = parcel.readInt();
        ArrayList<OrderRow> rows = null;
        if(rowCount >= 0)
        {
            rows = new ArrayList<>(rowCount);
            for(int index = 0; index < rowCount; index++)
                rows.add(OrderRow$$Parcelable.read(parcel, identitycollection));
        }
        in.orderRow = rows;
        in.user = User$$Parcelable.read(parcel, identitycollection);
        in.value = parcel.readDouble();
        in.salesProcess = SalesProcess$$Parcelable.read(parcel, identitycollection);
        in.recurringInterval = parcel.readDouble();
        // Stores the finished object under the key taken from the parcel, so repeats of that key
        // later in this read return it.
        identitycollection.put(key, in);
        return in;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * createFromParcel wraps the result of read with a new collection, and newArray only allocates
     * empty slots.
     */
    public static final Parcelable.Creator<Order$In$$Parcelable> CREATOR = new Parcelable.Creator<Order$In$$Parcelable>() {

        public Order$In$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Order$In$$Parcelable(Order$In$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Order$In$$Parcelable[] newArray(int size)
        {
            return new Order$In$$Parcelable[size];
        }
    };
    /**
     * The wrapped Order.In, assigned only in the constructor and returned by getParcel.
     */
    private com.zalderen.data.model.Order.In in$$0;


    public Order$In$$Parcelable(com.zalderen.data.model.Order.In in$$2)
    {
        in$$0 = in$$2;
    }
}
