/*
 * Flattens an Agreement into an Android Parcel and rebuilds it, field by field in one fixed order.
 * Nested objects and list elements are handed to their own Parcelable helpers. write and read
 * share one IdentityCollection across the whole object graph. The first time an object is met, its
 * new identity number is written before its fields; later meetings write only that number, so read
 * can return the same instance instead of a copy. CREATOR and writeToParcel are the Android entry
 * points, and each starts a fresh IdentityCollection. The order of writes in write must match the
 * order of reads in read exactly.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import java_.lang.Object$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Agreement$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.Agreement>
{

  /**
   * The wrapped agreement, set by the constructor and handed back unchanged by getParcel.
   */
  private com.zalderen.data.model.Agreement agreement$$2;
  /**
   * Android calls this to rebuild the wrapper from a parcel; createFromParcel starts a new
   * IdentityCollection, so identity numbers refer only to objects in that one parcel.
   */
  public static final Parcelable.Creator<Agreement$$Parcelable> CREATOR = new Creator<Agreement$$Parcelable>() {
        public Agreement$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new Agreement$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }
        
        // Returns an array of the requested length with every slot null, as Parcelable.Creator
        // expects.
        public Agreement$$Parcelable[] newArray(int size) {
            return new Agreement$$Parcelable[size] ;
        }
    }
    ;

  /**
   * Stores the given reference without copying, so later changes to the agreement show up when it
   * is written.
   */
  public Agreement$$Parcelable(com.zalderen.data.model.Agreement agreement$$2) {
    this.agreement$$2 = agreement$$2;
  }

  /**
   * A fresh IdentityCollection for each call means identities never carry over between separate
   * parcels.
   */
  public void writeToParcel(Parcel parcel$$5, int flags) {
    write(this.agreement$$2, parcel$$5, flags, new IdentityCollection());
  }

  /**
   * Writes the identity number first and, on first sight, every field after it. Example: if the
   * same agreement is reached twice in one graph, the first visit writes its new identity and all
   * fields, and the second writes only that identity int.
   */
  public static void write(com.zalderen.data.model.Agreement agreement$$6, Parcel parcel$$7, int flags$$1, IdentityCollection identityMap$$1) {
    int identity$$13 = identityMap$$1.getKey(agreement$$6);
    // Already written in this graph: a lone identity acts as a back-reference, and no fields
    // follow it.
    if (identity$$13 != (-1)) {
      parcel$$7.writeInt(identity$$13);
    }
     else {
      // put registers the object and returns its number before any field is written, so a nested
      // object pointing back at this agreement takes the branch above instead of recursing
      // forever.
      identity$$13 = identityMap$$1.put(agreement$$6);
      parcel$$7.writeInt(identity$$13);
      parcel$$7.writeFloat(agreement$$6.weightedAnnualValue);
      AgreementMetadata$$Parcelable.write(agreement$$6.metadata, parcel$$7, flags$$1, identityMap$$1);
      parcel$$7.writeString(agreement$$6.notes);
      parcel$$7.writeFloat(agreement$$6.annualValueInMasterCurrency);
      parcel$$7.writeFloat(agreement$$6.yearlyValueInMasterCurrency);
      parcel$$7.writeFloat(agreement$$6.weightedOneOffValueInMasterCurrency);
      parcel$$7.writeFloat(agreement$$6.weightedAnnualValueInRoleCurrency);
      parcel$$7.writeString(agreement$$6.description);
      parcel$$7.writeFloat(agreement$$6.weightedContributionMarginLocalCurrency);
      // Lists are written as a size prefix (-1 for null) followed by each element; an empty list
      // writes 0, so read can tell null from empty. Example: two response fields write 2, then two
      // entries.
      if (agreement$$6.responseFieldList == null) {
        parcel$$7.writeInt((-1));
      }
       else {
        parcel$$7.writeInt(agreement$$6.responseFieldList.size());
        for (ResponseField responseField$$1 : agreement$$6.responseFieldList) {
          ResponseField$$Parcelable.write(responseField$$1, parcel$$7, flags$$1, identityMap$$1);
        }
      }
      parcel$$7.writeInt(agreement$$6.agreementOrderCreationTime);
      parcel$$7.writeFloat(agreement$$6.yearlyValue);
      parcel$$7.writeFloat(agreement$$6.oneOffValueInRoleCurrency);
      parcel$$7.writeFloat(agreement$$6.contributionMargin);
      parcel$$7.writeFloat(agreement$$6.annualValueInRoleCurrency);
      Contact$Out$Data$$Parcelable.write(agreement$$6.contact, parcel$$7, flags$$1, identityMap$$1);
      Account$Out$Data$$Parcelable.write(agreement$$6.client, parcel$$7, flags$$1, identityMap$$1);
      parcel$$7.writeFloat(agreement$$6.weightedOneOffValue);
      parcel$$7.writeString(agreement$$6.currency);
      parcel$$7.writeInt(agreement$$6.id);
      parcel$$7.writeFloat(agreement$$6.weightedContributionMargin);
      if (agreement$$6.value == null) {
        parcel$$7.writeInt((-1));
      }
       else {
        parcel$$7.writeInt(agreement$$6.value.size());
        for (Object object$$2 : agreement$$6.value) {
          java_.lang.Object$$Parcelable.write(object$$2, parcel$$7, flags$$1, identityMap$$1);
        }
      }
      parcel$$7.writeString(agreement$$6.email);
      parcel$$7.writeFloat(agreement$$6.oneOffValue);
      parcel$$7.writeFloat(agreement$$6.monthlyValueInMasterCurrency);
      parcel$$7.writeFloat(agreement$$6.weightedMonthlyValueInRoleCurrency);
      parcel$$7.writeFloat(agreement$$6.oneOffValueInMasterCurrency);
      parcel$$7.writeFloat(agreement$$6.annualValue);
      parcel$$7.writeFloat(agreement$$6.weightedAnnualValueInMasterCurrency);
      // Booleans travel as an int, 1 for true and 0 for false.
      parcel$$7.writeInt((agreement$$6.userRemovable? 1 : 0));
      parcel$$7.writeFloat(agreement$$6.monthlyValueInRoleCurrency);
      parcel$$7.writeFloat(agreement$$6.weightedMonthlyValueInMasterCurrency);
      parcel$$7.writeFloat(agreement$$6.weightedOneOffValueInRoleCurrency);
      parcel$$7.writeFloat(agreement$$6.contributionMarginLocalCurrency);
      parcel$$7.writeInt((agreement$$6.userEditable? 1 : 0));
      Stage$$Parcelable.write(agreement$$6.stage, parcel$$7, flags$$1, identityMap$$1);
      parcel$$7.writeFloat(agreement$$6.monthlyValue);
      Project$$Parcelable.write(agreement$$6.campaign, parcel$$7, flags$$1, identityMap$$1);
      // currencyRate is the only double here, and read uses readDouble at the same position;
      // changing either side alone would shift every later field.
      parcel$$7.writeDouble(agreement$$6.currencyRate);
      parcel$$7.writeFloat(agreement$$6.weightedMonthlyValue);
      User$$Parcelable.write(agreement$$6.user, parcel$$7, flags$$1, identityMap$$1);
      if (agreement$$6.orderRow == null) {
        parcel$$7.writeInt((-1));
      }
       else {
        parcel$$7.writeInt(agreement$$6.orderRow.size());
        for (OrderRow orderRow$$1 : agreement$$6.orderRow) {
          OrderRow$$Parcelable.write(orderRow$$1, parcel$$7, flags$$1, identityMap$$1);
        }
      }
      parcel$$7.writeFloat(agreement$$6.yearlyContributionMargin);
    }
  }

  /**
   * No file descriptors or other special objects are written, so the flags are 0.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped instance itself, not a copy.
   */
  public com.zalderen.data.model.Agreement getParcel() {
    return this.agreement$$2;
  }

  /**
   * Mirrors write step for step. A known identity returns the earlier instance; otherwise a new
   * Agreement is built and filled in the same field order that write used.
   */
  public static com.zalderen.data.model.Agreement read(Parcel parcel$$9, IdentityCollection identityMap$$3) {
    int identity$$15 = parcel$$9.readInt();
    if (identityMap$$3.containsKey(identity$$15)) {
      // The number is known but its object is still being built, so it cannot be handed out, and
      // deserialization stops with an exception.
      if (identityMap$$3.isReserved(identity$$15)) {
        throw new ParcelerRuntimeException(("An instance loop was detected whild building Parcelable and deseralization cannot continue." + ("  This error is most" + " likely due to using @ParcelConstructor or @ParcelFactory.")));
      }
      return ((com.zalderen.data.model.Agreement)identityMap$$3.get(identity$$15));
    }
    // Reserving a slot and storing the empty agreement before reading any field lets nested
    // readers that meet a back-reference to it receive this same object.
    int reserve$$15 = identityMap$$3.reserve();
    com.zalderen.data.model.Agreement agreement$$10 = new com.zalderen.data.model.Agreement();
    identityMap$$3.put(reserve$$15, agreement$$10);
    agreement$$10.weightedAnnualValue = parcel$$9.readFloat();
    agreement$$10.metadata = AgreementMetadata$$Parcelable.read(parcel$$9, identityMap$$3);
    agreement$$10.notes = parcel$$9.readString();
    agreement$$10.annualValueInMasterCurrency = parcel$$9.readFloat();
    agreement$$10.yearlyValueInMasterCurrency = parcel$$9.readFloat();
    agreement$$10.weightedOneOffValueInMasterCurrency = parcel$$9.readFloat();
    agreement$$10.weightedAnnualValueInRoleCurrency = parcel$$9.readFloat();
    agreement$$10.description = parcel$$9.readString();
    agreement$$10.weightedContributionMarginLocalCurrency = parcel$$9.readFloat();
    int size$$13 = parcel$$9.readInt();
    java.util.List<ResponseField> list$$13;
    // A negative size means write saw null, so the field becomes null rather than an empty list.
    if (size$$13 < 0) {
      list$$13 = null;
    }
     else {
      list$$13 = new ArrayList<ResponseField>(size$$13);
      for (int i$$16 = 0; i$$16 < size$$13; i$$16++) {
        list$$13.add(ResponseField$$Parcelable.read(parcel$$9, identityMap$$3));
      }
    }
    agreement$$10.responseFieldList = list$$13;
    agreement$$10.agreementOrderCreationTime = parcel$$9.readInt();
    agreement$$10.yearlyValue = parcel$$9.readFloat();
    agreement$$10.oneOffValueInRoleCurrency = parcel$$9.readFloat();
    agreement$$10.contributionMargin = parcel$$9.readFloat();
    agreement$$10.annualValueInRoleCurrency = parcel$$9.readFloat();
    agreement$$10.contact = Contact$Out$Data$$Parcelable.read(parcel$$9, identityMap$$3);
    agreement$$10.client = Account$Out$Data$$Parcelable.read(parcel$$9, identityMap$$3);
    agreement$$10.weightedOneOffValue = parcel$$9.readFloat();
    agreement$$10.currency = parcel$$9.readString();
    agreement$$10.id = parcel$$9.readInt();
    agreement$$10.weightedContributionMargin = parcel$$9.readFloat();
    int size$$14 = parcel$$9.readInt();
    java.util.List<Object> list$$14;
    if (size$$14 < 0) {
      list$$14 = null;
    }
     else {
      list$$14 = new ArrayList<Object>(size$$14);
      for (int i$$17 = 0; i$$17 < size$$14; i$$17++) {
        list$$14.add(java_.lang.Object$$Parcelable.read(parcel$$9, identityMap$$3));
      }
    }
    agreement$$10.value = list$$14;
    agreement$$10.email = parcel$$9.readString();
    agreement$$10.oneOffValue = parcel$$9.readFloat();
    agreement$$10.monthlyValueInMasterCurrency = parcel$$9.readFloat();
    agreement$$10.weightedMonthlyValueInRoleCurrency = parcel$$9.readFloat();
    agreement$$10.oneOffValueInMasterCurrency = parcel$$9.readFloat();
    agreement$$10.annualValue = parcel$$9.readFloat();
    agreement$$10.weightedAnnualValueInMasterCurrency = parcel$$9.readFloat();
    // Any value other than 1 reads as false.
    agreement$$10.userRemovable = (parcel$$9.readInt() == 1);
    agreement$$10.monthlyValueInRoleCurrency = parcel$$9.readFloat();
    agreement$$10.weightedMonthlyValueInMasterCurrency = parcel$$9.readFloat();
    agreement$$10.weightedOneOffValueInRoleCurrency = parcel$$9.readFloat();
    agreement$$10.contributionMarginLocalCurrency = parcel$$9.readFloat();
    agreement$$10.userEditable = (parcel$$9.readInt() == 1);
    agreement$$10.stage = Stage$$Parcelable.read(parcel$$9, identityMap$$3);
    agreement$$10.monthlyValue = parcel$$9.readFloat();
    agreement$$10.campaign = Project$$Parcelable.read(parcel$$9, identityMap$$3);
    agreement$$10.currencyRate = parcel$$9.readDouble();
    agreement$$10.weightedMonthlyValue = parcel$$9.readFloat();
    agreement$$10.user = User$$Parcelable.read(parcel$$9, identityMap$$3);
    int size$$15 = parcel$$9.readInt();
    java.util.List<OrderRow> list$$15;
    if (size$$15 < 0) {
      list$$15 = null;
    }
     else {
      list$$15 = new ArrayList<OrderRow>(size$$15);
      for (int i$$18 = 0; i$$18 < size$$15; i$$18++) {
        list$$15.add(OrderRow$$Parcelable.read(parcel$$9, identityMap$$3));
      }
    }
    agreement$$10.orderRow = list$$15;
    agreement$$10.yearlyContributionMargin = parcel$$9.readFloat();
    com.zalderen.data.model.Agreement agreement$$9 = agreement$$10;
    // Stores the finished agreement under the identity read at the start, so later back-references
    // with that number in this parcel return it.
    identityMap$$3.put(identity$$15, agreement$$9);
    return agreement$$9;
  }

}
