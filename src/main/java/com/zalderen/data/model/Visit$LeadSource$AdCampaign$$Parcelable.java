/*
 * Carries a Visit.LeadSource.AdCampaign through a Parcel as an identity key followed, on first
 * sighting, by its name string and id int. The key comes from the IdentityCollection shared with
 * the list loop in LeadSource. The same campaign object listed twice is therefore written once and
 * read back as one instance. Name must come before id on both sides.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Visit$LeadSource$AdCampaign$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.Visit.LeadSource.AdCampaign> {

  private com.zalderen.data.model.Visit.LeadSource.AdCampaign adCampaign$$0;

  public Visit$LeadSource$AdCampaign$$Parcelable(com.zalderen.data.model.Visit.LeadSource.AdCampaign adCampaign$$2) {
    adCampaign$$0 = adCampaign$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A top-level write starts a fresh map, so keys are not shared across separate writes.
    write(adCampaign$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(final com.zalderen.data.model.Visit.LeadSource.AdCampaign adCampaign$$2, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(adCampaign$$2);
    // A key other than -1 marks a repeat, and only the key is written.
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      parcel$$0.writeInt(identityMap$$0.put(adCampaign$$2));
      parcel$$0.writeString(adCampaign$$2.name);
      parcel$$0.writeInt(adCampaign$$2.id);
    }
  }

  @Override
  public com.zalderen.data.model.Visit.LeadSource.AdCampaign getParcel() {
    return adCampaign$$0;
  }

  public static final Parcelable.Creator<Visit$LeadSource$AdCampaign$$Parcelable> CREATOR = new Parcelable.Creator<Visit$LeadSource$AdCampaign$$Parcelable>() {
    @Override
    public Visit$LeadSource$AdCampaign$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Visit$LeadSource$AdCampaign$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Visit$LeadSource$AdCampaign$$Parcelable[] newArray(int size) {
      return new Visit$LeadSource$AdCampaign$$Parcelable[size];
    }
  };

  public static com.zalderen.data.model.Visit.LeadSource.AdCampaign read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    // A repeated key returns the earlier campaign; a reserved key throws ParcelerRuntimeException.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zalderen.data.model.Visit.LeadSource.AdCampaign) identityMap$$1.get(identity$$1);
    }
    int reserve$$0 = identityMap$$1.reserve();
    com.zalderen.data.model.Visit.LeadSource.AdCampaign adCampaign$$1;
    adCampaign$$1 = new com.zalderen.data.model.Visit.LeadSource.AdCampaign();
    // The campaign is registered before its name and id are read, then stored under the parcel's
    // key.
    identityMap$$1.put(reserve$$0, adCampaign$$1);
    adCampaign$$1.name = parcel$$1.readString();
    adCampaign$$1.id = parcel$$1.readInt();
    identityMap$$1.put(identity$$1, adCampaign$$1);
    return adCampaign$$1;
  }

}
