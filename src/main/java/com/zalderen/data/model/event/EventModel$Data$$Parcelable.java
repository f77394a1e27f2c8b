/*
 * Writes and reads one EventModel.Data record as a flat sequence in a Parcel. Scalar fields go in
 * as ints and strings, entityType and subType as enum names, users, mails, value and contacts as
 * counted lists, and each referenced model through its own wrapper. write and read walk the same
 * 22 fields in the same order and pass the caller's IdentityCollection down. As a result, an
 * object reached twice, such as one User in both users and a Mail's users, is written once and
 * comes back as one instance.
 */
package com.zalderen.data.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.Account$Out$Data$$Parcelable;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Contact$Out$Data$$Parcelable;
import com.zalderen.data.model.Opportunity$In$$Parcelable;
import com.zalderen.data.model.SocialEvent$$Parcelable;
import com.zalderen.data.model.User;
import com.zalderen.data.model.User$$Parcelable;
import com.zalderen.data.model.Visit$$Parcelable;
import com.zalderen.data.model.activity.Activity$Out$Data$$Parcelable;
import com.zalderen.data.model.appointment.Appointment$Out$Data$$Parcelable;
import com.zalderen.data.model.esign.Esign$$Parcelable;
import com.zalderen.data.model.signal.Signal$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import java_.lang.Object$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventModel$Data$$Parcelable implements Parcelable, ParcelWrapper<EventModel.Data> {

	private EventModel.Data data$$0;

	public EventModel$Data$$Parcelable(EventModel.Data data$$2) {
		data$$0 = data$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(data$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(EventModel.Data data$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		// getKey gives -1 for an instance not yet in this map; otherwise only its earlier key is
		// written and the fields are skipped.
		int identity$$0 = identityMap$$0.getKey(data$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(data$$1));
			// From here on the field order is the wire layout; adding or moving a field needs the
			// same change in read, or every later value is taken from the wrong slot.
			parcel$$1.writeInt(data$$1.formId);
			parcel$$1.writeString(data$$1.date);
			Activity$Out$Data$$Parcelable.write(data$$1.activity, parcel$$1, flags, identityMap$$0);
			// The enum is stored as its constant name from name(), not its Gson serialized text; a
			// null type becomes a null string.
			parcel$$1.writeString(data$$1.entityType == null ? null : data$$1.entityType.name());
			Esign$$Parcelable.write(data$$1.esign, parcel$$1, flags, identityMap$$0);
			Opportunity$In$$Parcelable.write(data$$1.opportunity, parcel$$1, flags, identityMap$$0);
			parcel$$1.writeInt(data$$1.entityId);
			Appointment$Out$Data$$Parcelable.write(data$$1.appointment, parcel$$1, flags, identityMap$$0);
			// Each list uses the same scheme: -1 for null, otherwise the size followed by one
			// record per element, so an empty list writes just 0.
			if (data$$1.users == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(data$$1.users.size());
				for (User user$$2 : data$$1.users) {
					User$$Parcelable.write(user$$2, parcel$$1, flags, identityMap$$0);
				}
			}
			parcel$$1.writeInt(data$$1.score);
			if (data$$1.mails == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(data$$1.mails.size());
				for (EventModel.Data.Mail mail$$2 : data$$1.mails) {
					EventModel$Data$Mail$$Parcelable.write(mail$$2, parcel$$1, flags, identityMap$$0);
				}
			}
			parcel$$1.writeInt(data$$1.opportunityId);
			EventModel$Data$Form$$Parcelable.write(data$$1.form, parcel$$1, flags, identityMap$$0);
			EventModel$Data$Client$$Parcelable.write(data$$1.client, parcel$$1, flags, identityMap$$0);
			parcel$$1.writeString(data$$1.subType != null ? data$$1.subType.name() : null);
			parcel$$1.writeInt(data$$1.id);
			Visit$$Parcelable.write(data$$1.visit, parcel$$1, flags, identityMap$$0);
			if (data$$1.value == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(data$$1.value.size());
				// Elements of the untyped value list are handed to Object$$Parcelable with the
				// same identity map.
				for (Object object$$4 : data$$1.value) {
					Object$$Parcelable.write(object$$4, parcel$$1, flags, identityMap$$0);
				}
			}
			Signal$$Parcelable.write(data$$1.signal, parcel$$1, flags, identityMap$$0);
			if (data$$1.contacts == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(data$$1.contacts.size());
				for (Contact.Out.Data data$$3 : data$$1.contacts) {
					Contact$Out$Data$$Parcelable.write(data$$3, parcel$$1, flags, identityMap$$0);
				}
			}
			Account$Out$Data$$Parcelable.write(data$$1.account, parcel$$1, flags, identityMap$$0);
			SocialEvent$$Parcelable.write(data$$1.socialEvent, parcel$$1, flags, identityMap$$0);
		}
	}

	@Override
	public EventModel.Data getParcel() {
		return data$$0;
	}

	public static EventModel.Data read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
		int id$$3 = parcel$$2.readInt();
		// A reserved id here means a reference to an object whose construction is still in
		// progress, which cannot be returned, so reading stops with an exception.
		if (identityMap$$2.containsKey(id$$3)) {
			if (identityMap$$2.isReserved(id$$3)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (EventModel.Data) identityMap$$2.get(id$$3);
		} else {
			int id$$4 = identityMap$$2.reserve();
			EventModel.Data data$$5 = new EventModel.Data();
			// Storing the bare instance before reading its fields lets nested records that point
			// back to it get this same object.
			identityMap$$2.put(id$$4, data$$5);
			data$$5.formId = parcel$$2.readInt();
			data$$5.date = parcel$$2.readString();
			data$$5.activity = Activity$Out$Data$$Parcelable.read(parcel$$2, identityMap$$2);
			String string$$4 = parcel$$2.readString();
			// valueOf throws IllegalArgumentException when the stored name matches no Type
			// constant, so renaming a constant breaks reading any parcel that still carries the
			// old name.
			data$$5.entityType = string$$4 == null ? null : EventModel.Data.Type.valueOf(string$$4);
			data$$5.esign = Esign$$Parcelable.read(parcel$$2, identityMap$$2);
			data$$5.opportunity = Opportunity$In$$Parcelable.read(parcel$$2, identityMap$$2);
			data$$5.entityId = parcel$$2.readInt();
			data$$5.appointment = Appointment$Out$Data$$Parcelable.read(parcel$$2, identityMap$$2);
			int int$$1 = parcel$$2.readInt();
			List<User> list$$1;
			// A negative count restores null; zero or more gives an ArrayList sized to the count
			// and filled by exactly that many reads.
			if (int$$1 < 0) {
				list$$1 = null;
			} else {
				list$$1 = new ArrayList<>(int$$1);
				int int$$2 = 0;
				while (int$$2 < int$$1) {
					list$$1.add(User$$Parcelable.read(parcel$$2, identityMap$$2));
					int$$2++;
				}
			}
			data$$5.users = list$$1;
			data$$5.score = parcel$$2.readInt();
			int int$$3 = parcel$$2.readInt();
			List<EventModel.Data.Mail> list$$3;
			if (int$$3 < 0) {
				list$$3 = null;
			} else {
				list$$3 = new ArrayList<>(int$$3);
				int int$$4 = 0;
				while (int$$4 < int$$3) {
					list$$3.add(EventModel$Data$Mail$$Parcelable.read(parcel$$2, identityMap$$2));
					int$$4++;
				}
			}
			data$$5.mails = list$$3;
			data$$5.opportunityId = parcel$$2.readInt();
			data$$5.form = EventModel$Data$Form$$Parcelable.read(parcel$$2, identityMap$$2);
			data$$5.client = EventModel$Data$Client$$Parcelable.read(parcel$$2, identityMap$$2);
			String string$$11 = parcel$$2.readString();
			// Same rule as entityType: null stays null, and an unknown name makes valueOf throw.
			data$$5.subType = string$$11 == null ? null : EventModel.Data.SubType.valueOf(string$$11);
			data$$5.id = parcel$$2.readInt();
			data$$5.visit = Visit$$Parcelable.read(parcel$$2, identityMap$$2);
			int int$$5 = parcel$$2.readInt();
			List<Object> list$$5;
			if (int$$5 < 0) {
				list$$5 = null;
			} else {
				list$$5 = new ArrayList<>(int$$5);
				int int$$6 = 0;
				while (int$$6 < int$$5) {
					list$$5.add(Object$$Parcelable.read(parcel$$2, identityMap$$2));
					int$$6++;
				}
			}
			data$$5.value = list$$5;
			data$$5.signal = Signal$$Parcelable.read(parcel$$2, identityMap$$2);
			int int$$7 = parcel$$2.readInt();
			List<Contact.Out.Data> list$$7;
			if (int$$7 < 0) {
				list$$7 = null;
			} else {
				list$$7 = new ArrayList<>(int$$7);
				int int$$8 = 0;
				while (int$$8 < int$$7) {
					list$$7.add(Contact$Out$Data$$Parcelable.read(parcel$$2, identityMap$$2));
					int$$8++;
				}
			}
			data$$5.contacts = list$$7;
			data$$5.account = Account$Out$Data$$Parcelable.read(parcel$$2, identityMap$$2);
			data$$5.socialEvent = SocialEvent$$Parcelable.read(parcel$$2, identityMap$$2);
			// Also stored under the id read at the start, which is the key write emitted for this
			// object.
			identityMap$$2.put(id$$3, data$$5);
			return data$$5;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<EventModel$Data$$Parcelable> CREATOR = new Parcelable.Creator<EventModel$Data$$Parcelable>() {
		@Override
		public EventModel$Data$$Parcelable createFromParcel(Parcel parcel$$3) {
			// A new map per standalone parcel, so identities never carry over between parcels.
			return new EventModel$Data$$Parcelable(read(parcel$$3, new IdentityCollection()));
		}

		@Override
		public EventModel$Data$$Parcelable[] newArray(int size) {
			return new EventModel$Data$$Parcelable[size];
		}
	};
}
