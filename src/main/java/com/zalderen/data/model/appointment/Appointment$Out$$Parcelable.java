/*
 * Converts an Appointment.Out response (its metadata, its error and its list of Out.Data items) to
 * and from an Android Parcel. write and read walk the same three fields in the same order. Each
 * nested object is handed to its own Parcelable class together with the shared IdentityCollection.
 * The data list uses a count prefix, with -1 standing for a null list.
 */
package com.zalderen.data.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.ApiError$$Parcelable;
import com.zalderen.data.model.Metadata$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Appointment$Out$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.appointment.Appointment.Out>
{

  private com.zalderen.data.model.appointment.Appointment.Out out$$2;

  public Appointment$Out$$Parcelable(com.zalderen.data.model.appointment.Appointment.Out out$$4) {
    out$$2 = out$$4;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(out$$2, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.zalderen.data.model.appointment.Appointment.Out out$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identitymap$$0) {
    // A key other than -1 means this object was already written in the pass, so only the key goes
    // out and no fields follow.
    int identity$$0 = identitymap$$0.getKey(out$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identitymap$$0.put(out$$1));
      Metadata$$Parcelable.write(out$$1.metadata, parcel$$1, flags$$0, identitymap$$0);
      ApiError$$Parcelable.write(out$$1.apiError, parcel$$1, flags$$0, identitymap$$0);
      if (out$$1.data == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(out$$1.data.size());
        for (com.zalderen.data.model.appointment.Appointment.Out.Data data$$0 : out$$1.data) {
          // Each item goes through Appointment$Out$Data$$Parcelable.write, which writes its own
          // identity key before its fields, so an item that appears twice in the list is stored
          // once.
          Appointment$Out$Data$$Parcelable.write(data$$0, parcel$$1, flags$$0, identitymap$$0);
        }
      }
    }
  }

  @Override
  public com.zalderen.data.model.appointment.Appointment.Out getParcel() {
    return out$$2;
  }

  public static com.zalderen.data.model.appointment.Appointment.Out read(Parcel parcel$$2, IdentityCollection identitymap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identitymap$$1.containsKey(identity$$1)) {
      if (identitymap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zalderen.data.model.appointment.Appointment.Out) identitymap$$1.get(identity$$1));
    } else {
      // Reserving a key before reading nested objects lets the reserved check above reject a
      // nested read that loops back to this object while it is being built.
      int reservation$$0 = identitymap$$1.reserve();
      com.zalderen.data.model.appointment.Appointment.Out instance$$0 = new com.zalderen.data.model.appointment.Appointment.Out();
      identitymap$$1.put(reservation$$0, instance$$0);
      instance$$0.metadata = Metadata$$Parcelable.read(parcel$$2, identitymap$$1);
      instance$$0.apiError = ApiError$$Parcelable.read(parcel$$2, identitymap$$1);
      java.util.ArrayList<com.zalderen.data.model.appointment.Appointment.Out.Data> list$$0;
      int count$$1 = parcel$$2.readInt();
      // A negative count restores null, and a count of 0 gives an empty ArrayList, so null and
      // empty stay distinct across the round trip.
      if (count$$1 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new java.util.ArrayList<com.zalderen.data.model.appointment.Appointment.Out.Data>(count$$1);
        for (int i$$1 = 0; i$$1 < count$$1; i$$1++) {
          list$$0.add(Appointment$Out$Data$$Parcelable.read(parcel$$2, identitymap$$1));
        }
      }
      instance$$0.data = list$$0;
      // The instance is registered under the parcel's key once complete, so later references to
      // that key in the same read return this instance.
      identitymap$$1.put(identity$$1, instance$$0);
      return instance$$0;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<Appointment$Out$$Parcelable> CREATOR = new Creator<Appointment$Out$$Parcelable>() {

        @Override
        public Appointment$Out$$Parcelable createFromParcel(Parcel parcel$$3) {
          return new Appointment$Out$$Parcelable(Appointment$Out$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public Appointment$Out$$Parcelable[] newArray(int size) {
          return new Appointment$Out$$Parcelable[size];
        }
    }
  ;
}
