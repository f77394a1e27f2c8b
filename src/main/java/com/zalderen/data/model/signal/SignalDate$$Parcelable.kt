/*
 * Wraps a SignalDate value for Parcelable transport, using the same id-then-payload scheme as the
 * Signal wrapper. The constant travels as its name string and is restored with valueOf, so
 * renaming a constant stops earlier parcels that carry the old name from being read. A null value
 * is written as a null string and read back as null.
 */
package com.zalderen.data.model.signal

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `SignalDate$$Parcelable`(private val signalDate: SignalDate?) : Parcelable, ParcelWrapper<SignalDate> {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        write(signalDate, out, flags, IdentityCollection())
    }

    override fun getParcel(): SignalDate? {
        return signalDate
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SignalDate$$Parcelable`?> = object : Parcelable.Creator<`SignalDate$$Parcelable`?> {
            override fun newArray(size: Int): Array<`SignalDate$$Parcelable`?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): `SignalDate$$Parcelable` {
                return `SignalDate$$Parcelable`(read(parcel, IdentityCollection()))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, parcelableNativeMap: IdentityCollection): SignalDate? {
            val parcelableId = parcel.readInt()
            if (parcelableNativeMap.containsKey(parcelableId)) {
                if (parcelableNativeMap.isReserved(parcelableId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return parcelableNativeMap.get(parcelableId) as SignalDate?
            }
            // Reads the constant's name, which is null when the wrapper held null.
            val signalDate = parcel.readString()
            val signalDateParcel: SignalDate? = if (signalDate == null) {
                null
            } else {
                // valueOf throws IllegalArgumentException for a name that matches no constant.
                SignalDate.valueOf(signalDate)
            }
            // Stores the value under its stream id so later references in this pass return the
            // same constant. No reservation is taken, because the value is built in one step.
            parcelableNativeMap.put(parcelableId, signalDateParcel)
            return signalDateParcel
        }

        @JvmStatic
        fun write(signalDate: SignalDate?, parcel: Parcel, flags: Int, parcelableNativeMap: IdentityCollection) {
            // -1 means this value has not been written yet in the current pass.
            val parcelableId = parcelableNativeMap.getKey(signalDate)
            if (parcelableId != -1) {
                parcel.writeInt(parcelableId)
            } else {
                parcel.writeInt(parcelableNativeMap.put(signalDate))
                // Only the constant's name is written. The safe call turns a null value into a
                // null string.
                parcel.writeString(signalDate?.name)
            }
        }
    }
}
