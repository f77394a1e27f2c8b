/*
 * Moves an Activity.ActivityContact in and out of a Parcel as a key followed by name, id and
 * title. The static write and read take a shared IdentityCollection. Because of this, the contact
 * lists of Activity and Activity.In can refer to one contact twice while writing it only once. The
 * field order in write and read must stay identical.
 */
package com.zalderen.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Activity$ActivityContact$$Parcelable
    implements Parcelable, ParcelWrapper<Activity.ActivityContact>
{

    private Activity.ActivityContact activityContact$$0;

    @SuppressWarnings("UnusedDeclaration")
    public final static Parcelable.Creator<Activity$ActivityContact$$Parcelable> CREATOR = new Parcelable.Creator<Activity$ActivityContact$$Parcelable>() {


        @Override
        public Activity$ActivityContact$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Reading starts with a new IdentityCollection, matching the new one used by
            // writeToParcel.
            return new Activity$ActivityContact$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public Activity$ActivityContact$$Parcelable[] newArray(int size) {
            return new Activity$ActivityContact$$Parcelable[size] ;
        }

    }
    ;

    public Activity$ActivityContact$$Parcelable(Activity.ActivityContact activityContact$$3) {
        activityContact$$0 = activityContact$$3;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(activityContact$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(Activity.ActivityContact activityContact$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$2) {
        // -1 means this contact is new to the current parcel. Any other value is a key assigned
        // earlier, and only that key is written again.
        int key$$4 = identityMap$$2 .getKey(activityContact$$2);
        if (key$$4 != -1) {
            parcel$$3 .writeInt(key$$4);
        } 
        else {
            // The key goes first so read can decide between a back-reference and a new contact
            // before it touches the field data.
            parcel$$3 .writeInt(identityMap$$2 .put(activityContact$$2));
            parcel$$3 .writeString(activityContact$$2 .name);
            parcel$$3 .writeInt(activityContact$$2 .id);
            parcel$$3 .writeString(activityContact$$2 .title);
        }
    }

    @Override
    public Activity.ActivityContact getParcel() {
        return activityContact$$0;
    }

    public static Activity.ActivityContact read(Parcel parcel$$6, IdentityCollection identityMap$$5) {
        int key$$9 = parcel$$6 .readInt();
        if (identityMap$$5 .containsKey(key$$9)) {
            if (identityMap$$5 .isReserved(key$$9)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } 
            return ((Activity.ActivityContact) identityMap$$5 .get(key$$9));
        } 
        // The empty contact is registered before its fields are read, so a nested reference to it
        // resolves to this instance.
        int key$$10 = identityMap$$5 .reserve();
        Activity.ActivityContact activityContact$$7 = new Activity.ActivityContact();
        identityMap$$5 .put(key$$10, activityContact$$7);
        activityContact$$7 .name = (parcel$$6 .readString());
        // id is a primitive int, so a contact created without one reads back as 0.
        activityContact$$7 .id = (parcel$$6 .readInt());
        activityContact$$7 .title = (parcel$$6 .readString());
        // The contact is stored again under the key taken from the stream, so later references
        // carrying that key resolve to it.
        identityMap$$5 .put(key$$9, activityContact$$7);
        return activityContact$$7;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
