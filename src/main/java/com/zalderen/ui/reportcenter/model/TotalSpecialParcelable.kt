/*
 * Writes a TotalSpecial to an Android Parcel and rebuilds it, in the order id, percent, numerator,
 * denominator, then the columnData entries. The map is handled recursively: each entry writes its
 * key string followed by a full nested TotalSpecial block. Every entry shares one
 * IdentityCollection, so an instance that repeats is written once and read back as the same
 * object. Because TotalSpecial takes all its values through its constructor, read first gathers
 * every field and child and only then creates the object.
 */
package com.zalderen.ui.reportcenter.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `TotalSpecial$$Parcelable` : Parcelable, ParcelWrapper<TotalSpecial> {

    constructor(totalSpecial: TotalSpecial?) {
        this.totalSpecial = totalSpecial
    }

    private var totalSpecial: TotalSpecial?

    override fun writeToParcel(dest: Parcel, flags: Int) {
        `TotalSpecial$$Parcelable`.write(totalSpecial, dest, flags, IdentityCollection())
    }

    override fun getParcel() = totalSpecial

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`TotalSpecial$$Parcelable`> = object : Parcelable.Creator<`TotalSpecial$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `TotalSpecial$$Parcelable` {
                return `TotalSpecial$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`TotalSpecial$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(totalSpecial: TotalSpecial?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // A result of -1 means this instance is new to the collection; a known instance writes
            // only its id.
            val id = identityMap.getKey(totalSpecial)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                // Registering the instance before its map entries are written means a nested entry
                // that points back to it is written as just the id.
                parcel.writeInt(identityMap.put(totalSpecial))
                parcel.writeFloat(InjectionUtil.getField(Float::class.java, TotalSpecial::class.java, totalSpecial, "percent"))
                parcel.writeFloat(InjectionUtil.getField(Float::class.java, TotalSpecial::class.java, totalSpecial, "numerator"))
                parcel.writeFloat(InjectionUtil.getField(Float::class.java, TotalSpecial::class.java, totalSpecial, "denominator"))
                // A null map writes -1. Otherwise it writes the entry count and then a key and
                // value for each entry, in the LinkedHashMap's iteration order, which read
                // restores by inserting into a new LinkedHashMap. For example, entries a and b
                // write 2, "a", block, "b", block.
                if (InjectionUtil.getField(InjectionUtil.GenericType<LinkedHashMap<String, TotalSpecial>>(), TotalSpecial::class.java, totalSpecial, "columnData") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<LinkedHashMap<String, TotalSpecial>>(), TotalSpecial::class.java, totalSpecial, "columnData").size)
                    for (entry in InjectionUtil.getField(InjectionUtil.GenericType<LinkedHashMap<String, TotalSpecial>>(), TotalSpecial::class.java, totalSpecial, "columnData").entries) {
                        parcel.writeString(entry.key)
                        `TotalSpecial$$Parcelable`.write(entry.value, parcel, flags, identityMap)
                    }
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): TotalSpecial? {
            val id = parcel.readInt()
            // An id already seen in this parcel returns the earlier instance, unless that slot is
            // still only reserved.
            if (identityMap.containsKey(id)) {
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(id) as TotalSpecial?
            }
            // The slot stays reserved while the children are read, because the object cannot exist
            // until its constructor arguments are known. A child that refers back to this id
            // therefore reaches the isReserved check and throws instead of getting a half-built
            // value.
            val reservation = identityMap.reserve()
            val percent = parcel.readFloat()
            val numerator = parcel.readFloat()
            val denominator = parcel.readFloat()
            var size = parcel.readInt()
            var sizeColOb: LinkedHashMap<String?, TotalSpecial?>? = null
            if (size < 0) sizeColOb = null else {
                // The map is presized with the count read from the parcel; a negative count leaves
                // it null.
                sizeColOb = LinkedHashMap(size)
                for (i in 0 until size) {
                    sizeColOb.put(parcel.readString(), `TotalSpecial$$Parcelable`.read(parcel, identityMap))
                }
            }
            // Entries are passed on as read, null keys or values included
            @Suppress("UNCHECKED_CAST")
            var value = TotalSpecial(percent, numerator, denominator, sizeColOb as LinkedHashMap<String, TotalSpecial>?)
            // Replaces the reservation with the built object, then also registers it under the
            // parcel id so later references in the same parcel return this instance.
            identityMap.put(reservation, value)
            identityMap.put(id, value)
            return value
        }
    }
}
