/*
 * Parcels one ActivityType.Out.Data. After the identity key come name, isSelected, id and first,
 * then the roles list held by its BaseRoles parent. The roles field is read and set through
 * BaseRoles$$PackageHelper, and each Role is written through Role$$Parcelable with the shared
 * IdentityCollection. read mirrors write field for field, so changing the order in one means
 * changing the other.
 */
package com.zalderen.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.BaseRoles$$PackageHelper;
import com.zalderen.data.model.Role;
import com.zalderen.data.model.Role$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivityType$Out$Data$$Parcelable
        implements Parcelable, ParcelWrapper<com.zalderen.data.model.activity.ActivityType.Out.Data> {

    private com.zalderen.data.model.activity.ActivityType.Out.Data data$$0;
    public static final Parcelable.Creator<ActivityType$Out$Data$$Parcelable> CREATOR = new Parcelable.Creator<ActivityType$Out$Data$$Parcelable>() {

        public ActivityType$Out$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new ActivityType$Out$Data$$Parcelable(
                    ActivityType$Out$Data$$Parcelable
                            .read(parcel, new IdentityCollection()));
        }

        public ActivityType$Out$Data$$Parcelable[] newArray(int size) {
            return new ActivityType$Out$Data$$Parcelable[size];
        }
    };

    public ActivityType$Out$Data$$Parcelable(
            com.zalderen.data.model.activity.ActivityType.Out.Data data$$2) {
        data$$0 = data$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(data$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.zalderen.data.model.activity.ActivityType.Out.Data data$$1,
            Parcel parcel, int flags, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(data$$1);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection.put(data$$1));
            parcel.writeString(data$$1.name);
            // isSelected is carried as 1 or 0, so the selection state of a Data entry survives
            // parceling.
            parcel.writeInt(data$$1.isSelected ? 1 : 0);
            parcel.writeInt(data$$1.id);
            parcel.writeString(data$$1.first);
            // The helper supplies the roles list for the null check, the size and the iterator. A
            // null list becomes -1; otherwise its size is followed by one entry per Role.
            if (BaseRoles$$PackageHelper.accessBaseRoles$FG$roles(data$$1) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(BaseRoles$$PackageHelper.accessBaseRoles$FG$roles(data$$1).size());
                Iterator iterator = BaseRoles$$PackageHelper.accessBaseRoles$FG$roles(data$$1).iterator();
                while (iterator
                        .hasNext()) {
                    Role$$Parcelable.write((Role) iterator.next(), parcel, flags,
                            identityCollection);
                }
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.zalderen.data.model.activity.ActivityType.Out.Data getParcel() {
        return data$$0;
    }

    public static com.zalderen.data.model.activity.ActivityType.Out.Data read(Parcel parcel,
            IdentityCollection identityCollection) {
        int key = parcel.readInt();
        // A known key returns the instance already read; a reserved key, meaning the instance is
        // still under construction, throws ParcelerRuntimeException.
        if (identityCollection.containsKey(key)) {
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityCollection.get(key);
        }
        // Reserves a slot for the new instance before any fields or Roles are read.
        int key2 = identityCollection.reserve();
        com.zalderen.data.model.activity.ActivityType.Out.Data data$$5 = new com.zalderen.data.model.activity.ActivityType.Out.Data();
        identityCollection.put(key2, data$$5);
        data$$5.name = parcel.readString();
        data$$5.isSelected = parcel.readInt() == 1;
        data$$5.id = parcel.readInt();
        data$$5.first = parcel.readString();
        // Example: a count of 3 reads three Roles, and a negative count stores null roles rather
        // than an empty list.
        int readInt = parcel.readInt();
        ArrayList arrayList;
        if (readInt < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList(readInt);
            for (int i = 0; i < readInt; i++) {
                arrayList.add(Role$$Parcelable.read(parcel, identityCollection));
            }
        }
        // Stores the list just read, including null, into the BaseRoles roles field through the
        // helper.
        BaseRoles$$PackageHelper.accessBaseRoles$FS$roles(data$$5, arrayList);
        // Registers the finished entry under its parcel key so later back-references resolve to
        // it.
        identityCollection.put(key, data$$5);
        return data$$5;
    }
}
