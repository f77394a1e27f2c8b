/*
 * Parcels Self.Out.UnreleasedFeatures as an identity int followed by its boolean flags, one int
 * each, and reads them back in the same sequence. As in the other wrappers, nested write and read
 * calls share one IdentityCollection. An instance reached twice in one graph is then written once,
 * and later only by key.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Self$Out$UnreleasedFeatures$$Parcelable implements Parcelable, ParcelWrapper<Self.Out.UnreleasedFeatures> {

    private Self.Out.UnreleasedFeatures unreleasedFeatures;

    public Self$Out$UnreleasedFeatures$$Parcelable(Self.Out.UnreleasedFeatures unreleasedFeatures) {
        this.unreleasedFeatures = unreleasedFeatures;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(unreleasedFeatures, parcel, flags, new IdentityCollection());
    }

    public static void write(Self.Out.UnreleasedFeatures unreleasedFeatures, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written through this map. Otherwise only that
        // key is written and no flags follow.
        int identity = identityMap.getKey(unreleasedFeatures);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The instance is registered before its flags are written, so the reader, which
            // reserves a key before reading, assigns the same number.
            parcel.writeInt(identityMap.put(unreleasedFeatures));
            // Each flag becomes 1 or 0. Position alone tells the reader which field an int belongs
            // to.
            parcel.writeInt(unreleasedFeatures.disablePassedAppointmentDates ? 1 : 0);
            parcel.writeInt(unreleasedFeatures.callLists ? 1 : 0);
            parcel.writeInt(unreleasedFeatures.todoList ? 1 : 0);
            parcel.writeInt(unreleasedFeatures.activityOutcomes ? 1 : 0);
            parcel.writeInt(unreleasedFeatures.stakeholders ? 1 : 0);
            parcel.writeInt(unreleasedFeatures.appointmentHtmlAgenda ? 1 : 0);
            parcel.writeInt(unreleasedFeatures.isRemoveActivities ? 1 : 0);
            parcel.writeInt(unreleasedFeatures.appointmentOnlyEditAsHost ? 1 : 0);
            parcel.writeInt(unreleasedFeatures.zalderenProspecting ? 1 : 0);
            parcel.writeInt(unreleasedFeatures.activityPrioritization ? 1 : 0);
            // The Parcel order here puts productTiers before reportCenter and salesProcess. In
            // Self.java, productTiers is declared last. Only the sequence shared by write and read
            // matters.
            parcel.writeInt(unreleasedFeatures.productTiers ? 1 : 0);
            parcel.writeInt(unreleasedFeatures.reportCenter ? 1 : 0);
            // salesProcess is the last flag. A new flag must be added at the same position in both
            // write and read.
            parcel.writeInt(unreleasedFeatures.salesProcess ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Self.Out.UnreleasedFeatures getParcel() {
        return unreleasedFeatures;
    }

    public static final Parcelable.Creator<Self$Out$UnreleasedFeatures$$Parcelable> CREATOR = new Parcelable.Creator<Self$Out$UnreleasedFeatures$$Parcelable>() {
        @Override
        public Self$Out$UnreleasedFeatures$$Parcelable createFromParcel(Parcel parcel) {
            return new Self$Out$UnreleasedFeatures$$Parcelable(read(parcel, new IdentityCollection()));
        }
        @Override
        public Self$Out$UnreleasedFeatures$$Parcelable[] newArray(int size) {
            return new Self$Out$UnreleasedFeatures$$Parcelable[size];
        }
    };

    public static Self.Out.UnreleasedFeatures read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A repeated key is a back-reference and returns the earlier instance. A key that is still
        // only reserved throws.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Self.Out.UnreleasedFeatures) identityMap.get(identity);
        } else {
            // The instance is stored under the reserved key before its flags are read, in step
            // with the writer's numbering.
            int key = identityMap.reserve();
            Self.Out.UnreleasedFeatures unreleasedFeatures = new Self.Out.UnreleasedFeatures();
            identityMap.put(key, unreleasedFeatures);
            // Only 1 gives true. Any other int, including 0, gives false.
            unreleasedFeatures.disablePassedAppointmentDates = parcel.readInt() == 1;
            unreleasedFeatures.callLists = parcel.readInt() == 1;
            unreleasedFeatures.todoList = parcel.readInt() == 1;
            unreleasedFeatures.activityOutcomes = parcel.readInt() == 1;
            unreleasedFeatures.stakeholders = parcel.readInt() == 1;
            unreleasedFeatures.appointmentHtmlAgenda = parcel.readInt() == 1;
            unreleasedFeatures.isRemoveActivities = parcel.readInt() == 1;
            unreleasedFeatures.appointmentOnlyEditAsHost = parcel.readInt() == 1;
            unreleasedFeatures.zalderenProspecting = parcel.readInt() == 1;
            unreleasedFeatures.activityPrioritization = parcel.readInt() == 1;
            // productTiers is read eleventh, right after activityPrioritization, matching its slot
            // in write rather than its place in the class.
            unreleasedFeatures.productTiers = parcel.readInt() == 1;
            unreleasedFeatures.reportCenter = parcel.readInt() == 1;
            unreleasedFeatures.salesProcess = parcel.readInt() == 1;
            // Registration under the Parcel's identity comes last, after all flags are set.
            identityMap.put(identity,unreleasedFeatures);
            return unreleasedFeatures;
        }
    }

}
