/*
 * Moves a ReportQuota.Out through a Parcel. The record is the object's identity int and, on first
 * sight, the apiError record followed by the full ReportQuota.Data record, which in turn nests its
 * own fields. All of these use the same IdentityCollection, so an object reached twice in one
 * parcel is spelled out once and referenced by number after that. read must take apiError before
 * data, mirroring write. Otherwise the ApiError reader would misread the Data bytes.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ReportQuota$Out$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.ReportQuota.Out>
{

    private com.zalderen.data.model.ReportQuota.Out out$$1;
    public static final Parcelable.Creator<ReportQuota$Out$$Parcelable> CREATOR = new Parcelable.Creator<ReportQuota$Out$$Parcelable>() {


            public ReportQuota$Out$$Parcelable createFromParcel(Parcel parcel$$76) {
                return new ReportQuota$Out$$Parcelable(read(parcel$$76, new IdentityCollection()));
            }

            public ReportQuota$Out$$Parcelable[] newArray(int size$$22) {
                return new ReportQuota$Out$$Parcelable[size$$22] ;
            }

    }
    ;

    public ReportQuota$Out$$Parcelable(com.zalderen.data.model.ReportQuota.Out out$$2) {
        out$$1 = out$$2;
    }

    public void writeToParcel(Parcel parcel$$77, int flags$$51) {
        write(out$$1, parcel$$77, flags$$51, new IdentityCollection());
    }

    /**
     * For a repeated Out, only the int is written and both nested writes are skipped. The reader
     * depends on this: a known number returns the stored object without reading any further bytes.
     */
    public static void write(com.zalderen.data.model.ReportQuota.Out out$$3, Parcel parcel$$78, int flags$$52, IdentityCollection identityMap$$39) {
        int identity$$33 = (identityMap$$39 .getKey(out$$3));
        if (identity$$33 != (-1)) {
            parcel$$78 .writeInt(identity$$33);
        } else {
            parcel$$78 .writeInt((identityMap$$39 .put(out$$3)));
            ApiError$$Parcelable.write(out$$3.apiError, parcel$$78, flags$$52, identityMap$$39);
            ReportQuota$Data$$Parcelable.write(out$$3.data, parcel$$78, flags$$52, identityMap$$39);
        }
    }

    public com.zalderen.data.model.ReportQuota.Out getParcel() {
        return out$$1;
    }

    public static com.zalderen.data.model.ReportQuota.Out read(Parcel parcel$$79, IdentityCollection identityMap$$40) {
        int identity$$34 = (parcel$$79 .readInt());
        if ((identityMap$$40 .containsKey(identity$$34))) {
            if (((identityMap$$40 .isReserved(identity$$34)))) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.zalderen.data.model.ReportQuota.Out)(identityMap$$40 .get(identity$$34)))
                ;
            }
        } else {
            // The Out is registered under the reserved key before apiError and data are read, so
            // those nested reads see a finished slot rather than a reserved one. The parcel's
            // number is added last, once both fields are filled.
            int key$$19 = (identityMap$$40 .reserve());
            com.zalderen.data.model.ReportQuota.Out out$$4 = new com.zalderen.data.model.ReportQuota.Out();
            identityMap$$40 .put(key$$19, (out$$4
            ));
            out$$4 .apiError = (ApiError$$Parcelable.read(parcel$$79, identityMap$$40));
            out$$4 .data = (ReportQuota$Data$$Parcelable.read(parcel$$79, identityMap$$40));
            identityMap$$40 .put(identity$$34, (out$$4
            ));
            return out$$4;
        }
    }

    public int describeContents() {
        return 0;
    }

}
