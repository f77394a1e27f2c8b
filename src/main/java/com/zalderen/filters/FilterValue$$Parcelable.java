/*
 * Writes a FilterValue into an Android Parcel and rebuilds it, serving as the Parcelable wrapper
 * Parceler uses for the @Parcel class. An IdentityCollection gives each instance an id. An object
 * met again in the same write is stored only as its id and restored as the same instance. write
 * and read must handle the fields in the same order, and the transient item field is not carried.
 */
package com.zalderen.filters;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class FilterValue$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.filters.FilterValue>
{

  private com.zalderen.filters.FilterValue filterValue$$0;
  public final static Creator<FilterValue$$Parcelable> CREATOR = new Creator<FilterValue$$Parcelable>() {


    @Override
    public FilterValue$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Each top-level read starts a new identity map, so ids only refer back within one parcel.
      return new FilterValue$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public FilterValue$$Parcelable[] newArray(int size) {
      return new FilterValue$$Parcelable[size] ;
    }

  }
  ;

  public FilterValue$$Parcelable(com.zalderen.filters.FilterValue filterValue$$2) {
    filterValue$$0 = filterValue$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(filterValue$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.zalderen.filters.FilterValue filterValue$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an instance not yet written; otherwise only its id is written. The
    // same value written twice costs eight fields once, then one int.
    int identity$$0 = identityMap$$0 .getKey(filterValue$$1);
    if (identity$$0 != (-1)) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(filterValue$$1));
      parcel$$1 .writeString(filterValue$$1 .groupId);
      parcel$$1 .writeString(filterValue$$1 .description);
      parcel$$1 .writeString(filterValue$$1 .groupLabel);
      parcel$$1 .writeString(filterValue$$1 .label);
      // Booleans travel as ints, 1 for true and 0 for false; read treats any other value as false.
      parcel$$1 .writeInt(filterValue$$1 .isGroup ? 1 : 0);
      parcel$$1 .writeInt(filterValue$$1 .isType ? 1 : 0);
      parcel$$1 .writeString(filterValue$$1 .key);
      parcel$$1 .writeString(filterValue$$1 .groupParent);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zalderen.filters.FilterValue getParcel() {
    return filterValue$$0;
  }

  public static com.zalderen.filters.FilterValue read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    // A known id returns the existing instance. An id that is still reserved belongs to an
    // instance under construction, so reading cannot continue.
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zalderen.filters.FilterValue) identityMap$$1 .get(identity$$1));
    }
    // Reserving and registering the empty instance before filling its fields lets references to it
    // resolve while it is being built.
    int reservation$$0 = identityMap$$1 .reserve();
    com.zalderen.filters.FilterValue filterValue$$3 = new com.zalderen.filters.FilterValue();
    identityMap$$1 .put(reservation$$0, filterValue$$3);
    filterValue$$3 .groupId = parcel$$2 .readString();
    filterValue$$3 .description = parcel$$2 .readString();
    filterValue$$3 .groupLabel = parcel$$2 .readString();
    filterValue$$3 .label = parcel$$2 .readString();
    filterValue$$3 .isGroup = (parcel$$2 .readInt() == 1);
    filterValue$$3 .isType = (parcel$$2 .readInt() == 1);
    filterValue$$3 .key = parcel$$2 .readString();
    filterValue$$3 .groupParent = parcel$$2 .readString();
    // Registers the instance under the id read from the parcel, so later references to that id
    // return it.
    identityMap$$1 .put(identity$$1, filterValue$$3);
    return filterValue$$3;
  }

}
