/*
 * Copies a Buckets object into an Android Parcel and rebuilds it from one. writeToParcel and
 * CREATOR.createFromParcel each start a new IdentityCollection. The static write and read methods
 * share that collection with the nested LeadSource aggregation serializers. As a result, an object
 * reached twice in one pass is written in full once and afterwards only as its integer identity.
 * read must take values off the parcel in exactly the order write puts them on.
 */
package com.zalderen.data.model.filter.website;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.LeadSource$Data$Type$Aggs$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Buckets$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.filter.website.Buckets>
{

  /**
   * Instance handed in by the constructor or by createFromParcel, and returned unchanged by
   * getParcel.
   */
  private com.zalderen.data.model.filter.website.Buckets buckets$$12;

  public Buckets$$Parcelable(com.zalderen.data.model.filter.website.Buckets buckets$$13) {
    buckets$$12 = buckets$$13;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$14, int flags) {
    write(buckets$$12, parcel$$14, flags, new IdentityCollection());
  }

  public static void write(com.zalderen.data.model.filter.website.Buckets buckets$$15, android.os.Parcel parcel$$16, int flags, IdentityCollection identityMap$$19) {
    // getKey returns -1 when this object has not yet been written in the current pass; an object
    // already written is stored only as its identity, which the reader then resolves from its own
    // map.
    int identity$$17 = identityMap$$19 .getKey(buckets$$15);
    if (identity$$17 != -1) {
      parcel$$16 .writeInt(identity$$17);
    } else {
      // A new object gets a fresh identity followed by its fields, with the boolean encoded as 1
      // or 0; the three aggregations recurse with the same identity map, so one Aggs shared by
      // source, title and value is written in full once.
      parcel$$16 .writeInt(identityMap$$19 .put(buckets$$15));
      parcel$$16 .writeInt(buckets$$15 .isSelected? 1: 0);
      parcel$$16 .writeInt(buckets$$15 .docCount);
      LeadSource$Data$Type$Aggs$$Parcelable.write(buckets$$15 .source, parcel$$16, flags, identityMap$$19);
      LeadSource$Data$Type$Aggs$$Parcelable.write(buckets$$15 .title, parcel$$16, flags, identityMap$$19);
      LeadSource$Data$Type$Aggs$$Parcelable.write(buckets$$15 .value, parcel$$16, flags, identityMap$$19);
      parcel$$16 .writeString(buckets$$15 .key);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public com.zalderen.data.model.filter.website.Buckets getParcel() {
    return buckets$$12;
  }

  public static com.zalderen.data.model.filter.website.Buckets read(android.os.Parcel parcel$$20, IdentityCollection identityMap$$21) {
    int identity$$23 = parcel$$20 .readInt();
    // An identity that is already known is returned as the built instance, but if it is only
    // reserved, that object is still being filled in, so reading stops with an exception.
    if (identityMap$$21 .containsKey(identity$$23)) {
      if (identityMap$$21 .isReserved(identity$$23)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zalderen.data.model.filter.website.Buckets) identityMap$$21 .get(identity$$23);
    }
    // The new instance is registered under a reservation before the nested aggregations are read,
    // and under its written identity only once all fields are set.
    int reservation$$22 = identityMap$$21 .reserve();
    com.zalderen.data.model.filter.website.Buckets buckets$$24 = new com.zalderen.data.model.filter.website.Buckets();
    identityMap$$21 .put(reservation$$22, buckets$$24);
    // The read order (isSelected, docCount, source, title, value, key) must mirror write; changing
    // one side alone shifts every later value.
    buckets$$24 .isSelected = parcel$$20 .readInt() == 1;
    buckets$$24 .docCount = parcel$$20 .readInt();
    buckets$$24 .source = LeadSource$Data$Type$Aggs$$Parcelable.read(parcel$$20, identityMap$$21);
    buckets$$24 .title = LeadSource$Data$Type$Aggs$$Parcelable.read(parcel$$20, identityMap$$21);
    buckets$$24 .value = LeadSource$Data$Type$Aggs$$Parcelable.read(parcel$$20, identityMap$$21);
    buckets$$24 .key = parcel$$20 .readString();
    identityMap$$21 .put(identity$$23, buckets$$24);
    return buckets$$24;
  }

  public static final Parcelable.Creator<Buckets$$Parcelable> CREATOR = new Creator<Buckets$$Parcelable>() {


    @Override
    public Buckets$$Parcelable[] newArray(int size) {
      return new Buckets$$Parcelable[size];
    }

    @Override
    public Buckets$$Parcelable createFromParcel(android.os.Parcel parcel$$18) {
      // Each unparcel starts with an empty identity map, matching the fresh map used in
      // writeToParcel.
      return new Buckets$$Parcelable(read(parcel$$18, new IdentityCollection()));
    }
  }
  ;
}
