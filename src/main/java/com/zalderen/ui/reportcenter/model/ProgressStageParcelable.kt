/*
 * Wraps a ProgressStage so Android can pass it through a Parcel, writing its five fields in a
 * fixed order and rebuilding it from that same order. writeToParcel and CREATOR.createFromParcel
 * each start a fresh IdentityCollection and hand off to the static write and read, which other
 * generated writers can also call with a collection they share. Each instance is written behind an
 * int key, so an object already written in the same pass is emitted as just its key and read back
 * as the same instance. Because the reader matches by position, any change to the field order in
 * write must be mirrored in read.
 */
package com.zalderen.ui.reportcenter.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// GENERATED CODE
class `ProgressStage$$Parcelable`(private var progressStage: ProgressStage?) : Parcelable, ParcelWrapper<ProgressStage> {

    /**
     * Top-level entry: the new IdentityCollection means identity tracking covers only objects
     * reached from this one write.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        `ProgressStage$$Parcelable`.write(progressStage, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the wrapped object, which is null when null was wrapped or read.
     */
    override fun getParcel(): ProgressStage? {
        return progressStage
    }

    private object ClassHolder {
        val CREATOR: Parcelable.Creator<`ProgressStage$$Parcelable`> = object : Parcelable.Creator<`ProgressStage$$Parcelable`> {
            override fun createFromParcel(`in`: Parcel): `ProgressStage$$Parcelable` {
                // Reading starts with an empty collection, just as writing did, so keys are
                // resolved only within this parcel.
                return `ProgressStage$$Parcelable`(`ProgressStage$$Parcelable`.read(`in`, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ProgressStage$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {

        @JvmStatic
        fun write(progressStage: ProgressStage?, dest: Parcel, flags: Int, identity: IdentityCollection) {
            // getKey gives -1 for an object not yet written in this pass; otherwise it gives that
            // object's earlier key.
            val identityKey = identity.getKey(progressStage)
            // A repeat writes only the key: the same stage written twice yields key and five
            // fields, then the key alone.
            if (identityKey != -1) {
                dest.writeInt(identityKey)
                return
            }
            // put registers the object and returns its new key, which read uses to spot repeats.
            dest.writeInt(identity.put(progressStage))
            // Fields are fetched by name through InjectionUtil, so renaming a ProgressStage
            // property must be matched in these strings.
            dest.writeFloat(InjectionUtil.getField<Float>(Float::class.javaPrimitiveType, ProgressStage::class.java, progressStage, "value"))
            dest.writeFloat(InjectionUtil.getField<Float>(Float::class.javaPrimitiveType, ProgressStage::class.java, progressStage, "total"))
            dest.writeInt(InjectionUtil.getField<Int>(Int::class.javaPrimitiveType, ProgressStage::class.java, progressStage, "count"))
            dest.writeInt(InjectionUtil.getField<Int>(Int::class.javaPrimitiveType, ProgressStage::class.java, progressStage, "stageId"))
            dest.writeString(InjectionUtil.getField<String>(String::class.java, ProgressStage::class.java, progressStage, "stageName"))
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): ProgressStage? {
            val serializationKey = parcel.readInt()
            // A key already in the collection means either a finished instance, returned as is, or
            // one still being built.
            if (identity.containsKey(serializationKey)) {
                // A reserved key is an object whose construction hasn't finished, so reaching it
                // again means a cycle that a constructor-based build cannot resolve.
                if (identity.isReserved(serializationKey)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot" + " continue.  This error is most likely due to using @ParcelConstructor or" + " @ParcelFactory.")
                } else {
                    return identity.get(serializationKey) as ProgressStage?
                }
            }
            // The slot stays reserved while the fields are read, because the constructor needs all
            // five values before the object exists.
            val progressStageHolder = identity.reserve()
            // Reads follow write's order exactly: value, total, count, stageId, stageName.
            val value = parcel.readFloat()
            val total = parcel.readFloat()
            val count = parcel.readInt()
            val stageId = parcel.readInt()
            val stageName = parcel.readString()
            // The !! throws a NullPointerException if a null string was written for stageName.
            val progressStage_output = ProgressStage(value, total, count, stageId, stageName!!)
            // The finished instance replaces the reservation and is also stored under the written
            // key, so later references to that key resolve to it.
            identity.put(progressStageHolder, progressStage_output)
            identity.put(serializationKey, progressStage_output)
            return progressStage_output
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`ProgressStage$$Parcelable`> = ClassHolder.CREATOR
    }

}
