/*
 * Parcels ActivityType.In, which has no fields, so the parcel carries only an IdentityCollection
 * key. write puts either a back-reference key or a newly assigned key. read returns the earlier
 * instance for a known key, or a new empty In otherwise. CREATOR and writeToParcel each start a
 * new IdentityCollection.
 */
package com.zalderen.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivityType$In$$Parcelable implements Parcelable, ParcelWrapper<ActivityType.In> {
    private ActivityType.In in$$0;
    public static final Creator<ActivityType$In$$Parcelable> CREATOR = new Creator<ActivityType$In$$Parcelable>() {
        public ActivityType$In$$Parcelable createFromParcel(Parcel parcel) {
            return new ActivityType$In$$Parcelable(ActivityType$In$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ActivityType$In$$Parcelable[] newArray(int size) {
            return new ActivityType$In$$Parcelable[size];
        }
    };

    public ActivityType$In$$Parcelable(ActivityType.In in$$2) {
        this.in$$0 = in$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.in$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ActivityType.In in$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 marks an instance not yet seen in this pass; in both branches exactly one int is
        // written.
        int key = identityCollection.getKey(in$$1);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection.put(in$$1));
        }

    }

    public int describeContents() {
        return 0;
    }

    public ActivityType.In getParcel() {
        return this.in$$0;
    }

    public static ActivityType.In read(Parcel parcel, IdentityCollection identityCollection) {
        int key0 = parcel.readInt();
        // A reserved key means the instance is still under construction, and read reports this
        // with a ParcelerRuntimeException instead of returning it.
        if(identityCollection.containsKey(key0)) {
            if(identityCollection.isReserved(key0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ActivityType.In)identityCollection.get(key0);
            }
        } else {
            // Registers the new instance under a reserved key and then under the key from the
            // parcel. With no fields to read in between, the two puts come back to back.
            int key1 = identityCollection.reserve();
            ActivityType.In in$$3 = new ActivityType.In();
            identityCollection.put(key1, in$$3);
            identityCollection.put(key0, in$$3);
            return in$$3;
        }
    }
}
