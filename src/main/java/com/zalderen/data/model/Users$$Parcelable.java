/*
 * Copies a Users into and out of an Android Parcel as an identity int followed by id, name and
 * userAvatar. writeToParcel and CREATOR create a fresh IdentityCollection and delegate to the
 * static write and read. Other wrappers can call those two with one shared collection, so an
 * instance that appears twice is written in full only once.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Users$$Parcelable
  implements Parcelable, ParcelWrapper<Users>
{

  /**
   * Set only by the constructor; writeToParcel serialises it and getParcel returns it.
   */
  private Users users$$0;

  public static final Parcelable.Creator<Users$$Parcelable> CREATOR = new Parcelable.Creator<Users$$Parcelable>() {


    @Override
    public Users$$Parcelable createFromParcel(Parcel parcel) {
      return new Users$$Parcelable(Users$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Users$$Parcelable[] newArray(int size) {
      return new Users$$Parcelable[size];
    }
  };

  public Users$$Parcelable(Users users$$2) {
    users$$0 = users$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(users$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * getKey gives -1 for an unseen instance, which then gets an identity and has its fields
   * written. A seen instance writes only the identity it already has.
   */
  public static void write(Users users$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(users$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(users$$1);
      parcel$$1.writeInt(identity$$0);
      parcel$$1.writeInt(users$$1.id);
      parcel$$1.writeString(users$$1.name);
      parcel$$1.writeString(users$$1.userAvatar);
    }
  }

  @Override
  public Users getParcel() {
    return users$$0;
  }

  /**
   * Reads identity, then id, name and userAvatar, in the order write used. A known identity
   * returns the earlier object, and a reserved identity throws for an instance loop.
   */
  public static Users read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (Users) identityMap$$1.get(identity$$1);
    }
    Users users$$3;
    int identity$$2 = identityMap$$1.reserve();
    users$$3 = new Users();
    identityMap$$1.put(identity$$2, users$$3);
    users$$3.id = parcel$$2.readInt();
    users$$3.name = parcel$$2.readString();
    users$$3.userAvatar = parcel$$2.readString();
    identityMap$$1.put(identity$$1, users$$3);
    return users$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
