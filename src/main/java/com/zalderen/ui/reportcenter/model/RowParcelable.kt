/*
 * Flattens a Row tree into a Parcel and rebuilds it, recursing through columnsMap values,
 * stackedRows and rows, and delegating progressSpecial to its own writer. writeToParcel and
 * createFromParcel start a fresh IdentityCollection, and the static write and read pass that same
 * collection down every nested call, so a row reached twice is written once and read back as one
 * shared instance. read builds an empty Row first and fills its fields by reflection, which lets
 * nested rows refer back to a parent. Fields are written in a fixed order that differs from the
 * constructor's, and read must consume them in exactly that order.
 */
package com.zalderen.ui.reportcenter.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.MapsUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// GENERATED CODE
class `Row$$Parcelable`(private var row: Row?) : Parcelable, ParcelWrapper<Row> {

    /**
     * Each top-level write gets its own identity collection, so sharing is tracked only within
     * this row's tree.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        `Row$$Parcelable`.write(row, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the wrapped row, which is null if null was wrapped or read.
     */
    override fun getParcel(): Row? {
        return row
    }

    private object ClassHolder {
        val CREATOR: Parcelable.Creator<`Row$$Parcelable`> = object : Parcelable.Creator<`Row$$Parcelable`> {
            override fun createFromParcel(`in`: Parcel): `Row$$Parcelable` {
                // Starts reading with an empty collection, matching how writeToParcel started
                // writing.
                return `Row$$Parcelable`(`Row$$Parcelable`.read(`in`, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Row$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {

        @JvmStatic
        fun write(row: Row?, dest: Parcel, flags: Int, identity: IdentityCollection) {
            // A value of -1 means the row hasn't been written in this pass; any other value is the
            // key to emit instead of writing the row again.
            val identityKey = identity.getKey(row)
            if (identityKey != -1) {
                dest.writeInt(identityKey)
                return
            }
            // A new row gets a fresh key written first, before any of its fields.
            dest.writeInt(identity.put(row))
            // A length of -1 marks a null collection
            if (InjectionUtil.getField<HashMap<String, Row>>(
                InjectionUtil.GenericType<HashMap<String, Row>>(), Row::class.java, row, "columnsMap") == null) {
                dest.writeInt(-1)
            } else {
                // Map layout is the size, then for each entry the key string followed by the
                // nested row; two columns give 2, key, row, key, row.
                dest.writeInt(InjectionUtil.getField<HashMap<String, Row>>(InjectionUtil.GenericType<HashMap<String, Row>>(),
                        Row::class.java, row, "columnsMap")!!.size)
                for (entry_columnsMap in InjectionUtil.getField<HashMap<String, Row>>(InjectionUtil.GenericType<HashMap<String, Row>>(),
                        Row::class.java, row, "columnsMap")!!.entries) {
                    dest.writeString(entry_columnsMap.key)
                    // Passing the shared identity lets a column row that also sits in rows or
                    // stackedRows be written once and referenced by key afterwards.
                    `Row$$Parcelable`.write(entry_columnsMap.value, dest, flags, identity)
                }
            }
            // The array uses the same -1 null marker; otherwise its size is followed by each
            // element in index order.
            if (InjectionUtil.getField<Array<Row>>(Array<Row>::class.java, Row::class.java, row, "stackedRows") == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(InjectionUtil.getField<Array<Row>>(Array<Row>::class.java, Row::class.java, row, "stackedRows")!!.size)
                for (item_stackedRows in InjectionUtil.getField<Array<Row>>(Array<Row>::class.java, Row::class.java, row, "stackedRows")!!) {
                    `Row$$Parcelable`.write(item_stackedRows, dest, flags, identity)
                }
            }
            // Scalar and string fields follow in this order: goal, progress, description, label;
            // read takes them in the same sequence.
            dest.writeFloat(InjectionUtil.getField<Float>(Float::class.javaPrimitiveType, Row::class.java, row, "goal"))
            dest.writeFloat(InjectionUtil.getField<Float>(Float::class.javaPrimitiveType, Row::class.java, row, "progress"))
            dest.writeString(InjectionUtil.getField<String>(String::class.java, Row::class.java, row, "description"))
            dest.writeString(InjectionUtil.getField<String>(String::class.java, Row::class.java, row, "label"))
            // rows uses the same layout as the map and array: -1 when null, else the size and then
            // each nested row.
            if (InjectionUtil.getField<List<Row>>(InjectionUtil.GenericType<List<Row>>(), Row::class.java, row, "rows") == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(InjectionUtil.getField<List<Row>>(InjectionUtil.GenericType<List<Row>>(),
                        Row::class.java, row, "rows")!!.size)
                for (item_rows in InjectionUtil.getField<List<Row>>(InjectionUtil.GenericType<List<Row>>(),
                        Row::class.java, row, "rows")!!) {
                    `Row$$Parcelable`.write(item_rows, dest, flags, identity)
                }
            }
            dest.writeFloat(InjectionUtil.getField<Float>(Float::class.javaPrimitiveType, Row::class.java, row, "percent"))
            dest.writeString(InjectionUtil.getField<String>(String::class.java, Row::class.java, row, "key"))
            dest.writeFloat(InjectionUtil.getField<Float>(Float::class.javaPrimitiveType, Row::class.java, row, "remaining"))
            // progressSpecial goes through its own wrapper with the shared identity, so its keys
            // come from the same collection as the rows' keys.
            `ProgressSpecial$$Parcelable`.write(InjectionUtil.getField<ProgressSpecial>(ProgressSpecial::class.java, Row::class.java, row, "progressSpecial"), dest, flags, identity)
            // The nullable rowMaxProgress gets a presence flag: -1 for null, otherwise 1 followed
            // by the float.
            if (InjectionUtil.getField<Float>(Float::class.javaObjectType, Row::class.java, row, "rowMaxProgress") == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeFloat(InjectionUtil.getField<Float>(Float::class.javaObjectType, Row::class.java, row, "rowMaxProgress")!!)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): Row? {
            // The leading int is the key that write emitted, either for a new row or for a repeat.
            val serializationKey = parcel.readInt()
            if (identity.containsKey(serializationKey)) {
                if (identity.isReserved(serializationKey)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot" + " continue.  This error is most likely due to using @ParcelConstructor or" + " @ParcelFactory.")
                } else {
                    // A completed row read earlier in this parcel is returned as the same
                    // instance, which keeps shared rows shared.
                    return identity.get(serializationKey) as Row?
                }
            }
            // Reserve a slot so nested rows pointing back to this one resolve to the same instance
            val reservation = identity.reserve()
            // Building the row before its fields lets the reservation hold a real object during
            // nested reads, unlike ProgressStage, which must read everything before constructing.
            val row_output = Row()
            identity.put(reservation, row_output)
            // A negative length leaves map null, matching how a null columnsMap was written; a
            // length of zero gives an empty map.
            val lengthcolumnsMap = parcel.readInt()
            var map: HashMap<String?, Row?>? = null
            if (lengthcolumnsMap >= 0) {
                // MapsUtil sizes the HashMap from the entry count.
                map = HashMap(MapsUtil.initialHashMapCapacity(lengthcolumnsMap))
                for (item_columnsMap in 0 until lengthcolumnsMap) {
                    val value_columnsMap = parcel.readString()
                    // Each entry reads its key string and then recurses for its row, in the same
                    // order that write used.
                    map[value_columnsMap] = `Row$$Parcelable`.read(parcel, identity)
                }
            }
            InjectionUtil.setField(Row::class.java, row_output, "columnsMap", map)
            val lengthstackedRows = parcel.readInt()
            var array: Array<Row?>? = null
            if (lengthstackedRows >= 0) {
                // The array grows by one element per pass via plus, ending with lengthstackedRows
                // rows in written order; a length of 3 yields a three-element array.
                array = arrayOf()
                for (item_stackedRows in 0 until lengthstackedRows) {
                    array = array?.plus(`Row$$Parcelable`.read(parcel, identity))
                }
            }

            InjectionUtil.setField(Row::class.java, row_output, "stackedRows", array)
            // These setField calls must stay in write's order: goal, progress, description, label.
            InjectionUtil.setField(Row::class.java, row_output, "goal", parcel.readFloat())
            InjectionUtil.setField(Row::class.java, row_output, "progress", parcel.readFloat())
            InjectionUtil.setField(Row::class.java, row_output, "description", parcel.readString())
            InjectionUtil.setField(Row::class.java, row_output, "label", parcel.readString())
            val lengthrows = parcel.readInt()
            var arrayList: ArrayList<Row?>? = null
            if (lengthrows >= 0) {
                // A length of -1 leaves rows null; otherwise an ArrayList presized to the length
                // receives each nested row.
                arrayList = ArrayList(lengthrows)
                for (item_rows in 0 until lengthrows) {
                    arrayList.add(`Row$$Parcelable`.read(parcel, identity))
                }
            }
            InjectionUtil.setField(Row::class.java, row_output, "rows", arrayList)
            // Then come percent, key and remaining, again matching write.
            InjectionUtil.setField(Row::class.java, row_output, "percent", parcel.readFloat())
            InjectionUtil.setField(Row::class.java, row_output, "key", parcel.readString())
            InjectionUtil.setField(Row::class.java, row_output, "remaining", parcel.readFloat())
            InjectionUtil.setField(Row::class.java, row_output, "progressSpecial", `ProgressSpecial$$Parcelable`.read(parcel, identity))
            val hasrowMaxProgress = parcel.readInt()
            var rowMaxProgressnull: Float? = null
            // write puts -1 for null and 1 for present, so any non-negative flag means a float
            // follows.
            if (hasrowMaxProgress >= 0) {
                rowMaxProgressnull = parcel.readFloat()
            }

            InjectionUtil.setField(Row::class.java, row_output, "rowMaxProgress", rowMaxProgressnull)
            // Registering under the written key last makes later references to this key return the
            // completed row.
            identity.put(serializationKey, row_output)
            return row_output
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`Row$$Parcelable`> = ClassHolder.CREATOR
    }

}
