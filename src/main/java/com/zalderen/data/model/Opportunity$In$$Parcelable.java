/*
 * Parcels an Opportunity.In field by field. write emits an identity handle and then, only the
 * first time an instance is met, every field in a fixed order, passing nested objects to their own
 * wrappers' static write with the same IdentityCollection. read consumes the parcel in exactly
 * that order and rebuilds the object, so adding, removing or reordering a field in one method must
 * be mirrored in the other, or every later value is read from the wrong position. Sharing one
 * collection across nested calls means an object reached twice is written once and restored as one
 * shared instance.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.ui.widget.ListCustomField$RequestField$$Parcelable;

import org.parceler.IdentityCollection;

public class Opportunity$In$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.zalderen.data.model.Opportunity.In> {

    public static final Parcelable.Creator<Opportunity$In$$Parcelable> CREATOR = new Parcelable.Creator<Opportunity$In$$Parcelable>() {
        @Override
        public Opportunity$In$$Parcelable createFromParcel(Parcel parcel) {
            return new Opportunity$In$$Parcelable(Opportunity$In$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Opportunity$In$$Parcelable[] newArray(int size) {
            return new Opportunity$In$$Parcelable[size];
        }
    };

    /**
     * The instance this wrapper carries; set by the constructor and handed back unchanged by
     * getParcel.
     */
    private com.zalderen.data.model.Opportunity.In in$$38;

    public Opportunity$In$$Parcelable(com.zalderen.data.model.Opportunity.In in$$39) {
        this.in$$38 = in$$39;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$7, int flags) {
        // A new collection per top-level write means handles are only meaningful within this one
        // parcel.
        write(in$$38, parcel$$7, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.zalderen.data.model.Opportunity.In in$$19, android.os.Parcel parcel$$8, int flags, org.parceler.IdentityCollection identitycollection$$4) {
        int handle$$6 = identitycollection$$4.getKey(in$$19);
        // Repeat visit: only the handle is written, with no fields, so the reader must already
        // have restored this object earlier in the same stream.
        if (handle$$6 != -1) {
            parcel$$8.writeInt(handle$$6);
        } else {
            // put registers the instance and returns its new handle; registering it before the
            // nested writes lets those writes recognise this object if they reach it again.
            parcel$$8.writeInt(identitycollection$$4.put(in$$19));
            parcel$$8.writeString(in$$19.date);
            // Lists use a length prefix: -1 marks null, otherwise the size is followed by that
            // many entries. For example, two stakeholders write 2 and then two stakeholder
            // records, and an empty list writes 0.
            if (in$$19.stakeholderList == null) {
                parcel$$8.writeInt(-1);
            } else {
                parcel$$8.writeInt(in$$19.stakeholderList.size());
                for (com.zalderen.data.model.Stakeholder stakeholder : in$$19.stakeholderList) {
                    Stakeholder$$Parcelable.write(stakeholder, parcel$$8, flags, identitycollection$$4);
                }
            }
            parcel$$8.writeString(in$$19.notes);
            parcel$$8.writeString(in$$19.description);
            Project$$Parcelable.write(in$$19.project, parcel$$8, flags, identitycollection$$4);
            parcel$$8.writeDouble(in$$19.weightedValue);
            parcel$$8.writeDouble(in$$19.orderValue);
            Contact$Out$Data$$Parcelable.write(in$$19.contact, parcel$$8, flags, identitycollection$$4);
            Client$$Parcelable.write(in$$19.client, parcel$$8, flags, identitycollection$$4);
            parcel$$8.writeString(in$$19.currency);
            parcel$$8.writeInt(in$$19.id);
            parcel$$8.writeLong(in$$19.salesProcessId);
            parcel$$8.writeDouble(in$$19.value);
            SalesProcess$$Parcelable.write(in$$19.salesProcess, parcel$$8, flags, identitycollection$$4);
            parcel$$8.writeDouble(in$$19.recurringInterval);
            parcel$$8.writeDouble(in$$19.oneOffValue);
            parcel$$8.writeInt(in$$19.probability);
            // Same length-prefix scheme as stakeholderList; each custom field goes through its own
            // wrapper.
            if (in$$19.custom == null) {
                parcel$$8.writeInt(-1);
            } else {
                parcel$$8.writeInt(in$$19.custom.size());
                for (com.zalderen.ui.widget.ListCustomField.RequestField listcustomfield$requestfield : in$$19.custom) {
                    ListCustomField$RequestField$$Parcelable.write(listcustomfield$requestfield, parcel$$8, flags, identitycollection$$4);
                }
            }
            parcel$$8.writeDouble(in$$19.annualValue);
            parcel$$8.writeDouble(in$$19.contributionMarginLocalCurrency);
            Stage$$Parcelable.write(in$$19.stage, parcel$$8, flags, identitycollection$$4);
            parcel$$8.writeDouble(in$$19.monthlyValue);
            parcel$$8.writeDouble(in$$19.currencyRate);
            // Order rows use the same -1-or-size prefix, and User follows as the last value of the
            // record.
            if (in$$19.orderRow == null) {
                parcel$$8.writeInt(-1);
            } else {
                parcel$$8.writeInt(in$$19.orderRow.size());
                for (com.zalderen.data.model.OrderRow orderrow : in$$19.orderRow) {
                    OrderRow$$Parcelable.write(orderrow, parcel$$8, flags, identitycollection$$4);
                }
            }
            User$$Parcelable.write(in$$19.user, parcel$$8, flags, identitycollection$$4);
        }
    }

    @Override
    public com.zalderen.data.model.Opportunity.In getParcel() {
        return in$$38;
    }

    public static com.zalderen.data.model.Opportunity.In read(android.os.Parcel parcel$$9, org.parceler.IdentityCollection identitycollection$$5) {
        int handle$$7 = parcel$$9.readInt();
        // A handle already known in this collection means the object was restored earlier in this
        // read, so it is returned instead of being read again.
        if (identitycollection$$5.containsKey(handle$$7)) {
            // When the collection marks this handle as reserved, reading is abandoned with a
            // ParcelerRuntimeException rather than returning the stored entry.
            if (identitycollection$$5.isReserved(handle$$7)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zalderen.data.model.Opportunity.In) identitycollection$$5.get(handle$$7);
        }
        // The empty object is reserved and stored before any nested read, and is filed under its
        // parcel handle only after every field has been read.
        int reservation$$8 = identitycollection$$5.reserve();
        com.zalderen.data.model.Opportunity.In in$$29;
        in$$29 = new com.zalderen.data.model.Opportunity.In();
        identitycollection$$5.put(reservation$$8, in$$29);
        in$$29.date = parcel$$9.readString();
        int int$$54 = parcel$$9.readInt();
        java.util.ArrayList<com.zalderen.data.model.Stakeholder> stakeholder$$9;
        // A negative count restores null; 0 gives an empty ArrayList, so null and empty survive
        // the round trip as different values.
        if (int$$54 < 0) {
            stakeholder$$9 = null;
        } else {
            // The count sizes the ArrayList up front; entries are read in the order written, so
            // list order is kept.
            stakeholder$$9 = new java.util.ArrayList<com.zalderen.data.model.Stakeholder>(int$$54);
            for (int int$$55 = 0; int$$55 < int$$54; int$$55++) {
                stakeholder$$9.add(Stakeholder$$Parcelable.read(parcel$$9, identitycollection$$5));
            }
        }
        in$$29.stakeholderList = stakeholder$$9;
        in$$29.notes = parcel$$9.readString();
        in$$29.description = parcel$$9.readString();
        in$$29.project = Project$$Parcelable.read(parcel$$9, identitycollection$$5);
        in$$29.weightedValue = parcel$$9.readDouble();
        in$$29.orderValue = parcel$$9.readDouble();
        in$$29.contact = Contact$Out$Data$$Parcelable.read(parcel$$9, identitycollection$$5);
        in$$29.client = Client$$Parcelable.read(parcel$$9, identitycollection$$5);
        in$$29.currency = parcel$$9.readString();
        in$$29.id = parcel$$9.readInt();
        in$$29.salesProcessId = parcel$$9.readLong();
        in$$29.value = parcel$$9.readDouble();
        in$$29.salesProcess = SalesProcess$$Parcelable.read(parcel$$9, identitycollection$$5);
        in$$29.recurringInterval = parcel$$9.readDouble();
        in$$29.oneOffValue = parcel$$9.readDouble();
        in$$29.probability = parcel$$9.readInt();
        // Custom fields and order rows below repeat the same count-then-entries decoding.
        int int$$56 = parcel$$9.readInt();
        java.util.ArrayList<com.zalderen.ui.widget.ListCustomField.RequestField> listcustomfield$requestfield;
        if (int$$56 < 0) {
            listcustomfield$requestfield = null;
        } else {
            listcustomfield$requestfield = new java.util.ArrayList<com.zalderen.ui.widget.ListCustomField.RequestField>(int$$56);
            for (int int$$57 = 0; int$$57 < int$$56; int$$57++) {
                listcustomfield$requestfield.add(ListCustomField$RequestField$$Parcelable.read(parcel$$9, identitycollection$$5));
            }
        }
        in$$29.custom = listcustomfield$requestfield;
        in$$29.annualValue = parcel$$9.readDouble();
        in$$29.contributionMarginLocalCurrency = parcel$$9.readDouble();
        in$$29.stage = Stage$$Parcelable.read(parcel$$9, identitycollection$$5);
        in$$29.monthlyValue = parcel$$9.readDouble();
        in$$29.currencyRate = parcel$$9.readDouble();
        int int$$58 = parcel$$9.readInt();
        java.util.ArrayList<com.zalderen.data.model.OrderRow> orderrow;
        if (int$$58 < 0) {
            orderrow = null;
        } else {
            orderrow = new java.util.ArrayList<com.zalderen.data.model.OrderRow>(int$$58);
            for (int int$$59 = 0; int$$59 < int$$58; int$$59++) {
                orderrow.add(OrderRow$$Parcelable.read(parcel$$9, identitycollection$$5));
            }
        }
        in$$29.orderRow = orderrow;
        in$$29.user = User$$Parcelable.read(parcel$$9, identitycollection$$5);
        // Only now can later references to this handle within the same read resolve to the
        // finished object.
        identitycollection$$5.put(handle$$7, in$$29);
        return in$$29;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
