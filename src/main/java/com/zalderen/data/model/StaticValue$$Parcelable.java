/*
 * Moves a StaticValue across a Parcel with the same identity-key scheme as the other wrappers. Its
 * four values come from the SelectItem parent and go through SelectItem$$PackageHelper accessors
 * instead of direct field access. The order is name, the selected flag as an int, id, then title,
 * and read must set them in that same order.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.select.SelectItem$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StaticValue$$Parcelable
    implements Parcelable, ParcelWrapper<StaticValue>
{

    private StaticValue staticValue$$0;

    public static final Parcelable.Creator<StaticValue$$Parcelable> CREATOR = new Parcelable.Creator<StaticValue$$Parcelable>() {


        public StaticValue$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new StaticValue$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public StaticValue$$Parcelable[] newArray(int size) {
            return new StaticValue$$Parcelable[size] ;
        }

    }
    ;

    public StaticValue$$Parcelable(StaticValue staticValue$$2) {
        staticValue$$0 = staticValue$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(staticValue$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(StaticValue staticValue$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // -1 marks an object not yet seen in this IdentityCollection; any other key is written
        // alone as a back-reference.
        int identity$$1 = identityMap$$1 .getKey(staticValue$$1);
        if (identity$$1 != (-1)) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(staticValue$$1));
            {
                parcel$$1 .writeString(SelectItem$$PackageHelper.accessSelectItem$FG$name(staticValue$$1));
                // The flag travels as an int, 1 for true and 0 for false.
                parcel$$1 .writeInt(((SelectItem$$PackageHelper.accessSelectItem$FG$isSelected(staticValue$$1))?1 :0));
                parcel$$1 .writeInt(SelectItem$$PackageHelper.accessSelectItem$FG$id(staticValue$$1));
                parcel$$1 .writeString(SelectItem$$PackageHelper.accessSelectItem$FG$title(staticValue$$1));
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public StaticValue getParcel() {
        return staticValue$$0;
    }

    public static StaticValue read(Parcel parcel$$4, IdentityCollection identityMap$$4) {
        int identity$$5 = parcel$$4 .readInt();
        // An identity already in the map belongs either to an object still under construction,
        // which raises ParcelerRuntimeException, or to a finished one, which is returned as the
        // same instance.
        if (identityMap$$4 .containsKey(identity$$5)) {
            if (identityMap$$4 .isReserved(identity$$5)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((StaticValue) identityMap$$4 .get(identity$$5));
            }
        }
        // The new instance is stored under a reserved index before its values are read. It is
        // stored again under the identity from the parcel when done.
        int realIndex$$1 = identityMap$$4 .reserve();
        StaticValue staticValue$$5 = new StaticValue();
        identityMap$$4 .put(realIndex$$1, staticValue$$5);
        SelectItem$$PackageHelper.accessSelectItem$FS$name(staticValue$$5, parcel$$4 .readString());
        // Only exactly 1 reads as true; 0 or any other int gives false.
        SelectItem$$PackageHelper.accessSelectItem$FS$isSelected(staticValue$$5, (parcel$$4 .readInt()==1));
        SelectItem$$PackageHelper.accessSelectItem$FS$id(staticValue$$5, parcel$$4 .readInt());
        SelectItem$$PackageHelper.accessSelectItem$FS$title(staticValue$$5, parcel$$4 .readString());
        identityMap$$4 .put(identity$$5, staticValue$$5);
        return staticValue$$5;
    }

}
