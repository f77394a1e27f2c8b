/*
 * Flattens a Recipient into an Android Parcel and rebuilds it, so the object can be carried
 * between components through Parceler's wrapper. The static write and read methods walk the fields
 * in one fixed order. They hand nested Project, Contact, Client, Cc, Users and Tags objects to
 * those types' own wrappers, passing down the same IdentityCollection, so each distinct instance
 * is written once and any later occurrence becomes a back-reference key. writeToParcel and the
 * CREATOR each start a fresh IdentityCollection, so shared identity only holds within one parcel.
 * Any change to the field sequence in write must be mirrored in read, or every later value is read
 * from the wrong position.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Recipient$$Parcelable
    implements Parcelable, ParcelWrapper<Recipient>
{

    /**
     * The wrapped object: writeToParcel flattens it and getParcel hands it back.
     */
    private Recipient recipient$$0;
    /**
     * Android uses this to rebuild wrappers from a parcel; createFromParcel decodes the Recipient
     * first and then wraps it.
     */
    public final static Parcelable.Creator<Recipient$$Parcelable> CREATOR = new Creator<Recipient$$Parcelable>() {


        public Recipient$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Recipient$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Recipient$$Parcelable[] newArray(int size) {
            return new Recipient$$Parcelable[size] ;
        }

    }
    ;

    public Recipient$$Parcelable(Recipient recipient$$2) {
        recipient$$0 = recipient$$2;
    }

    /**
     * A new identity table is started for each top-level write, so the keys in this parcel are
     * independent of any other parcel.
     */
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(recipient$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Recipient recipient$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // A result of -1 means this instance has not yet been written in this parcel; any other
        // value is the key it was given the first time.
        int key$$0 = identityMap$$0 .getKey(recipient$$1);
        if (key$$0 != -1) {
            // A repeat occurrence costs one int, because only the key is written and the reader
            // resolves it to the object it already built.
            parcel$$1 .writeInt(key$$0);
        } else {
            // put registers the instance and returns its new key. The key is written ahead of the
            // fields so the reader can map it before it reads any nested objects.
            parcel$$1 .writeInt(identityMap$$0 .put(recipient$$1));
            parcel$$1 .writeSerializable(recipient$$1 .date);
            parcel$$1 .writeSerializable(recipient$$1 .modDate);
            parcel$$1 .writeSerializable(recipient$$1 .lastClickDate);
            parcel$$1 .writeString(recipient$$1 .subject);
            // Nested objects share identityMap$$0, so a Project instance that appears again in the
            // same parcel is emitted as a key the second time.
            Recipient$Project$$Parcelable.write(recipient$$1 .project, parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(recipient$$1 .type);
            parcel$$1 .writeInt(recipient$$1 .mailBodySnapshotId);
            parcel$$1 .writeSerializable(recipient$$1 .lastEventDate);
            Recipient$Contact$$Parcelable.write(recipient$$1 .contact, parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(recipient$$1 .fromName);
            Recipient$Client$$Parcelable.write(recipient$$1 .client, parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(recipient$$1 .from);
            parcel$$1 .writeInt(recipient$$1 .id);
            parcel$$1 .writeInt(recipient$$1 .isDrip);
            // Lists use a length prefix with -1 for null, which keeps null distinct from empty. A
            // null cc writes -1, an empty list writes 0 and no elements, and three entries write 3
            // followed by each entry.
            if (recipient$$1 .cc == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(recipient$$1 .cc.size());
                for (Recipient.Cc recipient$Cc$$1 : recipient$$1 .cc) {
                    Recipient$Cc$$Parcelable.write(recipient$Cc$$1, parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1 .writeInt(recipient$$1 .groupMailId);
            parcel$$1 .writeSerializable(recipient$$1 .lastReadDate);
            // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
            parcel$$1 .writeInt(recipient$$1 .userRemovable ? 1 : 0);
            if (recipient$$1 .users == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(recipient$$1 .users.size());
                for (Recipient.Users recipient$Users$$1 : recipient$$1 .users) {
                    Recipient$Users$$Parcelable.write(recipient$Users$$1, parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1 .writeInt(recipient$$1 .isMap);
            if (recipient$$1 .tags == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(recipient$$1 .tags.size());
                for (Recipient.Tags recipient$Tags$$1 : recipient$$1 .tags) {
                    Recipient$Tags$$Parcelable.write(recipient$Tags$$1, parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1 .writeInt(recipient$$1 .jobId);
            parcel$$1 .writeString(recipient$$1 .errorCause);
            parcel$$1 .writeInt(recipient$$1 .userEditable ? 1 : 0);
            parcel$$1 .writeString(recipient$$1 .to);
        }
    }

    /**
     * Returning zero tells Android the parcel holds no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public Recipient getParcel() {
        return recipient$$0;
    }

    /**
     * Reads in exactly the order write used. Returns either a newly built Recipient or the
     * instance already decoded under the same key.
     */
    public static Recipient read(Parcel parcel$$4, IdentityCollection identityMap$$2) {
        // This is the key write emitted first: either a back-reference or the key of a fresh
        // object.
        int key$$2 = parcel$$4 .readInt();
        if (identityMap$$2 .containsKey(key$$2)) {
            // A key that is known but only reserved means the object is being referenced while it
            // is still being built. This path cannot resolve that, so decoding stops with an
            // exception.
            if (identityMap$$2 .isReserved(key$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Recipient) identityMap$$2 .get(key$$2));
        } else {
            // The reader claims a slot at the same point where the writer called put, and stores
            // the empty instance in it at once. Nested objects read afterwards therefore see keys
            // numbered the same way as when they were written.
            int key$$3 = identityMap$$2 .reserve();
            Recipient recipient$$5 = new Recipient();
            identityMap$$2 .put(key$$3, recipient$$5);
            Date date$$4 = ((Date) parcel$$4 .readSerializable());
            Date modDate$$4 = ((Date) parcel$$4 .readSerializable());
            Date lastClickDate$$4 = ((Date) parcel$$4 .readSerializable());
            String subject$$4 = parcel$$4 .readString();
            Recipient.Project project$$4 = Recipient$Project$$Parcelable.read(parcel$$4, identityMap$$2);
            String type$$4 = parcel$$4 .readString();
            int mailBodySnapshotId$$4 = parcel$$4 .readInt();
            Date lastEventDate$$4 = ((Date) parcel$$4 .readSerializable());
            Recipient.Contact contact$$4 = Recipient$Contact$$Parcelable.read(parcel$$4, identityMap$$2);
            String fromName$$4 = parcel$$4 .readString();
            Recipient.Client client$$4 = Recipient$Client$$Parcelable.read(parcel$$4, identityMap$$2);
            String from$$4 = parcel$$4 .readString();
            int id$$4 = parcel$$4 .readInt();
            int isDrip$$4 = parcel$$4 .readInt();
            // Mirrors the cc encoding: a size of -1 yields null, 0 yields an empty ArrayList, and
            // n reads n Cc entries through the shared identity table.
            java.util.List<Recipient.Cc> cc$$4;
            {
                int size$$7 = parcel$$4 .readInt();
                if (size$$7 < 0) {
                    cc$$4 = null;
                } else {
                    cc$$4 = new java.util.ArrayList<Recipient.Cc>(size$$7);
                    for (int i$$8 = 0; i$$8 < size$$7; i$$8 ++ ) {
                        cc$$4 .add(Recipient$Cc$$Parcelable.read(parcel$$4, identityMap$$2));
                    }
                }
            }
            int groupMailId$$4 = parcel$$4 .readInt();
            Date lastReadDate$$4 = ((Date) parcel$$4 .readSerializable());
            boolean userRemovable$$4 = parcel$$4 .readInt()==1;
            java.util.List<Recipient.Users> users$$4;
            {
                int size$$8 = parcel$$4 .readInt();
                if (size$$8 < 0) {
                    users$$4 = null;
                } else {
                    users$$4 = new java.util.ArrayList<Recipient.Users>(size$$8);
                    for (int i$$9 = 0; i$$9 < size$$8; i$$9 ++ ) {
                        users$$4 .add(Recipient$Users$$Parcelable.read(parcel$$4, identityMap$$2));
                    }
                }
            }
            int isMap$$4 = parcel$$4 .readInt();
            java.util.List<Recipient.Tags> tags$$4;
            {
                int size$$9 = parcel$$4 .readInt();
                if (size$$9 < 0) {
                    tags$$4 = null;
                } else {
                    tags$$4 = new java.util.ArrayList<Recipient.Tags>(size$$9);
                    for (int i$$10 = 0; i$$10 < size$$9; i$$10 ++ ) {
                        tags$$4 .add(Recipient$Tags$$Parcelable.read(parcel$$4, identityMap$$2));
                    }
                }
            }
            int jobId$$4 = parcel$$4 .readInt();
            String errorCause$$4 = parcel$$4 .readString();
            boolean userEditable$$4 = parcel$$4 .readInt()==1;
            String to$$4 = parcel$$4 .readString();
            // Every value is read into a local before any field is set, so the assignments start
            // only once the whole record has been decoded.
            recipient$$5 .date = date$$4;
            recipient$$5 .modDate = modDate$$4;
            recipient$$5 .lastClickDate = lastClickDate$$4;
            recipient$$5 .subject = subject$$4;
            recipient$$5 .project = project$$4;
            recipient$$5 .type = type$$4;
            recipient$$5 .mailBodySnapshotId = mailBodySnapshotId$$4;
            recipient$$5 .lastEventDate = lastEventDate$$4;
            recipient$$5 .contact = contact$$4;
            recipient$$5 .fromName = fromName$$4;
            recipient$$5 .client = client$$4;
            recipient$$5 .from = from$$4;
            recipient$$5 .id = id$$4;
            recipient$$5 .isDrip = isDrip$$4;
            recipient$$5 .cc = cc$$4;
            recipient$$5 .groupMailId = groupMailId$$4;
            recipient$$5 .lastReadDate = lastReadDate$$4;
            recipient$$5 .userRemovable = userRemovable$$4;
            recipient$$5 .users = users$$4;
            recipient$$5 .isMap = isMap$$4;
            recipient$$5 .tags = tags$$4;
            recipient$$5 .jobId = jobId$$4;
            recipient$$5 .errorCause = errorCause$$4;
            recipient$$5 .userEditable = userEditable$$4;
            recipient$$5 .to = to$$4;
            // Maps the key read from the parcel to the finished instance, so later occurrences of
            // that key in this parcel return this same object.
            identityMap$$2 .put(key$$2, recipient$$5);
            return recipient$$5;
        }
    }

}
