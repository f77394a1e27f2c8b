/*
 * Parcels a GroupByUserId in a fixed order after its identity int: sumOtherDocCount,
 * docCountErrorUpperBound and docCount, then bucketList. The list is written as a length prefix
 * followed by each Bucket via Bucket$$Parcelable. A null list is written as -1 and read back as
 * null, while an empty list is written as 0 and read back as an empty ArrayList, so the two cases
 * stay distinct. read consumes exactly this sequence with the same IdentityCollection, since the
 * parcel holds bare values with no field names.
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

public class GroupByUserId$$Parcelable
    implements Parcelable, ParcelWrapper<GroupByUserId>
{

    private GroupByUserId groupByUserId$$0;
    public final static Parcelable.Creator<GroupByUserId$$Parcelable> CREATOR = new Creator<GroupByUserId$$Parcelable>() {


        public GroupByUserId$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new GroupByUserId$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public GroupByUserId$$Parcelable[] newArray(int size) {
            return new GroupByUserId$$Parcelable[size] ;
        }

    }
    ;

    public GroupByUserId$$Parcelable(GroupByUserId groupByUserId$$0) {
        this.groupByUserId$$0 = groupByUserId$$0;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(groupByUserId$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(GroupByUserId groupByUserId$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(groupByUserId$$1);
        if (identity$$0!= -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(groupByUserId$$1));
            // This order differs from the declaration order in GroupByUserId, and read must follow
            // this order, not the declaration order.
            parcel$$1 .writeInt(groupByUserId$$1 .sumOtherDocCount);
            parcel$$1 .writeInt(groupByUserId$$1 .docCountErrorUpperBound);
            parcel$$1 .writeInt(groupByUserId$$1 .docCount);
            if (groupByUserId$$1 .bucketList == null) {
                // A null bucketList becomes the single int -1 with no elements after it.
                parcel$$1 .writeInt(-1);
            } else {
                // The count goes first so read knows how many Bucket records follow. For example,
                // two buckets produce 2, then two Bucket records, each beginning with its own
                // identity int.
                parcel$$1 .writeInt(groupByUserId$$1 .bucketList.size());
                Iterator bucket$$iterator$iterator$$0 = groupByUserId$$1 .bucketList.iterator();
                while (bucket$$iterator$iterator$$0 .hasNext()) {
                    Bucket bucket$$iterator$$0 = ((Bucket) bucket$$iterator$iterator$$0 .next());
                    // If the same Bucket instance appears twice in the list, the second occurrence
                    // is written only as its key.
                    Bucket$$Parcelable.write(bucket$$iterator$$0, parcel$$1 , flags, identityMap$$0);
                }
            }
        }
    }

    public GroupByUserId getParcel() {
        return groupByUserId$$0;
    }

    public static GroupByUserId read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey (identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((GroupByUserId) identityMap$$1 .get(identity$$1));
        } else {
            int key = identityMap$$1 .reserve();
            GroupByUserId groupByUserId$$2 = new GroupByUserId();
            identityMap$$1 .put(key, groupByUserId$$2);
            // These three reads must match the three writeInt calls in count and order, or every
            // later value shifts.
            groupByUserId$$2 .sumOtherDocCount = parcel$$2 .readInt();
            groupByUserId$$2 .docCountErrorUpperBound = parcel$$2 .readInt();
            groupByUserId$$2 .docCount = parcel$$2 .readInt();
            int nullableSize$$0 = parcel$$2 .readInt();
            // Any negative count, not only -1, is treated as a null list.
            if (nullableSize$$0 < 0) {
                groupByUserId$$2 .bucketList = null;
            } else {
                // The new list is attached to the object before its elements are read, so the
                // registered instance already holds it while it fills.
                List<Bucket> elements$$0 = new ArrayList<>(nullableSize$$0);
                groupByUserId$$2 .bucketList = elements$$0;
                int i$$0 = 0;
                while (i$$0 < nullableSize$$0) {
                    // An element that is a back-reference resolves to the Bucket already built
                    // from this parcel, so shared buckets stay shared.
                    Bucket bucket$$inner$$0 = Bucket$$Parcelable.read(parcel$$2, identityMap$$1);
                    elements$$0 .add(bucket$$inner$$0);
                    i$$0 += 1;
                }
            }
            // The finished object is stored under its parcel identity only after all buckets are
            // read.
            identityMap$$1 .put(identity$$1, groupByUserId$$2);
            return groupByUserId$$2;
        }
    }

}
