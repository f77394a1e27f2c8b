/*
 * Copies a RoleParcel into and out of an Android Parcel. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and pass it to the static write and read, which other wrappers can also
 * call with a collection they share. write puts an identity int first and then the id string. read
 * consumes the same values in the same order.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RoleParcel$$Parcelable
  implements Parcelable, ParcelWrapper<RoleParcel>
{

  /**
   * Set only by the constructor; getParcel returns it as is, and writeToParcel serialises it.
   */
  private RoleParcel roleParcel$$0;

  public static final Parcelable.Creator<RoleParcel$$Parcelable> CREATOR = new Parcelable.Creator<RoleParcel$$Parcelable>() {


    @Override
    public RoleParcel$$Parcelable createFromParcel(Parcel parcel) {
      return new RoleParcel$$Parcelable(RoleParcel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public RoleParcel$$Parcelable[] newArray(int size) {
      return new RoleParcel$$Parcelable[size];
    }
  };

  public RoleParcel$$Parcelable(RoleParcel roleParcel$$2) {
    roleParcel$$0 = roleParcel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(roleParcel$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * The id string is written only the first time an instance appears in the collection. Any later
   * appearance writes just its identity, so one instance referenced twice stays one instance after
   * read.
   */
  public static void write(RoleParcel roleParcel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(roleParcel$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(roleParcel$$1);
      parcel$$1.writeInt(identity$$0);
      parcel$$1.writeString(roleParcel$$1.id);
    }
  }

  @Override
  public RoleParcel getParcel() {
    return roleParcel$$0;
  }

  /**
   * Reads must follow write's order: identity, then id. An identity already in the collection
   * returns the earlier object, or throws if that slot is still only reserved, which signals an
   * instance loop.
   */
  public static RoleParcel read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (RoleParcel) identityMap$$1.get(identity$$1);
    }
    RoleParcel roleParcel$$3;
    int identity$$2 = identityMap$$1.reserve();
    roleParcel$$3 = new RoleParcel();
    identityMap$$1.put(identity$$2, roleParcel$$3);
    roleParcel$$3.id = parcel$$2.readString();
    identityMap$$1.put(identity$$1, roleParcel$$3);
    return roleParcel$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
