/*
 * Writes an AppointmentEvent.FieldAppointment into a Parcel and restores it. On the wire it is a
 * key followed by the nested Appointment, which is delegated to the Appointment companion with the
 * same IdentityCollection. Because the collection is shared, two holders that reference one
 * Appointment still share it after reading, and the Appointment is written in full only once. read
 * rebuilds the holder first and then its child, which mirrors the order that write follows.
 */
package com.zalderen.data.model.event

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `AppointmentEvent$FieldAppointment$$Parcelable`(private val fieldAppointment: AppointmentEvent.FieldAppointment) : Parcelable, ParcelWrapper<AppointmentEvent.FieldAppointment> {

    override fun getParcel(): AppointmentEvent.FieldAppointment {
        return fieldAppointment
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(fieldAppointment, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<`AppointmentEvent$FieldAppointment$$Parcelable`> = object: Parcelable.Creator<`AppointmentEvent$FieldAppointment$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `AppointmentEvent$FieldAppointment$$Parcelable` {
                return `AppointmentEvent$FieldAppointment$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`AppointmentEvent$FieldAppointment$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(fieldAppointment: AppointmentEvent.FieldAppointment, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {

            // A value other than -1 means this holder was written earlier in this parcel, so only
            // its key is emitted.
            val id = identityCollection.getKey(fieldAppointment)

            if(id != -1) {
                parcel.writeInt(id)
            } else {
                parcel.writeInt(identityCollection.put(fieldAppointment))

                // Passing the same collection lets the Appointment's key be checked against every
                // object already written; a repeat becomes a single int.
                `AppointmentEvent$Appointment$$Parcelable`.write(fieldAppointment.appointment, parcel, flags, identityCollection)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): AppointmentEvent.FieldAppointment {
            val id = parcel.readInt()

            if(identityCollection.containsKey(id)) {
                if(identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get(id) as AppointmentEvent.FieldAppointment
                }
            }

            // The holder is created and stored before its child is read, so the key of a holder
            // that has only a default constructor never stays reserved during nested reads.
            val realId = identityCollection.reserve()
            val realInstance = AppointmentEvent.FieldAppointment()

            identityCollection.put(realId, realInstance)
            // Consumes exactly what the Appointment write produced; reading the child with any
            // other reader would misalign the rest of the parcel.
            realInstance.appointment = `AppointmentEvent$Appointment$$Parcelable`.read(parcel, identityCollection)

            // Mapping the writer's key lets a later back-reference to this holder resolve to this
            // instance instead of throwing or creating a duplicate.
            identityCollection.put(id, realInstance)

            return realInstance
        }
    }
}
