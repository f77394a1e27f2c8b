/*
 * Turns a Column into Android Parcel data and back by hand, with the same handle scheme as the
 * Color wrapper. write emits a handle, two strings and four floats, then passes the nested
 * ProgressSpecial to its own wrapper with the same IdentityCollection; read consumes them in that
 * exact order. Sharing the collection keeps one handle numbering across the whole tree, so an
 * instance met twice is written once and restored as one object.
 */
package com.zalderen.ui.reportcenter.model

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Parcelable wrapper that writes a [Column] field by field.
 */
class `Column$$Parcelable` : Parcelable, ParcelWrapper<Column> {

	private var column: Column? = null

	constructor(column: Column?) {
		this.column = column
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// Each top-level write starts an empty collection, so handles begin fresh for every
		// parcel.
		write(column, out, flags, IdentityCollection())
	}

	override fun getParcel(): Column? {
		return column
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {


		@JvmField val CREATOR: Parcelable.Creator<`Column$$Parcelable`> = object : Parcelable.Creator<`Column$$Parcelable`> {

			override fun createFromParcel(par: Parcel): `Column$$Parcelable`? {
				return `Column$$Parcelable`(Companion.read(par, IdentityCollection()))
			}

			override fun newArray(size: Int): Array<`Column$$Parcelable`?>? {
				return arrayOfNulls(size)
			}
		}

		@JvmStatic fun write(column: Column?, out: Parcel, flags: Int, identity: IdentityCollection?) {
			// A result other than -1 means this column was already written, so only its handle is
			// emitted.
			val existingHandle = identity!!.getKey(column)

			// An already written instance is stored as a reference to its handle
			if (existingHandle != -1) {
				out.writeInt(existingHandle)

			} else {
				val handle = identity.put(column)
				out.writeInt(handle)
				out.writeString(InjectionUtil.getField<String>(String::class.java, Column::class.java, column, "key"))
				out.writeString(InjectionUtil.getField<String>(String::class.java, Column::class.java, column, "label"))
				out.writeFloat(InjectionUtil.getField<Float>(Float::class.java, Column::class.java, column, "progress"))
				out.writeFloat(InjectionUtil.getField<Float>(Float::class.java, Column::class.java, column, "percent"))
				out.writeFloat(InjectionUtil.getField<Float>(Float::class.java, Column::class.java, column, "numerator"))
				out.writeFloat(InjectionUtil.getField<Float>(Float::class.java, Column::class.java, column, "denominator"))
				// Passing the same identity keeps handles for the nested value in one numbering
				// with this column's.
				`ProgressSpecial$$Parcelable`.write(InjectionUtil.getField<ProgressSpecial>(ProgressSpecial::class.java, Column::class.java, column, "progressSpecial"), out, flags, identity)
			}
		}

		@JvmStatic fun read(`in`: Parcel, identity: IdentityCollection?): Column? {
			val existingHandle = `in`.readInt()

			if (identity!!.containsKey(existingHandle)) {
				// A reserved handle means this column is still being built further up the read, so
				// no finished object exists and read stops with an error.
				if (identity.isReserved(existingHandle)) {
					throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
				} else {
					return identity.get(existingHandle) as Column?
				}
			}

			// The handle is reserved before any field is read, marking this column as under
			// construction during the nested ProgressSpecial read.
			val instance_handle = identity.reserve()
			val key: String? = `in`.readString()
			val label: String? = `in`.readString()
			val progress: Float = `in`.readFloat()
			val percent: Float = `in`.readFloat()
			val numerator: Float = `in`.readFloat()
			val denominator: Float = `in`.readFloat()
			val progressSpecial: ProgressSpecial? = `ProgressSpecial$$Parcelable`.read(`in`, identity)

			// Floats are primitive reads, but key and label go through !!, so a null string in the
			// parcel throws here.
			val instance = Column(key!!, label!!, progress, percent, numerator, denominator, progressSpecial)

			identity.put(instance_handle, instance)
			identity.put(existingHandle, instance)

			return instance
		}
	}
}
