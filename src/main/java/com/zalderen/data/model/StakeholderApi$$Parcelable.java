/*
 * Wraps a StakeholderApi so Android can pass it through a Parcel. writeToParcel and the CREATOR
 * each start a fresh IdentityCollection and hand off to the static write and read, which keep
 * contactId and then tagId in one fixed order. The identity integer written ahead of the fields
 * lets a repeated instance in one pass be sent as a back-reference instead of its fields.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StakeholderApi$$Parcelable
    implements Parcelable, ParcelWrapper<StakeholderApi>
{

    private StakeholderApi stakeholderApi$$0;

    /**
     * Android finds this static field by name to rebuild the wrapper, and each unparcel starts
     * with an empty identity map.
     */
    public static final Parcelable.Creator<StakeholderApi$$Parcelable> CREATOR = new Parcelable.Creator<StakeholderApi$$Parcelable>() {


        public StakeholderApi$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new StakeholderApi$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public StakeholderApi$$Parcelable[] newArray(int size) {
            return new StakeholderApi$$Parcelable[size] ;
        }

    }
    ;

    public StakeholderApi$$Parcelable(StakeholderApi stakeholderApi$$2) {
        stakeholderApi$$0 = stakeholderApi$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(stakeholderApi$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(StakeholderApi stakeholderApi$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(stakeholderApi$$1);
        // A key other than -1 means this object was already written in the same pass, so only its
        // key goes out and the reader returns the earlier instance.
        if (identity$$1 != (-1)) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // Field order here must match read exactly, or read would take the int bytes as a
            // string.
            parcel$$1 .writeInt(identityMap$$1 .put(stakeholderApi$$1));
            {
                parcel$$1 .writeString(stakeholderApi$$1 .contactId);
                parcel$$1 .writeInt(stakeholderApi$$1 .tagId);
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public StakeholderApi getParcel() {
        return stakeholderApi$$0;
    }

    public static StakeholderApi read(Parcel parcel$$4, IdentityCollection identityMap$$4) {
        int identity$$5 = parcel$$4 .readInt();
        if (identityMap$$4 .containsKey(identity$$5)) {
            if (identityMap$$4 .isReserved(identity$$5)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((StakeholderApi) identityMap$$4 .get(identity$$5));
            }
        }
        int realIndex$$1 = identityMap$$4 .reserve();
        StakeholderApi stakeholderApi$$5 = new StakeholderApi();
        identityMap$$4 .put(realIndex$$1, stakeholderApi$$5);
        stakeholderApi$$5 .contactId = parcel$$4 .readString();
        stakeholderApi$$5 .tagId = parcel$$4 .readInt();
        identityMap$$4 .put(identity$$5, stakeholderApi$$5);
        return stakeholderApi$$5;
    }

}
