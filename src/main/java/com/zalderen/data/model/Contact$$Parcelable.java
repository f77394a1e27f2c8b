/*
 * Wraps a Contact so Android can pass it through a Parcel, using Parceler's IdentityCollection to
 * track instances. The CREATOR rebuilds a wrapper by calling read, and writeToParcel calls write;
 * each starts with a fresh identity map. Only an identity key crosses the parcel. write records
 * the Contact under that key, and read hands back either a new, empty Contact or the instance
 * already built for the same key.
 */
package com.zalderen.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Contact$$Parcelable implements Parcelable, ParcelWrapper<Contact> {
  private Contact contact$$2;
  public static final Parcelable.Creator<Contact$$Parcelable> CREATOR = new Parcelable.Creator<Contact$$Parcelable>() {
    @Override
    public Contact$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new Contact$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Contact$$Parcelable[] newArray(int size) {
      return new Contact$$Parcelable[size];
    }
  };

  public Contact$$Parcelable(Contact contact$$4) {
    this.contact$$2 = contact$$4;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$4, int flags) {
    write(contact$$2, parcel$$4, flags, new IdentityCollection());
  }

  public static void write(Contact contact$$6, android.os.Parcel parcel$$6, int flags$$6, IdentityCollection identityMap$$6) {
    // getKey returns -1 when this instance has not yet been written with this map. Otherwise only
    // its existing key is written, so a second reference to the same Contact costs a single int.
    int referenceId$$6 = identityMap$$6.getKey(contact$$6);
    if (referenceId$$6 != -1) {
      parcel$$6.writeInt(referenceId$$6);
    } else {
      parcel$$6.writeInt(identityMap$$6.put(contact$$6));
    }
  }

  @Override
  public Contact getParcel() {
    return contact$$2;
  }

  public static Contact read(android.os.Parcel parcel$$5, IdentityCollection identityMap$$5) {
    int key$$5 = parcel$$5.readInt();
    // A key already in the map is a back-reference. If its entry is still only reserved, the
    // object is mid-construction and cannot be returned, so reading stops with an exception.
    if (identityMap$$5.containsKey(key$$5)) {
      if (identityMap$$5.isReserved(key$$5)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Contact) identityMap$$5.get(key$$5);
    }
    int key$$6 = identityMap$$5.reserve();
    // The new Contact is stored under both the reserved key and the key read from the parcel
    // before returning, so later references in the same stream resolve to it.
    Contact contact$$8 = new Contact();
    identityMap$$5.put(key$$6, contact$$8);
    identityMap$$5.put(key$$5, contact$$8);
    return contact$$8;
  }
}
