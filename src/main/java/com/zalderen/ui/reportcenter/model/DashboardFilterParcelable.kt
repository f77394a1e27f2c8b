/*
 * Wraps a DashboardFilter as an Android Parcelable using Parceler's identity-tracked format.
 * writeToParcel and CREATOR each start a fresh IdentityCollection. The static write and read let
 * an enclosing parcel share one collection, so a filter met twice is written out in full once. The
 * data goes out as an id and then attribute, comparison and value, and read must take it back in
 * that same order.
 */
package com.zalderen.ui.reportcenter.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `DashboardFilter$$Parcelable`(private val dashboardFilter: DashboardFilter) : Parcelable, ParcelWrapper<DashboardFilter> {
    override fun getParcel() = dashboardFilter

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = write(dashboardFilter, parcel, flags, IdentityCollection())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`DashboardFilter$$Parcelable`> = object : Parcelable.Creator<`DashboardFilter$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) = `DashboardFilter$$Parcelable`(read(parcel, IdentityCollection()))
            override fun newArray(size: Int) = arrayOfNulls<`DashboardFilter$$Parcelable`>(size)
        }

        @JvmStatic
        fun write(dashboardFilter: DashboardFilter?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // A key other than -1 means this object is already in the parcel. For example, key 3
            // writes just the int 3 and none of the fields.
            val parcelableId = identityMap.getKey(dashboardFilter)
            if (parcelableId != -1) {
                parcel.writeInt(parcelableId)
            } else{
                val id = identityMap.put(dashboardFilter)
                parcel.writeInt(id)
                // Fields are fetched by name through InjectionUtil, so renaming a property without
                // updating these strings breaks writing.
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, DashboardFilter::class.java, dashboardFilter, "attribute"))
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, DashboardFilter::class.java, dashboardFilter, "comparison"))
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, DashboardFilter::class.java, dashboardFilter, "value"))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): DashboardFilter{
            val dashboardFilter: DashboardFilter
            val id = parcel.readInt()
            if (identityMap.containsKey(id)) {
                // A reserved id belongs to an object that is still being built, so meeting it
                // again means there is a cycle.
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                dashboardFilter = identityMap.get(id) as DashboardFilter
            } else {
                val reservation = identityMap.reserve()
                // Each of these reads throws if the parcel holds null for the field.
                val attribute = parcel.readString()!!;
                val comparison = parcel.readString()!!;
                val value = parcel.readString()!!;
                dashboardFilter = DashboardFilter(attribute, comparison, value)
                // Both the reservation slot and the written id map to the finished object, so
                // later references to either one resolve to it.
                identityMap.put(reservation, dashboardFilter)
                identityMap.put(id, dashboardFilter)
            }
            return dashboardFilter
        }
    }
}
