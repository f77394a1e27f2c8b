/*
 * Copies a SalesRepresentativeData into an Android Parcel and back, and wraps one instance as a
 * Parcelable. Every record starts with an int identity from an IdentityCollection, so a repeated
 * object is written once and comes back as the same instance. After the identity, the fields
 * follow in the order clientId, description, userId, and read must keep this order.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SalesRepresentativeData$$Parcelable
    implements Parcelable, ParcelWrapper<SalesRepresentativeData>
{

    private SalesRepresentativeData salesRepresentativeData$$0;

    public static final SalesRepresentativeData$$Parcelable.Creator<SalesRepresentativeData$$Parcelable> CREATOR = new SalesRepresentativeData$$Parcelable.Creator<SalesRepresentativeData$$Parcelable>() {


        public SalesRepresentativeData$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            // A fresh IdentityCollection per unparcel keeps identities local to this one parcel.
            return new SalesRepresentativeData$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public SalesRepresentativeData$$Parcelable[] newArray(int size) {
            return new SalesRepresentativeData$$Parcelable[size] ;
        }

    }
    ;

    public SalesRepresentativeData$$Parcelable(SalesRepresentativeData salesRepresentativeData$$2) {
        salesRepresentativeData$$0 = salesRepresentativeData$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(salesRepresentativeData$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(SalesRepresentativeData salesRepresentativeData$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity = (identityMap$$0).getKey(salesRepresentativeData$$1);
        // getKey returns -1 only for an object not yet written; otherwise the identity alone is
        // written and the fields are skipped.
        if (identity!= -1) {
            parcel$$1 .writeInt(identity);
            return ;
        }
        parcel$$1 .writeInt((identityMap$$0).put(salesRepresentativeData$$1));
        parcel$$1 .writeLong(salesRepresentativeData$$1 .clientId);
        parcel$$1 .writeString(salesRepresentativeData$$1 .description);
        parcel$$1 .writeInt(salesRepresentativeData$$1 .userId);
    }

    public SalesRepresentativeData getParcel() {
        return salesRepresentativeData$$0;
    }

    public static SalesRepresentativeData read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity = parcel$$3 .readInt();
        // A known identity means this object was read earlier in the same pass. If that slot is
        // still reserved, the reference points back into an unfinished object and reading fails.
        if ((identityMap$$1).containsKey(identity)) {
            if ((identityMap$$1).isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((SalesRepresentativeData) (identityMap$$1).get(identity));
        }
        // A fresh identity is reserved and filled with the empty instance before any field is
        // read. After the fields, the instance is also stored under the identity from the parcel,
        // so later back-references resolve to it.
        int id = (identityMap$$1).reserve();
        SalesRepresentativeData salesRepresentativeData$$3 = new SalesRepresentativeData();
        (identityMap$$1).put(id, salesRepresentativeData$$3);
        salesRepresentativeData$$3.clientId = parcel$$3 .readLong();
        salesRepresentativeData$$3.description = parcel$$3 .readString();
        salesRepresentativeData$$3.userId = parcel$$3 .readInt();
        (identityMap$$1).put(identity, salesRepresentativeData$$3);
        return salesRepresentativeData$$3;
    }

    public int describeContents() {
        return  0;
    }

}
