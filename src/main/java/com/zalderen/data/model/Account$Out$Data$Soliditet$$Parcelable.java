/*
 * Parcels an Account.Out.Data.Soliditet by writing its identity key and then its two nested
 * objects, profile data and financial data, through their own generated writers, and reads them
 * back in the same order. It uses the same identity-map scheme as the Data writer. It works
 * standalone through CREATOR or inside a larger graph when given an IdentityCollection.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Account$Out$Data$Soliditet$$Parcelable
    implements Parcelable, ParcelWrapper<Account.Out.Data.Soliditet>
{

    private Account.Out.Data.Soliditet soliditet;
    public static final Parcelable.Creator<Account$Out$Data$Soliditet$$Parcelable> CREATOR = new Creator<Account$Out$Data$Soliditet$$Parcelable>() {


        public Account$Out$Data$Soliditet$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Fresh identity map, so keys resolve only within this parcel.
            return new Account$Out$Data$Soliditet$$Parcelable(Account$Out$Data$Soliditet$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public Account$Out$Data$Soliditet$$Parcelable[] newArray(int size) {
            return new Account$Out$Data$Soliditet$$Parcelable[size] ;
        }

    }
    ;

    public Account$Out$Data$Soliditet$$Parcelable(Account.Out.Data.Soliditet soliditet2) {
        soliditet = soliditet2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(soliditet, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * Called from the Data writer with its identityMap; a Soliditet already written in this graph
     * costs a single int.
     */
    public static void write(Account.Out.Data.Soliditet soliditet$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(soliditet$$1);
        if (identity != -1) {
            parcel$$1 .writeInt(identity);
        } else {
            parcel$$1 .writeInt(identityMap.put(soliditet$$1));
            // profileData must come before financialData; read consumes them in that order, and
            // swapping only one side misreads both.
            Account$Out$Data$Soliditet$ProfileData$$Parcelable.write(soliditet$$1.profileData, parcel$$1, flags, identityMap);
            Account$Out$Data$Soliditet$FinancialData$$Parcelable.write(soliditet$$1.financialData, parcel$$1, flags, identityMap);
        }
    }

    public Account.Out.Data.Soliditet getParcel() {
        return soliditet;
    }

    public static Account.Out.Data.Soliditet read(Parcel parcel$$5, IdentityCollection identityMap) {
        int identity = parcel$$5 .readInt();
        if (identityMap.containsKey(identity)) {
            if ( identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Account.Out.Data.Soliditet) identityMap.get(identity));
        }
        // The new instance is registered before its nested reads, so those reads can refer back to
        // it.
        int key = identityMap.reserve();
        Account.Out.Data.Soliditet soliditet$$2 = new Account.Out.Data.Soliditet();
        identityMap.put(key, soliditet$$2);
        soliditet$$2 .profileData = Account$Out$Data$Soliditet$ProfileData$$Parcelable.read(parcel$$5, identityMap);
        soliditet$$2 .financialData = Account$Out$Data$Soliditet$FinancialData$$Parcelable.read(parcel$$5, identityMap);
        // Stores the instance under the key from the parcel for later back references.
        identityMap.put(identity, soliditet$$2);
        return  soliditet$$2;
    }

}
