/*
 * Converts a Visit to and from an Android Parcel, handing each nested object to the static write
 * or read of its matching companion class. Both directions share an IdentityCollection. An object
 * already seen in the same pass is written as just its integer key, and read back as the instance
 * already built, so shared references survive the round trip. The write and read methods must
 * visit the fields in exactly the same order, because the parcel carries no field names.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Visit$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.Visit> {

  /**
   * The wrapped Visit, set either by the constructor or by CREATOR after a full read.
   */
  private com.zalderen.data.model.Visit visit$$0;

  public Visit$$Parcelable(com.zalderen.data.model.Visit visit$$2) {
    visit$$0 = visit$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write starts a fresh identity map, so key sharing reaches only the objects
    // nested inside this one Visit.
    write(visit$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(final com.zalderen.data.model.Visit visit$$2, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an object not yet written in this pass; any other value is its key. When
    // a key comes back, only that key is written: a Visit met twice has its fields written once
    // and a bare key the second time.
    int identity$$0 = identityMap$$0.getKey(visit$$2);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      parcel$$0.writeInt(identityMap$$0.put(visit$$2));
      parcel$$0.writeString(visit$$2.referer);
      parcel$$0.writeString(visit$$2.anonymousId);
      parcel$$0.writeString(visit$$2.country);
      parcel$$0.writeSerializable(visit$$2.endDate);
      Visit$LeadSource$$Parcelable.write(visit$$2.leadSource, parcel$$0, flags$$0, identityMap$$0);
      parcel$$0.writeInt(visit$$2.userRemovable ? 1 : 0);
      parcel$$0.writeInt(visit$$2.isFirst ? 1 : 0);
      parcel$$0.writeInt(visit$$2.score);
      parcel$$0.writeInt(visit$$2.userEditable ? 1 : 0);
      // A null list is written as -1 and an empty one as 0, so the reader can tell them apart.
      if (visit$$2.pages == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(visit$$2.pages.size());
        for (com.zalderen.data.model.Visit.Page page$$0 : visit$$2.pages) {
          Visit$Page$$Parcelable.write(page$$0, parcel$$0, flags$$0, identityMap$$0);
        }
      }
      Visit$Contact$$Parcelable.write(visit$$2.contact, parcel$$0, flags$$0, identityMap$$0);
      Visit$Client$$Parcelable.write(visit$$2.client, parcel$$0, flags$$0, identityMap$$0);
      parcel$$0.writeString(visit$$2.identifiedId);
      parcel$$0.writeInt(visit$$2.id);
      parcel$$0.writeSerializable(visit$$2.startDate);
    }
  }

  @Override
  public com.zalderen.data.model.Visit getParcel() {
    return visit$$0;
  }

  public static final Parcelable.Creator<Visit$$Parcelable> CREATOR = new Parcelable.Creator<Visit$$Parcelable>() {
    @Override
    public Visit$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Visit$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Visit$$Parcelable[] newArray(int size) {
      return new Visit$$Parcelable[size];
    }
  };

  public static com.zalderen.data.model.Visit read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    // A key already in the map means the writer sent a back-reference, so the stored instance is
    // returned and no fields are read; a key still marked reserved throws ParcelerRuntimeException
    // instead.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zalderen.data.model.Visit) identityMap$$1.get(identity$$1);
    }
    // The new Visit is registered under a reserved key before its fields are read, so the map
    // holds it while nested objects are read. It is stored again under the key from the parcel at
    // the end.
    int reserve$$0 = identityMap$$1.reserve();
    com.zalderen.data.model.Visit visit$$1;
    visit$$1 = new com.zalderen.data.model.Visit();
    identityMap$$1.put(reserve$$0, visit$$1);
    visit$$1.referer = parcel$$1.readString();
    visit$$1.anonymousId = parcel$$1.readString();
    visit$$1.country = parcel$$1.readString();
    visit$$1.endDate = (java.util.Date) parcel$$1.readSerializable();
    visit$$1.leadSource = Visit$LeadSource$$Parcelable.read(parcel$$1, identityMap$$1);
    // Booleans travel as ints, and only 1 reads back as true.
    visit$$1.userRemovable = parcel$$1.readInt() == 1;
    visit$$1.isFirst = parcel$$1.readInt() == 1;
    visit$$1.score = parcel$$1.readInt();
    visit$$1.userEditable = parcel$$1.readInt() == 1;
    {
      int pages$$0$$2 = parcel$$1.readInt();
      java.util.ArrayList<com.zalderen.data.model.Visit.Page> pages$$0$$1;
      // A negative count restores null. A count of zero or more gives a new ArrayList holding that
      // many pages, whatever List type was written.
      if (pages$$0$$2 < 0) {
        pages$$0$$1 = null;
      } else {
        pages$$0$$1 = new java.util.ArrayList<com.zalderen.data.model.Visit.Page>(pages$$0$$2);
        for (int i$$0 = 0; i$$0 < pages$$0$$2; i$$0++) {
          pages$$0$$1.add(Visit$Page$$Parcelable.read(parcel$$1, identityMap$$1));
        }
      }
      visit$$1.pages = pages$$0$$1;
    }
    visit$$1.contact = Visit$Contact$$Parcelable.read(parcel$$1, identityMap$$1);
    visit$$1.client = Visit$Client$$Parcelable.read(parcel$$1, identityMap$$1);
    visit$$1.identifiedId = parcel$$1.readString();
    visit$$1.id = parcel$$1.readInt();
    visit$$1.startDate = (java.util.Date) parcel$$1.readSerializable();
    identityMap$$1.put(identity$$1, visit$$1);
    return visit$$1;
  }

}
