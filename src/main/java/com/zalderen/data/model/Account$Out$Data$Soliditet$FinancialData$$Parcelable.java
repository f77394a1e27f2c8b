/*
 * Parcels the flat Account.Out.Data.Soliditet.FinancialData record. After the identity key, write
 * emits one rating string, five report-period strings and ten ints, and read restores them in the
 * same sequence. Nested calls pass the parent's IdentityCollection, so a FinancialData reached
 * twice is written once and read back as one shared instance.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Account$Out$Data$Soliditet$FinancialData$$Parcelable
    implements Parcelable, ParcelWrapper<Account.Out.Data.Soliditet.FinancialData>
{

    /**
     * Wrapped instance; getParcel returns it unchanged.
     */
    private Account.Out.Data.Soliditet.FinancialData financialData;
    public static final Parcelable.Creator<Account$Out$Data$Soliditet$FinancialData$$Parcelable> CREATOR = new Creator<Account$Out$Data$Soliditet$FinancialData$$Parcelable>() {


        public Account$Out$Data$Soliditet$FinancialData$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level unparcel gets its own IdentityCollection, so keys from another parcel
            // never collide with these.
            return new Account$Out$Data$Soliditet$FinancialData$$Parcelable(Account$Out$Data$Soliditet$FinancialData$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public Account$Out$Data$Soliditet$FinancialData$$Parcelable[] newArray(int size) {
            return new Account$Out$Data$Soliditet$FinancialData$$Parcelable[size] ;
        }

    }
    ;

    public Account$Out$Data$Soliditet$FinancialData$$Parcelable(Account.Out.Data.Soliditet.FinancialData financialData2) {
        financialData = financialData2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(financialData, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * The record is 1 key int, 6 strings and 10 ints. The reader relies on that exact count and
     * order, because the parcel holds no field names or tags.
     */
    public static void write(Account.Out.Data.Soliditet.FinancialData financialData$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(financialData$$1);
        if (identity != -1) {
            parcel$$1 .writeInt(identity);
        } else {
            // The key is written before the fields so the reader knows a new record follows, not a
            // back reference.
            parcel$$1 .writeInt(identityMap.put(financialData$$1));
            parcel$$1 .writeString(financialData$$1 .rating);
            parcel$$1 .writeString(financialData$$1 .annualReportPeriod1);
            parcel$$1 .writeString(financialData$$1 .annualReportPeriod2);
            parcel$$1 .writeString(financialData$$1 .annualReportPeriod3);
            parcel$$1 .writeString(financialData$$1 .annualReportPeriod4);
            parcel$$1 .writeString(financialData$$1 .annualReportPeriod5);
            // The ints do not run in numeric order, for example turnover3, then
            // resultAfterFinancialItems1, then turnover4. Read lists them in this same interleaved
            // order, and sorting either side alone would swap values between fields.
            parcel$$1 .writeInt(financialData$$1 .turnover3);
            parcel$$1 .writeInt(financialData$$1 .resultAfterFinancialItems1);
            parcel$$1 .writeInt(financialData$$1 .turnover4);
            parcel$$1 .writeInt(financialData$$1 .turnover1);
            parcel$$1 .writeInt(financialData$$1 .turnover2);
            parcel$$1 .writeInt(financialData$$1 .resultAfterFinancialItems5);
            parcel$$1 .writeInt(financialData$$1 .resultAfterFinancialItems4);
            parcel$$1 .writeInt(financialData$$1 .turnover5);
            parcel$$1 .writeInt(financialData$$1 .resultAfterFinancialItems3);
            parcel$$1 .writeInt(financialData$$1 .resultAfterFinancialItems2);
        }
    }

    public Account.Out.Data.Soliditet.FinancialData getParcel() {
        return financialData;
    }

    /**
     * Returns an earlier instance when the leading key is already known; otherwise it builds a new
     * one and fills it field by field.
     */
    public static Account.Out.Data.Soliditet.FinancialData read(Parcel parcel$$5, IdentityCollection identityMap) {
        int identity = parcel$$5 .readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key has no finished object behind it, so the read aborts instead of
            // returning a placeholder.
            if ( identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Account.Out.Data.Soliditet.FinancialData) identityMap.get(identity));
        }
        // Reserving and filling the slot at once makes the new object visible to lookups for the
        // rest of the read.
        int key = identityMap.reserve();
        Account.Out.Data.Soliditet.FinancialData financialData$$2 = new Account.Out.Data.Soliditet.FinancialData();
        identityMap.put(key, financialData$$2);
        financialData$$2 .rating = parcel$$5 .readString();
        financialData$$2 .annualReportPeriod1 = parcel$$5 .readString();
        financialData$$2 .annualReportPeriod2 = parcel$$5 .readString();
        financialData$$2 .annualReportPeriod3 = parcel$$5 .readString();
        financialData$$2 .annualReportPeriod4 = parcel$$5 .readString();
        financialData$$2 .annualReportPeriod5 = parcel$$5 .readString();
        // Each readInt pairs with the writeInt of the same field; for example, the seventh value
        // after the key is turnover3.
        financialData$$2 .turnover3 = parcel$$5 .readInt();
        financialData$$2 .resultAfterFinancialItems1 = parcel$$5 .readInt();
        financialData$$2 .turnover4 = parcel$$5 .readInt();
        financialData$$2 .turnover1 = parcel$$5 .readInt();
        financialData$$2 .turnover2 = parcel$$5 .readInt();
        financialData$$2 .resultAfterFinancialItems5 = parcel$$5 .readInt();
        financialData$$2 .resultAfterFinancialItems4 = parcel$$5 .readInt();
        financialData$$2 .turnover5 = parcel$$5 .readInt();
        financialData$$2 .resultAfterFinancialItems3 = parcel$$5 .readInt();
        financialData$$2 .resultAfterFinancialItems2 = parcel$$5 .readInt();
        // Stores the object under the parcel's identity, so later back references to it resolve to
        // this instance.
        identityMap.put(identity, financialData$$2);
        return  financialData$$2;
    }

}
