/*
 * Moves a CompanyScore.Metadata in and out of a Parcel as ten ints that follow an identity id,
 * using the same id scheme as the other wrappers. Write and read each list the fields in one fixed
 * order that differs from their declaration order. Because every value is an int, a mismatch
 * between the two lists raises no error and only swaps values.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CompanyScore$Metadata$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.CompanyScore.Metadata>
{

  /**
   * The Metadata instance carried by this wrapper, as given to the constructor.
   */
  private com.zalderen.data.model.CompanyScore.Metadata metadata$$4;

  /**
   * Each createFromParcel starts an empty IdentityCollection, so ids are looked up only within the
   * parcel being read.
   */
  public static final android.os.Parcelable.Creator<com.zalderen.data.model.CompanyScore$Metadata$$Parcelable> CREATOR = new Creator<CompanyScore$Metadata$$Parcelable>() {


    public CompanyScore$Metadata$$Parcelable createFromParcel(Parcel parcel$$7) {
      return new CompanyScore$Metadata$$Parcelable(read(parcel$$7, new IdentityCollection()));
    }

    public CompanyScore$Metadata$$Parcelable[] newArray(int size) {
      return new CompanyScore$Metadata$$Parcelable[size] ;
    }

  } ;

  public CompanyScore$Metadata$$Parcelable(com.zalderen.data.model.CompanyScore.Metadata metadata$$6) {
    metadata$$4 = metadata$$6;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(metadata$$4, parcel, flags, new IdentityCollection());
  }

  /**
   * A repeated instance costs one int in the parcel. A new one costs eleven: its new id and then
   * the ten fields.
   */
  public static void write(com.zalderen.data.model.CompanyScore.Metadata metadata$$5, Parcel parcel$$5, int flags, IdentityCollection identityMap$$4) {
    int identity = identityMap$$4 .getKey(metadata$$5);
    if (identity!= -1) {
      parcel$$5 .writeInt(identity);
    } else {
      parcel$$5 .writeInt(identityMap$$4 .put(metadata$$5));
      // This order of writes is the parcel layout, and read follows it field for field. For
      // example, if formScore and visitScore were swapped in only one method, formScore 5 and
      // visitScore 9 would come back as formScore 9 and visitScore 5.
      parcel$$5 .writeInt(metadata$$5 .visitCount);
      parcel$$5 .writeInt(metadata$$5 .formScore);
      parcel$$5 .writeInt(metadata$$5 .visitScore);
      parcel$$5 .writeInt(metadata$$5 .mailScore);
      parcel$$5 .writeInt(metadata$$5 .formCount);
      parcel$$5 .writeInt(metadata$$5 .mailCount);
      parcel$$5 .writeInt(metadata$$5 .marketingcustomScore);
      parcel$$5 .writeInt(metadata$$5 .marketingcustomCount);
      parcel$$5 .writeInt(metadata$$5 .impressionCount);
      parcel$$5 .writeInt(metadata$$5 .totalScore);
    }
  }

  public com.zalderen.data.model.CompanyScore.Metadata getParcel() {
    return metadata$$4;
  }

  public int describeContents() {
    return  0;
  }

  /**
   * Returns the instance cached for a known id, throws if that id is only reserved, and otherwise
   * builds a new Metadata from the next ten ints.
   */
  public static com.zalderen.data.model.CompanyScore.Metadata read(Parcel parcel$$8, IdentityCollection identityMap$$5) {
    int identity$$2 = parcel$$8 .readInt();
    if (identityMap$$5 .containsKey(identity$$2)) {
      if (identityMap$$5 .isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.") ;
      }
      return ((com.zalderen.data.model.CompanyScore.Metadata) identityMap$$5 .get(identity$$2));
    } else {
      com.zalderen.data.model.CompanyScore.Metadata metadata$$7;
      int identity$$3 = identityMap$$5 .reserve();
      metadata$$7 = new com.zalderen.data.model.CompanyScore.Metadata();
      identityMap$$5 .put(identity$$3, metadata$$7);
      // Fields are assigned in exactly the order write emitted them, not the order they are
      // declared in.
      metadata$$7 .visitCount = parcel$$8 .readInt();
      metadata$$7 .formScore = parcel$$8 .readInt();
      metadata$$7 .visitScore = parcel$$8 .readInt();
      metadata$$7 .mailScore = parcel$$8 .readInt();
      metadata$$7 .formCount = parcel$$8 .readInt();
      metadata$$7 .mailCount = parcel$$8 .readInt();
      metadata$$7 .marketingcustomScore = parcel$$8 .readInt();
      metadata$$7 .marketingcustomCount = parcel$$8 .readInt();
      metadata$$7 .impressionCount = parcel$$8 .readInt();
      metadata$$7 .totalScore = parcel$$8 .readInt();
      // Registers the finished object under the id from the parcel, so a later repeat of that id
      // in the same parcel returns this same instance.
      identityMap$$5 .put(identity$$2, metadata$$7);
      return metadata$$7;
    }
  }

}
