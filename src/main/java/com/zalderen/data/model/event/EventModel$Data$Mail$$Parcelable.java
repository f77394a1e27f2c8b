/*
 * Parcels an EventModel.Data.Mail, which holds two lists: users, then contacts. Each list is
 * written as a count (-1 for null) followed by that many records. The records are handed to
 * User$$Parcelable and Contact$Out$Data$$Parcelable with the same identity map. So a User or
 * contact already written in this parcel, for example in Data.users, is stored as just its key.
 * read consumes the lists in the same order.
 */
package com.zalderen.data.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Contact$Out$Data$$Parcelable;
import com.zalderen.data.model.User;
import com.zalderen.data.model.User$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventModel$Data$Mail$$Parcelable implements Parcelable, ParcelWrapper<EventModel.Data.Mail> {

	private EventModel.Data.Mail mail$$0;

	public EventModel$Data$Mail$$Parcelable(EventModel.Data.Mail mail$$2) {
		mail$$0 = mail$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(mail$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(EventModel.Data.Mail mail$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		int identity$$0 = identityMap$$0.getKey(mail$$1);
		// A Mail seen before in this map is written as its key only, with neither list.
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(mail$$1));
			// -1 marks a null list and 0 an empty one, so read restores each case exactly.
			if (mail$$1.users == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(mail$$1.users.size());
				for (User user$$2 : mail$$1.users) {
					User$$Parcelable.write(user$$2, parcel$$1, flags, identityMap$$0);
				}
			}
			if (mail$$1.contacts == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(mail$$1.contacts.size());
				// Contacts follow users; read expects this order, and swapping it would parse user
				// records as contacts.
				for (Contact.Out.Data data$$4 : mail$$1.contacts) {
					Contact$Out$Data$$Parcelable.write(data$$4, parcel$$1, flags, identityMap$$0);
				}
			}
		}
	}

	@Override
	public EventModel.Data.Mail getParcel() {
		return mail$$0;
	}

	public static EventModel.Data.Mail read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
		int id$$3 = parcel$$2.readInt();
		if (identityMap$$2.containsKey(id$$3)) {
			// A reserved id belongs to a Mail still being built, which cannot be handed out, so
			// reading throws.
			if (identityMap$$2.isReserved(id$$3)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (EventModel.Data.Mail) identityMap$$2.get(id$$3);
		} else {
			int id$$4 = identityMap$$2.reserve();
			EventModel.Data.Mail mail$$4 = new EventModel.Data.Mail();
			// Stored before either list is read, so nested records referring to this id get this
			// object.
			identityMap$$2.put(id$$4, mail$$4);
			int int$$1 = parcel$$2.readInt();
			List<User> list$$1;
			// A negative count restores null; otherwise a count of 2, for example, reads two User
			// records into an ArrayList of capacity 2.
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
			mail$$4.users = list$$1;
			int int$$3 = parcel$$2.readInt();
			List<Contact.Out.Data> list$$3;
			// Same null-or-count rule for contacts, read only after the whole users list.
			if (int$$3 < 0) {
				list$$3 = null;
			} else {
				list$$3 = new ArrayList<>(int$$3);
				int int$$4 = 0;
				while (int$$4 < int$$3) {
					list$$3.add(Contact$Out$Data$$Parcelable.read(parcel$$2, identityMap$$2));
					int$$4++;
				}
			}
			mail$$4.contacts = list$$3;
			// Also stored under the key read from the parcel, so later references with it resolve
			// here.
			identityMap$$2.put(id$$3, mail$$4);
			return mail$$4;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<EventModel$Data$Mail$$Parcelable> CREATOR = new Parcelable.Creator<EventModel$Data$Mail$$Parcelable>() {
		@Override
		public EventModel$Data$Mail$$Parcelable createFromParcel(Parcel parcel$$3) {
			// A new identity map for each standalone parcel.
			return new EventModel$Data$Mail$$Parcelable(read(parcel$$3, new IdentityCollection()));
		}

		@Override
		public EventModel$Data$Mail$$Parcelable[] newArray(int size) {
			return new EventModel$Data$Mail$$Parcelable[size];
		}
	};
}
