/*
 * Wraps a DataType as an Android Parcelable in Parceler's identity-tracked format, so a DataType
 * seen twice in one IdentityCollection is written out in full only once. The data goes out as an
 * id and then goal, progress and remaining, and read consumes it in exactly that order. goal and
 * remaining may be null, while progress must not be.
 */
package com.zalderen.ui.reportcenter.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `DataType$$Parcelable`(private val dataType: DataType) : Parcelable, ParcelWrapper<DataType> {
    override fun getParcel() = dataType

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = write(dataType, parcel, flags, IdentityCollection())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`DataType$$Parcelable`> = object : Parcelable.Creator<`DataType$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) = `DataType$$Parcelable`(read(parcel, IdentityCollection()))
            override fun newArray(size: Int) = arrayOfNulls<`DataType$$Parcelable`>(size)
        }

        @JvmStatic
        fun write(dataType: DataType?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // If getKey returns an existing key, such as 5, only the int 5 is written and the
            // fields are skipped.
            val parcelableId = identityMap.getKey(dataType)
            if (parcelableId != -1) {
                parcel.writeInt(parcelableId)
            } else{
                val id = identityMap.put(dataType)
                parcel.writeInt(id)
                // Fields are read by name via InjectionUtil. A null goal or remaining is written
                // as a null string.
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, DataType::class.java, dataType, "goal"))
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, DataType::class.java, dataType, "progress"))
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, DataType::class.java, dataType, "remaining"))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): DataType{
            val dataType: DataType
            val id = parcel.readInt()
            if (identityMap.containsKey(id)) {
                // A reserved id marks an object whose construction has not finished, so seeing it
                // again means there is a reference loop.
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                dataType = identityMap.get(id) as DataType
            } else {
                val reservation = identityMap.reserve()
                // goal and remaining stay nullable on read, but progress uses a non-null assertion
                // and throws if the parcel holds null.
                val goal = parcel.readString();
                val progress = parcel.readString()!!;
                val remaining = parcel.readString();
                dataType = DataType(goal, progress, remaining)
                // The object is stored under both the reservation and the parcel id, so later
                // references to either one resolve to it.
                identityMap.put(reservation, dataType)
                identityMap.put(id, dataType)
            }
            return dataType
        }
    }
}
