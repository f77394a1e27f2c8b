/*
 * Carries a SentData.Project.Attachments through a Parcel. Attachments declares no fields, so
 * write emits only the identity int, and read creates an empty instance and registers it; the same
 * instance written twice in one pass reads back as one shared object. SentData's parceling calls
 * write and read once per list element, passing its shared IdentityCollection.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SentData$Project$Attachments$$Parcelable implements Parcelable, ParcelWrapper<SentData.Project.Attachments> {

    private SentData.Project.Attachments attachments$$0;

    public SentData$Project$Attachments$$Parcelable(SentData.Project.Attachments attachments$$2) {
        attachments$$0 = attachments$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(attachments$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(SentData.Project.Attachments attachments$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // A repeated instance writes its prior id, and a first one gets a new id from put; in both
        // cases nothing else is written.
        int identity = identityMap$$0.getKey(attachments$$1);
        if (identity != -1) {
            parcel$$1.writeInt(identity);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(attachments$$1));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SentData.Project.Attachments getParcel() {
        return attachments$$0;
    }

    public static final android.os.Parcelable.Creator<SentData$Project$Attachments$$Parcelable> CREATOR = new Creator<SentData$Project$Attachments$$Parcelable>() {
        @Override
        public SentData$Project$Attachments$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new SentData$Project$Attachments$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public SentData$Project$Attachments$$Parcelable[] newArray(int size) {
            return new SentData$Project$Attachments$$Parcelable[size];
        }
    };

    public static SentData.Project.Attachments read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$0 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$0)) {
            // A reserved id here means the attachment is still mid-build, so reading stops with an
            // exception.
            if (identityMap$$1.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (SentData.Project.Attachments) identityMap$$1.get(identity$$0);
            }
        } else {
            // The instance is registered under the reserved slot and then under the parcel's id;
            // with no fields to read, the two registrations happen back to back.
            int identity$$1 = identityMap$$1.reserve();
            SentData.Project.Attachments attachments$$3 = new SentData.Project.Attachments();
            identityMap$$1.put(identity$$1, attachments$$3);
            identityMap$$1.put(identity$$0, attachments$$3);
            return attachments$$3;
        }
    }
}
