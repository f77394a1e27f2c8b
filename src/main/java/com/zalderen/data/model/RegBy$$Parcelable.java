/*
 * Moves a RegBy through an Android Parcel: write puts an identity number and then id, name and
 * email as strings, and read takes them back in that order into a fresh RegBy. A shared
 * IdentityCollection per operation means a RegBy met again in the same write is stored as its
 * identity number only, and read returns the instance already built for that number.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RegBy$$Parcelable
  implements Parcelable, ParcelWrapper<RegBy>
{

  private RegBy regBy$$0;

  public static final Parcelable.Creator<RegBy$$Parcelable> CREATOR = new Parcelable.Creator<RegBy$$Parcelable>() {


    @Override
    public RegBy$$Parcelable createFromParcel(Parcel parcel) {
      return new RegBy$$Parcelable(RegBy$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public RegBy$$Parcelable[] newArray(int size) {
      return new RegBy$$Parcelable[size];
    }
  };

  public RegBy$$Parcelable(RegBy regBy$$2) {
    regBy$$0 = regBy$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(regBy$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(RegBy regBy$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(regBy$$1);
    // Example: writing the same RegBy twice in one operation puts its three strings once; the
    // second write puts only the identity number that put returned the first time.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(regBy$$1);
      parcel$$1.writeInt(identity$$0);
      parcel$$1.writeString(regBy$$1.id);
      parcel$$1.writeString(regBy$$1.name);
      parcel$$1.writeString(regBy$$1.email);
    }
  }

  @Override
  public RegBy getParcel() {
    return regBy$$0;
  }

  public static RegBy read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (RegBy) identityMap$$1.get(identity$$1);
    }
    RegBy regBy$$3;
    int identity$$2 = identityMap$$1.reserve();
    regBy$$3 = new RegBy();
    identityMap$$1.put(identity$$2, regBy$$3);
    // The three readString calls must stay in the order of the writeString calls, or id, name and
    // email land in the wrong fields.
    regBy$$3.id = parcel$$2.readString();
    regBy$$3.name = parcel$$2.readString();
    regBy$$3.email = parcel$$2.readString();
    identityMap$$1.put(identity$$1, regBy$$3);
    return regBy$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
