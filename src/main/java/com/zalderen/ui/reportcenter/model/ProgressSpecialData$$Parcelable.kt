/*
 * Converts a ProgressSpecialData to and from an Android Parcel, field by field in the order
 * percent, numerator, denominator, stages, columnData. Each optional float becomes a presence int
 * followed by the float. The stage list is written as a size followed by one ProgressStage record
 * per item, and the map as a size followed by key-string and TotalSpecial-record pairs. Nested
 * records go through their own wrappers' write and read with the shared IdentityCollection, so a
 * stage or total met twice in one parcel is written once and read back as one object. read must
 * consume the same sequence write produced.
 */
package com.zalderen.ui.reportcenter.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ProgressSpecialData$$Parcelable` : Parcelable, ParcelWrapper<ProgressSpecialData> {
    private val progressSpecialData: ProgressSpecialData

    constructor(progressSpecialData: ProgressSpecialData) {
        this.progressSpecialData = progressSpecialData
    }

    override fun getParcel(): ProgressSpecialData {
        return progressSpecialData
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        `ProgressSpecialData$$Parcelable`.write(progressSpecialData, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ProgressSpecialData$$Parcelable`> = object : Parcelable.Creator<`ProgressSpecialData$$Parcelable`> {
            override fun newArray(size: Int): Array<`ProgressSpecialData$$Parcelable`?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): `ProgressSpecialData$$Parcelable`? {
                return `ProgressSpecialData$$Parcelable`(`ProgressSpecialData$$Parcelable`.read(parcel, IdentityCollection()))
            }
        }

        @JvmStatic
        fun write(progressSpecialData: com.zalderen.ui.reportcenter.model.ProgressSpecialData,
                    parcel: Parcel,
                    flags: Int,
                    identity: IdentityCollection) {
            // -1 from getKey means this instance has not been written into this collection yet.
            var id = identity.getKey(progressSpecialData)
            // An instance already written is referenced by its identity key only
            if (id != (-1).toInt()) {
                parcel.writeInt(id)
            } else {
                val key = identity.put(progressSpecialData)
                parcel.writeInt(key)
                // Nullable values are prefixed with -1 for null, otherwise a marker or the size
                if (InjectionUtil.getField(Float::class.javaObjectType, com.zalderen.ui.reportcenter.model.ProgressSpecialData::class.java, progressSpecialData, "percent") == null) {
                    parcel.writeInt((-1).toInt())
                } else {
                    parcel.writeInt(1)
                    // The field is fetched a second time to get its value; toFloat unboxes the
                    // Float that was just found to be non-null.
                    parcel.writeFloat(InjectionUtil.getField(Float::class.javaObjectType, com.zalderen.ui.reportcenter.model.ProgressSpecialData::class.java, progressSpecialData, "percent").toFloat())
                }
                if (InjectionUtil.getField(Float::class.javaObjectType, com.zalderen.ui.reportcenter.model.ProgressSpecialData::class.java, progressSpecialData, "numerator") == null) {
                    parcel.writeInt((-1).toInt())
                } else {
                    parcel.writeInt(1)
                    parcel.writeFloat(InjectionUtil.getField(Float::class.javaObjectType, com.zalderen.ui.reportcenter.model.ProgressSpecialData::class.java, progressSpecialData, "numerator").toFloat())
                }
                if (InjectionUtil.getField(Float::class.javaObjectType, com.zalderen.ui.reportcenter.model.ProgressSpecialData::class.java, progressSpecialData, "denominator") == null) {
                    parcel.writeInt((-1).toInt())
                } else {
                    parcel.writeInt(1)
                    parcel.writeFloat(InjectionUtil.getField(Float::class.javaObjectType, com.zalderen.ui.reportcenter.model.ProgressSpecialData::class.java, progressSpecialData, "denominator").toFloat())
                }
                // GenericType carries the List<ProgressStage> type for the reflective field read.
                var progressSpecialData_stages_parcel: List<com.zalderen.ui.reportcenter.model.ProgressStage>? = InjectionUtil.getField(InjectionUtil.GenericType<List<com.zalderen.ui.reportcenter.model.ProgressStage>>(), com.zalderen.ui.reportcenter.model.ProgressSpecialData::class.java, progressSpecialData, "stages")
                if (progressSpecialData_stages_parcel == null) {
                    parcel.writeInt((-1).toInt())
                } else {
                    // A null list writes -1 and an empty one writes 0, so read rebuilds null and
                    // empty as distinct values.
                    parcel.writeInt(progressSpecialData_stages_parcel.size)
                    for (progressSpecialData_stages_parcel_item in progressSpecialData_stages_parcel) {
                        // Each stage is written with the shared identity, so a stage that appears
                        // twice is written in full only the first time.
                        `ProgressStage$$Parcelable`.write(progressSpecialData_stages_parcel_item, parcel, flags, identity)
                    }
                }
                var progressSpecialData_columnData_parcel: LinkedHashMap<String, com.zalderen.ui.reportcenter.model.TotalSpecial>? = InjectionUtil.getField(InjectionUtil.GenericType<LinkedHashMap<String, com.zalderen.ui.reportcenter.model.TotalSpecial>>(), com.zalderen.ui.reportcenter.model.ProgressSpecialData::class.java, progressSpecialData, "columnData")
                if (progressSpecialData_columnData_parcel == null) {
                    parcel.writeInt((-1).toInt())
                } else {
                    parcel.writeInt(progressSpecialData_columnData_parcel.size)
                    // Entries go out in the map's iteration order, which for a LinkedHashMap is
                    // insertion order, and read puts them back in that same order.
                    for (progressSpecialData_columnData_parcel_entry in progressSpecialData_columnData_parcel.entries) {
                        parcel.writeString(progressSpecialData_columnData_parcel_entry.key)
                        // Each value follows its key immediately, so read can take one string and
                        // then one TotalSpecial record per entry.
                        `TotalSpecial$$Parcelable`.write(progressSpecialData_columnData_parcel_entry.value, parcel, flags, identity)
                    }
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): com.zalderen.ui.reportcenter.model.ProgressSpecialData {
            var id = parcel.readInt()
            if (identity.containsKey(id)) {
                if (identity.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    val existing = identity.get(id) as com.zalderen.ui.reportcenter.model.ProgressSpecialData
                    return existing
                }
            } else {
                // The slot is reserved before any field or nested record is read and is filled
                // once the constructor has run.
                val reserved = identity.reserve()
                var progressSpecialData_percent_parcel: Float? = null
                // Any negative presence int means null; any other value, including the 1 that
                // write emits, means a float follows.
                progressSpecialData_percent_parcel = if (parcel.readInt() < 0) null else parcel.readFloat()
                var progressSpecialData_numerator_parcel: Float? = null
                progressSpecialData_numerator_parcel = if (parcel.readInt() < 0) null else parcel.readFloat()
                var progressSpecialData_denominator_parcel: Float? = null
                progressSpecialData_denominator_parcel = if (parcel.readInt() < 0) null else parcel.readFloat()
                var progressSpecialData_stages_parcel: List<com.zalderen.ui.reportcenter.model.ProgressStage>? = null
                // Example: a size of 2 reads two ProgressStage records, -1 leaves stages null, and
                // 0 yields an empty list.
                val stagesSize = parcel.readInt()
                if (stagesSize >= 0) {
                    val tmp_progressSpecialData_stages_parcel = java.util.ArrayList<com.zalderen.ui.reportcenter.model.ProgressStage>(stagesSize)
                    for (i in 0 until stagesSize) {
                        // The !! makes a null result from the nested read throw instead of being
                        // stored in the list.
                        tmp_progressSpecialData_stages_parcel.add(`ProgressStage$$Parcelable`.read(parcel, identity)!!)
                    }
                    progressSpecialData_stages_parcel = tmp_progressSpecialData_stages_parcel
                }
                var progressSpecialData_columnData_parcel: java.util.LinkedHashMap<String, com.zalderen.ui.reportcenter.model.TotalSpecial>? = null
                val columnDataSize = parcel.readInt()
                if (columnDataSize >= 0) {
                    // A LinkedHashMap keeps entries in the order they are read, matching the
                    // writer's iteration order.
                    val tmp_progressSpecialData_columnData_parcel = java.util.LinkedHashMap<String, com.zalderen.ui.reportcenter.model.TotalSpecial>(columnDataSize)
                    for (i in 0 until columnDataSize) {
                        // The key string is read before its value record, mirroring write; a null
                        // key throws on !!.
                        tmp_progressSpecialData_columnData_parcel.put(parcel.readString()!!, `TotalSpecial$$Parcelable`.read(parcel, identity)!!)
                    }
                    progressSpecialData_columnData_parcel = tmp_progressSpecialData_columnData_parcel
                }
                // The constructor runs only after every nested record has been read, because it
                // takes them all as arguments.
                val progressSpecialData = ProgressSpecialData(progressSpecialData_percent_parcel, progressSpecialData_numerator_parcel, progressSpecialData_denominator_parcel, progressSpecialData_stages_parcel, progressSpecialData_columnData_parcel)
                identity.put(reserved, progressSpecialData)
                // Registering under the incoming id lets later back-references in the same parcel
                // resolve to this object.
                identity.put(id, progressSpecialData)
                return progressSpecialData
            }
        }
    }
}
