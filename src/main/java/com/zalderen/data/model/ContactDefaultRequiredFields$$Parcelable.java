/*
 * Moves a ContactDefaultRequiredFields in and out of a Parcel. Each of its seven booleans is
 * stored as a 0 or 1 int after an identity id. Write and read share one IdentityCollection per
 * top-level call, so a repeated instance is written as its id alone and read back as the same
 * object. The seven values follow one fixed order on both sides. All are ints, so a mismatch
 * between the sides only swaps flags and raises no error.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContactDefaultRequiredFields$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.ContactDefaultRequiredFields>
{

  /**
   * The instance passed to the constructor. writeToParcel serializes it and getParcel returns it.
   */
  private com.zalderen.data.model.ContactDefaultRequiredFields contactDefaultRequiredFields$$4;

  /**
   * Each rebuild starts a new IdentityCollection, so only ids written in the same parcel can be
   * matched.
   */
  public static final android.os.Parcelable.Creator<com.zalderen.data.model.ContactDefaultRequiredFields$$Parcelable> CREATOR = new Creator<ContactDefaultRequiredFields$$Parcelable>() {


    public ContactDefaultRequiredFields$$Parcelable createFromParcel(Parcel parcel$$7) {
      return new ContactDefaultRequiredFields$$Parcelable(read(parcel$$7, new IdentityCollection()));
    }

    public ContactDefaultRequiredFields$$Parcelable[] newArray(int size) {
      return new ContactDefaultRequiredFields$$Parcelable[size] ;
    }

  } ;

  public ContactDefaultRequiredFields$$Parcelable(com.zalderen.data.model.ContactDefaultRequiredFields contactDefaultRequiredFields$$6) {
    contactDefaultRequiredFields$$4 = contactDefaultRequiredFields$$6;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(contactDefaultRequiredFields$$4, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes the known id for a repeated instance. Otherwise it writes a new id from put followed by
   * the seven flags.
   */
  public static void write(com.zalderen.data.model.ContactDefaultRequiredFields contactDefaultRequiredFields$$5, Parcel parcel$$5, int flags, IdentityCollection identityMap$$4) {
    int identity = identityMap$$4 .getKey(contactDefaultRequiredFields$$5);
    if (identity!= -1) {
      parcel$$5 .writeInt(identity);
    } else {
      parcel$$5 .writeInt(identityMap$$4 .put(contactDefaultRequiredFields$$5));
      // Each boolean becomes one int, 1 for true and 0 for false. The order is notes, phone, name,
      // client, cellphone, title, email, not the declaration order, and read must keep that order.
      parcel$$5 .writeInt(contactDefaultRequiredFields$$5 .notes ?  1 : 0);
      parcel$$5 .writeInt(contactDefaultRequiredFields$$5 .phone ?  1 : 0);
      parcel$$5 .writeInt(contactDefaultRequiredFields$$5 .name ?  1 : 0);
      parcel$$5 .writeInt(contactDefaultRequiredFields$$5 .client ?  1 : 0);
      parcel$$5 .writeInt(contactDefaultRequiredFields$$5 .cellphone ?  1 : 0);
      parcel$$5 .writeInt(contactDefaultRequiredFields$$5 .title ?  1 : 0);
      parcel$$5 .writeInt(contactDefaultRequiredFields$$5 .email ?  1 : 0);
    }
  }

  public com.zalderen.data.model.ContactDefaultRequiredFields getParcel() {
    return contactDefaultRequiredFields$$4;
  }

  public int describeContents() {
    return  0;
  }

  /**
   * Returns the cached object for a seen id, throws if that id is still only reserved, and
   * otherwise reads seven ints into a new object.
   */
  public static com.zalderen.data.model.ContactDefaultRequiredFields read(Parcel parcel$$8, IdentityCollection identityMap$$5) {
    int identity$$2 = parcel$$8 .readInt();
    if (identityMap$$5 .containsKey(identity$$2)) {
      if (identityMap$$5 .isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.") ;
      }
      return ((com.zalderen.data.model.ContactDefaultRequiredFields) identityMap$$5 .get(identity$$2));
    } else {
      com.zalderen.data.model.ContactDefaultRequiredFields contactDefaultRequiredFields$$7;
      int identity$$3 = identityMap$$5 .reserve();
      contactDefaultRequiredFields$$7 = new com.zalderen.data.model.ContactDefaultRequiredFields();
      identityMap$$5 .put(identity$$3, contactDefaultRequiredFields$$7);
      // Only exactly 1 reads as true. A written 1 gives true, a 0 gives false, and any other int
      // would also give false.
      contactDefaultRequiredFields$$7 .notes = parcel$$8 .readInt() == 1;
      contactDefaultRequiredFields$$7 .phone = parcel$$8 .readInt() == 1;
      contactDefaultRequiredFields$$7 .name = parcel$$8 .readInt() == 1;
      contactDefaultRequiredFields$$7 .client = parcel$$8 .readInt() == 1;
      contactDefaultRequiredFields$$7 .cellphone = parcel$$8 .readInt() == 1;
      contactDefaultRequiredFields$$7 .title = parcel$$8 .readInt() == 1;
      contactDefaultRequiredFields$$7 .email = parcel$$8 .readInt() == 1;
      // After this, a later occurrence of the same id in the parcel returns this very object
      // rather than a copy.
      identityMap$$5 .put(identity$$2, contactDefaultRequiredFields$$7);
      return contactDefaultRequiredFields$$7;
    }
  }

}
