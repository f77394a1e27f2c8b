/*
 * Lets a TodayAndEndOfWeek travel through an Android Parcel. write flattens the model into ints in
 * a fixed order, and read rebuilds it from that same order. Both track objects in an
 * IdentityCollection, so an instance met twice in one pass is stored once and read back as one
 * shared object. writeToParcel and CREATOR each start a fresh collection, so this sharing holds
 * only within a single parcelling call.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TodayAndEndOfWeek$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.TodayAndEndOfWeek>
{

  private com.zalderen.data.model.TodayAndEndOfWeek todayAndEndOfWeek$$0;

  public TodayAndEndOfWeek$$Parcelable(com.zalderen.data.model.TodayAndEndOfWeek todayAndEndOfWeek$$2) {
    todayAndEndOfWeek$$0 = todayAndEndOfWeek$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(todayAndEndOfWeek$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A new instance is laid out as its identity key, then isEndOfTheWeek as 1 or 0, then a presence
   * marker for todayIndex and its value. For example, true with 3 gives key, 1, 1, 3, while false
   * with null gives key, 0, -1.
   */
  public static void write(com.zalderen.data.model.TodayAndEndOfWeek todayAndEndOfWeek$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(todayAndEndOfWeek$$1);
    // An instance already in the collection is written as its key alone, and read turns that key
    // back into the earlier object.
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(todayAndEndOfWeek$$1));
      parcel$$1 .writeInt(todayAndEndOfWeek$$1 .isEndOfTheWeek? 1 : 0);
      if (todayAndEndOfWeek$$1 .todayIndex == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(todayAndEndOfWeek$$1 .todayIndex);
      }
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public com.zalderen.data.model.TodayAndEndOfWeek getParcel() {
    return todayAndEndOfWeek$$0;
  }

  /**
   * Ints must be consumed in exactly the order write produced them, or every later value in the
   * parcel is read into the wrong field.
   */
  public static com.zalderen.data.model.TodayAndEndOfWeek read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved key means that object is still being filled in, so it cannot be returned as a
      // finished instance.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zalderen.data.model.TodayAndEndOfWeek) identityMap$$1 .get(identity$$1));
    } else {
      // The empty object is stored under a reserved key before its fields are read, and is then
      // filed under the key taken from the parcel.
      int key$$0 = identityMap$$1 .reserve();
      com.zalderen.data.model.TodayAndEndOfWeek todayAndEndOfWeek$$3 = new com.zalderen.data.model.TodayAndEndOfWeek();
      identityMap$$1 .put(key$$0, todayAndEndOfWeek$$3);
      todayAndEndOfWeek$$3 .isEndOfTheWeek = parcel$$3 .readInt() == 1;
      int int$$0 = parcel$$3 .readInt();
      Integer integer$$0;
      // Any negative marker, not only -1, is read back as a null todayIndex.
      if (int$$0 < 0) {
        integer$$0 = null;
      } else {
        integer$$0 = parcel$$3 .readInt();
      }
      todayAndEndOfWeek$$3 .todayIndex = integer$$0;
      identityMap$$1 .put(identity$$1, todayAndEndOfWeek$$3);
      return todayAndEndOfWeek$$3;
    }
  }

  public static final android.os.Parcelable.Creator<TodayAndEndOfWeek$$Parcelable> CREATOR = new Creator<TodayAndEndOfWeek$$Parcelable>() {


    @Override
    public TodayAndEndOfWeek$$Parcelable[] newArray(int size) {
      return new TodayAndEndOfWeek$$Parcelable[size];
    }

    @Override
    public TodayAndEndOfWeek$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new TodayAndEndOfWeek$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

  }
  ;
}
