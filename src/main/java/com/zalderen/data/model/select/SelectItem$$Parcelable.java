/*
 * Copies a SelectItem into an Android Parcel and rebuilds it from one. writeToParcel and
 * CREATOR.createFromParcel each begin with an empty IdentityCollection, which the static write and
 * read methods use to record every object seen in that pass. A repeated object is written only as
 * its identity. read must consume values in the same order write emits them.
 */
package com.zalderen.data.model.select;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SelectItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.select.SelectItem>
{

  private com.zalderen.data.model.select.SelectItem selectItem$$0;

  public SelectItem$$Parcelable(com.zalderen.data.model.select.SelectItem selectItem$$1) {
    selectItem$$0 = selectItem$$1;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
    write(selectItem$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.zalderen.data.model.select.SelectItem selectItem$$3, android.os.Parcel parcel$$4, int flags, IdentityCollection identityMap$$7) {
    // -1 means this item has not been written in the current pass; otherwise only its earlier
    // identity is written, as a back-reference.
    int identity$$5 = identityMap$$7 .getKey(selectItem$$3);
    if (identity$$5 != -1) {
      parcel$$4 .writeInt(identity$$5);
    } else {
      // Fields are written as name, isSelected (as 1 or 0), id, title, after a freshly assigned
      // identity.
      parcel$$4 .writeInt(identityMap$$7 .put(selectItem$$3));
      parcel$$4 .writeString(selectItem$$3 .name);
      parcel$$4 .writeInt(selectItem$$3 .isSelected? 1: 0);
      parcel$$4 .writeInt(selectItem$$3 .id);
      parcel$$4 .writeString(selectItem$$3 .title);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public com.zalderen.data.model.select.SelectItem getParcel() {
    return selectItem$$0;
  }

  public static com.zalderen.data.model.select.SelectItem read(android.os.Parcel parcel$$8, IdentityCollection identityMap$$9) {
    int identity$$11 = parcel$$8 .readInt();
    // A known identity returns the built item, while a reserved identity means the item is still
    // being built, and reading fails with an exception.
    if (identityMap$$9 .containsKey(identity$$11)) {
      if (identityMap$$9 .isReserved(identity$$11)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zalderen.data.model.select.SelectItem) identityMap$$9 .get(identity$$11);
    }
    // The item is registered under a reservation before its fields are read and under its written
    // identity afterwards.
    int reservation$$10 = identityMap$$9 .reserve();
    com.zalderen.data.model.select.SelectItem selectItem$$12 = new com.zalderen.data.model.select.SelectItem();
    identityMap$$9 .put(reservation$$10, selectItem$$12);
    // The order must match write exactly: name, isSelected, id, title.
    selectItem$$12 .name = parcel$$8 .readString();
    selectItem$$12 .isSelected = parcel$$8 .readInt() == 1;
    selectItem$$12 .id = parcel$$8 .readInt();
    selectItem$$12 .title = parcel$$8 .readString();
    identityMap$$9 .put(identity$$11, selectItem$$12);
    return selectItem$$12;
  }

  public static final Parcelable.Creator<SelectItem$$Parcelable> CREATOR = new Creator<SelectItem$$Parcelable>() {


    @Override
    public SelectItem$$Parcelable[] newArray(int size) {
      return new SelectItem$$Parcelable[size];
    }

    @Override
    public SelectItem$$Parcelable createFromParcel(android.os.Parcel input) {
      // A new identity map per unparcel matches the fresh map used when writing.
      return new SelectItem$$Parcelable(read(input, new IdentityCollection()));
    }
  }
  ;
}
