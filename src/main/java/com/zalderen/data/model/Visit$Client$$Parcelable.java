/*
 * Writes a Visit.Client into a Parcel and rebuilds it, passing the mail address, each user and
 * assigned entry, and processedBy to their own companion classes. Those nested calls share the
 * caller's IdentityCollection. A Client already written in the same pass is sent as only its key
 * and read back as that same instance. The field sequence in write and read must stay identical,
 * because inserting or reordering a field on one side shifts every later value.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Visit$Client$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.Visit.Client> {

  /**
   * Holds the Client handed to the constructor or produced by CREATOR.
   */
  private com.zalderen.data.model.Visit.Client client$$0;

  public Visit$Client$$Parcelable(com.zalderen.data.model.Visit.Client client$$2) {
    client$$0 = client$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh identity map here means keys are shared only within this single Client tree.
    write(client$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(final com.zalderen.data.model.Visit.Client client$$2, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
    // A result of -1 means this Client is new to the pass; otherwise only its existing key is
    // written and its fields are skipped.
    int identity$$0 = identityMap$$0.getKey(client$$2);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      parcel$$0.writeInt(identityMap$$0.put(client$$2));
      parcel$$0.writeString(client$$2.hadOpportunity);
      parcel$$0.writeInt(client$$2.isExternal ? 1 : 0);
      parcel$$0.writeString(client$$2.hadActivity);
      parcel$$0.writeString(client$$2.hasOpportunity);
      Visit$Client$MailAddress$$Parcelable.write(client$$2.mailAddress, parcel$$0, flags$$0, identityMap$$0);
      parcel$$0.writeString(client$$2.hasActivity);
      parcel$$0.writeInt(client$$2.active ? 1 : 0);
      parcel$$0.writeString(client$$2.hadOrder);
      // -1 marks a null users list; a count of zero or more is followed by that many User entries.
      if (client$$2.users == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(client$$2.users.size());
        // Users go through the same identity map as the assigned list below. If one User object
        // sits in users and also in an Assigned entry, its fields are written here and the later
        // occurrence writes only its key, so after reading both point to one instance.
        for (com.zalderen.data.model.Visit.Client.User user$$0 : client$$2.users) {
          Visit$Client$User$$Parcelable.write(user$$0, parcel$$0, flags$$0, identityMap$$0);
        }
      }
      parcel$$0.writeString(client$$2.hasAppointment);
      parcel$$0.writeInt(client$$2.hasVisit ? 1 : 0);
      parcel$$0.writeInt(client$$2.score);
      parcel$$0.writeInt(client$$2.userEditable ? 1 : 0);
      parcel$$0.writeString(client$$2.hadAppointment);
      parcel$$0.writeString(client$$2.hasOrder);
      parcel$$0.writeInt(client$$2.hasMail ? 1 : 0);
      parcel$$0.writeString(client$$2.name);
      if (client$$2.assigned == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(client$$2.assigned.size());
        for (com.zalderen.data.model.Visit.Client.Assigned assigned$$0 : client$$2.assigned) {
          Visit$Client$Assigned$$Parcelable.write(assigned$$0, parcel$$0, flags$$0, identityMap$$0);
        }
      }
      parcel$$0.writeInt(client$$2.hasForm ? 1 : 0);
      parcel$$0.writeInt(client$$2.id);
      ProcessedBy$$Parcelable.write(client$$2.processedBy, parcel$$0, flags$$0, identityMap$$0);
    }
  }

  @Override
  public com.zalderen.data.model.Visit.Client getParcel() {
    return client$$0;
  }

  public static final Parcelable.Creator<Visit$Client$$Parcelable> CREATOR = new Parcelable.Creator<Visit$Client$$Parcelable>() {
    @Override
    public Visit$Client$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Visit$Client$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Visit$Client$$Parcelable[] newArray(int size) {
      return new Visit$Client$$Parcelable[size];
    }
  };

  public static com.zalderen.data.model.Visit.Client read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    // A known key is a back-reference, and the instance built earlier in this read is returned. A
    // key still marked reserved aborts with ParcelerRuntimeException.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zalderen.data.model.Visit.Client) identityMap$$1.get(identity$$1);
    }
    // Registering the new Client before its fields are read keeps it in the map while the nested
    // mail address, users and assigned entries are read.
    int reserve$$0 = identityMap$$1.reserve();
    com.zalderen.data.model.Visit.Client client$$1;
    client$$1 = new com.zalderen.data.model.Visit.Client();
    identityMap$$1.put(reserve$$0, client$$1);
    client$$1.hadOpportunity = parcel$$1.readString();
    client$$1.isExternal = parcel$$1.readInt() == 1;
    client$$1.hadActivity = parcel$$1.readString();
    client$$1.hasOpportunity = parcel$$1.readString();
    client$$1.mailAddress = Visit$Client$MailAddress$$Parcelable.read(parcel$$1, identityMap$$1);
    client$$1.hasActivity = parcel$$1.readString();
    client$$1.active = parcel$$1.readInt() == 1;
    client$$1.hadOrder = parcel$$1.readString();
    {
      int users$$0$$2 = parcel$$1.readInt();
      java.util.ArrayList<com.zalderen.data.model.Visit.Client.User> users$$0$$1;
      // A negative count restores null; zero gives an empty ArrayList, so null and empty lists
      // stay distinct.
      if (users$$0$$2 < 0) {
        users$$0$$1 = null;
      } else {
        users$$0$$1 = new java.util.ArrayList<com.zalderen.data.model.Visit.Client.User>(users$$0$$2);
        for (int i$$0 = 0; i$$0 < users$$0$$2; i$$0++) {
          users$$0$$1.add(Visit$Client$User$$Parcelable.read(parcel$$1, identityMap$$1));
        }
      }
      client$$1.users = users$$0$$1;
    }
    client$$1.hasAppointment = parcel$$1.readString();
    client$$1.hasVisit = parcel$$1.readInt() == 1;
    client$$1.score = parcel$$1.readInt();
    client$$1.userEditable = parcel$$1.readInt() == 1;
    client$$1.hadAppointment = parcel$$1.readString();
    client$$1.hasOrder = parcel$$1.readString();
    client$$1.hasMail = parcel$$1.readInt() == 1;
    client$$1.name = parcel$$1.readString();
    {
      // Same count rule as users: below zero means null, otherwise that many Assigned entries
      // follow.
      int assigned$$0$$2 = parcel$$1.readInt();
      java.util.ArrayList<com.zalderen.data.model.Visit.Client.Assigned> assigned$$0$$1;
      if (assigned$$0$$2 < 0) {
        assigned$$0$$1 = null;
      } else {
        assigned$$0$$1 = new java.util.ArrayList<com.zalderen.data.model.Visit.Client.Assigned>(assigned$$0$$2);
        for (int i$$1 = 0; i$$1 < assigned$$0$$2; i$$1++) {
          assigned$$0$$1.add(Visit$Client$Assigned$$Parcelable.read(parcel$$1, identityMap$$1));
        }
      }
      client$$1.assigned = assigned$$0$$1;
    }
    client$$1.hasForm = parcel$$1.readInt() == 1;
    client$$1.id = parcel$$1.readInt();
    client$$1.processedBy = ProcessedBy$$Parcelable.read(parcel$$1, identityMap$$1);
    // The finished Client is stored under the key read at the start, which is the key the writer
    // gave it.
    identityMap$$1.put(identity$$1, client$$1);
    return client$$1;
  }

}
