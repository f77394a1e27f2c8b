/*
 * Writes a Metadata into an Android Parcel and reads it back, using the same identity-number
 * scheme as the other wrappers: an int identity, then total as an int and offset as a string. The
 * static write and read can be reached through the wrapper instance or from a parent wrapper
 * sharing its IdentityCollection. The two methods must stay in step field for field.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Metadata$$Parcelable
  implements Parcelable, ParcelWrapper<Metadata>
{

  private Metadata metadata$$0;

  public static final Parcelable.Creator<Metadata$$Parcelable> CREATOR = new Parcelable.Creator<Metadata$$Parcelable>() {


    @Override
    public Metadata$$Parcelable createFromParcel(Parcel parcel) {
      return new Metadata$$Parcelable(Metadata$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Metadata$$Parcelable[] newArray(int size) {
      return new Metadata$$Parcelable[size];
    }
  };

  public Metadata$$Parcelable(Metadata metadata$$2) {
    metadata$$0 = metadata$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(metadata$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A Metadata already written in this pass gets only its identity number, so one instance
   * referenced twice comes back as one shared object.
   */
  public static void write(Metadata metadata$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(metadata$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(metadata$$1);
      parcel$$1.writeInt(identity$$0);
      parcel$$1.writeInt(metadata$$1.total);
      // offset is a string and may be null; writeString and readString carry null through.
      parcel$$1.writeString(metadata$$1.offset);
    }
  }

  @Override
  public Metadata getParcel() {
    return metadata$$0;
  }

  /**
   * An identity already seen returns the existing instance. Otherwise a new Metadata is reserved
   * and registered before total and offset are filled in.
   */
  public static Metadata read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (Metadata) identityMap$$1.get(identity$$1);
    }
    Metadata metadata$$3;
    int identity$$2 = identityMap$$1.reserve();
    metadata$$3 = new Metadata();
    identityMap$$1.put(identity$$2, metadata$$3);
    metadata$$3.total = parcel$$2.readInt();
    metadata$$3.offset = parcel$$2.readString();
    // The identity from the stream maps to the finished object for any later reference.
    identityMap$$1.put(identity$$1, metadata$$3);
    return metadata$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
