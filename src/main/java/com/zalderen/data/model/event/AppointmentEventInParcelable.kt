/*
 * Writes an AppointmentEvent.In into a Parcel and restores it. After its key, the untyped fields
 * payload goes through the Object$$Parcelable helper with the shared IdentityCollection, and
 * action follows as a string. Unlike the other holders, In can only be built through its
 * constructor. For that reason read must gather both values before the instance exists, and its
 * reserved slot stays empty until then.
 */
package com.zalderen.data.model.event

import android.os.Parcel
import android.os.Parcelable
import java_.lang.`Object$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `AppointmentEvent$In$$Parcelable`(private val inEvent: AppointmentEvent.In) : Parcelable, ParcelWrapper<AppointmentEvent.In> {

    override fun getParcel(): AppointmentEvent.In {
        return inEvent
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(inEvent, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<`AppointmentEvent$In$$Parcelable`> = object: Parcelable.Creator<`AppointmentEvent$In$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `AppointmentEvent$In$$Parcelable` {
                return `AppointmentEvent$In$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`AppointmentEvent$In$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(inEvent: AppointmentEvent.In, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {

            // A value other than -1 means this event was already written in this parcel, so only
            // its key is emitted.
            val id = identityCollection.getKey(inEvent)

            if(id != -1) {
                parcel.writeInt(id)
            } else {
                parcel.writeInt(identityCollection.put(inEvent))

                // fields is typed Any, so the Object helper writes it with the same collection;
                // action must come after it, because read reads it in that order.
                `Object$$Parcelable`.write(inEvent.fields, parcel, flags, identityCollection)
                parcel.writeString(inEvent.action)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): AppointmentEvent.In {
            val id = parcel.readInt()

            if(identityCollection.containsKey(id)) {
                if(identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get(id) as AppointmentEvent.In
                }
            }

            // The slot is only reserved here, and the instance is stored after the payload is
            // read, so a reference back to this key from inside fields meets a reserved key and
            // read throws.
            val realId = identityCollection.reserve()
            val _fields = `Object$$Parcelable`.read(parcel, identityCollection
            )
            val _action = parcel.readString()!!
            // Construction waits until both values are read, because the class has no default
            // constructor to fill in afterwards.
            val realInstance = AppointmentEvent.In(_fields, _action)

            identityCollection.put(realId, realInstance)


            // Mapping the writer's key lets later repeats of this event in the stream return this
            // instance.
            identityCollection.put(id, realInstance)

            return realInstance
        }
    }
}
