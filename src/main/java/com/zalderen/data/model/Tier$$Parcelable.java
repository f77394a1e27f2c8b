/*
 * Serializes a Tier into a Parcel and back, including its nested TierCurrency list, which is
 * handed item by item to TierCurrency$$Parcelable with the same IdentityCollection. Sharing that
 * map across the nested calls means a TierCurrency that appears twice in the same pass is written
 * once and then referenced by key. Field order is isNextTier, list, isTotalPrice, tierPosition,
 * start, end, isTierInfinity, and read follows it exactly.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Tier$$Parcelable
    implements Parcelable, ParcelWrapper<Tier>
{

    private Tier tier$$0;

    public static final Parcelable.Creator<Tier$$Parcelable> CREATOR = new Parcelable.Creator<Tier$$Parcelable>() {


        public Tier$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new Tier$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        public Tier$$Parcelable[] newArray(int size) {
            return new Tier$$Parcelable[size] ;
        }

    }
    ;

    public Tier$$Parcelable(Tier tier$$2) {
        tier$$0 = tier$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(tier$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Tier tier$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(tier$$1);
        if (identity$$1 != (-1)) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(tier$$1));
            {
                parcel$$1 .writeInt(((tier$$1 .isNextTier)?1 :0));
                // A null list is written as size -1 so read can tell it apart from an empty list,
                // which is written as size 0 with no items.
                if (tier$$1 .tierCurrencyList == null) {
                    parcel$$1 .writeInt(( -1));
                } else {
                    parcel$$1 .writeInt(tier$$1 .tierCurrencyList.size());
                    for (TierCurrency tierCurrency$$1 : tier$$1 .tierCurrencyList) {
                        // Passing flags and identityMap$$1 on keeps repeated TierCurrency
                        // instances shared rather than copied.
                        TierCurrency$$Parcelable.write(tierCurrency$$1, parcel$$1 , flags, identityMap$$1);
                    }
                }
                parcel$$1 .writeInt(((tier$$1 .isTotalPrice)?1 :0));
                parcel$$1 .writeInt(tier$$1 .tierPosition);
                parcel$$1 .writeInt(tier$$1 .start);
                parcel$$1 .writeInt(tier$$1 .end);
                parcel$$1 .writeInt(((tier$$1 .isTierInfinity)?1 :0));
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public Tier getParcel() {
        return tier$$0;
    }

    public static Tier read(Parcel parcel$$6, IdentityCollection identityMap$$6) {
        int identity$$7 = parcel$$6 .readInt();
        if (identityMap$$6 .containsKey(identity$$7)) {
            if (identityMap$$6 .isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((Tier) identityMap$$6 .get(identity$$7));
            }
        }
        // The Tier is registered under a reserved index before its list is read.
        int realIndex$$3 = identityMap$$6 .reserve();
        Tier tier$$5 = new Tier();
        identityMap$$6 .put(realIndex$$3, tier$$5);
        tier$$5 .isNextTier = (parcel$$6 .readInt()==1);
        int __tierCurrencyList_size$$3;
        __tierCurrencyList_size$$3 = parcel$$6 .readInt();
        List<TierCurrency> list$$3;
        // Any negative size restores null. For example, size 3 reads three TierCurrency entries,
        // and each of them may be a back-reference to one read earlier.
        if (__tierCurrencyList_size$$3 < 0) {
            list$$3 = null;
        } else {
            // Capacity is taken from the stored size, and the list always comes back as a new
            // ArrayList, whatever List type the Tier held before.
            list$$3 = new ArrayList<TierCurrency>(__tierCurrencyList_size$$3);
            for (int __tierCurrencyList_i$$3 = 0; __tierCurrencyList_i$$3 < __tierCurrencyList_size$$3; __tierCurrencyList_i$$3++) {
                list$$3 .add(TierCurrency$$Parcelable.read(parcel$$6, identityMap$$6));
            }
        }
        tier$$5 .tierCurrencyList = list$$3;
        // Reading resumes with the scalar fields after the list, matching write, which placed the
        // list between isNextTier and isTotalPrice.
        tier$$5 .isTotalPrice = (parcel$$6 .readInt()==1);
        tier$$5 .tierPosition = parcel$$6 .readInt();
        tier$$5 .start = parcel$$6 .readInt();
        tier$$5 .end = parcel$$6 .readInt();
        tier$$5 .isTierInfinity = (parcel$$6 .readInt()==1);
        identityMap$$6 .put(identity$$7, tier$$5);
        return tier$$5;
    }

}
