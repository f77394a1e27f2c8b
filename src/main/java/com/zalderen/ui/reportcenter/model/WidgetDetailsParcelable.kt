/*
 * Flattens a WidgetDetails into an Android Parcel and rebuilds it, so it can go wherever a
 * Parcelable is accepted. writeToParcel and CREATOR hand off to the static write and read, which
 * walk the fields in one fixed order, fetch values by field name through InjectionUtil and pass
 * nested models to their own $$Parcelable readers and writers. One IdentityCollection per pass
 * gives each object an int handle, so an instance met twice is sent once and rebuilt as one
 * object. A Parcel is read purely by position, so any field change must be made identically in
 * write and read.
 */
package com.zalderen.ui.reportcenter.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.MapsUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `WidgetDetails$$Parcelable`(private val widgetDetails: WidgetDetails) : Parcelable, ParcelWrapper<WidgetDetails> {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A fresh IdentityCollection per call means duplicate detection spans only this one write.
        write(widgetDetails, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): WidgetDetails {
        return widgetDetails
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`WidgetDetails$$Parcelable`> = object : Parcelable.Creator<`WidgetDetails$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `WidgetDetails$$Parcelable` {
                return `WidgetDetails$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`WidgetDetails$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Writes the handle first, then every field in the order read expects; flags and identity
         * go down to nested writers so all objects share one handle space.
         */
        @JvmStatic
        fun write(widgetDetails: WidgetDetails, parcel: Parcel, parcelFlags: Int, identity: IdentityCollection) {
            val existingHandle = identity.getKey(widgetDetails)
            // -1 means this instance has not been written in this pass; any other value means it
            // has, so only its handle is sent and read returns the earlier object for it.
            if (existingHandle != -1) {
                parcel.writeInt(existingHandle)
                return
            }
            // Registering before the fields are written lets a nested field that points back to
            // this object hit the early return above instead of recursing without end.
            var handle = identity.put(widgetDetails)
            parcel.writeInt(handle)
            // Each nested model goes to its own $$Parcelable writer with this pass's identity, so
            // instances shared between fields stay shared.
            `Type$$Parcelable`.write(
                InjectionUtil.getField(
                    Type::class.java,
                    WidgetDetails::class.java,
                    widgetDetails,
                    "type"
                ) as Type?, parcel, parcelFlags, identity
            )
            `Language$$Parcelable`.write(
                InjectionUtil.getField(
                    Language::class.java,
                    WidgetDetails::class.java,
                    widgetDetails,
                    "language"
                ) as Language?, parcel, parcelFlags, identity
            )
            `DataType$$Parcelable`.write(
                InjectionUtil.getField(
                    DataType::class.java,
                    WidgetDetails::class.java,
                    widgetDetails,
                    "datatype"
                ) as DataType?, parcel, parcelFlags, identity
            )
            // Strings go straight into the Parcel, which accepts null.
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    WidgetDetails::class.java,
                    widgetDetails,
                    "currency"
                ) as String?
            )
            // Collections use a length prefix: -1 for null, else the count followed by each
            // element, e.g. two rows write 2 then two Row records.
            if (InjectionUtil.getField(
                    InjectionUtil.GenericType<List<Row>>(), WidgetDetails::class.java,
                    widgetDetails, "rows"
                ) == null
            ) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(
                    InjectionUtil.getField(
                        InjectionUtil.GenericType<List<Row>>(),
                        WidgetDetails::class.java,
                        widgetDetails,
                        "rows"
                    ).size
                )
                val iterator = InjectionUtil.getField(
                    InjectionUtil.GenericType<List<Row>>(), WidgetDetails::class.java,
                    widgetDetails, "rows"
                ).iterator()

                while (iterator.hasNext()) {
                    `Row$$Parcelable`.write(iterator.next(), parcel, parcelFlags, identity)
                }
            }
            `Total$$Parcelable`.write(
                InjectionUtil.getField(
                    Total::class.java,
                    WidgetDetails::class.java,
                    widgetDetails,
                    "total"
                ) as Total?, parcel, parcelFlags, identity
            )
            // colors uses the same -1/count prefix; each entry is its key string then its Color,
            // in the LinkedHashMap's iteration order.
            if (InjectionUtil.getField(
                    InjectionUtil.GenericType<LinkedHashMap<String, Color>>(),
                    WidgetDetails::class.java,
                    widgetDetails,
                    "colors"
                ) == null
            ) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(
                    InjectionUtil.getField(
                        InjectionUtil.GenericType<LinkedHashMap<String, Color>>(),
                        WidgetDetails::class.java,
                        widgetDetails,
                        "colors"
                    ).size
                )
                val iterator = InjectionUtil.getField(
                    InjectionUtil.GenericType<LinkedHashMap<String, Color>>(),
                    WidgetDetails::class.java,
                    widgetDetails,
                    "colors"
                ).entries.iterator()

                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    parcel.writeString(entry.key as String?)
                    `Color$$Parcelable`.write(entry.value as Color?, parcel, parcelFlags, identity)
                }
            }
            // The boolean is stored as an int, 1 for true and 0 for false.
            parcel.writeInt(if ((InjectionUtil.getField(
                    java.lang.Boolean.TYPE,
                    WidgetDetails::class.java,
                    widgetDetails,
                    "hasGoal"
                ) as Boolean?)!!
            ) 1 else 0)
            // columnLabels follows the same null/count scheme, writing each entry as a key string
            // then a value string.
            if (InjectionUtil.getField(
                    InjectionUtil.GenericType<HashMap<String, String>>(),
                    WidgetDetails::class.java,
                    widgetDetails,
                    "columnLabels"
                ) == null
            ) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(
                    InjectionUtil.getField(
                        InjectionUtil.GenericType<HashMap<String, String>>(),
                        WidgetDetails::class.java,
                        widgetDetails,
                        "columnLabels"
                    ).size
                )
                val iterator = InjectionUtil.getField(
                    InjectionUtil.GenericType<HashMap<String, String>>(),
                    WidgetDetails::class.java,
                    widgetDetails,
                    "columnLabels"
                ).entries.iterator()

                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    parcel.writeString(entry.key as String?)
                    parcel.writeString(entry.value as String?)
                }
            }
            // error is written last, so read must read it last.
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    WidgetDetails::class.java,
                    widgetDetails,
                    "error"
                ) as String?
            )
        }

        /**
         * Reverses write: reads the handle, then either returns an object already rebuilt in this
         * pass or reads every field in write's order and constructs a new WidgetDetails.
         */
        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): WidgetDetails {
            val handle = parcel.readInt()
            // A handle seen before means this object was already sent earlier in the stream, so
            // its contents are not repeated here.
            if (identity.containsKey(handle)) {
                // Reserved but not yet filled means the object is still being built further up the
                // call stack; since the constructor needs every field first, a cycle back to it
                // cannot be resolved.
                if (identity.isReserved(handle)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identity.get<Any?>(handle) as WidgetDetails
            }
            // Reserves a slot before the nested reads, marking this object as under construction.
            val realHandle = identity.reserve()
            val type = `Type$$Parcelable`.read(parcel, identity)
            val language = `Language$$Parcelable`.read(parcel, identity)
            val datatype = `DataType$$Parcelable`.read(parcel, identity)
            val currency = parcel.readString()
            // A negative size means the list was null when written; otherwise exactly size rows
            // follow.
            var size = parcel.readInt()
            var rows: ArrayList<Row>?
            if (size < 0) rows = null else {
                rows = ArrayList<Row>(size)

                var i = 0
                while (i < size) {
                    rows.add(`Row$$Parcelable`.read(parcel, identity)!!)
                    ++i
                }
            }
            val total = `Total$$Parcelable`.read(parcel, identity)
            size = parcel.readInt()
            val colors: LinkedHashMap<String?, Color?>?
            if (size < 0) colors = null else {
                colors = LinkedHashMap<String?, Color?>(size)

                var i = 0
                while (i < size) {
                    // The key is read before the value, matching write's entry layout, because
                    // Kotlin evaluates the index before the assigned value.
                    colors[parcel.readString()] = `Color$$Parcelable`.read(parcel, identity)
                    ++i
                }
            }
            // Any stored value other than 1 reads as false.
            val hasGoal = parcel.readInt() == 1
            size = parcel.readInt()
            var columnLabels: HashMap<String?, String?>?
            if (size < 0) columnLabels = null else {
                // Capacity is presized from the entry count through MapsUtil rather than passed as
                // size directly.
                columnLabels = HashMap<String?, String?>(MapsUtil.initialHashMapCapacity(size))

                var i = 0
                while (i < size) {
                    columnLabels[parcel.readString()] = parcel.readString()
                    ++i
                }
            }
            val error = parcel.readString()
            // The constructor runs only after every field is read, which is why the object cannot
            // be registered earlier; type is asserted non-null because the constructor requires
            // it.
            @Suppress("UNCHECKED_CAST")
            val input = WidgetDetails(
                type!!,
                language,
                datatype,
                currency,
                rows as List<Row>,
                total,
                colors as LinkedHashMap<String, Color>,
                hasGoal,
                columnLabels as HashMap<String, String>?,
                error
            )
            // Stores the finished object under both the reserved slot and the handle from the
            // stream, so later back-references by that handle return this same instance.
            identity.put(realHandle, input)
            identity.put(handle, input)
            return input
        }
    }
}
