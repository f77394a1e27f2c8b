/*
 * Wraps a Template for Android parcelling, writing its name string and then its int id after an
 * identity key. Each top-level writeToParcel or createFromParcel uses its own IdentityCollection.
 * The static write and read share that map within the pass, so one instance written twice comes
 * back as one object.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Template$$Parcelable
    implements Parcelable, ParcelWrapper<Template>
{

    private Template template$$0;

    public static final Parcelable.Creator<Template$$Parcelable> CREATOR = new Parcelable.Creator<Template$$Parcelable>() {


        public Template$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new Template$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public Template$$Parcelable[] newArray(int size) {
            return new Template$$Parcelable[size] ;
        }

    }
    ;

    public Template$$Parcelable(Template template$$2) {
        template$$0 = template$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(template$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Template template$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey returns -1 for an object not yet in the map; put then hands out a new key, which
        // is written ahead of the fields.
        int identity$$1 = identityMap$$1 .getKey(template$$1);
        if (identity$$1 != (-1)) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(template$$1));
            {
                // name may be null; writeString and readString carry null through.
                parcel$$1 .writeString(template$$1 .name);
                parcel$$1 .writeInt(template$$1 .id);
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public Template getParcel() {
        return template$$0;
    }

    public static Template read(Parcel parcel$$4, IdentityCollection identityMap$$4) {
        int identity$$5 = parcel$$4 .readInt();
        if (identityMap$$4 .containsKey(identity$$5)) {
            // A reserved identity means this object is still being built higher in the call stack,
            // so deserialization stops with ParcelerRuntimeException.
            if (identityMap$$4 .isReserved(identity$$5)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((Template) identityMap$$4 .get(identity$$5));
            }
        }
        int realIndex$$1 = identityMap$$4 .reserve();
        Template template$$5 = new Template();
        identityMap$$4 .put(realIndex$$1, template$$5);
        template$$5 .name = parcel$$4 .readString();
        template$$5 .id = parcel$$4 .readInt();
        // Stores the finished instance under the key read at the start, so later back-references
        // with that key resolve to it.
        identityMap$$4 .put(identity$$5, template$$5);
        return template$$5;
    }

}
