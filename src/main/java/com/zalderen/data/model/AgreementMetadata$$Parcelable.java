/*
 * Wraps an AgreementMetadata so Android can pass it through a Parcel, writing and reading every
 * field in one fixed order. writeToParcel and CREATOR each start a fresh IdentityCollection and
 * pass it to the static write or read. Those methods hand the same table to
 * ResponseField$$Parcelable for list items, so one parcel shares a single identity table. Each
 * object is written once, prefixed by its identity int; a repeated reference is written as that
 * int alone, and read maps it back to the same instance.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AgreementMetadata$$Parcelable
        implements Parcelable, ParcelWrapper<AgreementMetadata>
{

    private AgreementMetadata agreementMetadata$$0;

    /**
     * Android finds this public static CREATOR to rebuild the wrapper. Each createFromParcel call
     * reads with a new identity table, so identities never carry over between separate parcels.
     */
    public final static Parcelable.Creator<AgreementMetadata$$Parcelable> CREATOR = new Creator<AgreementMetadata$$Parcelable>() {


        public AgreementMetadata$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new AgreementMetadata$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }


        public AgreementMetadata$$Parcelable[] newArray(int size) {
            return new AgreementMetadata$$Parcelable[size] ;
        }

    }
    ;

    public AgreementMetadata$$Parcelable(AgreementMetadata agreementMetadata$$2) {
        agreementMetadata$$0 = agreementMetadata$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(agreementMetadata$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an object not yet seen in this table, and only then are its fields
     * written; otherwise the earlier identity alone stands in for it. A Parcel carries no field
     * names, so the fields must stay in exactly the order read consumes them. Adding, removing or
     * reordering a field here without the same change in read shifts every later value.
     */
    public static void write(AgreementMetadata agreementMetadata$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity = identityMap$$1 .getKey( agreementMetadata$$1 );
        if (identity != -1) {
            parcel$$1 .writeInt(identity);
        } else {
            identity = identityMap$$1 .put( agreementMetadata$$1 );
            parcel$$1 .writeInt(identity);
            parcel$$1 .writeString(agreementMetadata$$1 .agreementRenewalDate);
            parcel$$1 .writeInt(agreementMetadata$$1 .agreementOrderCreationTime);
            // A null list is written as size -1 and an empty one as 0, so read can tell them
            // apart. For example, a list of two items writes 2, then two ResponseField records in
            // list order.
            if (agreementMetadata$$1 .responseFieldList == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(agreementMetadata$$1 .responseFieldList.size());
                for (ResponseField responseField$$0 : agreementMetadata$$1 .responseFieldList) {
                    ResponseField$$Parcelable.write(responseField$$0, parcel$$1 , flags, identityMap$$1 );
                }
            }

            parcel$$1 .writeString(agreementMetadata$$1 .agreementDescription);
            parcel$$1 .writeInt(agreementMetadata$$1 .agreementIntervalPeriod);
            parcel$$1 .writeInt(agreementMetadata$$1 .activeVersionId);
            parcel$$1 .writeString(agreementMetadata$$1 .agreementStartDate);
            parcel$$1 .writeString(agreementMetadata$$1 .agreementInvoiceStartDate);
            parcel$$1 .writeInt(agreementMetadata$$1 .versionNo);
            parcel$$1 .writeString(agreementMetadata$$1 .agreementEndDate);
            parcel$$1 .writeString(agreementMetadata$$1 .agreementNextOrderDate);
            parcel$$1 .writeString(agreementMetadata$$1 .agreementRenewalActivityCreated);
            parcel$$1 .writeInt(agreementMetadata$$1 .agreementIntervalType);
            parcel$$1 .writeString(agreementMetadata$$1 .agreementNotes);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AgreementMetadata getParcel() {
        return agreementMetadata$$0;
    }

    public static AgreementMetadata read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$0 = parcel$$3 .readInt();
        if (identityMap$$2 .containsKey(identity$$0)) {
            // A reserved identity means that object is still being built further up the call
            // chain, so it cannot be returned and the read stops with an exception.
            if (identityMap$$2 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((AgreementMetadata) identityMap$$2 .get(identity$$0));
        } else {
            // The instance is registered under a reserved key before its fields are read, so a
            // ResponseField that refers back to this agreement gets this same object instead of
            // starting another read.
            int key$$0 = identityMap$$2 .reserve();
            AgreementMetadata agreementMetadata$$7 = new AgreementMetadata();
            identityMap$$2 .put(key$$0, agreementMetadata$$7);
            agreementMetadata$$7 .agreementRenewalDate = parcel$$3 .readString();
            agreementMetadata$$7 .agreementOrderCreationTime = parcel$$3 .readInt();
            int responseField_Size$$ = parcel$$3 .readInt();
            // Any negative size yields a null list and the loop runs zero times; a size of 0
            // yields an empty list.
            java.util.ArrayList<ResponseField> responseField_collection$$ = ((responseField_Size$$ < 0)?null:new java.util.ArrayList<ResponseField>(responseField_Size$$));
            for (int i$$5 = 0; i$$5 < responseField_Size$$; i$$5++) {
                ResponseField responseField$$1 = ResponseField$$Parcelable.read(parcel$$3, identityMap$$2);
                responseField_collection$$.add(responseField$$1);
            }
            agreementMetadata$$7 .responseFieldList = responseField_collection$$;
            agreementMetadata$$7 .agreementDescription = parcel$$3 .readString();
            agreementMetadata$$7 .agreementIntervalPeriod = parcel$$3 .readInt();
            agreementMetadata$$7 .activeVersionId = parcel$$3 .readInt();
            agreementMetadata$$7 .agreementStartDate = parcel$$3 .readString();
            agreementMetadata$$7 .agreementInvoiceStartDate = parcel$$3 .readString();
            agreementMetadata$$7 .versionNo = parcel$$3 .readInt();
            agreementMetadata$$7 .agreementEndDate = parcel$$3 .readString();
            agreementMetadata$$7 .agreementNextOrderDate = parcel$$3 .readString();
            agreementMetadata$$7 .agreementRenewalActivityCreated = parcel$$3 .readString();
            agreementMetadata$$7 .agreementIntervalType = parcel$$3 .readInt();
            agreementMetadata$$7 .agreementNotes = parcel$$3 .readString();
            AgreementMetadata agreementMetadata$$6 = agreementMetadata$$7;
            // Stores the finished object under the identity read from the parcel, so later
            // occurrences of that identity in the same read return it.
            identityMap$$2 .put(identity$$0, agreementMetadata$$6);
            return agreementMetadata$$6;
        }
    }

}
