/*
 * Copies a ResponseField into an Android Parcel and back, and wraps one instance so it can be
 * passed as a Parcelable. write and read must handle the fields in the same order: valueBoolean,
 * valueDouble, valueArray, valueInteger, value, fieldId. Each record starts with an int identity
 * from an IdentityCollection. An object already met in the same pass is written as that identity
 * alone, and read returns the earlier instance for it.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResponseField$$Parcelable implements Parcelable, ParcelWrapper<com.zalderen.data.model.ResponseField> {

    private com.zalderen.data.model.ResponseField responseField$$0;

    public static final Parcelable.Creator<ResponseField$$Parcelable> CREATOR = new Parcelable.Creator<ResponseField$$Parcelable>() {


        @Override
        public ResponseField$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each unparcel starts a fresh IdentityCollection, so identities only link objects
            // inside this one parcel.
            return new ResponseField$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ResponseField$$Parcelable[] newArray(int size) {
            return new ResponseField$$Parcelable[size];
        }

    };

    public ResponseField$$Parcelable(com.zalderen.data.model.ResponseField responseField$$2) {
        responseField$$0 = responseField$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(responseField$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.zalderen.data.model.ResponseField responseField$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an object not yet written in this pass; any other value is the
        // identity it was given earlier.
        int identity = identityMap$$0.getKey(responseField$$1);
        if (identity != -1) {
            parcel$$1.writeInt(identity);
        } else {
            // put records the object and returns its new identity, which is written before the
            // fields so read can register the rebuilt instance under the same number.
            parcel$$1.writeInt(identityMap$$0.put(responseField$$1));
            parcel$$1.writeInt(responseField$$1.valueBoolean ? 1 : 0);
            // Nullable boxed values get a marker int: -1 for null, otherwise 1 followed by the
            // value; read treats any negative marker as null.
            if (responseField$$1.valueDouble == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(responseField$$1.valueDouble);
            }
            if (responseField$$1.valueArray == null) {
                parcel$$1.writeInt(-1);
            } else {
                // The list is written as its size and then each element, so ["a", "b"] becomes 2,
                // "a", "b"; a null list is just -1.
                parcel$$1.writeInt(responseField$$1.valueArray.size());
                for (String string : responseField$$1.valueArray) {
                    parcel$$1.writeString(string);
                }
            }
            if (responseField$$1.valueInteger == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeLong(responseField$$1.valueInteger);
            }
            parcel$$1.writeString(responseField$$1.value);
            parcel$$1.writeInt(responseField$$1.fieldId);
        }
    }

    @Override
    public com.zalderen.data.model.ResponseField getParcel() {
        return responseField$$0;
    }

    public static com.zalderen.data.model.ResponseField read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$0 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$0)) {
            // A known identity whose slot is still only reserved means an object refers back to
            // one not yet finished, so reading stops here.
            if (identityMap$$1.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zalderen.data.model.ResponseField) identityMap$$1.get(identity$$0);
        } else {
            int identity$$1 = identityMap$$1.reserve();
            com.zalderen.data.model.ResponseField responseField$$3 = new com.zalderen.data.model.ResponseField();
            // The new instance takes the reserved slot before its fields are read, so that slot no
            // longer counts as reserved.
            identityMap$$1.put(identity$$1, responseField$$3);
            responseField$$3.valueBoolean = parcel$$3.readInt() == 1;
            responseField$$3.valueDouble = parcel$$3.readInt() < 0
                    ? null : parcel$$3.readDouble();
            int int$$0 = parcel$$3.readInt();
            java.util.List<String> list$$0;
            // A negative count restores null, while 0 gives an empty list, so the two cases stay
            // apart across the round trip.
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<String>(int$$0);
                for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                    String string$$0;
                    string$$0 = parcel$$3.readString();
                    list$$0.add(string$$0);
                }
            }
            responseField$$3.valueArray = list$$0;
            responseField$$3.valueInteger = parcel$$3.readInt() < 0
                    ? null : parcel$$3.readLong();
            responseField$$3.value = parcel$$3.readString();
            responseField$$3.fieldId = parcel$$3.readInt();
            // Also stored under the identity read from the parcel, so later records carrying that
            // number return this same instance.
            identityMap$$1.put(identity$$0, responseField$$3);
            return responseField$$3;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
