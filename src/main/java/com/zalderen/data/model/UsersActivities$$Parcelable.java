/*
 * Lets a UsersActivities travel through an Android Parcel. Its one field is the nested user, so
 * write and read emit the wrapper's identity key and then delegate to
 * UsersActivities$User$$Parcelable. The same IdentityCollection is passed down, so the wrapper,
 * its user and that user's buckets share one identity map for the pass. Each top-level call starts
 * a fresh collection.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UsersActivities$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.UsersActivities>
{

  private com.zalderen.data.model.UsersActivities usersActivities$$0;

  public UsersActivities$$Parcelable(com.zalderen.data.model.UsersActivities usersActivities$$2) {
    usersActivities$$0 = usersActivities$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(usersActivities$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A new wrapper is written as its key followed by the user record; a repeated one is written as
   * its key only.
   */
  public static void write(com.zalderen.data.model.UsersActivities usersActivities$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(usersActivities$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(usersActivities$$1));
      UsersActivities$User$$Parcelable.write(usersActivities$$1 .user, parcel$$1, flags$$0, identityMap$$0);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public com.zalderen.data.model.UsersActivities getParcel() {
    return usersActivities$$0;
  }

  /**
   * Reading mirrors write: the identity key, then the nested user record, with the same collection
   * passed down.
   */
  public static com.zalderen.data.model.UsersActivities read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved key means this wrapper is still being assembled, which read refuses by
      // throwing.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zalderen.data.model.UsersActivities) identityMap$$1 .get(identity$$1));
    } else {
      // The empty wrapper is stored before the user is read and filed under the parcel's key
      // afterwards, so a later key for the same wrapper resolves to this instance.
      int key$$0 = identityMap$$1 .reserve();
      com.zalderen.data.model.UsersActivities usersActivities$$3 = new com.zalderen.data.model.UsersActivities();
      identityMap$$1 .put(key$$0, usersActivities$$3);
      usersActivities$$3 .user = UsersActivities$User$$Parcelable.read(parcel$$3, identityMap$$1);
      identityMap$$1 .put(identity$$1, usersActivities$$3);
      return usersActivities$$3;
    }
  }

  public static final android.os.Parcelable.Creator<UsersActivities$$Parcelable> CREATOR = new Creator<UsersActivities$$Parcelable>() {


    @Override
    public UsersActivities$$Parcelable[] newArray(int size) {
      return new UsersActivities$$Parcelable[size];
    }

    @Override
    public UsersActivities$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new UsersActivities$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

  }
  ;
}
