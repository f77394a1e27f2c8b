/*
 * Lets a SignalType travel in an Android Parcel as its name, such as "NEWS". The companion's write
 * and read are the shared path. writeToParcel and CREATOR each start them with a new
 * IdentityCollection, and callers holding a larger collection can call them directly. The stream
 * holds an int key, followed by the name only when that key is new to the reader.
 */
package com.zalderen.data.model.signal

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `SignalType$$Parcelable` : Parcelable, ParcelWrapper<SignalType?> {

    private var signalType: SignalType? = null

    constructor(`object`: SignalType?) : super() {
        signalType = `object`
    }

    override fun getParcel(): SignalType? {
        return signalType
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A fresh collection here means this parcel holds one key and one name.
        write(signalType, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SignalType$$Parcelable`> = object : Parcelable.Creator<`SignalType$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `SignalType$$Parcelable` {
                return `SignalType$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`SignalType$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        public fun write(signalType: SignalType?, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            // -1 means not yet seen. A seen value costs only its int key, with no repeated name.
            val identityKey = identity.getKey(signalType)
            if (identityKey != -1) {
                parcel.writeInt(identityKey)
            } else {
                // The key is written before the name because read needs the key first to choose
                // its branch.
                parcel.writeInt(identity.put(signalType))
                parcel.writeString(signalType?.name)
            }

        }

        @JvmStatic
        public fun read(parcel: Parcel, identity: IdentityCollection): SignalType? {
            val key = parcel.readInt()
            if (identity.containsKey(key)) {
                // This fails fast on a key still marked reserved rather than returning an
                // unfinished value.
                if (identity.isReserved(key)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                return identity.get(key) as SignalType?
            } else {
                val name = parcel.readString()
                var signalType: SignalType? = null
                // valueOf maps the stored name back, e.g. "UPDATES" gives UPDATES. A null name
                // stays null.
                signalType = if (name != null) SignalType.valueOf(name) else null
                // Storing under the same key keeps later key-only reads consistent with this one.
                identity.put(key, signalType)
                return signalType
            }
        }
    }
}
