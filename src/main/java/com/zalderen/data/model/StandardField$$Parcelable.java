/*
 * Copies a StandardField into and out of an Android Parcel. writeToParcel and CREATOR open a new
 * IdentityCollection and call the static write and read, which keep one collection across nested
 * calls. The parcel holds an identity int, then id, name and type as strings, then isSelected as
 * an int. read must consume the values in that same order, or every later value shifts.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StandardField$$Parcelable
  implements Parcelable, ParcelWrapper<StandardField>
{

  /**
   * Set only by the constructor; writeToParcel serialises it and getParcel returns it.
   */
  private StandardField standardField$$0;

  public static final Parcelable.Creator<StandardField$$Parcelable> CREATOR = new Parcelable.Creator<StandardField$$Parcelable>() {


    @Override
    public StandardField$$Parcelable createFromParcel(Parcel parcel) {
      return new StandardField$$Parcelable(StandardField$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public StandardField$$Parcelable[] newArray(int size) {
      return new StandardField$$Parcelable[size];
    }
  };

  public StandardField$$Parcelable(StandardField standardField$$2) {
    standardField$$0 = standardField$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(standardField$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A repeat of an instance already in the collection writes only its identity. A first appearance
   * writes the identity followed by the three strings and the flag.
   */
  public static void write(StandardField standardField$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(standardField$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(standardField$$1);
      parcel$$1.writeInt(identity$$0);
      parcel$$1.writeString(standardField$$1.id);
      parcel$$1.writeString(standardField$$1.name);
      parcel$$1.writeString(standardField$$1.type);
      // true is stored as 1 and false as 0.
      parcel$$1.writeInt(standardField$$1.isSelected ? 1 : 0);
    }
  }

  @Override
  public StandardField getParcel() {
    return standardField$$0;
  }

  /**
   * Mirrors write: identity, id, name, type, isSelected. A known identity returns the earlier
   * object, and a reserved one throws because the graph loops back on an instance still being
   * built.
   */
  public static StandardField read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (StandardField) identityMap$$1.get(identity$$1);
    }
    StandardField standardField$$3;
    int identity$$2 = identityMap$$1.reserve();
    standardField$$3 = new StandardField();
    // The object is registered under a reserved key before any field is read. It gets the parcel's
    // identity as its key only after all four fields are set.
    identityMap$$1.put(identity$$2, standardField$$3);
    standardField$$3.id = parcel$$2.readString();
    standardField$$3.name = parcel$$2.readString();
    standardField$$3.type = parcel$$2.readString();
    // Only 1 reads back as true, so a selected value written as 1 comes back selected.
    standardField$$3.isSelected = parcel$$2.readInt() == 1;
    identityMap$$1.put(identity$$1, standardField$$3);
    return standardField$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
