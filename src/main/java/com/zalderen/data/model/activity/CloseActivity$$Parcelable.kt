/*
 * Moves a non-null CloseActivity through an Android Parcel with Parceler's identity map. write
 * emits a key and, on first sight, the id then closeDate; read consumes that same order, so one
 * instance written twice with a shared map comes back as one instance.
 */
package com.zalderen.data.model.activity

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `CloseActivity$$Parcelable`(private val closeActivity: CloseActivity) : Parcelable, ParcelWrapper<CloseActivity> {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A fresh map for each top-level write, matching createFromParcel's fresh map.
        write(closeActivity, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int  = 0

    override fun getParcel(): CloseActivity = closeActivity

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`CloseActivity$$Parcelable`> = object : Parcelable.Creator<`CloseActivity$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `CloseActivity$$Parcelable` {
                return `CloseActivity$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`CloseActivity$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun write(closeActivity: CloseActivity, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val id = identityMap.getKey(closeActivity)

            if (id != -1) {
                // Seen before: only the key is written, so read returns the instance it already
                // built.
                parcel.writeInt(id)
            } else {
                parcel.writeInt(identityMap.put(closeActivity))
                // Field order here must match the reads below: int id, then the nullable closeDate
                // string.
                parcel.writeInt(closeActivity.id)
                parcel.writeString(closeActivity.closeDate)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): CloseActivity {
            val id = parcel.readInt()

            if (identityMap.containsKey(id)) {
                // A key that still points at a reservation means that instance is not yet
                // finished, so a loop is reported.
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityMap.get(id) as CloseActivity
                }
            } else {
                // Reserve a slot while the fields are read so that instance loops can be detected
                val reservation = identityMap.reserve()
                val itemId = parcel.readInt()
                val closeDate = parcel.readString()
                val item = CloseActivity(itemId, closeDate)

                // Fill both the reserved slot and the written key with the finished instance, so
                // later key-only entries resolve to it.
                identityMap.put(reservation, item)
                identityMap.put(id, item)

                return item
            }
        }
    }
}
