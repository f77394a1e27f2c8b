/*
 * Parcels an Activity.Source as a key, then its int id and string type, and read takes them back
 * in the same order. Activity$Out$Data$$Parcelable calls these static methods for the source field
 * of each data item. It passes its IdentityCollection along, so a Source shared by several items
 * is written once.
 */
package com.zalderen.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Activity$Source$$Parcelable
    implements Parcelable, ParcelWrapper<Activity.Source>
{

    private Activity.Source source$$0;

    @SuppressWarnings("UnusedDeclaration")
    public final static Parcelable.Creator<Activity$Source$$Parcelable> CREATOR = new Parcelable.Creator<Activity$Source$$Parcelable>() {


        @Override
        public Activity$Source$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Activity$Source$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public Activity$Source$$Parcelable[] newArray(int size) {
            return new Activity$Source$$Parcelable[size] ;
        }

    }
    ;

    public Activity$Source$$Parcelable(Activity.Source source$$3) {
        source$$0 = source$$3;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(source$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(Activity.Source source$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$2) {
        // -1 means this Source has not been written yet in this parcel; otherwise only its key is
        // written.
        int key$$4 = identityMap$$2 .getKey(source$$2);
        if (key$$4 != -1) {
            parcel$$3 .writeInt(key$$4);
        } 
        else {
            // id goes before type, and read must keep this order.
            parcel$$3 .writeInt(identityMap$$2 .put(source$$2));
            parcel$$3 .writeInt(source$$2 .id);
            parcel$$3 .writeString(source$$2 .type);
        }
    }

    @Override
    public Activity.Source getParcel() {
        return source$$0;
    }

    public static Activity.Source read(Parcel parcel$$6, IdentityCollection identityMap$$5) {
        int key$$9 = parcel$$6 .readInt();
        if (identityMap$$5 .containsKey(key$$9)) {
            if (identityMap$$5 .isReserved(key$$9)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } 
            return ((Activity.Source) identityMap$$5 .get(key$$9));
        } 
        // The empty Source is registered before its two fields are read.
        int key$$10 = identityMap$$5 .reserve();
        Activity.Source source$$7 = new Activity.Source();
        identityMap$$5 .put(key$$10, source$$7);
        source$$7 .id = (parcel$$6 .readInt());
        source$$7 .type = (parcel$$6 .readString());
        // The Source is also filed under the key read from the stream, so later references to that
        // key resolve.
        identityMap$$5 .put(key$$9, source$$7);
        return source$$7;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
