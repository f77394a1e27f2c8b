/*
 * Parcels Opportunity.Out.Data, the full opportunity record, in one fixed field order shared by
 * write and read. Scalars go directly into the parcel, booleans as 1 or 0, and the four dates as
 * Serializable. Nested objects and lists go through their own wrappers with the same
 * IdentityCollection, so an instance met twice is stored once and restored as one shared object.
 * Inherited fields such as id, notes, custom, regDate and modDate travel alongside the declared
 * ones. The transient isSelected and isNoOpportunity flags are not written, so an unparcelled copy
 * comes back with both false.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

public class Opportunity$Out$Data$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.zalderen.data.model.Opportunity.Out.Data> {

    public static final Parcelable.Creator<Opportunity$Out$Data$$Parcelable> CREATOR = new Parcelable.Creator<Opportunity$Out$Data$$Parcelable>() {
        @Override
        public Opportunity$Out$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new Opportunity$Out$Data$$Parcelable(Opportunity$Out$Data$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Opportunity$Out$Data$$Parcelable[] newArray(int size) {
            return new Opportunity$Out$Data$$Parcelable[size];
        }
    };

    /**
     * The wrapped record, set by the constructor and returned by getParcel.
     */
    private com.zalderen.data.model.Opportunity.Out.Data data$$24;

    public Opportunity$Out$Data$$Parcelable(com.zalderen.data.model.Opportunity.Out.Data data$$25) {
        this.data$$24 = data$$25;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$17, int flags) {
        // Each top-level write starts its own identity collection, shared by every nested write
        // below it.
        write(data$$24, parcel$$17, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.zalderen.data.model.Opportunity.Out.Data data$$15, android.os.Parcel parcel$$18, int flags, org.parceler.IdentityCollection identitycollection$$14) {
        int handle$$16 = identitycollection$$14.getKey(data$$15);
        // A record already written into this parcel is referenced by its handle alone, with none
        // of its fields.
        if (handle$$16 != -1) {
            parcel$$18.writeInt(handle$$16);
        } else {
            parcel$$18.writeInt(identitycollection$$14.put(data$$15));
            // Dates go through Java serialization and come back with a cast to java.util.Date in
            // read.
            parcel$$18.writeSerializable(data$$15.date);
            // A null list is written as -1; otherwise its size precedes the entries, so three
            // stakeholders give 3 followed by three stakeholder records.
            if (data$$15.stakeholderList == null) {
                parcel$$18.writeInt(-1);
            } else {
                parcel$$18.writeInt(data$$15.stakeholderList.size());
                for (com.zalderen.data.model.Stakeholder stakeholder : data$$15.stakeholderList) {
                    Stakeholder$$Parcelable.write(stakeholder, parcel$$18, flags, identitycollection$$14);
                }
            }
            // The long run of amounts below depends on position: each double must be read back at
            // the same step, since the parcel holds no field names.
            parcel$$18.writeDouble(data$$15.weightedAnnualValue);
            parcel$$18.writeDouble(data$$15.annualValueInMasterCurrency);
            parcel$$18.writeDouble(data$$15.weightedOneOffValueInMasterCurrency);
            parcel$$18.writeDouble(data$$15.weightedAnnualValueInRoleCurrency);
            parcel$$18.writeString(data$$15.description);
            // Nested project, contact, client, sales process, agreement, stage and user each go
            // through their wrapper's static write with this same collection.
            Project$$Parcelable.write(data$$15.project, parcel$$18, flags, identitycollection$$14);
            parcel$$18.writeDouble(data$$15.weightedValue);
            parcel$$18.writeDouble(data$$15.weightedContributionMarginLocalCurrency);
            parcel$$18.writeDouble(data$$15.orderValue);
            parcel$$18.writeDouble(data$$15.oneOffValueInRoleCurrency);
            parcel$$18.writeDouble(data$$15.contributionMargin);
            parcel$$18.writeDouble(data$$15.annualValueInRoleCurrency);
            Contact$Out$Data$$Parcelable.write(data$$15.contact, parcel$$18, flags, identitycollection$$14);
            Client$$Parcelable.write(data$$15.client, parcel$$18, flags, identitycollection$$14);
            parcel$$18.writeDouble(data$$15.weightedOneOffValue);
            parcel$$18.writeString(data$$15.currency);
            // Booleans are stored as int 1 or 0; read treats only 1 as true.
            parcel$$18.writeInt(data$$15.locked ? 1 : 0);
            parcel$$18.writeLong(data$$15.salesProcessId);
            parcel$$18.writeDouble(data$$15.value);
            parcel$$18.writeDouble(data$$15.weightedContributionMargin);
            SalesProcess$$Parcelable.write(data$$15.salesProcess, parcel$$18, flags, identitycollection$$14);
            parcel$$18.writeDouble(data$$15.recurringInterval);
            parcel$$18.writeDouble(data$$15.oneOffValue);
            Agreement$$Parcelable.write(data$$15.agreement, parcel$$18, flags, identitycollection$$14);
            // Field order follows no grouping by meaning. It only has to match read step for step,
            // so a new field must be added at the same position in both methods.
            parcel$$18.writeDouble(data$$15.monthlyValueInMasterCurrency);
            parcel$$18.writeDouble(data$$15.weightedMonthlyValueInRoleCurrency);
            parcel$$18.writeInt(data$$15.probability);
            parcel$$18.writeDouble(data$$15.oneOffValueInMasterCurrency);
            parcel$$18.writeInt(data$$15.periodizationId);
            parcel$$18.writeDouble(data$$15.annualValue);
            parcel$$18.writeDouble(data$$15.weightedAnnualValueInMasterCurrency);
            parcel$$18.writeInt(data$$15.userRemovable ? 1 : 0);
            parcel$$18.writeDouble(data$$15.monthlyValueInRoleCurrency);
            parcel$$18.writeDouble(data$$15.weightedMonthlyValueInMasterCurrency);
            parcel$$18.writeSerializable(data$$15.closeDate);
            parcel$$18.writeDouble(data$$15.weightedOneOffValueInRoleCurrency);
            parcel$$18.writeInt(data$$15.userEditable ? 1 : 0);
            parcel$$18.writeDouble(data$$15.contributionMarginLocalCurrency);
            Stage$$Parcelable.write(data$$15.stage, parcel$$18, flags, identitycollection$$14);
            parcel$$18.writeDouble(data$$15.monthlyValue);
            parcel$$18.writeDouble(data$$15.currencyRate);
            parcel$$18.writeDouble(data$$15.weightedMonthlyValue);
            // Order rows, and custom fields further down, use the same -1-or-size list prefix.
            if (data$$15.orderRow == null) {
                parcel$$18.writeInt(-1);
            } else {
                parcel$$18.writeInt(data$$15.orderRow.size());
                for (com.zalderen.data.model.OrderRow orderrow : data$$15.orderRow) {
                    OrderRow$$Parcelable.write(orderrow, parcel$$18, flags, identitycollection$$14);
                }
            }
            User$$Parcelable.write(data$$15.user, parcel$$18, flags, identitycollection$$14);
            parcel$$18.writeSerializable(data$$15.modDate);
            parcel$$18.writeString(data$$15.notes);
            // Custom entries here are ResponseField objects, unlike the RequestField list
            // parcelled for Opportunity.In.
            if (data$$15.custom == null) {
                parcel$$18.writeInt(-1);
            } else {
                parcel$$18.writeInt(data$$15.custom.size());
                for (com.zalderen.data.model.ResponseField responsefield : data$$15.custom) {
                    ResponseField$$Parcelable.write(responsefield, parcel$$18, flags, identitycollection$$14);
                }
            }
            parcel$$18.writeSerializable(data$$15.regDate);
            parcel$$18.writeInt(data$$15.id);
            // agenda is the last value of the record; read ends with it too, just before filing
            // the object under its handle.
            parcel$$18.writeString(data$$15.agenda);
        }
    }

    @Override
    public com.zalderen.data.model.Opportunity.Out.Data getParcel() {
        return data$$24;
    }

    public static com.zalderen.data.model.Opportunity.Out.Data read(android.os.Parcel parcel$$19, org.parceler.IdentityCollection identitycollection$$15) {
        int handle$$17 = parcel$$19.readInt();
        // A handle already restored in this read returns the shared object without consuming any
        // more of the parcel.
        if (identitycollection$$15.containsKey(handle$$17)) {
            // A handle the collection still marks as reserved aborts the read with a
            // ParcelerRuntimeException.
            if (identitycollection$$15.isReserved(handle$$17)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zalderen.data.model.Opportunity.Out.Data) identitycollection$$15.get(handle$$17);
        }
        // The new object is reserved and stored before its nested objects are read; it is filed
        // under its parcel handle only at the end.
        int reservation$$17 = identitycollection$$15.reserve();
        com.zalderen.data.model.Opportunity.Out.Data data$$16;
        data$$16 = new com.zalderen.data.model.Opportunity.Out.Data();
        identitycollection$$15.put(reservation$$17, data$$16);
        // readSerializable returns Object, so each date needs the cast back to Date.
        data$$16.date = (java.util.Date) parcel$$19.readSerializable();
        int int$$155 = parcel$$19.readInt();
        java.util.ArrayList<com.zalderen.data.model.Stakeholder> stakeholder$$8;
        // A negative count means the list was null; 0 gives an empty ArrayList, so the two cases
        // stay distinct.
        if (int$$155 < 0) {
            stakeholder$$8 = null;
        } else {
            stakeholder$$8 = new java.util.ArrayList<com.zalderen.data.model.Stakeholder>(int$$155);
            for (int int$$156 = 0; int$$156 < int$$155; int$$156++) {
                stakeholder$$8.add(Stakeholder$$Parcelable.read(parcel$$19, identitycollection$$15));
            }
        }
        data$$16.stakeholderList = stakeholder$$8;
        data$$16.weightedAnnualValue = parcel$$19.readDouble();
        data$$16.annualValueInMasterCurrency = parcel$$19.readDouble();
        data$$16.weightedOneOffValueInMasterCurrency = parcel$$19.readDouble();
        data$$16.weightedAnnualValueInRoleCurrency = parcel$$19.readDouble();
        data$$16.description = parcel$$19.readString();
        data$$16.project = Project$$Parcelable.read(parcel$$19, identitycollection$$15);
        data$$16.weightedValue = parcel$$19.readDouble();
        data$$16.weightedContributionMarginLocalCurrency = parcel$$19.readDouble();
        data$$16.orderValue = parcel$$19.readDouble();
        data$$16.oneOffValueInRoleCurrency = parcel$$19.readDouble();
        data$$16.contributionMargin = parcel$$19.readDouble();
        data$$16.annualValueInRoleCurrency = parcel$$19.readDouble();
        data$$16.contact = Contact$Out$Data$$Parcelable.read(parcel$$19, identitycollection$$15);
        data$$16.client = Client$$Parcelable.read(parcel$$19, identitycollection$$15);
        data$$16.weightedOneOffValue = parcel$$19.readDouble();
        data$$16.currency = parcel$$19.readString();
        // Any value other than 1 reads as false; write only ever emits 1 or 0.
        data$$16.locked = parcel$$19.readInt() == 1;
        data$$16.salesProcessId = parcel$$19.readLong();
        data$$16.value = parcel$$19.readDouble();
        data$$16.weightedContributionMargin = parcel$$19.readDouble();
        data$$16.salesProcess = SalesProcess$$Parcelable.read(parcel$$19, identitycollection$$15);
        data$$16.recurringInterval = parcel$$19.readDouble();
        data$$16.oneOffValue = parcel$$19.readDouble();
        data$$16.agreement = Agreement$$Parcelable.read(parcel$$19, identitycollection$$15);
        data$$16.monthlyValueInMasterCurrency = parcel$$19.readDouble();
        data$$16.weightedMonthlyValueInRoleCurrency = parcel$$19.readDouble();
        data$$16.probability = parcel$$19.readInt();
        data$$16.oneOffValueInMasterCurrency = parcel$$19.readDouble();
        data$$16.periodizationId = parcel$$19.readInt();
        data$$16.annualValue = parcel$$19.readDouble();
        data$$16.weightedAnnualValueInMasterCurrency = parcel$$19.readDouble();
        data$$16.userRemovable = parcel$$19.readInt() == 1;
        data$$16.monthlyValueInRoleCurrency = parcel$$19.readDouble();
        data$$16.weightedMonthlyValueInMasterCurrency = parcel$$19.readDouble();
        // closeDate follows the same serialize-and-cast path as date, modDate and regDate.
        data$$16.closeDate = (java.util.Date) parcel$$19.readSerializable();
        data$$16.weightedOneOffValueInRoleCurrency = parcel$$19.readDouble();
        data$$16.userEditable = parcel$$19.readInt() == 1;
        data$$16.contributionMarginLocalCurrency = parcel$$19.readDouble();
        // Stage is read at the same position write placed it, between
        // contributionMarginLocalCurrency and monthlyValue.
        data$$16.stage = Stage$$Parcelable.read(parcel$$19, identitycollection$$15);
        data$$16.monthlyValue = parcel$$19.readDouble();
        data$$16.currencyRate = parcel$$19.readDouble();
        data$$16.weightedMonthlyValue = parcel$$19.readDouble();
        // Same count-then-entries decoding as the stakeholder list above.
        int int$$157 = parcel$$19.readInt();
        java.util.ArrayList<com.zalderen.data.model.OrderRow> orderrow;
        if (int$$157 < 0) {
            orderrow = null;
        } else {
            orderrow = new java.util.ArrayList<com.zalderen.data.model.OrderRow>(int$$157);
            for (int int$$158 = 0; int$$158 < int$$157; int$$158++) {
                orderrow.add(OrderRow$$Parcelable.read(parcel$$19, identitycollection$$15));
            }
        }
        data$$16.orderRow = orderrow;
        // User comes after the order rows, as written.
        data$$16.user = User$$Parcelable.read(parcel$$19, identitycollection$$15);
        data$$16.modDate = (java.util.Date) parcel$$19.readSerializable();
        data$$16.notes = parcel$$19.readString();
        // custom is rebuilt as an ArrayList of ResponseField, matching what write emitted at this
        // position.
        int int$$159 = parcel$$19.readInt();
        java.util.ArrayList<com.zalderen.data.model.ResponseField> responsefield;
        if (int$$159 < 0) {
            responsefield = null;
        } else {
            responsefield = new java.util.ArrayList<com.zalderen.data.model.ResponseField>(int$$159);
            for (int int$$160 = 0; int$$160 < int$$159; int$$160++) {
                responsefield.add(ResponseField$$Parcelable.read(parcel$$19, identitycollection$$15));
            }
        }
        data$$16.custom = responsefield;
        data$$16.regDate = (java.util.Date) parcel$$19.readSerializable();
        // id is read as an int near the end, after regDate, not first; in the parcel it is the
        // handle, not id, that identifies the instance.
        data$$16.id = parcel$$19.readInt();
        data$$16.agenda = parcel$$19.readString();
        // Registering the handle last lets later references in the same read return this now
        // complete record.
        identitycollection$$15.put(handle$$17, data$$16);
        return data$$16;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
