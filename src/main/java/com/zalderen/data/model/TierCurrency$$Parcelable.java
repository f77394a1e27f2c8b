/*
 * Copies a TierCurrency into and out of an Android Parcel: a currency string and a double value
 * behind an identity int. writeToParcel and CREATOR create a fresh IdentityCollection and use the
 * static write and read. Other wrappers can call write and read with a collection they share, so
 * an instance referenced more than once keeps one identity.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TierCurrency$$Parcelable
  implements Parcelable, ParcelWrapper<TierCurrency>
{

  /**
   * Set only by the constructor; getParcel returns it and writeToParcel serialises it.
   */
  private TierCurrency tierCurrency$$0;

  public static final Parcelable.Creator<TierCurrency$$Parcelable> CREATOR = new Parcelable.Creator<TierCurrency$$Parcelable>() {


    @Override
    public TierCurrency$$Parcelable createFromParcel(Parcel parcel) {
      return new TierCurrency$$Parcelable(TierCurrency$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public TierCurrency$$Parcelable[] newArray(int size) {
      return new TierCurrency$$Parcelable[size];
    }
  };

  public TierCurrency$$Parcelable(TierCurrency tierCurrency$$2) {
    tierCurrency$$0 = tierCurrency$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(tierCurrency$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * On a first appearance the new identity is written, then currency, then value as a double. A
   * repeat writes only the identity.
   */
  public static void write(TierCurrency tierCurrency$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(tierCurrency$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(tierCurrency$$1);
      parcel$$1.writeInt(identity$$0);
      parcel$$1.writeString(tierCurrency$$1.currency);
      // writeDouble keeps the full double. For example, a price of 12.5 reads back as exactly
      // 12.5.
      parcel$$1.writeDouble(tierCurrency$$1.value);
    }
  }

  @Override
  public TierCurrency getParcel() {
    return tierCurrency$$0;
  }

  /**
   * The string is read before the double, in write's order. A known identity returns the earlier
   * instance, and a reserved identity throws for an instance loop.
   */
  public static TierCurrency read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (TierCurrency) identityMap$$1.get(identity$$1);
    }
    TierCurrency tierCurrency$$3;
    int identity$$2 = identityMap$$1.reserve();
    tierCurrency$$3 = new TierCurrency();
    identityMap$$1.put(identity$$2, tierCurrency$$3);
    tierCurrency$$3.currency = parcel$$2.readString();
    tierCurrency$$3.value = parcel$$2.readDouble();
    identityMap$$1.put(identity$$1, tierCurrency$$3);
    return tierCurrency$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
