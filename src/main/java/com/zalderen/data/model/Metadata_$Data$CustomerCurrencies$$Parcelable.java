/*
 * Moves one Metadata_.Data.CustomerCurrencies through a Parcel: an identity key, then the
 * currencyName string, the float rate and three flags as 1/0 ints. The Metadata_.Data wrapper
 * calls the static write and read once per list element with its shared IdentityCollection. As a
 * result, the same element object listed twice is sent once and rebuilt as one shared object.
 * writeToParcel and CREATOR serve the case where a single currency is parceled alone.
 */
package com.zalderen.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Metadata_$Data$CustomerCurrencies$$Parcelable implements Parcelable, ParcelWrapper<Metadata_.Data.CustomerCurrencies> {

    public static final Parcelable.Creator<Metadata_$Data$CustomerCurrencies$$Parcelable> CREATOR = new Parcelable.Creator<Metadata_$Data$CustomerCurrencies$$Parcelable>() {
        @Override
        public Metadata_$Data$CustomerCurrencies$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new Metadata_$Data$CustomerCurrencies$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Metadata_$Data$CustomerCurrencies$$Parcelable[] newArray(int size) {
            return new Metadata_$Data$CustomerCurrencies$$Parcelable[size];
        }
    };
    private Metadata_.Data.CustomerCurrencies customerCurrencies$$0;

    public Metadata_$Data$CustomerCurrencies$$Parcelable(Metadata_.Data.CustomerCurrencies customerCurrencies$$2) {
        customerCurrencies$$0 = customerCurrencies$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(customerCurrencies$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Metadata_.Data.CustomerCurrencies customerCurrencies$$3, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(customerCurrencies$$3);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            // The key is written before the fields so the reader can match it to the instance it
            // builds.
            parcel$$1.writeInt(identity$$0.put(customerCurrencies$$3));
            parcel$$1.writeString(customerCurrencies$$3.currencyName);
            // rate goes through writeFloat and comes back through readFloat, so it keeps its exact
            // float value across the parcel.
            parcel$$1.writeFloat(customerCurrencies$$3.rate);
            // The three flags are written in the order masterCurrency, isSelected, active, which
            // differs from their declaration order in the model class; read follows this order,
            // not the declaration order.
            parcel$$1.writeInt(customerCurrencies$$3.masterCurrency ? 1 : 0);
            parcel$$1.writeInt(customerCurrencies$$3.isSelected ? 1 : 0);
            parcel$$1.writeInt(customerCurrencies$$3.active ? 1 : 0);
        }
    }

    @Override
    public Metadata_.Data.CustomerCurrencies getParcel() {
        return customerCurrencies$$0;
    }

    public static Metadata_.Data.CustomerCurrencies read(android.os.Parcel parcel$$2, IdentityCollection identity$$4) {
        int identity$$5 = parcel$$2.readInt();
        if (identity$$4.containsKey(identity$$5)) {
            if (identity$$4.isReserved(identity$$5)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Metadata_.Data.CustomerCurrencies) identity$$4.get(identity$$5);
        }
        int identity$$7 = identity$$4.reserve();
        Metadata_.Data.CustomerCurrencies customerCurrencies$$4 = new Metadata_.Data.CustomerCurrencies();
        identity$$4.put(identity$$7, customerCurrencies$$4);
        customerCurrencies$$4.currencyName = parcel$$2.readString();
        customerCurrencies$$4.rate = parcel$$2.readFloat();
        // Each flag is true only when the stored int is exactly 1, so 0 or any other value reads
        // as false.
        customerCurrencies$$4.masterCurrency = (parcel$$2.readInt() == 1);
        customerCurrencies$$4.isSelected = (parcel$$2.readInt() == 1);
        customerCurrencies$$4.active = (parcel$$2.readInt() == 1);
        identity$$4.put(identity$$5, customerCurrencies$$4);
        return customerCurrencies$$4;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
