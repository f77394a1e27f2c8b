package com.zalderen.ui.todo_activities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

@Keep
class `ToDoTabTypes$$Parcelable`: Parcelable, ParcelWrapper<ToDoTabTypes?> {

    /**
     * May be null, and a null value round-trips as a null name.
     */
    private var toDoTabTypes: ToDoTabTypes? = null

    constructor(toDoTabTypes: ToDoTabTypes?) {
        this.toDoTabTypes = toDoTabTypes
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(toDoTabTypes, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): ToDoTabTypes? {
        return toDoTabTypes
    }

    override fun describeContents(): Int {
        return 0x0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ToDoTabTypes$$Parcelable`> = object: Parcelable.Creator<`ToDoTabTypes$$Parcelable`> {

            override fun createFromParcel(input: Parcel): `ToDoTabTypes$$Parcelable` {
                // Each read gets its own IdentityCollection, so keys resolve only within this
                // parcel.
                return `ToDoTabTypes$$Parcelable`(read(input, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ToDoTabTypes$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(toDoTabTypes: ToDoTabTypes?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val key = identityMap.getKey(toDoTabTypes)
            if (key != -1) {
                // The value was seen before in this parcel, so the key alone identifies it for
                // read.
                parcel.writeInt(key)
            } else {
                // put records the value and returns a fresh key, which the name follows.
                parcel.writeInt(identityMap.put(toDoTabTypes))
                // The name is sent rather than the ordinal, so renaming a constant breaks valueOf
                // for parcels written before the rename.
                parcel.writeString(toDoTabTypes?.name)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): ToDoTabTypes? {
            val id = parcel.readInt()
            if (identityMap.containsKey(id)) {
                // A reserved key has no completed value behind it, so this is treated as a loop
                // and reading stops.
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(id) as ToDoTabTypes?
            } else {
                var toDoTabTypes: ToDoTabTypes? = null
                val str = parcel.readString()
                // An unknown name makes valueOf throw IllegalArgumentException.
                toDoTabTypes = if (str == null) null else ToDoTabTypes.valueOf(str)
                identityMap.put(id, toDoTabTypes)
                return toDoTabTypes
            }
        }
    }
}
