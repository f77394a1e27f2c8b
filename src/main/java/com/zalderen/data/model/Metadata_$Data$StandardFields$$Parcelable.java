/*
 * Parcels a Metadata_.Data.StandardFields, whose two maps, Client and Contact, hold StandardField
 * values by string key. After the identity key, each map is written as a count (-1 for null)
 * followed by key and value pairs, Client first and Contact second. Values go through the
 * StandardField wrapper with the shared IdentityCollection. The read side rebuilds each map as a
 * HashMap, so the rebuilt map's iteration order depends on HashMap, not on the order in the
 * parcel.
 */
package com.zalderen.data.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Metadata_$Data$StandardFields$$Parcelable implements Parcelable, ParcelWrapper<Metadata_.Data.StandardFields> {

    public static final Parcelable.Creator<Metadata_$Data$StandardFields$$Parcelable> CREATOR = new Parcelable.Creator<Metadata_$Data$StandardFields$$Parcelable>() {
        @Override
        public Metadata_$Data$StandardFields$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new Metadata_$Data$StandardFields$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public Metadata_$Data$StandardFields$$Parcelable[] newArray(int size) {
            return new Metadata_$Data$StandardFields$$Parcelable[size];
        }
    };
    private Metadata_.Data.StandardFields standardFields$$0;

    public Metadata_$Data$StandardFields$$Parcelable(Metadata_.Data.StandardFields standardFields$$2) {
        standardFields$$0 = standardFields$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(standardFields$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Metadata_.Data.StandardFields standardFields$$3, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(standardFields$$3);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            // -1 marks a null map so read can restore null; an empty map writes 0 and reads back
            // as an empty HashMap.
            parcel$$1.writeInt(identity$$0.put(standardFields$$3));
            if (standardFields$$3.Client == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(standardFields$$3.Client.size());
                // Entries follow the map's own iteration order, each as a key string then the
                // StandardField record; e.g. a map with keys Name and Email writes 2, Name, its
                // field, Email, its field.
                for (Map.Entry<String, Metadata_.Data.StandardField> entry$$0 : standardFields$$3.Client.entrySet()) {
                    parcel$$1.writeString(entry$$0.getKey());
                    Metadata_$Data$StandardField$$Parcelable.write(entry$$0.getValue(), parcel$$1, flags$$0, identity$$0);
                }
            }
            // Contact uses the same layout as Client and comes after it; read must take the two
            // maps in that order because both have the same shape on the wire.
            if (standardFields$$3.Contact == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(standardFields$$3.Contact.size());
                for (Map.Entry<String, Metadata_.Data.StandardField> entry$$1 : standardFields$$3.Contact.entrySet()) {
                    parcel$$1.writeString(entry$$1.getKey());
                    Metadata_$Data$StandardField$$Parcelable.write(entry$$1.getValue(), parcel$$1, flags$$0, identity$$0);
                }
            }
        }
    }

    @Override
    public Metadata_.Data.StandardFields getParcel() {
        return standardFields$$0;
    }

    public static Metadata_.Data.StandardFields read(android.os.Parcel parcel$$3, IdentityCollection identity$$7) {
        int identity$$8 = parcel$$3.readInt();
        if (identity$$7.containsKey(identity$$8)) {
            if (identity$$7.isReserved(identity$$8)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Metadata_.Data.StandardFields) identity$$7.get(identity$$8);
        }
        int identity$$10 = identity$$7.reserve();
        Metadata_.Data.StandardFields standardFields$$4 = new Metadata_.Data.StandardFields();
        identity$$7.put(identity$$10, standardFields$$4);
        // A negative count restores null; otherwise the map is sized through
        // MapsUtil.initialHashMapCapacity for that count before entries are added.
        int int00 = parcel$$3.readInt();
        HashMap<String, Metadata_.Data.StandardField> hashMap00;
        if (int00 < 0) {
            hashMap00 = null;
        } else {
            hashMap00 = new HashMap<String, Metadata_.Data.StandardField>(MapsUtil.initialHashMapCapacity(int00));
            for (int int01 = 0; int01 < int00; int01++) {
                String string00 = parcel$$3.readString();
                // Values share the identity collection, so a StandardField already read, in this
                // map or earlier in the stream, is returned as the same object.
                Metadata_.Data.StandardField data$StandardField00 = (Metadata_.Data.StandardField)Metadata_$Data$StandardField$$Parcelable.read(parcel$$3, identity$$7);
                // A repeated key in the stream would overwrite the earlier entry, but write takes
                // its keys from a map, so they are unique.
                hashMap00.put(string00, data$StandardField00);
            }
        }
        standardFields$$4.Client = hashMap00;
        int int10 = parcel$$3.readInt();
        HashMap<String, Metadata_.Data.StandardField> hashMap10;
        if (int10 < 0) {
            hashMap10 = null;
        } else {
            hashMap10 = new HashMap<String, Metadata_.Data.StandardField>(MapsUtil.initialHashMapCapacity(int10));
            for (int int11 = 0; int11 < int10; int11++) {
                String string10 = parcel$$3.readString();
                Metadata_.Data.StandardField data$StandardField10 = (Metadata_.Data.StandardField)Metadata_$Data$StandardField$$Parcelable.read(parcel$$3, identity$$7);
                hashMap10.put(string10, data$StandardField10);
            }
        }
        standardFields$$4.Contact = hashMap10;
        // The object is filed under the parcel's key only after both maps are filled.
        identity$$7.put(identity$$8, standardFields$$4);
        return standardFields$$4;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
