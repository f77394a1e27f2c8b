/*
 * Converts an Activity to and from an Android Parcel, one field after another. The CREATOR and
 * writeToParcel each start a new IdentityCollection and hand it to the static read and write.
 * Those methods pass the same collection to the wrappers for projects, opportunities, users, call
 * lists, clients and contacts. As a result, an object reached through two fields is written once
 * and later referred to by its key. write and read must visit the fields in exactly the same
 * order, because the parcel holds only values, with no field names to match them up.
 */
package com.zalderen.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.Client$$Parcelable;
import com.zalderen.data.model.Opportunity$Out$Data$$Parcelable;
import com.zalderen.data.model.Project$$Parcelable;
import com.zalderen.data.model.Users;
import com.zalderen.data.model.Users$$Parcelable;
import com.zalderen.data.model.call_list.CallList$$Parcelable;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.ui.widget.ListCustomField$RequestField$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Activity$$Parcelable
    implements Parcelable, ParcelWrapper<Activity>
{

    /**
     * The Activity that writeToParcel serialises and that getParcel hands back unchanged.
     */
    private Activity activity$$0;

    /**
     * Android calls this to rebuild the wrapper from a Parcel. Each call reads with a new
     * IdentityCollection, so keys from one parcel never mix with those of another.
     */
    @SuppressWarnings("UnusedDeclaration")
    public final static Parcelable.Creator<Activity$$Parcelable> CREATOR = new Parcelable.Creator<Activity$$Parcelable>() {


        @Override
        public Activity$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Activity$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public Activity$$Parcelable[] newArray(int size) {
            return new Activity$$Parcelable[size] ;
        }

    }
    ;

    public Activity$$Parcelable(Activity activity$$3) {
        activity$$0 = activity$$3;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // A new collection per top-level write makes keys start over for each parcel. This matches
        // the new collection that createFromParcel passes to read.
        write(activity$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(Activity activity$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$2) {
        // getKey gives -1 when this instance has not yet been written in this parcel. Otherwise
        // only the existing key goes out, which keeps a repeated reference small and stops a cycle
        // from recursing forever.
        int key$$4 = identityMap$$2 .getKey(activity$$2);
        if (key$$4 != -1) {
            parcel$$3 .writeInt(key$$4);
        } 
        else {
            // put registers the instance and returns its new key, which is written first so read
            // can tell a new object from a back-reference. Registering before the fields means a
            // field that points back to this Activity is written as a key rather than written
            // again.
            parcel$$3 .writeInt(identityMap$$2 .put(activity$$2));
            parcel$$3 .writeString(activity$$2 .date);
            parcel$$3 .writeString(activity$$2 .notes);
            parcel$$3 .writeString(activity$$2 .endDate);
            // Lists and arrays get a length prefix, with -1 standing for null so that null differs
            // from empty. A null list gives -1 and nothing more. An empty list gives 0. A two-item
            // list gives 2 followed by both items.
            if (activity$$2 .custom == null) { 
                parcel$$3 .writeInt( - 1);
            } 
            else {
                parcel$$3 .writeInt(activity$$2 .custom .size());
                Iterator<ListCustomField.RequestField> iter$$40 = activity$$2 .custom .iterator();
                for ( ; iter$$40 .hasNext(); ) {
                    ListCustomField.RequestField requestfield$$6 = iter$$40 .next();
                    ListCustomField$RequestField$$Parcelable.write(requestfield$$6, parcel$$3, flags, identityMap$$2);
                }
            }
            parcel$$3 .writeString(activity$$2 .description);
            // Nested objects share identityMap, so an object reached both here and through another
            // field is stored once and comes back as one shared instance.
            Project$$Parcelable.write(activity$$2 .project, parcel$$3, flags, identityMap$$2);
            Opportunity$Out$Data$$Parcelable.write(activity$$2 .opportunity, parcel$$3, flags, identityMap$$2);
            parcel$$3 .writeString(activity$$2 .agenda);
            if (activity$$2 .users == null) { 
                parcel$$3 .writeInt( - 1);
            } 
            else {
                parcel$$3 .writeInt(activity$$2 .users .length);
                for (Users _user$$2 : activity$$2 .users ) {
                    Users$$Parcelable.write(_user$$2, parcel$$3, flags, identityMap$$2);
                }
            }
            CallList$$Parcelable.write(activity$$2 .callList, parcel$$3, flags, identityMap$$2);
            parcel$$3 .writeString(activity$$2 .closeDate);
            parcel$$3 .writeString(activity$$2 .activityRegDate);
            // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
            parcel$$3 .writeInt(activity$$2 .isAgendaDirty ? 1 : 0);
            Client$$Parcelable.write(activity$$2 .client, parcel$$3, flags, identityMap$$2);
            parcel$$3 .writeString(activity$$2 .location);
            parcel$$3 .writeString(activity$$2 .time);
            parcel$$3 .writeInt(activity$$2 .activityType);
            if (activity$$2 .contacts == null) { 
                parcel$$3 .writeInt( - 1);
            } 
            else {
                parcel$$3 .writeInt(activity$$2 .contacts .size());
                Iterator<Activity.ActivityContact> iter$$60 = activity$$2 .contacts .iterator();
                for ( ; iter$$60 .hasNext(); ) {
                    Activity.ActivityContact activitycontact$$6 = iter$$60 .next();
                    Activity$ActivityContact$$Parcelable.write(activitycontact$$6, parcel$$3, flags, identityMap$$2);
                }
            }
        }
    }

    @Override
    public Activity getParcel() {
        return activity$$0;
    }

    public static Activity read(Parcel parcel$$6, IdentityCollection identityMap$$5) {
        // The first int is either a key already seen in this parcel or the key of an object whose
        // fields follow it.
        int key$$9 = parcel$$6 .readInt();
        if (identityMap$$5 .containsKey(key$$9)) {
            // A reserved key marks an instance that is still being built. Parceler refuses to
            // return it and stops with this exception instead.
            if (identityMap$$5 .isReserved(key$$9)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } 
            return ((Activity) identityMap$$5 .get(key$$9));
        } 
        // The key is reserved and the empty Activity is stored under it before any field is read.
        // A nested read that refers back to this object therefore gets this same instance.
        int key$$10 = identityMap$$5 .reserve();
        Activity activity$$7 = new Activity();
        identityMap$$5 .put(key$$10, activity$$7);
        activity$$7 .date = (parcel$$6 .readString());
        activity$$7 .notes = (parcel$$6 .readString());
        activity$$7 .endDate = (parcel$$6 .readString());
        // A negative count restores null and zero yields an empty list, so both cases survive the
        // round trip as they were written.
        int count$$17 = parcel$$6 .readInt();
        if (count$$17 < 0) { 
            activity$$7 .custom = null;
        } 
        else {
            // Items are added in the order they were written, so the list keeps its original
            // order.
            ArrayList<ListCustomField.RequestField> list$$18 = new ArrayList<ListCustomField.RequestField>(count$$17);
            int i$$34 = 0;
            for ( ; i$$34 < count$$17; i$$34++) {
                ListCustomField.RequestField requestfield$$11 = ListCustomField$RequestField$$Parcelable.read(parcel$$6, identityMap$$5);
                list$$18 .add(requestfield$$11);
            }
            activity$$7 .custom = (list$$18);
        }
        activity$$7 .description = (parcel$$6 .readString());
        activity$$7 .project = (Project$$Parcelable.read(parcel$$6, identityMap$$5));
        activity$$7 .opportunity = (Opportunity$Out$Data$$Parcelable.read(parcel$$6, identityMap$$5));
        activity$$7 .agenda = (parcel$$6 .readString());
        int count$$18 = parcel$$6 .readInt();
        if (count$$18 < 0) { 
            activity$$7 .users = null;
        } 
        else {
            // Users is rebuilt as an array of exactly the written length, matching the array type
            // of the field.
            Users[] _user$$4 = new Users[count$$18];
            int i$$35 = 0;
            for ( ; i$$35 < count$$18; i$$35++) {
                _user$$4 [i$$35] = Users$$Parcelable.read(parcel$$6, identityMap$$5);
            }
            activity$$7 .users = _user$$4;
        }
        activity$$7 .callList = (CallList$$Parcelable.read(parcel$$6, identityMap$$5));
        activity$$7 .closeDate = (parcel$$6 .readString());
        activity$$7 .activityRegDate = (parcel$$6 .readString());
        activity$$7 .isAgendaDirty = parcel$$6 .readInt() == 1;
        activity$$7 .client = (Client$$Parcelable.read(parcel$$6, identityMap$$5));
        activity$$7 .location = (parcel$$6 .readString());
        activity$$7 .time = (parcel$$6 .readString());
        activity$$7 .activityType = (parcel$$6 .readInt());
        int count$$19 = parcel$$6 .readInt();
        if (count$$19 < 0) { 
            activity$$7 .contacts = null;
        } 
        else {
            ArrayList<Activity.ActivityContact> list$$19 = new ArrayList<Activity.ActivityContact>(count$$19);
            int i$$36 = 0;
            for ( ; i$$36 < count$$19; i$$36++) {
                Activity.ActivityContact activitycontact$$11 = Activity$ActivityContact$$Parcelable.read(parcel$$6, identityMap$$5);
                list$$19 .add(activitycontact$$11);
            }
            activity$$7 .contacts = (list$$19);
        }
        // Files the object under the key read from the stream as well, so later back-references
        // that carry that key find it.
        identityMap$$5 .put(key$$9, activity$$7);
        return activity$$7;
    }

    @Override
    public int describeContents() {
        // 0 tells Android that the parcel holds no file descriptors.
        return 0;
    }

}
