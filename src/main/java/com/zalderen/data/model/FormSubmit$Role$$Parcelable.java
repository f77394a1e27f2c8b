/*
 * Writes and reads a FormSubmit.Role to and from an Android Parcel: a Parceler identity key, then
 * name, then the int id. FormSubmit$User$$Parcelable delegates each user's role here with the same
 * IdentityCollection, so one Role object shared by several users is written once and restored as
 * one shared instance.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FormSubmit$Role$$Parcelable implements Parcelable, ParcelWrapper<FormSubmit.Role> {
    private FormSubmit.Role role$$0;

    /**
     * Entry point Android uses to rebuild the wrapper, with a new IdentityCollection per parcel.
     */
    public static final Parcelable.Creator<FormSubmit$Role$$Parcelable> CREATOR = new Parcelable.Creator<FormSubmit$Role$$Parcelable>() { // from class: com.zalderen.data.model.FormSubmit$Role$$Parcelable.1
        @Override // android.os.Parcelable.Creator
        public FormSubmit$Role$$Parcelable createFromParcel(Parcel parcel) {
            return new FormSubmit$Role$$Parcelable(FormSubmit$Role$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public FormSubmit$Role$$Parcelable[] newArray(int size) {
            return new FormSubmit$Role$$Parcelable[size];
        }
    };

    public FormSubmit$Role$$Parcelable(FormSubmit.Role role) {
        this.role$$0 = role;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.role$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FormSubmit.Role role, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key other than -1 marks a role already written, for example one shared by two users,
        // and only the key is emitted.
        int key = identityCollection.getKey(role);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // The key from put goes first so the reader can register this role under it.
        parcel.writeInt(identityCollection.put(role));
        parcel.writeString(role.name);
        parcel.writeInt(role.id);
    }

    @Override // org.parceler.ParcelWrapper
    public FormSubmit.Role getParcel() {
        return this.role$$0;
    }

    public static FormSubmit.Role read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        // A repeated key returns the role decoded earlier, so users sharing it point at the same
        // object. A reserved key throws.
        if (identityCollection.containsKey(readInt)) {
            if (!identityCollection.isReserved(readInt)) {
                return (FormSubmit.Role) identityCollection.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // Registered under a reserved key before its fields are read, following the register-first
        // order of every adapter here.
        int reserve = identityCollection.reserve();
        FormSubmit.Role role = new FormSubmit.Role();
        identityCollection.put(reserve, role);
        role.name = parcel.readString();
        role.id = parcel.readInt();
        // Recorded under the key from the stream for later references in this parcel.
        identityCollection.put(readInt, role);
        return role;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
