/*
 * Lets a Self instance travel in an Android Parcel, using Parceler's IdentityCollection to track
 * object identity. Self has no fields of its own, so its whole encoded form is one int, the
 * identity key. writeToParcel and the CREATOR each start a fresh IdentityCollection. The static
 * write and read instead take a map from the caller, so an outer wrapper can share one map across
 * a whole object graph.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Self$$Parcelable implements Parcelable, ParcelWrapper<Self> {

    /**
     * The instance passed to the constructor, handed back unchanged by getParcel.
     */
    private Self self;

    public Self$$Parcelable(Self self) {
        this.self = self;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(self, parcel, flags, new IdentityCollection());
    }

    public static void write(Self self, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written through this map. Any other value is
        // the key it got earlier, and writing that key alone makes read return the instance it
        // already built.
        int identity = identityMap.getKey(self);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new key. No field data follows, because
            // Self declares none.
            parcel.writeInt(identityMap.put(self));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Self getParcel() {
        return self;
    }

    public static final Parcelable.Creator<Self$$Parcelable> CREATOR = new Parcelable.Creator<Self$$Parcelable>() {
        @Override
        public Self$$Parcelable createFromParcel(Parcel parcel) {
            return new Self$$Parcelable(read(parcel, new IdentityCollection()));
        }
        @Override
        public Self$$Parcelable[] newArray(int size) {
            return new Self$$Parcelable[size];
        }
    };

    public static Self read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key already in the map is a back-reference to an instance read earlier from this
        // parcel.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Self) identityMap.get(identity);
        } else {
            // Reserving and then filling the slot keeps the reader's numbering in step with the
            // writer's, which called put once for this object.
            int key = identityMap.reserve();
            Self self = new Self();
            identityMap.put(key, self);
            identityMap.put(identity, self);
            return self;
        }
    }

}
