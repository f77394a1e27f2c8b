/*
 * Sends a Type through an Android Parcel as an id followed by its name and family strings, and
 * reads them back in that order. It uses the same IdentityCollection scheme as the other wrappers:
 * an instance already written in the same operation is encoded as its id only and resolved to the
 * same object on read.
 */
package com.zalderen.ui.reportcenter.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `Type$$Parcelable` : Parcelable, ParcelWrapper<Type> {

    constructor(type: Type?) {
        this.type = type
    }

    private var type: Type?

    override fun writeToParcel(dest: Parcel, flags: Int) {
        `Type$$Parcelable`.write(type, dest, flags, IdentityCollection())
    }

    override fun getParcel() = type

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`Type$$Parcelable`> = object : Parcelable.Creator<`Type$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `Type$$Parcelable` {
                return `Type$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Type$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(type: Type?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // A result of -1 means this Type is new to the collection, so its strings follow;
            // otherwise only the id is written.
            val id = identityMap.getKey(type)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                parcel.writeInt(identityMap.put(type))
                parcel.writeString(InjectionUtil.getField(String::class.java, Type::class.java, type, "name"))
                parcel.writeString(InjectionUtil.getField(String::class.java, Type::class.java, type, "family"))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Type? {
            val id = parcel.readInt()
            // An id seen earlier in this parcel returns that instance, unless its slot is still
            // reserved.
            if (identityMap.containsKey(id)) {
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(id) as Type?
            }
            val reservation = identityMap.reserve()
            // The !! throws if a null string was read, because both constructor parameters are
            // non-null.
            val name = parcel.readString()!!
            val family = parcel.readString()!!
            var value = Type(name, family)
            // Puts the new object in the reserved slot and under the parcel id.
            identityMap.put(reservation, value)
            identityMap.put(id, value)
            return value
        }
    }
}
