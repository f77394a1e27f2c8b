/*
 * Parcels Self.Out.Products as an identity int followed by the isMarketing and crm flags, each
 * written as 1 or 0, and reads them back in that order. Self$Out$Data$$Parcelable calls these
 * static methods with its own IdentityCollection. A Products reached more than once in one graph
 * is therefore sent once and then referenced by key.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Self$Out$Products$$Parcelable implements Parcelable, ParcelWrapper<Self.Out.Products> {

    private Self.Out.Products products;

    public Self$Out$Products$$Parcelable(Self.Out.Products products) {
        this.products = products;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(products, parcel, flags, new IdentityCollection());
    }

    public static void write(Self.Out.Products products, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this Products has not been written through this map. Any other value is written
        // alone as a back-reference.
        int identity = identityMap.getKey(products);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(products));
            // isMarketing is written before crm, and read must keep that order.
            parcel.writeInt(products.isMarketing ? 1 : 0);
            parcel.writeInt(products.crm ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Self.Out.Products getParcel() {
        return products;
    }

    public static final Parcelable.Creator<Self$Out$Products$$Parcelable> CREATOR = new Parcelable.Creator<Self$Out$Products$$Parcelable>() {
        @Override
        public Self$Out$Products$$Parcelable createFromParcel(Parcel parcel) {
            return new Self$Out$Products$$Parcelable(read(parcel, new IdentityCollection()));
        }
        @Override
        public Self$Out$Products$$Parcelable[] newArray(int size) {
            return new Self$Out$Products$$Parcelable[size];
        }
    };

    public static Self.Out.Products read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key returns the instance built earlier in this parcel. If the key is only
        // reserved, the method throws instead.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Self.Out.Products) identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            // The package-private Products constructor is reachable because this wrapper sits in
            // the same package.
            Self.Out.Products products = new Self.Out.Products();
            identityMap.put(key, products);
            // Only 1 restores true. For example, an int pair of 1 then 0 gives isMarketing true
            // and crm false.
            products.isMarketing = parcel.readInt() == 1;
            products.crm = parcel.readInt() == 1;
            identityMap.put(identity,products);
            return products;
        }
    }

}
