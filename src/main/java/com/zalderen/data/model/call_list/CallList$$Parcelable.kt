/*
 * Wraps a CallList so it can travel in an Android Parcel, moving seven of its fields by name
 * through InjectionUtil. write and read share an IdentityCollection, so a CallList that appears
 * more than once in one parcel has its fields written once and is afterwards referred to only by
 * its key. writeToParcel and CREATOR each start a fresh collection, and read must consume values
 * in exactly the order write produced them.
 */
package com.zalderen.data.model.call_list

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds the wrapped instance as given; getParcel hands back that same object.
 */
class `CallList$$Parcelable`(private val callList: CallList) : Parcelable, ParcelWrapper<CallList> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new IdentityCollection per call means shared references are only recognised within
        // this one write.
        write(callList, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): CallList = callList

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<`CallList$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `CallList$$Parcelable` {
                return `CallList$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`CallList$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        // An instance already written is stored only as its identity key; transient fields are skipped
        @JvmStatic
        fun write(callList: CallList, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identityKey = identityMap.getKey(callList)
            // For example, writing the same CallList twice emits a key plus seven values the first
            // time and only that key the second time.
            if (identityKey != -1) {
                parcel.writeInt(identityKey)
            } else {
                val newIdentityKey = identityMap.put(callList)
                parcel.writeInt(newIdentityKey)

                // The parcel carries no field names, so this order (userEditable, name, active,
                // regDate, id, userRemovable, isCallList) must match read exactly; booleans are
                // stored as 1 or 0.
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, CallList::class.java, callList, "userEditable")) 1 else 0)
                parcel.writeString(InjectionUtil.getField(String::class.java, CallList::class.java, callList, "name"))
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, CallList::class.java, callList, "active")) 1 else 0)
                parcel.writeString(InjectionUtil.getField(String::class.java, CallList::class.java, callList, "regDate"))
                parcel.writeInt(InjectionUtil.getField(Int::class.javaPrimitiveType, CallList::class.java, callList, "id"))
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, CallList::class.java, callList, "userRemovable")) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, CallList::class.java, callList, "isCallList")) 1 else 0)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): CallList {
            val callList: CallList
            val identityKey = parcel.readInt()
            // A known key means this instance was already rebuilt earlier in the same parcel, so
            // the existing object is returned instead of a new copy.
            if (identityMap.containsKey(identityKey)) {
                // A key that is only reserved belongs to an object still being built, which
                // indicates a reference loop.
                if (identityMap.isReserved(identityKey))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")

                val x = identityMap.get<CallList>(identityKey)
                return x as CallList
            }

            // The new object is registered under a reserved id before its fields are read, and at
            // the end it is also stored under the key read from the parcel, so later references
            // carrying that key resolve to this instance.
            val reserveId = identityMap.reserve()
            callList = CallList()
            identityMap.put(reserveId, callList)

            var ___userEditable: Boolean

            // Any stored int other than 1 reads back as false.
            ___userEditable = parcel.readInt() == 1
            InjectionUtil.setField(CallList::class.java, callList, "userEditable", ___userEditable)

            val ___name: String?
            ___name = parcel.readString()
            InjectionUtil.setField(CallList::class.java, callList, "name", ___name)

            val ___active: Boolean
            ___active = parcel.readInt() == 1
            InjectionUtil.setField(CallList::class.java, callList, "active", ___active)

            val ___regDate: String?
            ___regDate = parcel.readString()
            InjectionUtil.setField(CallList::class.java, callList, "regDate", ___regDate)

            val ___id: Int
            ___id = parcel.readInt()
            InjectionUtil.setField(CallList::class.java, callList, "id", ___id)

            val ___userRemovable: Boolean
            ___userRemovable = parcel.readInt() == 1
            InjectionUtil.setField(CallList::class.java, callList, "userRemovable", ___userRemovable)

            val ___isCallList: Boolean
            ___isCallList = parcel.readInt() == 1
            InjectionUtil.setField(CallList::class.java, callList, "isCallList", ___isCallList)

            identityMap.put(identityKey, callList)
            return callList
        }

    }
}
