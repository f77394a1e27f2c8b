/*
 * Moves an Order.Out.Data between Parcels, together with its nested client, contact, project,
 * stage, user, agreement, sales process and three lists. Each nested type's own $$Parcelable write
 * and read receives one shared IdentityCollection. Because that map is passed down, any object
 * reached twice in one pass is written once and read back as a single shared instance. The
 * sequences are strictly positional: a field added to Order.Out.Data needs a matching write and
 * read at the same place in both methods, or every value after it is misread.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Order$Out$Data$$Parcelable
  implements Parcelable, ParcelWrapper<Order.Out.Data>
{

  private Order.Out.Data data$$0;

  /**
   * Each top-level unparcel starts a new identity map, so identities never carry over between
   * separate parcels.
   */
  public static final Parcelable.Creator<Order$Out$Data$$Parcelable> CREATOR = new Parcelable.Creator<Order$Out$Data$$Parcelable>() {


    @Override
    public Order$Out$Data$$Parcelable createFromParcel(Parcel parcel) {
      return new Order$Out$Data$$Parcelable(Order$Out$Data$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Order$Out$Data$$Parcelable[] newArray(int size) {
      return new Order$Out$Data$$Parcelable[size];
    }
  };

  public Order$Out$Data$$Parcelable(Order.Out.Data data$$2) {
    data$$0 = data$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(data$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * The whole body is skipped when this Data was already written in the pass; only its identity
   * number goes out.
   */
  public static void write(Order.Out.Data data$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(data$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(data$$1);
      parcel$$1.writeInt(identity$$0);
      parcel$$1.writeString(data$$1.description);
      // Dates travel as Serializable objects, null included, and read casts them back to Date in
      // the same order: closeDate before date.
      parcel$$1.writeSerializable(data$$1.closeDate);
      parcel$$1.writeSerializable(data$$1.date);
      // Nested objects are written inline in this same stream by their own wrappers, which receive
      // the shared identity map.
      Client$$Parcelable.write(data$$1.client, parcel$$1, flags$$0, identityMap$$0);
      Contact$Out$Data$$Parcelable.write(data$$1.contact, parcel$$1, flags$$0, identityMap$$0);
      Project$$Parcelable.write(data$$1.project, parcel$$1, flags$$0, identityMap$$0);
      Stage$$Parcelable.write(data$$1.stage, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeInt(data$$1.probability);
      parcel$$1.writeDouble(data$$1.currencyRate);
      parcel$$1.writeDouble(data$$1.contributionMargin);
      // Booleans are stored as 1 or 0 and read back by comparing with 1.
      parcel$$1.writeInt(data$$1.locked ? 1 : 0);
      parcel$$1.writeInt(data$$1.periodizationId);
      parcel$$1.writeString(data$$1.currency);
      parcel$$1.writeDouble(data$$1.value);
      parcel$$1.writeDouble(data$$1.orderValue);
      parcel$$1.writeDouble(data$$1.weightedValue);
      // The list is written as its count followed by each row, with -1 standing for a null list,
      // so an empty list (count 0) stays distinct from null.
      if (data$$1.orderRow == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(data$$1.orderRow.size());
        for (OrderRow orderRow$$0 : data$$1.orderRow) {
          OrderRow$$Parcelable.write(orderRow$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      User$$Parcelable.write(data$$1.user, parcel$$1, flags$$0, identityMap$$0);
      Agreement$$Parcelable.write(data$$1.agreement, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeInt(data$$1.userEditable ? 1 : 0);
      parcel$$1.writeInt(data$$1.userRemovable ? 1 : 0);
      if (data$$1.stakeholderList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(data$$1.stakeholderList.size());
        for (Stakeholder stakeholder$$4 : data$$1.stakeholderList) {
          Stakeholder$$Parcelable.write(stakeholder$$4, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      SalesProcess$$Parcelable.write(data$$1.salesProcess, parcel$$1, flags$$0, identityMap$$0);
      // salesProcessId is a long and must be paired with readLong, not readInt.
      parcel$$1.writeLong(data$$1.salesProcessId);
      parcel$$1.writeDouble(data$$1.contributionMarginLocalCurrency);
      parcel$$1.writeDouble(data$$1.weightedContributionMargin);
      parcel$$1.writeDouble(data$$1.weightedContributionMarginLocalCurrency);
      parcel$$1.writeDouble(data$$1.annualValue);
      parcel$$1.writeDouble(data$$1.annualValueInMasterCurrency);
      parcel$$1.writeDouble(data$$1.weightedAnnualValue);
      parcel$$1.writeDouble(data$$1.annualValueInRoleCurrency);
      parcel$$1.writeDouble(data$$1.weightedAnnualValueInRoleCurrency);
      parcel$$1.writeDouble(data$$1.monthlyValue);
      parcel$$1.writeDouble(data$$1.monthlyValueInMasterCurrency);
      parcel$$1.writeDouble(data$$1.weightedMonthlyValue);
      parcel$$1.writeDouble(data$$1.weightedMonthlyValueInMasterCurrency);
      parcel$$1.writeDouble(data$$1.monthlyValueInRoleCurrency);
      parcel$$1.writeDouble(data$$1.weightedMonthlyValueInRoleCurrency);
      parcel$$1.writeDouble(data$$1.oneOffValue);
      parcel$$1.writeDouble(data$$1.oneOffValueInMasterCurrency);
      parcel$$1.writeDouble(data$$1.weightedOneOffValue);
      parcel$$1.writeDouble(data$$1.weightedOneOffValueInMasterCurrency);
      parcel$$1.writeDouble(data$$1.oneOffValueInRoleCurrency);
      parcel$$1.writeDouble(data$$1.weightedOneOffValueInRoleCurrency);
      parcel$$1.writeDouble(data$$1.recurringInterval);
      // BaseItem's fields follow Data's own: id, notes, agenda, the custom list, then regDate and
      // modDate.
      parcel$$1.writeInt(data$$1.id);
      parcel$$1.writeString(data$$1.notes);
      parcel$$1.writeString(data$$1.agenda);
      // Custom fields use the same count-then-items layout, each item through
      // ResponseField$$Parcelable.
      if (data$$1.custom == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(data$$1.custom.size());
        for (ResponseField responseField$$8 : data$$1.custom) {
          ResponseField$$Parcelable.write(responseField$$8, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      parcel$$1.writeSerializable(data$$1.regDate);
      parcel$$1.writeSerializable(data$$1.modDate);
    }
  }

  @Override
  public Order.Out.Data getParcel() {
    return data$$0;
  }

  /**
   * This mirrors write step by step. A repeated identity returns the Data already built, and a
   * reserved one throws.
   */
  public static Order.Out.Data read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (Order.Out.Data) identityMap$$1.get(identity$$1);
    }
    Order.Out.Data data$$3;
    // The Data is registered before any nested read, so a nested value that points back at this
    // order resolves to the same object.
    int identity$$2 = identityMap$$1.reserve();
    data$$3 = new Order.Out.Data();
    identityMap$$1.put(identity$$2, data$$3);
    data$$3.description = parcel$$2.readString();
    data$$3.closeDate = (Date) parcel$$2.readSerializable();
    data$$3.date = (Date) parcel$$2.readSerializable();
    data$$3.client = Client$$Parcelable.read(parcel$$2, identityMap$$1);
    data$$3.contact = Contact$Out$Data$$Parcelable.read(parcel$$2, identityMap$$1);
    data$$3.project = Project$$Parcelable.read(parcel$$2, identityMap$$1);
    data$$3.stage = Stage$$Parcelable.read(parcel$$2, identityMap$$1);
    data$$3.probability = parcel$$2.readInt();
    data$$3.currencyRate = parcel$$2.readDouble();
    data$$3.contributionMargin = parcel$$2.readDouble();
    data$$3.locked = parcel$$2.readInt() == 1;
    data$$3.periodizationId = parcel$$2.readInt();
    data$$3.currency = parcel$$2.readString();
    data$$3.value = parcel$$2.readDouble();
    data$$3.orderValue = parcel$$2.readDouble();
    data$$3.weightedValue = parcel$$2.readDouble();
    ArrayList<OrderRow> arrayList$$1;
    // A negative count means the list was null. A count of 3 reads exactly three OrderRow records
    // and presizes the ArrayList to 3.
    int int$$2 = parcel$$2.readInt();
    if (int$$2 < 0) {
      arrayList$$1 = null;
    } else {
      arrayList$$1 = new ArrayList<OrderRow>(int$$2);
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        arrayList$$1.add(OrderRow$$Parcelable.read(parcel$$2, identityMap$$1));
      }
    }
    data$$3.orderRow = arrayList$$1;
    data$$3.user = User$$Parcelable.read(parcel$$2, identityMap$$1);
    data$$3.agreement = Agreement$$Parcelable.read(parcel$$2, identityMap$$1);
    data$$3.userEditable = parcel$$2.readInt() == 1;
    data$$3.userRemovable = parcel$$2.readInt() == 1;
    ArrayList<Stakeholder> arrayList$$5;
    // Stakeholders use the same rule: negative gives null, otherwise that many records.
    int int$$6 = parcel$$2.readInt();
    if (int$$6 < 0) {
      arrayList$$5 = null;
    } else {
      arrayList$$5 = new ArrayList<Stakeholder>(int$$6);
      for (int int$$7 = 0; int$$7 < int$$6; int$$7++) {
        arrayList$$5.add(Stakeholder$$Parcelable.read(parcel$$2, identityMap$$1));
      }
    }
    data$$3.stakeholderList = arrayList$$5;
    data$$3.salesProcess = SalesProcess$$Parcelable.read(parcel$$2, identityMap$$1);
    data$$3.salesProcessId = parcel$$2.readLong();
    data$$3.contributionMarginLocalCurrency = parcel$$2.readDouble();
    data$$3.weightedContributionMargin = parcel$$2.readDouble();
    data$$3.weightedContributionMarginLocalCurrency = parcel$$2.readDouble();
    data$$3.annualValue = parcel$$2.readDouble();
    data$$3.annualValueInMasterCurrency = parcel$$2.readDouble();
    data$$3.weightedAnnualValue = parcel$$2.readDouble();
    data$$3.annualValueInRoleCurrency = parcel$$2.readDouble();
    data$$3.weightedAnnualValueInRoleCurrency = parcel$$2.readDouble();
    data$$3.monthlyValue = parcel$$2.readDouble();
    data$$3.monthlyValueInMasterCurrency = parcel$$2.readDouble();
    data$$3.weightedMonthlyValue = parcel$$2.readDouble();
    data$$3.weightedMonthlyValueInMasterCurrency = parcel$$2.readDouble();
    data$$3.monthlyValueInRoleCurrency = parcel$$2.readDouble();
    data$$3.weightedMonthlyValueInRoleCurrency = parcel$$2.readDouble();
    data$$3.oneOffValue = parcel$$2.readDouble();
    data$$3.oneOffValueInMasterCurrency = parcel$$2.readDouble();
    data$$3.weightedOneOffValue = parcel$$2.readDouble();
    data$$3.weightedOneOffValueInMasterCurrency = parcel$$2.readDouble();
    data$$3.oneOffValueInRoleCurrency = parcel$$2.readDouble();
    data$$3.weightedOneOffValueInRoleCurrency = parcel$$2.readDouble();
    data$$3.recurringInterval = parcel$$2.readDouble();
    data$$3.id = parcel$$2.readInt();
    data$$3.notes = parcel$$2.readString();
    data$$3.agenda = parcel$$2.readString();
    ArrayList<ResponseField> arrayList$$9;
    // Custom fields use the same rule: negative gives null, otherwise that many ResponseField
    // records.
    int int$$10 = parcel$$2.readInt();
    if (int$$10 < 0) {
      arrayList$$9 = null;
    } else {
      arrayList$$9 = new ArrayList<ResponseField>(int$$10);
      for (int int$$11 = 0; int$$11 < int$$10; int$$11++) {
        arrayList$$9.add(ResponseField$$Parcelable.read(parcel$$2, identityMap$$1));
      }
    }
    data$$3.custom = arrayList$$9;
    data$$3.regDate = (Date) parcel$$2.readSerializable();
    data$$3.modDate = (Date) parcel$$2.readSerializable();
    // The order is filed under the stream's identity number as well, for references later in the
    // same parcel.
    identityMap$$1.put(identity$$1, data$$3);
    return data$$3;
  }

  @Override
  public int describeContents() {
    // 0 declares no special contents such as file descriptors.
    return 0;
  }
}
