/*
 * Lets a UsersActivities.User travel through an Android Parcel. write emits the three counts and
 * then the bucket list, with each bucket delegated to UsersActivities$Bucket$$Parcelable. read
 * rebuilds them in the same order into an ArrayList. A single IdentityCollection runs through the
 * whole pass, so a bucket referenced twice is stored once and comes back as one shared instance.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UsersActivities$User$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.UsersActivities.User>
{

  private com.zalderen.data.model.UsersActivities.User user$$0;

  public UsersActivities$User$$Parcelable(com.zalderen.data.model.UsersActivities.User user$$2) {
    user$$0 = user$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(user$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A new user is written as: key, doc_count_error_upper_bound, doc_count, sum_other_doc_count,
   * then the list. The list is written as -1 when buckets is null, otherwise as its size followed
   * by each bucket record.
   */
  public static void write(com.zalderen.data.model.UsersActivities.User user$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(user$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(user$$1));
      parcel$$1 .writeInt(user$$1 .doc_count_error_upper_bound);
      parcel$$1 .writeInt(user$$1 .doc_count);
      parcel$$1 .writeInt(user$$1 .sum_other_doc_count);
      // For example, two buckets give the size 2 and then two bucket records, and an empty list
      // gives 0 with no records. The two cases stay distinct from null when read back.
      if (user$$1 .buckets == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(user$$1 .buckets.size());
        // A bucket repeated in the list is written the second time as only its identity key.
        for (com.zalderen.data.model.UsersActivities.Bucket bucket$$2 : user$$1 .buckets) {
          UsersActivities$Bucket$$Parcelable.write(bucket$$2, parcel$$1, flags$$0, identityMap$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public com.zalderen.data.model.UsersActivities.User getParcel() {
    return user$$0;
  }

  /**
   * The three counts are read in write's order, followed by the list size and exactly that many
   * bucket reads.
   */
  public static com.zalderen.data.model.UsersActivities.User read(android.os.Parcel parcel$$4, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved key belongs to a user still being built, so read stops with an exception.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zalderen.data.model.UsersActivities.User) identityMap$$1 .get(identity$$1));
    } else {
      // The bare user is stored under a reserved key before its fields and buckets are read, and
      // under the parcel's key once they are set.
      int key$$0 = identityMap$$1 .reserve();
      com.zalderen.data.model.UsersActivities.User user$$3 = new com.zalderen.data.model.UsersActivities.User();
      identityMap$$1 .put(key$$0, user$$3);
      user$$3 .doc_count_error_upper_bound = parcel$$4 .readInt();
      user$$3 .doc_count = parcel$$4 .readInt();
      user$$3 .sum_other_doc_count = parcel$$4 .readInt();
      int int$$0 = parcel$$4 .readInt();
      java.util.ArrayList<com.zalderen.data.model.UsersActivities.Bucket> list$$0;
      // Any negative size, not only -1, restores buckets as null rather than as an empty list.
      if (int$$0 < 0) {
        list$$0 = null;
      } else {
        // The list is presized to the stored count, and a bucket key seen earlier in the pass
        // returns that same Bucket object.
        list$$0 = new java.util.ArrayList<com.zalderen.data.model.UsersActivities.Bucket>(int$$0);
        for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
          list$$0 .add(UsersActivities$Bucket$$Parcelable.read(parcel$$4, identityMap$$1));
        }
      }
      user$$3 .buckets = list$$0;
      identityMap$$1 .put(identity$$1, user$$3);
      return user$$3;
    }
  }

  public static final android.os.Parcelable.Creator<UsersActivities$User$$Parcelable> CREATOR = new Creator<UsersActivities$User$$Parcelable>() {


    @Override
    public UsersActivities$User$$Parcelable[] newArray(int size) {
      return new UsersActivities$User$$Parcelable[size];
    }

    @Override
    public UsersActivities$User$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new UsersActivities$User$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

  }
  ;
}
