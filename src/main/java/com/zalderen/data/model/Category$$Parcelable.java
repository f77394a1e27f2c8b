/*
 * Wraps a Category for transfer through an Android Parcel. It writes categoryType, headerLabel,
 * the roles list, name and id, and reads them back in that same order. Each Role is written and
 * read through Role$$Parcelable with the same IdentityCollection, so shared Role objects keep
 * their identity. writeToParcel and the CREATOR each start a fresh collection, and an object met
 * again is written only as its key.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Category$$Parcelable
    implements Parcelable, ParcelWrapper<Category>
{

    /**
     * The wrapped instance, set by the constructor and returned by getParcel.
     */
    private Category category$$2;
    public final static Parcelable.Creator<Category$$Parcelable> CREATOR = new Parcelable.Creator<Category$$Parcelable>() {


        @Override
        public Category$$Parcelable createFromParcel(Parcel parcel) {
            return new Category$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Category$$Parcelable[] newArray(int size) {
            return new Category$$Parcelable[size] ;
        }

    }
    ;

    public Category$$Parcelable(Category category$$2) {
        this.category$$2 = category$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(category$$2, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Category category$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // A known object yields its key, otherwise -1, and then only that key is written.
        int mappedValue$$0 = identityMap$$0 .getKey(category$$1);
        if (mappedValue$$0 != (- 1)) {
            parcel$$1 .writeInt(mappedValue$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(category$$1));
            parcel$$1 .writeInt(category$$1 .categoryType);
            parcel$$1 .writeString(category$$1 .headerLabel);
            // A null roles list is written as -1, and a list as its size followed by each Role.
            // Two roles write 2 and then two Role records, while an empty list writes 0 and
            // nothing more.
            if (category$$1 .roles == null) {
                parcel$$1 .writeInt(- 1);
            } else {
                parcel$$1 .writeInt(category$$1 .roles .size());
                for (Role role$$0 : category$$1 .roles) {
                    Role$$Parcelable.write(role$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1 .writeString(category$$1 .name);
            parcel$$1 .writeInt(category$$1 .id);
        }
    }

    @Override
    public Category getParcel() {
        return category$$2;
    }

    public int describeContents() {
        return  0;
    }

    public static Category read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int mappedKey$$0 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(mappedKey$$0)) {
            if (identityMap$$1 .isReserved(mappedKey$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Category) identityMap$$1 .get(mappedKey$$0);
        } else {
            // The new Category is placed in a reserved slot before any field or Role is read, then
            // stored under the parcel's key once it is filled.
            int mappingReserve$$0 = identityMap$$1 .reserve();
            Category entityOutput$$0 = new Category() ;
            identityMap$$1 .put(mappingReserve$$0, entityOutput$$0);
            entityOutput$$0 .categoryType = parcel$$2 .readInt();
            entityOutput$$0 .headerLabel = parcel$$2 .readString();
            int size$$0 = parcel$$2 .readInt();
            ArrayList<Role> role$$1;
            // A negative size restores null, so null and empty lists come back as different
            // values, and a size of 0 gives an empty ArrayList.
            if (size$$0 < 0) {
                role$$1 = null;
            } else {
                role$$1 = new ArrayList<Role>(size$$0);
                for (int i$$0 = 0; i$$0 < size$$0; i$$0 ++) {
                    // The Roles share this identity collection, so a Role that appears twice in
                    // the parcel comes back as one object.
                    role$$1 .add(Role$$Parcelable.read(parcel$$2, identityMap$$1));
                }
            }
            entityOutput$$0 .roles = role$$1;
            entityOutput$$0 .name = parcel$$2 .readString();
            entityOutput$$0 .id = parcel$$2 .readInt();
            identityMap$$1 .put(mappedKey$$0, entityOutput$$0);
            return entityOutput$$0;
        }
    }

}
