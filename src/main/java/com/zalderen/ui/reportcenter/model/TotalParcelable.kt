/*
 * Carries a Total through an Android Parcel by writing and reading its fields in one fixed order,
 * using Parceler's InjectionUtil to reach the fields by name. The wrapper only holds the object.
 * writeToParcel and CREATOR each start a fresh IdentityCollection, and write and read pass that
 * same collection down into the TotalSpecial and Column writers and readers, so an object met
 * twice is written once and later referred to by its id. read must consume exactly what write
 * produced, in this order: id, special, goal, column count and columns, progress, remaining.
 */
package com.zalderen.ui.reportcenter.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `Total$$Parcelable` : Parcelable, ParcelWrapper<Total> {

    constructor(total: Total?) {
        this.total = total
    }

    private var total: Total?

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Ids are shared only within one parcel operation, because each top-level write starts
        // with an empty IdentityCollection.
        `Total$$Parcelable`.write(total, dest, flags, IdentityCollection())
    }

    override fun getParcel() = total

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`Total$$Parcelable`> = object : Parcelable.Creator<`Total$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `Total$$Parcelable` {
                return `Total$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Total$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(total: Total?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey returns -1 for an object that is not yet in this collection; any other value
            // means it was already written, so only its id goes out.
            val id = identityMap.getKey(total)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                // put assigns the next id and records the object before its children are written,
                // so a child that points back to this Total is written as that id instead of
                // recursing.
                parcel.writeInt(identityMap.put(total))
                `TotalSpecial$$Parcelable`.write(InjectionUtil.getField(TotalSpecial::class.java, Total::class.java, total, "special"), parcel, flags, identityMap)
                parcel.writeFloat(InjectionUtil.getField(Float::class.java, Total::class.java, total, "goal"))
                // A null list is encoded as count -1 and an empty one as 0, so two columns write 2
                // followed by two column blocks.
                if (InjectionUtil.getField(InjectionUtil.GenericType<List<Column>>(), Total::class.java, total, "columnArray") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<Column>>(), Total::class.java, total, "columnArray").size)
                    for (column in InjectionUtil.getField(InjectionUtil.GenericType<List<Column>>(), Total::class.java, total, "columnArray")) {
                        `Column$$Parcelable`.write(column, parcel, flags, identityMap)
                    }
                }
                parcel.writeFloat(InjectionUtil.getField(Float::class.java, Total::class.java, total, "progress"))
                parcel.writeFloat(InjectionUtil.getField(Float::class.java, Total::class.java, total, "remaining"))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Total? {
            // The empty instance exists before anything is read so it can be registered ahead of
            // its children; its fields are then filled by reflection.
            val value = Total()
            val id = parcel.readInt()
            // A known id means this Total was already read from the same parcel, and that earlier
            // instance is returned.
            if (identityMap.containsKey(id)) {
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(id) as Total?
            }
            // reserve takes the next slot, which matches the id put gave on the write side because
            // both sides number objects in the same order; storing the empty instance there lets a
            // nested back-reference resolve to it.
            val reservation = identityMap.reserve()
            identityMap.put(reservation, value)
            InjectionUtil.setField(Total::class.java, value, "special", `TotalSpecial$$Parcelable`.read(parcel, identityMap))
            InjectionUtil.setField(Total::class.java, value, "goal", parcel.readFloat())
            var size = parcel.readInt()
            var sizeCol: MutableList<Column?>? = null
            // A negative count restores a null list; 0 gives an empty ArrayList.
            if (size < 0) sizeCol = null else {
                sizeCol = ArrayList(size)
                for (i in 0 until size) {
                    sizeCol.add(`Column$$Parcelable`.read(parcel, identityMap))
                }
            }
            InjectionUtil.setField(Total::class.java, value, "columnArray", sizeCol)
            InjectionUtil.setField(Total::class.java, value, "progress", parcel.readFloat())
            InjectionUtil.setField(Total::class.java, value, "remaining", parcel.readFloat())
            // Also registers the filled object under the id read from the parcel.
            identityMap.put(id, value)
            return value
        }
    }
}
