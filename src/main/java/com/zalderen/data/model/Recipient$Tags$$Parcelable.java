/*
 * Flattens and rebuilds a Recipient.Tags entry through Parceler's wrapper; the Recipient encoder
 * uses it for each tags list element with its shared IdentityCollection. Tags declares no fields,
 * so each record is just an identity key. A tag instance listed twice decodes to the same object
 * both times.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Recipient$Tags$$Parcelable
    implements Parcelable, ParcelWrapper<Recipient.Tags>
{

    private Recipient.Tags tags$$0;
    public final static Parcelable.Creator<Recipient$Tags$$Parcelable> CREATOR = new Creator<Recipient$Tags$$Parcelable>() {


        public Recipient$Tags$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Recipient$Tags$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Recipient$Tags$$Parcelable[] newArray(int size) {
            return new Recipient$Tags$$Parcelable[size] ;
        }

    }
    ;

    public Recipient$Tags$$Parcelable(Recipient.Tags tags$$2) {
        tags$$0 = tags$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(tags$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Recipient.Tags tags$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means the instance is new to this parcel; any other value is its earlier key.
        int key$$0 = identityMap$$0 .getKey(tags$$1);
        if (key$$0 != -1) {
            parcel$$1 .writeInt(key$$0);
        } else {
            // Nothing follows the key because Tags has no fields to write.
            parcel$$1 .writeInt(identityMap$$0 .put(tags$$1));
        }
    }

    public int describeContents() {
        return  0;
    }

    public Recipient.Tags getParcel() {
        return tags$$0;
    }

    /**
     * Returns the stored instance for a repeated key and throws for a reserved but unfinished one;
     * otherwise it creates an empty Tags.
     */
    public static Recipient.Tags read(Parcel parcel$$4, IdentityCollection identityMap$$2) {
        int key$$2 = parcel$$4 .readInt();
        if (identityMap$$2 .containsKey(key$$2)) {
            if (identityMap$$2 .isReserved(key$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Recipient.Tags) identityMap$$2 .get(key$$2));
        } else {
            // Reserving keeps the reader's key counter in step with the writer's put, so later
            // keys still line up.
            int key$$3 = identityMap$$2 .reserve();
            Recipient.Tags tags$$5 = new Recipient.Tags();
            identityMap$$2 .put(key$$3, tags$$5);
            identityMap$$2 .put(key$$2, tags$$5);
            return tags$$5;
        }
    }

}
