/*
 * Carries a LeadSource.Data.Type.Aggs across an Android Parcel. The wrapper holds one instance for
 * Parcelable callers, while the static write and read do the work with an IdentityCollection that
 * writeToParcel and the CREATOR each create fresh. The stream is positional: an identity number,
 * the bucket count, then every bucket through Buckets$$Parcelable with the same identity map. read
 * must take values in exactly the order write puts them.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.filter.website.Buckets;
import com.zalderen.data.model.filter.website.Buckets$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LeadSource$Data$Type$Aggs$$Parcelable
  implements Parcelable, ParcelWrapper<LeadSource.Data.Type.Aggs>
{

  private LeadSource.Data.Type.Aggs aggs$$0;

  public static final Parcelable.Creator<LeadSource$Data$Type$Aggs$$Parcelable> CREATOR = new Parcelable.Creator<LeadSource$Data$Type$Aggs$$Parcelable>() {


    @Override
    public LeadSource$Data$Type$Aggs$$Parcelable createFromParcel(Parcel parcel) {
      return new LeadSource$Data$Type$Aggs$$Parcelable(LeadSource$Data$Type$Aggs$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public LeadSource$Data$Type$Aggs$$Parcelable[] newArray(int size) {
      return new LeadSource$Data$Type$Aggs$$Parcelable[size];
    }
  };

  public LeadSource$Data$Type$Aggs$$Parcelable(LeadSource.Data.Type.Aggs aggs$$2) {
    aggs$$0 = aggs$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(aggs$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * The identity goes first. The list follows only the first time this instance is met in the
   * pass, so a repeated reference costs a single int and comes back as the same object.
   */
  public static void write(LeadSource.Data.Type.Aggs aggs$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(aggs$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(aggs$$1);
      parcel$$1.writeInt(identity$$0);
      // A null list is written as the count -1 and an empty one as 0, which keeps them apart on
      // reading: -1 gives null, 0 gives an empty ArrayList.
      if (aggs$$1.buckets == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(aggs$$1.buckets.size());
        for (Buckets buckets$$0 : aggs$$1.buckets) {
          Buckets$$Parcelable.write(buckets$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }
    }
  }

  @Override
  public LeadSource.Data.Type.Aggs getParcel() {
    return aggs$$0;
  }

  /**
   * A known identity returns the instance already rebuilt in this pass. It throws only if that key
   * is still reserved rather than filled.
   */
  public static LeadSource.Data.Type.Aggs read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (LeadSource.Data.Type.Aggs) identityMap$$1.get(identity$$1);
    }
    LeadSource.Data.Type.Aggs aggs$$3;
    // The new object is registered under a reserved key before its buckets are read, so a nested
    // read that refers back to it finds it.
    int identity$$2 = identityMap$$1.reserve();
    aggs$$3 = new LeadSource.Data.Type.Aggs();
    identityMap$$1.put(identity$$2, aggs$$3);
    ArrayList<Buckets> arrayList$$1;
    // With a count of 2, exactly two Buckets records are read next, each of which may carry
    // further nested reads.
    int int$$2 = parcel$$2.readInt();
    if (int$$2 < 0) {
      arrayList$$1 = null;
    } else {
      arrayList$$1 = new ArrayList<Buckets>(int$$2);
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        arrayList$$1.add(Buckets$$Parcelable.read(parcel$$2, identityMap$$1));
      }
    }
    aggs$$3.buckets = arrayList$$1;
    // The instance is also filed under the identity read from the stream, which later
    // back-references in the same stream use.
    identityMap$$1.put(identity$$1, aggs$$3);
    return aggs$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
