/*
 * Lets a SearchEntityType travel in an Android Parcel using Parceler identity tracking.
 * writeToParcel and CREATOR call the companion write and read with a fresh IdentityCollection.
 * Code that parcels objects holding this enum can call write and read with a shared collection
 * instead. Each entry is an int key, followed by the enum name only the first time that instance
 * appears, and read expects exactly that order.
 */
package com.zalderen.ui.search_select

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `SearchEntityType$$Parcelable`(private val searchEntityType: SearchEntityType?) : Parcelable, ParcelWrapper<SearchEntityType?> {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new collection per top-level write makes keys restart, matching the new collection
        // that createFromParcel gives to read.
        write(searchEntityType, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): SearchEntityType? {
        return searchEntityType
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SearchEntityType$$Parcelable`> = object : Parcelable.Creator<`SearchEntityType$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `SearchEntityType$$Parcelable` {
                return `SearchEntityType$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`SearchEntityType$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        // Writes the identity key, followed by the enum name the first time an instance is seen
        @JvmStatic
        fun write(searchEntityType: SearchEntityType?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // -1 means this instance has not been written yet in this collection.
            val id = identityMap.getKey(searchEntityType)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                parcel.writeInt(identityMap.put(searchEntityType))
                // A null value writes a null string, which read turns back into null.
                parcel.writeString(searchEntityType?.name)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): SearchEntityType? {
            val id = parcel.readInt()
            if (identityMap.containsKey(id)) {
                // A reserved key belongs to an object still being built, so reaching it means a
                // reference loop.
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                // A key seen before is returned from the cache, and no name follows it in the
                // parcel.
                return identityMap.get(id) as SearchEntityType?
            }
            val enumName: String? = parcel.readString()
            // valueOf throws if no constant has that name, for example after a constant is
            // renamed.
            val searchEntityType: SearchEntityType? = if (enumName == null) null else SearchEntityType.valueOf(enumName)
            identityMap.put(id, searchEntityType)
            return searchEntityType
        }
    }
}
