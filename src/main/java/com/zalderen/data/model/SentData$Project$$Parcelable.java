/*
 * Writes a SentData.Project into a Parcel as an identity int followed by name and id, and reads it
 * back in the same order into a new Project. SentData's parceling also calls the static write and
 * read with its shared IdentityCollection, so a project shared by several records in one parcel is
 * written in full once and as its id only after that.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SentData$Project$$Parcelable implements Parcelable, ParcelWrapper<SentData.Project> {

    private SentData.Project project$$0;

    public SentData$Project$$Parcelable(SentData.Project project$$2) {
        project$$0 = project$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(project$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(SentData.Project project$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 means this project has not been written in this pass; otherwise only its earlier id
        // goes out and no fields follow.
        int identity = identityMap$$0.getKey(project$$1);
        if (identity != -1) {
            parcel$$1.writeInt(identity);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(project$$1));
            // read takes name first and then id, so these two writes must keep this order.
            parcel$$1.writeString(project$$1.name);
            parcel$$1.writeInt(project$$1.id);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SentData.Project getParcel() {
        return project$$0;
    }

    public static final android.os.Parcelable.Creator<SentData$Project$$Parcelable> CREATOR = new Creator<SentData$Project$$Parcelable>() {
        @Override
        public SentData$Project$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new SentData$Project$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public SentData$Project$$Parcelable[] newArray(int size) {
            return new SentData$Project$$Parcelable[size];
        }
    };

    public static SentData.Project read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$0 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$0)) {
            // Reserved means this project is still being built, so returning it would hand out an
            // unfinished object.
            if (identityMap$$1.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (SentData.Project) identityMap$$1.get(identity$$0);
            }
        } else {
            // Reserving before the fields are read registers the project early, matching the order
            // in which write assigned ids.
            int identity$$1 = identityMap$$1.reserve();
            SentData.Project project$$3 = new SentData.Project();
            identityMap$$1.put(identity$$1, project$$3);
            project$$3.name = parcel$$3.readString();
            project$$3.id = parcel$$3.readInt();
            identityMap$$1.put(identity$$0, project$$3);
            return project$$3;
        }
    }
}
