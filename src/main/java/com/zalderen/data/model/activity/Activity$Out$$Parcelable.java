/*
 * Carries an Activity.Out, which holds a metadata block, an API error and a list of
 * Activity.Out.Data, through a Parcel. write emits a key, then metadata, apiError and the data
 * list, and read consumes them in that same order. The wrappers for each part receive the shared
 * IdentityCollection. An object that appears in several list entries is therefore restored as a
 * single instance.
 */
package com.zalderen.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.ApiError$$Parcelable;
import com.zalderen.data.model.Metadata$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Activity$Out$$Parcelable
    implements Parcelable, ParcelWrapper<Activity.Out>
{

    private Activity.Out out$$0;

    @SuppressWarnings("UnusedDeclaration")
    public final static Parcelable.Creator<Activity$Out$$Parcelable> CREATOR = new Parcelable.Creator<Activity$Out$$Parcelable>() {


        @Override
        public Activity$Out$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Each parcel is decoded with its own new IdentityCollection.
            return new Activity$Out$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public Activity$Out$$Parcelable[] newArray(int size) {
            return new Activity$Out$$Parcelable[size] ;
        }

    }
    ;

    public Activity$Out$$Parcelable(Activity.Out out$$3) {
        out$$0 = out$$3;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(out$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(Activity.Out out$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$2) {
        // -1 means the response object has not been seen in this parcel yet; any other value is
        // written back as a plain reference.
        int key$$4 = identityMap$$2 .getKey(out$$2);
        if (key$$4 != -1) {
            parcel$$3 .writeInt(key$$4);
        } 
        else {
            parcel$$3 .writeInt(identityMap$$2 .put(out$$2));
            Metadata$$Parcelable.write(out$$2 .metadata, parcel$$3, flags, identityMap$$2);
            ApiError$$Parcelable.write(out$$2 .apiError, parcel$$3, flags, identityMap$$2);
            // -1 marks a null list. For example, a response with three items writes 3 and then
            // each item through Activity$Out$Data$$Parcelable.
            if (out$$2 .data == null) { 
                parcel$$3 .writeInt( - 1);
            } 
            else {
                parcel$$3 .writeInt(out$$2 .data .size());
                Iterator<Activity.Out.Data> iter$$22 = out$$2 .data .iterator();
                for ( ; iter$$22 .hasNext(); ) {
                    Activity.Out.Data data$$38 = iter$$22 .next();
                    Activity$Out$Data$$Parcelable.write(data$$38, parcel$$3, flags, identityMap$$2);
                }
            }
        }
    }

    @Override
    public Activity.Out getParcel() {
        return out$$0;
    }

    public static Activity.Out read(Parcel parcel$$6, IdentityCollection identityMap$$5) {
        int key$$9 = parcel$$6 .readInt();
        if (identityMap$$5 .containsKey(key$$9)) {
            if (identityMap$$5 .isReserved(key$$9)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } 
            return ((Activity.Out) identityMap$$5 .get(key$$9));
        } 
        // The empty Out is registered before its parts are read, so a back-reference from inside
        // them resolves to it.
        int key$$10 = identityMap$$5 .reserve();
        Activity.Out out$$7 = new Activity.Out();
        identityMap$$5 .put(key$$10, out$$7);
        out$$7 .metadata = (Metadata$$Parcelable.read(parcel$$6, identityMap$$5));
        out$$7 .apiError = (ApiError$$Parcelable.read(parcel$$6, identityMap$$5));
        int count$$42 = parcel$$6 .readInt();
        if (count$$42 < 0) { 
            out$$7 .data = null;
        } 
        else {
            // The list is rebuilt as an ArrayList, whatever List implementation was written, with
            // items in their written order.
            ArrayList<Activity.Out.Data> list$$43 = new ArrayList<Activity.Out.Data>(count$$42);
            int i$$91 = 0;
            for ( ; i$$91 < count$$42; i$$91++) {
                Activity.Out.Data data$$40 = Activity$Out$Data$$Parcelable.read(parcel$$6, identityMap$$5);
                list$$43 .add(data$$40);
            }
            out$$7 .data = (list$$43);
        }
        // The response is also stored under the key read from the stream, so that key resolves
        // later.
        identityMap$$5 .put(key$$9, out$$7);
        return out$$7;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
