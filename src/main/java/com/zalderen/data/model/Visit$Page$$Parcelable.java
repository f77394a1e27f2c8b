/*
 * Writes a Visit.Page into a Parcel and rebuilds it. The slot holds an identity key, then on first
 * sighting score, endDate, durationSeconds, page, url and startDate. The dates here are plain
 * strings, unlike the Date fields of Visit, so they pass through writeString and readString
 * unchanged. A Page repeated within one pass is written as its key only and read back as the
 * earlier instance.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Visit$Page$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.Visit.Page> {

  private com.zalderen.data.model.Visit.Page page$$0;

  public Visit$Page$$Parcelable(com.zalderen.data.model.Visit.Page page$$2) {
    page$$0 = page$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write uses its own identity map.
    write(page$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(final com.zalderen.data.model.Visit.Page page$$2, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(page$$2);
    // -1 marks a first sighting; otherwise just the key is written.
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      parcel$$0.writeInt(identityMap$$0.put(page$$2));
      parcel$$0.writeInt(page$$2.score);
      parcel$$0.writeString(page$$2.endDate);
      parcel$$0.writeInt(page$$2.durationSeconds);
      parcel$$0.writeString(page$$2.page);
      parcel$$0.writeString(page$$2.url);
      parcel$$0.writeString(page$$2.startDate);
    }
  }

  @Override
  public com.zalderen.data.model.Visit.Page getParcel() {
    return page$$0;
  }

  public static final Parcelable.Creator<Visit$Page$$Parcelable> CREATOR = new Parcelable.Creator<Visit$Page$$Parcelable>() {
    @Override
    public Visit$Page$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Visit$Page$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Visit$Page$$Parcelable[] newArray(int size) {
      return new Visit$Page$$Parcelable[size];
    }
  };

  public static com.zalderen.data.model.Visit.Page read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    // A repeated key returns the earlier Page; a reserved key throws ParcelerRuntimeException.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zalderen.data.model.Visit.Page) identityMap$$1.get(identity$$1);
    }
    int reserve$$0 = identityMap$$1.reserve();
    com.zalderen.data.model.Visit.Page page$$1;
    page$$1 = new com.zalderen.data.model.Visit.Page();
    // The Page is registered under a reserved key before the six fields are read, then under the
    // parcel's key.
    identityMap$$1.put(reserve$$0, page$$1);
    page$$1.score = parcel$$1.readInt();
    page$$1.endDate = parcel$$1.readString();
    page$$1.durationSeconds = parcel$$1.readInt();
    page$$1.page = parcel$$1.readString();
    page$$1.url = parcel$$1.readString();
    page$$1.startDate = parcel$$1.readString();
    identityMap$$1.put(identity$$1, page$$1);
    return page$$1;
  }

}
