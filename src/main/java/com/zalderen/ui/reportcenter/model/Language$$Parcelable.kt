/*
 * Wraps a Language so it can travel through an Android Parcel, writing and reading its five string
 * fields in a fixed order. writeToParcel and createFromParcel each start a new IdentityCollection
 * and hand off to the companion's write and read, which other wrappers can also call with a shared
 * collection. write emits an identity key and, for a first occurrence only, the fields goal,
 * progress, remaining, title and firstGrouping. read has to consume exactly that sequence, and the
 * key lets repeated references to one instance come back as one object.
 */
package com.zalderen.ui.reportcenter.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Language$$Parcelable`(private val language: Language) : Parcelable, ParcelWrapper<Language> {
    override fun getParcel(): Language = language

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write starts a fresh IdentityCollection, so identity keys are shared only
        // among the objects written in this one call.
        write(this.language, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Language$$Parcelable`> = object : Parcelable.Creator<`Language$$Parcelable`> {
            override fun newArray(size: Int): Array<`Language$$Parcelable`?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): `Language$$Parcelable`? = `Language$$Parcelable`(read(parcel, IdentityCollection()))

        }

@JvmStatic fun write(language: Language?, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            // A key of -1 is what marks the instance as not yet seen in this collection.
            val key: Int = identity.getKey(language)
            // An instance already written is referenced by its identity key only
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                // The key from put goes out before the fields, so read can tell a first occurrence
                // from a back-reference by that int alone.
                parcel.writeInt(identity.put(language))
                // Fields are fetched by name through InjectionUtil and must be written in the same
                // order read consumes them: goal, progress, remaining, title, firstGrouping.
                parcel.writeString(InjectionUtil.getField(String::class.java, com.zalderen.ui.reportcenter.model.Language::class.java, language, "goal"))
                parcel.writeString(InjectionUtil.getField(String::class.java, com.zalderen.ui.reportcenter.model.Language::class.java, language, "progress"))
                parcel.writeString(InjectionUtil.getField(String::class.java, com.zalderen.ui.reportcenter.model.Language::class.java, language, "remaining"))
                parcel.writeString(InjectionUtil.getField(String::class.java, com.zalderen.ui.reportcenter.model.Language::class.java, language, "title"))
                parcel.writeString(InjectionUtil.getField(String::class.java, com.zalderen.ui.reportcenter.model.Language::class.java, language, "firstGrouping"))
            }
        }

@JvmStatic fun read(parcel: Parcel, identity: IdentityCollection): Language {
            val id: Int = parcel.readInt()
            if(identity.containsKey(id)) {
                // A reserved id means that instance is still being built further up the stack, so
                // there is no finished object to return.
                if(identity.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identity.get(id) as Language
                }
            } else {
                val language: Language
                // The slot is reserved before the fields are read and is filled with the finished
                // object once the constructor has run.
                val reserved: Int = identity.reserve()
                val goal: String? = parcel.readString()
                val progress: String? = parcel.readString()
                val remaining: String? = parcel.readString()
                val title: String? = parcel.readString()
                val firstGrouping: String? = parcel.readString()
                language = Language(goal, progress, remaining, title, firstGrouping)
                identity.put(reserved, language)
                // Registering under the incoming id lets later back-references in this parcel
                // return this same instance.
                identity.put(id, language)
                return language
            }
        }
    }
}
