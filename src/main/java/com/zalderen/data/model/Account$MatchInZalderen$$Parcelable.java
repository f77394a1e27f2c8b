/*
 * Converts one Account.MatchInZalderen to Parcel data and back. Account$In$$Parcelable calls the
 * static write and read with its own identity map, so within one account tree this object is
 * written in full only once.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps Account.MatchInZalderen for a Parcel. The layout is an identity index followed by name and
 * then id. Read must consume them in that same order.
 */
public class Account$MatchInZalderen$$Parcelable implements Parcelable, ParcelWrapper<Account.MatchInZalderen> {

	private Account.MatchInZalderen matchInZalderen$$2;

	/**
	 * Android rebuilds the wrapper through this CREATOR. Each call starts a new identity map, so
	 * indices begin again.
	 */
	public static final Creator<Account$MatchInZalderen$$Parcelable> CREATOR = new Creator<Account$MatchInZalderen$$Parcelable>() {
		
		@Override
		public Account$MatchInZalderen$$Parcelable createFromParcel(Parcel parcel) {
			return new Account$MatchInZalderen$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public Account$MatchInZalderen$$Parcelable[] newArray(int size) {
			return new Account$MatchInZalderen$$Parcelable[size];
		}
		
	};

	public Account$MatchInZalderen$$Parcelable(Account.MatchInZalderen matchInZalderen_first_0) {
		this.matchInZalderen$$2 = matchInZalderen_first_0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(matchInZalderen$$2, parcel, flags, new IdentityCollection());
	}

	/**
	 * A known instance gets only its existing index. A new one gets the index assigned by put,
	 * then its two fields.
	 */
	public static void write(Account.MatchInZalderen matchInZalderen$$3, Parcel parcel_next_0, int flags, IdentityCollection identity_map_2) {
		int mapIndex_1 = identity_map_2.getKey(matchInZalderen$$3);
		if (mapIndex_1 != -1) {
			parcel_next_0.writeInt(mapIndex_1);
		} else {
			parcel_next_0.writeInt(identity_map_2.put(matchInZalderen$$3));
			parcel_next_0.writeString(matchInZalderen$$3.name);
			parcel_next_0.writeInt(matchInZalderen$$3.id);
		}
	}

	@Override
	public Account.MatchInZalderen getParcel() {
		return matchInZalderen$$2;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * An index already in the map returns the stored instance. A reserved index means the object
	 * is still under construction, which is a loop and throws.
	 */
	public static Account.MatchInZalderen read(Parcel parcel_next_1, IdentityCollection identity_map_5) {
		Account.MatchInZalderen matchInZalderen$$0;
		int mapIndex_0 = parcel_next_1.readInt();
		if (identity_map_5.containsKey(mapIndex_0)) {
			if (identity_map_5.isReserved(mapIndex_0)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Account.MatchInZalderen)identity_map_5.get(mapIndex_0);
		}
		// Registering the empty instance before reading its fields keeps index order aligned with
		// write.
		int reservation_3 = identity_map_5.reserve();
		matchInZalderen$$0 = new Account.MatchInZalderen();
		identity_map_5.put(reservation_3, matchInZalderen$$0);
		matchInZalderen$$0.name = parcel_next_1.readString();
		matchInZalderen$$0.id = parcel_next_1.readInt();
		// Records the completed instance under the index read from the parcel.
		identity_map_5.put(mapIndex_0, matchInZalderen$$0);
		return matchInZalderen$$0;
	}

}
