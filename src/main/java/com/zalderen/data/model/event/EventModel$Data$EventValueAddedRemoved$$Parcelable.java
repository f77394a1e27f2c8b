/*
 * Round-trips one EventModel.Data.EventValueAddedRemoved through a Parcel. write checks the shared
 * IdentityCollection first, so an instance seen before in the same parcel is replaced by its key.
 * read maps that key back to the instance built the first time. The public constructor and CREATOR
 * cover the standalone case, each with its own fresh map.
 */
package com.zalderen.data.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for EventModel.Data.EventValueAddedRemoved. After the identity int the layout
 * is zalderenId, roleCode, then name, and read must take them in that order.
 */
public class EventModel$Data$EventValueAddedRemoved$$Parcelable implements Parcelable, ParcelWrapper<EventModel.Data.EventValueAddedRemoved> {

	/**
	 * The model held for getParcel and writeToParcel; the constructor stores the given reference
	 * as is.
	 */
	private EventModel.Data.EventValueAddedRemoved eventValueAddedRemoved$$0;

	public EventModel$Data$EventValueAddedRemoved$$Parcelable(EventModel.Data.EventValueAddedRemoved eventValueAddedRemoved$$2) {
		eventValueAddedRemoved$$0 = eventValueAddedRemoved$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(eventValueAddedRemoved$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(EventModel.Data.EventValueAddedRemoved eventValueAddedRemoved$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		int identity$$0 = identityMap$$0.getKey(eventValueAddedRemoved$$1);
		// A key already in the map means only that int is written; read then finds it with
		// containsKey and returns the instance it built earlier.
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// put records the instance and returns the key written here, which read takes as the
			// id of the record that follows.
			parcel$$1.writeInt(identityMap$$0.put(eventValueAddedRemoved$$1));
			parcel$$1.writeInt(eventValueAddedRemoved$$1.zalderenId);
			parcel$$1.writeInt(eventValueAddedRemoved$$1.roleCode);
			// name may be null; writeString and readString carry null through unchanged.
			parcel$$1.writeString(eventValueAddedRemoved$$1.name);
		}
	}

	@Override
	public EventModel.Data.EventValueAddedRemoved getParcel() {
		return eventValueAddedRemoved$$0;
	}

	public static EventModel.Data.EventValueAddedRemoved read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
		int id$$3 = parcel$$2.readInt();
		if (identityMap$$2.containsKey(id$$3)) {
			// A reserved id refers to an object still under construction, which cannot be
			// returned, so deserialization stops here.
			if (identityMap$$2.isReserved(id$$3)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (EventModel.Data.EventValueAddedRemoved) identityMap$$2.get(id$$3);
		} else {
			int id$$4 = identityMap$$2.reserve();
			EventModel.Data.EventValueAddedRemoved eventValueAddedRemoved$$4 = new EventModel.Data.EventValueAddedRemoved();
			// Stored before the three fields are read, so the slot holds this object rather than
			// staying reserved.
			identityMap$$2.put(id$$4, eventValueAddedRemoved$$4);
			eventValueAddedRemoved$$4.zalderenId = parcel$$2.readInt();
			eventValueAddedRemoved$$4.roleCode = parcel$$2.readInt();
			eventValueAddedRemoved$$4.name = parcel$$2.readString();
			// Stored under the key read from the parcel as well, so later references with that key
			// find it.
			identityMap$$2.put(id$$3, eventValueAddedRemoved$$4);
			return eventValueAddedRemoved$$4;
		}
	}

	@Override
	public int describeContents() {
		// 0 means no file descriptors are part of the written data.
		return 0;
	}

	public static final Parcelable.Creator<EventModel$Data$EventValueAddedRemoved$$Parcelable> CREATOR = new Parcelable.Creator<EventModel$Data$EventValueAddedRemoved$$Parcelable>() {
		@Override
		public EventModel$Data$EventValueAddedRemoved$$Parcelable createFromParcel(Parcel parcel$$3) {
			// A new map per call, so keys from one parcel never match objects from another.
			return new EventModel$Data$EventValueAddedRemoved$$Parcelable(read(parcel$$3, new IdentityCollection()));
		}

		@Override
		public EventModel$Data$EventValueAddedRemoved$$Parcelable[] newArray(int size) {
			return new EventModel$Data$EventValueAddedRemoved$$Parcelable[size];
		}
	};
}
