/*
 * Flattens a QuickSearchResult into an Android Parcel and rebuilds it. It uses Parceler's
 * IdentityCollection so that an object reached twice in one graph is written once and then
 * referred to by its integer key. writeToParcel and CREATOR each start a fresh IdentityCollection
 * and hand off to the static write and read. The nested wrappers for addresses, users, contact,
 * client, stage and activity type are called with that same collection. write and read must visit
 * the fields in exactly the same order with the same encodings, because a Parcel stores no field
 * names; a field added or moved on one side only shifts every later read.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.data.model.activity.ActivityType$$Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class QuickSearchResult$$Parcelable implements Parcelable, ParcelWrapper<QuickSearchResult> {
    private QuickSearchResult quickSearchResult;

    public QuickSearchResult$$Parcelable(QuickSearchResult quickSearchResult) {
        this.quickSearchResult = quickSearchResult;
    }

    @Override
    public QuickSearchResult getParcel() {
        return quickSearchResult;
    }

    /**
     * Android finds this static field by its name CREATOR when unparcelling. Each createFromParcel
     * starts a new IdentityCollection, so identity keys only mean something within one parcelled
     * value.
     */
    public static final Parcelable.Creator<QuickSearchResult$$Parcelable> CREATOR = new Parcelable.Creator<QuickSearchResult$$Parcelable>() {
        public QuickSearchResult$$Parcelable createFromParcel(Parcel in) {
            return new QuickSearchResult$$Parcelable(read(in, new IdentityCollection()));
        }

        public QuickSearchResult$$Parcelable[] newArray(int size) {
            return new QuickSearchResult$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A new collection for each top-level write makes keys start over, matching the fresh
        // collection that createFromParcel uses on the reading side.
        write(quickSearchResult, out, flags, new IdentityCollection());
    }

    public static void write(QuickSearchResult quickSearchResult, Parcel parcel, int flags, IdentityCollection identity) {
        // getKey gives -1 for an instance not yet written in this pass. Any other value means it
        // was written earlier, so only its key goes into the parcel, and read returns the object
        // already built for that key.
        int existingId = identity.getKey(quickSearchResult);
        if(existingId != -1) {
            parcel.writeInt(existingId);
        }
        else {
            // The key is written ahead of the fields so that read can register the new object
            // under it. Nested writers below share the same collection, so objects they have
            // already seen can be recognised when they appear again.
            int newId = identity.put(quickSearchResult);
            parcel.writeInt(newId);
            parcel.writeString(quickSearchResult.hadOpportunity);
            parcel.writeSerializable(quickSearchResult.objDate);
            // Lists carry a length prefix: -1 marks a null list and 0 an empty one, so read can
            // restore the difference. For example, two addresses write 2 followed by both address
            // records.
            if (quickSearchResult.addresses == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(quickSearchResult.addresses.size());
                for (Account.Address address : quickSearchResult.addresses) {
                    Account$Address$$Parcelable.write(address, parcel, flags, identity);
                }
            }
            parcel.writeString(quickSearchResult.endDate);
            parcel.writeString(quickSearchResult.description);
            parcel.writeString(quickSearchResult.regDate);
            parcel.writeString(quickSearchResult.title);
            parcel.writeDouble(quickSearchResult.orderValue);
            // Enums travel as their constant name, or as a null string when unset; read turns the
            // name back with valueOf, so it must still match a current constant.
            parcel.writeString(quickSearchResult.quickSearchResultType == null ? null : quickSearchResult.quickSearchResultType.name());
            if (quickSearchResult.userList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(quickSearchResult.userList.size());
                for (User user : quickSearchResult.userList) {
                    User$$Parcelable.write(user, parcel, flags, identity);
                }
            }
            parcel.writeString(quickSearchResult.hasOrder);
            // Single nested objects are written inline through their own wrappers, at the position
            // where read expects them.
            Contact$Out$Data$$Parcelable.write(quickSearchResult.contact, parcel, flags, identity);
            Client$$Parcelable.write(quickSearchResult.client, parcel, flags, identity);
            parcel.writeString(quickSearchResult.currency);
            parcel.writeInt(quickSearchResult.id);
            parcel.writeString(quickSearchResult.email);
            parcel.writeString(quickSearchResult.hadActivity);
            parcel.writeString(quickSearchResult.headerLabel);
            parcel.writeString(quickSearchResult.hasOpportunity);
            // Booleans are stored as the ints 1 or 0, and read treats only 1 as true.
            parcel.writeInt(quickSearchResult.active ? 1 : 0);
            parcel.writeString(quickSearchResult.hasActivity);
            parcel.writeString(quickSearchResult.hadOrder);
            parcel.writeString(quickSearchResult.showMoreLabel);
            parcel.writeString(quickSearchResult.hasAppointment);
            parcel.writeInt(quickSearchResult.hasVisit ? 1 : 0);
            parcel.writeString(quickSearchResult.closeDate);
            Stage$$Parcelable.write(quickSearchResult.stage, parcel, flags, identity);
            parcel.writeString(quickSearchResult.phone);
            parcel.writeString(quickSearchResult.hadAppointment);
            parcel.writeInt(quickSearchResult.hasMail ? 1 : 0);
            parcel.writeInt(quickSearchResult.isHeader ? 1 : 0);
            parcel.writeString(quickSearchResult.quickSearchResultTypeForShowMore == null ? null : quickSearchResult.quickSearchResultTypeForShowMore.name());
            parcel.writeString(quickSearchResult.name);
            parcel.writeInt(quickSearchResult.hasForm ? 1 : 0);
            ActivityType$$Parcelable.write(quickSearchResult.activityType, parcel, flags, identity);
            User$$Parcelable.write(quickSearchResult.user, parcel, flags, identity);
            parcel.writeInt(quickSearchResult.isShowMore ? 1 : 0);
            parcel.writeString(quickSearchResult.cellPhone);
        }
    }

    /**
     * Reads the key first, then reads every field in write's order, but only for a key this
     * collection has not seen before.
     */
    public static QuickSearchResult read(Parcel parcel, IdentityCollection identity) {
        int id = parcel.readInt();
        if(identity.containsKey(id)) {
            // A key that is known but still only reserved has no finished instance yet, so the
            // read stops with ParcelerRuntimeException instead of returning a placeholder.
            if (identity.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            else {
                // A key seen earlier returns the same instance, so references that were shared
                // before parcelling are still shared afterwards.
                return (QuickSearchResult) identity.get(id);
            }
        } else {
            QuickSearchResult result;
            // The object is created and stored under a reserved key before any field is read, so
            // nested records read below that point back to it can resolve to this object. The id
            // read from the parcel is bound to it at the end.
            int reservedId = identity.reserve();
            result = new QuickSearchResult();
            identity.put(reservedId, result);
            result.hadOpportunity = parcel.readString();
            result.objDate = (Date) parcel.readSerializable();
            int addressCount = parcel.readInt();
            List<Account.Address> addresses;
            // Any negative count gives null rather than an empty list, mirroring the -1 that write
            // emits for a null list.
            if (addressCount < 0) {
                addresses = null;
            } else {
                addresses = new ArrayList<Account.Address>(addressCount);
                for (int i = 0; i < addressCount; i++) {
                    Account.Address address;
                    address = Account$Address$$Parcelable.read(parcel, identity);
                    addresses.add(address);
                }
            }
            result.addresses = addresses;
            result.endDate = parcel.readString();
            result.description = parcel.readString();
            result.regDate = parcel.readString();
            result.title = parcel.readString();
            result.orderValue = parcel.readDouble();
            String quickSearchResultType;
            quickSearchResultType = parcel.readString();
            // valueOf throws IllegalArgumentException if the stored name no longer matches a
            // constant of QuickSearchResultType.
            result.quickSearchResultType = quickSearchResultType == null ? null : QuickSearchResult.QuickSearchResultType.valueOf(quickSearchResultType);
            int userCount = parcel.readInt();
            List<User> users;
            if (userCount < 0) {
                users = null;
            } else {
                users = new ArrayList<User>(userCount);
                for (int i = 0; i < userCount; i++) {
                    User listUser;
                    listUser = User$$Parcelable.read(parcel, identity);
                    users.add(listUser);
                }
            }
            result.userList = users;
            result.hasOrder = parcel.readString();
            Contact.Out.Data contact;
            contact = Contact$Out$Data$$Parcelable.read(parcel, identity);
            result.contact = contact;
            Client client;
            client = Client$$Parcelable.read(parcel, identity);
            result.client = client;
            result.currency = parcel.readString();
            result.id = parcel.readInt();
            result.email = parcel.readString();
            result.hadActivity = parcel.readString();
            result.headerLabel = parcel.readString();
            result.hasOpportunity = parcel.readString();
            result.active = parcel.readInt() == 1;
            result.hasActivity = parcel.readString();
            result.hadOrder = parcel.readString();
            result.showMoreLabel = parcel.readString();
            result.hasAppointment = parcel.readString();
            result.hasVisit = parcel.readInt() == 1;
            result.closeDate = parcel.readString();
            Stage stage;
            stage = Stage$$Parcelable.read(parcel, identity);
            result.stage = stage;
            result.phone = parcel.readString();
            result.hadAppointment = parcel.readString();
            result.hasMail = parcel.readInt() == 1;
            result.isHeader = parcel.readInt() == 1;
            String quickSearchResultTypeForShowMore;
            quickSearchResultTypeForShowMore = parcel.readString();
            result.quickSearchResultTypeForShowMore = quickSearchResultTypeForShowMore == null ? null : QuickSearchResult.QuickSearchResultType.valueOf(quickSearchResultTypeForShowMore);
            result.name = parcel.readString();
            result.hasForm = parcel.readInt() == 1;
            ActivityType activityType;
            activityType = ActivityType$$Parcelable.read(parcel, identity);
            result.activityType = activityType;
            User user;
            user = User$$Parcelable.read(parcel, identity);
            result.user = user;
            result.isShowMore = parcel.readInt() == 1;
            result.cellPhone = parcel.readString();
            // Maps the parcel's id to the finished object, so later references to that id in the
            // same read return it.
            identity.put(id, result);
            return result;
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }
}
