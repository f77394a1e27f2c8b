/*
 * Parcels an ActivityType.Out response. After the identity key it writes metadata and apiError
 * through their own wrappers, then the data list as a count followed by each item through
 * ActivityType$Out$Data$$Parcelable. All nested calls share one IdentityCollection, so the same
 * Data instance appearing twice is written once and read back as one shared instance. read
 * consumes the parcel in exactly the order write produced it.
 */
package com.zalderen.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.ApiError$$Parcelable;
import com.zalderen.data.model.Metadata$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivityType$Out$$Parcelable
        implements Parcelable, ParcelWrapper<com.zalderen.data.model.activity.ActivityType.Out> {

    private com.zalderen.data.model.activity.ActivityType.Out out$$0;
    public static final Parcelable.Creator<ActivityType$Out$$Parcelable> CREATOR = new Parcelable.Creator<ActivityType$Out$$Parcelable>() {

        public ActivityType$Out$$Parcelable createFromParcel(Parcel parcel) {
            return new ActivityType$Out$$Parcelable(
                    ActivityType$Out$$Parcelable
                            .read(parcel, new IdentityCollection()));
        }

        public ActivityType$Out$$Parcelable[] newArray(int size) {
            return new ActivityType$Out$$Parcelable[size];
        }
    };

    public ActivityType$Out$$Parcelable(
            com.zalderen.data.model.activity.ActivityType.Out out$$2) {
        out$$0 = out$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(out$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.zalderen.data.model.activity.ActivityType.Out out$$1, Parcel parcel,
            int flags, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(out$$1);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection.put(out$$1));
            // metadata and apiError use the IdentityCollection passed in, so their keys continue
            // the numbering of this pass.
            Metadata$$Parcelable
                    .write(out$$1.metadata, parcel, flags, identityCollection);
            ApiError$$Parcelable
                    .write(out$$1.apiError, parcel, flags, identityCollection);
            // A null list is written as the count -1, which keeps it apart from an empty list's 0;
            // read turns any negative count back into null.
            if (out$$1.data == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(out$$1.data.size());
                // Items are written in iteration order, and read follows that order to rebuild the
                // list the same way.
                Iterator iterator = out$$1.data.iterator();
                while (iterator
                        .hasNext()) {
                    ActivityType$Out$Data$$Parcelable
                            .write((com.zalderen.data.model.activity.ActivityType.Out.Data) iterator
                                    .next(), parcel, flags, identityCollection);
                }
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.zalderen.data.model.activity.ActivityType.Out getParcel() {
        return out$$0;
    }

    public static com.zalderen.data.model.activity.ActivityType.Out read(Parcel parcel,
            IdentityCollection identityCollection) {
        // The key works as in the other wrappers: a finished instance is returned for a known key,
        // and a reserved key throws ParcelerRuntimeException.
        int key = parcel.readInt();
        if (identityCollection.containsKey(key)) {
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityCollection.get(key);
        }
        int key2 = identityCollection.reserve();
        com.zalderen.data.model.activity.ActivityType.Out out$$5 = new com.zalderen.data.model.activity.ActivityType.Out();
        identityCollection.put(key2, out$$5);
        out$$5.metadata = Metadata$$Parcelable
                .read(parcel, identityCollection);
        out$$5.apiError = ApiError$$Parcelable
                .read(parcel, identityCollection);
        // Example: a count of 2 reads two Data items, 0 gives an empty list, and -1 leaves data
        // null.
        int readInt = parcel.readInt();
        ArrayList arrayList;
        if (readInt < 0) {
            arrayList = null;
        } else {
            // The count read from the parcel sets the list's initial capacity.
            arrayList = new ArrayList(readInt);
            for (int i = 0; i < readInt; i++) {
                arrayList.add(
                        ActivityType$Out$Data$$Parcelable.read(parcel, identityCollection));
            }
        }
        out$$5.data = arrayList;
        // Registers the finished response under its parcel key once all nested reads are done.
        identityCollection.put(key, out$$5);
        return out$$5;
    }
}
