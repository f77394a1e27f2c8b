/*
 * Writes an AppointmentEvent.FieldCall into a Parcel and restores it. The layout is one key, then
 * the call Appointment through the Appointment companion with the same IdentityCollection. The
 * bytes take the same shape as a FieldAppointment's, so the reader has to know which wrapper type
 * to read. Sharing the collection keeps a single Appointment instance when it is referenced more
 * than once.
 */
package com.zalderen.data.model.event

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `AppointmentEvent$FieldCall$$Parcelable`(private val fieldCall: AppointmentEvent.FieldCall) : Parcelable, ParcelWrapper<AppointmentEvent.FieldCall> {

    override fun getParcel(): AppointmentEvent.FieldCall {
        return fieldCall
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(fieldCall, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<`AppointmentEvent$FieldCall$$Parcelable`> = object: Parcelable.Creator<`AppointmentEvent$FieldCall$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `AppointmentEvent$FieldCall$$Parcelable` {
                return `AppointmentEvent$FieldCall$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`AppointmentEvent$FieldCall$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(fieldCall: AppointmentEvent.FieldCall, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {

            // A value other than -1 means the holder was already written in this parcel, so it is
            // written again as its key alone.
            val id = identityCollection.getKey(fieldCall)

            if(id != -1) {
                parcel.writeInt(id)
            } else {
                // The new key comes before the nested Appointment, matching the first readInt in
                // read.
                parcel.writeInt(identityCollection.put(fieldCall))

                `AppointmentEvent$Appointment$$Parcelable`.write(fieldCall.call, parcel, flags, identityCollection)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): AppointmentEvent.FieldCall {
            val id = parcel.readInt()

            if(identityCollection.containsKey(id)) {
                if(identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get(id) as AppointmentEvent.FieldCall
                }
            }

            // The new FieldCall is registered under a reserved key before call is read, so nested
            // reads do not find this slot still reserved.
            val realId = identityCollection.reserve()
            val realInstance = AppointmentEvent.FieldCall()

            identityCollection.put(realId, realInstance)
            // The Appointment reader returns an earlier instance when the key repeats, so call may
            // be shared with other holders.
            realInstance.call = `AppointmentEvent$Appointment$$Parcelable`.read(parcel, identityCollection)

            // The writer's key is mapped as well, so later references to it return this same
            // FieldCall.
            identityCollection.put(id, realInstance)

            return realInstance
        }
    }
}
