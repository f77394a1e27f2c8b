/*
 * Converts an Appointment.In to and from an Android Parcel as a flat sequence of values. Nested
 * clients, projects, opportunities, users, contacts and custom fields are handed to their own
 * Parcelable writers and readers. write and read must visit the fields in exactly the same order
 * and with the same encodings, since the parcel carries no field names. Both share one
 * IdentityCollection per pass with the nested writers, so an object reached twice is written once
 * and read back as one shared instance.
 */
package com.zalderen.data.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.Client$$Parcelable;
import com.zalderen.data.model.Opportunity$Out$Data$$Parcelable;
import com.zalderen.data.model.Project$$Parcelable;
import com.zalderen.data.model.Users$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Appointment$In$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.appointment.Appointment.In>
{

  private com.zalderen.data.model.appointment.Appointment.In in$$2;

  public Appointment$In$$Parcelable(com.zalderen.data.model.appointment.Appointment.In in$$4) {
    in$$2 = in$$4;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(in$$2, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes the identity key first. Field values follow only the first time this object is met in
   * the pass, and read relies on that to know whether fields come next.
   */
  public static void write(com.zalderen.data.model.appointment.Appointment.In in$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identitymap$$0) {
    int identity$$0 = identitymap$$0.getKey(in$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identitymap$$0.put(in$$1));
      parcel$$1.writeString(in$$1.date);
      parcel$$1.writeInt(in$$1.sourceId);
      parcel$$1.writeString(in$$1.notes);
      parcel$$1.writeString(in$$1.endDate);
      // Collections use a count prefix, with -1 marking null. A null custom list writes -1 and
      // reads back as null; an empty one writes 0 and reads back as an empty ArrayList.
      if (in$$1.custom == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(in$$1.custom.size());
        for (com.zalderen.ui.widget.ListCustomField.RequestField requestField$$0 : in$$1.custom) {
          // Passing the same identitymap down lets a RequestField that is shared with another part
          // of the graph be written once and referenced after that.
          com.zalderen.ui.widget.ListCustomField$RequestField$$Parcelable.write(requestField$$0, parcel$$1, flags$$0, identitymap$$0);
        }
      }
      parcel$$1.writeString(in$$1.description);
      Project$$Parcelable.write(in$$1.project, parcel$$1, flags$$0, identitymap$$0);
      Opportunity$Out$Data$$Parcelable.write(in$$1.opportunity, parcel$$1, flags$$0, identitymap$$0);
      parcel$$1.writeString(in$$1.agenda);
      if (in$$1.users == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(in$$1.users.length);
        for (com.zalderen.data.model.Users users$$0 : in$$1.users) {
          Users$$Parcelable.write(users$$0, parcel$$1, flags$$0, identitymap$$0);
        }
      }
      parcel$$1.writeString(in$$1.closeDate);
      // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
      parcel$$1.writeInt(in$$1.isAgendaDirty ? 1 : 0);
      parcel$$1.writeString(in$$1.sourceType);
      Client$$Parcelable.write(in$$1.client, parcel$$1, flags$$0, identitymap$$0);
      parcel$$1.writeString(in$$1.location);
      parcel$$1.writeInt(in$$1.activityType);
      if (in$$1.contacts == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(in$$1.contacts.size());
        for (com.zalderen.data.model.activity.Activity.ActivityContact activityContact$$0 : in$$1.contacts) {
          com.zalderen.data.model.activity.Activity$ActivityContact$$Parcelable.write(activityContact$$0, parcel$$1, flags$$0, identitymap$$0);
        }
      }
      // appointmentTypeObject is not written, so it is null after a round trip.
      parcel$$1.writeString(in$$1.outcome);
    }
  }

  @Override
  public com.zalderen.data.model.appointment.Appointment.In getParcel() {
    return in$$2;
  }

  public static com.zalderen.data.model.appointment.Appointment.In read(Parcel parcel$$2, IdentityCollection identitymap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identitymap$$1.containsKey(identity$$1)) {
      if (identitymap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zalderen.data.model.appointment.Appointment.In) identitymap$$1.get(identity$$1));
    } else {
      // The reservation is taken before any field is read. If a nested read comes back to a key
      // still marked reserved, the check above throws instead of returning a partly filled object.
      int reservation$$0 = identitymap$$1.reserve();
      com.zalderen.data.model.appointment.Appointment.In instance$$0 = new com.zalderen.data.model.appointment.Appointment.In();
      identitymap$$1.put(reservation$$0, instance$$0);
      instance$$0.date = parcel$$2.readString();
      instance$$0.sourceId = parcel$$2.readInt();
      instance$$0.notes = parcel$$2.readString();
      instance$$0.endDate = parcel$$2.readString();
      java.util.ArrayList<com.zalderen.ui.widget.ListCustomField.RequestField> list$$0;
      int count$$1 = parcel$$2.readInt();
      if (count$$1 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new java.util.ArrayList<com.zalderen.ui.widget.ListCustomField.RequestField>(count$$1);
        for (int i$$1 = 0; i$$1 < count$$1; i$$1++) {
          list$$0.add(com.zalderen.ui.widget.ListCustomField$RequestField$$Parcelable.read(parcel$$2, identitymap$$1));
        }
      }
      instance$$0.custom = list$$0;
      instance$$0.description = parcel$$2.readString();
      instance$$0.project = Project$$Parcelable.read(parcel$$2, identitymap$$1);
      instance$$0.opportunity = Opportunity$Out$Data$$Parcelable.read(parcel$$2, identitymap$$1);
      instance$$0.agenda = parcel$$2.readString();
      int count$$2 = parcel$$2.readInt();
      // users is an array, so a non-negative count sizes it exactly; a count of 3 gives a
      // three-slot array filled in parcel order.
      com.zalderen.data.model.Users[] array$$0;
      if (count$$2 < 0) {
        array$$0 = null;
      } else {
        array$$0 = new com.zalderen.data.model.Users[count$$2];
        for (int i$$2 = 0; i$$2 < count$$2; i$$2++) {
          array$$0[i$$2] = Users$$Parcelable.read(parcel$$2, identitymap$$1);
        }
      }
      instance$$0.users = array$$0;
      instance$$0.closeDate = parcel$$2.readString();
      instance$$0.isAgendaDirty = parcel$$2.readInt() == 1;
      instance$$0.sourceType = parcel$$2.readString();
      instance$$0.client = Client$$Parcelable.read(parcel$$2, identitymap$$1);
      instance$$0.location = parcel$$2.readString();
      instance$$0.activityType = parcel$$2.readInt();
      java.util.ArrayList<com.zalderen.data.model.activity.Activity.ActivityContact> list$$1;
      int count$$3 = parcel$$2.readInt();
      if (count$$3 < 0) {
        list$$1 = null;
      } else {
        list$$1 = new java.util.ArrayList<com.zalderen.data.model.activity.Activity.ActivityContact>(count$$3);
        for (int i$$3 = 0; i$$3 < count$$3; i$$3++) {
          list$$1.add(com.zalderen.data.model.activity.Activity$ActivityContact$$Parcelable.read(parcel$$2, identitymap$$1));
        }
      }
      instance$$0.contacts = list$$1;
      instance$$0.outcome = parcel$$2.readString();
      // The instance is filed under the parcel's identity only after every field is set, so later
      // back-references to that key get the finished object.
      identitymap$$1.put(identity$$1, instance$$0);
      return instance$$0;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<Appointment$In$$Parcelable> CREATOR = new Creator<Appointment$In$$Parcelable>() {

        @Override
        public Appointment$In$$Parcelable createFromParcel(Parcel parcel$$3) {
          // Reading starts a new IdentityCollection, the same as writeToParcel, so keys from the
          // writing side line up with this read.
          return new Appointment$In$$Parcelable(Appointment$In$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public Appointment$In$$Parcelable[] newArray(int size) {
          return new Appointment$In$$Parcelable[size];
        }
    }
  ;
}
