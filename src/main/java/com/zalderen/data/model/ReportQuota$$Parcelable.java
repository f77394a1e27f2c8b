/*
 * Moves a ReportQuota through an Android Parcel as nothing more than an identity number, because
 * the class holds no fields. CREATOR and writeToParcel each start a fresh IdentityCollection and
 * pass it to the static read and write. Other wrappers can call those two methods with a
 * collection they share. An instance already in the collection is written again only as its
 * number, and on reading, a number seen before yields the same instance.
 */
package com.zalderen.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ReportQuota$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.ReportQuota>
{

    private com.zalderen.data.model.ReportQuota reportQuota$$3;
    public static final android.os.Parcelable.Creator<com.zalderen.data.model.ReportQuota$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.zalderen.data.model.ReportQuota$$Parcelable>() {


            public com.zalderen.data.model.ReportQuota$$Parcelable createFromParcel(android.os.Parcel parcel$$24) {
                return new com.zalderen.data.model.ReportQuota$$Parcelable(read(parcel$$24, new IdentityCollection()));
            }

            public com.zalderen.data.model.ReportQuota$$Parcelable[] newArray(int size$$5) {
                return new com.zalderen.data.model.ReportQuota$$Parcelable[size$$5] ;
            }

    }
    ;

    public ReportQuota$$Parcelable(com.zalderen.data.model.ReportQuota reportQuotaParam$$1) {
        reportQuota$$3 = reportQuotaParam$$1;
    }

    public void writeToParcel(android.os.Parcel parcel$$25, int flags$$15) {
        write(reportQuota$$3, parcel$$25, flags$$15, new IdentityCollection());
    }

    /**
     * Both branches write exactly one int: the stored number for a repeat, or the number put()
     * assigns when the object is first seen. No field data follows, because ReportQuota declares
     * none.
     */
    public static void write(com.zalderen.data.model.ReportQuota reportQuotaParam$$2, android.os.Parcel parcel$$26, int flags$$16, IdentityCollection identityMap$$11) {
        int identity$$12 = (identityMap$$11 .getKey(reportQuotaParam$$2));
        if (identity$$12 != (-1)) {
            parcel$$26 .writeInt(identity$$12);
        } else {
            parcel$$26 .writeInt((identityMap$$11 .put(reportQuotaParam$$2)));
        }
    }

    public com.zalderen.data.model.ReportQuota getParcel() {
        return reportQuota$$3;
    }

    /**
     * Consumes the single int that write produced. A number that is registered but still reserved
     * means an object is needed while it is still being built, which cannot be resolved here, so
     * the read throws.
     */
    public static com.zalderen.data.model.ReportQuota read(android.os.Parcel parcel$$27, IdentityCollection identityMap$$13) {
        int identity$$14 = (parcel$$27 .readInt());
        if ((identityMap$$13 .containsKey(identity$$14))) {
            if (((identityMap$$13 .isReserved(identity$$14)))) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.zalderen.data.model.ReportQuota)(identityMap$$13 .get(identity$$14)))
                ;
            }
        } else {
            // The new instance is put under the reserved key and then under the number read from
            // the parcel, so any later read of that number returns this same object.
            int key$$6 = (identityMap$$13 .reserve());
            com.zalderen.data.model.ReportQuota reportQuota$$4 = new com.zalderen.data.model.ReportQuota();
            identityMap$$13 .put(key$$6, (reportQuota$$4
            ));
            identityMap$$13 .put(identity$$14, (reportQuota$$4
            ));
            return reportQuota$$4;
        }
    }

    /**
     * Zero tells Android that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
