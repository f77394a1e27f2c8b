/*
 * Wraps an ActivityType so it can travel in an Android Parcel, using Parceler's IdentityCollection
 * to write each instance once and refer back to it by key after that. write and read mirror each
 * other: a key int comes first, then hasOutcome, name, id and first in the same order. CREATOR and
 * writeToParcel each start a fresh IdentityCollection, so back-references only reach within one
 * parcel operation. isSelected is never written, so it comes back false.
 */
package com.zalderen.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivityType$$Parcelable
        implements Parcelable, ParcelWrapper<com.zalderen.data.model.activity.ActivityType> {

    private com.zalderen.data.model.activity.ActivityType activityType$$0;
    public static final Parcelable.Creator<ActivityType$$Parcelable> CREATOR = new Parcelable.Creator<ActivityType$$Parcelable>() {

        public ActivityType$$Parcelable createFromParcel(Parcel parcel) {
            return new ActivityType$$Parcelable(
                    ActivityType$$Parcelable
                            .read(parcel, new IdentityCollection()));
        }

        public ActivityType$$Parcelable[] newArray(int size) {
            return new ActivityType$$Parcelable[size];
        }
    };

    public ActivityType$$Parcelable(
            com.zalderen.data.model.activity.ActivityType activityType$$2) {
        activityType$$0 = activityType$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(activityType$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(
            com.zalderen.data.model.activity.ActivityType activityType$$1, Parcel parcel, int flags,
            IdentityCollection identityCollection) {
        // getKey returns -1 for an instance not yet seen in this pass. For a seen instance, only
        // its key is written and its fields are skipped.
        int key = identityCollection.getKey(activityType$$1);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put assigns the new key, which is written ahead of the fields.
            parcel.writeInt(identityCollection.put(activityType$$1));
            // hasOutcome travels as an int, 1 for true and 0 for false, and read maps only 1 back
            // to true.
            parcel.writeInt(activityType$$1.hasOutcome ? 1 : 0);
            parcel.writeString(activityType$$1.name);
            parcel.writeInt(activityType$$1.id);
            parcel.writeString(activityType$$1.first);
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.zalderen.data.model.activity.ActivityType getParcel() {
        return activityType$$0;
    }

    public static com.zalderen.data.model.activity.ActivityType read(Parcel parcel,
            IdentityCollection identityCollection) {
        // A known key means the instance was already read in this pass, and that instance is
        // returned as is. A reserved key means the instance is still being built, and reading
        // stops with a ParcelerRuntimeException.
        int key = parcel.readInt();
        if (identityCollection.containsKey(key)) {
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityCollection.get(key);
        }
        // The new instance gets a reserved slot before its fields are read, in the same order
        // every wrapper here follows.
        int key2 = identityCollection.reserve();
        com.zalderen.data.model.activity.ActivityType activityType$$5 = new com.zalderen.data.model.activity.ActivityType();
        identityCollection.put(key2, activityType$$5);
        activityType$$5.hasOutcome = parcel.readInt() == 1;
        activityType$$5.name = parcel.readString();
        activityType$$5.id = parcel.readInt();
        activityType$$5.first = parcel.readString();
        // Stores the finished instance under the key read from the parcel, so later
        // back-references resolve to it.
        identityCollection.put(key, activityType$$5);
        return activityType$$5;
    }
}
