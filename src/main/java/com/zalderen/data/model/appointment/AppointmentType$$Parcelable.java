/*
 * Converts an AppointmentType to and from an Android Parcel, with CREATOR and writeToParcel
 * calling the static read and write, which share one IdentityCollection per top-level parcel. A
 * repeated instance is written as its identity key alone. A new one is written as its key followed
 * by name, id and first, which read takes back in that order.
 */
package com.zalderen.data.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppointmentType$$Parcelable
        implements Parcelable, ParcelWrapper<AppointmentType>
{

    /**
     * createFromParcel passes a fresh IdentityCollection, so repeated instances are matched only
     * within one parcel.
     */
    public static final Parcelable.Creator<AppointmentType$$Parcelable> CREATOR = new Parcelable.Creator<AppointmentType$$Parcelable>() {
        @Override
        public AppointmentType$$Parcelable createFromParcel(Parcel parcel) {
            return new AppointmentType$$Parcelable(AppointmentType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public AppointmentType$$Parcelable[] newArray(int size) {
            return new AppointmentType$$Parcelable[size];
        }
    };

    private AppointmentType appointmentType;

    public AppointmentType$$Parcelable(AppointmentType appointmentType) {
        this.appointmentType = appointmentType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(appointmentType, parcel, flags, new IdentityCollection());
    }

    public static void write(AppointmentType type, Parcel parcel, int flags,
            IdentityCollection identityMap) {
        int key = identityMap.getKey(type);
        if (key != -1) {
            // Already written: only store the reference key
            parcel.writeInt(key);
        } else {
            // isSelected is not written, so an unparcelled AppointmentType always has it false.
            parcel.writeInt(identityMap.put(type));
            // writeString accepts null, so a missing name or first comes back as null.
            parcel.writeString(type.name);
            parcel.writeInt(type.id);
            parcel.writeString(type.first);
        }
    }

    @Override
    public AppointmentType getParcel() {
        return appointmentType;
    }

    public static AppointmentType read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to an object still being read further up the call stack,
            // so a reference to it cannot be resolved.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AppointmentType) identityMap.get(identity);
        }
        int reserve = identityMap.reserve();
        AppointmentType type = new AppointmentType();
        identityMap.put(reserve, type);
        type.name = parcel.readString();
        type.id = parcel.readInt();
        type.first = parcel.readString();
        // Mapping the stream identity to the finished object lets later key-only records return
        // this same instance.
        identityMap.put(identity, type);
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
