/*
 * Copies a User into and out of an Android Parcel. writeToParcel and CREATOR start a fresh
 * IdentityCollection and delegate to the static write and read, and Esign$$Parcelable also calls
 * these with its own shared collection. A User is written as an identity int, then id, name,
 * email, userTitle, userAvatar and active. Its role follows through Role$$Parcelable, then
 * headerLabel. The transient list flags of User are never written, so they read back false.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable
  implements Parcelable, ParcelWrapper<User>
{

  /**
   * Set only by the constructor; getParcel returns it and writeToParcel serialises it.
   */
  private User user$$0;

  public static final Parcelable.Creator<User$$Parcelable> CREATOR = new Parcelable.Creator<User$$Parcelable>() {


    @Override
    public User$$Parcelable createFromParcel(Parcel parcel) {
      return new User$$Parcelable(User$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public User$$Parcelable[] newArray(int size) {
      return new User$$Parcelable[size];
    }
  };

  public User$$Parcelable(User user$$2) {
    user$$0 = user$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(user$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A User already in the collection writes just its identity. Otherwise every stored field
   * follows the new identity.
   */
  public static void write(User user$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(user$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(user$$1);
      parcel$$1.writeInt(identity$$0);
      parcel$$1.writeInt(user$$1.id);
      parcel$$1.writeString(user$$1.name);
      parcel$$1.writeString(user$$1.email);
      parcel$$1.writeString(user$$1.userTitle);
      parcel$$1.writeString(user$$1.userAvatar);
      // active is written as 1 for true and 0 for false.
      parcel$$1.writeInt(user$$1.active ? 1 : 0);
      // The role goes through Role$$Parcelable with the same flags and collection, so a Role
      // shared by several users in one parcel is written in full once. headerLabel comes after it,
      // so read must handle the role in that same position.
      Role$$Parcelable.write(user$$1.role, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeString(user$$1.headerLabel);
    }
  }

  @Override
  public User getParcel() {
    return user$$0;
  }

  /**
   * Values are read in write's order, with the role read between active and headerLabel. A known
   * identity returns the earlier User, and a reserved one throws for an instance loop.
   */
  public static User read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (User) identityMap$$1.get(identity$$1);
    }
    User user$$3;
    int identity$$2 = identityMap$$1.reserve();
    user$$3 = new User();
    // The User is registered under a reserved key before the nested role is read. It is filed
    // under the parcel's identity only once every field, including the role, is set.
    identityMap$$1.put(identity$$2, user$$3);
    user$$3.id = parcel$$2.readInt();
    user$$3.name = parcel$$2.readString();
    user$$3.email = parcel$$2.readString();
    user$$3.userTitle = parcel$$2.readString();
    user$$3.userAvatar = parcel$$2.readString();
    user$$3.active = parcel$$2.readInt() == 1;
    user$$3.role = Role$$Parcelable.read(parcel$$2, identityMap$$1);
    user$$3.headerLabel = parcel$$2.readString();
    identityMap$$1.put(identity$$1, user$$3);
    return user$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
