/*
 * Writes and reads a FormSubmit.Contact to and from an Android Parcel: a Parceler identity key,
 * then name, id and email in that order, which read mirrors. The IdentityCollection is shared with
 * the calling adapter, so a contact referenced twice in one FormSubmit graph is encoded once and
 * decoded as a single object.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FormSubmit$Contact$$Parcelable implements Parcelable, ParcelWrapper<FormSubmit.Contact> {
    private FormSubmit.Contact contact$$0;

    /**
     * Android rebuilds the wrapper through this field, with a fresh IdentityCollection for every
     * parcel.
     */
    public static final Parcelable.Creator<FormSubmit$Contact$$Parcelable> CREATOR = new Parcelable.Creator<FormSubmit$Contact$$Parcelable>() { // from class: com.zalderen.data.model.FormSubmit$Contact$$Parcelable.1
        @Override // android.os.Parcelable.Creator
        public FormSubmit$Contact$$Parcelable createFromParcel(Parcel parcel) {
            return new FormSubmit$Contact$$Parcelable(FormSubmit$Contact$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public FormSubmit$Contact$$Parcelable[] newArray(int size) {
            return new FormSubmit$Contact$$Parcelable[size];
        }
    };

    public FormSubmit$Contact$$Parcelable(FormSubmit.Contact contact) {
        this.contact$$0 = contact;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.contact$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FormSubmit.Contact contact, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // Any key but -1 means this contact was written earlier in the same collection, so only
        // that key is emitted.
        int key = identityCollection.getKey(contact);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // The new key precedes the fields so read can register the object under it.
        parcel.writeInt(identityCollection.put(contact));
        parcel.writeString(contact.name);
        parcel.writeInt(contact.id);
        parcel.writeString(contact.email);
    }

    @Override // org.parceler.ParcelWrapper
    public FormSubmit.Contact getParcel() {
        return this.contact$$0;
    }

    public static FormSubmit.Contact read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        // A key seen before returns the earlier object. A key that is only reserved ends decoding
        // with the exception.
        if (identityCollection.containsKey(readInt)) {
            if (!identityCollection.isReserved(readInt)) {
                return (FormSubmit.Contact) identityCollection.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // Registered under a reserved key before the fields are read, so the object exists in the
        // collection while it is being filled.
        int reserve = identityCollection.reserve();
        FormSubmit.Contact contact = new FormSubmit.Contact();
        identityCollection.put(reserve, contact);
        contact.name = parcel.readString();
        contact.id = parcel.readInt();
        contact.email = parcel.readString();
        // Stored under the key from the stream for later back-references within the same parcel.
        identityCollection.put(readInt, contact);
        return contact;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
