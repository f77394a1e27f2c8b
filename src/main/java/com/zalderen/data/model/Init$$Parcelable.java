/*
 * Parcels an Init as its identity int followed, on first sight, by calendarSyncList. The list is
 * written as a length prefix plus one CalendarSync record per element through
 * CalendarSync$$Parcelable. A null list is written as -1 and an empty one as 0, so read restores
 * null and empty distinctly. The CREATOR and writeToParcel each begin a new IdentityCollection
 * that every nested CalendarSync call shares.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Init$$Parcelable
    implements Parcelable, ParcelWrapper<Init>
{

    private Init init$$0;
    public final static Parcelable.Creator<Init$$Parcelable> CREATOR = new Creator<Init$$Parcelable>() {


        public Init$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Init$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public Init$$Parcelable[] newArray(int size) {
            return new Init$$Parcelable[size] ;
        }

    }
    ;

    public Init$$Parcelable(Init init$$0) {
        this.init$$0 = init$$0;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(init$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Init init$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(init$$1);
        // An Init already registered in this collection contributes only its key, and its list is
        // not written again.
        if (identity$$0!= -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // The Init is registered before the elements so that the key sequence matches the
            // order read reserves keys in.
            parcel$$1 .writeInt(identityMap$$0 .put(init$$1));
            if (init$$1 .calendarSyncList == null) {
                // A null calendarSyncList is written as the single int -1.
                parcel$$1 .writeInt(-1);
            } else {
                // The element count tells read how many CalendarSync records to consume. For
                // example, three entries give 3 followed by three records.
                parcel$$1 .writeInt(init$$1 .calendarSyncList.size());
                Iterator calendarSync$$iterator$iterator$$0 = init$$1 .calendarSyncList.iterator();
                while (calendarSync$$iterator$iterator$$0 .hasNext()) {
                    CalendarSync calendarSync$$iterator$$0 = ((CalendarSync) calendarSync$$iterator$iterator$$0 .next());
                    // A CalendarSync instance that occurs more than once is written in full only
                    // the first time and as its key afterwards.
                    CalendarSync$$Parcelable.write(calendarSync$$iterator$$0, parcel$$1 , flags, identityMap$$0);
                }
            }
        }
    }

    public Init getParcel() {
        return init$$0;
    }

    public static Init read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A repeated identity returns the Init already read from this parcel, unless its slot is
        // still only reserved, in which case reading throws.
        if (identityMap$$1 .containsKey (identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Init) identityMap$$1 .get(identity$$1));
        } else {
            // The key is reserved and filled with the empty Init before the list is read,
            // mirroring write's put before the elements.
            int key = identityMap$$1 .reserve();
            Init init$$2 = new Init();
            identityMap$$1 .put(key, init$$2);
            int nullableSize$$0 = parcel$$2 .readInt();
            // Any negative count restores a null list.
            if (nullableSize$$0 < 0) {
                init$$2 .calendarSyncList = null;
            } else {
                List<CalendarSync> elements$$0 = new ArrayList<>(nullableSize$$0);
                // The list is attached before its elements are read, so the registered Init
                // already holds it during the loop.
                init$$2 .calendarSyncList = elements$$0;
                int i$$0 = 0;
                while (i$$0 < nullableSize$$0) {
                    // Each read may return a CalendarSync already built from this parcel when the
                    // record is a back-reference.
                    CalendarSync calendarSync$$inner$$0 = CalendarSync$$Parcelable.read(parcel$$2, identityMap$$1);
                    elements$$0 .add(calendarSync$$inner$$0);
                    i$$0 += 1;
                }
            }
            // The Init is stored under its parcel identity only after every element has been read.
            identityMap$$1 .put(identity$$1, init$$2);
            return init$$2;
        }
    }

}
