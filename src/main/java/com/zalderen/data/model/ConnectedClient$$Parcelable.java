/*
 * Moves a ConnectedClient in and out of a Parcel using the same identity scheme as the other
 * wrappers. First it writes an id, then, for a new object, two strings and two ints. The read
 * method rebuilds the object from the same sequence and caches it by id, so repeated references
 * resolve to a single instance.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ConnectedClient$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.ConnectedClient>
{

  /**
   * The ConnectedClient that writeToParcel serializes and getParcel returns.
   */
  private com.zalderen.data.model.ConnectedClient connectedClient$$4;

  /**
   * Every read through CREATOR uses a new, empty IdentityCollection, so ids from earlier parcels
   * play no part.
   */
  public static final android.os.Parcelable.Creator<com.zalderen.data.model.ConnectedClient$$Parcelable> CREATOR = new Creator<ConnectedClient$$Parcelable>() {


    public ConnectedClient$$Parcelable createFromParcel(Parcel parcel$$7) {
      return new ConnectedClient$$Parcelable(read(parcel$$7, new IdentityCollection()));
    }

    public ConnectedClient$$Parcelable[] newArray(int size) {
      return new ConnectedClient$$Parcelable[size] ;
    }

  };

  public ConnectedClient$$Parcelable(com.zalderen.data.model.ConnectedClient connectedClient$$6) {
    connectedClient$$4 = connectedClient$$6;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(connectedClient$$4, parcel, flags, new IdentityCollection());
  }

  /**
   * An object already in identityMap is written as its id alone. A new object gets a new id from
   * put, followed by its four fields.
   */
  public static void write(com.zalderen.data.model.ConnectedClient connectedClient$$5, Parcel parcel$$5, int flags, IdentityCollection identityMap$$4) {
    int identity = identityMap$$4 .getKey(connectedClient$$5);
    if (identity!= -1) {
      parcel$$5 .writeInt(identity);
    } else {
      parcel$$5 .writeInt(identityMap$$4 .put(connectedClient$$5));
      // Strings and ints alternate in a fixed order that read repeats. Parcel.writeString accepts
      // null and readString returns null for it, so a null description comes back as null.
      parcel$$5 .writeString(connectedClient$$5 .descriptionChildParent);
      parcel$$5 .writeInt(connectedClient$$5 .relatedToClientId);
      parcel$$5 .writeString(connectedClient$$5 .description);
      parcel$$5 .writeInt(connectedClient$$5 .id);
    }
  }

  public com.zalderen.data.model.ConnectedClient getParcel() {
    return connectedClient$$4;
  }

  public int describeContents() {
    return  0;
  }

  /**
   * If the id has been seen, returns the cached client, or throws when that id is still only
   * reserved. Otherwise it reads a new client.
   */
  public static com.zalderen.data.model.ConnectedClient read(Parcel parcel$$8, IdentityCollection identityMap$$5) {
    int identity$$2 = parcel$$8 .readInt();
    if (identityMap$$5 .containsKey(identity$$2)) {
      if (identityMap$$5 .isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.") ;
      }
      return ((com.zalderen.data.model.ConnectedClient) identityMap$$5 .get(identity$$2));
    } else {
      com.zalderen.data.model.ConnectedClient connectedClient$$7;
      int identity$$3 = identityMap$$5 .reserve();
      connectedClient$$7 = new com.zalderen.data.model.ConnectedClient();
      identityMap$$5 .put(identity$$3, connectedClient$$7);
      // These reads must stay in write's order: descriptionChildParent, relatedToClientId,
      // description, id.
      connectedClient$$7 .descriptionChildParent = parcel$$8 .readString();
      connectedClient$$7 .relatedToClientId = parcel$$8 .readInt();
      connectedClient$$7 .description = parcel$$8 .readString();
      connectedClient$$7 .id = parcel$$8 .readInt();
      identityMap$$5 .put(identity$$2, connectedClient$$7);
      return connectedClient$$7;
    }
  }

}
