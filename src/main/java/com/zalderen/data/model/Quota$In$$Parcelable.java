/*
 * Carries a Quota.In across a Parcel with the same identity-key scheme Quota uses. CREATOR and
 * writeToParcel each start a new IdentityCollection. Other wrappers can call the static write and
 * read directly so that references are shared within one pass. Quota.In declares no fields, so
 * each instance is sent as a single int key and comes back as a new empty object.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Quota$In$$Parcelable
    implements Parcelable, ParcelWrapper<Quota.In>
{

    private Quota.In quota$In$$0;
    public final static Quota$In$$Parcelable.Creator<Quota$In$$Parcelable> CREATOR = new Quota$In$$Parcelable.Creator<Quota$In$$Parcelable>() {


        @Override
        public Quota$In$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Quota$In$$Parcelable(Quota$In$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public Quota$In$$Parcelable[] newArray(int size) {
            return new Quota$In$$Parcelable[size] ;
        }

    }
    ;

    public Quota$In$$Parcelable(Quota.In quota$In$$2) {
        quota$In$$0 = quota$In$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        Quota$In$$Parcelable.write(quota$In$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * A seen instance repeats its key. An unseen one is registered with put and writes the key put
     * returns. No other data follows the key.
     */
    public static void write(Quota.In quota$In$$1, Parcel parcel$$3, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0 .getKey(quota$In$$1);
        if (identity$$1 != -1) {
        parcel$$3 .writeInt(identity$$1);
        } else {
        identity$$1 = identity$$0 .put(quota$In$$1);
        parcel$$3 .writeInt(identity$$1);
        }
    }

    @Override
    public Quota.In getParcel() {
        return quota$In$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The key comes first. If the key is known, the earlier instance is returned, unless that key
     * is still reserved, in which case a ParcelerRuntimeException is thrown. If the key is new, a
     * slot is reserved, a fresh Quota.In is stored in it, and the instance is also filed under the
     * key that was read, so later repeats of that key resolve to it.
     */
    public static Quota.In read(Parcel parcel$$4, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$4 .readInt();
        if (identity$$2 .containsKey(identity$$3)) {
            if (identity$$2 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Quota.In)identity$$2 .get(identity$$3);
        } else {
            Quota.In quota$In$$3;
            int identity$$4 = identity$$2 .reserve();
            quota$In$$3 = new Quota.In();
            identity$$2 .put(identity$$4, quota$In$$3);

            identity$$2 .put(identity$$3, quota$In$$3);
            return quota$In$$3;
        }
    }

}
