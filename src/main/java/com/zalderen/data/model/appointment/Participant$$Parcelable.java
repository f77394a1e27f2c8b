/*
 * Lets a Participant travel through an Android Parcel, both as the parcel wrapper and through
 * static write and read helpers that nested wrappers can call. write and read handle the same
 * fields in the same fixed order: five booleans as ints, a contact, a label, a user and three more
 * booleans. One IdentityCollection is shared across a whole write or read, and it is passed on to
 * the Contact.Out.Data and User wrappers. This way an object met a second time is stored as its
 * identity number only.
 */
package com.zalderen.data.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.Contact$Out$Data$$Parcelable;
import com.zalderen.data.model.User$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Participant$$Parcelable
    implements Parcelable, ParcelWrapper<Participant>
{

  /**
   * The wrapped instance; writeToParcel serialises it and getParcel hands it back.
   */
  private Participant participant$$0;

  public Participant$$Parcelable(Participant participant$$2) {
    participant$$0 = participant$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh IdentityCollection per top-level write means shared instances are detected only
    // within this one parcel.
    write(participant$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Participant participant$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    // getKey gives -1 for an object not yet written; any other value means only that number is
    // written, so a Participant reached twice is stored once.
    int identity$$0 = identityCollection$$0 .getKey(participant$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
      return;
    }
    // The new identity is written before the fields, so read can take this first int to decide
    // between a back-reference and a full record.
    parcel$$1 .writeInt(identityCollection$$0 .put(participant$$1));
    // Booleans go out as 1 or 0; this order must match read exactly, or every later field is read
    // from the wrong slot.
    parcel$$1 .writeInt(participant$$1 .isUserHeader? 1 : 0);
    parcel$$1 .writeInt(participant$$1 .isHeader? 1 : 0);
    // Passing the same collection on lets a contact or user shared by several participants be
    // written in full once.
    Contact$Out$Data$$Parcelable.write(participant$$1 .contact, parcel$$1, flags$$0, identityCollection$$0);
    parcel$$1 .writeString(participant$$1 .headerLabel);
    parcel$$1 .writeInt(participant$$1 .isSelected? 1 : 0);
    User$$Parcelable.write(participant$$1 .user, parcel$$1, flags$$0, identityCollection$$0);
    parcel$$1 .writeInt(participant$$1 .isTopHeader? 1 : 0);
    parcel$$1 .writeInt(participant$$1 .isContact? 1 : 0);
    parcel$$1 .writeInt(participant$$1 .isContactHeader? 1 : 0);
  }

  @Override
  public Participant getParcel() {
    return participant$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static Participant read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$2 .readInt();
    if (identityCollection$$1 .containsKey(identity$$1)) {
      // An identity that is known but only reserved has no finished object yet, so there is
      // nothing valid to return and read stops.
      if (identityCollection$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((Participant) identityCollection$$1 .get(identity$$1));
    }
    Participant participant$$3 = null;
    // The instance is put under the reserved slot before any field is read, so it is registered
    // while its nested contact and user are being read.
    int realIdentity$$0 = identityCollection$$1 .reserve();
    {
      participant$$3 = new Participant();
      identityCollection$$1 .put(realIdentity$$0, participant$$3);
      // Only the value 1 becomes true; 0 or any other int gives false.
      participant$$3 .isUserHeader = parcel$$2 .readInt()==1;
      participant$$3 .isHeader = parcel$$2 .readInt()==1;
      participant$$3 .contact = Contact$Out$Data$$Parcelable.read(parcel$$2, identityCollection$$1);
      participant$$3 .headerLabel = parcel$$2 .readString();
      participant$$3 .isSelected = parcel$$2 .readInt()==1;
      participant$$3 .user = User$$Parcelable.read(parcel$$2, identityCollection$$1);
      participant$$3 .isTopHeader = parcel$$2 .readInt()==1;
      participant$$3 .isContact = parcel$$2 .readInt()==1;
      participant$$3 .isContactHeader = parcel$$2 .readInt()==1;
    }
    // Storing the object under the number taken from the parcel lets later back-references with
    // that number return this same instance.
    identityCollection$$1 .put(identity$$1, participant$$3);
    return participant$$3;
  }

  public static final Parcelable.Creator<Participant$$Parcelable> CREATOR = new Creator<Participant$$Parcelable>() {


    @Override
    public Participant$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each unparcelling starts a fresh IdentityCollection, matching the fresh one used by
      // writeToParcel.
      return new Participant$$Parcelable(Participant$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public Participant$$Parcelable[] newArray(int size) {
      return new Participant$$Parcelable[size];
    }
  }
  ;
}
