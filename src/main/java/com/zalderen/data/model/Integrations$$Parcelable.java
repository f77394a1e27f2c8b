/*
 * Lets an Integrations object travel in an Android Parcel by writing and reading its one init
 * field through Init$$Parcelable. Both directions pass a single IdentityCollection through every
 * nested call. An object met twice is written once and after that only as its integer key, and it
 * is read back as one shared instance. The read order must match the write order exactly.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Integrations$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.Integrations>
{

  /**
   * The wrapped instance, returned unchanged by getParcel and written by writeToParcel.
   */
  private com.zalderen.data.model.Integrations integrations;

  public Integrations$$Parcelable(com.zalderen.data.model.Integrations integrations$$2) {
    integrations = integrations$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new identity map for each top-level write, so keys start over for every parcel.
    write(integrations, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.zalderen.data.model.Integrations integrations$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$1) {
    // -1 means this instance has not yet been written into this parcel.
    int identity$$1 = identityMap$$1.getKey(integrations$$1);
    if (identity$$1 != -1) {
      // Writes only the known key; read turns it back into the instance it has already built.
      parcel$$0.writeInt(identity$$1);
    } else {
      // Registers the object and writes its new key before its fields, which is the order read
      // expects.
      parcel$$0.writeInt(identityMap$$1.put(integrations$$1));
      com.zalderen.data.model.Init$$Parcelable.write(integrations$$1.init, parcel$$0, flags, identityMap$$1);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zalderen.data.model.Integrations getParcel() {
    return integrations;
  }

  public static com.zalderen.data.model.Integrations read(Parcel parcel$$2, IdentityCollection identityMap$$4) {
    int identity$$4 = parcel$$2.readInt();
    // A key that is already in the map marks a repeated reference, so the earlier instance is
    // returned and no fields are read.
    if (identityMap$$4.containsKey(identity$$4)) {
      if (identityMap$$4.isReserved(identity$$4)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zalderen.data.model.Integrations) identityMap$$4.get(identity$$4));
    }
    // Reserves a slot and stores the empty instance in it before the nested read, so the map holds
    // the object while init is still being filled.
    int key$$4 = identityMap$$4.reserve();
    com.zalderen.data.model.Integrations integrations$$3 = new com.zalderen.data.model.Integrations();
    identityMap$$4.put(key$$4, integrations$$3);
    integrations$$3.init = com.zalderen.data.model.Init$$Parcelable.read(parcel$$2, identityMap$$4);
    // Stores the finished object under the key it was written with, so later references to that
    // key resolve to it.
    identityMap$$4.put(identity$$4, integrations$$3);
    return integrations$$3;
  }

  public static final Parcelable.Creator<com.zalderen.data.model.Integrations$$Parcelable> CREATOR = new Parcelable.Creator<com.zalderen.data.model.Integrations$$Parcelable>() {


    @Override
    public com.zalderen.data.model.Integrations$$Parcelable createFromParcel(Parcel parcel$$1) {
      // Every createFromParcel starts its own identity map, as writeToParcel does.
      return new com.zalderen.data.model.Integrations$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }


    @Override
    public com.zalderen.data.model.Integrations$$Parcelable[] newArray(int size) {
      return new com.zalderen.data.model.Integrations$$Parcelable[size];
    }

  }
  ;

}
