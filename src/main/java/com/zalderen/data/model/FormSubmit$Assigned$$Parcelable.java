/*
 * Writes and reads a FormSubmit.Assigned to and from an Android Parcel with Parceler's identity
 * scheme: each object is preceded by its key, and a repeated instance is written only as that key.
 * After the key comes the regDate string, then the nested user, which is handed to the User
 * adapter with the same IdentityCollection. read consumes the two in that same order.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FormSubmit$Assigned$$Parcelable implements Parcelable, ParcelWrapper<FormSubmit.Assigned> {
    private FormSubmit.Assigned assigned$$0;

    /**
     * Android's entry point for rebuilding the wrapper. A fresh IdentityCollection per call means
     * references are only shared inside one parcel.
     */
    public static final Parcelable.Creator<FormSubmit$Assigned$$Parcelable> CREATOR = new Parcelable.Creator<FormSubmit$Assigned$$Parcelable>() { // from class: com.zalderen.data.model.FormSubmit$Assigned$$Parcelable.1
        @Override // android.os.Parcelable.Creator
        public FormSubmit$Assigned$$Parcelable createFromParcel(Parcel parcel) {
            return new FormSubmit$Assigned$$Parcelable(FormSubmit$Assigned$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public FormSubmit$Assigned$$Parcelable[] newArray(int size) {
            return new FormSubmit$Assigned$$Parcelable[size];
        }
    };

    public FormSubmit$Assigned$$Parcelable(FormSubmit.Assigned assigned) {
        this.assigned$$0 = assigned;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.assigned$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FormSubmit.Assigned assigned, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means the instance has not been seen in this collection. Any other value is written
        // alone as a back-reference.
        int key = identityCollection.getKey(assigned);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // The key from put is written first so the reader can register the object under it.
        parcel.writeInt(identityCollection.put(assigned));
        parcel.writeString(assigned.regDate);
        FormSubmit$User$$Parcelable.write(assigned.user, parcel, flags, identityCollection);
    }

    @Override // org.parceler.ParcelWrapper
    public FormSubmit.Assigned getParcel() {
        return this.assigned$$0;
    }

    public static FormSubmit.Assigned read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        // A known key returns the object already built. If the key is only reserved, decoding
        // stops with the exception.
        if (identityCollection.containsKey(readInt)) {
            if (!identityCollection.isReserved(readInt)) {
                return (FormSubmit.Assigned) identityCollection.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // Registering the object under a reserved key before reading user lets a nested
        // back-reference to this Assigned resolve to it.
        int reserve = identityCollection.reserve();
        FormSubmit.Assigned assigned = new FormSubmit.Assigned();
        identityCollection.put(reserve, assigned);
        assigned.regDate = parcel.readString();
        assigned.user = FormSubmit$User$$Parcelable.read(parcel, identityCollection);
        // Stored again under the key from the stream, so later references in the same parcel find
        // the finished object.
        identityCollection.put(readInt, assigned);
        return assigned;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
