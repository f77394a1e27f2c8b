/*
 * Moves an Activity.Outcome through a Parcel as a key followed by date, reason, clientJourney,
 * disqualify, appointmentId, type, closeActivity and outcome. write and read list these fields in
 * the same order, which the name-free parcel format depends on. The shared IdentityCollection lets
 * one Outcome that is referenced twice be written only once.
 */
package com.zalderen.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Activity$Outcome$$Parcelable
    implements Parcelable, ParcelWrapper<Activity.Outcome>
{

    private Activity.Outcome outcome$$0;

    @SuppressWarnings("UnusedDeclaration")
    public final static Parcelable.Creator<Activity$Outcome$$Parcelable> CREATOR = new Parcelable.Creator<Activity$Outcome$$Parcelable>() {


        @Override
        public Activity$Outcome$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Each parcel is decoded with its own new IdentityCollection.
            return new Activity$Outcome$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public Activity$Outcome$$Parcelable[] newArray(int size) {
            return new Activity$Outcome$$Parcelable[size] ;
        }

    }
    ;

    public Activity$Outcome$$Parcelable(Activity.Outcome outcome$$3) {
        outcome$$0 = outcome$$3;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(outcome$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(Activity.Outcome outcome$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$2) {
        // -1 means this Outcome is new to the parcel; any other value is written as a reference.
        int key$$4 = identityMap$$2 .getKey(outcome$$2);
        if (key$$4 != -1) {
            parcel$$3 .writeInt(key$$4);
        } 
        else {
            parcel$$3 .writeInt(identityMap$$2 .put(outcome$$2));
            parcel$$3 .writeString(outcome$$2 .date);
            parcel$$3 .writeString(outcome$$2 .reason);
            parcel$$3 .writeString(outcome$$2 .clientJourney);
            // Both flags are written as 1 or 0 and read back as true only for 1.
            parcel$$3 .writeInt(outcome$$2 .disqualify ? 1 : 0);
            // appointmentId has no null marker, so it is written as 0 when it was never set.
            parcel$$3 .writeInt(outcome$$2 .appointmentId);
            parcel$$3 .writeString(outcome$$2 .type);
            parcel$$3 .writeInt(outcome$$2 .closeActivity ? 1 : 0);
            parcel$$3 .writeString(outcome$$2 .outcome);
        }
    }

    @Override
    public Activity.Outcome getParcel() {
        return outcome$$0;
    }

    public static Activity.Outcome read(Parcel parcel$$6, IdentityCollection identityMap$$5) {
        int key$$9 = parcel$$6 .readInt();
        if (identityMap$$5 .containsKey(key$$9)) {
            if (identityMap$$5 .isReserved(key$$9)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } 
            return ((Activity.Outcome) identityMap$$5 .get(key$$9));
        } 
        // The empty Outcome is registered before its fields are read so any back-reference
        // resolves to it.
        int key$$10 = identityMap$$5 .reserve();
        Activity.Outcome outcome$$7 = new Activity.Outcome();
        identityMap$$5 .put(key$$10, outcome$$7);
        outcome$$7 .date = (parcel$$6 .readString());
        outcome$$7 .reason = (parcel$$6 .readString());
        outcome$$7 .clientJourney = (parcel$$6 .readString());
        outcome$$7 .disqualify = parcel$$6 .readInt() == 1;
        outcome$$7 .appointmentId = (parcel$$6 .readInt());
        outcome$$7 .type = (parcel$$6 .readString());
        outcome$$7 .closeActivity = parcel$$6 .readInt() == 1;
        outcome$$7 .outcome = (parcel$$6 .readString());
        // The Outcome is also stored under the key from the stream.
        identityMap$$5 .put(key$$9, outcome$$7);
        return outcome$$7;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
