/*
 * Converts an AppointmentType.Out response envelope to and from an Android Parcel by writing its
 * metadata, its API error and its list of Data entries in turn, each through the wrapper class for
 * that type. All nested calls share the caller's IdentityCollection, so an object reached twice is
 * written once and afterwards only by key, and read returns the same instance for both. read must
 * consume the fields in exactly the order write emits them: key, metadata, error, list size, then
 * each Data record.
 */
package com.zalderen.data.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.ApiError$$Parcelable;
import com.zalderen.data.model.Metadata$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppointmentType$Out$$Parcelable
        implements Parcelable, ParcelWrapper<AppointmentType.Out>
{

    public static final Parcelable.Creator<AppointmentType$Out$$Parcelable> CREATOR = new Parcelable.Creator<AppointmentType$Out$$Parcelable>() {
        @Override
        public AppointmentType$Out$$Parcelable createFromParcel(Parcel parcel) {
            return new AppointmentType$Out$$Parcelable(AppointmentType$Out$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public AppointmentType$Out$$Parcelable[] newArray(int size) {
            return new AppointmentType$Out$$Parcelable[size];
        }
    };

    private AppointmentType.Out out;

    public AppointmentType$Out$$Parcelable(AppointmentType.Out out) {
        this.out = out;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(out, parcel, flags, new IdentityCollection());
    }

    public static void write(AppointmentType.Out out, Parcel parcel, int flags,
            IdentityCollection identityMap) {
        int key = identityMap.getKey(out);
        if (key != -1) {
            // Already written: only store the reference key
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(out));
            Metadata$$Parcelable.write(out.metadata, parcel, flags, identityMap);
            ApiError$$Parcelable.write(out.apiError, parcel, flags, identityMap);
            // A null list is written as size -1 so it can be told apart from an empty list, which
            // is written as 0.
            if (out.data == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(out.data.size());
                // Each element goes through the Data wrapper with the same identityMap, so a Data
                // object listed twice is stored in full only once.
                for (AppointmentType.Out.Data data : out.data) {
                    AppointmentType$Out$Data$$Parcelable.write(data, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public AppointmentType.Out getParcel() {
        return out;
    }

    public static AppointmentType.Out read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AppointmentType.Out) identityMap.get(identity);
        }
        // The Out instance is registered under a reserved key before the nested metadata, error
        // and list are read.
        int reserve = identityMap.reserve();
        AppointmentType.Out out = new AppointmentType.Out();
        identityMap.put(reserve, out);
        out.metadata = Metadata$$Parcelable.read(parcel, identityMap);
        out.apiError = ApiError$$Parcelable.read(parcel, identityMap);
        int size = parcel.readInt();
        ArrayList<AppointmentType.Out.Data> list;
        // Example: a stored -1 restores null, 0 gives an empty ArrayList, and 2 reads two Data
        // records into a list presized to 2.
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                list.add(AppointmentType$Out$Data$$Parcelable.read(parcel, identityMap));
            }
        }
        out.data = list;
        identityMap.put(identity, out);
        return out;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
