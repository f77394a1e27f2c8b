/*
 * Moves a RequiredDefaultField through a Parcel. The record is its identity int and, on first
 * sight, the nested Data record written by RequiredDefaultField$Data$$Parcelable with the same
 * IdentityCollection. CREATOR and writeToParcel each open a new collection, so identity sharing
 * holds only within one top-level parcel operation. read mirrors write step for step, so a field
 * added to one must be added to the other in the same position.
 */
package com.zalderen.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RequiredDefaultField$$Parcelable
    implements Parcelable, ParcelWrapper<RequiredDefaultField>
{

    private RequiredDefaultField requiredDefaultField$$1;
    public static final android.os.Parcelable.Creator<RequiredDefaultField$$Parcelable> CREATOR = new android.os.Parcelable.Creator<RequiredDefaultField$$Parcelable>() {


            public RequiredDefaultField$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
                return new RequiredDefaultField$$Parcelable(read(parcel$$2, new IdentityCollection()));
            }

            public RequiredDefaultField$$Parcelable[] newArray(int size) {
                return new RequiredDefaultField$$Parcelable[size] ;
            }

    }
    ;

    public RequiredDefaultField$$Parcelable(RequiredDefaultField requiredDefaultField$$2) {
        requiredDefaultField$$1 = requiredDefaultField$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        write(requiredDefaultField$$1, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * A repeated instance writes only its stored number. Otherwise put() assigns a new number, and
     * that number is written before the Data record so that read can register the object under it.
     */
    public static void write(RequiredDefaultField requiredDefaultField$$3, android.os.Parcel parcel$$4, int flags$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = (identityMap$$1.getKey(requiredDefaultField$$3));
        if (identity$$1 != (-1)) {
            parcel$$4 .writeInt(identity$$1);
        } else {
            parcel$$4 .writeInt((identityMap$$1.put(requiredDefaultField$$3)));
            RequiredDefaultField$Data$$Parcelable.write(requiredDefaultField$$3.data, parcel$$4, flags$$1, identityMap$$1);
        }
    }

    public RequiredDefaultField getParcel() {
        return requiredDefaultField$$1;
    }

    /**
     * A known, finished number returns the object built earlier. A known but still reserved number
     * throws, because the object is still being built. An unseen number creates a new instance.
     */
    public static RequiredDefaultField read(android.os.Parcel parcel$$5, IdentityCollection identityMap$$2) {
        int identity$$2 = (parcel$$5 .readInt());
        if ((identityMap$$2.containsKey(identity$$2))) {
            if (((identityMap$$2.isReserved(identity$$2)))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((RequiredDefaultField)(identityMap$$2.get(identity$$2)))
                ;
            }
        } else {
            // The instance is stored under the reserved key before data is read, so a nested
            // back-reference finds an object rather than a reserved slot. It is stored under the
            // parcel's number only after data is assigned.
            int key$$4 = (identityMap$$2.reserve());
            RequiredDefaultField requiredDefaultField$$4 = new RequiredDefaultField();
            identityMap$$2.put(key$$4, (requiredDefaultField$$4
            ));
            requiredDefaultField$$4 .data = (RequiredDefaultField$Data$$Parcelable.read(parcel$$5, identityMap$$2));
            identityMap$$2.put(identity$$2, (requiredDefaultField$$4
            ));
            return requiredDefaultField$$4;
        }
    }

    public int describeContents() {
        return 0;
    }

}
