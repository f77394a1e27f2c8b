/*
 * Copies a ScheduledMail, with its nested Project and User, into an Android Parcel and back, and
 * wraps one instance as a Parcelable. The record opens with an int identity. It continues with
 * sendDate, subject, the project record, id, the user record and mailSent, and read consumes them
 * in exactly that order. The same IdentityCollection is handed to Project$$Parcelable and
 * User$$Parcelable, so identities are shared across the whole record.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ScheduledMail$$Parcelable
    implements Parcelable, ParcelWrapper<ScheduledMail>
{

    private ScheduledMail scheduledMail$$0;

    public final static Parcelable.Creator<ScheduledMail$$Parcelable> CREATOR = new Parcelable.Creator<ScheduledMail$$Parcelable>() {


        public ScheduledMail$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new ScheduledMail$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public ScheduledMail$$Parcelable[] newArray(int size) {
            return new ScheduledMail$$Parcelable[size] ;
        }

    }
    ;

    public ScheduledMail$$Parcelable(ScheduledMail scheduledMail$$2) {
        scheduledMail$$0 = scheduledMail$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(scheduledMail$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(ScheduledMail scheduledMail$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an object not yet written; any other value is written alone and
        // the fields are skipped.
        int identity = (identityMap$$0).getKey(scheduledMail$$1);
        if (identity!= -1) {
            parcel$$1 .writeInt(identity);
            return ;
        }
        parcel$$1 .writeInt((identityMap$$0).put(scheduledMail$$1));
        // The Date goes through Java serialization, so read has to cast the result back to Date.
        parcel$$1 .writeSerializable(scheduledMail$$1 .sendDate);
        parcel$$1 .writeString(scheduledMail$$1 .subject);
        // The nested records are written in line with this one's fields; moving either call
        // changes the byte layout that read expects.
        Project$$Parcelable.write(scheduledMail$$1 .project, parcel$$1 , flags, identityMap$$0);
        parcel$$1 .writeInt(scheduledMail$$1 .id);
        User$$Parcelable.write(scheduledMail$$1 .user, parcel$$1 , flags, identityMap$$0);
        parcel$$1 .writeInt(scheduledMail$$1 .mailSent);
    }

    public ScheduledMail getParcel() {
        return scheduledMail$$0;
    }

    public static ScheduledMail read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity = parcel$$3 .readInt();
        // An identity already in the map returns the earlier instance, unless its slot is still
        // reserved, which marks a loop back into an unfinished object.
        if ((identityMap$$1).containsKey(identity)) {
            if ((identityMap$$1).isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ScheduledMail) (identityMap$$1).get(identity));
        }
        // The new instance fills its reserved slot before Project and User are read, so nested
        // records that use this identity get this same object.
        int id = (identityMap$$1).reserve();
        ScheduledMail scheduledMail$$3 = new ScheduledMail();
        (identityMap$$1).put(id, scheduledMail$$3);
        scheduledMail$$3.sendDate = ((Date) parcel$$3 .readSerializable());
        scheduledMail$$3.subject = parcel$$3 .readString();
        scheduledMail$$3.project = Project$$Parcelable.read(parcel$$3 , identityMap$$1);
        scheduledMail$$3.id = parcel$$3 .readInt();
        scheduledMail$$3.user = User$$Parcelable.read(parcel$$3 , identityMap$$1);
        scheduledMail$$3.mailSent = parcel$$3 .readInt();
        (identityMap$$1).put(identity, scheduledMail$$3);
        return scheduledMail$$3;
    }

    public int describeContents() {
        return  0;
    }

}
