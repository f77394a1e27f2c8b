/*
 * Parcels a Metadata_.Data.StandardField: an identity key, then field, selectOptions, name,
 * active, id, type and required, in that order. selectOptions is typed Object, so it goes through
 * the Object$$Parcelable wrapper with the same IdentityCollection instead of a Parcel primitive.
 * The other values are strings, plain ints, or booleans written as 1/0 ints. The StandardFields
 * wrapper calls write and read once per map value, and writeToParcel and CREATOR handle a field
 * parceled alone.
 */
package com.zalderen.data.model;

import android.os.Parcelable;

import java_.lang.Object$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Metadata_$Data$StandardField$$Parcelable implements Parcelable, ParcelWrapper<Metadata_.Data.StandardField> {

    public static final Parcelable.Creator<Metadata_$Data$StandardField$$Parcelable> CREATOR = new Parcelable.Creator<Metadata_$Data$StandardField$$Parcelable>() {
        @Override
        public Metadata_$Data$StandardField$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new Metadata_$Data$StandardField$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public Metadata_$Data$StandardField$$Parcelable[] newArray(int size) {
            return new Metadata_$Data$StandardField$$Parcelable[size];
        }
    };
    private Metadata_.Data.StandardField standardField$$0;

    public Metadata_$Data$StandardField$$Parcelable(Metadata_.Data.StandardField standardField$$2) {
        standardField$$0 = standardField$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(standardField$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Metadata_.Data.StandardField standardField$$3, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(standardField$$3);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            // Writing the key before the fields lets read register the instance under the same
            // key, so a StandardField held in both the Client and Contact maps comes back as one
            // shared object.
            parcel$$1.writeInt(identity$$0.put(standardField$$3));
            parcel$$1.writeString(standardField$$3.field);
            // selectOptions sits between two strings in the stream, so whatever Object$$Parcelable
            // writes must be consumed exactly by its read for the later fields to line up.
            Object$$Parcelable.write(standardField$$3.selectOptions, parcel$$1, flags$$0, identity$$0);
            parcel$$1.writeString(standardField$$3.name);
            parcel$$1.writeInt(standardField$$3.active ? 1 : 0);
            parcel$$1.writeInt(standardField$$3.id);
            parcel$$1.writeString(standardField$$3.type);
            parcel$$1.writeInt(standardField$$3.required ? 1 : 0);
        }
    }

    @Override
    public Metadata_.Data.StandardField getParcel() {
        return standardField$$0;
    }

    public static Metadata_.Data.StandardField read(android.os.Parcel parcel$$3, IdentityCollection identity$$5) {
        int identity$$6 = parcel$$3.readInt();
        if (identity$$5.containsKey(identity$$6)) {
            if (identity$$5.isReserved(identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Metadata_.Data.StandardField) identity$$5.get(identity$$6);
        }
        int identity$$8 = identity$$5.reserve();
        Metadata_.Data.StandardField standardField$$4 = new Metadata_.Data.StandardField();
        identity$$5.put(identity$$8, standardField$$4);
        standardField$$4.field = parcel$$3.readString();
        // The result of Object$$Parcelable.read is stored as is, read with the same identity
        // collection as the surrounding fields.
        standardField$$4.selectOptions = (Object)Object$$Parcelable.read(parcel$$3, identity$$5);
        standardField$$4.name = parcel$$3.readString();
        standardField$$4.active = (parcel$$3.readInt() == 1);
        // id is a plain int, read after active and before type, as write ordered them.
        standardField$$4.id = parcel$$3.readInt();
        standardField$$4.type = parcel$$3.readString();
        standardField$$4.required = (parcel$$3.readInt() == 1);
        // Registers the complete field under the key read at the start, only after all seven
        // values are set.
        identity$$5.put(identity$$6, standardField$$4);
        return standardField$$4;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
