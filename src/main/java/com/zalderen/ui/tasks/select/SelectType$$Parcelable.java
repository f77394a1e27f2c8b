/*
 * Wraps a SelectType value so it can be passed through an Android Parcel using the Parceler
 * runtime's identity tracking. CREATOR reads through read, and writeToParcel writes through write,
 * each with a fresh IdentityCollection. A value already seen in the same collection is written as
 * its int identity alone. Otherwise it is written as a new identity followed by the enum
 * constant's name, and read must consume that same int-then-string sequence.
 */
package com.zalderen.ui.tasks.select;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SelectType$$Parcelable
    implements Parcelable, ParcelWrapper<SelectType>
{


    public static final Parcelable.Creator<SelectType$$Parcelable> CREATOR = new Creator<SelectType$$Parcelable>() {
        @Override
        public SelectType$$Parcelable createFromParcel(Parcel parcel) {
            return new SelectType$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SelectType$$Parcelable[] newArray(int size) {
            return new SelectType$$Parcelable[size];
        }

    };
    private SelectType selectType$$0;

    public SelectType$$Parcelable(SelectType selectType$$2) {
        selectType$$0 = selectType$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(selectType$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writing PROJECT into a collection that lacks it stores it and writes the new identity plus
     * "PROJECT". Writing PROJECT again with that collection writes only the identity.
     */
    public static void write(SelectType selectType$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(selectType$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(selectType$$1));
            parcel.writeString((selectType$$1 == null)?null:selectType$$1 .name()
            );
        }
    }

    @Override
    public SelectType getParcel() {
        return selectType$$0;
    }

    public static SelectType read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        SelectType selectType$$3;
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to an instance that is still being built, so returning
            // it would loop; reading stops with an exception instead.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            selectType$$3 = ((SelectType) identityMap.get(identity));
        } else {
            String string = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException when the name matches no constant; a
            // null name yields null.
            selectType$$3 = (string == null? null: Enum.valueOf(SelectType.class, string));
            identityMap.put(identity, selectType$$3);
        }
        return selectType$$3;
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
