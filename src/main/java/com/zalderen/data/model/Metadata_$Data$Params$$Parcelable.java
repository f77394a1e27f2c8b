/*
 * Writes and reads Metadata_.Data.Params in a Parcel: an identity key, then twelve values in one
 * fixed order. These are five int fields, four booleans sent as 1/0 ints and three strings. The
 * Metadata_.Data wrapper calls the static write and read with its shared IdentityCollection;
 * writeToParcel and CREATOR do the same for a Params parceled alone, each with a new collection.
 * Nine of the twelve values are plain ints on the wire, so the parcel itself cannot catch a
 * misordered read.
 */
package com.zalderen.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Metadata_$Data$Params$$Parcelable implements Parcelable, ParcelWrapper<Metadata_.Data.Params> {

    public static final Parcelable.Creator<Metadata_$Data$Params$$Parcelable> CREATOR = new Parcelable.Creator<Metadata_$Data$Params$$Parcelable>() {
        @Override
        public Metadata_$Data$Params$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new Metadata_$Data$Params$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Metadata_$Data$Params$$Parcelable[] newArray(int size) {
            return new Metadata_$Data$Params$$Parcelable[size];
        }
    };
    private Metadata_.Data.Params params$$0;

    public Metadata_$Data$Params$$Parcelable(Metadata_.Data.Params params$$2) {
        params$$0 = params$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(params$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Metadata_.Data.Params params$$3, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(params$$3);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identity$$0.put(params$$3));
            // This order is neither the declaration order nor alphabetical; it is the wire format
            // that read repeats line for line, so a new field must be added at the same position
            // in both.
            parcel$$1.writeInt(params$$3.brokenFiscalYearOffset);
            parcel$$1.writeInt(params$$3.defaultStageId);
            // Booleans are written as 1 or 0; e.g. UseContributionMargin true writes 1 and reads
            // back true, while 0 reads back false.
            parcel$$1.writeInt(params$$3.UseContributionMargin ? 1 : 0);
            parcel$$1.writeString(params$$3.salesModel);
            parcel$$1.writeInt(params$$3.brokenFiscalYearEnabled ? 1 : 0);
            parcel$$1.writeInt(params$$3.teamAccountManager ? 1 : 0);
            parcel$$1.writeInt(params$$3.soliditetCredits);
            parcel$$1.writeString(params$$3.salesModelOption2);
            parcel$$1.writeInt(params$$3.HasMigratedCustomFields ? 1 : 0);
            parcel$$1.writeInt(params$$3.defaultAppointmentTypeId);
            parcel$$1.writeString(params$$3.salesModelOption);
            parcel$$1.writeInt(params$$3.mailCredits);
        }
    }

    @Override
    public Metadata_.Data.Params getParcel() {
        return params$$0;
    }

    public static Metadata_.Data.Params read(android.os.Parcel parcel$$2, IdentityCollection identity$$4) {
        int identity$$5 = parcel$$2.readInt();
        if (identity$$4.containsKey(identity$$5)) {
            if (identity$$4.isReserved(identity$$5)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Metadata_.Data.Params) identity$$4.get(identity$$5);
        }
        int identity$$7 = identity$$4.reserve();
        Metadata_.Data.Params params$$4 = new Metadata_.Data.Params();
        identity$$4.put(identity$$7, params$$4);
        // Each read consumes the next value; if read and write fall out of step, e.g.
        // defaultStageId read before brokenFiscalYearOffset, the two ints swap with no error.
        params$$4.brokenFiscalYearOffset = parcel$$2.readInt();
        params$$4.defaultStageId = parcel$$2.readInt();
        params$$4.UseContributionMargin = (parcel$$2.readInt() == 1);
        params$$4.salesModel = parcel$$2.readString();
        params$$4.brokenFiscalYearEnabled = (parcel$$2.readInt() == 1);
        params$$4.teamAccountManager = (parcel$$2.readInt() == 1);
        params$$4.soliditetCredits = parcel$$2.readInt();
        params$$4.salesModelOption2 = parcel$$2.readString();
        params$$4.HasMigratedCustomFields = (parcel$$2.readInt() == 1);
        params$$4.defaultAppointmentTypeId = parcel$$2.readInt();
        params$$4.salesModelOption = parcel$$2.readString();
        params$$4.mailCredits = parcel$$2.readInt();
        // The instance is registered under the parcel's key only after all twelve values are read.
        identity$$4.put(identity$$5, params$$4);
        return params$$4;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
