/*
 * Converts a ContactModel.Data to and from a Parcel. writeToParcel and CREATOR start a fresh
 * IdentityCollection, and the static write and read share it with the Role and Client converters,
 * so an object met twice travels once and then as its id. After the id, the fields follow in a
 * fixed order that read must repeat: role, cell phone, phone, name, client, id, email.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContactModel$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.ContactModel.Data>
{

    public static final Parcelable.Creator<com.zalderen.data.model.ContactModel$Data$$Parcelable> CREATOR = new Parcelable.Creator<com.zalderen.data.model.ContactModel$Data$$Parcelable>() {


        public com.zalderen.data.model.ContactModel$Data$$Parcelable createFromParcel(Parcel parcel1) {
            return new com.zalderen.data.model.ContactModel$Data$$Parcelable(read(parcel1, new IdentityCollection()));
        }

        public com.zalderen.data.model.ContactModel$Data$$Parcelable[] newArray(int size) {
            return new com.zalderen.data.model.ContactModel$Data$$Parcelable[size] ;
        }

    }
    ;
    private com.zalderen.data.model.ContactModel.Data data$$0;

    public ContactModel$Data$$Parcelable(com.zalderen.data.model.ContactModel.Data data$$2) {
        data$$0 = data$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel1, int flags) {
        write(data$$0, parcel1, flags, new IdentityCollection());
    }

    public static void write(com.zalderen.data.model.ContactModel.Data data$$1, Parcel parcel, int flags, IdentityCollection identityCollection2) {
        int id3 = identityCollection2 .getKey(data$$1);
        // An id other than -1 means this object was already written into the parcel, so only the
        // id is written and no fields follow.
        if (( id3 != -1 )) {
            parcel.writeInt(id3);
        } else {
            id3 = identityCollection2 .put(data$$1);
            parcel.writeInt(id3);
            Role$$Parcelable.write(data$$1.role, parcel, flags, identityCollection2);
            // writeString accepts null and readString returns it, so absent phone numbers, names
            // or emails survive the round trip as null.
            parcel.writeString(data$$1.userCellPhone);
            parcel.writeString(data$$1.userPhone);
            parcel.writeString(data$$1.name);
            Client$$Parcelable.write(data$$1.client, parcel, flags, identityCollection2);
            parcel.writeInt(data$$1.id);
            parcel.writeString(data$$1.email);
        }
    }

    @Override
    public ContactModel.Data getParcel() {
        return data$$0;
    }

    public static com.zalderen.data.model.ContactModel.Data read(Parcel parcel, IdentityCollection identityCollection6) {
        int id7 = parcel.readInt();
        if (identityCollection6 .containsKey(id7)) {
            // An id that is reserved but not yet filled marks an object needed before it is built,
            // so reading stops with an exception.
            if (identityCollection6 .isReserved(id7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zalderen.data.model.ContactModel.Data) identityCollection6 .get(id7));
        }
        int realId8 = identityCollection6 .reserve();
        com.zalderen.data.model.ContactModel.Data data$$9 = null;
        data$$9 = new com.zalderen.data.model.ContactModel.Data();
        // The instance is registered under the reserved id before role and client are read, so a
        // nested reference back to this object gets the partly built instance rather than a new
        // copy.
        identityCollection6 .put(realId8, data$$9);
        data$$9 .role = Role$$Parcelable.read(parcel, identityCollection6);
        data$$9 .userCellPhone = parcel.readString();
        data$$9 .userPhone = parcel.readString();
        data$$9 .name = parcel.readString();
        data$$9 .client = Client$$Parcelable.read(parcel, identityCollection6);
        data$$9 .id = parcel.readInt();
        data$$9 .email = parcel.readString();
        // Maps the parcel's own id to the instance for later back-references.
        identityCollection6 .put(id7, data$$9);
        return data$$9;
    }

}
