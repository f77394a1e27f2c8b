/*
 * Flattens and rebuilds a Recipient.Template as an identity key followed by name and id.
 * writeToParcel and the CREATOR use a fresh IdentityCollection for a Template parcelled by itself.
 * The static write and read accept any table, so a caller can share one across several objects,
 * and a Template repeated within it is then written once. As with the other wrappers, write and
 * read must keep the same field order.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Recipient$Template$$Parcelable
    implements Parcelable, ParcelWrapper<Recipient.Template>
{

    private Recipient.Template template$$0;
    public final static Parcelable.Creator<Recipient$Template$$Parcelable> CREATOR = new Creator<Recipient$Template$$Parcelable>() {


        public Recipient$Template$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new Recipient$Template$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        public Recipient$Template$$Parcelable[] newArray(int size) {
            return new Recipient$Template$$Parcelable[size] ;
        }

    }
    ;

    public Recipient$Template$$Parcelable(Recipient.Template template$$2) {
        template$$0 = template$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(template$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Recipient.Template template$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means this template has not been written in the current table; any other value is
        // written alone as a back-reference.
        int key$$0 = identityMap$$0 .getKey(template$$1);
        if (key$$0 != -1) {
            parcel$$1 .writeInt(key$$0);
        } else {
            // The key comes first, then name and id; read consumes them in this order.
            parcel$$1 .writeInt(identityMap$$0 .put(template$$1));
            parcel$$1 .writeString(template$$1 .name);
            parcel$$1 .writeInt(template$$1 .id);
        }
    }

    public int describeContents() {
        return  0;
    }

    public Recipient.Template getParcel() {
        return template$$0;
    }

    /**
     * A known key returns the stored template, a reserved but unfinished key throws, and a new key
     * builds a Template from name and id.
     */
    public static Recipient.Template read(Parcel parcel$$5, IdentityCollection identityMap$$3) {
        int key$$2 = parcel$$5 .readInt();
        if (identityMap$$3 .containsKey(key$$2)) {
            if (identityMap$$3 .isReserved(key$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Recipient.Template) identityMap$$3 .get(key$$2));
        } else {
            // The instance is registered before its fields are read so that key numbering matches
            // the writer's sequence.
            int key$$3 = identityMap$$3 .reserve();
            Recipient.Template template$$5 = new Recipient.Template();
            identityMap$$3 .put(key$$3, template$$5);
            String name$$4 = parcel$$5 .readString();
            int id$$4 = parcel$$5 .readInt();
            template$$5 .name = name$$4;
            template$$5 .id = id$$4;
            // Maps the parcel's key to the completed template for any later reference.
            identityMap$$3 .put(key$$2, template$$5);
            return template$$5;
        }
    }

}
