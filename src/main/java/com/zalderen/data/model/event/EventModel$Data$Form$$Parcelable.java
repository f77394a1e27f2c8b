/*
 * Parcels an EventModel.Data.Form as its identity int followed by id and title. write and read
 * must keep that two-field order. When called from the Data wrapper they share that wrapper's
 * identity map.
 */
package com.zalderen.data.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventModel$Data$Form$$Parcelable implements Parcelable, ParcelWrapper<EventModel.Data.Form> {

	private EventModel.Data.Form form$$0;

	public EventModel$Data$Form$$Parcelable(EventModel.Data.Form form$$2) {
		form$$0 = form$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(form$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(EventModel.Data.Form form$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		int identity$$0 = identityMap$$0.getKey(form$$1);
		// A Form already recorded in this map is written as its key alone; read then returns the
		// earlier instance.
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(form$$1));
			parcel$$1.writeInt(form$$1.id);
			parcel$$1.writeString(form$$1.title);
		}
	}

	@Override
	public EventModel.Data.Form getParcel() {
		return form$$0;
	}

	public static EventModel.Data.Form read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
		int id$$3 = parcel$$2.readInt();
		if (identityMap$$2.containsKey(id$$3)) {
			// A reserved id means the Form is still under construction and cannot be returned, so
			// read throws.
			if (identityMap$$2.isReserved(id$$3)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (EventModel.Data.Form) identityMap$$2.get(id$$3);
		} else {
			int id$$4 = identityMap$$2.reserve();
			EventModel.Data.Form form$$4 = new EventModel.Data.Form();
			// Stored before id and title are read, so any reference to this id during the read
			// finds the object.
			identityMap$$2.put(id$$4, form$$4);
			form$$4.id = parcel$$2.readInt();
			form$$4.title = parcel$$2.readString();
			// Stored under the key read at the start, the same key write emitted before these
			// fields.
			identityMap$$2.put(id$$3, form$$4);
			return form$$4;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<EventModel$Data$Form$$Parcelable> CREATOR = new Parcelable.Creator<EventModel$Data$Form$$Parcelable>() {
		@Override
		public EventModel$Data$Form$$Parcelable createFromParcel(Parcel parcel$$3) {
			// Fresh map, so sharing applies within this parcel only.
			return new EventModel$Data$Form$$Parcelable(read(parcel$$3, new IdentityCollection()));
		}

		@Override
		public EventModel$Data$Form$$Parcelable[] newArray(int size) {
			return new EventModel$Data$Form$$Parcelable[size];
		}
	};
}
