/*
 * Writes and reads one FormSubmit.FieldValues, a name and value string pair, to and from an
 * Android Parcel with Parceler's identity key in front. FormSubmit$$Parcelable calls write and
 * read once per list entry with its own IdentityCollection, so the same entry instance appearing
 * twice is written once and comes back as one object. name is always written before value, and
 * read relies on that order.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FormSubmit$FieldValues$$Parcelable implements Parcelable, ParcelWrapper<FormSubmit.FieldValues> {
    private FormSubmit.FieldValues fieldValues$$0;

    /**
     * Android's hook for rebuilding the wrapper. A fresh IdentityCollection per call keeps
     * identity sharing inside one parcel.
     */
    public static final Parcelable.Creator<FormSubmit$FieldValues$$Parcelable> CREATOR = new Parcelable.Creator<FormSubmit$FieldValues$$Parcelable>() { // from class: com.zalderen.data.model.FormSubmit$FieldValues$$Parcelable.1
        @Override // android.os.Parcelable.Creator
        public FormSubmit$FieldValues$$Parcelable createFromParcel(Parcel parcel) {
            return new FormSubmit$FieldValues$$Parcelable(FormSubmit$FieldValues$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public FormSubmit$FieldValues$$Parcelable[] newArray(int size) {
            return new FormSubmit$FieldValues$$Parcelable[size];
        }
    };

    public FormSubmit$FieldValues$$Parcelable(FormSubmit.FieldValues fieldValues) {
        this.fieldValues$$0 = fieldValues;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.fieldValues$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FormSubmit.FieldValues fieldValues, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key other than -1 means this entry was already written in the current collection, so
        // just the key is written.
        int key = identityCollection.getKey(fieldValues);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // put assigns the key that the reader will use to register this entry.
        parcel.writeInt(identityCollection.put(fieldValues));
        parcel.writeString(fieldValues.name);
        parcel.writeString(fieldValues.value);
    }

    @Override // org.parceler.ParcelWrapper
    public FormSubmit.FieldValues getParcel() {
        return this.fieldValues$$0;
    }

    public static FormSubmit.FieldValues read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        // A repeated key returns the entry decoded earlier. A key still in the reserved state
        // aborts with the exception.
        if (identityCollection.containsKey(readInt)) {
            if (!identityCollection.isReserved(readInt)) {
                return (FormSubmit.FieldValues) identityCollection.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The entry is placed in the collection before its strings are read, following the same
        // register-first order as the other adapters.
        int reserve = identityCollection.reserve();
        FormSubmit.FieldValues fieldValues = new FormSubmit.FieldValues();
        identityCollection.put(reserve, fieldValues);
        fieldValues.name = parcel.readString();
        fieldValues.value = parcel.readString();
        // Stored under the key from the stream so later references to it in this parcel resolve to
        // the same object.
        identityCollection.put(readInt, fieldValues);
        return fieldValues;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
