/*
 * Wraps a ProgressSpecial for an Android Parcel by writing an identity key, its type string and
 * then its nested data through the ProgressSpecialData wrapper with the same IdentityCollection.
 * Sharing that collection lets objects nested under data refer back to keys already assigned in
 * this parcel. read mirrors write step for step and rebuilds the nested data before calling the
 * constructor. Because of this, the layouts of write and read have to change together.
 */
package com.zalderen.ui.reportcenter.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ProgressSpecial$$Parcelable` : Parcelable, ParcelWrapper<ProgressSpecial> {
    private val progressSpecial: ProgressSpecial

    constructor(progressSpecial: ProgressSpecial) {
        this.progressSpecial = progressSpecial
    }

    override fun getParcel(): ProgressSpecial {
        return progressSpecial
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Top-level entry: each call gets a new IdentityCollection, so keys from an earlier parcel
        // never carry over.
        `ProgressSpecial$$Parcelable`.write(progressSpecial, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ProgressSpecial$$Parcelable`> = object : Parcelable.Creator<`ProgressSpecial$$Parcelable`> {
            override fun newArray(size: Int): Array<`ProgressSpecial$$Parcelable`?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): `ProgressSpecial$$Parcelable`? {
                // createFromParcel likewise starts with an empty collection, matching what
                // writeToParcel used for this record.
                return `ProgressSpecial$$Parcelable`(`ProgressSpecial$$Parcelable`.read(parcel, IdentityCollection()))
            }
        }

        @JvmStatic
        fun write(progressSpecial: com.zalderen.ui.reportcenter.model.ProgressSpecial, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            var id = identity.getKey(progressSpecial)
            // An instance already written is referenced by its identity key only
            if (id != (-1).toInt()) {
                parcel.writeInt(id)
            } else {
                val key = identity.put(progressSpecial)
                parcel.writeInt(key)
                parcel.writeString(InjectionUtil.getField(String::class.java, com.zalderen.ui.reportcenter.model.ProgressSpecial::class.java, progressSpecial, "type"))
                // The nested data is written inline right after type, passing identity through; if
                // that instance was already written in this parcel, only its key goes out.
                `ProgressSpecialData$$Parcelable`.write(InjectionUtil.getField(com.zalderen.ui.reportcenter.model.ProgressSpecialData::class.java, com.zalderen.ui.reportcenter.model.ProgressSpecial::class.java, progressSpecial, "data"), parcel, flags, identity)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): com.zalderen.ui.reportcenter.model.ProgressSpecial {
            var id = parcel.readInt()
            if (identity.containsKey(id)) {
                // A reserved id means this instance is referenced from inside its own
                // construction. Since the constructor needs data first, there is no object to
                // return yet.
                if (identity.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    val existing = identity.get(id) as com.zalderen.ui.reportcenter.model.ProgressSpecial
                    return existing
                }
            } else {
                val reserved = identity.reserve()
                val progressSpecial_type_parcel = parcel.readString()
                var progressSpecial_data_parcel: com.zalderen.ui.reportcenter.model.ProgressSpecialData? = null
                // The nested read consumes exactly the values the nested write produced and
                // registers its own ids in the same collection.
                progressSpecial_data_parcel = `ProgressSpecialData$$Parcelable`.read(parcel, identity)
                // type is non-null in ProgressSpecial, so a null string read from the parcel
                // throws here.
                val progressSpecial = ProgressSpecial(progressSpecial_type_parcel!!, progressSpecial_data_parcel)
                identity.put(reserved, progressSpecial)
                identity.put(id, progressSpecial)
                return progressSpecial
            }
        }
    }
}
