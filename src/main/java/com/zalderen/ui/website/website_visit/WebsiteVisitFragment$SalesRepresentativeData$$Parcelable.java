/*
 * Writes a SalesRepresentativeData into an Android Parcel and rebuilds it from one, wrapping the
 * instance so it can be stored in a Bundle. write and read share an IdentityCollection keyed by
 * object identity. Within one pass, an instance already seen is stored as a bare integer reference
 * instead of its fields. read takes fields in exactly the order write puts them (long clientId,
 * String description, int userId), so the two methods must always change together.
 */
package com.zalderen.ui.website.website_visit;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WebsiteVisitFragment$SalesRepresentativeData$$Parcelable implements Parcelable, ParcelWrapper<WebsiteVisitFragment.SalesRepresentativeData> {

  private WebsiteVisitFragment.SalesRepresentativeData salesRepresentativeData$$0;

  public static final Parcelable.Creator<WebsiteVisitFragment$SalesRepresentativeData$$Parcelable> CREATOR = new Parcelable.Creator<WebsiteVisitFragment$SalesRepresentativeData$$Parcelable>() {
    @Override
    public WebsiteVisitFragment$SalesRepresentativeData$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each top-level unmarshal starts with a fresh identity map, so back-references only resolve
      // within a single parcel.
      return new WebsiteVisitFragment$SalesRepresentativeData$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public WebsiteVisitFragment$SalesRepresentativeData$$Parcelable[] newArray(int size) {
      return new WebsiteVisitFragment$SalesRepresentativeData$$Parcelable[size];
    }
  };

  public WebsiteVisitFragment$SalesRepresentativeData$$Parcelable(WebsiteVisitFragment.SalesRepresentativeData salesRepresentativeData$$2) {
    salesRepresentativeData$$0 = salesRepresentativeData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh identity map per top-level write mirrors createFromParcel, keeping the ids written
    // here consistent with the ones read back.
    write(salesRepresentativeData$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes either a back-reference or a full record. If the object is new, put assigns it an id
   * (say 5), which is written followed by its three fields. A second write of the same object
   * through the same map finds key 5 and writes only the int 5.
   */
  public static void write(WebsiteVisitFragment.SalesRepresentativeData salesRepresentativeData$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(salesRepresentativeData$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(salesRepresentativeData$$1));
      parcel$$1.writeLong(salesRepresentativeData$$1.clientId);
      parcel$$1.writeString(salesRepresentativeData$$1.description);
      parcel$$1.writeInt(salesRepresentativeData$$1.userId);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public WebsiteVisitFragment.SalesRepresentativeData getParcel() {
    return salesRepresentativeData$$0;
  }

  /**
   * Reads the leading id first. If the map already holds that id, the earlier object is returned
   * and no further fields are consumed.
   */
  public static WebsiteVisitFragment.SalesRepresentativeData read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved but still unfilled id means the object being read refers to itself while it is
      // still under construction. That cannot be resolved, so reading aborts.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap$$1.get(identity$$1);
    }
    // The new instance is registered under a reservation before its fields are read. Once
    // complete, it is also put under the id from the parcel, so later back-references to that id
    // return this object.
    int reservation$$0 = identityMap$$1.reserve();
    WebsiteVisitFragment.SalesRepresentativeData salesRepresentativeData$$4 = new WebsiteVisitFragment.SalesRepresentativeData();
    identityMap$$1.put(reservation$$0, salesRepresentativeData$$4);
    salesRepresentativeData$$4.clientId = parcel$$3.readLong();
    salesRepresentativeData$$4.description = parcel$$3.readString();
    salesRepresentativeData$$4.userId = parcel$$3.readInt();
    identityMap$$1.put(identity$$1, salesRepresentativeData$$4);
    return salesRepresentativeData$$4;
  }
}
