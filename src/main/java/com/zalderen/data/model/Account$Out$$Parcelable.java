/*
 * Parcels an Account.Out as three nested objects (metadata, apiError and data), each passed to its
 * own wrapper together with the shared identity map, and rebuilds them in that same order. Any
 * reordering in write must be mirrored in read.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Account$Out$$Parcelable implements Parcelable, ParcelWrapper<Account.Out> {

	private Account.Out out$$2;

	/**
	 * Each CREATOR rebuild starts a fresh identity map, so repeated references are restored only
	 * within one parcel.
	 */
	public static final Creator<Account$Out$$Parcelable> CREATOR = new Creator<Account$Out$$Parcelable>() {
		
		@Override
		public Account$Out$$Parcelable createFromParcel(Parcel parcel) {
			return new Account$Out$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public Account$Out$$Parcelable[] newArray(int size) {
			return new Account$Out$$Parcelable[size];
		}
		
	};

	public Account$Out$$Parcelable(Account.Out out_first_0) {
		this.out$$2 = out_first_0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(out$$2, parcel, flags, new IdentityCollection());
	}

	/**
	 * Writes the identity index first. Only an instance not yet in the map has its three nested
	 * objects written after it.
	 */
	public static void write(Account.Out out$$3, Parcel parcel_next_0, int flags, IdentityCollection identity_map_2) {
		int mapIndex_1 = identity_map_2.getKey(out$$3);
		if (mapIndex_1 != -1) {
			parcel_next_0.writeInt(mapIndex_1);
		} else {
			parcel_next_0.writeInt(identity_map_2.put(out$$3));
			Metadata$$Parcelable.write(out$$3.metadata, parcel_next_0, flags, identity_map_2);
			ApiError$$Parcelable.write(out$$3.apiError, parcel_next_0, flags, identity_map_2);
			Account$Out$Data$$Parcelable.write(out$$3.data, parcel_next_0, flags, identity_map_2);
		}
	}

	@Override
	public Account.Out getParcel() {
		return out$$2;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * A previously seen index returns the same instance. A reserved one signals a loop and throws.
	 */
	public static Account.Out read(Parcel parcel_next_1, IdentityCollection identity_map_5) {
		Account.Out out$$0;
		int mapIndex_0 = parcel_next_1.readInt();
		if (identity_map_5.containsKey(mapIndex_0)) {
			if (identity_map_5.isReserved(mapIndex_0)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Account.Out)identity_map_5.get(mapIndex_0);
		}
		// The instance is registered before its nested reads, so the nested objects take later
		// indices in writer order.
		int reservation_3 = identity_map_5.reserve();
		out$$0 = new Account.Out();
		identity_map_5.put(reservation_3, out$$0);
		out$$0.metadata = Metadata$$Parcelable.read(parcel_next_1, identity_map_5);
		out$$0.apiError = ApiError$$Parcelable.read(parcel_next_1, identity_map_5);
		out$$0.data = Account$Out$Data$$Parcelable.read(parcel_next_1, identity_map_5);
		identity_map_5.put(mapIndex_0, out$$0);
		return out$$0;
	}

}
