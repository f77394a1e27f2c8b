/*
 * Moves a Contact.Out response envelope through an Android Parcel. write emits its identity key,
 * then metadata, the API error and the data list, and read consumes them in that same order.
 * Nested values go through the Metadata, ApiError and Contact.Out.Data helpers with the same
 * IdentityCollection, so a Data instance referenced twice comes back as one object. The CREATOR
 * and writeToParcel begin with a new identity map, and the static methods accept one from an
 * enclosing writer or reader.
 */
package com.zalderen.data.model;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Contact$Out$$Parcelable implements Parcelable, ParcelWrapper<Contact.Out> {
  private Contact.Out out$$2;
  public static final Parcelable.Creator<Contact$Out$$Parcelable> CREATOR = new Parcelable.Creator<Contact$Out$$Parcelable>() {
    @Override
    public Contact$Out$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new Contact$Out$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Contact$Out$$Parcelable[] newArray(int size) {
      return new Contact$Out$$Parcelable[size];
    }
  };

  public Contact$Out$$Parcelable(Contact.Out out$$4) {
    this.out$$2 = out$$4;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$16, int flags) {
    write(out$$2, parcel$$16, flags, new IdentityCollection());
  }

  public static void write(Contact.Out out$$6, android.os.Parcel parcel$$18, int flags$$10, IdentityCollection identityMap$$10) {
    int referenceId$$6 = identityMap$$10.getKey(out$$6);
    // An envelope already written with this map is emitted as its key alone, and nothing after it
    // is repeated.
    if (referenceId$$6 != -1) {
      parcel$$18.writeInt(referenceId$$6);
    } else {
      parcel$$18.writeInt(identityMap$$10.put(out$$6));
      Metadata$$Parcelable.write(out$$6.metadata, parcel$$18, flags$$10, identityMap$$10);
      ApiError$$Parcelable.write(out$$6.apiError, parcel$$18, flags$$10, identityMap$$10);
      // A null data list is written as length -1 and read back as null. An empty list writes 0 and
      // comes back as an empty ArrayList.
      if (out$$6.data == null) {
        parcel$$18.writeInt(-1);
      } else {
        parcel$$18.writeInt(out$$6.data.size());
        for (Contact.Out.Data data : out$$6.data) {
          Contact$Out$Data$$Parcelable.write(data, parcel$$18, flags$$10, identityMap$$10);
        }
      }
    }
  }

  @Override
  public Contact.Out getParcel() {
    return out$$2;
  }

  public static Contact.Out read(android.os.Parcel parcel$$17, IdentityCollection identityMap$$9) {
    int key$$5 = parcel$$17.readInt();
    if (identityMap$$9.containsKey(key$$5)) {
      if (identityMap$$9.isReserved(key$$5)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Contact.Out) identityMap$$9.get(key$$5);
    }
    // Registering the envelope before reading metadata, error and data lets a nested
    // back-reference to it resolve to this instance instead of recursing.
    int key$$6 = identityMap$$9.reserve();
    Contact.Out out$$8 = new Contact.Out();
    identityMap$$9.put(key$$6, out$$8);
    // These reads must stay in step with write: metadata first, then apiError, then the data list.
    out$$8.metadata = Metadata$$Parcelable.read(parcel$$17, identityMap$$9);
    out$$8.apiError = ApiError$$Parcelable.read(parcel$$17, identityMap$$9);
    int int$$0 = parcel$$17.readInt();
    ArrayList<Contact.Out.Data> arrayList$$2;
    if (int$$0 < 0) {
      arrayList$$2 = null;
    } else {
      arrayList$$2 = new ArrayList<Contact.Out.Data>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        Contact.Out.Data data = Contact$Out$Data$$Parcelable.read(parcel$$17, identityMap$$9);
        arrayList$$2.add(data);
      }
    }
    out$$8.data = arrayList$$2;
    // The envelope is stored under the parcel's key once it is complete, so later references in
    // the stream get this instance.
    identityMap$$9.put(key$$5, out$$8);
    return out$$8;
  }
}
