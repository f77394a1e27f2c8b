/*
 * Parcels an EventModel.Data.EventValue, whose only content is the event string, behind Parceler's
 * identity int. An instance already in the same identity map costs one int. A new one costs that
 * int plus the string, which may be null.
 */
package com.zalderen.data.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventModel$Data$EventValue$$Parcelable implements Parcelable, ParcelWrapper<EventModel.Data.EventValue> {

	private EventModel.Data.EventValue eventValue$$0;

	public EventModel$Data$EventValue$$Parcelable(EventModel.Data.EventValue eventValue$$2) {
		eventValue$$0 = eventValue$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(eventValue$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(EventModel.Data.EventValue eventValue$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		// getKey returns -1 for an instance not yet recorded; otherwise only its earlier key goes
		// into the parcel.
		int identity$$0 = identityMap$$0.getKey(eventValue$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(eventValue$$1));
			parcel$$1.writeString(eventValue$$1.event);
		}
	}

	@Override
	public EventModel.Data.EventValue getParcel() {
		return eventValue$$0;
	}

	public static EventModel.Data.EventValue read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
		int id$$3 = parcel$$2.readInt();
		// An id still reserved points to an object whose construction has not finished, so read
		// gives up with an exception instead of returning it.
		if (identityMap$$2.containsKey(id$$3)) {
			if (identityMap$$2.isReserved(id$$3)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (EventModel.Data.EventValue) identityMap$$2.get(id$$3);
		} else {
			int id$$4 = identityMap$$2.reserve();
			EventModel.Data.EventValue eventValue$$4 = new EventModel.Data.EventValue();
			// The instance is stored before the string is read, so the reserved slot already holds
			// it.
			identityMap$$2.put(id$$4, eventValue$$4);
			eventValue$$4.event = parcel$$2.readString();
			// Also stored under the key read from the parcel, so later records carrying that key
			// resolve to this object.
			identityMap$$2.put(id$$3, eventValue$$4);
			return eventValue$$4;
		}
	}

	@Override
	public int describeContents() {
		// 0 means the written data contains no file descriptors.
		return 0;
	}

	public static final Parcelable.Creator<EventModel$Data$EventValue$$Parcelable> CREATOR = new Parcelable.Creator<EventModel$Data$EventValue$$Parcelable>() {
		@Override
		public EventModel$Data$EventValue$$Parcelable createFromParcel(Parcel parcel$$3) {
			// Each standalone unparcel starts with an empty map.
			return new EventModel$Data$EventValue$$Parcelable(read(parcel$$3, new IdentityCollection()));
		}

		@Override
		public EventModel$Data$EventValue$$Parcelable[] newArray(int size) {
			return new EventModel$Data$EventValue$$Parcelable[size];
		}
	};
}
