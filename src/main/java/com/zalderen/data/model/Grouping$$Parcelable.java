/*
 * Parcels a Grouping as its identity int followed, on first sight, by docCount, the bucket list
 * and finally the double value. The list uses the same length-prefix scheme as the other wrappers:
 * -1 for null, otherwise the count followed by each Bucket from Bucket$$Parcelable. read takes the
 * values back in the same order and shares one IdentityCollection with the nested Bucket reads.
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

public class Grouping$$Parcelable
    implements Parcelable, ParcelWrapper<Grouping>
{

    private Grouping grouping$$0;
    public final static Parcelable.Creator<Grouping$$Parcelable> CREATOR = new Creator<Grouping$$Parcelable>() {


        public Grouping$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Grouping$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public Grouping$$Parcelable[] newArray(int size) {
            return new Grouping$$Parcelable[size] ;
        }

    }
    ;

    public Grouping$$Parcelable(Grouping grouping$$0) {
        this.grouping$$0 = grouping$$0;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(grouping$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Grouping grouping$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(grouping$$1);
        if (identity$$0!= -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(grouping$$1));
            // docCount must stay first after the identity because read takes it before the list
            // count.
            parcel$$1 .writeInt(grouping$$1 .docCount);
            if (grouping$$1 .bucketList == null) {
                // -1 marks a null list so read can restore null instead of an empty list.
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(grouping$$1 .bucketList.size());
                Iterator bucket$$iterator$iterator$$0 = grouping$$1 .bucketList.iterator();
                while (bucket$$iterator$iterator$$0 .hasNext()) {
                    Bucket bucket$$iterator$$0 = ((Bucket) bucket$$iterator$iterator$$0 .next());
                    Bucket$$Parcelable.write(bucket$$iterator$$0, parcel$$1 , flags, identityMap$$0);
                }
            }
            // value is written after the whole list, so read reaches it only after consuming every
            // Bucket. For example, docCount 5, one bucket and value 2.5 give: identity, 5, 1, the
            // bucket's record, then 2.5.
            parcel$$1 .writeDouble(grouping$$1 .value);
        }
    }

    public Grouping getParcel() {
        return grouping$$0;
    }

    public static Grouping read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey (identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A Grouping already seen in this parcel is returned as the same instance.
            return ((Grouping) identityMap$$1 .get(identity$$1));
        } else {
            // Reserving the key before reading the fields keeps the reader's key order aligned
            // with the writer's put-then-fields order.
            int key = identityMap$$1 .reserve();
            Grouping grouping$$2 = new Grouping();
            identityMap$$1 .put(key, grouping$$2);
            grouping$$2 .docCount = parcel$$2 .readInt();
            // A negative count restores a null list, and zero restores an empty ArrayList.
            int nullableSize$$0 = parcel$$2 .readInt();
            if (nullableSize$$0 < 0) {
                grouping$$2 .bucketList = null;
            } else {
                List<Bucket> elements$$0 = new ArrayList<>(nullableSize$$0);
                grouping$$2 .bucketList = elements$$0;
                int i$$0 = 0;
                while (i$$0 < nullableSize$$0) {
                    Bucket bucket$$inner$$0 = Bucket$$Parcelable.read(parcel$$2, identityMap$$1);
                    elements$$0 .add(bucket$$inner$$0);
                    i$$0 += 1;
                }
            }
            // readDouble must come after the bucket loop to match where writeDouble placed the
            // value.
            grouping$$2 .value = parcel$$2 .readDouble();
            identityMap$$1 .put(identity$$1, grouping$$2);
            return grouping$$2;
        }
    }

}
