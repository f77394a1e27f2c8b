/*
 * Wraps a CompanyScore so Android can carry it in a Parcel, and writes and reads its metadata and
 * apiError through the static write and read methods of the matching wrapper classes. Each
 * top-level writeToParcel or createFromParcel call starts its own IdentityCollection and passes it
 * down to the nested calls. An object met a second time is written as its integer id alone and
 * read back as the same instance. The read side must consume values in exactly the order the write
 * side produced them.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CompanyScore$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.CompanyScore>
{

  /**
   * The wrapped instance. The constructor sets it, getParcel returns it unchanged and
   * writeToParcel serializes it.
   */
  private com.zalderen.data.model.CompanyScore companyScore$$0;

  public static final android.os.Parcelable.Creator<com.zalderen.data.model.CompanyScore$$Parcelable> CREATOR = new Creator<CompanyScore$$Parcelable>() {

    public CompanyScore$$Parcelable createFromParcel(Parcel parcel) {
      return new CompanyScore$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public CompanyScore$$Parcelable[] newArray(int size) {
      return new CompanyScore$$Parcelable[size] ;
    }

  };

  public CompanyScore$$Parcelable(com.zalderen.data.model.CompanyScore companyScore$$2) {
    companyScore$$0 = companyScore$$2;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(companyScore$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Always writes an int id first. An object already in identityMap gets only its existing id. A
   * new object gets the id returned by put, followed by its nested fields, so a shared reference
   * is written only once.
   */
  public static void write(com.zalderen.data.model.CompanyScore companyScore$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity = identityMap$$0 .getKey(companyScore$$1);
    if (identity!= -1) {
      parcel$$1 .writeInt(identity);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(companyScore$$1));
      // Metadata is written before apiError, and read consumes them in that same order. Changing
      // the order on only one side would make read hand the metadata bytes to the ApiError reader.
      CompanyScore$Metadata$$Parcelable.write(companyScore$$1 .metadata, parcel$$1, flags, identityMap$$0);
      ApiError$$Parcelable.write(companyScore$$1 .apiError, parcel$$1, flags, identityMap$$0);
    }
  }

  public com.zalderen.data.model.CompanyScore getParcel() {
    return companyScore$$0;
  }

  public int describeContents() {
    return  0;
  }

  /**
   * A known id returns the cached instance. An id that is still only reserved means that object is
   * being built, so the read throws instead of returning a half-filled instance.
   */
  public static com.zalderen.data.model.CompanyScore read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$0 = parcel$$3 .readInt();
    if (identityMap$$2 .containsKey(identity$$0)) {
      if (identityMap$$2 .isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.") ;
      }
      return ((com.zalderen.data.model.CompanyScore) identityMap$$2 .get(identity$$0));
    } else {
      com.zalderen.data.model.CompanyScore companyScore$$3;
      int identity$$1 = identityMap$$2 .reserve();
      companyScore$$3 = new com.zalderen.data.model.CompanyScore();
      identityMap$$2 .put(identity$$1, companyScore$$3);
      companyScore$$3 .metadata = CompanyScore$Metadata$$Parcelable.read(parcel$$3, identityMap$$2);
      companyScore$$3 .apiError = ApiError$$Parcelable.read(parcel$$3, identityMap$$2);
      identityMap$$2 .put(identity$$0, companyScore$$3);
      return companyScore$$3;
    }
  }

}
