/*
 * Flattens and rebuilds a Recipient.Client, the object behind Recipient.getCompanyName, as an
 * identity key followed by name and id. The Recipient encoder calls the static write and read with
 * its shared IdentityCollection. As a result, one Client object referenced twice in a parcel is
 * written once and decodes to one instance. writeToParcel and the CREATOR start their own table
 * when a Client is parcelled by itself.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Recipient$Client$$Parcelable
    implements Parcelable, ParcelWrapper<Recipient.Client>
{

    private Recipient.Client client$$0;
    public final static Parcelable.Creator<Recipient$Client$$Parcelable> CREATOR = new Creator<Recipient$Client$$Parcelable>() {


        public Recipient$Client$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new Recipient$Client$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        public Recipient$Client$$Parcelable[] newArray(int size) {
            return new Recipient$Client$$Parcelable[size] ;
        }

    }
    ;

    public Recipient$Client$$Parcelable(Recipient.Client client$$2) {
        client$$0 = client$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(client$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Recipient.Client client$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means this client is new to the parcel; otherwise only its earlier key is written.
        int key$$0 = identityMap$$0 .getKey(client$$1);
        if (key$$0 != -1) {
            parcel$$1 .writeInt(key$$0);
        } else {
            // The field order here, name then id, must match the reads in read.
            parcel$$1 .writeInt(identityMap$$0 .put(client$$1));
            parcel$$1 .writeString(client$$1 .name);
            parcel$$1 .writeInt(client$$1 .id);
        }
    }

    public int describeContents() {
        return  0;
    }

    public Recipient.Client getParcel() {
        return client$$0;
    }

    /**
     * A known key returns the stored instance, a key that is reserved but still under construction
     * throws, and an unknown key builds a new Client.
     */
    public static Recipient.Client read(Parcel parcel$$5, IdentityCollection identityMap$$3) {
        int key$$2 = parcel$$5 .readInt();
        if (identityMap$$3 .containsKey(key$$2)) {
            if (identityMap$$3 .isReserved(key$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Recipient.Client) identityMap$$3 .get(key$$2));
        } else {
            // The empty instance is stored before its fields are read, which keeps key numbering
            // aligned with the writer.
            int key$$3 = identityMap$$3 .reserve();
            Recipient.Client client$$5 = new Recipient.Client();
            identityMap$$3 .put(key$$3, client$$5);
            String name$$4 = parcel$$5 .readString();
            int id$$4 = parcel$$5 .readInt();
            client$$5 .name = name$$4;
            client$$5 .id = id$$4;
            // Registers the finished client under the parcel's key so that repeats resolve to it.
            identityMap$$3 .put(key$$2, client$$5);
            return client$$5;
        }
    }

}
