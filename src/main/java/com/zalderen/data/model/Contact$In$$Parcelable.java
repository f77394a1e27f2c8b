/*
 * Converts a Contact.In to and from a Parcel for Android, passing nested values to the Parcelable
 * helpers of Project, RequestField, OptIn, Client and Category. All of them share one
 * IdentityCollection, so an object reached twice is written once and read back as the same
 * instance. write and read walk the fields in one fixed order, and read must consume exactly what
 * write produced. Adding, removing or reordering a field therefore means changing both methods
 * together. The CREATOR and writeToParcel each start a fresh identity map, while the static
 * methods let enclosing types pass theirs down.
 */
package com.zalderen.data.model;

import android.os.Parcelable;

import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.ui.widget.ListCustomField$RequestField$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Contact$In$$Parcelable implements Parcelable, ParcelWrapper<Contact.In> {
  private Contact.In in$$2;
  public static final Parcelable.Creator<Contact$In$$Parcelable> CREATOR = new Parcelable.Creator<Contact$In$$Parcelable>() {
    @Override
    public Contact$In$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new Contact$In$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Contact$In$$Parcelable[] newArray(int size) {
      return new Contact$In$$Parcelable[size];
    }
  };

  public Contact$In$$Parcelable(Contact.In in$$4) {
    this.in$$2 = in$$4;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$12, int flags) {
    write(in$$2, parcel$$12, flags, new IdentityCollection());
  }

  public static void write(Contact.In in$$6, android.os.Parcel parcel$$14, int flags$$8, IdentityCollection identityMap$$8) {
    // A repeat instance is written as just its key. A first occurrence gets a new key from put,
    // and every field follows it.
    int referenceId$$6 = identityMap$$8.getKey(in$$6);
    if (referenceId$$6 != -1) {
      parcel$$14.writeInt(referenceId$$6);
    } else {
      parcel$$14.writeInt(identityMap$$8.put(in$$6));
      parcel$$14.writeString(in$$6.lastName);
      parcel$$14.writeString(in$$6.journeyStep);
      // Lists use a length prefix, with -1 marking null. Null and an empty list (prefix 0)
      // therefore survive the round trip as different values; for example, two projects write 2
      // and then each project.
      if (in$$6.projects == null) {
        parcel$$14.writeInt(-1);
      } else {
        parcel$$14.writeInt(in$$6.projects.size());
        for (Project project : in$$6.projects) {
          Project$$Parcelable.write(project, parcel$$14, flags$$8, identityMap$$8);
        }
      }
      parcel$$14.writeString(in$$6.notes);
      if (in$$6.custom == null) {
        parcel$$14.writeInt(-1);
      } else {
        parcel$$14.writeInt(in$$6.custom.size());
        for (ListCustomField.RequestField requestField : in$$6.custom) {
          ListCustomField$RequestField$$Parcelable.write(requestField, parcel$$14, flags$$8, identityMap$$8);
        }
      }
      // Booleans travel as ints, 1 for true and 0 for false. read treats any value other than 1 as
      // false.
      parcel$$14.writeInt(in$$6.active ? 1 : 0);
      parcel$$14.writeString(in$$6.linkedin);
      parcel$$14.writeString(in$$6.title);
      if (in$$6.optInList == null) {
        parcel$$14.writeInt(-1);
      } else {
        parcel$$14.writeInt(in$$6.optInList.size());
        for (OptIn optIn : in$$6.optInList) {
          OptIn$$Parcelable.write(optIn, parcel$$14, flags$$8, identityMap$$8);
        }
      }
      parcel$$14.writeString(in$$6.firstName);
      parcel$$14.writeString(in$$6.phone);
      parcel$$14.writeString(in$$6.name);
      // Client goes through its own helper with the same identity map, so the key sequence stays
      // shared across the whole object graph.
      Client$$Parcelable.write(in$$6.client, parcel$$14, flags$$8, identityMap$$8);
      if (in$$6.categories == null) {
        parcel$$14.writeInt(-1);
      } else {
        parcel$$14.writeInt(in$$6.categories.size());
        for (Category category : in$$6.categories) {
          Category$$Parcelable.write(category, parcel$$14, flags$$8, identityMap$$8);
        }
      }
      parcel$$14.writeString(in$$6.email);
      parcel$$14.writeString(in$$6.cellPhone);
    }
  }

  @Override
  public Contact.In getParcel() {
    return in$$2;
  }

  /**
   * Rebuilds a Contact.In in the same field order that write used. A mismatch misreads every later
   * value, often without any exception.
   */
  public static Contact.In read(android.os.Parcel parcel$$13, IdentityCollection identityMap$$7) {
    int key$$5 = parcel$$13.readInt();
    if (identityMap$$7.containsKey(key$$5)) {
      if (identityMap$$7.isReserved(key$$5)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Contact.In) identityMap$$7.get(key$$5);
    }
    // The new instance is registered under a freshly reserved key before any field is read. Nested
    // readers that meet a back-reference to it then find an entry instead of building a second
    // copy.
    int key$$6 = identityMap$$7.reserve();
    Contact.In in$$8 = new Contact.In();
    identityMap$$7.put(key$$6, in$$8);
    in$$8.lastName = parcel$$13.readString();
    in$$8.journeyStep = parcel$$13.readString();
    int int$$0 = parcel$$13.readInt();
    ArrayList<Project> arrayList$$2;
    // A negative length restores null. Otherwise the list is presized and filled with exactly that
    // many elements, read through the element helper.
    if (int$$0 < 0) {
      arrayList$$2 = null;
    } else {
      arrayList$$2 = new ArrayList<Project>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        Project project = Project$$Parcelable.read(parcel$$13, identityMap$$7);
        arrayList$$2.add(project);
      }
    }
    in$$8.projects = arrayList$$2;
    in$$8.notes = parcel$$13.readString();
    int int$$2 = parcel$$13.readInt();
    ArrayList<ListCustomField.RequestField> arrayList$$4;
    if (int$$2 < 0) {
      arrayList$$4 = null;
    } else {
      arrayList$$4 = new ArrayList<ListCustomField.RequestField>(int$$2);
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        ListCustomField.RequestField requestField = ListCustomField$RequestField$$Parcelable.read(parcel$$13, identityMap$$7);
        arrayList$$4.add(requestField);
      }
    }
    in$$8.custom = arrayList$$4;
    // Only 1 becomes true, mirroring the 1/0 encoding in write.
    in$$8.active = parcel$$13.readInt() == 1;
    in$$8.linkedin = parcel$$13.readString();
    in$$8.title = parcel$$13.readString();
    int int$$4 = parcel$$13.readInt();
    ArrayList<OptIn> arrayList$$6;
    if (int$$4 < 0) {
      arrayList$$6 = null;
    } else {
      arrayList$$6 = new ArrayList<OptIn>(int$$4);
      for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
        OptIn optIn = OptIn$$Parcelable.read(parcel$$13, identityMap$$7);
        arrayList$$6.add(optIn);
      }
    }
    in$$8.optInList = arrayList$$6;
    in$$8.firstName = parcel$$13.readString();
    in$$8.phone = parcel$$13.readString();
    in$$8.name = parcel$$13.readString();
    in$$8.client = Client$$Parcelable.read(parcel$$13, identityMap$$7);
    int int$$6 = parcel$$13.readInt();
    ArrayList<Category> arrayList$$8;
    if (int$$6 < 0) {
      arrayList$$8 = null;
    } else {
      arrayList$$8 = new ArrayList<Category>(int$$6);
      for (int int$$7 = 0; int$$7 < int$$6; int$$7++) {
        Category category = Category$$Parcelable.read(parcel$$13, identityMap$$7);
        arrayList$$8.add(category);
      }
    }
    in$$8.categories = arrayList$$8;
    in$$8.email = parcel$$13.readString();
    in$$8.cellPhone = parcel$$13.readString();
    // Once every field is filled, the instance is also stored under the key read from the parcel,
    // so later references in the same stream resolve to it.
    identityMap$$7.put(key$$5, in$$8);
    return in$$8;
  }
}
