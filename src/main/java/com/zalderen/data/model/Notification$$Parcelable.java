/*
 * Carries a Notification through an Android Parcel as an identity key, then its Data, then the
 * error string. The nested Data goes through Notification$Data$$Parcelable's static methods with
 * the same IdentityCollection and flags, so identity tracking spans the whole tree. Each top-level
 * writeToParcel or createFromParcel starts a new collection, so shared objects are only recognised
 * within one parcel.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Generated code from Parcel. Do not modify!

public class Notification$$Parcelable
    implements Parcelable, ParcelWrapper<Notification>
{

  private Notification notification$$0;

  public Notification$$Parcelable(Notification notification$$2) {
    notification$$0 = notification$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(notification$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * An already-keyed instance is written as its key alone. A new one writes its key, then data,
   * then error, and read must follow that same order.
   */
  public static void write(Notification notification$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int key$$0 = identityMap$$0 .getKey(notification$$1);
    if (key$$0 != -1) {
      parcel$$1.writeInt(key$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0 .put(notification$$1));
      Notification$Data$$Parcelable.write(notification$$1.data, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeString(notification$$1.error);
    }
  }

  @Override
  public Notification getParcel() {
    return notification$$0;
  }

  /**
   * The new Notification is registered under a reserved key before its Data is read, so a nested
   * read that meets a still-reserved id throws instead of looping. The id taken from the parcel is
   * mapped only after every field is set.
   */
  public static Notification read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int id$$0 = parcel$$2.readInt();
    if (identityMap$$1 .containsKey(id$$0)) {
      if (identityMap$$1 .isReserved(id$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((Notification) identityMap$$1 .get(id$$0));
    } else {
      int key$$1 = identityMap$$1 .reserve();
      Notification notification$$3 = new Notification();
      identityMap$$1 .put(key$$1, notification$$3);
      notification$$3.data = Notification$Data$$Parcelable.read(parcel$$2, identityMap$$1);
      notification$$3.error = parcel$$2.readString();
      identityMap$$1 .put(id$$0, notification$$3);
      return notification$$3;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<Notification$$Parcelable> CREATOR = new Parcelable.Creator<Notification$$Parcelable>() {
    @Override
    public Notification$$Parcelable[] newArray(int size) {
      return new Notification$$Parcelable[size];
    }

    @Override
    public Notification$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new Notification$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }
  };
}
