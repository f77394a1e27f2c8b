/*
 * Moves a Role and its chain of parent roles through an Android Parcel. write puts an identity
 * number, six scalar fields in a fixed order and then recurses on parent; read mirrors that order
 * and recurses the same way. One IdentityCollection is shared by the whole recursion, so a role
 * met again anywhere in the chain is written as its identity number only, which also ends the
 * recursion for a chain that loops back.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Role$$Parcelable
  implements Parcelable, ParcelWrapper<Role>
{

  private Role role$$0;

  public static final Parcelable.Creator<Role$$Parcelable> CREATOR = new Parcelable.Creator<Role$$Parcelable>() {


    @Override
    public Role$$Parcelable createFromParcel(Parcel parcel) {
      return new Role$$Parcelable(Role$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Role$$Parcelable[] newArray(int size) {
      return new Role$$Parcelable[size];
    }
  };

  public Role$$Parcelable(Role role$$2) {
    role$$0 = role$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(role$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Role role$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(role$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(role$$1);
      parcel$$1.writeInt(identity$$0);
      parcel$$1.writeString(role$$1.id);
      parcel$$1.writeString(role$$1.name);
      parcel$$1.writeString(role$$1.value);
      parcel$$1.writeString(role$$1.language);
      parcel$$1.writeInt(role$$1.tagId);
      parcel$$1.writeString(role$$1.defaultCurrency);
      // Example: a role R whose parent P has R as its own parent writes R's fields, then P's, then
      // only R's identity number, and stops there.
      Role$$Parcelable.write(role$$1.parent, parcel$$1, flags$$0, identityMap$$0);
    }
  }

  @Override
  public Role getParcel() {
    return role$$0;
  }

  public static Role read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (Role) identityMap$$1.get(identity$$1);
    }
    Role role$$3;
    // The new Role is stored in a reserved slot before parent is read, then again under the
    // parcel's identity number; a nested read that hits a still-reserved number throws instead of
    // returning a half-built role.
    int identity$$2 = identityMap$$1.reserve();
    role$$3 = new Role();
    identityMap$$1.put(identity$$2, role$$3);
    role$$3.id = parcel$$2.readString();
    role$$3.name = parcel$$2.readString();
    role$$3.value = parcel$$2.readString();
    role$$3.language = parcel$$2.readString();
    role$$3.tagId = parcel$$2.readInt();
    role$$3.defaultCurrency = parcel$$2.readString();
    role$$3.parent = Role$$Parcelable.read(parcel$$2, identityMap$$1);
    identityMap$$1.put(identity$$1, role$$3);
    return role$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
