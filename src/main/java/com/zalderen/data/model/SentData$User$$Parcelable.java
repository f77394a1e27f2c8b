/*
 * Writes a SentData.User into a Parcel as an identity int followed by name, id and email, and
 * reads them back in that order into a new User. SentData's parceling calls the static write and
 * read with its shared IdentityCollection, so a user appearing more than once in one parcel is
 * written in full the first time and as its id only after that.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SentData$User$$Parcelable implements Parcelable, ParcelWrapper<SentData.User> {

    private SentData.User user$$0;

    public SentData$User$$Parcelable(SentData.User user$$2) {
        user$$0 = user$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(user$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(SentData.User user$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 marks a user not yet written in this pass; a known one is written as its id alone.
        int identity = identityMap$$0.getKey(user$$1);
        if (identity != -1) {
            parcel$$1.writeInt(identity);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(user$$1));
            // read takes name, id and email in this order, so any new field must be added at the
            // same position on both sides.
            parcel$$1.writeString(user$$1.name);
            parcel$$1.writeInt(user$$1.id);
            parcel$$1.writeString(user$$1.email);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SentData.User getParcel() {
        return user$$0;
    }

    public static final android.os.Parcelable.Creator<SentData$User$$Parcelable> CREATOR = new Creator<SentData$User$$Parcelable>() {
        @Override
        public SentData$User$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new SentData$User$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public SentData$User$$Parcelable[] newArray(int size) {
            return new SentData$User$$Parcelable[size];
        }
    };

    public static SentData.User read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$0 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$0)) {
            if (identityMap$$1.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (SentData.User) identityMap$$1.get(identity$$0);
            }
        } else {
            // The user is registered under a reserved slot before its fields are read, so a nested
            // back-reference could resolve to it.
            int identity$$1 = identityMap$$1.reserve();
            SentData.User user$$3 = new SentData.User();
            identityMap$$1.put(identity$$1, user$$3);
            user$$3.name = parcel$$3.readString();
            user$$3.id = parcel$$3.readInt();
            user$$3.email = parcel$$3.readString();
            identityMap$$1.put(identity$$0, user$$3);
            return user$$3;
        }
    }
}
