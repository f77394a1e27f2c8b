/*
 * Writes and reads a FormSubmit.User to and from an Android Parcel with Parceler's identity
 * scheme. After the key, the nested role is written first through the Role adapter, followed by
 * the name, id and email strings. read consumes them in that order, sharing one IdentityCollection
 * with the Assigned adapter that calls it, so a user reached twice is encoded once.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FormSubmit$User$$Parcelable implements Parcelable, ParcelWrapper<FormSubmit.User> {
    private FormSubmit.User user$$0;

    /**
     * Android rebuilds the wrapper through this field, and each call decodes with its own
     * IdentityCollection.
     */
    public static final Parcelable.Creator<FormSubmit$User$$Parcelable> CREATOR = new Parcelable.Creator<FormSubmit$User$$Parcelable>() { // from class: com.zalderen.data.model.FormSubmit$User$$Parcelable.1
        @Override // android.os.Parcelable.Creator
        public FormSubmit$User$$Parcelable createFromParcel(Parcel parcel) {
            return new FormSubmit$User$$Parcelable(FormSubmit$User$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public FormSubmit$User$$Parcelable[] newArray(int size) {
            return new FormSubmit$User$$Parcelable[size];
        }
    };

    public FormSubmit$User$$Parcelable(FormSubmit.User user) {
        this.user$$0 = user;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.user$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FormSubmit.User user, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key other than -1 means this user was written earlier in the collection, so only the
        // key is emitted.
        int key = identityCollection.getKey(user);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityCollection.put(user));
        // role comes before the user's own strings, so read must decode it first to stay aligned
        // with the stream.
        FormSubmit$Role$$Parcelable.write(user.role, parcel, flags, identityCollection);
        parcel.writeString(user.name);
        parcel.writeString(user.id);
        parcel.writeString(user.email);
    }

    @Override // org.parceler.ParcelWrapper
    public FormSubmit.User getParcel() {
        return this.user$$0;
    }

    public static FormSubmit.User read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        // A known key returns the user built earlier. A key that is still only reserved aborts
        // with the exception.
        if (identityCollection.containsKey(readInt)) {
            if (!identityCollection.isReserved(readInt)) {
                return (FormSubmit.User) identityCollection.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The user is registered before the role is read, so a reference reaching back to this
        // user during that read gets this instance.
        int reserve = identityCollection.reserve();
        FormSubmit.User user = new FormSubmit.User();
        identityCollection.put(reserve, user);
        user.role = FormSubmit$Role$$Parcelable.read(parcel, identityCollection);
        user.name = parcel.readString();
        user.id = parcel.readString();
        user.email = parcel.readString();
        // Stored under the key from the stream so later references in the same parcel resolve to
        // it.
        identityCollection.put(readInt, user);
        return user;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
