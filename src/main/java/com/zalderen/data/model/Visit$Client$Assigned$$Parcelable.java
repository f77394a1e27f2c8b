/*
 * Moves a Visit.Client.Assigned through a Parcel as a registration date string followed by its
 * User. The User is written and read by the User companion class using the same
 * IdentityCollection. An Assigned seen earlier in the same pass is written as just its key and
 * read back as the earlier instance.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Visit$Client$Assigned$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.Visit.Client.Assigned> {

  private com.zalderen.data.model.Visit.Client.Assigned assigned$$0;

  public Visit$Client$Assigned$$Parcelable(com.zalderen.data.model.Visit.Client.Assigned assigned$$2) {
    assigned$$0 = assigned$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A top-level write starts its own identity map, so keys are shared only inside this entry.
    write(assigned$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(final com.zalderen.data.model.Visit.Client.Assigned assigned$$2, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 means this entry has not been written yet in this pass; any other value is written alone
    // as a back-reference.
    int identity$$0 = identityMap$$0.getKey(assigned$$2);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      parcel$$0.writeInt(identityMap$$0.put(assigned$$2));
      parcel$$0.writeString(assigned$$2.regDate);
      // Passing the shared map lets a User already written elsewhere in the tree, such as in the
      // Client users list, be sent as a key only.
      Visit$Client$User$$Parcelable.write(assigned$$2.user, parcel$$0, flags$$0, identityMap$$0);
    }
  }

  @Override
  public com.zalderen.data.model.Visit.Client.Assigned getParcel() {
    return assigned$$0;
  }

  public static final Parcelable.Creator<Visit$Client$Assigned$$Parcelable> CREATOR = new Parcelable.Creator<Visit$Client$Assigned$$Parcelable>() {
    @Override
    public Visit$Client$Assigned$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Visit$Client$Assigned$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public Visit$Client$Assigned$$Parcelable[] newArray(int size) {
      return new Visit$Client$Assigned$$Parcelable[size];
    }
  };

  public static com.zalderen.data.model.Visit.Client.Assigned read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    // A key already present returns the earlier instance; a key still marked reserved throws
    // ParcelerRuntimeException instead.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zalderen.data.model.Visit.Client.Assigned) identityMap$$1.get(identity$$1);
    }
    int reserve$$0 = identityMap$$1.reserve();
    com.zalderen.data.model.Visit.Client.Assigned assigned$$1;
    assigned$$1 = new com.zalderen.data.model.Visit.Client.Assigned();
    // The instance is put in the map under a reserved key before regDate and user are read, and
    // under the parcel's key once they are.
    identityMap$$1.put(reserve$$0, assigned$$1);
    assigned$$1.regDate = parcel$$1.readString();
    assigned$$1.user = Visit$Client$User$$Parcelable.read(parcel$$1, identityMap$$1);
    identityMap$$1.put(identity$$1, assigned$$1);
    return assigned$$1;
  }

}
