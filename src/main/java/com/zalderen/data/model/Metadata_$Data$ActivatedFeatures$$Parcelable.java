/*
 * Carries a Metadata_.Data.ActivatedFeatures through a Parcel as an identity key followed by three
 * flags and the nested EasyBooking. The Metadata_.Data wrapper calls the static write and read
 * with its shared IdentityCollection. writeToParcel and CREATOR start a fresh collection when this
 * object is parceled on its own. The flags go out as ints because booleans are written through
 * writeInt.
 */
package com.zalderen.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Metadata_$Data$ActivatedFeatures$$Parcelable implements Parcelable, ParcelWrapper<Metadata_.Data.ActivatedFeatures> {

    public static final Parcelable.Creator<Metadata_$Data$ActivatedFeatures$$Parcelable> CREATOR = new Parcelable.Creator<Metadata_$Data$ActivatedFeatures$$Parcelable>() {
        @Override
        public Metadata_$Data$ActivatedFeatures$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new Metadata_$Data$ActivatedFeatures$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Metadata_$Data$ActivatedFeatures$$Parcelable[] newArray(int size) {
            return new Metadata_$Data$ActivatedFeatures$$Parcelable[size];
        }
    };
    private Metadata_.Data.ActivatedFeatures activatedFeatures$$0;

    public Metadata_$Data$ActivatedFeatures$$Parcelable(Metadata_.Data.ActivatedFeatures activatedFeatures$$2) {
        activatedFeatures$$0 = activatedFeatures$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(activatedFeatures$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Metadata_.Data.ActivatedFeatures activatedFeatures$$3, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
        // -1 means this instance has not been written in the current pass; any other key means
        // only a back-reference is written.
        int identity$$1 = identity$$0.getKey(activatedFeatures$$3);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identity$$0.put(activatedFeatures$$3));
            // Booleans become 1 or 0; read treats exactly 1 as true, so any other int turns into
            // false.
            parcel$$1.writeInt(activatedFeatures$$3.visits ? 1 : 0);
            parcel$$1.writeInt(activatedFeatures$$3.mail ? 1 : 0);
            parcel$$1.writeInt(activatedFeatures$$3.esign ? 1 : 0);
            // EasyBooking is written last, after the three flags, and read takes it from the same
            // position.
            Metadata_$Data$EasyBooking$$Parcelable.write(activatedFeatures$$3.easyBooking, parcel$$1, flags$$0, identity$$0);
        }
    }

    @Override
    public Metadata_.Data.ActivatedFeatures getParcel() {
        return activatedFeatures$$0;
    }

    public static Metadata_.Data.ActivatedFeatures read(android.os.Parcel parcel$$2, IdentityCollection identity$$4) {
        int identity$$5 = parcel$$2.readInt();
        if (identity$$4.containsKey(identity$$5)) {
            if (identity$$4.isReserved(identity$$5)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Metadata_.Data.ActivatedFeatures) identity$$4.get(identity$$5);
        }
        int identity$$7 = identity$$4.reserve();
        Metadata_.Data.ActivatedFeatures activatedFeatures$$4 = new Metadata_.Data.ActivatedFeatures();
        identity$$4.put(identity$$7, activatedFeatures$$4);
        // Reads the flags in visits, mail, esign order, matching write; swapping two lines would
        // silently swap the flags because all three are plain ints on the wire.
        activatedFeatures$$4.visits = (parcel$$2.readInt() == 1);
        activatedFeatures$$4.mail = (parcel$$2.readInt() == 1);
        activatedFeatures$$4.esign = (parcel$$2.readInt() == 1);
        activatedFeatures$$4.easyBooking = Metadata_$Data$EasyBooking$$Parcelable.read(parcel$$2, identity$$4);
        // The second put links the key from the stream to this object once all its fields are set.
        identity$$4.put(identity$$5, activatedFeatures$$4);
        return activatedFeatures$$4;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
