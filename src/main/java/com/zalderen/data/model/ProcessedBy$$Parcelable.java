/*
 * Moves a ProcessedBy through an Android Parcel by writing an identity number and then its user,
 * and reading them back in the same order. The user is handed to User$$Parcelable with the same
 * parcel and IdentityCollection, so a user already written in the same operation becomes an
 * identity reference instead of a second copy. Creator and writeToParcel each start a new
 * collection, so this sharing holds only within one write or one read.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProcessedBy$$Parcelable
  implements Parcelable, ParcelWrapper<ProcessedBy>
{

  private ProcessedBy processedBy$$0;

  public static final Parcelable.Creator<ProcessedBy$$Parcelable> CREATOR = new Parcelable.Creator<ProcessedBy$$Parcelable>() {


    @Override
    public ProcessedBy$$Parcelable createFromParcel(Parcel parcel) {
      return new ProcessedBy$$Parcelable(ProcessedBy$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ProcessedBy$$Parcelable[] newArray(int size) {
      return new ProcessedBy$$Parcelable[size];
    }
  };

  public ProcessedBy$$Parcelable(ProcessedBy processedBy$$2) {
    processedBy$$0 = processedBy$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(processedBy$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ProcessedBy processedBy$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(processedBy$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(processedBy$$1);
      parcel$$1.writeInt(identity$$0);
      // Passing flags and identityMap on keeps the user's identity numbers in the same collection
      // as this object's.
      User$$Parcelable.write(processedBy$$1.user, parcel$$1, flags$$0, identityMap$$0);
    }
  }

  @Override
  public ProcessedBy getParcel() {
    return processedBy$$0;
  }

  public static ProcessedBy read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved identity means that object is still being built, so the read stops with an
      // exception instead of handing out a half-filled instance.
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (ProcessedBy) identityMap$$1.get(identity$$1);
    }
    ProcessedBy processedBy$$3;
    // The object is put in a reserved slot before the nested user read, and under the parcel's
    // identity number only after it.
    int identity$$2 = identityMap$$1.reserve();
    processedBy$$3 = new ProcessedBy();
    identityMap$$1.put(identity$$2, processedBy$$3);
    processedBy$$3.user = User$$Parcelable.read(parcel$$2, identityMap$$1);
    identityMap$$1.put(identity$$1, processedBy$$3);
    return processedBy$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
