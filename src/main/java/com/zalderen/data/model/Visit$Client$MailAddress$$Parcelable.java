/*
 * Copies a Visit.Client.MailAddress, which holds only six strings, into a Parcel and back. The
 * first int in its slot is an identity key from the shared IdentityCollection. If the same address
 * object was already written in this pass, that key is all the slot holds, and reading returns the
 * earlier instance. The six strings follow in the fixed order zipcode, country, address, city,
 * state, type, and read must consume them in that order.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Visit$Client$MailAddress$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.Visit.Client.MailAddress> {

  private com.zalderen.data.model.Visit.Client.MailAddress mailAddress$$0;

  public Visit$Client$MailAddress$$Parcelable(com.zalderen.data.model.Visit.Client.MailAddress mailAddress$$2) {
    mailAddress$$0 = mailAddress$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Top-level writes start their own identity map, so back-references cannot cross separate
    // writeToParcel calls.
    write(mailAddress$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(final com.zalderen.data.model.Visit.Client.MailAddress mailAddress$$2, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(mailAddress$$2);
    // A key other than -1 means the address was written earlier in this pass, so none of its
    // strings are repeated.
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      parcel$$0.writeInt(identityMap$$0.put(mailAddress$$2));
      parcel$$0.writeString(mailAddress$$2.zipcode);
      parcel$$0.writeString(mailAddress$$2.country);
      parcel$$0.writeString(mailAddress$$2.address);
      parcel$$0.writeString(mailAddress$$2.city);
      parcel$$0.writeString(mailAddress$$2.state);
      parcel$$0.writeString(mailAddress$$2.type);
    }
  }

  @Override
  public com.zalderen.data.model.Visit.Client.MailAddress getParcel() {
    return mailAddress$$0;
  }

  public static final Parcelable.Creator<Visit$Client$MailAddress$$Parcelable> CREATOR = new Parcelable.Creator<Visit$Client$MailAddress$$Parcelable>() {
    @Override
    public Visit$Client$MailAddress$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Visit$Client$MailAddress$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Visit$Client$MailAddress$$Parcelable[] newArray(int size) {
      return new Visit$Client$MailAddress$$Parcelable[size];
    }
  };

  public static com.zalderen.data.model.Visit.Client.MailAddress read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    // Returns the address already built for a repeated key, and throws ParcelerRuntimeException if
    // that key is still only reserved.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zalderen.data.model.Visit.Client.MailAddress) identityMap$$1.get(identity$$1);
    }
    int reserve$$0 = identityMap$$1.reserve();
    com.zalderen.data.model.Visit.Client.MailAddress mailAddress$$1;
    mailAddress$$1 = new com.zalderen.data.model.Visit.Client.MailAddress();
    // The address is registered before its strings are read, and stored again under the parcel's
    // key once all six are set.
    identityMap$$1.put(reserve$$0, mailAddress$$1);
    mailAddress$$1.zipcode = parcel$$1.readString();
    mailAddress$$1.country = parcel$$1.readString();
    mailAddress$$1.address = parcel$$1.readString();
    mailAddress$$1.city = parcel$$1.readString();
    mailAddress$$1.state = parcel$$1.readString();
    mailAddress$$1.type = parcel$$1.readString();
    identityMap$$1.put(identity$$1, mailAddress$$1);
    return mailAddress$$1;
  }

}
