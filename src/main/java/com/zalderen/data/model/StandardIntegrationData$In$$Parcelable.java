/*
 * Carries a StandardIntegrationData.In across a Parcel by writing and reading integrationId,
 * typeId and type in that order behind an identity key. writeToParcel and CREATOR each open a new
 * IdentityCollection, so back-references only apply among objects written within one call tree.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StandardIntegrationData$In$$Parcelable
    implements Parcelable, ParcelWrapper<StandardIntegrationData.In>
{

    private StandardIntegrationData.In in$$0;

    public static final Parcelable.Creator<StandardIntegrationData$In$$Parcelable> CREATOR = new Parcelable.Creator<StandardIntegrationData$In$$Parcelable>() {


        public StandardIntegrationData$In$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new StandardIntegrationData$In$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public StandardIntegrationData$In$$Parcelable[] newArray(int size) {
            return new StandardIntegrationData$In$$Parcelable[size] ;
        }

    }
    ;

    public StandardIntegrationData$In$$Parcelable(StandardIntegrationData.In in$$2) {
        in$$0 = in$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(in$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(StandardIntegrationData.In in$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(in$$1);
        if (identity$$1 != (-1)) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // put assigns the next identity key to a first-seen object, and that key is written
            // before the fields so read can register the new instance under the same number.
            parcel$$1 .writeInt(identityMap$$1 .put(in$$1));
            {
                parcel$$1 .writeInt(in$$1 .integrationId);
                parcel$$1 .writeString(in$$1 .typeId);
                parcel$$1 .writeString(in$$1 .type);
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public StandardIntegrationData.In getParcel() {
        return in$$0;
    }

    public static StandardIntegrationData.In read(Parcel parcel$$4, IdentityCollection identityMap$$4) {
        int identity$$5 = parcel$$4 .readInt();
        if (identityMap$$4 .containsKey(identity$$5)) {
            // A reserved key means the instance is still being built further up the stack, so the
            // half-filled instance is not returned and an exception is thrown instead.
            if (identityMap$$4 .isReserved(identity$$5)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((StandardIntegrationData.In) identityMap$$4 .get(identity$$5));
            }
        }
        // A slot is reserved and the empty instance is stored in it before the fields are read.
        // The instance is stored again under the parcel's identity key once it is complete.
        int realIndex$$1 = identityMap$$4 .reserve();
        StandardIntegrationData.In in$$5 = new StandardIntegrationData.In();
        identityMap$$4 .put(realIndex$$1, in$$5);
        in$$5 .integrationId = parcel$$4 .readInt();
        in$$5 .typeId = parcel$$4 .readString();
        in$$5 .type = parcel$$4 .readString();
        identityMap$$4 .put(identity$$5, in$$5);
        return in$$5;
    }

}
