/*
 * Converts a ContactModel to and from an Android Parcel. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and pass it to the static write and read, which hand it on to the
 * Metadata, ApiError and Contact.Out.Data converters. Because they share one table, an object
 * reached twice is written once and read back as one shared instance. Each record starts with an
 * int id, and read must take the fields in exactly the order write produced them.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContactModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.ContactModel>
{

    /**
     * Android calls this to rebuild the wrapper, and each parcel gets its own identity table, so
     * ids never carry across separate parcels.
     */
    public static final Parcelable.Creator<com.zalderen.data.model.ContactModel$$Parcelable> CREATOR = new Parcelable.Creator<com.zalderen.data.model.ContactModel$$Parcelable>() {


        public com.zalderen.data.model.ContactModel$$Parcelable createFromParcel(Parcel parcel1) {
            return new com.zalderen.data.model.ContactModel$$Parcelable(read(parcel1, new IdentityCollection()));
        }

        public com.zalderen.data.model.ContactModel$$Parcelable[] newArray(int size) {
            return new com.zalderen.data.model.ContactModel$$Parcelable[size] ;
        }

    }
    ;
    private com.zalderen.data.model.ContactModel contactModel$$0;

    public ContactModel$$Parcelable(com.zalderen.data.model.ContactModel contactModel$$2) {
        contactModel$$0 = contactModel$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel1, int flags) {
        write(contactModel$$0, parcel1, flags, new IdentityCollection());
    }

    public static void write(com.zalderen.data.model.ContactModel contactModel$$1, Parcel parcel, int flags, IdentityCollection identityCollection2) {
        // getKey returns -1 for an object not yet written. Any other value is its earlier id, so
        // only that id goes out and the reader looks the object up instead of reading fields.
        int id3 = identityCollection2 .getKey(contactModel$$1);
        if (( id3 != -1 )) {
            parcel.writeInt(id3);
        } else {
            id3 = identityCollection2 .put(contactModel$$1);
            parcel.writeInt(id3);
            // The order here (metadata, apiError, then data) must match read, since the parcel
            // carries no field names.
            Metadata$$Parcelable.write(contactModel$$1.metadata, parcel, flags, identityCollection2);
            ApiError$$Parcelable.write(contactModel$$1.apiError, parcel, flags, identityCollection2);
            // A null list is written as -1 and an empty one as 0, so read can tell them apart; a
            // list of 2 writes 2 followed by two entries.
            if (( contactModel$$1.data == null )) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(contactModel$$1 .data.size());
                for (com.zalderen.data.model.Contact.Out.Data contactOutData$$ : contactModel$$1 .data) {
                    Contact$Out$Data$$Parcelable.write(contactOutData$$, parcel, flags, identityCollection2);
                }
            }
        }
    }

    @Override
    public ContactModel getParcel() {
        return contactModel$$0;
    }

    public static com.zalderen.data.model.ContactModel read(Parcel parcel, IdentityCollection identityCollection6) {
        int id7 = parcel.readInt();
        if (identityCollection6 .containsKey(id7)) {
            // A reserved but unfilled id means the object would be needed before it exists, which
            // cannot be resolved, so reading stops.
            if (identityCollection6 .isReserved(id7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zalderen.data.model.ContactModel) identityCollection6 .get(id7));
        }
        // The instance is created and stored under the reserved id before its fields are read, so
        // a nested reference back to it gets this partly built object.
        int realId8 = identityCollection6 .reserve();
        com.zalderen.data.model.ContactModel contactModel$$9 = null;
        contactModel$$9 = new com.zalderen.data.model.ContactModel();
        identityCollection6 .put(realId8, contactModel$$9);
        contactModel$$9 .metadata = Metadata$$Parcelable.read(parcel, identityCollection6);
        contactModel$$9 .apiError = ApiError$$Parcelable.read(parcel, identityCollection6);
        int int11 = parcel.readInt();
        // Any negative count restores null; a count of zero yields an empty ArrayList.
        if (( int11 < 0 )) {
            contactModel$$9 .data = null;
        } else {
            ArrayList<com.zalderen.data.model.Contact.Out.Data> list10 = new ArrayList<com.zalderen.data.model.Contact.Out.Data>();
            for (int i12 = 0; (i12 < int11); i12++) {
                list10 .add(Contact$Out$Data$$Parcelable.read(parcel, identityCollection6));
            }
            contactModel$$9 .data = list10;
        }
        // Maps the id read from the parcel to the instance so later back-references in the same
        // parcel return it.
        identityCollection6 .put(id7, contactModel$$9);
        return contactModel$$9;
    }

}
