/*
 * Sends a SumValue through a Parcel as an identity key followed by docCount as an int and value as
 * a float. writeToParcel and CREATOR each build a fresh IdentityCollection and call the static
 * write and read. Other wrappers can also call write and read with a shared map so that repeated
 * instances stay shared.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SumValue$$Parcelable
    implements Parcelable, ParcelWrapper<SumValue>
{

    private SumValue sumValue$$0;

    public static final Parcelable.Creator<SumValue$$Parcelable> CREATOR = new Parcelable.Creator<SumValue$$Parcelable>() {


        public SumValue$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new SumValue$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public SumValue$$Parcelable[] newArray(int size) {
            return new SumValue$$Parcelable[size] ;
        }

    }
    ;

    public SumValue$$Parcelable(SumValue sumValue$$2) {
        sumValue$$0 = sumValue$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(sumValue$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(SumValue sumValue$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(sumValue$$1);
        // An already-written instance is sent only by its key, so a second reference in the same
        // pass costs one int.
        if (identity$$1 != (-1)) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(sumValue$$1));
            {
                // read must take readInt and then readFloat, in this same order.
                parcel$$1 .writeInt(sumValue$$1 .docCount);
                parcel$$1 .writeFloat(sumValue$$1 .value);
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public SumValue getParcel() {
        return sumValue$$0;
    }

    public static SumValue read(Parcel parcel$$4, IdentityCollection identityMap$$4) {
        int identity$$5 = parcel$$4 .readInt();
        // A seen identity cuts the read short: a reserved one means a construction loop and
        // throws, otherwise the cached instance is returned without reading more bytes.
        if (identityMap$$4 .containsKey(identity$$5)) {
            if (identityMap$$4 .isReserved(identity$$5)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((SumValue) identityMap$$4 .get(identity$$5));
            }
        }
        int realIndex$$1 = identityMap$$4 .reserve();
        SumValue sumValue$$5 = new SumValue();
        identityMap$$4 .put(realIndex$$1, sumValue$$5);
        // Fields fill in the order they were written.
        sumValue$$5 .docCount = parcel$$4 .readInt();
        sumValue$$5 .value = parcel$$4 .readFloat();
        identityMap$$4 .put(identity$$5, sumValue$$5);
        return sumValue$$5;
    }

}
