/*
 * Writes and reads a Metadata_.Data in a Parcel as a positional stream: a key from the shared
 * IdentityCollection, then each field in a fixed order. Nested objects go through their own
 * wrappers' static write and read with the same collection and flags. Strings go straight to the
 * Parcel, and the customerCurrencies list is written as a count followed by its items. Nothing in
 * the stream names a field, so read must consume values in exactly the order write produced them.
 */
package com.zalderen.data.model;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Metadata_$Data$$Parcelable implements Parcelable, ParcelWrapper<Metadata_.Data> {

    public static final Parcelable.Creator<Metadata_$Data$$Parcelable> CREATOR = new Parcelable.Creator<Metadata_$Data$$Parcelable>() {
        @Override
        public Metadata_$Data$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new Metadata_$Data$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Metadata_$Data$$Parcelable[] newArray(int size) {
            return new Metadata_$Data$$Parcelable[size];
        }
    };
    private Metadata_.Data data$$0;

    public Metadata_$Data$$Parcelable(Metadata_.Data data$$2) {
        data$$0 = data$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(data$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Metadata_.Data data$$3, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(data$$3);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            // put registers the instance and returns its new key; the key is written before any
            // field so read can register the instance under the same key.
            parcel$$1.writeInt(identity$$0.put(data$$3));
            // Field order here is the wire format: inserting, removing or reordering a line breaks
            // every parcel unless read changes in step.
            Role$$Parcelable.write(data$$3.role, parcel$$1, flags$$0, identity$$0);
            Metadata_$Data$StandardFields$$Parcelable.write(data$$3.standardFields, parcel$$1, flags$$0, identity$$0);
            Metadata_$Data$ActivatedFeatures$$Parcelable.write(data$$3.activatedFeatures, parcel$$1, flags$$0, identity$$0);
            parcel$$1.writeString(data$$3.iOSInterest);
            parcel$$1.writeString(data$$3.metaChannel);
            parcel$$1.writeString(data$$3.notificationChannel);
            Metadata_$Data$Params$$Parcelable.write(data$$3.params, parcel$$1, flags$$0, identity$$0);
            AccountManager$$Parcelable.write(data$$3.user, parcel$$1, flags$$0, identity$$0);
            parcel$$1.writeString(data$$3.version);
            Integrations$$Parcelable.write(data$$3.integrations, parcel$$1, flags$$0, identity$$0);
            // A null list is marked with -1 and an empty one with 0, so read can restore null and
            // empty separately; e.g. two currencies write 2 and then two currency records.
            if (data$$3.customerCurrencies == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(data$$3.customerCurrencies.size());
                // Each item shares the identity collection, so the same currency object listed
                // twice is written in full once and then as its key only.
                for (Metadata_.Data.CustomerCurrencies data$$1 : data$$3.customerCurrencies) {
                    Metadata_$Data$CustomerCurrencies$$Parcelable.write(data$$1, parcel$$1, flags$$0, identity$$0);
                }
            }
        }
    }

    @Override
    public Metadata_.Data getParcel() {
        return data$$0;
    }

    public static Metadata_.Data read(android.os.Parcel parcel$$2, IdentityCollection identity$$7) {
        int identity$$8 = parcel$$2.readInt();
        if (identity$$7.containsKey(identity$$8)) {
            if (identity$$7.isReserved(identity$$8)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Metadata_.Data) identity$$7.get(identity$$8);
        }
        int identity$$10 = identity$$7.reserve();
        Metadata_.Data data$$4 = new Metadata_.Data();
        identity$$7.put(identity$$10, data$$4);
        data$$4.role = Role$$Parcelable.read(parcel$$2, identity$$7);
        data$$4.standardFields = Metadata_$Data$StandardFields$$Parcelable.read(parcel$$2, identity$$7);
        data$$4.activatedFeatures = Metadata_$Data$ActivatedFeatures$$Parcelable.read(parcel$$2, identity$$7);
        data$$4.iOSInterest = parcel$$2.readString();
        data$$4.metaChannel = parcel$$2.readString();
        data$$4.notificationChannel = parcel$$2.readString();
        data$$4.params = Metadata_$Data$Params$$Parcelable.read(parcel$$2, identity$$7);
        data$$4.user = AccountManager$$Parcelable.read(parcel$$2, identity$$7);
        data$$4.version = parcel$$2.readString();
        data$$4.integrations = Integrations$$Parcelable.read(parcel$$2, identity$$7);
        // Any negative count gives null rather than an empty list, mirroring the -1 that write
        // uses for a null list; a count of 0 yields an empty ArrayList.
        int int00 = parcel$$2.readInt();
        ArrayList<Metadata_.Data.CustomerCurrencies> arrayList00;
        if (int00 < 0) {
            arrayList00 = null;
        } else {
            arrayList00 = new ArrayList<Metadata_.Data.CustomerCurrencies>(int00);
            for (int int01 = 0; int01 < int00; int01++) {
                // Items are read with the same identity collection, so a key pointing to an
                // earlier currency yields that same object in the list.
                arrayList00.add((Metadata_.Data.CustomerCurrencies)Metadata_$Data$CustomerCurrencies$$Parcelable.read(parcel$$2, identity$$7));
            }
        }
        data$$4.customerCurrencies = arrayList00;
        // Registers the finished instance under the key read from the parcel, so later references
        // to that key in the stream return this object.
        identity$$7.put(identity$$8, data$$4);
        return data$$4;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
