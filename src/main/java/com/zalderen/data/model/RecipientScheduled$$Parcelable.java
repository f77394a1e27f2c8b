/*
 * Moves a RecipientScheduled through a Parcel. A key from IdentityCollection is followed by eleven
 * fields in a fixed order. The nested Client goes through Client$$Parcelable with the same
 * collection, so a client shared by several recipients is written once and afterwards referred to
 * by its key. CREATOR and writeToParcel each start a new collection. read must consume fields in
 * exactly the order write emits them, or every later field is misread.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RecipientScheduled$$Parcelable
    implements Parcelable, ParcelWrapper<RecipientScheduled>
{

    private RecipientScheduled recipientScheduled$$0;
    public final static Creator<RecipientScheduled$$Parcelable> CREATOR = new Creator<RecipientScheduled$$Parcelable>() {


        @Override
        public RecipientScheduled$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new RecipientScheduled$$Parcelable(RecipientScheduled$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public RecipientScheduled$$Parcelable[] newArray(int size) {
            return new RecipientScheduled$$Parcelable[size] ;
        }

    }
    ;

    public RecipientScheduled$$Parcelable(RecipientScheduled recipientScheduled$$2) {
        recipientScheduled$$0 = recipientScheduled$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        RecipientScheduled$$Parcelable.write(recipientScheduled$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * A seen instance writes only its key. An unseen one writes its key and then its fields.
     */
    public static void write(RecipientScheduled recipientScheduled$$1, Parcel parcel$$3, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0 .getKey(recipientScheduled$$1);
        if (identity$$1 != -1) {
        parcel$$3 .writeInt(identity$$1);
        } else {
        identity$$1 = identity$$0 .put(recipientScheduled$$1);
        parcel$$3 .writeInt(identity$$1);
        // The field order is score, modDate, phone, name, client, regDate, active, id, title,
        // cellPhone, email, and read mirrors it one for one.
        parcel$$3 .writeInt(recipientScheduled$$1 .score);
        // The Date values go through writeSerializable and come back through readSerializable with
        // a cast to Date.
        parcel$$3 .writeSerializable(recipientScheduled$$1 .modDate);
        parcel$$3 .writeString(recipientScheduled$$1 .phone);
        parcel$$3 .writeString(recipientScheduled$$1 .name);
        // The Client shares this IdentityCollection, so its key or full body is written depending
        // on whether it appeared earlier in the pass.
        Client$$Parcelable.write(recipientScheduled$$1 .client, parcel$$3, flags, identity$$0);
        parcel$$3 .writeSerializable(recipientScheduled$$1 .regDate);
        // A boolean is stored as an int, 1 for true and 0 for false. read treats only 1 as true,
        // so any other value becomes false.
        parcel$$3 .writeInt((recipientScheduled$$1 .active? 1 : 0));
        parcel$$3 .writeInt(recipientScheduled$$1 .id);
        parcel$$3 .writeString(recipientScheduled$$1 .title);
        parcel$$3 .writeString(recipientScheduled$$1 .cellPhone);
        parcel$$3 .writeString(recipientScheduled$$1 .email);
        }
    }

    @Override
    public RecipientScheduled getParcel() {
        return recipientScheduled$$0;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * A known key returns the earlier instance. A reserved key throws a ParcelerRuntimeException.
     * A new key reserves a slot, builds the object and then reads its fields.
     */
    public static RecipientScheduled read(Parcel parcel$$4, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$4 .readInt();
        if (identity$$2 .containsKey(identity$$3)) {
            if (identity$$2 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RecipientScheduled)identity$$2 .get(identity$$3);
        } else {
            RecipientScheduled recipientScheduled$$3;
            int identity$$4 = identity$$2 .reserve();
            recipientScheduled$$3 = new RecipientScheduled();
            identity$$2 .put(identity$$4, recipientScheduled$$3);

            recipientScheduled$$3 .score = parcel$$4 .readInt();
            recipientScheduled$$3 .modDate = ((Date)parcel$$4 .readSerializable());
            recipientScheduled$$3 .phone = parcel$$4 .readString();
            recipientScheduled$$3 .name = parcel$$4 .readString();
            // Reading the Client with the shared collection keeps one Client instance shared
            // between recipients that referred to it.
            recipientScheduled$$3 .client = Client$$Parcelable.read(parcel$$4, identity$$2);
            recipientScheduled$$3 .regDate = ((Date)parcel$$4 .readSerializable());
            recipientScheduled$$3 .active = parcel$$4 .readInt() == 1;
            recipientScheduled$$3 .id = parcel$$4 .readInt();
            recipientScheduled$$3 .title = parcel$$4 .readString();
            recipientScheduled$$3 .cellPhone = parcel$$4 .readString();
            recipientScheduled$$3 .email = parcel$$4 .readString();
            // The instance is also filed under the key from the parcel once all its fields are
            // set.
            identity$$2 .put(identity$$3, recipientScheduled$$3);
            return recipientScheduled$$3;
        }
    }

}
