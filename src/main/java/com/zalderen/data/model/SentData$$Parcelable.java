/*
 * Flattens a SentData into an Android Parcel and rebuilds it, passing the nested project, user and
 * each attachment to their own write and read methods with one shared IdentityCollection.
 * writeToParcel and CREATOR each start a fresh IdentityCollection, while the static write and read
 * pass it through nested calls, so an object met twice in one parcel is stored once and later
 * referred to by its id. read must consume values in exactly the order write emits them, so a
 * field added to one needs the matching call at the same position in the other.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SentData$$Parcelable implements Parcelable, ParcelWrapper<SentData> {

    private SentData sentData$$0;

    public SentData$$Parcelable(SentData sentData$$2) {
        sentData$$0 = sentData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(sentData$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(SentData sentData$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an instance not yet written in this pass; a known instance is
        // written as its earlier id alone, which keeps shared references shared and stops endless
        // recursion on cycles.
        int identity = identityMap$$0.getKey(sentData$$1);
        if (identity != -1) {
            parcel$$1.writeInt(identity);
        } else {
            // put registers the instance and returns its new id, which is written ahead of the
            // fields so read can look it up before reading anything else.
            parcel$$1.writeInt(identityMap$$0.put(sentData$$1));
            parcel$$1.writeInt(sentData$$1.mailUnsub);
            parcel$$1.writeInt(sentData$$1.mailError);
            // A count of -1 marks a null list so read can tell it from an empty one: null writes
            // -1, an empty list writes 0, and a list of two writes 2 followed by two attachment
            // records.
            if (sentData$$1.attachments == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(sentData$$1.attachments.size());
                for (SentData.Project.Attachments attachments$$1 : sentData$$1.attachments) {
                    SentData$Project$Attachments$$Parcelable.write(attachments$$1, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            parcel$$1.writeSerializable(sentData$$1.sendDate);
            parcel$$1.writeString(sentData$$1.subject);
            parcel$$1.writeInt(sentData$$1.isArchived);
            SentData$Project$$Parcelable.write(sentData$$1.project, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1.writeInt(sentData$$1.dripId);
            parcel$$1.writeInt(sentData$$1.mailPending);
            parcel$$1.writeInt(sentData$$1.mailSent);
            parcel$$1.writeInt(sentData$$1.mailRead);
            parcel$$1.writeInt(sentData$$1.jobId);
            parcel$$1.writeInt(sentData$$1.mailClicked);
            parcel$$1.writeString(sentData$$1.fromName);
            parcel$$1.writeString(sentData$$1.from);
            parcel$$1.writeInt(sentData$$1.id);
            SentData$User$$Parcelable.write(sentData$$1.user, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1.writeString(sentData$$1.status);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SentData getParcel() {
        return sentData$$0;
    }

    /**
     * Android rebuilds the wrapper through CREATOR, and each call gets its own IdentityCollection,
     * so ids only match within one parcel.
     */
    public static final android.os.Parcelable.Creator<SentData$$Parcelable> CREATOR = new Creator<SentData$$Parcelable>() {
        @Override
        public SentData$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new SentData$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public SentData$$Parcelable[] newArray(int size) {
            return new SentData$$Parcelable[size];
        }
    };

    public static SentData read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$0 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$0)) {
            // A reserved id belongs to an instance still being built further up the call chain, so
            // the read stops with an exception instead of returning a half-filled object.
            if (identityMap$$1.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (SentData) identityMap$$1.get(identity$$0);
            }
        } else {
            // The new instance is registered under a freshly reserved slot before its fields are
            // read, so a nested read that points back to it can find it.
            int identity$$1 = identityMap$$1.reserve();
            SentData sentData$$3 = new SentData();
            identityMap$$1.put(identity$$1, sentData$$3);
            sentData$$3.mailUnsub = parcel$$3.readInt();
            sentData$$3.mailError = parcel$$3.readInt();
            int int$$0 = parcel$$3.readInt();
            ArrayList<SentData.Project.Attachments> list$$0;
            // A negative count restores null; otherwise the list is presized and filled by exactly
            // that many attachment reads.
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<SentData.Project.Attachments>(int$$0);
                for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                    list$$0.add(SentData$Project$Attachments$$Parcelable.read(parcel$$3, identityMap$$1));
                }
            }
            sentData$$3.attachments = list$$0;
            sentData$$3.sendDate = (Date) parcel$$3.readSerializable();
            sentData$$3.subject = parcel$$3.readString();
            sentData$$3.isArchived = parcel$$3.readInt();
            sentData$$3.project = SentData$Project$$Parcelable.read(parcel$$3, identityMap$$1);
            sentData$$3.dripId = parcel$$3.readInt();
            sentData$$3.mailPending = parcel$$3.readInt();
            sentData$$3.mailSent = parcel$$3.readInt();
            sentData$$3.mailRead = parcel$$3.readInt();
            sentData$$3.jobId = parcel$$3.readInt();
            sentData$$3.mailClicked = parcel$$3.readInt();
            sentData$$3.fromName = parcel$$3.readString();
            sentData$$3.from = parcel$$3.readString();
            sentData$$3.id = parcel$$3.readInt();
            sentData$$3.user = SentData$User$$Parcelable.read(parcel$$3, identityMap$$1);
            sentData$$3.status = parcel$$3.readString();
            // The instance is registered under the id taken from the parcel, so a later record
            // that carries only that id returns this same instance.
            identityMap$$1.put(identity$$0, sentData$$3);
            return sentData$$3;
        }
    }
}
