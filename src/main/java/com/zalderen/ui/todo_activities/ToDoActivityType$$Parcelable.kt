package com.zalderen.ui.todo_activities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

@Keep
class `ToDoActivityType$$Parcelable`: Parcelable, ParcelWrapper<ToDoActivityType?> {

    /**
     * Null is allowed: write sends a null name and read turns that back into null.
     */
    private var toDoActivityType: ToDoActivityType? = null

    constructor(toDoActivityType: ToDoActivityType?) {
        this.toDoActivityType = toDoActivityType
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(toDoActivityType, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): ToDoActivityType? {
        return toDoActivityType
    }

    override fun describeContents(): Int {
        return 0x0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ToDoActivityType$$Parcelable`> = object: Parcelable.Creator<`ToDoActivityType$$Parcelable`> {

            override fun createFromParcel(input: Parcel): `ToDoActivityType$$Parcelable` {
                // The IdentityCollection is new for each parcel, so keys are resolved only within
                // this one read.
                return `ToDoActivityType$$Parcelable`(read(input, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ToDoActivityType$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(toDoActivityType: ToDoActivityType?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // -1 means this instance has not been recorded in identityMap yet.
            val key = identityMap.getKey(toDoActivityType)
            if (key != -1) {
                // The instance was already sent in this parcel, so only its key is written, and
                // read returns the cached value for that key.
                parcel.writeInt(key)
            } else {
                // On first sight, put records the instance and returns its new key, which goes out
                // just before the name.
                parcel.writeInt(identityMap.put(toDoActivityType))
                // The name is sent, not the ordinal, so reordering constants is harmless, but
                // renaming one makes valueOf fail on parcels that still hold the old name.
                parcel.writeString(toDoActivityType?.name)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): ToDoActivityType? {
            val id = parcel.readInt()
            if (identityMap.containsKey(id)) {
                // A key that is only reserved has no finished instance yet, so reading cannot go
                // on.
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(id) as ToDoActivityType?
            } else {
                var toDoActivityType: ToDoActivityType? = null
                val str = parcel.readString()
                // valueOf throws IllegalArgumentException for a name that matches no constant.
                toDoActivityType = if (str == null) null else ToDoActivityType.valueOf(str)
                identityMap.put(id, toDoActivityType)
                return toDoActivityType
            }
        }
    }
}
