/*
 * Moves a RequiredDefaultField.Data through a Parcel as its identity int, followed on first sight
 * by the RequiredFields record. It delegates to RequiredFields$$Parcelable with the
 * IdentityCollection it was given. The shared collection is what lets a RequiredFields object
 * reached from two places in one parcel come back as one instance. write and read must keep the
 * same sequence, since the parcel carries no field names.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class RequiredDefaultField$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.RequiredDefaultField.Data>
{

    private com.zalderen.data.model.RequiredDefaultField.Data data$$3;
    public static final Parcelable.Creator<RequiredDefaultField$Data$$Parcelable> CREATOR = new Parcelable.Creator<RequiredDefaultField$Data$$Parcelable>() {


            public RequiredDefaultField$Data$$Parcelable createFromParcel(Parcel parcel$$17) {
                return new RequiredDefaultField$Data$$Parcelable(read(parcel$$17, new IdentityCollection()));
            }

            public RequiredDefaultField$Data$$Parcelable[] newArray(int size) {
                return new RequiredDefaultField$Data$$Parcelable[size] ;
            }

    }
    ;

    public RequiredDefaultField$Data$$Parcelable(com.zalderen.data.model.RequiredDefaultField.Data data$$4) {
        data$$3 = data$$4;
    }

    public void writeToParcel(Parcel parcel$$18, int flags$$8) {
        write(data$$3, parcel$$18, flags$$8, new IdentityCollection());
    }

    /**
     * A repeated Data writes only its number and skips requiredFields, which is why read returns
     * the stored object without reading more bytes for that number.
     */
    public static void write(com.zalderen.data.model.RequiredDefaultField.Data data$$5, Parcel parcel$$19, int flags$$9, IdentityCollection identityMap$$8) {
        int identity$$7 = (identityMap$$8 .getKey(data$$5));
        if (identity$$7 != (-1)) {
            parcel$$19 .writeInt(identity$$7);
        } else {
            parcel$$19 .writeInt((identityMap$$8 .put(data$$5)));
            RequiredFields$$Parcelable.write(data$$5.requiredFields, parcel$$19, flags$$9, identityMap$$8);
        }
    }

    public com.zalderen.data.model.RequiredDefaultField.Data getParcel() {
        return data$$3;
    }

    /**
     * When called from RequiredDefaultField$$Parcelable, identityMap$$9 is the same collection, so
     * numbers stay consistent across the nesting.
     */
    public static com.zalderen.data.model.RequiredDefaultField.Data read(Parcel parcel$$20, IdentityCollection identityMap$$9) {
        int identity$$8 = (parcel$$20 .readInt());
        if ((identityMap$$9 .containsKey(identity$$8))) {
            if (((identityMap$$9 .isReserved(identity$$8)))) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.zalderen.data.model.RequiredDefaultField.Data)(identityMap$$9 .get(identity$$8)))
                ;
            }
        } else {
            // The slot is reserved and then filled with the new Data before requiredFields is
            // read, so nested lookups by that key succeed. The parcel's number is added once the
            // field is set.
            int key$$7 = (identityMap$$9 .reserve());
            com.zalderen.data.model.RequiredDefaultField.Data data$$6 = new com.zalderen.data.model.RequiredDefaultField.Data();
            identityMap$$9 .put(key$$7, (data$$6
            ));
            data$$6 .requiredFields = (RequiredFields$$Parcelable.read(parcel$$20, identityMap$$9));
            identityMap$$9 .put(identity$$8, (data$$6
            ));
            return data$$6;
        }
    }

    public int describeContents() {
        return 0;
    }

}
