/*
 * Converts an AppointmentType.Out.Data to and from an Android Parcel: name, isSelected, id and
 * first, then its roles list, with each Role passed to Role$$Parcelable. The roles field is
 * declared in BaseRoles in another package, so it is read with accessBaseRoles$FG$roles and set
 * with accessBaseRoles$FS$roles on BaseRoles$$PackageHelper. Identity keys from the shared
 * IdentityCollection let a Data or Role reached twice be written once and restored as a single
 * instance.
 */
package com.zalderen.data.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.BaseRoles$$PackageHelper;
import com.zalderen.data.model.Role;
import com.zalderen.data.model.Role$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppointmentType$Out$Data$$Parcelable
        implements Parcelable, ParcelWrapper<AppointmentType.Out.Data>
{

    public static final Parcelable.Creator<AppointmentType$Out$Data$$Parcelable> CREATOR = new Parcelable.Creator<AppointmentType$Out$Data$$Parcelable>() {
        @Override
        public AppointmentType$Out$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new AppointmentType$Out$Data$$Parcelable(AppointmentType$Out$Data$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public AppointmentType$Out$Data$$Parcelable[] newArray(int size) {
            return new AppointmentType$Out$Data$$Parcelable[size];
        }
    };

    private AppointmentType.Out.Data data;

    public AppointmentType$Out$Data$$Parcelable(AppointmentType.Out.Data data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(data, parcel, flags, new IdentityCollection());
    }

    public static void write(AppointmentType.Out.Data data, Parcel parcel, int flags,
            IdentityCollection identityMap) {
        int key = identityMap.getKey(data);
        if (key != -1) {
            // Already written: only store the reference key
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(data));
            parcel.writeString(data.name);
            // Unlike the top-level AppointmentType, this Data type's isSelected is parcelled, as 1
            // or 0.
            parcel.writeInt(data.isSelected ? 1 : 0);
            parcel.writeInt(data.id);
            parcel.writeString(data.first);
            // roles lives in BaseRoles (other package), reached via the generated helper
            if (BaseRoles$$PackageHelper.accessBaseRoles$FG$roles(data) == null) {
                parcel.writeInt(-1);
            } else {
                // The roles list is fetched through the helper three times, for the null check,
                // the size and the loop. It must not change between these calls, or the size
                // written would not match the records that follow.
                parcel.writeInt(BaseRoles$$PackageHelper.accessBaseRoles$FG$roles(data).size());
                for (Role role : BaseRoles$$PackageHelper.accessBaseRoles$FG$roles(data)) {
                    // Roles share identityMap, so a Role already written anywhere in this parcel
                    // is stored as its key only.
                    Role$$Parcelable.write(role, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public AppointmentType.Out.Data getParcel() {
        return data;
    }

    public static AppointmentType.Out.Data read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AppointmentType.Out.Data) identityMap.get(identity);
        }
        int reserve = identityMap.reserve();
        AppointmentType.Out.Data data = new AppointmentType.Out.Data();
        identityMap.put(reserve, data);
        data.name = parcel.readString();
        data.isSelected = parcel.readInt() == 1;
        data.id = parcel.readInt();
        data.first = parcel.readString();
        // A negative size means the list was null; otherwise that many Role records follow, so 3
        // yields a three-element ArrayList.
        int size = parcel.readInt();
        ArrayList<Role> list;
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                list.add(Role$$Parcelable.read(parcel, identityMap));
            }
        }
        // The list, null or not, is stored on the BaseRoles field through the helper before the
        // identity mapping is added.
        BaseRoles$$PackageHelper.accessBaseRoles$FS$roles(data, list);
        identityMap.put(identity, data);
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
