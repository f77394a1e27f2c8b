/*
 * Moves a ReportQuota.Data through a Parcel together with its two nested objects. It does this by
 * calling their wrappers' static write and read with the same IdentityCollection. A record is the
 * object's identity int, followed, only on first sight, by groupByUserId and then sumValue. read
 * consumes exactly that sequence, so the field order in the two methods must stay in step.
 * Swapping one side would hand sumValue's bytes to the GroupByUserId reader.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ReportQuota$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.ReportQuota.Data>
{

    private com.zalderen.data.model.ReportQuota.Data data$$1;
    public static final Parcelable.Creator<ReportQuota$Data$$Parcelable> CREATOR = new Parcelable.Creator<ReportQuota$Data$$Parcelable>() {


            public ReportQuota$Data$$Parcelable createFromParcel(Parcel parcel$$1) {
                return new ReportQuota$Data$$Parcelable(read(parcel$$1, new IdentityCollection()));
            }

            public ReportQuota$Data$$Parcelable[] newArray(int size) {
                return new ReportQuota$Data$$Parcelable[size] ;
            }

    }
    ;

    public ReportQuota$Data$$Parcelable(com.zalderen.data.model.ReportQuota.Data data$$2) {
        data$$1 = data$$2;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(data$$1, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * A repeated reference writes only its number, so each instance's nested fields appear once
     * per parcel. Passing identityMap$$1 down also lets a GroupByUserId or SumValue that is shared
     * elsewhere in the same parcel be written only once.
     */
    public static void write(com.zalderen.data.model.ReportQuota.Data data$$3, Parcel parcel$$3, int flags$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = (identityMap$$1 .getKey(data$$3));
        if (identity$$1 != (-1)) {
            parcel$$3 .writeInt(identity$$1);
        } else {
            parcel$$3 .writeInt((identityMap$$1 .put(data$$3)));
            GroupByUserId$$Parcelable.write(data$$3.groupByUserId, parcel$$3, flags$$1, identityMap$$1);
            SumValue$$Parcelable.write(data$$3.sumValue, parcel$$3, flags$$1, identityMap$$1);
        }
    }

    public com.zalderen.data.model.ReportQuota.Data getParcel() {
        return data$$1;
    }

    public static com.zalderen.data.model.ReportQuota.Data read(Parcel parcel$$4, IdentityCollection identityMap$$2) {
        int identity$$2 = (parcel$$4 .readInt());
        if ((identityMap$$2 .containsKey(identity$$2))) {
            if (((identityMap$$2 .isReserved(identity$$2)))) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.zalderen.data.model.ReportQuota.Data)(identityMap$$2 .get(identity$$2)))
                ;
            }
        } else {
            // The instance is put under the reserved key before its fields are read, so nested
            // reads find a real object under that key rather than a reserved slot. The parcel's
            // number is registered only after groupByUserId and sumValue are both set.
            int key$$1 = (identityMap$$2 .reserve());
            com.zalderen.data.model.ReportQuota.Data data$$4 = new com.zalderen.data.model.ReportQuota.Data();
            identityMap$$2 .put(key$$1, (data$$4
            ));
            data$$4 .groupByUserId = (GroupByUserId$$Parcelable.read(parcel$$4, identityMap$$2));
            data$$4 .sumValue = (SumValue$$Parcelable.read(parcel$$4, identityMap$$2));
            identityMap$$2 .put(identity$$2, (data$$4
            ));
            return data$$4;
        }
    }

    public int describeContents() {
        return 0;
    }

}
