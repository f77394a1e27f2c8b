/*
 * Lets a UsersActivities.Bucket travel through an Android Parcel, either on its own or inside a
 * user's bucket list. A bucket is an identity key, then its int count, then its long key. The
 * IdentityCollection passed in by the caller makes a bucket repeated in one pass come back as one
 * shared object. The public CREATOR and writeToParcel start their own collection.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UsersActivities$Bucket$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.UsersActivities.Bucket>
{

  private com.zalderen.data.model.UsersActivities.Bucket bucket$$0;

  public UsersActivities$Bucket$$Parcelable(com.zalderen.data.model.UsersActivities.Bucket bucket$$2) {
    bucket$$0 = bucket$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(bucket$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * For example, a new bucket with doc_count 5 and key 42 is written as its identity key, then the
   * int 5, then the long 42.
   */
  public static void write(com.zalderen.data.model.UsersActivities.Bucket bucket$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(bucket$$1);
    // A bucket already seen, such as the same object appearing twice in a list, is written as its
    // key alone.
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(bucket$$1));
      parcel$$1 .writeInt(bucket$$1 .doc_count);
      parcel$$1 .writeLong(bucket$$1 .key);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public com.zalderen.data.model.UsersActivities.Bucket getParcel() {
    return bucket$$0;
  }

  /**
   * doc_count must be read as an int before key is read as a long, mirroring write; swapping these
   * would misread the bytes.
   */
  public static com.zalderen.data.model.UsersActivities.Bucket read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved key means this bucket is still mid-construction, so read throws rather than
      // return it.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zalderen.data.model.UsersActivities.Bucket) identityMap$$1 .get(identity$$1));
    } else {
      // The bucket is registered under a reserved key before its fields are read, and under the
      // parcel's key once they are set.
      int key$$0 = identityMap$$1 .reserve();
      com.zalderen.data.model.UsersActivities.Bucket bucket$$3 = new com.zalderen.data.model.UsersActivities.Bucket();
      identityMap$$1 .put(key$$0, bucket$$3);
      bucket$$3 .doc_count = parcel$$3 .readInt();
      bucket$$3 .key = parcel$$3 .readLong();
      identityMap$$1 .put(identity$$1, bucket$$3);
      return bucket$$3;
    }
  }

  public static final android.os.Parcelable.Creator<UsersActivities$Bucket$$Parcelable> CREATOR = new Creator<UsersActivities$Bucket$$Parcelable>() {


    @Override
    public UsersActivities$Bucket$$Parcelable[] newArray(int size) {
      return new UsersActivities$Bucket$$Parcelable[size];
    }

    @Override
    public UsersActivities$Bucket$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new UsersActivities$Bucket$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

  }
  ;
}
