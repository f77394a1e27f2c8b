/*
 * Converts an AppointmentDefaultRequiredFields to and from an Android Parcel, with CREATOR and
 * writeToParcel delegating to the static read and write. Each record opens with an int identity
 * key. An instance already seen in the same IdentityCollection is written as that key alone;
 * otherwise ten boolean flags follow as ints, which read consumes in the same order.
 */
package com.zalderen.data.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppointmentDefaultRequiredFields$$Parcelable
        implements Parcelable, ParcelWrapper<AppointmentDefaultRequiredFields>
{

    /**
     * Each unparcel starts a fresh IdentityCollection, so shared references are only recognised
     * within the record tree of one parcel.
     */
    public static final Parcelable.Creator<AppointmentDefaultRequiredFields$$Parcelable> CREATOR = new Parcelable.Creator<AppointmentDefaultRequiredFields$$Parcelable>() {
        @Override
        public AppointmentDefaultRequiredFields$$Parcelable createFromParcel(Parcel parcel) {
            return new AppointmentDefaultRequiredFields$$Parcelable(AppointmentDefaultRequiredFields$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public AppointmentDefaultRequiredFields$$Parcelable[] newArray(int size) {
            return new AppointmentDefaultRequiredFields$$Parcelable[size];
        }
    };

    private AppointmentDefaultRequiredFields appointmentDefaultRequiredFields;

    public AppointmentDefaultRequiredFields$$Parcelable(AppointmentDefaultRequiredFields appointmentDefaultRequiredFields) {
        this.appointmentDefaultRequiredFields = appointmentDefaultRequiredFields;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(appointmentDefaultRequiredFields, parcel, flags, new IdentityCollection());
    }

    public static void write(AppointmentDefaultRequiredFields fields, Parcel parcel, int flags,
            IdentityCollection identityMap) {
        // getKey returns -1 when this instance has not yet been written with this map; any other
        // value is the key it got earlier.
        int key = identityMap.getKey(fields);
        if (key != -1) {
            // Already written: only store the reference key
            parcel.writeInt(key);
        } else {
            // put registers the instance and returns the key that leads the record. The flags
            // follow in parcel order, not declaration order, and read must match that order
            // exactly or every later flag lands in the wrong field.
            parcel.writeInt(identityMap.put(fields));
            // Booleans travel as ints: true becomes 1, false 0.
            parcel.writeInt(fields.notes ? 1 : 0);
            parcel.writeInt(fields.endDate ? 1 : 0);
            parcel.writeInt(fields.contact ? 1 : 0);
            parcel.writeInt(fields.description ? 1 : 0);
            parcel.writeInt(fields.client ? 1 : 0);
            parcel.writeInt(fields.project ? 1 : 0);
            parcel.writeInt(fields.startTime ? 1 : 0);
            parcel.writeInt(fields.endTime ? 1 : 0);
            parcel.writeInt(fields.type ? 1 : 0);
            parcel.writeInt(fields.startDate ? 1 : 0);
        }
    }

    @Override
    public AppointmentDefaultRequiredFields getParcel() {
        return appointmentDefaultRequiredFields;
    }

    public static AppointmentDefaultRequiredFields read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity was already read from this parcel; a reserved one belongs to an object
        // still being built further up the call chain.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AppointmentDefaultRequiredFields) identityMap.get(identity);
        }
        int reserve = identityMap.reserve();
        AppointmentDefaultRequiredFields fields = new AppointmentDefaultRequiredFields();
        identityMap.put(reserve, fields);
        // Only the value 1 reads as true; 0 or any other int reads as false.
        fields.notes = parcel.readInt() == 1;
        fields.endDate = parcel.readInt() == 1;
        fields.contact = parcel.readInt() == 1;
        fields.description = parcel.readInt() == 1;
        fields.client = parcel.readInt() == 1;
        fields.project = parcel.readInt() == 1;
        fields.startTime = parcel.readInt() == 1;
        fields.endTime = parcel.readInt() == 1;
        fields.type = parcel.readInt() == 1;
        fields.startDate = parcel.readInt() == 1;
        // Storing the instance under the identity from the stream lets later records that carry
        // only this key resolve to the same object.
        identityMap.put(identity, fields);
        return fields;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
