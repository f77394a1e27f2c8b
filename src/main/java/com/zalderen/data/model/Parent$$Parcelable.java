/*
 * Lets a Parent travel in an Android Parcel: write puts an identity number and then id and name,
 * and read takes them back in the same order. Both pass one IdentityCollection through a whole
 * write or read, so an object met twice is written the second time as its identity number alone
 * and read back as the same instance.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Parent$$Parcelable
  implements Parcelable, ParcelWrapper<Parent>
{

  private Parent parent$$0;

  public static final Parcelable.Creator<Parent$$Parcelable> CREATOR = new Parcelable.Creator<Parent$$Parcelable>() {


    @Override
    public Parent$$Parcelable createFromParcel(Parcel parcel) {
      return new Parent$$Parcelable(Parent$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Parent$$Parcelable[] newArray(int size) {
      return new Parent$$Parcelable[size];
    }
  };

  public Parent$$Parcelable(Parent parent$$2) {
    parent$$0 = parent$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(parent$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Parent parent$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an object not yet seen in this write; any other value means its fields
    // are already in the parcel.
    int identity$$0 = identityMap$$0.getKey(parent$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(parent$$1);
      parcel$$1.writeInt(identity$$0);
      parcel$$1.writeInt(parent$$1.id);
      parcel$$1.writeString(parent$$1.name);
    }
  }

  @Override
  public Parent getParcel() {
    return parent$$0;
  }

  public static Parent read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (Parent) identityMap$$1.get(identity$$1);
    }
    Parent parent$$3;
    // The new Parent sits in a reserved slot while its fields are read, then is also stored under
    // the parcel's identity number.
    int identity$$2 = identityMap$$1.reserve();
    parent$$3 = new Parent();
    identityMap$$1.put(identity$$2, parent$$3);
    // Reads must follow write's order, id then name; changing one side means changing the other.
    parent$$3.id = parcel$$2.readInt();
    parent$$3.name = parcel$$2.readString();
    identityMap$$1.put(identity$$1, parent$$3);
    return parent$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
