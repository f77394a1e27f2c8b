/*
 * Wraps a CustomAddressType so it can travel in an Android Parcel or Bundle. getParcel returns the
 * wrapped value, and CREATOR rebuilds the wrapper through read. The value is stored by its enum
 * constant name, together with an integer key from an org.parceler.IdentityCollection. A repeat of
 * an instance that is already known is then written or read as its key alone.
 */
package com.zalderen.ui.address_map;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomAddressType$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.zalderen.ui.address_map.CustomAddressType>{

  private com.zalderen.ui.address_map.CustomAddressType customAddressType$$22;

  public CustomAddressType$$Parcelable(com.zalderen.ui.address_map.CustomAddressType customAddressType$$23) {
    customAddressType$$22 = customAddressType$$23;
  }

  @Override
  public void writeToParcel(Parcel parcel$$24, int flags) {
    write(customAddressType$$22, parcel$$24, flags, new org.parceler.IdentityCollection());
  }

  /**
   * If the value already has a key in identityMap, only that key is written. Otherwise it is put
   * into the map, and the new key is written followed by the constant's name, or by a null string
   * for a null value. Written twice with one map, the same value gives key plus name and then the
   * key alone.
   */
  public static void write(com.zalderen.ui.address_map.CustomAddressType customAddressType$$25, Parcel parcel$$26, int flags$$3, org.parceler.IdentityCollection identityMap$$5) {
    int key$$6 = identityMap$$5.getKey(customAddressType$$25);
    if (key$$6 != -1) {
      parcel$$26.writeInt(key$$6);
      return ;
    }
    parcel$$26.writeInt(identityMap$$5.put(customAddressType$$25)) ;
    parcel$$26.writeString((customAddressType$$25 == null) ? (null) : (customAddressType$$25.name()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zalderen.ui.address_map.CustomAddressType getParcel() {
    return customAddressType$$22;
  }

  public static final Parcelable.Creator<CustomAddressType$$Parcelable> CREATOR = new Parcelable.Creator<CustomAddressType$$Parcelable>() {
    @Override
    public CustomAddressType$$Parcelable createFromParcel(Parcel parcel$$27) {
      return new CustomAddressType$$Parcelable(read(parcel$$27, new org.parceler.IdentityCollection()));
    }

    @Override
    public CustomAddressType$$Parcelable[] newArray(int size) {
      return new CustomAddressType$$Parcelable[size];
    }
  };

  /**
   * Reads the key first. If the map already holds that key, the cached value is returned, unless
   * the key is still reserved for an instance being built, which throws ParcelerRuntimeException.
   * Otherwise the name is read and Enum.valueOf maps it back, so renaming a constant stops older
   * parcels from being read. A null name yields null, and the result is stored under its key.
   */
  public static com.zalderen.ui.address_map.CustomAddressType read(Parcel parcel$$28, org.parceler.IdentityCollection identityMap$$6) {
    int key$$7 = parcel$$28.readInt();
    if (identityMap$$6.containsKey(key$$7)) {
      if (identityMap$$6.isReserved(key$$7)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zalderen.ui.address_map.CustomAddressType) identityMap$$6.get(key$$7);
    }

    String name$$1 = parcel$$28.readString();
    com.zalderen.ui.address_map.CustomAddressType customAddressType$$29 = (name$$1 == null) ? (null) : (Enum.valueOf(com.zalderen.ui.address_map.CustomAddressType.class, name$$1));
    identityMap$$6.put(key$$7, customAddressType$$29);
    return customAddressType$$29;
  }

}
