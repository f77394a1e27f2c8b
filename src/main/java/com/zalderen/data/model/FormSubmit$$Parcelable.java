/*
 * Converts a FormSubmit object graph to and from an Android Parcel using Parceler's identity
 * tracking. writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to the
 * static write or read. Those methods pass it on to the Form, Contact, Client, FieldValues and
 * Visit adapters, so an object reached twice within one parcel is encoded once and afterwards only
 * referred to by key. read must consume values in exactly the order write emits them. That order
 * is not the field declaration order, so adding or moving a field means changing both methods in
 * step.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FormSubmit$$Parcelable implements Parcelable, ParcelWrapper<FormSubmit> {
    /**
     * The wrapped instance: set by the constructor, returned as is by getParcel and encoded by
     * writeToParcel.
     */
    private FormSubmit formSubmit$$0;

    /**
     * Android rebuilds the wrapper through this static field. Each call decodes with its own
     * IdentityCollection, so shared references are only recognised within a single parcel.
     */
    public static final Parcelable.Creator<FormSubmit$$Parcelable> CREATOR = new Parcelable.Creator<FormSubmit$$Parcelable>() { // from class: com.zalderen.data.model.FormSubmit$$Parcelable.1
        @Override // android.os.Parcelable.Creator
        public FormSubmit$$Parcelable createFromParcel(Parcel parcel) {
            return new FormSubmit$$Parcelable(FormSubmit$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public FormSubmit$$Parcelable[] newArray(int size) {
            return new FormSubmit$$Parcelable[size];
        }
    };

    public FormSubmit$$Parcelable(FormSubmit formSubmit) {
        this.formSubmit$$0 = formSubmit;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.formSubmit$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FormSubmit formSubmit, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key other than -1 means this very instance was already written in the current
        // collection. Only its key goes out and the fields are not repeated, which also stops a
        // cycle from recursing forever.
        int key = identityCollection.getKey(formSubmit);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // A new instance gets a key from put, and that key is written ahead of the fields so read
        // can register it.
        parcel.writeInt(identityCollection.put(formSubmit));
        parcel.writeString(formSubmit.hadOpportunity);
        parcel.writeString(formSubmit.hadActivity);
        parcel.writeString(formSubmit.hasOpportunity);
        // The Date goes through Java serialization, and read casts it back to Date.
        parcel.writeSerializable(formSubmit.regDate);
        parcel.writeString(formSubmit.hasActivity);
        parcel.writeString(formSubmit.hadOrder);
        // The list is length-prefixed, with -1 marking null so read can tell null from empty. Two
        // entries write 2 followed by each encoded entry, while an empty list writes just 0.
        if (formSubmit.fieldValues == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(formSubmit.fieldValues.size());
            for (FormSubmit.FieldValues fieldValues : formSubmit.fieldValues) {
                FormSubmit$FieldValues$$Parcelable.write(fieldValues, parcel, flags, identityCollection);
            }
        }
        // Booleans travel as 1 or 0, and read treats only 1 as true.
        parcel.writeInt(formSubmit.userRemovable ? 1 : 0);
        parcel.writeString(formSubmit.hasAppointment);
        parcel.writeInt(formSubmit.hasVisit ? 1 : 0);
        parcel.writeInt(formSubmit.score);
        parcel.writeString(formSubmit.processedDate);
        parcel.writeInt(formSubmit.userEditable ? 1 : 0);
        // Nested objects are handed to their own adapters with the same collection, so an instance
        // shared elsewhere in the graph keeps its identity.
        FormSubmit$Form$$Parcelable.write(formSubmit.form, parcel, flags, identityCollection);
        parcel.writeString(formSubmit.hadAppointment);
        parcel.writeString(formSubmit.hasOrder);
        parcel.writeInt(formSubmit.hasMail ? 1 : 0);
        FormSubmit$Contact$$Parcelable.write(formSubmit.contact, parcel, flags, identityCollection);
        FormSubmit$Client$$Parcelable.write(formSubmit.client, parcel, flags, identityCollection);
        parcel.writeInt(formSubmit.hasForm ? 1 : 0);
        parcel.writeInt(formSubmit.id);
        Visit$$Parcelable.write(formSubmit.visit, parcel, flags, identityCollection);
    }

    @Override // org.parceler.ParcelWrapper
    public FormSubmit getParcel() {
        return this.formSubmit$$0;
    }

    public static FormSubmit read(Parcel parcel, IdentityCollection identityCollection) {
        ArrayList<FormSubmit.FieldValues> arrayList;
        int readInt = parcel.readInt();
        // A known key means the instance was already decoded from this parcel, and the existing
        // object is returned so shared references remain one object. A key that is still only
        // reserved aborts with the exception instead.
        if (identityCollection.containsKey(readInt)) {
            if (!identityCollection.isReserved(readInt)) {
                return (FormSubmit) identityCollection.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The new object is stored under a reserved key before any field is read, so a nested
        // reader that meets a reference back to it receives this instance.
        int reserve = identityCollection.reserve();
        FormSubmit formSubmit = new FormSubmit();
        identityCollection.put(reserve, formSubmit);
        formSubmit.hadOpportunity = parcel.readString();
        formSubmit.hadActivity = parcel.readString();
        formSubmit.hasOpportunity = parcel.readString();
        formSubmit.regDate = (Date) parcel.readSerializable();
        formSubmit.hasActivity = parcel.readString();
        formSubmit.hadOrder = parcel.readString();
        int readInt2 = parcel.readInt();
        // Any negative count yields null, mirroring the -1 written for a null list. A count of 0
        // yields an empty list, not null.
        if (readInt2 < 0) {
            arrayList = null;
        } else {
            ArrayList<FormSubmit.FieldValues> arrayList2 = new ArrayList<>(readInt2);
            for (int i2 = 0; i2 < readInt2; i2++) {
                arrayList2.add(FormSubmit$FieldValues$$Parcelable.read(parcel, identityCollection));
            }
            arrayList = arrayList2;
        }
        formSubmit.fieldValues = arrayList;
        formSubmit.userRemovable = parcel.readInt() == 1;
        formSubmit.hasAppointment = parcel.readString();
        formSubmit.hasVisit = parcel.readInt() == 1;
        formSubmit.score = parcel.readInt();
        formSubmit.processedDate = parcel.readString();
        formSubmit.userEditable = parcel.readInt() == 1;
        formSubmit.form = FormSubmit$Form$$Parcelable.read(parcel, identityCollection);
        formSubmit.hadAppointment = parcel.readString();
        formSubmit.hasOrder = parcel.readString();
        formSubmit.hasMail = parcel.readInt() == 1;
        formSubmit.contact = FormSubmit$Contact$$Parcelable.read(parcel, identityCollection);
        formSubmit.client = FormSubmit$Client$$Parcelable.read(parcel, identityCollection);
        formSubmit.hasForm = parcel.readInt() == 1;
        formSubmit.id = parcel.readInt();
        formSubmit.visit = Visit$$Parcelable.read(parcel, identityCollection);
        // With all fields filled, the object is also stored under the key read from the stream,
        // which later back-references in the same parcel resolve against.
        identityCollection.put(readInt, formSubmit);
        return formSubmit;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }
}
