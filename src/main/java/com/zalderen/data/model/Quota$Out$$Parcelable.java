/*
 * Moves a Quota.Out through a Parcel: its metadata, its apiError and its list of Data entries.
 * Nested objects go through Metadata$$Parcelable, ApiError$$Parcelable and
 * Quota$Out$Data$$Parcelable using the same IdentityCollection. As a result, an object that
 * several entries point to is written once and afterwards referred to by its key. The order of
 * writes in write must match the order of reads in read exactly.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Quota$Out$$Parcelable
    implements Parcelable, ParcelWrapper<Quota.Out>
{

    private Quota.Out quota$Out$$0;
    public final static Quota$Out$$Parcelable.Creator<Quota$Out$$Parcelable> CREATOR = new Quota$Out$$Parcelable.Creator<Quota$Out$$Parcelable>() {


        @Override
        public Quota$Out$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Quota$Out$$Parcelable(Quota$Out$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public Quota$Out$$Parcelable[] newArray(int size) {
            return new Quota$Out$$Parcelable[size] ;
        }

    }
    ;

    public Quota$Out$$Parcelable(Quota.Out quota$Out$$2) {
        quota$Out$$0 = quota$Out$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        Quota$Out$$Parcelable.write(quota$Out$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * If the instance is already known, only its key is written. Otherwise the key is followed by
     * metadata, then apiError, then a count and the Data entries, and read takes them back in that
     * same order.
     */
    public static void write(Quota.Out quota$Out$$1, Parcel parcel$$3, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0 .getKey(quota$Out$$1);
        if (identity$$1 != -1) {
        parcel$$3 .writeInt(identity$$1);
        } else {
        identity$$1 = identity$$0 .put(quota$Out$$1);
        parcel$$3 .writeInt(identity$$1);
        Metadata$$Parcelable.write(quota$Out$$1 .metadata, parcel$$3, flags, identity$$0);
        ApiError$$Parcelable.write(quota$Out$$1 .apiError, parcel$$3, flags, identity$$0);
        // A count of -1 marks a null list and 0 marks an empty one, so read can return null or an
        // empty ArrayList accordingly. For example, a list of three entries writes 3 followed by
        // three Data records.
        if (quota$Out$$1 .data == null) {
        parcel$$3 .writeInt(-1);
        } else {
        parcel$$3 .writeInt(quota$Out$$1 .data.size());
        for (Quota.Out.Data data$$3 : quota$Out$$1 .data) {
        Quota$Out$Data$$Parcelable.write(data$$3, parcel$$3, flags, identity$$0);
        }
        }
        }
    }

    @Override
    public Quota.Out getParcel() {
        return quota$Out$$0;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * A repeated key returns the object built earlier. A reserved key means the object is still
     * being built and raises an exception. A new key builds a Quota.Out and fills it field by
     * field.
     */
    public static Quota.Out read(Parcel parcel$$4, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$4 .readInt();
        if (identity$$2 .containsKey(identity$$3)) {
            if (identity$$2 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Quota.Out)identity$$2 .get(identity$$3);
        } else {
            Quota.Out quota$Out$$3;
            int identity$$4 = identity$$2 .reserve();
            quota$Out$$3 = new Quota.Out();
            identity$$2 .put(identity$$4, quota$Out$$3);
            // The nested reads share identity$$2, so a Metadata or ApiError that was written
            // earlier in this pass comes back as the same instance.
            quota$Out$$3 .metadata = Metadata$$Parcelable.read(parcel$$4, identity$$2);
            quota$Out$$3 .apiError = ApiError$$Parcelable.read(parcel$$4, identity$$2);
            int int$$1 = parcel$$4 .readInt();
            java.util.List<Quota.Out.Data> list$$1;
            // Any negative count, -1 in practice, turns back into null instead of an empty list.
            if (int$$1 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new java.util.ArrayList<Quota.Out.Data>(int$$1);
                for (int int$$0 = 0; (int$$0 <int$$1); int$$0 ++) {
                    list$$1 .add(Quota$Out$Data$$Parcelable.read(parcel$$4, identity$$2));
                }
            }
            quota$Out$$3 .data = list$$1;
            // The instance is also filed under the key read from the parcel, after its fields are
            // set, so later references to that key return this object.
            identity$$2 .put(identity$$3, quota$Out$$3);
            return quota$Out$$3;
        }
    }

}
