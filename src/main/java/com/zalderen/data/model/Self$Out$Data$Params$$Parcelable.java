/*
 * Carries a Self.Out.Data.Params through a Parcel. Params declares no fields, so write emits only
 * the identity int. Read either rebuilds an empty instance or returns the one already registered
 * under that key.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Self$Out$Data$Params$$Parcelable implements Parcelable, ParcelWrapper<Self.Out.Data.Params> {

    private Self.Out.Data.Params params;

    public Self$Out$Data$Params$$Parcelable(Self.Out.Data.Params params) {
        this.params = params;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(params, parcel, flags, new IdentityCollection());
    }

    public static void write(Self.Out.Data.Params params, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A Params already written through this map is sent again as just its key. Read then
        // returns that same instance.
        int identity = identityMap.getKey(params);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Even a first-time Params takes exactly one int in the Parcel, because nothing
            // follows its key.
            parcel.writeInt(identityMap.put(params));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Self.Out.Data.Params getParcel() {
        return params;
    }

    public static final Parcelable.Creator<Self$Out$Data$Params$$Parcelable> CREATOR = new Parcelable.Creator<Self$Out$Data$Params$$Parcelable>() {
        @Override
        public Self$Out$Data$Params$$Parcelable createFromParcel(Parcel parcel) {
            return new Self$Out$Data$Params$$Parcelable(read(parcel, new IdentityCollection()));
        }
        @Override
        public Self$Out$Data$Params$$Parcelable[] newArray(int size) {
            return new Self$Out$Data$Params$$Parcelable[size];
        }
    };

    public static Self.Out.Data.Params read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key the map already holds is a reference to a Params built earlier in this parcel. If
        // that key is only reserved, the method throws.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Self.Out.Data.Params) identityMap.get(identity);
        } else {
            // No fields follow the identity. The new instance is stored under both the reserved
            // key and the read identity straight away, with nothing read in between.
            int key = identityMap.reserve();
            Self.Out.Data.Params params = new Self.Out.Data.Params();
            identityMap.put(key, params);
            identityMap.put(identity,params);
            return params;
        }
    }

}
