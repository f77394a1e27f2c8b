/*
 * Turns a ProfileData of three strings into an Android Parcel and back, with the static write and
 * read sharing an IdentityCollection so that an instance met twice in one pass is written in full
 * once and afterwards only as its integer identity. CREATOR and writeToParcel each start a fresh
 * collection, while callers serializing a larger graph pass their own. write and read must list
 * the fields in the same order, since the parcel holds no field names.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Account$Out$Data$Soliditet$ProfileData$$Parcelable implements Parcelable, ParcelWrapper<Account.Out.Data.Soliditet.ProfileData> {

    private Account.Out.Data.Soliditet.ProfileData profileData$$0;

    public static final Parcelable.Creator<Account$Out$Data$Soliditet$ProfileData$$Parcelable> CREATOR = new Parcelable.Creator<Account$Out$Data$Soliditet$ProfileData$$Parcelable>() {
        @Override
        public Account$Out$Data$Soliditet$ProfileData$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Account$Out$Data$Soliditet$ProfileData$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public Account$Out$Data$Soliditet$ProfileData$$Parcelable[] newArray(int size) {
            return new Account$Out$Data$Soliditet$ProfileData$$Parcelable[size];
        }
    };

    public Account$Out$Data$Soliditet$ProfileData$$Parcelable(Account.Out.Data.Soliditet.ProfileData profileData$$2) {
        profileData$$0 = profileData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(profileData$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Account.Out.Data.Soliditet.ProfileData profileData$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
        // getKey gives -1 for an instance not yet written in this pass, so writing one object
        // twice through one collection yields, say, identity 1 plus three strings, then just 1.
        int identity$$0 = identityMap$$1.getKey(profileData$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(profileData$$1));
            parcel$$1.writeString(profileData$$1.primaryLineOfBusinessText);
            parcel$$1.writeString(profileData$$1.bisnodeBranch);
            parcel$$1.writeString(profileData$$1.parentCompanyName);
        }
    }

    @Override
    public Account.Out.Data.Soliditet.ProfileData getParcel() {
        return profileData$$0;
    }

    public static Account.Out.Data.Soliditet.ProfileData read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$3.readInt();
        // An identity already present means this instance was read earlier in the same parcel, so
        // that same object is returned and shared references stay shared.
        if (identityMap$$2.containsKey(identity$$1)) {
            // A reserved identity belongs to an object still being built further up the stack,
            // which only a reference cycle can reach.
            if (identityMap$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Account.Out.Data.Soliditet.ProfileData) identityMap$$2.get(identity$$1);
        }

        // The instance is registered under a reserved key before its fields are read, then stored
        // under the parcel's identity once the strings are filled in.
        int key = identityMap$$2.reserve();
        Account.Out.Data.Soliditet.ProfileData profileData$$3 = new Account.Out.Data.Soliditet.ProfileData();
        identityMap$$2.put(key, profileData$$3);
        profileData$$3.primaryLineOfBusinessText = parcel$$3.readString();
        profileData$$3.bisnodeBranch = parcel$$3.readString();
        profileData$$3.parentCompanyName = parcel$$3.readString();
        identityMap$$2.put(identity$$1, profileData$$3);
        return profileData$$3;
    }

    @Override
            public int describeContents() {
                return 0;
            }
            }
