/*
 * Flattens an Account.In and everything it references into an Android Parcel and rebuilds it. It
 * hands the parent, match, address, project, category, custom-field and user objects to their own
 * wrappers' static write and read methods. Both directions pass one IdentityCollection down
 * through every nested call, so an object reached twice within one top-level call is written in
 * full once and afterwards only as its index. Read must consume values in exactly the order write
 * emits them.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.ui.widget.ListCustomField$RequestField$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Account$In$$Parcelable implements Parcelable, ParcelWrapper<Account.In> {

	/**
	 * The wrapped instance: writeToParcel serializes it and getParcel returns it.
	 */
	private Account.In in$$2;

	/**
	 * Android uses this static CREATOR to rebuild the wrapper. Each rebuild starts with a fresh
	 * IdentityCollection, so repeated references are restored only within a single parcel.
	 */
	public static final Creator<Account$In$$Parcelable> CREATOR = new Creator<Account$In$$Parcelable>() {
		
		@Override
		public Account$In$$Parcelable createFromParcel(Parcel parcel) {
			return new Account$In$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public Account$In$$Parcelable[] newArray(int size) {
			return new Account$In$$Parcelable[size];
		}
		
	};

	public Account$In$$Parcelable(Account.In in_first_0) {
		this.in$$2 = in_first_0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A new identity map per call means indices start over for every top-level write.
		write(in$$2, parcel, flags, new IdentityCollection());
	}

	/**
	 * Writes the identity index first. An instance the map already knows gets only its existing
	 * index; a new one gets the index that put assigns, followed by all of its fields. For
	 * example, the same User listed twice in users is written in full once, and the second time as
	 * a single int.
	 */
	public static void write(Account.In in$$3, Parcel parcel_next_0, int flags, IdentityCollection identity_map_2) {
		int mapIndex_1 = identity_map_2.getKey(in$$3);
		if (mapIndex_1 != -1) {
			parcel_next_0.writeInt(mapIndex_1);
		} else {
			parcel_next_0.writeInt(identity_map_2.put(in$$3));
			Parent$$Parcelable.write(in$$3.parent, parcel_next_0, flags, identity_map_2);
			// Each list has a count prefix, with -1 meaning null, so read can tell null apart from
			// an empty list (count 0). Two addresses, for example, write 2 and then two address
			// records.
			if (in$$3.addresses == null) {
				parcel_next_0.writeInt(-1);
			} else {
				parcel_next_0.writeInt(in$$3.addresses.size());
				for (Account.Address address$$1 : in$$3.addresses) {
					Account$Address$$Parcelable.write(address$$1, parcel_next_0, flags, identity_map_2);
				}
			}
			// Strings and numbers follow in a fixed sequence. Adding or moving a field here needs
			// the same change at the matching place in read, or every later value is misread.
			parcel_next_0.writeString(in$$3.journeyStep);
			parcel_next_0.writeString(in$$3.notes);
			if (in$$3.projects == null) {
				parcel_next_0.writeInt(-1);
			} else {
				parcel_next_0.writeInt(in$$3.projects.size());
				for (Project project$$2 : in$$3.projects) {
					Project$$Parcelable.write(project$$2, parcel_next_0, flags, identity_map_2);
				}
			}
			parcel_next_0.writeString(in$$3.about);
			parcel_next_0.writeString(in$$3.linkedin);
			parcel_next_0.writeInt(in$$3.noEmployees);
			parcel_next_0.writeString(in$$3.companyForm);
			parcel_next_0.writeString(in$$3.twitter);
			parcel_next_0.writeString(in$$3.orgNo);
			Account$MatchInZalderen$$Parcelable.write(in$$3.matchInZalderen, parcel_next_0, flags, identity_map_2);
			parcel_next_0.writeString(in$$3.registrationDate);
			parcel_next_0.writeInt(in$$3.id);
			parcel_next_0.writeString(in$$3.webpage);
			if (in$$3.categories == null) {
				parcel_next_0.writeInt(-1);
			} else {
				parcel_next_0.writeInt(in$$3.categories.size());
				for (Category category$$2 : in$$3.categories) {
					Category$$Parcelable.write(category$$2, parcel_next_0, flags, identity_map_2);
				}
			}
			parcel_next_0.writeString(in$$3.profit);
			parcel_next_0.writeLong(in$$3.turnover);
			parcel_next_0.writeString(in$$3.creditRating);
			parcel_next_0.writeString(in$$3.naicsCode);
			// Booleans are written as 1 or 0, and read treats only 1 as true.
			parcel_next_0.writeInt(in$$3.isExternal ? 1 : 0);
			if (in$$3.custom == null) {
				parcel_next_0.writeInt(-1);
			} else {
				parcel_next_0.writeInt(in$$3.custom.size());
				for (ListCustomField.RequestField requestfield : in$$3.custom) {
					ListCustomField$RequestField$$Parcelable.write(requestfield, parcel_next_0, flags, identity_map_2);
				}
			}
			parcel_next_0.writeString(in$$3.facebook);
			parcel_next_0.writeInt(in$$3.active ? 1 : 0);
			parcel_next_0.writeString(in$$3.ukSicCode);
			if (in$$3.users == null) {
				parcel_next_0.writeInt(-1);
			} else {
				parcel_next_0.writeInt(in$$3.users.size());
				for (User user$$2 : in$$3.users) {
					User$$Parcelable.write(user$$2, parcel_next_0, flags, identity_map_2);
				}
			}
			parcel_next_0.writeString(in$$3.sniCode);
			parcel_next_0.writeString(in$$3.phone);
			parcel_next_0.writeString(in$$3.sicCode);
			parcel_next_0.writeString(in$$3.name);
			parcel_next_0.writeString(in$$3.status);
			parcel_next_0.writeInt(in$$3.statusCode);
		}
	}

	@Override
	public Account.In getParcel() {
		return in$$2;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Reads the identity index. If the map already holds that index, the earlier instance is
	 * returned, so shared references come back as the same object. If the entry is reserved but
	 * not yet finished, an instance loop has been found and a ParcelerRuntimeException is thrown.
	 */
	public static Account.In read(Parcel parcel_next_1, IdentityCollection identity_map_5) {
		Account.In in$$0;
		int mapIndex_0 = parcel_next_1.readInt();
		if (identity_map_5.containsKey(mapIndex_0)) {
			if (identity_map_5.isReserved(mapIndex_0)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Account.In)identity_map_5.get(mapIndex_0);
		}
		// The new instance is registered before any nested read, so the objects read inside it
		// take later indices, in the same order write assigned them.
		int reservation_3 = identity_map_5.reserve();
		in$$0 = new Account.In();
		identity_map_5.put(reservation_3, in$$0);
		in$$0.parent = Parent$$Parcelable.read(parcel_next_1, identity_map_5);
		int addresses_size_1 = parcel_next_1.readInt();
		// A negative count restores null. Otherwise the list is presized and filled while the
		// count decrements to zero, so a count of 0 yields an empty list.
		java.util.ArrayList<Account.Address> addresses_3 = addresses_size_1 < 0 ? null : new java.util.ArrayList<Account.Address>(addresses_size_1);
		while ((addresses_size_1 --) > 0) {
			addresses_3.add(Account$Address$$Parcelable.read(parcel_next_1, identity_map_5));
		}
		in$$0.addresses = addresses_3;
		in$$0.journeyStep = parcel_next_1.readString();
		in$$0.notes = parcel_next_1.readString();
		int projects_size_1 = parcel_next_1.readInt();
		java.util.ArrayList<Project> projects_3 = projects_size_1 < 0 ? null : new java.util.ArrayList<Project>(projects_size_1);
		while ((projects_size_1 --) > 0) {
			projects_3.add(Project$$Parcelable.read(parcel_next_1, identity_map_5));
		}
		in$$0.projects = projects_3;
		in$$0.about = parcel_next_1.readString();
		in$$0.linkedin = parcel_next_1.readString();
		in$$0.noEmployees = parcel_next_1.readInt();
		in$$0.companyForm = parcel_next_1.readString();
		in$$0.twitter = parcel_next_1.readString();
		in$$0.orgNo = parcel_next_1.readString();
		in$$0.matchInZalderen = Account$MatchInZalderen$$Parcelable.read(parcel_next_1, identity_map_5);
		in$$0.registrationDate = parcel_next_1.readString();
		in$$0.id = parcel_next_1.readInt();
		in$$0.webpage = parcel_next_1.readString();
		int categories_size_1 = parcel_next_1.readInt();
		java.util.ArrayList<Category> categories_3 = categories_size_1 < 0 ? null : new java.util.ArrayList<Category>(categories_size_1);
		while ((categories_size_1 --) > 0) {
			categories_3.add(Category$$Parcelable.read(parcel_next_1, identity_map_5));
		}
		in$$0.categories = categories_3;
		in$$0.profit = parcel_next_1.readString();
		in$$0.turnover = parcel_next_1.readLong();
		in$$0.creditRating = parcel_next_1.readString();
		in$$0.naicsCode = parcel_next_1.readString();
		// Mirrors the 1/0 encoding from write.
		in$$0.isExternal = parcel_next_1.readInt() == 1;
		int custom_size_1 = parcel_next_1.readInt();
		java.util.ArrayList<ListCustomField.RequestField> custom_3 = custom_size_1 < 0 ? null : new java.util.ArrayList<ListCustomField.RequestField>(custom_size_1);
		while ((custom_size_1 --) > 0) {
			custom_3.add(ListCustomField$RequestField$$Parcelable.read(parcel_next_1, identity_map_5));
		}
		in$$0.custom = custom_3;
		in$$0.facebook = parcel_next_1.readString();
		in$$0.active = parcel_next_1.readInt() == 1;
		in$$0.ukSicCode = parcel_next_1.readString();
		int users_size_1 = parcel_next_1.readInt();
		java.util.ArrayList<User> users_3 = users_size_1 < 0 ? null : new java.util.ArrayList<User>(users_size_1);
		while ((users_size_1 --) > 0) {
			users_3.add(User$$Parcelable.read(parcel_next_1, identity_map_5));
		}
		in$$0.users = users_3;
		in$$0.sniCode = parcel_next_1.readString();
		in$$0.phone = parcel_next_1.readString();
		in$$0.sicCode = parcel_next_1.readString();
		in$$0.name = parcel_next_1.readString();
		in$$0.status = parcel_next_1.readString();
		in$$0.statusCode = parcel_next_1.readInt();
		// Stores the finished instance under the index read from the parcel, so later
		// back-references to that index resolve to it.
		identity_map_5.put(mapIndex_0, in$$0);
		return in$$0;
	}

}
