/*
 * Moves a RequiredFields through a Parcel as its identity int and, on first sight, five nested
 * records in a fixed order: activity, contact, appointment, account, order. This order differs
 * from the field declaration order, and read must follow it exactly. activity goes through the
 * standard Parcelable mechanism and sits outside the IdentityCollection. The other four go through
 * their wrappers with the shared collection, so shared instances among them are written once.
 */
package com.zalderen.data.model;

import android.os.Parcelable;

import com.zalderen.data.model.activity.ActivityDefaultRequiredFields;
import com.zalderen.data.model.appointment.AppointmentDefaultRequiredFields$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class RequiredFields$$Parcelable
    implements Parcelable, ParcelWrapper<RequiredFields>
{

    private RequiredFields requiredFields$$1;
    public static final android.os.Parcelable.Creator<RequiredFields$$Parcelable> CREATOR = new android.os.Parcelable.Creator<RequiredFields$$Parcelable>() {


            public RequiredFields$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
                return new RequiredFields$$Parcelable(read(parcel$$2, new IdentityCollection()));
            }

            public RequiredFields$$Parcelable[] newArray(int size) {
                return new RequiredFields$$Parcelable[size] ;
            }

    }
    ;

    public RequiredFields$$Parcelable(RequiredFields requiredFields$$2) {
        requiredFields$$1 = requiredFields$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        write(requiredFields$$1, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(RequiredFields requiredFields$$3, android.os.Parcel parcel$$4, int flags$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = (identityMap$$1 .getKey(requiredFields$$3));
        if (identity$$1 != (-1)) {
            parcel$$4 .writeInt(identity$$1);
        } else {
            parcel$$4 .writeInt((identityMap$$1 .put(requiredFields$$3)));
            // writeParcelable records the object's class name and its own parcel form.
            // ActivityDefaultRequiredFields must itself implement Parcelable, and a null value
            // reads back as null.
            parcel$$4 .writeParcelable(requiredFields$$3.activity, flags$$1);
            // The four wrapper-based fields share identityMap$$1 with the enclosing record, unlike
            // activity above.
            ContactDefaultRequiredFields$$Parcelable.write(requiredFields$$3.contact, parcel$$4, flags$$1, identityMap$$1);
            AppointmentDefaultRequiredFields$$Parcelable.write(requiredFields$$3.appointment, parcel$$4, flags$$1, identityMap$$1);
            AccountDefaultRequiredFields$$Parcelable.write(requiredFields$$3.account, parcel$$4, flags$$1, identityMap$$1);
            OrderDefaultRequiredFields$$Parcelable.write(requiredFields$$3.order, parcel$$4, flags$$1, identityMap$$1);
        }
    }

    public RequiredFields getParcel() {
        return requiredFields$$1;
    }

    public static RequiredFields read(android.os.Parcel parcel$$5, IdentityCollection identityMap$$2) {
        int identity$$2 = (parcel$$5 .readInt());
        if ((identityMap$$2 .containsKey(identity$$2))) {
            if (((identityMap$$2 .isReserved(identity$$2)))) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((RequiredFields)(identityMap$$2 .get(identity$$2)))
                ;
            }
        } else {
            // The instance is registered under the reserved key before any field is read, so
            // nested reads that refer back by that key get this object.
            int key$$4 = (identityMap$$2 .reserve());
            RequiredFields requiredFields$$4 = new RequiredFields();
            identityMap$$2 .put(key$$4, (requiredFields$$4
            ));
            // readParcelable looks up the recorded class using this wrapper's class loader, then
            // casts it. If a different Parcelable type was written, the cast throws
            // ClassCastException.
            requiredFields$$4 .activity = ((ActivityDefaultRequiredFields)(parcel$$5 .readParcelable((RequiredFields$$Parcelable.class.getClassLoader()))));
            requiredFields$$4 .contact = (ContactDefaultRequiredFields$$Parcelable.read(parcel$$5, identityMap$$2));
            requiredFields$$4 .appointment = (AppointmentDefaultRequiredFields$$Parcelable.read(parcel$$5, identityMap$$2));
            requiredFields$$4 .account = (AccountDefaultRequiredFields$$Parcelable.read(parcel$$5, identityMap$$2));
            // After activity, the remaining reads follow write's order of contact, appointment,
            // account and order, so every reader starts at the byte where its writer began.
            requiredFields$$4 .order = (OrderDefaultRequiredFields$$Parcelable.read(parcel$$5, identityMap$$2));
            identityMap$$2 .put(identity$$2, (requiredFields$$4
            ));
            return requiredFields$$4;
        }
    }

    public int describeContents() {
        return 0;
    }

}
