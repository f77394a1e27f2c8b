/*
 * Copies a Segment into and out of an Android Parcel. Segment carries no fields here, so each
 * instance becomes a single identity int. writeToParcel and CREATOR create a new
 * IdentityCollection and call the static write and read. Those two methods can also be called by
 * other wrappers that share one collection.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Segment$$Parcelable
  implements Parcelable, ParcelWrapper<Segment>
{

  /**
   * Set only by the constructor; getParcel returns it and writeToParcel serialises it.
   */
  private Segment segment$$0;

  public static final Parcelable.Creator<Segment$$Parcelable> CREATOR = new Parcelable.Creator<Segment$$Parcelable>() {


    @Override
    public Segment$$Parcelable createFromParcel(Parcel parcel) {
      return new Segment$$Parcelable(Segment$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Segment$$Parcelable[] newArray(int size) {
      return new Segment$$Parcelable[size];
    }
  };

  public Segment$$Parcelable(Segment segment$$2) {
    segment$$0 = segment$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(segment$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A new or already seen instance alike writes one int. The only difference is whether the
   * collection assigns a new identity or returns the existing one.
   */
  public static void write(Segment segment$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(segment$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(segment$$1);
      parcel$$1.writeInt(identity$$0);
    }
  }

  @Override
  public Segment getParcel() {
    return segment$$0;
  }

  /**
   * Only the identity int is read. A known identity returns the same Segment object, a reserved
   * one throws, and an unknown one yields a fresh empty Segment.
   */
  public static Segment read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (Segment) identityMap$$1.get(identity$$1);
    }
    Segment segment$$3;
    int identity$$2 = identityMap$$1.reserve();
    segment$$3 = new Segment();
    // The new Segment is recorded under both the reserved key and the parcel's identity, so
    // repeats later in the same parcel resolve to it.
    identityMap$$1.put(identity$$2, segment$$3);
    identityMap$$1.put(identity$$1, segment$$3);
    return segment$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
