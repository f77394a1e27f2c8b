/*
 * Converts an EventModel to and from an Android Parcel using Parceler's identity tracking.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and call the static write or
 * read. Those methods visit the Metadata, ApiError and Data wrappers in a fixed order, passing the
 * same map down. Other wrappers call write and read directly with their own shared map, so an
 * object met twice in one parcel is stored once. read must consume exactly what write produced, in
 * the same order.
 */
package com.zalderen.data.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.ApiError$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventModel$$Parcelable implements Parcelable, ParcelWrapper<EventModel> {

	/**
	 * The wrapped model; getParcel returns it and writeToParcel serializes it.
	 */
	private EventModel eventModel$$0;

	public EventModel$$Parcelable(EventModel eventModel$$2) {
		eventModel$$0 = eventModel$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(eventModel$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(EventModel eventModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		// Each object starts with an int key; only on first sight in this map are its fields
		// written after it, so a repeated object costs one int and read returns the same instance
		// for both references.
		int identity$$0 = identityMap$$0.getKey(eventModel$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(eventModel$$1));
			// The order metadata, apiError, then the data list is the layout read expects; moving
			// one call here without the matching change in read shifts every later value.
			EventModel$Metadata$$Parcelable.write(eventModel$$1.metadata, parcel$$1, flags, identityMap$$0);
			ApiError$$Parcelable.write(eventModel$$1.apiError, parcel$$1, flags, identityMap$$0);
			// A null list is written as -1 and an empty one as 0, so read can tell them apart; a
			// list of 3 writes 3, then three Data records.
			if (eventModel$$1.data == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(eventModel$$1.data.size());
				for (EventModel.Data data$$2 : eventModel$$1.data) {
					EventModel$Data$$Parcelable.write(data$$2, parcel$$1, flags, identityMap$$0);
				}
			}
		}
	}

	@Override
	public EventModel getParcel() {
		return eventModel$$0;
	}

	public static EventModel read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
		int id$$3 = parcel$$2.readInt();
		// A known id means the object was already built earlier in this parcel; an id that is
		// still reserved means its construction has not finished, which this path cannot resolve,
		// so it throws.
		if (identityMap$$2.containsKey(id$$3)) {
			if (identityMap$$2.isReserved(id$$3)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (EventModel) identityMap$$2.get(id$$3);
		} else {
			int id$$4 = identityMap$$2.reserve();
			EventModel eventModel$$4 = new EventModel();
			// The empty instance is stored before its children are read, so a nested reference
			// back to it resolves to this object; it is stored again under the id read from the
			// parcel at the end.
			identityMap$$2.put(id$$4, eventModel$$4);
			eventModel$$4.metadata = EventModel$Metadata$$Parcelable.read(parcel$$2, identityMap$$2);
			eventModel$$4.apiError = ApiError$$Parcelable.read(parcel$$2, identityMap$$2);
			int int$$1 = parcel$$2.readInt();
			List<EventModel.Data> list$$2;
			if (int$$1 < 0) {
				list$$2 = null;
			} else {
				list$$2 = new ArrayList<>(int$$1);
				int int$$2 = 0;
				while (int$$2 < int$$1) {
					list$$2.add(EventModel$Data$$Parcelable.read(parcel$$2, identityMap$$2));
					int$$2++;
				}
			}
			eventModel$$4.data = list$$2;
			identityMap$$2.put(id$$3, eventModel$$4);
			return eventModel$$4;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<EventModel$$Parcelable> CREATOR = new Parcelable.Creator<EventModel$$Parcelable>() {
		@Override
		public EventModel$$Parcelable createFromParcel(Parcel parcel$$3) {
			// Each top-level unparcel uses its own identity map, so sharing is tracked only within
			// one parcel.
			return new EventModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
		}

		@Override
		public EventModel$$Parcelable[] newArray(int size) {
			return new EventModel$$Parcelable[size];
		}
	};
}
