/*
 * Turns a Color into Android Parcel data and back by hand. writeToParcel and CREATOR each start a
 * fresh IdentityCollection for the static write or read, which record each instance under an
 * integer handle so a repeated instance is written as its handle alone. read must consume values
 * in the order write produced them: handle, label, color.
 */
package com.zalderen.ui.reportcenter.model

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Parcelable wrapper that writes a [Color] field by field.
 */
class `Color$$Parcelable` : Parcelable, ParcelWrapper<Color> {

	private var color: Color? = null

	constructor(color: Color?) {
		this.color = color
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		write(color, out, flags, IdentityCollection())
	}

	override fun getParcel(): Color? {
		return color
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {


		@JvmField val CREATOR: Parcelable.Creator<`Color$$Parcelable`> = object : Parcelable.Creator<`Color$$Parcelable`> {

			override fun createFromParcel(par: Parcel): `Color$$Parcelable`? {
				return `Color$$Parcelable`(Companion.read(par, IdentityCollection()))
			}

			override fun newArray(size: Int): Array<`Color$$Parcelable`?>? {
				return arrayOfNulls(size)
			}
		}

		@JvmStatic fun write(color: Color?, out: Parcel, flags: Int, identity: IdentityCollection?) {
			// getKey returns -1 for an instance not yet written under this collection.
			val existingHandle = identity!!.getKey(color)

			// An already written instance is stored as a reference to its handle
			if (existingHandle != -1) {
				out.writeInt(existingHandle)

			} else {
				// A new instance gets the next handle, written ahead of its two strings so read
				// can register it.
				val handle = identity.put(color)
				out.writeInt(handle)
				out.writeString(InjectionUtil.getField<String>(String::class.java, Color::class.java, color, "label"))
				out.writeString(InjectionUtil.getField<String>(String::class.java, Color::class.java, color, "color"))
			}
		}

		@JvmStatic fun read(`in`: Parcel, identity: IdentityCollection?): Color? {
			val existingHandle = `in`.readInt()

			// A known handle points either to a finished instance, returned as is, or to one still
			// being built, which is a loop.
			if (identity!!.containsKey(existingHandle)) {
				if (identity.isReserved(existingHandle)) {
					throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
				} else {
					return identity.get(existingHandle) as Color?
				}
			}

			// Reserving first marks this instance as under construction while its fields are read.
			val instance_handle = identity.reserve()
			val label: String? = `in`.readString()
			val color: String? = `in`.readString()

			val instance = Color(label!!, color!!)

			identity.put(instance_handle, instance)
			// Storing under both handles lets later references to the written handle resolve to
			// this same object.
			identity.put(existingHandle, instance)

			return instance
		}
	}
}
