/*
 * Flattens and rebuilds a Recipient.Contact, the object behind Recipient.getContactName, as an
 * identity key followed by name and id. The Recipient encoder calls the static write and read with
 * its shared IdentityCollection, so a Contact instance that appears more than once in a parcel is
 * written once and decodes to one object. writeToParcel and the CREATOR start a fresh table when a
 * Contact is parcelled by itself.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Recipient$Contact$$Parcelable
    implements Parcelable, ParcelWrapper<Recipient.Contact>
{

    private Recipient.Contact contact$$0;
    public final static Parcelable.Creator<Recipient$Contact$$Parcelable> CREATOR = new Creator<Recipient$Contact$$Parcelable>() {


        public Recipient$Contact$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new Recipient$Contact$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        public Recipient$Contact$$Parcelable[] newArray(int size) {
            return new Recipient$Contact$$Parcelable[size] ;
        }

    }
    ;

    public Recipient$Contact$$Parcelable(Recipient.Contact contact$$2) {
        contact$$0 = contact$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(contact$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Recipient.Contact contact$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means this contact has not been written yet in this parcel; any other value is
        // written alone as a back-reference.
        int key$$0 = identityMap$$0 .getKey(contact$$1);
        if (key$$0 != -1) {
            parcel$$1 .writeInt(key$$0);
        } else {
            // Name then id is the record layout, and read must consume them in the same order.
            parcel$$1 .writeInt(identityMap$$0 .put(contact$$1));
            parcel$$1 .writeString(contact$$1 .name);
            parcel$$1 .writeInt(contact$$1 .id);
        }
    }

    public int describeContents() {
        return  0;
    }

    public Recipient.Contact getParcel() {
        return contact$$0;
    }

    /**
     * A repeated key returns the stored contact, a reserved but unfinished key throws, and a new
     * key builds a Contact from the next two values.
     */
    public static Recipient.Contact read(Parcel parcel$$5, IdentityCollection identityMap$$3) {
        int key$$2 = parcel$$5 .readInt();
        if (identityMap$$3 .containsKey(key$$2)) {
            if (identityMap$$3 .isReserved(key$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Recipient.Contact) identityMap$$3 .get(key$$2));
        } else {
            // The new instance takes its slot before any field is read, keeping the reader's key
            // sequence matched to the writer's.
            int key$$3 = identityMap$$3 .reserve();
            Recipient.Contact contact$$5 = new Recipient.Contact();
            identityMap$$3 .put(key$$3, contact$$5);
            String name$$4 = parcel$$5 .readString();
            int id$$4 = parcel$$5 .readInt();
            contact$$5 .name = name$$4;
            contact$$5 .id = id$$4;
            // Later occurrences of this key in the same parcel return this contact.
            identityMap$$3 .put(key$$2, contact$$5);
            return contact$$5;
        }
    }

}
