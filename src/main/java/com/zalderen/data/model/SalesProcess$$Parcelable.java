/*
 * Copies a SalesProcess into and out of an Android Parcel. writeToParcel and CREATOR open a new
 * IdentityCollection and delegate to the static write and read, which share one collection across
 * nested calls. write emits an identity int and then id, name and two flags. read consumes them in
 * the same order, so a field added to one method must be added at the same position in the other.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SalesProcess$$Parcelable
  implements Parcelable, ParcelWrapper<SalesProcess>
{

  /**
   * Set only by the constructor; writeToParcel serialises it and getParcel returns it.
   */
  private SalesProcess salesProcess$$0;

  public static final Parcelable.Creator<SalesProcess$$Parcelable> CREATOR = new Parcelable.Creator<SalesProcess$$Parcelable>() {


    @Override
    public SalesProcess$$Parcelable createFromParcel(Parcel parcel) {
      return new SalesProcess$$Parcelable(SalesProcess$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public SalesProcess$$Parcelable[] newArray(int size) {
      return new SalesProcess$$Parcelable[size];
    }
  };

  public SalesProcess$$Parcelable(SalesProcess salesProcess$$2) {
    salesProcess$$0 = salesProcess$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(salesProcess$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * The identity int always comes first. When getKey returns -1 the instance is new: it gets an
   * identity, and the four fields follow as long, string, int and int.
   */
  public static void write(SalesProcess salesProcess$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(salesProcess$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(salesProcess$$1);
      parcel$$1.writeInt(identity$$0);
      parcel$$1.writeLong(salesProcess$$1.id);
      parcel$$1.writeString(salesProcess$$1.name);
      // Booleans travel as ints: true writes 1 and false writes 0.
      parcel$$1.writeInt(salesProcess$$1.hasStakeholders ? 1 : 0);
      parcel$$1.writeInt(salesProcess$$1.isSelected ? 1 : 0);
    }
  }

  @Override
  public SalesProcess getParcel() {
    return salesProcess$$0;
  }

  /**
   * Reading mirrors write: identity, then id, name, hasStakeholders, isSelected. A known identity
   * returns the earlier instance, and a still-reserved identity throws because an instance loop
   * was detected.
   */
  public static SalesProcess read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (SalesProcess) identityMap$$1.get(identity$$1);
    }
    SalesProcess salesProcess$$3;
    int identity$$2 = identityMap$$1.reserve();
    salesProcess$$3 = new SalesProcess();
    // The instance is stored under a reserved key before its fields are read. It is stored again
    // under the parcel's identity only after every field is filled.
    identityMap$$1.put(identity$$2, salesProcess$$3);
    salesProcess$$3.id = parcel$$2.readLong();
    salesProcess$$3.name = parcel$$2.readString();
    // Only an int equal to 1 reads back as true. For example, 1 gives true, and 0 or any other
    // value gives false.
    salesProcess$$3.hasStakeholders = parcel$$2.readInt() == 1;
    salesProcess$$3.isSelected = parcel$$2.readInt() == 1;
    identityMap$$1.put(identity$$1, salesProcess$$3);
    return salesProcess$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
