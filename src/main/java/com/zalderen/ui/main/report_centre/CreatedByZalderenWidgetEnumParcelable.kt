/*
 * Wraps a CreatedByZalderenWidgetEnum value so it can travel through an Android Parcel, stored as
 * an identity id followed by the constant's name. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and delegate to the static write and read, which must stay mirror images.
 * write emits an int, and emits the name string only when the collection has not seen the value
 * yet. read consumes the int and reads a name only for an id it has not met.
 */
package com.zalderen.ui.main.report_centre

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parceler looks this class up by name, so it keeps the generated "$$Parcelable" suffix
class `CreatedByZalderenWidgetEnum$$Parcelable` : Parcelable, ParcelWrapper<CreatedByZalderenWidgetEnum> {
    /**
     * Null is allowed and round-trips as null.
     */
    private var createdByZalderenWidgetEnum: CreatedByZalderenWidgetEnum? = null

    constructor(createdByZalderenWidgetEnum: CreatedByZalderenWidgetEnum?) {
        this.createdByZalderenWidgetEnum = createdByZalderenWidgetEnum
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        `CreatedByZalderenWidgetEnum$$Parcelable`.write(createdByZalderenWidgetEnum, parcel, flags, IdentityCollection())
    }

    /**
     * Nothing such as a file descriptor is written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Returns the wrapped value, which may be null.
     */
    override fun getParcel(): CreatedByZalderenWidgetEnum? = createdByZalderenWidgetEnum

    companion object {
        /**
         * Android finds this field by name when restoring the wrapper from a Parcel, so it stays a
         * JvmField named CREATOR.
         */
        @JvmField val CREATOR: Parcelable.Creator<`CreatedByZalderenWidgetEnum$$Parcelable`> =
                object : Parcelable.Creator<`CreatedByZalderenWidgetEnum$$Parcelable`> {
                    override fun createFromParcel(parcel: Parcel): `CreatedByZalderenWidgetEnum$$Parcelable` = `CreatedByZalderenWidgetEnum$$Parcelable`(`CreatedByZalderenWidgetEnum$$Parcelable`.read(parcel, IdentityCollection()))
                    // Slots start as null; the framework fills them.
                    override fun newArray(size: Int): Array<`CreatedByZalderenWidgetEnum$$Parcelable`?> = arrayOfNulls(size)
                }

        /**
         * Example: writing SALES twice with one collection emits its new id and "SALES" the first
         * time, then only that id the second time.
         */
        @JvmStatic fun write(createdByZalderenWidgetEnum: CreatedByZalderenWidgetEnum?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val key = identityMap.getKey(createdByZalderenWidgetEnum)
            // A key other than -1 means this value was already written with this collection, so
            // only its id goes out.
            if (key != -1) {
                parcel.writeInt(key)
                return
            }
            // The id from put precedes the name, matching the order read consumes them in.
            parcel.writeInt(identityMap.put(createdByZalderenWidgetEnum))
            // A null value writes a null string, which read turns back into null.
            parcel.writeString(createdByZalderenWidgetEnum?.name)
        }

        @JvmStatic fun read(parcel: Parcel, identityMap: IdentityCollection): CreatedByZalderenWidgetEnum? {
            val id = parcel.readInt()
            if (identityMap.containsKey(id)) {
                // A reserved id is treated as an instance loop, so reading aborts rather than
                // returning a half-built entry.
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(id) as CreatedByZalderenWidgetEnum?
            }

            val name = parcel.readString()
            // enumValueOf throws IllegalArgumentException if the name matches no constant, for
            // example when a constant was renamed between writing and reading.
            val createdByZalderenWidgetEnum = if (name == null) null else enumValueOf<CreatedByZalderenWidgetEnum>(name)

            // Caching the result under its id lets a later read of the same id return it without a
            // name in the stream.
            if (createdByZalderenWidgetEnum == null) {
                identityMap.put(id, null)
            } else {
                identityMap.put(id, createdByZalderenWidgetEnum)
            }
            return createdByZalderenWidgetEnum
        }
    }
}
