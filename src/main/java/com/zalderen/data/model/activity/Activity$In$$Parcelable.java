/*
 * Writes and reads Activity.In to and from a Parcel, field by field, in one fixed order that write
 * and read share. Compared with the Activity wrapper, it also carries priority, callListId,
 * parentActivityId, parentAppointmentId and an Outcome, and it has no callList or registration
 * date. Nested objects go through their own wrappers with the same IdentityCollection. An object
 * reached twice is therefore written once and restored as one shared instance. activityTypeObject
 * is not written, so it is always null after a round trip.
 */
package com.zalderen.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.Client$$Parcelable;
import com.zalderen.data.model.Opportunity$Out$Data$$Parcelable;
import com.zalderen.data.model.Project$$Parcelable;
import com.zalderen.data.model.Users;
import com.zalderen.data.model.Users$$Parcelable;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.ui.widget.ListCustomField$RequestField$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Activity$In$$Parcelable
    implements Parcelable, ParcelWrapper<Activity.In>
{

    /**
     * The Activity.In that writeToParcel serialises and that getParcel returns.
     */
    private Activity.In in$$0;

    @SuppressWarnings("UnusedDeclaration")
    public final static Parcelable.Creator<Activity$In$$Parcelable> CREATOR = new Parcelable.Creator<Activity$In$$Parcelable>() {


        @Override
        public Activity$In$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Activity$In$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public Activity$In$$Parcelable[] newArray(int size) {
            return new Activity$In$$Parcelable[size] ;
        }

    }
    ;

    public Activity$In$$Parcelable(Activity.In in$$3) {
        in$$0 = in$$3;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // Each top-level write begins a new key space; createFromParcel mirrors this on the read
        // side.
        write(in$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(Activity.In in$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$2) {
        // A value other than -1 means this In was already written in this parcel, so only its key
        // is repeated.
        int key$$4 = identityMap$$2 .getKey(in$$2);
        if (key$$4 != -1) {
            parcel$$3 .writeInt(key$$4);
        } 
        else {
            // Registering before writing the fields lets a nested reference back to this object be
            // stored as a key.
            parcel$$3 .writeInt(identityMap$$2 .put(in$$2));
            parcel$$3 .writeString(in$$2 .date);
            parcel$$3 .writeString(in$$2 .notes);
            parcel$$3 .writeString(in$$2 .endDate);
            // The int ids have no null marker, so an id that was never set is written as 0, the
            // default of the field.
            parcel$$3 .writeInt(in$$2 .parentAppointmentId);
            // -1 marks a null list so it can be told apart from an empty one, which is written as
            // 0.
            if (in$$2 .custom == null) { 
                parcel$$3 .writeInt( - 1);
            } 
            else {
                parcel$$3 .writeInt(in$$2 .custom .size());
                Iterator<ListCustomField.RequestField> iter$$42 = in$$2 .custom .iterator();
                for ( ; iter$$42 .hasNext(); ) {
                    ListCustomField.RequestField requestfield$$6 = iter$$42 .next();
                    ListCustomField$RequestField$$Parcelable.write(requestfield$$6, parcel$$3, flags, identityMap$$2);
                }
            }
            parcel$$3 .writeString(in$$2 .description);
            Project$$Parcelable.write(in$$2 .project, parcel$$3, flags, identityMap$$2);
            Opportunity$Out$Data$$Parcelable.write(in$$2 .opportunity, parcel$$3, flags, identityMap$$2);
            parcel$$3 .writeInt(in$$2 .priority);
            parcel$$3 .writeString(in$$2 .agenda);
            if (in$$2 .users == null) { 
                parcel$$3 .writeInt( - 1);
            } 
            else {
                // users is an array, so its length is written and read builds an array of exactly
                // that size.
                parcel$$3 .writeInt(in$$2 .users .length);
                for (Users _user$$2 : in$$2 .users ) {
                    Users$$Parcelable.write(_user$$2, parcel$$3, flags, identityMap$$2);
                }
            }
            parcel$$3 .writeString(in$$2 .closeDate);
            // The flag is written as 1 or 0; read treats only 1 as true.
            parcel$$3 .writeInt(in$$2 .isAgendaDirty ? 1 : 0);
            parcel$$3 .writeInt(in$$2 .callListId);
            Client$$Parcelable.write(in$$2 .client, parcel$$3, flags, identityMap$$2);
            parcel$$3 .writeInt(in$$2 .parentActivityId);
            parcel$$3 .writeString(in$$2 .location);
            parcel$$3 .writeString(in$$2 .time);
            parcel$$3 .writeInt(in$$2 .activityType);
            if (in$$2 .contacts == null) { 
                parcel$$3 .writeInt( - 1);
            } 
            else {
                parcel$$3 .writeInt(in$$2 .contacts .size());
                Iterator<Activity.ActivityContact> iter$$62 = in$$2 .contacts .iterator();
                for ( ; iter$$62 .hasNext(); ) {
                    Activity.ActivityContact activitycontact$$6 = iter$$62 .next();
                    Activity$ActivityContact$$Parcelable.write(activitycontact$$6, parcel$$3, flags, identityMap$$2);
                }
            }
            // Outcome is written last, so read must also take it last. If one field moved on only
            // one side, every value after it would land in the wrong member.
            Activity$Outcome$$Parcelable.write(in$$2 .outcome, parcel$$3, flags, identityMap$$2);
        }
    }

    @Override
    public Activity.In getParcel() {
        return in$$0;
    }

    public static Activity.In read(Parcel parcel$$6, IdentityCollection identityMap$$5) {
        // Either a key seen earlier in this parcel or the key of a new In whose fields follow.
        int key$$9 = parcel$$6 .readInt();
        if (identityMap$$5 .containsKey(key$$9)) {
            // A still-reserved key belongs to an object that is not finished yet, so reading stops
            // here instead of returning it.
            if (identityMap$$5 .isReserved(key$$9)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } 
            return ((Activity.In) identityMap$$5 .get(key$$9));
        } 
        // Reserving the key and storing the empty In under it before reading fields lets nested
        // reads that point back here receive this instance.
        int key$$10 = identityMap$$5 .reserve();
        Activity.In in$$7 = new Activity.In();
        identityMap$$5 .put(key$$10, in$$7);
        in$$7 .date = (parcel$$6 .readString());
        in$$7 .notes = (parcel$$6 .readString());
        in$$7 .endDate = (parcel$$6 .readString());
        in$$7 .parentAppointmentId = (parcel$$6 .readInt());
        // A negative count restores custom as null; 0 gives an empty ArrayList.
        int count$$19 = parcel$$6 .readInt();
        if (count$$19 < 0) { 
            in$$7 .custom = null;
        } 
        else {
            ArrayList<ListCustomField.RequestField> list$$19 = new ArrayList<ListCustomField.RequestField>(count$$19);
            int i$$38 = 0;
            for ( ; i$$38 < count$$19; i$$38++) {
                ListCustomField.RequestField requestfield$$11 = ListCustomField$RequestField$$Parcelable.read(parcel$$6, identityMap$$5);
                list$$19 .add(requestfield$$11);
            }
            in$$7 .custom = (list$$19);
        }
        in$$7 .description = (parcel$$6 .readString());
        in$$7 .project = (Project$$Parcelable.read(parcel$$6, identityMap$$5));
        in$$7 .opportunity = (Opportunity$Out$Data$$Parcelable.read(parcel$$6, identityMap$$5));
        in$$7 .priority = (parcel$$6 .readInt());
        in$$7 .agenda = (parcel$$6 .readString());
        // A count of -1 restores users as null rather than as an empty array.
        int count$$20 = parcel$$6 .readInt();
        if (count$$20 < 0) { 
            in$$7 .users = null;
        } 
        else {
            Users[] _user$$4 = new Users[count$$20];
            int i$$39 = 0;
            for ( ; i$$39 < count$$20; i$$39++) {
                _user$$4 [i$$39] = Users$$Parcelable.read(parcel$$6, identityMap$$5);
            }
            in$$7 .users = _user$$4;
        }
        in$$7 .closeDate = (parcel$$6 .readString());
        // Only the value 1 becomes true, matching the 1/0 encoding used in write.
        in$$7 .isAgendaDirty = parcel$$6 .readInt() == 1;
        in$$7 .callListId = (parcel$$6 .readInt());
        in$$7 .client = (Client$$Parcelable.read(parcel$$6, identityMap$$5));
        in$$7 .parentActivityId = (parcel$$6 .readInt());
        in$$7 .location = (parcel$$6 .readString());
        in$$7 .time = (parcel$$6 .readString());
        in$$7 .activityType = (parcel$$6 .readInt());
        int count$$21 = parcel$$6 .readInt();
        if (count$$21 < 0) { 
            in$$7 .contacts = null;
        } 
        else {
            ArrayList<Activity.ActivityContact> list$$21 = new ArrayList<Activity.ActivityContact>(count$$21);
            int i$$40 = 0;
            for ( ; i$$40 < count$$21; i$$40++) {
                Activity.ActivityContact activitycontact$$11 = Activity$ActivityContact$$Parcelable.read(parcel$$6, identityMap$$5);
                list$$21 .add(activitycontact$$11);
            }
            in$$7 .contacts = (list$$21);
        }
        in$$7 .outcome = (Activity$Outcome$$Parcelable.read(parcel$$6, identityMap$$5));
        // The object is also stored under the key from the stream, for any later back-reference
        // that carries that key.
        identityMap$$5 .put(key$$9, in$$7);
        return in$$7;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
