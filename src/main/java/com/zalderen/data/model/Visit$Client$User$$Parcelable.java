/*
 * Sends a Visit.Client.User, made of its name, id and email strings, through a Parcel and rebuilds
 * it. A shared IdentityCollection lets one User reachable from several places, such as the Client
 * users list and an Assigned entry, be written once and restored as a single instance. The field
 * order in write and read is name, id, email, and the two must stay matched.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Visit$Client$User$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.Visit.Client.User> {

  private com.zalderen.data.model.Visit.Client.User user$$0;

  public Visit$Client$User$$Parcelable(com.zalderen.data.model.Visit.Client.User user$$2) {
    user$$0 = user$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A top-level write begins with an empty identity map.
    write(user$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(final com.zalderen.data.model.Visit.Client.User user$$2, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 from getKey means first sighting, so a new key is written followed by the three strings;
    // otherwise only the old key is written.
    int identity$$0 = identityMap$$0.getKey(user$$2);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      parcel$$0.writeInt(identityMap$$0.put(user$$2));
      parcel$$0.writeString(user$$2.name);
      parcel$$0.writeString(user$$2.id);
      parcel$$0.writeString(user$$2.email);
    }
  }

  @Override
  public com.zalderen.data.model.Visit.Client.User getParcel() {
    return user$$0;
  }

  public static final Parcelable.Creator<Visit$Client$User$$Parcelable> CREATOR = new Parcelable.Creator<Visit$Client$User$$Parcelable>() {
    @Override
    public Visit$Client$User$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Visit$Client$User$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Visit$Client$User$$Parcelable[] newArray(int size) {
      return new Visit$Client$User$$Parcelable[size];
    }
  };

  public static com.zalderen.data.model.Visit.Client.User read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    // A repeated key returns the earlier User; a key that is still reserved throws
    // ParcelerRuntimeException.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zalderen.data.model.Visit.Client.User) identityMap$$1.get(identity$$1);
    }
    int reserve$$0 = identityMap$$1.reserve();
    com.zalderen.data.model.Visit.Client.User user$$1;
    user$$1 = new com.zalderen.data.model.Visit.Client.User();
    // The User is put under a reserved key before its strings are read, then under the parcel's
    // key.
    identityMap$$1.put(reserve$$0, user$$1);
    user$$1.name = parcel$$1.readString();
    user$$1.id = parcel$$1.readString();
    user$$1.email = parcel$$1.readString();
    identityMap$$1.put(identity$$1, user$$1);
    return user$$1;
  }

}
