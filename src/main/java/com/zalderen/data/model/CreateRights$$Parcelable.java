/*
 * Converts CreateRights, a holder of sixteen strings, to and from a Parcel. writeToParcel and
 * CREATOR each open a fresh IdentityCollection and pass it to the static write and read, and an
 * instance already in the table is written as its id alone. Otherwise the id is followed by the
 * sixteen strings in one fixed order, which differs from the declaration order in CreateRights.
 * read must consume them in exactly that order.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreateRights$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.CreateRights>
{

    /**
     * Android calls this to rebuild the wrapper, and a new identity table per parcel means ids
     * never carry across parcels.
     */
    public static final Parcelable.Creator<com.zalderen.data.model.CreateRights$$Parcelable> CREATOR = new Parcelable.Creator<com.zalderen.data.model.CreateRights$$Parcelable>() {


        public com.zalderen.data.model.CreateRights$$Parcelable createFromParcel(Parcel parcel1) {
            return new com.zalderen.data.model.CreateRights$$Parcelable(read(parcel1, new IdentityCollection()));
        }

        public com.zalderen.data.model.CreateRights$$Parcelable[] newArray(int size) {
            return new com.zalderen.data.model.CreateRights$$Parcelable[size] ;
        }

    }
    ;
    private com.zalderen.data.model.CreateRights createRights$$0;

    public CreateRights$$Parcelable(com.zalderen.data.model.CreateRights createRights$$2) {
        createRights$$0 = createRights$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel1, int flags) {
        write(createRights$$0, parcel1, flags, new IdentityCollection());
    }

    public static void write(com.zalderen.data.model.CreateRights createRights$$1, Parcel parcel, int flags, IdentityCollection identityCollection2) {
        // -1 means this instance has not been written yet in this parcel. Any other value is its
        // earlier id, and only that id is written.
        int id3 = identityCollection2 .getKey(createRights$$1);
        if (( id3 != -1 )) {
            parcel.writeInt(id3);
        } else {
            id3 = identityCollection2 .put(createRights$$1);
            parcel.writeInt(id3);
            // Adding, removing or reordering a field here needs the same change in read, or every
            // later string lands in the wrong field.
            parcel.writeString(createRights$$1.clientRights);
            parcel.writeString(createRights$$1.agreementRights);
            parcel.writeString(createRights$$1.document);
            parcel.writeString(createRights$$1.reportRights);
            parcel.writeString(createRights$$1.activityRights);
            parcel.writeString(createRights$$1.userDefObj4Rights);
            parcel.writeString(createRights$$1.contactRights);
            parcel.writeString(createRights$$1.userDefObj3Rights);
            parcel.writeString(createRights$$1.opportunityRights);
            parcel.writeString(createRights$$1.exchange);
            parcel.writeString(createRights$$1.userDefObj1Rights);
            parcel.writeString(createRights$$1.userDefObj2Rights);
            parcel.writeString(createRights$$1.projectRights);
            parcel.writeString(createRights$$1.orderRights);
            parcel.writeString(createRights$$1.appointmentRights);
            parcel.writeString(createRights$$1.socialEvent);
        }
    }

    @Override
    public CreateRights getParcel() {
        return createRights$$0;
    }

    public static com.zalderen.data.model.CreateRights read(Parcel parcel, IdentityCollection identityCollection6) {
        int id7 = parcel.readInt();
        if (identityCollection6 .containsKey(id7)) {
            // Throws when the id is reserved but holds no instance yet, meaning the object would
            // be needed before it exists.
            if (identityCollection6 .isReserved(id7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zalderen.data.model.CreateRights) identityCollection6 .get(id7));
        }
        int realId8 = identityCollection6 .reserve();
        com.zalderen.data.model.CreateRights createRights$$9 = null;
        // The no-argument constructor and package-private fields let the converter build and fill
        // the object without accessors.
        createRights$$9 = new com.zalderen.data.model.CreateRights();
        identityCollection6 .put(realId8, createRights$$9);
        // Reads mirror the write order one for one, from clientRights first to socialEvent last.
        createRights$$9 .clientRights = parcel.readString();
        createRights$$9 .agreementRights = parcel.readString();
        createRights$$9 .document = parcel.readString();
        createRights$$9 .reportRights = parcel.readString();
        createRights$$9 .activityRights = parcel.readString();
        createRights$$9 .userDefObj4Rights = parcel.readString();
        createRights$$9 .contactRights = parcel.readString();
        createRights$$9 .userDefObj3Rights = parcel.readString();
        createRights$$9 .opportunityRights = parcel.readString();
        createRights$$9 .exchange = parcel.readString();
        createRights$$9 .userDefObj1Rights = parcel.readString();
        createRights$$9 .userDefObj2Rights = parcel.readString();
        createRights$$9 .projectRights = parcel.readString();
        createRights$$9 .orderRights = parcel.readString();
        createRights$$9 .appointmentRights = parcel.readString();
        createRights$$9 .socialEvent = parcel.readString();
        // Registers the filled instance under the id found in the parcel, so a later reference to
        // that id returns it.
        identityCollection6 .put(id7, createRights$$9);
        return createRights$$9;
    }

}
