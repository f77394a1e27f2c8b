/*
 * Writes and reads a FormSubmit.Form to and from an Android Parcel: an identity key from
 * Parceler's IdentityCollection, then name, id and title in that order, which read mirrors.
 * FormSubmit$$Parcelable delegates its form field here with its own collection, so a form instance
 * met twice in one graph is written once and decoded as one object.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FormSubmit$Form$$Parcelable implements Parcelable, ParcelWrapper<FormSubmit.Form> {
    private FormSubmit.Form form$$0;

    /**
     * Android uses this field to rebuild the wrapper, and each call decodes with a new
     * IdentityCollection.
     */
    public static final Parcelable.Creator<FormSubmit$Form$$Parcelable> CREATOR = new Parcelable.Creator<FormSubmit$Form$$Parcelable>() { // from class: com.zalderen.data.model.FormSubmit$Form$$Parcelable.1
        @Override // android.os.Parcelable.Creator
        public FormSubmit$Form$$Parcelable createFromParcel(Parcel parcel) {
            return new FormSubmit$Form$$Parcelable(FormSubmit$Form$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public FormSubmit$Form$$Parcelable[] newArray(int size) {
            return new FormSubmit$Form$$Parcelable[size];
        }
    };

    public FormSubmit$Form$$Parcelable(FormSubmit.Form form) {
        this.form$$0 = form;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.form$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FormSubmit.Form form, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // When getKey finds the form already recorded, only its key is written and the fields are
        // skipped.
        int key = identityCollection.getKey(form);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // A new key is taken from put and written ahead of the fields.
        parcel.writeInt(identityCollection.put(form));
        parcel.writeString(form.name);
        parcel.writeInt(form.id);
        parcel.writeString(form.title);
    }

    @Override // org.parceler.ParcelWrapper
    public FormSubmit.Form getParcel() {
        return this.form$$0;
    }

    public static FormSubmit.Form read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        // A known key returns the earlier form. A key that is only reserved raises the exception
        // and stops decoding.
        if (identityCollection.containsKey(readInt)) {
            if (!identityCollection.isReserved(readInt)) {
                return (FormSubmit.Form) identityCollection.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // Registering before reading fields keeps the same order as the other adapters, so
        // references back to this form can resolve.
        int reserve = identityCollection.reserve();
        FormSubmit.Form form = new FormSubmit.Form();
        identityCollection.put(reserve, form);
        form.name = parcel.readString();
        form.id = parcel.readInt();
        form.title = parcel.readString();
        // Also recorded under the stream's key for later back-references in the same parcel.
        identityCollection.put(readInt, form);
        return form;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
