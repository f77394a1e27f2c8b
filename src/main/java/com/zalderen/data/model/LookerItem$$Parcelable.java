/*
 * Flattens a LookerItem into an Android Parcel and rebuilds it. The instance wrapper serves
 * Parcelable callers. The static write and read do the work and take an IdentityCollection, so
 * other wrappers can share one map across a whole object tree. Each record is an identity number
 * followed by id, title, space and favorite, and read must consume them in that same order.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LookerItem$$Parcelable
  implements Parcelable, ParcelWrapper<LookerItem>
{

  private LookerItem lookerItem$$0;

  public static final Parcelable.Creator<LookerItem$$Parcelable> CREATOR = new Parcelable.Creator<LookerItem$$Parcelable>() {


    @Override
    public LookerItem$$Parcelable createFromParcel(Parcel parcel) {
      return new LookerItem$$Parcelable(LookerItem$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public LookerItem$$Parcelable[] newArray(int size) {
      return new LookerItem$$Parcelable[size];
    }
  };

  public LookerItem$$Parcelable(LookerItem lookerItem$$2) {
    lookerItem$$0 = lookerItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(lookerItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Fields are written only on the first meeting of this instance; later meetings in the same pass
   * write just its identity number.
   */
  public static void write(LookerItem lookerItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(lookerItem$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(lookerItem$$1);
      parcel$$1.writeInt(identity$$0);
      // Parcel.writeString accepts null, so an item without an id, title or space comes back with
      // null there.
      parcel$$1.writeString(lookerItem$$1.id);
      parcel$$1.writeString(lookerItem$$1.title);
      parcel$$1.writeString(lookerItem$$1.space);
      // The flag goes out as 1 or 0. Reading compares with 1, so any other int would read as
      // false.
      parcel$$1.writeInt(lookerItem$$1.favorite ? 1 : 0);
    }
  }

  @Override
  public LookerItem getParcel() {
    return lookerItem$$0;
  }

  /**
   * A repeated identity yields the object already rebuilt. An unknown one builds a new LookerItem,
   * registered before its fields are read.
   */
  public static LookerItem read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (LookerItem) identityMap$$1.get(identity$$1);
    }
    LookerItem lookerItem$$3;
    int identity$$2 = identityMap$$1.reserve();
    lookerItem$$3 = new LookerItem();
    identityMap$$1.put(identity$$2, lookerItem$$3);
    lookerItem$$3.id = parcel$$2.readString();
    lookerItem$$3.title = parcel$$2.readString();
    lookerItem$$3.space = parcel$$2.readString();
    lookerItem$$3.favorite = parcel$$2.readInt() == 1;
    // The item is also stored under the identity number taken from the stream, so later references
    // to it resolve.
    identityMap$$1.put(identity$$1, lookerItem$$3);
    return lookerItem$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
