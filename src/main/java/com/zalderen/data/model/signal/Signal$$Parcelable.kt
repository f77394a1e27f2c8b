/*
 * Wraps a Signal so Android can move it as a Parcelable. writeToParcel hands the wrapped signal to
 * write with a fresh IdentityCollection, and CREATOR.createFromParcel rebuilds it through read
 * with a fresh one. write emits an identity id and then, only the first time an instance is seen,
 * its twelve fields in a fixed order. read consumes that id and the fields in the same order, so
 * the two lists must always change together. Within one pass, the shared IdentityCollection turns
 * repeated references to one instance back into a single object.
 */
package com.zalderen.data.model.signal

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Signal$$Parcelable`(private val signal: Signal?) : Parcelable, ParcelWrapper<Signal> {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new IdentityCollection per top-level write makes identity ids start over for each parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        write(signal, out, flags, IdentityCollection())
    }

    override fun getParcel(): Signal? {
        return signal
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Signal$$Parcelable`?> = object : Parcelable.Creator<`Signal$$Parcelable`?> {
            override fun newArray(size: Int): Array<`Signal$$Parcelable`?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): `Signal$$Parcelable` {
                return `Signal$$Parcelable`(read(parcel, IdentityCollection()))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, parcelableNativeMap: IdentityCollection): Signal? {
            // The identity id comes first. If the map already holds it, this instance was read
            // earlier in the same pass, and the existing object is returned.
            val parcelableId = parcel.readInt()
            if (parcelableNativeMap.containsKey(parcelableId)) {
                // A reserved id belongs to an instance whose fields are still being read, so
                // meeting it again means the instance refers back to itself. Constructor-based
                // building cannot satisfy that.
                if (parcelableNativeMap.isReserved(parcelableId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return parcelableNativeMap.get(parcelableId) as Signal?
            }
            // Reserves a slot before reading fields, so self-references are detected during the
            // reads below.
            val nearestId = parcelableNativeMap.reserve()
            // The reads from here through date must follow exactly the order in which write emits
            // the fields.
            val type = parcel.readString()
            val companyName = parcel.readString()
            val id = parcel.readLong()
            val clientId = parcel.readInt()
            val prospectingId = parcel.readString()
            val title = parcel.readString()
            val eventId = parcel.readLong()
            val description = parcel.readString()
            val signalImageUrl = parcel.readString()
            val url = parcel.readString()
            // The boolean travels as an int, and any value other than 1 reads as false.
            val isPinned = parcel.readInt() == 1
            val date = parcel.readString()
            // signalType may stay null, while the other strings are asserted non-null to fit the
            // constructor's non-nullable parameters.
            val signal: Signal = Signal(type, companyName!!, id, clientId, prospectingId!!, title!!, eventId, description!!, signalImageUrl!!, url!!, isPinned, date!!)
            // Storing the signal under both the reserved slot and the stream id clears the
            // reservation and lets later references to this id resolve to the same object.
            parcelableNativeMap.put(nearestId, signal)
            parcelableNativeMap.put(parcelableId, signal)
            return signal
        }

        @JvmStatic
        fun write(signal: Signal?, parcel: Parcel, flags: Int, parcelableNativeMap: IdentityCollection) {
            // getKey returns -1 when this instance has not yet been written in the current pass.
            val parcelableId = parcelableNativeMap.getKey(signal)
            if (parcelableId != -1) {
                // Only the id is written for a repeat. The reader then returns the object it
                // already built for that id.
                parcel.writeInt(parcelableId)
            } else {
                // put assigns a new id, which is written ahead of the fields so read can register
                // the instance under it.
                parcel.writeInt(parcelableNativeMap.put(signal))
                // Fields are read reflectively by property name, so renaming a Signal property
                // means updating these strings. The name here is "signalType", not the JSON key
                // "type".
                parcel.writeString(InjectionUtil.getField(String::class.java, Signal::class.java, signal, "signalType"))
                parcel.writeString(InjectionUtil.getField(String::class.java, Signal::class.java, signal, "companyName"))
                parcel.writeLong(InjectionUtil.getField(Long::class.javaPrimitiveType, Signal::class.java, signal, "id") as Long)
                parcel.writeInt(InjectionUtil.getField(Int::class.javaPrimitiveType, Signal::class.java, signal, "clientId") as Int)
                parcel.writeString(InjectionUtil.getField(String::class.java, Signal::class.java, signal, "prospectingId"))
                parcel.writeString(InjectionUtil.getField(String::class.java, Signal::class.java, signal, "title"))
                parcel.writeLong(InjectionUtil.getField(Long::class.javaPrimitiveType, Signal::class.java, signal, "eventId") as Long)
                parcel.writeString(InjectionUtil.getField(String::class.java, Signal::class.java, signal, "description"))
                parcel.writeString(InjectionUtil.getField(String::class.java, Signal::class.java, signal, "signalImageUrl"))
                parcel.writeString(InjectionUtil.getField(String::class.java, Signal::class.java, signal, "url"))
                // isPinned is written as 1 or 0 to match the int comparison in read.
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.javaPrimitiveType, Signal::class.java, signal, "isPinned") as Boolean) 1 else 0)
                parcel.writeString(InjectionUtil.getField(String::class.java, Signal::class.java, signal, "date"))
            }
        }
    }
}
