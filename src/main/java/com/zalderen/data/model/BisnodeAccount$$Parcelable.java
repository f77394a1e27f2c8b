/*
 * Carries one account object through an Android Parcel by writing its eleven fields in a fixed
 * order and reading them back in that order. writeToParcel and CREATOR each begin a fresh
 * IdentityCollection, so identities are shared only within one top-level write or read. Within
 * that write or read, a repeated instance is stored as its identity int alone.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BisnodeAccount$$Parcelable
        implements Parcelable, ParcelWrapper<BisnodeAccount>
{

    public final static Parcelable.Creator<BisnodeAccount$$Parcelable> CREATOR = new Creator<BisnodeAccount$$Parcelable>() {


                public BisnodeAccount$$Parcelable createFromParcel(Parcel parcel$$2) {
                    return new BisnodeAccount$$Parcelable(read(parcel$$2, new IdentityCollection()));
                }


        public BisnodeAccount$$Parcelable[] newArray(int size) {
            return new BisnodeAccount$$Parcelable[size] ;
        }

    }
            ;
    private BisnodeAccount bisnodeAccount$$0;

    public BisnodeAccount$$Parcelable(BisnodeAccount bisnodeAccount$$2) {
        bisnodeAccount$$0 = bisnodeAccount$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(bisnodeAccount$$0, parcel$$0, flags, new IdentityCollection());
    }


    /**
     * getKey gives -1 for an instance not yet written; only then is it assigned a new identity and
     * its fields follow. The order here must match read exactly, because the parcel holds bare
     * values with no names.
     */
    public static void write(BisnodeAccount bisnodeAccount$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity = identityMap$$1 .getKey( bisnodeAccount$$1 );
        if (identity != -1) {
            parcel$$1 .writeInt(identity);
        } else {
            identity = identityMap$$1 .put( bisnodeAccount$$1 );
            parcel$$1 .writeInt(identity);
            parcel$$1 .writeString(bisnodeAccount$$1 .country);
            parcel$$1 .writeString(bisnodeAccount$$1 .city);
            parcel$$1 .writeInt(bisnodeAccount$$1 .isHeadquarters);
            parcel$$1 .writeString(bisnodeAccount$$1 .name);
            // The boolean is stored as an int, 1 for true and 0 for false; read turns only 1 back
            // into true.
            parcel$$1 .writeInt(bisnodeAccount$$1 .active ? 1 : 0);
            parcel$$1 .writeString(bisnodeAccount$$1 .sniText);
            parcel$$1 .writeString(bisnodeAccount$$1 .currency);
            parcel$$1 .writeInt(bisnodeAccount$$1 .id);
            parcel$$1 .writeInt(bisnodeAccount$$1 .noOfEmployeesExact);
            // turnover is the only long field, so it must be written with writeLong and read with
            // readLong to keep the following string aligned.
            parcel$$1 .writeLong(bisnodeAccount$$1 .turnover);
            parcel$$1 .writeString(bisnodeAccount$$1 .dunsNo);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BisnodeAccount getParcel() {
        return bisnodeAccount$$0;
    }

    public static BisnodeAccount read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$0 = parcel$$3 .readInt();
        if (identityMap$$2 .containsKey(identity$$0)) {
            // A reserved identity belongs to an object whose own read has not finished, so
            // resolving to it would hand back a partly built instance; the read throws instead.
            if (identityMap$$2 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((BisnodeAccount) identityMap$$2 .get(identity$$0));
        } else {
            int key$$0 = identityMap$$2 .reserve();
            BisnodeAccount bisnodeAccount$$7 = new BisnodeAccount();
            // Registered before its fields are read, so a back-reference to it within this parcel
            // resolves to the same object.
            identityMap$$2 .put(key$$0, bisnodeAccount$$7);
            bisnodeAccount$$7 .country = parcel$$3 .readString();
            bisnodeAccount$$7 .city = parcel$$3 .readString();
            bisnodeAccount$$7 .isHeadquarters = parcel$$3 .readInt();
            bisnodeAccount$$7 .name = parcel$$3 .readString();
            bisnodeAccount$$7 .active = parcel$$3 .readInt() == 1;
            bisnodeAccount$$7 .sniText = parcel$$3 .readString();
            bisnodeAccount$$7 .currency = parcel$$3 .readString();
            bisnodeAccount$$7 .id = parcel$$3 .readInt();
            bisnodeAccount$$7 .noOfEmployeesExact = parcel$$3 .readInt();
            bisnodeAccount$$7 .turnover = parcel$$3 .readLong();
            bisnodeAccount$$7 .dunsNo = parcel$$3 .readString();
            BisnodeAccount bisnodeAccount$$6 = bisnodeAccount$$7;
            // Files the completed object under the identity from the parcel for later lookups in
            // the same read.
            identityMap$$2 .put(identity$$0, bisnodeAccount$$6);
            return bisnodeAccount$$6;
        }
    }

}
