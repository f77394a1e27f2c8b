/*
 * Sends a Stakeholder through an Android Parcel. write puts its identity number and then each
 * field in a fixed order: strings directly, booleans as 1 or 0, the TypeOrder enum by constant
 * name, and the nested Role and Contact.Out.Data through their own wrappers with the shared
 * IdentityCollection. read repeats exactly that order to rebuild the object. Any field added to or
 * moved in one method must change in the other too, or every later value is read from the wrong
 * position.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Stakeholder$$Parcelable
    implements Parcelable, ParcelWrapper<Stakeholder>
{

    /**
     * The wrapped stakeholder, returned unchanged by getParcel.
     */
    private Stakeholder stakeholder;

    public static final Parcelable.Creator<Stakeholder$$Parcelable> CREATOR = new Parcelable.Creator<Stakeholder$$Parcelable>() {


        public Stakeholder$$Parcelable createFromParcel(Parcel parcel) {
            return new Stakeholder$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Stakeholder$$Parcelable[] newArray(int size) {
            return new Stakeholder$$Parcelable[size] ;
        }

    }
    ;

    public Stakeholder$$Parcelable(Stakeholder stakeholder$$2) {
        stakeholder = stakeholder$$2;
    }

    @SuppressWarnings("unchecked")
    public final static void write(Stakeholder stakeholder$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$4) {
        int identity$$5 = identityMap$$4 .getKey(stakeholder$$2);
        if (identity$$5 != -1) {
            parcel$$3 .writeInt(identity$$5);
            return ;
        }
        identity$$5 = identityMap$$4 .put(stakeholder$$2);
        parcel$$3 .writeInt(identity$$5);
        parcel$$3 .writeString(stakeholder$$2. modDate);
        // The Role is nested in the middle of the field sequence, so its bytes sit between modDate
        // and contactId, and read must call Role$$Parcelable at this same point.
        Role$$Parcelable .write(stakeholder$$2. role, parcel$$3, flags, identityMap$$4);
        parcel$$3 .writeString(stakeholder$$2. contactId);
        parcel$$3 .writeInt(stakeholder$$2. tagId);
        // Both booleans here and isSelectStakeholder below are written as 1 or 0.
        parcel$$3 .writeInt(stakeholder$$2. isHeader? 1 : 0);
        com.zalderen.data.model.Stakeholder .TypeOrder typeOrder$$7 = stakeholder$$2. typeOrder;
        // The enum travels by constant name, with null kept as a null string. For example,
        // SELECT_HEADER is written as "SELECT_HEADER" and not as its id 2.
        parcel$$3 .writeString((typeOrder$$7 == null? null : typeOrder$$7 .name()));
        // The contact shares the identity map, so a contact object met earlier in this parcel is
        // written only as its number.
        Contact$Out$Data$$Parcelable .write(stakeholder$$2. contact, parcel$$3, flags, identityMap$$4);
        parcel$$3 .writeString(stakeholder$$2. headerLabel);
        parcel$$3 .writeString(stakeholder$$2. language);
        parcel$$3 .writeInt(stakeholder$$2. isSelectStakeholder? 1 : 0);
        parcel$$3 .writeString(stakeholder$$2. avatar);
        parcel$$3 .writeString(stakeholder$$2. value);
    }

    @SuppressWarnings("unchecked")
    public static Stakeholder read(Parcel parcel$$8, IdentityCollection identityMap$$9) {
        int identity$$10 = parcel$$8 .readInt();
        if (identityMap$$9 .containsKey(identity$$10)) {
            if (identityMap$$9 .isReserved(identity$$10)) {
                // This identity is reserved but its object is unfinished, so reading cannot
                // continue and throws ParcelerRuntimeException.
                throw new ParcelerRuntimeException(((("An instance loop was detected whild building Parcelable and deseralization cannot continue.") + ("  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")) + ""));
            }
            return ((Stakeholder) identityMap$$9 .get(identity$$10));
        } else {
            // The new Stakeholder takes a reserved key while its fields and nested objects are
            // read, and only afterwards is it stored under the identity number from the parcel.
            int key$$11 = identityMap$$9 .reserve();
            Stakeholder stakeholder$$12 = new com.zalderen.data.model.Stakeholder();
            identityMap$$9 .put(key$$11, stakeholder$$12);
            stakeholder$$12. modDate = parcel$$8 .readString();
            stakeholder$$12. role = Role$$Parcelable .read(parcel$$8, identityMap$$9);
            stakeholder$$12. contactId = parcel$$8 .readString();
            stakeholder$$12. tagId = parcel$$8 .readInt();
            stakeholder$$12. isHeader = (parcel$$8 .readInt() == 1);
            String temp$$13 = parcel$$8 .readString();
            // A null name restores a null typeOrder. Any other name goes through
            // TypeOrder.valueOf, so renaming an enum constant means an older name no longer
            // matches and valueOf throws IllegalArgumentException.
            stakeholder$$12. typeOrder = (temp$$13 == null? (com.zalderen.data.model.Stakeholder.TypeOrder) null : com.zalderen.data.model.Stakeholder.TypeOrder .valueOf(temp$$13));
            stakeholder$$12. contact = Contact$Out$Data$$Parcelable .read(parcel$$8, identityMap$$9);
            stakeholder$$12. headerLabel = parcel$$8 .readString();
            stakeholder$$12. language = parcel$$8 .readString();
            stakeholder$$12. isSelectStakeholder = (parcel$$8 .readInt() == 1);
            stakeholder$$12. avatar = parcel$$8 .readString();
            stakeholder$$12. value = parcel$$8 .readString();
            identityMap$$9 .put(identity$$10, stakeholder$$12);
            return stakeholder$$12;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$14, int flags) {
        write(stakeholder, parcel$$14, flags, new IdentityCollection());
    }

    public Stakeholder getParcel() {
        return stakeholder;
    }

}
