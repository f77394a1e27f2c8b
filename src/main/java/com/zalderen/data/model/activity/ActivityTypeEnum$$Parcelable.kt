/*
 * Moves an ActivityTypeEnum value through an Android Parcel using Parceler's identity map. write
 * emits a key, plus the constant name the first time a value is seen; read consumes that same
 * sequence and rebuilds the constant by name.
 */
package com.zalderen.data.model.activity

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ActivityTypeEnum$$Parcelable`(private val activityTypeEnum: ActivityTypeEnum?) : Parcelable, ParcelWrapper<ActivityTypeEnum> {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A fresh map for each top-level write limits key sharing to this one write.
        write(activityTypeEnum, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int = 0

    override fun getParcel(): ActivityTypeEnum? = activityTypeEnum

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`ActivityTypeEnum$$Parcelable`> = object : Parcelable.Creator<`ActivityTypeEnum$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `ActivityTypeEnum$$Parcelable` {
                return `ActivityTypeEnum$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ActivityTypeEnum$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun write(activityTypeEnum: ActivityTypeEnum?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey returns -1 for a value this map has not yet seen.
            val id = identityMap.getKey(activityTypeEnum)

            if (id != -1) {
                // Repeats emit only the key, so read must find it already mapped.
                parcel.writeInt(id)
            } else {
                // put returns the new key; a null value writes a null name, which read turns back
                // into null.
                parcel.writeInt(identityMap.put(activityTypeEnum))
                parcel.writeString(activityTypeEnum?.name)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): ActivityTypeEnum? {
            val id = parcel.readInt()

            if (identityMap.containsKey(id)) {
                if(identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityMap.get(id) as ActivityTypeEnum?
                }
            } else {
                val name = parcel.readString()
                // Enum.valueOf throws IllegalArgumentException for a name that matches no
                // constant.
                val value = if (name == null) null else java.lang.Enum.valueOf<ActivityTypeEnum>(ActivityTypeEnum::class.java, name)
                // Later key-only entries resolve to this stored value.
                identityMap.put(id, value)
                return value
            }
        }
    }
}
