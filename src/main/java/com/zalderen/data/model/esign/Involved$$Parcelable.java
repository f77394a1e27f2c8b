/*
 * Lets an Involved travel through an Android Parcel, writing and reading its 21 string fields in
 * one fixed order. Each record starts with an identity number from an IdentityCollection shared
 * across the call. That number lets an instance already written be stored as a back-reference
 * only, and lets read return the same object for it. read builds a new Involved, registers it
 * under a reserved identity, fills every field, then files it under the number read from the
 * parcel. CREATOR is the entry point Android uses to rebuild the wrapper.
 */
package com.zalderen.data.model.esign;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Involved$$Parcelable
    implements Parcelable, ParcelWrapper<Involved>
{

  /**
   * The wrapped instance returned by getParcel and serialised by writeToParcel.
   */
  private Involved involved$$0;

  public Involved$$Parcelable(Involved involved$$2) {
    involved$$0 = involved$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection per top-level write keeps the shared-instance tracking to this one
    // parcel.
    write(involved$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Involved involved$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    // -1 means not yet written; otherwise only the stored number is emitted and the fields are
    // skipped.
    int identity$$0 = identityCollection$$0 .getKey(involved$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
      return;
    }
    // The identity goes first, so read can tell a full record from a back-reference.
    parcel$$1 .writeInt(identityCollection$$0 .put(involved$$1));
    // All 21 fields are strings, and writeString also carries nulls. The order here, with signLink
    // after deliveryDate, differs from the field declaration order; only its match with read
    // matters.
    parcel$$1 .writeString(involved$$1 .sndname);
    parcel$$1 .writeString(involved$$1 .declineMsg);
    parcel$$1 .writeString(involved$$1 .contactId);
    parcel$$1 .writeString(involved$$1 .deliveryMethod);
    parcel$$1 .writeString(involved$$1 .sign);
    parcel$$1 .writeString(involved$$1 .mobile);
    parcel$$1 .writeString(involved$$1 .undelivered);
    parcel$$1 .writeString(involved$$1 .companynr);
    parcel$$1 .writeString(involved$$1 .tsupdated);
    parcel$$1 .writeString(involved$$1 .userId);
    parcel$$1 .writeString(involved$$1 .seen);
    parcel$$1 .writeString(involved$$1 .esignId);
    parcel$$1 .writeString(involved$$1 .company);
    parcel$$1 .writeString(involved$$1 .id);
    parcel$$1 .writeString(involved$$1 .declineDate);
    parcel$$1 .writeString(involved$$1 .authMethod);
    parcel$$1 .writeString(involved$$1 .deliveryDate);
    parcel$$1 .writeString(involved$$1 .signLink);
    parcel$$1 .writeString(involved$$1 .fstname);
    parcel$$1 .writeString(involved$$1 .personalnr);
    parcel$$1 .writeString(involved$$1 .email);
  }

  @Override
  public Involved getParcel() {
    return involved$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads the identity first, and returns an existing instance when that number has already been
   * fully built.
   */
  public static Involved read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$2 .readInt();
    if (identityCollection$$1 .containsKey(identity$$1)) {
      // A reserved identity has no finished object behind it, so a back-reference to it cannot be
      // satisfied.
      if (identityCollection$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((Involved) identityCollection$$1 .get(identity$$1));
    }
    Involved involved$$3 = null;
    // reserve claims the next identity slot; the new instance is put there before any field is
    // read.
    int realIdentity$$0 = identityCollection$$1 .reserve();
    {
      involved$$3 = new Involved();
      identityCollection$$1 .put(realIdentity$$0, involved$$3);
      // Reads must follow exactly the order used in write; inserting or moving one field shifts
      // every later one.
      involved$$3 .sndname = parcel$$2 .readString();
      involved$$3 .declineMsg = parcel$$2 .readString();
      involved$$3 .contactId = parcel$$2 .readString();
      involved$$3 .deliveryMethod = parcel$$2 .readString();
      involved$$3 .sign = parcel$$2 .readString();
      involved$$3 .mobile = parcel$$2 .readString();
      involved$$3 .undelivered = parcel$$2 .readString();
      involved$$3 .companynr = parcel$$2 .readString();
      involved$$3 .tsupdated = parcel$$2 .readString();
      involved$$3 .userId = parcel$$2 .readString();
      involved$$3 .seen = parcel$$2 .readString();
      involved$$3 .esignId = parcel$$2 .readString();
      involved$$3 .company = parcel$$2 .readString();
      involved$$3 .id = parcel$$2 .readString();
      involved$$3 .declineDate = parcel$$2 .readString();
      involved$$3 .authMethod = parcel$$2 .readString();
      involved$$3 .deliveryDate = parcel$$2 .readString();
      involved$$3 .signLink = parcel$$2 .readString();
      involved$$3 .fstname = parcel$$2 .readString();
      involved$$3 .personalnr = parcel$$2 .readString();
      involved$$3 .email = parcel$$2 .readString();
    }
    // Also filed under the parcel's own identity number, so later back-references with that number
    // yield this object.
    identityCollection$$1 .put(identity$$1, involved$$3);
    return involved$$3;
  }

  public static final Parcelable.Creator<Involved$$Parcelable> CREATOR = new Creator<Involved$$Parcelable>() {


    @Override
    public Involved$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each rebuild uses a fresh IdentityCollection, matching the fresh one created in
      // writeToParcel.
      return new Involved$$Parcelable(Involved$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public Involved$$Parcelable[] newArray(int size) {
      // Returns an array of the given size with every slot null.
      return new Involved$$Parcelable[size];
    }
  }
  ;
}
