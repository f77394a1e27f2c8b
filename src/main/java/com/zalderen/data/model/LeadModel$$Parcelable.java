/*
 * Turns a LeadModel into an Android Parcel and back. After an identity key it writes metadata and
 * apiError through their own parcel classes, then the Data list as a count followed by each
 * element through LeadModel$Data$$Parcelable. One IdentityCollection goes to every nested write
 * and read. An instance reached twice, such as one Data row listed twice, is therefore encoded
 * once and restored as a single shared object. read must consume exactly what write produced, in
 * the same order.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LeadModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.LeadModel>
{

  /**
   * The wrapped model, handed back by getParcel and serialized by writeToParcel.
   */
  private com.zalderen.data.model.LeadModel leadModel;

  public LeadModel$$Parcelable(com.zalderen.data.model.LeadModel leadModel$$2) {
    leadModel = leadModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write gets a new identity map, so keys do not carry over between parcels.
    write(leadModel, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.zalderen.data.model.LeadModel leadModel$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$1) {
    // -1 means the model has not been written yet; any other value is its existing key.
    int identity$$1 = identityMap$$1.getKey(leadModel$$1);
    if (identity$$1 != -1) {
      parcel$$0.writeInt(identity$$1);
    } else {
      // The key goes first so the reader can decide, before any fields, whether this is a new
      // object or a back-reference.
      parcel$$0.writeInt(identityMap$$1.put(leadModel$$1));
      // metadata is written before apiError, and read takes them in the same order; swapping
      // either side would misread every later value.
      com.zalderen.data.model.Metadata$$Parcelable.write(leadModel$$1.metadata, parcel$$0, flags, identityMap$$1);
      com.zalderen.data.model.ApiError$$Parcelable.write(leadModel$$1.apiError, parcel$$0, flags, identityMap$$1);
      // A null list is written as -1, so read can tell it from an empty list, which is written as
      // 0 with no elements after it.
      if (leadModel$$1.data == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(leadModel$$1.data.size());
        for (com.zalderen.data.model.LeadModel.Data data$$0 : leadModel$$1.data) {
          // Each row passes through the shared identity map, so a row object that appears again in
          // the list is written only as its key.
          com.zalderen.data.model.LeadModel$Data$$Parcelable.write(data$$0, parcel$$0, flags, identityMap$$1);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zalderen.data.model.LeadModel getParcel() {
    return leadModel;
  }

  public static com.zalderen.data.model.LeadModel read(Parcel parcel$$2, IdentityCollection identityMap$$4) {
    int identity$$4 = parcel$$2.readInt();
    // A known key means the model was already restored earlier in this parcel, and that instance
    // is returned.
    if (identityMap$$4.containsKey(identity$$4)) {
      if (identityMap$$4.isReserved(identity$$4)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zalderen.data.model.LeadModel) identityMap$$4.get(identity$$4));
    }
    // The new model is stored under a reserved key before its nested parts are read. It is stored
    // under its stream key only once the list is complete.
    int key$$4 = identityMap$$4.reserve();
    com.zalderen.data.model.LeadModel leadModel$$3 = new com.zalderen.data.model.LeadModel();
    identityMap$$4.put(key$$4, leadModel$$3);
    leadModel$$3.metadata = com.zalderen.data.model.Metadata$$Parcelable.read(parcel$$2, identityMap$$4);
    leadModel$$3.apiError = com.zalderen.data.model.ApiError$$Parcelable.read(parcel$$2, identityMap$$4);
    int int$$1 = parcel$$2.readInt();
    java.util.ArrayList<com.zalderen.data.model.LeadModel.Data> arraylist$$1;
    // Any negative count gives back a null list. A count of 3 builds a list with capacity 3 and
    // reads three rows in order, and a count of 0 gives an empty list.
    if (int$$1 < 0) {
      arraylist$$1 = null;
    } else {
      arraylist$$1 = new java.util.ArrayList<com.zalderen.data.model.LeadModel.Data>(int$$1);
      for (int i$$3 = 0; i$$3 < int$$1; i$$3++) {
        arraylist$$1.add(com.zalderen.data.model.LeadModel$Data$$Parcelable.read(parcel$$2, identityMap$$4));
      }
    }
    leadModel$$3.data = arraylist$$1;
    // Registering under the written key lets later back-references to this model resolve to this
    // instance.
    identityMap$$4.put(identity$$4, leadModel$$3);
    return leadModel$$3;
  }

  public static final Parcelable.Creator<com.zalderen.data.model.LeadModel$$Parcelable> CREATOR = new Parcelable.Creator<com.zalderen.data.model.LeadModel$$Parcelable>() {


    @Override
    public com.zalderen.data.model.LeadModel$$Parcelable createFromParcel(Parcel parcel$$1) {
      // Each unparcel starts its own identity map, matching writeToParcel.
      return new com.zalderen.data.model.LeadModel$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }


    @Override
    public com.zalderen.data.model.LeadModel$$Parcelable[] newArray(int size) {
      return new com.zalderen.data.model.LeadModel$$Parcelable[size];
    }

  }
  ;

}
