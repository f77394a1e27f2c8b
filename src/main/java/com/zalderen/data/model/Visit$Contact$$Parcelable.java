/*
 * Converts a Visit.Contact to and from a Parcel, writing its score and id as ints and its six text
 * fields as strings, after an identity key from the shared IdentityCollection. When the same
 * Contact object is written twice in one pass, the second slot holds only the key and reading
 * returns the first instance. The mixed order of ints and strings must be the same in write and
 * read. Reading an int where a string was written misaligns every later field.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Visit$Contact$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.Visit.Contact> {

  private com.zalderen.data.model.Visit.Contact contact$$0;

  public Visit$Contact$$Parcelable(com.zalderen.data.model.Visit.Contact contact$$2) {
    contact$$0 = contact$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write uses a fresh identity map.
    write(contact$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(final com.zalderen.data.model.Visit.Contact contact$$2, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(contact$$2);
    // Any key other than -1 marks a Contact already written in this pass, and nothing else is
    // written for it.
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      parcel$$0.writeInt(identityMap$$0.put(contact$$2));
      // score and id are ints, and the rest are strings; the read method below follows this exact
      // sequence.
      parcel$$0.writeInt(contact$$2.score);
      parcel$$0.writeString(contact$$2.journeyStep);
      parcel$$0.writeString(contact$$2.phone);
      parcel$$0.writeString(contact$$2.name);
      parcel$$0.writeInt(contact$$2.id);
      parcel$$0.writeString(contact$$2.title);
      parcel$$0.writeString(contact$$2.cellPhone);
      parcel$$0.writeString(contact$$2.email);
    }
  }

  @Override
  public com.zalderen.data.model.Visit.Contact getParcel() {
    return contact$$0;
  }

  public static final Parcelable.Creator<Visit$Contact$$Parcelable> CREATOR = new Parcelable.Creator<Visit$Contact$$Parcelable>() {
    @Override
    public Visit$Contact$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Visit$Contact$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Visit$Contact$$Parcelable[] newArray(int size) {
      return new Visit$Contact$$Parcelable[size];
    }
  };

  public static com.zalderen.data.model.Visit.Contact read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    // A back-reference returns the existing instance; one that is still reserved ends the read
    // with ParcelerRuntimeException.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zalderen.data.model.Visit.Contact) identityMap$$1.get(identity$$1);
    }
    int reserve$$0 = identityMap$$1.reserve();
    com.zalderen.data.model.Visit.Contact contact$$1;
    contact$$1 = new com.zalderen.data.model.Visit.Contact();
    // The Contact is stored under a reserved key first, then under the key from the parcel once
    // all eight fields are read.
    identityMap$$1.put(reserve$$0, contact$$1);
    contact$$1.score = parcel$$1.readInt();
    contact$$1.journeyStep = parcel$$1.readString();
    contact$$1.phone = parcel$$1.readString();
    contact$$1.name = parcel$$1.readString();
    contact$$1.id = parcel$$1.readInt();
    contact$$1.title = parcel$$1.readString();
    contact$$1.cellPhone = parcel$$1.readString();
    contact$$1.email = parcel$$1.readString();
    identityMap$$1.put(identity$$1, contact$$1);
    return contact$$1;
  }

}
