/*
 * Serializes a Contact.Out.Data record to an Android Parcel and back, field by field in one fixed
 * order that write and read must share exactly. Strings, ints and booleans go straight into the
 * parcel, and the two dates travel as Serializable values. Each list is written as a length (-1
 * for null) followed by its elements, through the element type's own helper. The CREATOR and
 * writeToParcel start a fresh IdentityCollection, while the static methods take one from an
 * enclosing writer or reader, so shared objects keep a single identity across the whole graph. The
 * transient selection flag is not written, so it reads back false.
 */
package com.zalderen.data.model;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Contact$Out$Data$$Parcelable implements Parcelable, ParcelWrapper<Contact.Out.Data> {
  private Contact.Out.Data data$$2;
  public static final Parcelable.Creator<Contact$Out$Data$$Parcelable> CREATOR = new Parcelable.Creator<Contact$Out$Data$$Parcelable>() {
    @Override
    public Contact$Out$Data$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new Contact$Out$Data$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Contact$Out$Data$$Parcelable[] newArray(int size) {
      return new Contact$Out$Data$$Parcelable[size];
    }
  };

  public Contact$Out$Data$$Parcelable(Contact.Out.Data data$$4) {
    this.data$$2 = data$$4;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$20, int flags) {
    write(data$$2, parcel$$20, flags, new IdentityCollection());
  }

  public static void write(Contact.Out.Data data$$6, android.os.Parcel parcel$$22, int flags$$12, IdentityCollection identityMap$$12) {
    // If the record was seen before with this identity map, only its existing key goes out, and
    // the reader returns the instance it already built for that key.
    int referenceId$$6 = identityMap$$12.getKey(data$$6);
    if (referenceId$$6 != -1) {
      parcel$$22.writeInt(referenceId$$6);
    } else {
      parcel$$22.writeInt(identityMap$$12.put(data$$6));
      // The has/had order, opportunity and activity markers are strings, not booleans. They are
      // carried verbatim, and only the model's date parsing interprets them.
      parcel$$22.writeString(data$$6.hadOpportunity);
      parcel$$22.writeString(data$$6.lastName);
      parcel$$22.writeString(data$$6.journeyStep);
      // The list encoding is the same for every list: -1 for null, otherwise the size followed by
      // each element. For example, an empty projects list writes just 0.
      if (data$$6.projects == null) {
        parcel$$22.writeInt(-1);
      } else {
        parcel$$22.writeInt(data$$6.projects.size());
        for (Project project : data$$6.projects) {
          Project$$Parcelable.write(project, parcel$$22, flags$$12, identityMap$$12);
        }
      }
      parcel$$22.writeString(data$$6.linkedin);
      parcel$$22.writeString(data$$6.title);
      if (data$$6.segments == null) {
        parcel$$22.writeInt(-1);
      } else {
        parcel$$22.writeInt(data$$6.segments.size());
        for (Segment segment : data$$6.segments) {
          Segment$$Parcelable.write(segment, parcel$$22, flags$$12, identityMap$$12);
        }
      }
      // Primitive ints have no null marker, so score and id are written as they are.
      parcel$$22.writeInt(data$$6.score);
      if (data$$6.connectedClients == null) {
        parcel$$22.writeInt(-1);
      } else {
        parcel$$22.writeInt(data$$6.connectedClients.size());
        for (ConnectedClient connectedClient : data$$6.connectedClients) {
          ConnectedClient$$Parcelable.write(connectedClient, parcel$$22, flags$$12, identityMap$$12);
        }
      }
      if (data$$6.userList == null) {
        parcel$$22.writeInt(-1);
      } else {
        parcel$$22.writeInt(data$$6.userList.size());
        for (User user : data$$6.userList) {
          User$$Parcelable.write(user, parcel$$22, flags$$12, identityMap$$12);
        }
      }
      parcel$$22.writeString(data$$6.hasOrder);
      Client$$Parcelable.write(data$$6.client, parcel$$22, flags$$12, identityMap$$12);
      if (data$$6.categories == null) {
        parcel$$22.writeInt(-1);
      } else {
        parcel$$22.writeInt(data$$6.categories.size());
        for (Category category : data$$6.categories) {
          Category$$Parcelable.write(category, parcel$$22, flags$$12, identityMap$$12);
        }
      }
      parcel$$22.writeString(data$$6.email);
      parcel$$22.writeString(data$$6.hadActivity);
      parcel$$22.writeString(data$$6.hasOpportunity);
      // Each boolean becomes 1 or 0, and read restores true only for 1.
      parcel$$22.writeInt(data$$6.active ? 1 : 0);
      parcel$$22.writeString(data$$6.hasActivity);
      parcel$$22.writeString(data$$6.hadOrder);
      parcel$$22.writeInt(data$$6.userRemovable ? 1 : 0);
      parcel$$22.writeInt(data$$6.hasAppointment ? 1 : 0);
      parcel$$22.writeInt(data$$6.hasVisit ? 1 : 0);
      if (data$$6.optInList == null) {
        parcel$$22.writeInt(-1);
      } else {
        parcel$$22.writeInt(data$$6.optInList.size());
        for (OptIn optIn : data$$6.optInList) {
          OptIn$$Parcelable.write(optIn, parcel$$22, flags$$12, identityMap$$12);
        }
      }
      parcel$$22.writeString(data$$6.firstName);
      parcel$$22.writeInt(data$$6.userEditable ? 1 : 0);
      parcel$$22.writeString(data$$6.phone);
      parcel$$22.writeInt(data$$6.hadAppointment ? 1 : 0);
      parcel$$22.writeInt(data$$6.hasMail ? 1 : 0);
      parcel$$22.writeString(data$$6.name);
      parcel$$22.writeInt(data$$6.hasForm ? 1 : 0);
      parcel$$22.writeString(data$$6.cellPhone);
      // modDate and regDate go through writeSerializable, which also accepts null. read casts the
      // result back to Date.
      parcel$$22.writeSerializable(data$$6.modDate);
      parcel$$22.writeString(data$$6.notes);
      if (data$$6.custom == null) {
        parcel$$22.writeInt(-1);
      } else {
        parcel$$22.writeInt(data$$6.custom.size());
        // Here custom holds ResponseField elements, unlike the RequestField list that Contact.In
        // parcels.
        for (ResponseField responseField : data$$6.custom) {
          ResponseField$$Parcelable.write(responseField, parcel$$22, flags$$12, identityMap$$12);
        }
      }
      parcel$$22.writeSerializable(data$$6.regDate);
      parcel$$22.writeInt(data$$6.id);
      parcel$$22.writeString(data$$6.agenda);
    }
  }

  @Override
  public Contact.Out.Data getParcel() {
    return data$$2;
  }

  /**
   * Reads values back in exactly the order write emitted them. Inserting a field in one method but
   * not the other shifts every later read and misassigns values, often without any exception.
   */
  public static Contact.Out.Data read(android.os.Parcel parcel$$21, IdentityCollection identityMap$$11) {
    int key$$5 = parcel$$21.readInt();
    if (identityMap$$11.containsKey(key$$5)) {
      if (identityMap$$11.isReserved(key$$5)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Contact.Out.Data) identityMap$$11.get(key$$5);
    }
    // The record is registered under a freshly reserved key before the nested lists are read. A
    // Project, User or other child that refers back to it then gets this same instance.
    int key$$6 = identityMap$$11.reserve();
    Contact.Out.Data data$$8 = new Contact.Out.Data();
    identityMap$$11.put(key$$6, data$$8);
    data$$8.hadOpportunity = parcel$$21.readString();
    data$$8.lastName = parcel$$21.readString();
    data$$8.journeyStep = parcel$$21.readString();
    int int$$0 = parcel$$21.readInt();
    ArrayList<Project> arrayList$$2;
    // A negative length means the list was null. A length of 3, for example, reads three Project
    // entries into an ArrayList presized to 3.
    if (int$$0 < 0) {
      arrayList$$2 = null;
    } else {
      arrayList$$2 = new ArrayList<Project>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        Project project = Project$$Parcelable.read(parcel$$21, identityMap$$11);
        arrayList$$2.add(project);
      }
    }
    data$$8.projects = arrayList$$2;
    data$$8.linkedin = parcel$$21.readString();
    data$$8.title = parcel$$21.readString();
    int int$$2 = parcel$$21.readInt();
    ArrayList<Segment> arrayList$$4;
    if (int$$2 < 0) {
      arrayList$$4 = null;
    } else {
      arrayList$$4 = new ArrayList<Segment>(int$$2);
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        Segment segment = Segment$$Parcelable.read(parcel$$21, identityMap$$11);
        arrayList$$4.add(segment);
      }
    }
    data$$8.segments = arrayList$$4;
    // score was written as a raw int right after segments, so it is read here without a length
    // prefix.
    data$$8.score = parcel$$21.readInt();
    int int$$4 = parcel$$21.readInt();
    ArrayList<ConnectedClient> arrayList$$6;
    if (int$$4 < 0) {
      arrayList$$6 = null;
    } else {
      arrayList$$6 = new ArrayList<ConnectedClient>(int$$4);
      for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
        ConnectedClient connectedClient = ConnectedClient$$Parcelable.read(parcel$$21, identityMap$$11);
        arrayList$$6.add(connectedClient);
      }
    }
    data$$8.connectedClients = arrayList$$6;
    int int$$6 = parcel$$21.readInt();
    ArrayList<User> arrayList$$8;
    if (int$$6 < 0) {
      arrayList$$8 = null;
    } else {
      arrayList$$8 = new ArrayList<User>(int$$6);
      for (int int$$7 = 0; int$$7 < int$$6; int$$7++) {
        User user = User$$Parcelable.read(parcel$$21, identityMap$$11);
        arrayList$$8.add(user);
      }
    }
    data$$8.userList = arrayList$$8;
    data$$8.hasOrder = parcel$$21.readString();
    data$$8.client = Client$$Parcelable.read(parcel$$21, identityMap$$11);
    int int$$8 = parcel$$21.readInt();
    ArrayList<Category> arrayList$$10;
    if (int$$8 < 0) {
      arrayList$$10 = null;
    } else {
      arrayList$$10 = new ArrayList<Category>(int$$8);
      for (int int$$9 = 0; int$$9 < int$$8; int$$9++) {
        Category category = Category$$Parcelable.read(parcel$$21, identityMap$$11);
        arrayList$$10.add(category);
      }
    }
    data$$8.categories = arrayList$$10;
    data$$8.email = parcel$$21.readString();
    data$$8.hadActivity = parcel$$21.readString();
    data$$8.hasOpportunity = parcel$$21.readString();
    data$$8.active = parcel$$21.readInt() == 1;
    data$$8.hasActivity = parcel$$21.readString();
    data$$8.hadOrder = parcel$$21.readString();
    data$$8.userRemovable = parcel$$21.readInt() == 1;
    data$$8.hasAppointment = parcel$$21.readInt() == 1;
    data$$8.hasVisit = parcel$$21.readInt() == 1;
    int int$$10 = parcel$$21.readInt();
    ArrayList<OptIn> arrayList$$12;
    if (int$$10 < 0) {
      arrayList$$12 = null;
    } else {
      arrayList$$12 = new ArrayList<OptIn>(int$$10);
      for (int int$$11 = 0; int$$11 < int$$10; int$$11++) {
        OptIn optIn = OptIn$$Parcelable.read(parcel$$21, identityMap$$11);
        arrayList$$12.add(optIn);
      }
    }
    data$$8.optInList = arrayList$$12;
    data$$8.firstName = parcel$$21.readString();
    data$$8.userEditable = parcel$$21.readInt() == 1;
    data$$8.phone = parcel$$21.readString();
    data$$8.hadAppointment = parcel$$21.readInt() == 1;
    data$$8.hasMail = parcel$$21.readInt() == 1;
    data$$8.name = parcel$$21.readString();
    data$$8.hasForm = parcel$$21.readInt() == 1;
    data$$8.cellPhone = parcel$$21.readString();
    // The cast expects a Date or null, which is all write puts in this slot.
    data$$8.modDate = (Date) parcel$$21.readSerializable();
    data$$8.notes = parcel$$21.readString();
    int int$$12 = parcel$$21.readInt();
    ArrayList<ResponseField> arrayList$$14;
    if (int$$12 < 0) {
      arrayList$$14 = null;
    } else {
      arrayList$$14 = new ArrayList<ResponseField>(int$$12);
      for (int int$$13 = 0; int$$13 < int$$12; int$$13++) {
        ResponseField responseField = ResponseField$$Parcelable.read(parcel$$21, identityMap$$11);
        arrayList$$14.add(responseField);
      }
    }
    data$$8.custom = arrayList$$14;
    data$$8.regDate = (Date) parcel$$21.readSerializable();
    data$$8.id = parcel$$21.readInt();
    data$$8.agenda = parcel$$21.readString();
    // The record is stored under the parcel's key once all its fields are set, so later references
    // in the same stream resolve to it.
    identityMap$$11.put(key$$5, data$$8);
    return data$$8;
  }
}
