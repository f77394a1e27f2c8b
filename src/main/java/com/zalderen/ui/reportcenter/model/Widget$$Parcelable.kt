/*
 * Lets a Widget travel inside an Android Parcel. Its fields are written in a fixed order using
 * Parceler's reflective field access, and rebuilt through the Widget constructor. write and read
 * must match field by field, including the null markers for isHitRate, groupBy and filters and the
 * nested DashboardFilter and WidgetDetails records. A shared IdentityCollection gives each object
 * an integer identity, so an instance already written is sent as that number alone and read back
 * as the same object. CREATOR starts read with a new collection, and writeToParcel starts write
 * with one.
 */
package com.zalderen.ui.reportcenter.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Widget$$Parcelable` : Parcelable, ParcelWrapper<Widget> {
    private val widget: Widget

    constructor(widget: Widget) {
        this.widget = widget
    }

    override fun getParcel(): Widget {
        return widget
    }
    
    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new IdentityCollection for each top-level write means identities are shared only
        // within this one call, across the Widget and its nested filters and details.
        write(widget, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Widget$$Parcelable`> = object : Parcelable.Creator<`Widget$$Parcelable`> {

            override fun createFromParcel(`parcel`: Parcel): `Widget$$Parcelable` {
                // Mirrors writeToParcel by starting from an empty IdentityCollection, so identity
                // numbers are assigned in the same sequence on both sides.
                return `Widget$$Parcelable`(read(`parcel`, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Widget$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
        
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun read(`parcel`: Parcel, ident: IdentityCollection): Widget {
            // Every record starts with an identity int. If ident already holds that key, write
            // sent only a reference, so no fields follow it.
            val identity: Int = `parcel`.readInt()
            if (ident.containsKey(identity)) {
                // A key that is reserved but not yet filled means a nested record points back to a
                // Widget still being built further up the stack. The constructor needs every field
                // first, so there is no object to return.
                if (ident.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return (ident.get(identity) as Widget)
            } else {
                // Reserving before nested records are read is what lets such a loop be detected.
                // Both this slot and the written identity receive the finished object at the end.
                val reservation: Int = ident.reserve()
                val id: String? = `parcel`.readString()
                val title: String? = `parcel`.readString()
                val type: String? = `parcel`.readString()
                val displayType: String? = `parcel`.readString()
                // Booleans travel as ints, and only 1 reads as true.
                val legend: Boolean = `parcel`.readInt() == 1
                val goal: Boolean = `parcel`.readInt() == 1
                val numberFormat: String? = `parcel`.readString()
                var isHitRate: Boolean? = null
                // A negative marker stands for a null value
                if (`parcel`.readInt() >= 0) {
                    isHitRate = `parcel`.readInt() == 1
                }
                val groupBy: ArrayList<String?>?
                val groupBySize: Int = `parcel`.readInt()
                // A size of -1 marks a null list and 0 gives an empty one. For example, 2,"a","b"
                // yields [a, b].
                if (groupBySize < 0) {
                    groupBy = null
                } else {
                    val groupByList = ArrayList<String?>(groupBySize)
                    for (i in 0 until groupBySize) {
                        groupByList.add(`parcel`.readString())
                    }
                    
                    groupBy = groupByList
                }
                val filters: ArrayList<DashboardFilter>?
                val filtersSize: Int = `parcel`.readInt()
                if (filtersSize < 0) {
                    filters = null
                } else {
                    val filterList = ArrayList<DashboardFilter>(filtersSize)
                    for (i in 0 until filtersSize) {
                        // Filters share ident, so a filter written twice comes back as one
                        // instance.
                        filterList.add(`DashboardFilter$$Parcelable`.read(`parcel`, ident))
                    }
                    
                    filters = filterList
                }
                val widgetDetails: WidgetDetails? = `WidgetDetails$$Parcelable`.read(`parcel`, ident)
                val error: String? = `parcel`.readString()
                // The !! calls throw if a required string, either list or widgetDetails came back
                // null, because Widget declares them non-null.
                val `object`: Widget = Widget(id!!, title!!, type!!, displayType!!, legend, goal, numberFormat, isHitRate, groupBy!! as List<String>, filters!!, widgetDetails!!, error)
                ident.put(reservation, `object`);
                ident.put(identity, `object`);
                return `object`
            }
        }
        
        @JvmStatic
        fun write(`object`: Widget, `parcel`: Parcel, parcelFlags: Int, ident: IdentityCollection) {
            val newIdentity: Int
            // getKey gives -1 for an object not yet in ident. Otherwise only its identity is
            // written, and read resolves it to the earlier instance.
            val identity: Int = ident.getKey(`object`)
            if (identity != -1) {
                `parcel`.writeInt(identity)
            } else {
                // The identity is registered before any field is written, so a nested write that
                // reaches this Widget again emits only the reference.
                newIdentity = ident.put(`object`)
                `parcel`.writeInt(newIdentity)
                `parcel`.writeString(InjectionUtil.getField(String::class.java, Widget::class.java, `object`, "id"))
                `parcel`.writeString(InjectionUtil.getField(String::class.java, Widget::class.java, `object`, "title"))
                `parcel`.writeString(InjectionUtil.getField(String::class.java, Widget::class.java, `object`, "type"))
                `parcel`.writeString(InjectionUtil.getField(String::class.java, Widget::class.java, `object`, "displayType"))
                `parcel`.writeInt(if (InjectionUtil.getField(Boolean::class.java, Widget::class.java, `object`, "legend")) 1 else 0)
                `parcel`.writeInt(if (InjectionUtil.getField(Boolean::class.java, Widget::class.java, `object`, "goal")) 1 else 0)
                `parcel`.writeString(InjectionUtil.getField(String::class.java, Widget::class.java, `object`, "numberFormat"))
                // Null becomes a lone -1. A value becomes 1 followed by 1 or 0, which is the
                // layout read expects.
                if (InjectionUtil.getField(Boolean::class.javaObjectType, Widget::class.java, `object`, "isHitRate") == null) {
                    `parcel`.writeInt(-1)
                } else {
                    `parcel`.writeInt(1)
                    `parcel`.writeInt(if (InjectionUtil.getField(Boolean::class.javaObjectType, Widget::class.java, `object`, "isHitRate")) 1 else 0)
                }
                // The same -1 marks null; otherwise the size comes first, then each element in
                // order.
                if (InjectionUtil.getField(InjectionUtil.GenericType<MutableList<String>>(), Widget::class.java, `object`, "groupBy") == null) {
                    `parcel`.writeInt(-1)
                } else {
                    val collection: MutableList<String> = InjectionUtil.getField(InjectionUtil.GenericType<MutableList<String>>(), Widget::class.java, `object`, "groupBy")
                    `parcel`.writeInt(collection.size)
                    for (element in collection) {
                        `parcel`.writeString(element)
                    }
                    
                }
                if (InjectionUtil.getField(InjectionUtil.GenericType<MutableList<DashboardFilter>>(), Widget::class.java, `object`, "filters") == null) {
                    `parcel`.writeInt(-1)
                } else {
                    val collection_0: MutableList<DashboardFilter> = InjectionUtil.getField(InjectionUtil.GenericType<MutableList<DashboardFilter>>(), Widget::class.java, `object`, "filters")
                    `parcel`.writeInt(collection_0.size)
                    for (element_0 in collection_0) {
                        `DashboardFilter$$Parcelable`.write(element_0, `parcel`, parcelFlags, ident)
                    }
                    
                }
                // widgetDetails gets no null marker here, matching read's direct call to
                // WidgetDetails$$Parcelable.read after the filters.
                `WidgetDetails$$Parcelable`.write(InjectionUtil.getField(WidgetDetails::class.java, Widget::class.java, `object`, "widgetDetails"), `parcel`, parcelFlags, ident)
                // error is last, matching the final readString in read.
                `parcel`.writeString(InjectionUtil.getField(String::class.java, Widget::class.java, `object`, "error"))
            }
        }
    }
}
