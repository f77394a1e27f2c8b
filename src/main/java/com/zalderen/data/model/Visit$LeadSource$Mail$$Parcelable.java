/*
 * Sends a Visit.LeadSource.Mail, whose only field is a subject string, through a Parcel behind an
 * identity key from the shared IdentityCollection. LeadSource calls write and read for both its
 * mail and mailCampaign lists. The same Mail object in both lists is thus written in full once and
 * restored as a single instance.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Visit$LeadSource$Mail$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.Visit.LeadSource.Mail> {

  private com.zalderen.data.model.Visit.LeadSource.Mail mail$$0;

  public Visit$LeadSource$Mail$$Parcelable(com.zalderen.data.model.Visit.LeadSource.Mail mail$$2) {
    mail$$0 = mail$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A top-level write starts with an empty identity map.
    write(mail$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(final com.zalderen.data.model.Visit.LeadSource.Mail mail$$2, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(mail$$2);
    // Any key but -1 means this Mail was already written in the pass, so its subject is not
    // repeated.
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      parcel$$0.writeInt(identityMap$$0.put(mail$$2));
      parcel$$0.writeString(mail$$2.subject);
    }
  }

  @Override
  public com.zalderen.data.model.Visit.LeadSource.Mail getParcel() {
    return mail$$0;
  }

  public static final Parcelable.Creator<Visit$LeadSource$Mail$$Parcelable> CREATOR = new Parcelable.Creator<Visit$LeadSource$Mail$$Parcelable>() {
    @Override
    public Visit$LeadSource$Mail$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Visit$LeadSource$Mail$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Visit$LeadSource$Mail$$Parcelable[] newArray(int size) {
      return new Visit$LeadSource$Mail$$Parcelable[size];
    }
  };

  public static com.zalderen.data.model.Visit.LeadSource.Mail read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    // Returns the earlier Mail for a repeated key; a key still reserved throws
    // ParcelerRuntimeException.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zalderen.data.model.Visit.LeadSource.Mail) identityMap$$1.get(identity$$1);
    }
    int reserve$$0 = identityMap$$1.reserve();
    com.zalderen.data.model.Visit.LeadSource.Mail mail$$1;
    mail$$1 = new com.zalderen.data.model.Visit.LeadSource.Mail();
    // The Mail is put under a reserved key before the subject is read, then under the parcel's
    // key.
    identityMap$$1.put(reserve$$0, mail$$1);
    mail$$1.subject = parcel$$1.readString();
    identityMap$$1.put(identity$$1, mail$$1);
    return mail$$1;
  }

}
