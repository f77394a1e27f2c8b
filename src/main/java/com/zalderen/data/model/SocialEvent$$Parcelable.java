/*
 * Copies a SocialEvent, whose only field is its name, into and out of an Android Parcel.
 * writeToParcel and CREATOR each open a fresh IdentityCollection and delegate to the static write
 * and read, which share one collection when called from other wrappers. Each instance is written
 * as an identity int followed by its name, but only on its first appearance. read consumes the
 * same values in the same order.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SocialEvent$$Parcelable
  implements Parcelable, ParcelWrapper<SocialEvent>
{

  /**
   * Set only by the constructor; getParcel returns it and writeToParcel serialises it.
   */
  private SocialEvent socialEvent$$0;

  public static final Parcelable.Creator<SocialEvent$$Parcelable> CREATOR = new Parcelable.Creator<SocialEvent$$Parcelable>() {


    @Override
    public SocialEvent$$Parcelable createFromParcel(Parcel parcel) {
      return new SocialEvent$$Parcelable(SocialEvent$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public SocialEvent$$Parcelable[] newArray(int size) {
      return new SocialEvent$$Parcelable[size];
    }
  };

  public SocialEvent$$Parcelable(SocialEvent socialEvent$$2) {
    socialEvent$$0 = socialEvent$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(socialEvent$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * getKey returns -1 for an instance not yet in the collection. Only in that case is it given an
   * identity and its name written after that identity.
   */
  public static void write(SocialEvent socialEvent$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(socialEvent$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(socialEvent$$1);
      parcel$$1.writeInt(identity$$0);
      parcel$$1.writeString(socialEvent$$1.name);
    }
  }

  @Override
  public SocialEvent getParcel() {
    return socialEvent$$0;
  }

  /**
   * Reads the identity first. A known identity returns the earlier SocialEvent, and a reserved one
   * throws for an instance loop. Otherwise a new object is built and its name is read next,
   * matching write.
   */
  public static SocialEvent read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (SocialEvent) identityMap$$1.get(identity$$1);
    }
    SocialEvent socialEvent$$3;
    int identity$$2 = identityMap$$1.reserve();
    socialEvent$$3 = new SocialEvent();
    identityMap$$1.put(identity$$2, socialEvent$$3);
    socialEvent$$3.name = parcel$$2.readString();
    // Registering under the parcel's identity lets a later reference to the same event in this
    // parcel return this object.
    identityMap$$1.put(identity$$1, socialEvent$$3);
    return socialEvent$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
