/*
 * Writes and reads a FormData.Properties, a name and value pair, as parcel data. It is the leaf of
 * the FormData tree: Fields and Actions call write and read here with their IdentityCollection,
 * and nothing is nested below it. A pair reached twice in one tree is written as its key alone the
 * second time, and is read back as the same instance.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FormData$Properties$$Parcelable implements Parcelable, ParcelWrapper<FormData.Properties> {

  private FormData.Properties properties$$0;

  public FormData$Properties$$Parcelable(FormData.Properties properties$$2) {
    properties$$0 = properties$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(properties$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes the key returned by put, then name and value as strings; read expects exactly that
   * order.
   */
  public static void write(FormData.Properties properties$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(properties$$1);
    // already written: only its key is emitted
    if (identity$$0 != -1) {
       parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(properties$$1));
      parcel$$1.writeString(properties$$1.name);
      parcel$$1.writeString(properties$$1.value);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public FormData.Properties getParcel() {
    return properties$$0;
  }

  public static final android.os.Parcelable.Creator<FormData$Properties$$Parcelable> CREATOR = new Creator<FormData$Properties$$Parcelable>() {


    @Override
    public FormData$Properties$$Parcelable[] newArray(int size) {
      return new FormData$Properties$$Parcelable[size];
    }

    @Override
    public FormData$Properties$$Parcelable createFromParcel(Parcel parcel$$2) {
      // createFromParcel starts a new map, so keys from other parcels never mix in.
      return new FormData$Properties$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }
  };

  /**
   * Returns the existing pair for a known key, throws for a reserved one, and otherwise builds a
   * new pair.
   */
  public static FormData.Properties read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FormData.Properties) identityMap$$1.get(identity$$1);
    }
    // The new empty pair sits in a reserved slot while name and value are read, then is stored
    // again under its parcel key before it is returned.
    int reserve$$0 = identityMap$$1.reserve();
    FormData.Properties properties$$7 = new FormData.Properties();
    identityMap$$1.put(reserve$$0, properties$$7);
    properties$$7.name = parcel$$3.readString();
    properties$$7.value = parcel$$3.readString();
    identityMap$$1.put(identity$$1, properties$$7);
    return properties$$7;
  }
}
