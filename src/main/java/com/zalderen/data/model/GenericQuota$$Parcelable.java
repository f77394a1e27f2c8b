/*
 * Wraps a GenericQuota so it can be stored in an Android Parcel, using an org.parceler
 * IdentityCollection to track which instances a parcel already holds. The CREATOR and
 * writeToParcel each start a fresh collection and call the static read or write. Other wrappers
 * can call those statics with a collection they share. GenericQuota declares no instance fields,
 * so the only thing written is one identity int: a new key the first time an instance is seen, or
 * its existing key after that.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GenericQuota$$Parcelable
    implements Parcelable, ParcelWrapper<GenericQuota>
{

    /**
     * The wrapped instance; getParcel hands it back, and writeToParcel serializes it with a new
     * IdentityCollection on each call.
     */
    private GenericQuota genericQuota$$0;
    public final static Parcelable.Creator<GenericQuota$$Parcelable> CREATOR = new Creator<GenericQuota$$Parcelable>() {


        public GenericQuota$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new GenericQuota$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public GenericQuota$$Parcelable[] newArray(int size) {
            return new GenericQuota$$Parcelable[size] ;
        }

    }
    ;

    public GenericQuota$$Parcelable(GenericQuota genericQuota$$0) {
        this.genericQuota$$0 = genericQuota$$0;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(genericQuota$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(GenericQuota genericQuota$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an object not yet registered in this collection, which sends control
        // to the else branch.
        int identity$$0 = identityMap$$0 .getKey(genericQuota$$1);
        if (identity$$0!= -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put registers the instance and returns its new key, and that key is the identity
            // read will see first.
            parcel$$1 .writeInt(identityMap$$0 .put(genericQuota$$1));
        }
    }

    public GenericQuota getParcel() {
        return genericQuota$$0;
    }

    public static GenericQuota read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A known identity means this parcel already produced the instance, so the same object is
        // returned rather than a copy.
        if (identityMap$$1 .containsKey (identity$$1)) {
            // A key that is known but only reserved refers to an object whose slot has not been
            // filled, so reading stops with ParcelerRuntimeException.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((GenericQuota) identityMap$$1 .get(identity$$1));
        } else {
            // Reserving a key and filling it at once keeps the reader's keys in step with the
            // writer's put calls. With no fields to read, the object is also stored under the
            // parcel identity straight away.
            int key = identityMap$$1 .reserve();
            GenericQuota genericQuota$$2 = new GenericQuota();
            identityMap$$1 .put(key, genericQuota$$2);
            identityMap$$1 .put(identity$$1, genericQuota$$2);
            return genericQuota$$2;
        }
    }

}
