/*
 * Writes an AppointmentEvent into a Parcel and restores it. The outer class declares no fields of
 * its own, so its parcel form is only an identity key, and the nested classes are written by their
 * own companions. Writing and reading share an IdentityCollection, so an event that appears twice
 * comes back as one instance. read either returns an instance already mapped to the key or creates
 * an empty one.
 */
package com.zalderen.data.model.event

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `AppointmentEvent$$Parcelable`(private val appointmentEvent: AppointmentEvent) : Parcelable, ParcelWrapper<AppointmentEvent> {

    override fun getParcel(): AppointmentEvent {
        return appointmentEvent
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(appointmentEvent, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<`AppointmentEvent$$Parcelable`> = object: Parcelable.Creator<`AppointmentEvent$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `AppointmentEvent$$Parcelable` {
                return `AppointmentEvent$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`AppointmentEvent$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(appointmentEvent: AppointmentEvent, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {

            // A value other than -1 means this event was already written in this parcel, so its
            // key alone is written.
            val id = identityCollection.getKey(appointmentEvent)

            if(id != -1) {
                parcel.writeInt(id)
            } else {
                // The key is the whole payload here, because there are no fields to follow it.
                parcel.writeInt(identityCollection.put(appointmentEvent))


            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): AppointmentEvent {
            val id = parcel.readInt()

            // A key already mapped returns the earlier instance; a key that is still reserved
            // means that object's construction has not finished, so read throws.
            if(identityCollection.containsKey(id)) {
                if(identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get(id) as AppointmentEvent
                }
            }

            // Nothing is read after the key, so the reserved slot is filled right away and the
            // instance is also mapped under the writer's key for later repeats.
            val realId = identityCollection.reserve()
            val realInstance = AppointmentEvent()

            identityCollection.put(realId, realInstance)
            identityCollection.put(id, realInstance)

            return realInstance
        }
    }
}
