/*
 * Wraps an Appointment so it can travel through an Android Parcel, using Parceler's
 * IdentityCollection to track instances within one pass. write emits only an identity number for
 * the object. read turns that number back into an instance: it creates a new empty Appointment the
 * first time a number appears and returns the stored one after that. writeToParcel and CREATOR
 * each start a fresh IdentityCollection, so identity numbers only mean something inside a single
 * parcel.
 */
package com.zalderen.data.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Appointment$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.appointment.Appointment>
{

  private com.zalderen.data.model.appointment.Appointment appointment$$2;

  public Appointment$$Parcelable(com.zalderen.data.model.appointment.Appointment appointment$$4) {
    appointment$$2 = appointment$$4;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(appointment$$2, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.zalderen.data.model.appointment.Appointment appointment$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identitymap$$0) {
    // getKey gives -1 for an object not yet seen in this pass. A repeat reference writes its
    // earlier key instead, so both sides resolve to one shared instance.
    int identity$$0 = identitymap$$0.getKey(appointment$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identitymap$$0.put(appointment$$1));
    }
  }

  @Override
  public com.zalderen.data.model.appointment.Appointment getParcel() {
    return appointment$$2;
  }

  public static com.zalderen.data.model.appointment.Appointment read(Parcel parcel$$2, IdentityCollection identitymap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identitymap$$1.containsKey(identity$$1)) {
      if (identitymap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zalderen.data.model.appointment.Appointment) identitymap$$1.get(identity$$1));
    } else {
      int reservation$$0 = identitymap$$1.reserve();
      // No fields are read after the identity, matching write, so a round trip yields a new
      // Appointment built by the no-arg constructor.
      com.zalderen.data.model.appointment.Appointment instance$$0 = new com.zalderen.data.model.appointment.Appointment();
      identitymap$$1.put(reservation$$0, instance$$0);
      identitymap$$1.put(identity$$1, instance$$0);
      return instance$$0;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<Appointment$$Parcelable> CREATOR = new Creator<Appointment$$Parcelable>() {

        @Override
        public Appointment$$Parcelable createFromParcel(Parcel parcel$$3) {
          return new Appointment$$Parcelable(Appointment$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public Appointment$$Parcelable[] newArray(int size) {
          return new Appointment$$Parcelable[size];
        }
    }
  ;
}
