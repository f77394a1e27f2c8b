/*
 * Carries a Notification.UserIds, which is just a read string and a userId int, through an Android
 * Parcel. Notification$Data$$Parcelable calls the static write and read once per list entry with
 * its own IdentityCollection. writeToParcel and CREATOR start a fresh one for a standalone
 * wrapper.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Generated code from Parcel. Do not modify!

public class Notification$UserIds$$Parcelable
    implements Parcelable, ParcelWrapper<Notification.UserIds>
{

  /**
   * Wrapped instance, returned by getParcel.
   */
  private Notification.UserIds userIds$$0;

  public Notification$UserIds$$Parcelable(Notification.UserIds userIds$$2) {
    userIds$$0 = userIds$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(userIds$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A UserIds already in the collection is written as its key only, so the same instance appearing
   * twice in a list reads back as one shared object. Otherwise the key is followed by read, then
   * userId.
   */
  public static void write(Notification.UserIds userIds$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int key$$0 = identityMap$$0 .getKey(userIds$$1);
    if (key$$0 != -1) {
      parcel$$1.writeInt(key$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0 .put(userIds$$1));
      parcel$$1.writeString(userIds$$1.read);
      parcel$$1.writeInt(userIds$$1.userId);
    }
  }

  @Override
  public Notification.UserIds getParcel() {
    return userIds$$0;
  }

  /**
   * Fields are read as read, then userId, matching write. A still-reserved id throws, and a
   * finished known id returns the stored instance.
   */
  public static Notification.UserIds read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int id$$0 = parcel$$2.readInt();
    if (identityMap$$1 .containsKey(id$$0)) {
      if (identityMap$$1 .isReserved(id$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((Notification.UserIds) identityMap$$1 .get(id$$0));
    } else {
      int key$$1 = identityMap$$1 .reserve();
      Notification.UserIds userIds$$3 = new Notification.UserIds();
      identityMap$$1 .put(key$$1, userIds$$3);
      userIds$$3.read = parcel$$2.readString();
      userIds$$3.userId = parcel$$2.readInt();
      identityMap$$1 .put(id$$0, userIds$$3);
      return userIds$$3;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<Notification$UserIds$$Parcelable> CREATOR = new Parcelable.Creator<Notification$UserIds$$Parcelable>() {
    @Override
    public Notification$UserIds$$Parcelable[] newArray(int size) {
      return new Notification$UserIds$$Parcelable[size];
    }

    @Override
    public Notification$UserIds$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new Notification$UserIds$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }
  };
}
