/*
 * Parcels a FileData, its id and then its filename, for the Parceler runtime and rebuilds it on
 * the other side. Top-level write and read each use a fresh IdentityCollection, and the static
 * methods let an enclosing wrapper pass in its own, so a file referenced twice is stored once.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FileData$$Parcelable
  implements Parcelable, ParcelWrapper<FileData>
{

  private FileData fileData$$0;

  public static final Parcelable.Creator<FileData$$Parcelable> CREATOR = new Parcelable.Creator<FileData$$Parcelable>() {


    @Override
    public FileData$$Parcelable createFromParcel(Parcel parcel) {
      return new FileData$$Parcelable(FileData$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public FileData$$Parcelable[] newArray(int size) {
      return new FileData$$Parcelable[size];
    }
  };

  public FileData$$Parcelable(FileData fileData$$2) {
    fileData$$0 = fileData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(fileData$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(FileData fileData$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 from getKey means the file has not yet been written in this pass; otherwise the key alone
    // is written and the fields are skipped.
    int identity$$0 = identityMap$$0.getKey(fileData$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(fileData$$1);
      parcel$$1.writeInt(identity$$0);
      // read takes id before filename, matching this order.
      parcel$$1.writeInt(fileData$$1.id);
      parcel$$1.writeString(fileData$$1.filename);
    }
  }

  @Override
  public FileData getParcel() {
    return fileData$$0;
  }

  public static FileData read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    // A key that is only reserved belongs to an instance still being built, so read throws instead
    // of returning it.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (FileData) identityMap$$1.get(identity$$1);
    }
    FileData fileData$$3;
    int identity$$2 = identityMap$$1.reserve();
    fileData$$3 = new FileData();
    identityMap$$1.put(identity$$2, fileData$$3);
    fileData$$3.id = parcel$$2.readInt();
    fileData$$3.filename = parcel$$2.readString();
    // Registers the finished object under the key from the parcel, so a later occurrence of that
    // key in this pass finds it in the map.
    identityMap$$1.put(identity$$1, fileData$$3);
    return fileData$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
