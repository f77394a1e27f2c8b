/*
 * Copies a ValueSum, whose only field is a double, into and out of an Android Parcel.
 * writeToParcel and CREATOR open a new IdentityCollection and call the static write and read.
 * Other wrappers can call write and read with a shared collection so repeated instances keep one
 * identity. Each instance becomes an identity int, followed by its value on its first appearance.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ValueSum$$Parcelable
  implements Parcelable, ParcelWrapper<ValueSum>
{

  /**
   * Set only by the constructor; getParcel returns it and writeToParcel serialises it.
   */
  private ValueSum valueSum$$0;

  public static final Parcelable.Creator<ValueSum$$Parcelable> CREATOR = new Parcelable.Creator<ValueSum$$Parcelable>() {


    @Override
    public ValueSum$$Parcelable createFromParcel(Parcel parcel) {
      return new ValueSum$$Parcelable(ValueSum$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ValueSum$$Parcelable[] newArray(int size) {
      return new ValueSum$$Parcelable[size];
    }
  };

  public ValueSum$$Parcelable(ValueSum valueSum$$2) {
    valueSum$$0 = valueSum$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(valueSum$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A first appearance writes the new identity and then the value as a double. Any later
   * appearance in the same collection writes only the identity.
   */
  public static void write(ValueSum valueSum$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(valueSum$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(valueSum$$1);
      parcel$$1.writeInt(identity$$0);
      // writeDouble keeps the full value, so a sum of 1999.99 reads back unchanged.
      parcel$$1.writeDouble(valueSum$$1.value);
    }
  }

  @Override
  public ValueSum getParcel() {
    return valueSum$$0;
  }

  /**
   * The identity is read first. A known identity returns the earlier ValueSum, and a reserved one
   * throws for an instance loop. Otherwise a fresh object receives the double.
   */
  public static ValueSum read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (ValueSum) identityMap$$1.get(identity$$1);
    }
    ValueSum valueSum$$3;
    int identity$$2 = identityMap$$1.reserve();
    valueSum$$3 = new ValueSum();
    identityMap$$1.put(identity$$2, valueSum$$3);
    valueSum$$3.value = parcel$$2.readDouble();
    identityMap$$1.put(identity$$1, valueSum$$3);
    return valueSum$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
