/*
 * Parcels an EventModel.Data.Client as ten flat values after its identity int, with no nested
 * objects. hasVisit, hasMail and hasForm are booleans stored as ints. isExternal stays a plain
 * int, and hasActivity and hadActivity are strings. read rebuilds the fields in exactly the write
 * order.
 */
package com.zalderen.data.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventModel$Data$Client$$Parcelable implements Parcelable, ParcelWrapper<EventModel.Data.Client> {

	private EventModel.Data.Client client$$0;

	public EventModel$Data$Client$$Parcelable(EventModel.Data.Client client$$2) {
		client$$0 = client$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(client$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(EventModel.Data.Client client$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		int identity$$0 = identityMap$$0.getKey(client$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(client$$1));
			// true is stored as 1 and false as 0; read treats only 1 as true, so any other int
			// comes back false.
			parcel$$1.writeInt(client$$1.hasVisit ? 1 : 0);
			parcel$$1.writeString(client$$1.country);
			// isExternal is already an int and is copied unchanged, not mapped to 1 or 0.
			parcel$$1.writeInt(client$$1.isExternal);
			parcel$$1.writeString(client$$1.hadActivity);
			parcel$$1.writeString(client$$1.city);
			parcel$$1.writeInt(client$$1.hasMail ? 1 : 0);
			parcel$$1.writeString(client$$1.name);
			parcel$$1.writeString(client$$1.hasActivity);
			parcel$$1.writeInt(client$$1.hasForm ? 1 : 0);
			parcel$$1.writeInt(client$$1.id);
		}
	}

	@Override
	public EventModel.Data.Client getParcel() {
		return client$$0;
	}

	public static EventModel.Data.Client read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
		int id$$3 = parcel$$2.readInt();
		// A reserved id means the referenced Client is still being built, which this read cannot
		// hand back, so it throws.
		if (identityMap$$2.containsKey(id$$3)) {
			if (identityMap$$2.isReserved(id$$3)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (EventModel.Data.Client) identityMap$$2.get(id$$3);
		} else {
			int id$$4 = identityMap$$2.reserve();
			EventModel.Data.Client client$$4 = new EventModel.Data.Client();
			// Stored before its fields are read, so a later reference to the same id gets this
			// object.
			identityMap$$2.put(id$$4, client$$4);
			client$$4.hasVisit = parcel$$2.readInt() == 1;
			client$$4.country = parcel$$2.readString();
			client$$4.isExternal = parcel$$2.readInt();
			client$$4.hadActivity = parcel$$2.readString();
			client$$4.city = parcel$$2.readString();
			client$$4.hasMail = parcel$$2.readInt() == 1;
			client$$4.name = parcel$$2.readString();
			client$$4.hasActivity = parcel$$2.readString();
			client$$4.hasForm = parcel$$2.readInt() == 1;
			client$$4.id = parcel$$2.readInt();
			// Stored again under the id taken from the parcel, the key that write put in front of
			// these fields.
			identityMap$$2.put(id$$3, client$$4);
			return client$$4;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<EventModel$Data$Client$$Parcelable> CREATOR = new Parcelable.Creator<EventModel$Data$Client$$Parcelable>() {
		@Override
		public EventModel$Data$Client$$Parcelable createFromParcel(Parcel parcel$$3) {
			// A fresh map each time, so identity sharing is limited to this one parcel.
			return new EventModel$Data$Client$$Parcelable(read(parcel$$3, new IdentityCollection()));
		}

		@Override
		public EventModel$Data$Client$$Parcelable[] newArray(int size) {
			return new EventModel$Data$Client$$Parcelable[size];
		}
	};
}
