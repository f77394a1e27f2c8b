/*
 * Wraps a SignalStatus so it can be carried in an Android Parcel, storing the value as its name
 * string. writeToParcel and CREATOR hand the value to the companion's write and read, which share
 * an IdentityCollection. write emits an int key, plus the name the first time a value is seen.
 * read takes the key, returns the earlier result for a known key, and otherwise reads the name and
 * records what it built. read must consume fields in the order write emitted them.
 */
package com.zalderen.data.model.signal

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `SignalStatus$$Parcelable` : Parcelable, ParcelWrapper<SignalStatus?> {

    private var signalStatus: SignalStatus? = null

    constructor(`object`: SignalStatus?) : super() {
        signalStatus = `object`
    }

    override fun getParcel(): SignalStatus? {
        return signalStatus
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each call gets a fresh IdentityCollection, so keys only refer to values within this one
        // write.
        write(signalStatus, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SignalStatus$$Parcelable`> = object : Parcelable.Creator<`SignalStatus$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `SignalStatus$$Parcelable` {
                return `SignalStatus$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`SignalStatus$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        public fun write(signalStatus: SignalStatus?, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            // getKey gives -1 for a value not yet written with this collection. Two writes of one
            // value through a shared collection emit key, name, key.
            val identityKey = identity.getKey(signalStatus)
            if (identityKey != -1) {
                parcel.writeInt(identityKey)
            } else {
                // put assigns the key that read will later see as unknown, which tells it a name
                // string follows.
                parcel.writeInt(identity.put(signalStatus))
                parcel.writeString(signalStatus?.name)
            }

        }

        @JvmStatic
        public fun read(parcel: Parcel, identity: IdentityCollection): SignalStatus? {
            val key = parcel.readInt()
            if (identity.containsKey(key)) {
                // A reserved key belongs to an instance still being built, so its value cannot be
                // handed back yet.
                if (identity.isReserved(key)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                return identity.get(key) as SignalStatus?
            } else {
                val name = parcel.readString()
                var signalStatus: SignalStatus? = null
                // A null name reads back as null instead of reaching valueOf.
                signalStatus = if (name != null) SignalStatus.valueOf(name) else null
                // Recording the result lets a later key-only entry for the same key resolve to
                // this value.
                identity.put(key, signalStatus)
                return signalStatus
            }
        }
    }
}
