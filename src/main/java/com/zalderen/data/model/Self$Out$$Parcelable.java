/*
 * Writes a Self.Out to an Android Parcel and reads it back. The encoding is an identity int
 * followed by the error, the nested Data and the two-factor flag. Nested objects go to their own
 * wrappers' static write and read with the same IdentityCollection, so an instance reached twice
 * in one graph is encoded once and later referenced by its key. The Parcel carries no field names,
 * so the field order in write must match read exactly.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Self$Out$$Parcelable implements Parcelable, ParcelWrapper<Self.Out> {

    private Self.Out out;

    public Self$Out$$Parcelable(Self.Out out) {
        this.out = out;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(out, parcel, flags, new IdentityCollection());
    }

    public static void write(Self.Out out, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(out);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The object is registered before its fields are written. A reference back to this Out
            // from inside apiError or data is then encoded as this key instead of recursing again.
            parcel.writeInt(identityMap.put(out));
            ApiError$$Parcelable.write(out.apiError, parcel, flags, identityMap);
            Self$Out$Data$$Parcelable.write(out.data, parcel, flags, identityMap);
            // Booleans are written as 1 or 0.
            parcel.writeInt(out.isTwoFactorAuth ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Self.Out getParcel() {
        return out;
    }

    public static final Parcelable.Creator<Self$Out$$Parcelable> CREATOR = new Parcelable.Creator<Self$Out$$Parcelable>() {
        @Override
        public Self$Out$$Parcelable createFromParcel(Parcel parcel) {
            return new Self$Out$$Parcelable(read(parcel, new IdentityCollection()));
        }
        @Override
        public Self$Out$$Parcelable[] newArray(int size) {
            return new Self$Out$$Parcelable[size];
        }
    };

    public static Self.Out read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key already present means the writer sent only a reference. A key that is still only
        // reserved means that instance has not been stored yet, and deserialization stops with an
        // exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Self.Out) identityMap.get(identity);
        } else {
            // Reserving a key and storing the bare instance before reading its fields mirrors the
            // writer, which numbered this object before its children. A back-reference read below
            // therefore resolves to this same, partly filled instance.
            int key = identityMap.reserve();
            Self.Out out = new Self.Out();
            identityMap.put(key, out);
            out.apiError = ApiError$$Parcelable.read(parcel, identityMap);
            out.data = Self$Out$Data$$Parcelable.read(parcel, identityMap);
            // Only the value 1 reads back as true; 0 or any other int gives false.
            out.isTwoFactorAuth = parcel.readInt() == 1;
            // The instance is registered under the identity read from the Parcel only after every
            // field is filled.
            identityMap.put(identity,out);
            return out;
        }
    }

}
