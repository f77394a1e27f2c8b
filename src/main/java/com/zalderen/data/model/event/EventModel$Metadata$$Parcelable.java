/*
 * Parcels an EventModel.Metadata, whose state is the single int total, behind Parceler's identity
 * int. EventModel$$Parcelable calls write and read before any of its other fields. So this record
 * opens the body of each newly written EventModel.
 */
package com.zalderen.data.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventModel$Metadata$$Parcelable implements Parcelable, ParcelWrapper<EventModel.Metadata> {

	private EventModel.Metadata metadata$$0;

	public EventModel$Metadata$$Parcelable(EventModel.Metadata metadata$$2) {
		metadata$$0 = metadata$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(metadata$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(EventModel.Metadata metadata$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		int identity$$0 = identityMap$$0.getKey(metadata$$1);
		// An instance already in the map is written as its key alone, without total.
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(metadata$$1));
			parcel$$1.writeInt(metadata$$1.total);
		}
	}

	@Override
	public EventModel.Metadata getParcel() {
		return metadata$$0;
	}

	public static EventModel.Metadata read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
		int id$$3 = parcel$$2.readInt();
		if (identityMap$$2.containsKey(id$$3)) {
			// A reserved id refers to Metadata still under construction, which cannot be returned,
			// so read throws.
			if (identityMap$$2.isReserved(id$$3)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (EventModel.Metadata) identityMap$$2.get(id$$3);
		} else {
			int id$$4 = identityMap$$2.reserve();
			EventModel.Metadata metadata$$4 = new EventModel.Metadata();
			// Stored before total is read, so a reference to this id during the read resolves to
			// it.
			identityMap$$2.put(id$$4, metadata$$4);
			metadata$$4.total = parcel$$2.readInt();
			// Stored again under the key read from the parcel, the one write placed before total.
			identityMap$$2.put(id$$3, metadata$$4);
			return metadata$$4;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<EventModel$Metadata$$Parcelable> CREATOR = new Parcelable.Creator<EventModel$Metadata$$Parcelable>() {
		@Override
		public EventModel$Metadata$$Parcelable createFromParcel(Parcel parcel$$3) {
			// Starts an empty map, so identities are tracked only within this parcel.
			return new EventModel$Metadata$$Parcelable(read(parcel$$3, new IdentityCollection()));
		}

		@Override
		public EventModel$Metadata$$Parcelable[] newArray(int size) {
			return new EventModel$Metadata$$Parcelable[size];
		}
	};
}
