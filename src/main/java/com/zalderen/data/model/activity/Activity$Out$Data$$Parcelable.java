/*
 * Writes and reads an Activity.Out.Data, including the fields it inherits from BaseItem, to and
 * from a Parcel. write puts a key first, then the fields declared on Data in a fixed order. It
 * then writes the BaseItem fields modDate, notes, custom, regDate, id and agenda, reaching them
 * through BaseItem$$PackageHelper in BaseItem's package. read consumes exactly the same sequence.
 * Nested objects such as metadata, project, client, users and contacts go through their own
 * wrappers with the shared IdentityCollection, so an object seen twice is written once. Dates
 * travel as Serializable and the enum travels as its name.
 */
package com.zalderen.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.BaseItem$$PackageHelper;
import com.zalderen.data.model.Client$$Parcelable;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Contact$Out$Data$$Parcelable;
import com.zalderen.data.model.Metadata$$Parcelable;
import com.zalderen.data.model.Opportunity$Out$Data$$Parcelable;
import com.zalderen.data.model.Project$$Parcelable;
import com.zalderen.data.model.QuickSearchResult;
import com.zalderen.data.model.RegBy$$Parcelable;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.ResponseField$$Parcelable;
import com.zalderen.data.model.User;
import com.zalderen.data.model.User$$Parcelable;
import com.zalderen.data.model.call_list.CallList$$Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class Activity$Out$Data$$Parcelable
    implements Parcelable, ParcelWrapper<Activity.Out.Data>
{

    /**
     * The Data item that writeToParcel serialises and that getParcel returns.
     */
    private Activity.Out.Data data$$28;

    @SuppressWarnings("UnusedDeclaration")
    public final static Parcelable.Creator<Activity$Out$Data$$Parcelable> CREATOR = new Parcelable.Creator<Activity$Out$Data$$Parcelable>() {


        @Override
        public Activity$Out$Data$$Parcelable createFromParcel(Parcel parcel$$29) {
            // Decoding starts with a new IdentityCollection, matching the one used by
            // writeToParcel.
            return new Activity$Out$Data$$Parcelable(read(parcel$$29, new IdentityCollection()));
        }

        @Override
        public Activity$Out$Data$$Parcelable[] newArray(int size) {
            return new Activity$Out$Data$$Parcelable[size] ;
        }

    }
    ;

    public Activity$Out$Data$$Parcelable(Activity.Out.Data data$$32) {
        data$$28 = data$$32;
    }

    @Override
    public void writeToParcel(Parcel parcel$$31, int flags) {
        write(data$$28, parcel$$31, flags, new IdentityCollection());
    }

    public static void write(Activity.Out.Data data$$31, Parcel parcel$$32, int flags, IdentityCollection identityMap$$27) {
        // -1 means this item is new to the parcel. Any other key is written alone, so an item
        // listed twice is stored once.
        int key$$31 = identityMap$$27 .getKey(data$$31);
        if (key$$31 != -1) {
            parcel$$32 .writeInt(key$$31);
        } 
        else {
            // The new key is written before any field so read can tell new items from
            // back-references.
            parcel$$32 .writeInt(identityMap$$27 .put(data$$31));
            // writeSerializable accepts null, and readSerializable returns null for it. objDate
            // and strDate travel separately, so objDate can legitimately be null here even when a
            // date string exists.
            parcel$$32 .writeSerializable(data$$31 .objDate);
            Metadata$$Parcelable.write(data$$31 .metadata, parcel$$32, flags, identityMap$$27);
            parcel$$32 .writeSerializable(data$$31 .endDate);
            parcel$$32 .writeString(data$$31 .subject);
            parcel$$32 .writeInt(data$$31 .parentAppointmentId);
            parcel$$32 .writeString(data$$31 .description);
            Project$$Parcelable.write(data$$31 .project, parcel$$32, flags, identityMap$$27);
            // Source has its own wrapper and takes part in the same key scheme.
            Activity$Source$$Parcelable.write(data$$31 .source, parcel$$32, flags, identityMap$$27);
            // The enum is written by its constant name, or as a null string when the field is
            // null.
            QuickSearchResult.QuickSearchResultType type$$2 = data$$31 .quickSearchResultType;
            parcel$$32 .writeString(((type$$2 == null) ? null : type$$2 .name()));
            // Each boolean becomes 1 or 0.
            parcel$$32 .writeInt(data$$31 .isAgendaDirty ? 1 : 0);
            Client$$Parcelable.write(data$$31 .client, parcel$$32, flags, identityMap$$27);
            parcel$$32 .writeInt(data$$31 .isFakeToday ? 1 : 0);
            parcel$$32 .writeInt(data$$31 .parentActivityId);
            parcel$$32 .writeInt(data$$31 .isAppointment ? 1 : 0);
            parcel$$32 .writeString(data$$31 .outcome);
            parcel$$32 .writeInt(data$$31 .private_ ? 1 : 0);
            parcel$$32 .writeInt(data$$31 .isExternalHost ? 1 : 0);
            parcel$$32 .writeInt(data$$31 .nothingLeftForTheWeek ? 1 : 0);
            parcel$$32 .writeInt(data$$31 .timeSetted ? 1 : 0);
            Opportunity$Out$Data$$Parcelable.write(data$$31 .opportunity, parcel$$32, flags, identityMap$$27);
            parcel$$32 .writeInt(data$$31 .priority);
            parcel$$32 .writeInt(data$$31 .userRemovable ? 1 : 0);
            // -1 marks a null users list; otherwise the size is written, followed by each User.
            if (data$$31 .users == null) { 
                parcel$$32 .writeInt( - 1);
            } 
            else {
                parcel$$32 .writeInt(data$$31 .users .size());
                Iterator<User> iter$$40 = data$$31 .users .iterator();
                for ( ; iter$$40 .hasNext(); ) {
                    User user$$4 = iter$$40 .next();
                    User$$Parcelable.write(user$$4, parcel$$32, flags, identityMap$$27);
                }
            }
            CallList$$Parcelable.write(data$$31 .callList, parcel$$32, flags, identityMap$$27);
            parcel$$32 .writeString(data$$31 .closeDate);
            parcel$$32 .writeInt(data$$31 .userEditable ? 1 : 0);
            parcel$$32 .writeString(data$$31 .splittedDescription);
            parcel$$32 .writeString(data$$31 .strDate);
            parcel$$32 .writeString(data$$31 .location);
            parcel$$32 .writeString(data$$31 .time);
            // activityType and regBy are objects with their own wrappers, unlike the plain int
            // activityType used in Activity and Activity.In.
            ActivityType$$Parcelable.write(data$$31 .activityType, parcel$$32, flags, identityMap$$27);
            RegBy$$Parcelable.write(data$$31 .regBy, parcel$$32, flags, identityMap$$27);
            if (data$$31 .contacts == null) { 
                parcel$$32 .writeInt( - 1);
            } 
            else {
                parcel$$32 .writeInt(data$$31 .contacts .size());
                Iterator<Contact.Out.Data> iter$$42 = data$$31 .contacts .iterator();
                for ( ; iter$$42 .hasNext(); ) {
                    Contact.Out.Data data$$34 = iter$$42 .next();
                    Contact$Out$Data$$Parcelable.write(data$$34, parcel$$32, flags, identityMap$$27);
                }
            }
            // The BaseItem part comes after every Data field, so the read side must call the
            // matching setters in this same order after its own Data fields.
            parcel$$32 .writeSerializable(BaseItem$$PackageHelper.accessBaseItem$FG$modDate(data$$31));
            parcel$$32 .writeString(BaseItem$$PackageHelper.accessBaseItem$FG$notes(data$$31));
            // custom is fetched through the accessor for the null check, the size and the
            // iterator. The value -1 means null, and any other value is the element count.
            if (BaseItem$$PackageHelper.accessBaseItem$FG$custom(data$$31) == null) { 
                parcel$$32 .writeInt( - 1);
            } 
            else {
                parcel$$32 .writeInt(BaseItem$$PackageHelper.accessBaseItem$FG$custom(data$$31) .size());
                Iterator<ResponseField> iter$$44 = BaseItem$$PackageHelper.accessBaseItem$FG$custom(data$$31) .iterator();
                for ( ; iter$$44 .hasNext(); ) {
                    ResponseField responsefield$$2 = iter$$44 .next();
                    ResponseField$$Parcelable.write(responsefield$$2, parcel$$32, flags, identityMap$$27);
                }
            }
            parcel$$32 .writeSerializable(BaseItem$$PackageHelper.accessBaseItem$FG$regDate(data$$31));
            parcel$$32 .writeInt(BaseItem$$PackageHelper.accessBaseItem$FG$id(data$$31));
            parcel$$32 .writeString(BaseItem$$PackageHelper.accessBaseItem$FG$agenda(data$$31));
        }
    }

    @Override
    public Activity.Out.Data getParcel() {
        return data$$28;
    }

    public static Activity.Out.Data read(Parcel parcel$$34, IdentityCollection identityMap$$29) {
        // Either a key seen earlier in this parcel or the key of a new item whose fields follow.
        int key$$34 = parcel$$34 .readInt();
        if (identityMap$$29 .containsKey(key$$34)) {
            // A reserved key marks an item that is still being built. Returning it would hand out
            // a partial object, so reading stops here.
            if (identityMap$$29 .isReserved(key$$34)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } 
            return ((Activity.Out.Data) identityMap$$29 .get(key$$34));
        } 
        // Reserving a key and storing the empty item under it before reading its fields lets
        // nested references back to it resolve to this instance.
        int key$$35 = identityMap$$29 .reserve();
        Activity.Out.Data data$$35 = new Activity.Out.Data();
        identityMap$$29 .put(key$$35, data$$35);
        // The cast restores the Date, and a null that was written comes back as null.
        data$$35 .objDate = ((Date) parcel$$34 .readSerializable());
        data$$35 .metadata = (Metadata$$Parcelable.read(parcel$$34, identityMap$$29));
        data$$35 .endDate = ((Date) parcel$$34 .readSerializable());
        data$$35 .subject = (parcel$$34 .readString());
        data$$35 .parentAppointmentId = (parcel$$34 .readInt());
        data$$35 .description = (parcel$$34 .readString());
        data$$35 .project = (Project$$Parcelable.read(parcel$$34, identityMap$$29));
        data$$35 .source = (Activity$Source$$Parcelable.read(parcel$$34, identityMap$$29));
        // The name string restores the QuickSearchResultType constant, or null if a null was
        // written.
        String name$$6 = parcel$$34 .readString();
        // A name that matches no constant makes Enum.valueOf throw IllegalArgumentException.
        // Renaming a QuickSearchResultType constant therefore stops a parcel carrying the old name
        // from being read.
        data$$35 .quickSearchResultType = ((name$$6 == null) ? null : Enum.valueOf(QuickSearchResult.QuickSearchResultType.class, name$$6));
        data$$35 .isAgendaDirty = parcel$$34 .readInt() == 1;
        data$$35 .client = (Client$$Parcelable.read(parcel$$34, identityMap$$29));
        data$$35 .isFakeToday = parcel$$34 .readInt() == 1;
        data$$35 .parentActivityId = (parcel$$34 .readInt());
        data$$35 .isAppointment = parcel$$34 .readInt() == 1;
        data$$35 .outcome = (parcel$$34 .readString());
        data$$35 .private_ = parcel$$34 .readInt() == 1;
        data$$35 .isExternalHost = parcel$$34 .readInt() == 1;
        data$$35 .nothingLeftForTheWeek = parcel$$34 .readInt() == 1;
        data$$35 .timeSetted = parcel$$34 .readInt() == 1;
        data$$35 .opportunity = (Opportunity$Out$Data$$Parcelable.read(parcel$$34, identityMap$$29));
        data$$35 .priority = (parcel$$34 .readInt());
        data$$35 .userRemovable = parcel$$34 .readInt() == 1;
        // A negative count restores users as null; 0 gives an empty ArrayList.
        int count$$55 = parcel$$34 .readInt();
        if (count$$55 < 0) { 
            data$$35 .users = null;
        } 
        else {
            ArrayList<User> list$$56 = new ArrayList<User>(count$$55);
            int i$$87 = 0;
            for ( ; i$$87 < count$$55; i$$87++) {
                User user$$9 = User$$Parcelable.read(parcel$$34, identityMap$$29);
                list$$56 .add(user$$9);
            }
            data$$35 .users = (list$$56);
        }
        data$$35 .callList = (CallList$$Parcelable.read(parcel$$34, identityMap$$29));
        data$$35 .closeDate = (parcel$$34 .readString());
        data$$35 .userEditable = parcel$$34 .readInt() == 1;
        data$$35 .splittedDescription = (parcel$$34 .readString());
        data$$35 .strDate = (parcel$$34 .readString());
        data$$35 .location = (parcel$$34 .readString());
        data$$35 .time = (parcel$$34 .readString());
        data$$35 .activityType = (ActivityType$$Parcelable.read(parcel$$34, identityMap$$29));
        data$$35 .regBy = (RegBy$$Parcelable.read(parcel$$34, identityMap$$29));
        // Contacts follow the same count scheme as users, with -1 meaning null.
        int count$$56 = parcel$$34 .readInt();
        if (count$$56 < 0) { 
            data$$35 .contacts = null;
        } 
        else {
            ArrayList<Contact.Out.Data> list$$57 = new ArrayList<Contact.Out.Data>(count$$56);
            int i$$88 = 0;
            for ( ; i$$88 < count$$56; i$$88++) {
                Contact.Out.Data data$$36 = Contact$Out$Data$$Parcelable.read(parcel$$34, identityMap$$29);
                list$$57 .add(data$$36);
            }
            data$$35 .contacts = (list$$57);
        }
        // BaseItem fields are set through the helper in the same sequence that write used for the
        // getters.
        BaseItem$$PackageHelper.accessBaseItem$FS$modDate(data$$35, ((Date) parcel$$34 .readSerializable()));
        BaseItem$$PackageHelper.accessBaseItem$FS$notes(data$$35, (parcel$$34 .readString()));
        // Here the list starts as null and is built only for a non-negative count, then set once.
        // For example, -1 leaves custom null, and 0 sets an empty list.
        int count$$57 = parcel$$34 .readInt();
        ArrayList<ResponseField> list$$58 = null;
        if (count$$57 >= 0) { 
            list$$58 = new ArrayList<ResponseField>(count$$57);
            int i$$89 = 0;
            for ( ; i$$89 < count$$57; i$$89++) {
                ResponseField responsefield$$14 = ResponseField$$Parcelable.read(parcel$$34, identityMap$$29);
                list$$58 .add(responsefield$$14);
            }
        }
        BaseItem$$PackageHelper.accessBaseItem$FS$custom(data$$35, list$$58);
        BaseItem$$PackageHelper.accessBaseItem$FS$regDate(data$$35, ((Date) parcel$$34 .readSerializable()));
        BaseItem$$PackageHelper.accessBaseItem$FS$id(data$$35, (parcel$$34 .readInt()));
        BaseItem$$PackageHelper.accessBaseItem$FS$agenda(data$$35, (parcel$$34 .readString()));
        // The item is also stored under the key from the stream so later references carrying that
        // key find it.
        identityMap$$29 .put(key$$34, data$$35);
        return data$$35;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
