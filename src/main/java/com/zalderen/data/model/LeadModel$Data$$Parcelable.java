/*
 * Serializes a single LeadModel.Data row into an Android Parcel and restores it. Each row is
 * written as an identity key followed by a fixed sequence of strings, ints, longs, booleans stored
 * as ints, and a nested ProcessedBy object. read assigns the fields in exactly the same sequence.
 * Adding, removing or reordering a field means changing write and read together, or every value
 * after the change is read into the wrong field. The IdentityCollection passed in is shared with
 * the caller, so a row referenced more than once inside one parcel comes back as one object.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LeadModel$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.LeadModel.Data>
{

  /**
   * The row wrapped for a standalone parcel, returned by getParcel.
   */
  private com.zalderen.data.model.LeadModel.Data data;

  public LeadModel$Data$$Parcelable(com.zalderen.data.model.LeadModel.Data data$$2) {
    data = data$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A standalone write starts a new identity map; when the row is written from
    // LeadModel$$Parcelable, that map is passed in instead.
    write(data, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.zalderen.data.model.LeadModel.Data data$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$1) {
    // A value other than -1 means this row is already in the parcel, so only its key is written.
    int identity$$1 = identityMap$$1.getKey(data$$1);
    if (identity$$1 != -1) {
      parcel$$0.writeInt(identity$$1);
    } else {
      // Registers the row before its fields, so the reader sees the key first.
      parcel$$0.writeInt(identityMap$$1.put(data$$1));
      // The field sequence from here to dunsNo is the wire format; read repeats it one for one,
      // starting with hadOpportunity and ending with dunsNo.
      parcel$$0.writeString(data$$1.hadOpportunity);
      parcel$$0.writeString(data$$1.country);
      parcel$$0.writeString(data$$1.clientName);
      parcel$$0.writeString(data$$1.assignedSalespersonId);
      // Scores and counts are written as plain ints, in the same interleaved order that read uses.
      parcel$$0.writeInt(data$$1.scoreMail);
      parcel$$0.writeInt(data$$1.contactCount);
      parcel$$0.writeInt(data$$1.scoreVisits);
      parcel$$0.writeInt(data$$1.countVisits);
      parcel$$0.writeString(data$$1.hasOrder);
      parcel$$0.writeString(data$$1.assignedSalesperson);
      parcel$$0.writeInt(data$$1.scoreTotal);
      parcel$$0.writeInt(data$$1.countTotal);
      parcel$$0.writeString(data$$1.state);
      // processedBy is written through its own parcel class with the same identity map, between
      // state and turnover.
      com.zalderen.data.model.ProcessedBy$$Parcelable.write(data$$1.processedBy, parcel$$0, flags, identityMap$$1);
      // turnover is a long and takes a writeLong, not a writeInt.
      parcel$$0.writeLong(data$$1.turnover);
      parcel$$0.writeInt(data$$1.clientId);
      // isExternal is an int field, not a boolean, so it is copied as a raw int.
      parcel$$0.writeInt(data$$1.isExternal);
      parcel$$0.writeString(data$$1.hadActivity);
      // contactId is a long and takes a writeLong.
      parcel$$0.writeLong(data$$1.contactId);
      parcel$$0.writeString(data$$1.contactEmail);
      parcel$$0.writeString(data$$1.contactName);
      parcel$$0.writeInt(data$$1.countMail);
      parcel$$0.writeString(data$$1.hasOpportunity);
      parcel$$0.writeInt(data$$1.scoreForm);
      parcel$$0.writeString(data$$1.hasActivity);
      parcel$$0.writeString(data$$1.sniText);
      parcel$$0.writeString(data$$1.hadOrder);
      parcel$$0.writeString(data$$1.hasAppointment);
      parcel$$0.writeString(data$$1.assignedSalespersonEmail);
      // Booleans are written as 1 for true and 0 for false; read treats only 1 as true.
      parcel$$0.writeInt(data$$1.hasVisit ? 1 : 0);
      parcel$$0.writeString(data$$1.hadAppointment);
      parcel$$0.writeInt(data$$1.hasMail ? 1 : 0);
      parcel$$0.writeInt(data$$1.countForm);
      parcel$$0.writeInt(data$$1.hasForm ? 1 : 0);
      // dunsNo is last; any new field has to be added at the same position in read.
      parcel$$0.writeString(data$$1.dunsNo);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zalderen.data.model.LeadModel.Data getParcel() {
    return data;
  }

  public static com.zalderen.data.model.LeadModel.Data read(Parcel parcel$$2, IdentityCollection identityMap$$4) {
    int identity$$4 = parcel$$2.readInt();
    // A known key means this row was already built in this parcel, so that instance is returned
    // instead of reading fields.
    if (identityMap$$4.containsKey(identity$$4)) {
      if (identityMap$$4.isReserved(identity$$4)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zalderen.data.model.LeadModel.Data) identityMap$$4.get(identity$$4));
    }
    // The new row is stored under a reserved key before the nested ProcessedBy read and stored
    // under its stream key only at the end.
    int key$$4 = identityMap$$4.reserve();
    com.zalderen.data.model.LeadModel.Data data$$3 = new com.zalderen.data.model.LeadModel.Data();
    identityMap$$4.put(key$$4, data$$3);
    // Assignments follow the write order exactly: hadOpportunity first, then country, clientName
    // and so on.
    data$$3.hadOpportunity = parcel$$2.readString();
    data$$3.country = parcel$$2.readString();
    data$$3.clientName = parcel$$2.readString();
    data$$3.assignedSalespersonId = parcel$$2.readString();
    data$$3.scoreMail = parcel$$2.readInt();
    data$$3.contactCount = parcel$$2.readInt();
    data$$3.scoreVisits = parcel$$2.readInt();
    data$$3.countVisits = parcel$$2.readInt();
    data$$3.hasOrder = parcel$$2.readString();
    data$$3.assignedSalesperson = parcel$$2.readString();
    data$$3.scoreTotal = parcel$$2.readInt();
    data$$3.countTotal = parcel$$2.readInt();
    data$$3.state = parcel$$2.readString();
    // Reads the nested ProcessedBy at the same point where write placed it, using the shared
    // identity map.
    data$$3.processedBy = com.zalderen.data.model.ProcessedBy$$Parcelable.read(parcel$$2, identityMap$$4);
    // Read as a long, to match the writeLong of turnover.
    data$$3.turnover = parcel$$2.readLong();
    data$$3.clientId = parcel$$2.readInt();
    // Restores isExternal as a plain int; it stays an int here.
    data$$3.isExternal = parcel$$2.readInt();
    data$$3.hadActivity = parcel$$2.readString();
    data$$3.contactId = parcel$$2.readLong();
    data$$3.contactEmail = parcel$$2.readString();
    data$$3.contactName = parcel$$2.readString();
    data$$3.countMail = parcel$$2.readInt();
    data$$3.hasOpportunity = parcel$$2.readString();
    data$$3.scoreForm = parcel$$2.readInt();
    data$$3.hasActivity = parcel$$2.readString();
    data$$3.sniText = parcel$$2.readString();
    data$$3.hadOrder = parcel$$2.readString();
    data$$3.hasAppointment = parcel$$2.readString();
    data$$3.assignedSalespersonEmail = parcel$$2.readString();
    // A stored 1 gives true and any other value gives false, so the 0 written for false comes back
    // as false.
    data$$3.hasVisit = parcel$$2.readInt() == 1;
    data$$3.hadAppointment = parcel$$2.readString();
    data$$3.hasMail = parcel$$2.readInt() == 1;
    data$$3.countForm = parcel$$2.readInt();
    data$$3.hasForm = parcel$$2.readInt() == 1;
    data$$3.dunsNo = parcel$$2.readString();
    // Stores the finished row under the key it was written with, so back-references in the same
    // parcel resolve to it.
    identityMap$$4.put(identity$$4, data$$3);
    return data$$3;
  }

  public static final Parcelable.Creator<com.zalderen.data.model.LeadModel$Data$$Parcelable> CREATOR = new Parcelable.Creator<com.zalderen.data.model.LeadModel$Data$$Parcelable>() {


    @Override
    public com.zalderen.data.model.LeadModel$Data$$Parcelable createFromParcel(Parcel parcel$$1) {
      // Each standalone unparcel starts its own identity map.
      return new com.zalderen.data.model.LeadModel$Data$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }


    @Override
    public com.zalderen.data.model.LeadModel$Data$$Parcelable[] newArray(int size) {
      return new com.zalderen.data.model.LeadModel$Data$$Parcelable[size];
    }

  }
  ;

}
