/*
 * Writes an AppointmentEvent.Appointment into an Android Parcel and rebuilds it from one. Writing
 * and reading share an IdentityCollection: an object's first appearance gets a key followed by its
 * fields, and a later appearance writes only the key. The companion's write and read are also
 * called by the wrappers that hold an Appointment, passing their own collection so identity is
 * kept across the whole object graph. read must consume fields in the same order that write emits
 * them.
 */
package com.zalderen.data.model.event

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `AppointmentEvent$Appointment$$Parcelable`(private val appointment: AppointmentEvent.Appointment) : Parcelable, ParcelWrapper<AppointmentEvent.Appointment> {

    override fun getParcel(): AppointmentEvent.Appointment {
        return appointment
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(appointment, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<`AppointmentEvent$Appointment$$Parcelable`> = object: Parcelable.Creator<`AppointmentEvent$Appointment$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `AppointmentEvent$Appointment$$Parcelable` {
                return `AppointmentEvent$Appointment$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`AppointmentEvent$Appointment$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(appointment: AppointmentEvent.Appointment?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {

            // A result of -1 means this instance has not been written through this collection yet;
            // any other value is its earlier key, and only that key is written.
            val id = identityCollection.getKey(appointment)

            if(id != -1) {
                parcel.writeInt(id)
            } else {
                // put registers the instance and returns its new key, which is written ahead of
                // the fields so read can map the key to the rebuilt object.
                parcel.writeInt(identityCollection.put(appointment))

                parcel.writeString(appointment!!.description)
                parcel.writeInt(appointment.id)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): AppointmentEvent.Appointment {
            val id = parcel.readInt()

            // A key already present returns the instance built earlier instead of a copy; a
            // reserved key belongs to an object whose construction has not finished.
            if(identityCollection.containsKey(id)) {
                if(identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get(id) as AppointmentEvent.Appointment
                }
            }

            // The empty instance is stored under a freshly reserved key before its fields are
            // read, so the slot no longer counts as reserved while the fields are filled in.
            val realId = identityCollection.reserve()
            val realInstance = AppointmentEvent.Appointment()

            identityCollection.put(realId, realInstance)
            realInstance.description = parcel.readString()
            realInstance.id = parcel.readInt()

            // The instance is also stored under the key read from the parcel, so that key
            // appearing again later in the stream resolves to this same object.
            identityCollection.put(id, realInstance)

            return realInstance
        }
    }
}
