/*
 * Writes a Visit.LeadSource to a Parcel and reads it back. Its three lists are each prefixed with
 * a length and passed item by item to the AdCampaign or Mail companion classes, interleaved with
 * the source, type and value strings. All nested calls share the caller's IdentityCollection. A
 * Mail object found in both mail and mailCampaign is therefore written in full only once and
 * restored as one instance in both lists. The order adCampaign, mail, source, mailCampaign, type,
 * value must match in write and read.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Visit$LeadSource$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.Visit.LeadSource> {

  private com.zalderen.data.model.Visit.LeadSource leadSource$$0;

  public Visit$LeadSource$$Parcelable(com.zalderen.data.model.Visit.LeadSource leadSource$$2) {
    leadSource$$0 = leadSource$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new identity map per top-level write limits key sharing to this LeadSource tree.
    write(leadSource$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(final com.zalderen.data.model.Visit.LeadSource leadSource$$2, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 means first appearance; otherwise only the earlier key is written.
    int identity$$0 = identityMap$$0.getKey(leadSource$$2);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      parcel$$0.writeInt(identityMap$$0.put(leadSource$$2));
      // Each list is prefixed by -1 for null or by its size. A two-element adCampaign list, for
      // example, writes 2 and then two AdCampaign slots.
      if (leadSource$$2.adCampaign == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(leadSource$$2.adCampaign.size());
        for (com.zalderen.data.model.Visit.LeadSource.AdCampaign adCampaign$$0 : leadSource$$2.adCampaign) {
          Visit$LeadSource$AdCampaign$$Parcelable.write(adCampaign$$0, parcel$$0, flags$$0, identityMap$$0);
        }
      }
      if (leadSource$$2.mail == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(leadSource$$2.mail.size());
        for (com.zalderen.data.model.Visit.LeadSource.Mail mail$$0 : leadSource$$2.mail) {
          Visit$LeadSource$Mail$$Parcelable.write(mail$$0, parcel$$0, flags$$0, identityMap$$0);
        }
      }
      parcel$$0.writeString(leadSource$$2.source);
      // mailCampaign holds the same Mail type as mail and goes through the same companion class,
      // so identical objects in both lists share one key.
      if (leadSource$$2.mailCampaign == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(leadSource$$2.mailCampaign.size());
        for (com.zalderen.data.model.Visit.LeadSource.Mail mail$$1 : leadSource$$2.mailCampaign) {
          Visit$LeadSource$Mail$$Parcelable.write(mail$$1, parcel$$0, flags$$0, identityMap$$0);
        }
      }
      parcel$$0.writeString(leadSource$$2.type);
      parcel$$0.writeString(leadSource$$2.value);
    }
  }

  @Override
  public com.zalderen.data.model.Visit.LeadSource getParcel() {
    return leadSource$$0;
  }

  public static final Parcelable.Creator<Visit$LeadSource$$Parcelable> CREATOR = new Parcelable.Creator<Visit$LeadSource$$Parcelable>() {
    @Override
    public Visit$LeadSource$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Visit$LeadSource$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Visit$LeadSource$$Parcelable[] newArray(int size) {
      return new Visit$LeadSource$$Parcelable[size];
    }
  };

  public static com.zalderen.data.model.Visit.LeadSource read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    // A known key returns the earlier LeadSource; a reserved one throws ParcelerRuntimeException.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zalderen.data.model.Visit.LeadSource) identityMap$$1.get(identity$$1);
    }
    int reserve$$0 = identityMap$$1.reserve();
    com.zalderen.data.model.Visit.LeadSource leadSource$$1;
    leadSource$$1 = new com.zalderen.data.model.Visit.LeadSource();
    // The LeadSource is registered before the lists are read, so the map holds it while the nested
    // Mail and AdCampaign entries are read.
    identityMap$$1.put(reserve$$0, leadSource$$1);
    {
      int adCampaign$$0$$2 = parcel$$1.readInt();
      java.util.ArrayList<com.zalderen.data.model.Visit.LeadSource.AdCampaign> adCampaign$$0$$1;
      // A negative count restores null, while zero yields an empty ArrayList, so null and empty
      // lists stay distinct.
      if (adCampaign$$0$$2 < 0) {
        adCampaign$$0$$1 = null;
      } else {
        adCampaign$$0$$1 = new java.util.ArrayList<com.zalderen.data.model.Visit.LeadSource.AdCampaign>(adCampaign$$0$$2);
        for (int i$$0 = 0; i$$0 < adCampaign$$0$$2; i$$0++) {
          adCampaign$$0$$1.add(Visit$LeadSource$AdCampaign$$Parcelable.read(parcel$$1, identityMap$$1));
        }
      }
      leadSource$$1.adCampaign = adCampaign$$0$$1;
    }
    {
      int mail$$0$$2 = parcel$$1.readInt();
      java.util.ArrayList<com.zalderen.data.model.Visit.LeadSource.Mail> mail$$0$$1;
      if (mail$$0$$2 < 0) {
        mail$$0$$1 = null;
      } else {
        mail$$0$$1 = new java.util.ArrayList<com.zalderen.data.model.Visit.LeadSource.Mail>(mail$$0$$2);
        for (int i$$1 = 0; i$$1 < mail$$0$$2; i$$1++) {
          mail$$0$$1.add(Visit$LeadSource$Mail$$Parcelable.read(parcel$$1, identityMap$$1));
        }
      }
      leadSource$$1.mail = mail$$0$$1;
    }
    leadSource$$1.source = parcel$$1.readString();
    {
      // This list is read after source, matching the position mailCampaign was written at.
      int mailCampaign$$0$$2 = parcel$$1.readInt();
      java.util.ArrayList<com.zalderen.data.model.Visit.LeadSource.Mail> mailCampaign$$0$$1;
      if (mailCampaign$$0$$2 < 0) {
        mailCampaign$$0$$1 = null;
      } else {
        mailCampaign$$0$$1 = new java.util.ArrayList<com.zalderen.data.model.Visit.LeadSource.Mail>(mailCampaign$$0$$2);
        for (int i$$2 = 0; i$$2 < mailCampaign$$0$$2; i$$2++) {
          mailCampaign$$0$$1.add(Visit$LeadSource$Mail$$Parcelable.read(parcel$$1, identityMap$$1));
        }
      }
      leadSource$$1.mailCampaign = mailCampaign$$0$$1;
    }
    leadSource$$1.type = parcel$$1.readString();
    leadSource$$1.value = parcel$$1.readString();
    // Stored under the parcel's key once every field is in place.
    identityMap$$1.put(identity$$1, leadSource$$1);
    return leadSource$$1;
  }

}
