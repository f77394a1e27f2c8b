/*
 * Moves a SignalView, either ALL or USER, through an Android Parcel as its name string. The
 * instance methods delegate to the companion's write and read, which agree on an int key followed
 * by an optional name. An IdentityCollection passed through both remembers which values are
 * already in the stream. So a value seen before is written and read as its key alone, while a new
 * one adds its name.
 */
package com.zalderen.data.model.signal

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `SignalView$$Parcelable` : Parcelable, ParcelWrapper<SignalView?> {

    private var signalView: SignalView? = null

    constructor(`object`: SignalView?) : super() {
        signalView = `object`
    }

    override fun getParcel(): SignalView? {
        return signalView
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No collection is shared across calls, so this always writes a key and then the name.
        write(signalView, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SignalView$$Parcelable`> = object : Parcelable.Creator<`SignalView$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `SignalView$$Parcelable` {
                return `SignalView$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`SignalView$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        public fun write(signalView: SignalView?, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            // A key other than -1 means this collection already wrote the value. Emitting the key
            // alone lets read return its cached result.
            val identityKey = identity.getKey(signalView)
            if (identityKey != -1) {
                parcel.writeInt(identityKey)
            } else {
                // The new key from put precedes the name, such as "USER", matching read's order.
                parcel.writeInt(identity.put(signalView))
                parcel.writeString(signalView?.name)
            }

        }

        @JvmStatic
        public fun read(parcel: Parcel, identity: IdentityCollection): SignalView? {
            val key = parcel.readInt()
            if (identity.containsKey(key)) {
                // A reserved key has no finished value to return, so reading stops with an
                // exception.
                if (identity.isReserved(key)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                return identity.get(key) as SignalView?
            } else {
                val name = parcel.readString()
                var signalView: SignalView? = null
                // A null name yields null. Otherwise the enum constant with that name is returned.
                signalView = if (name != null) SignalView.valueOf(name) else null
                // This caches the value under its key for any later key-only reference.
                identity.put(key, signalView)
                return signalView
            }
        }
    }
}
