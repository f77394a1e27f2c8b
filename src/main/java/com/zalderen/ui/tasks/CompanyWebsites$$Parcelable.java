/*
 * Writes a CompanyWebsites constant to a Parcel as an identity key plus its name, reads it back,
 * and wraps it so it can travel where a Parcelable is needed. An IdentityCollection shared across
 * one write or read pass lets a repeated instance be stored once and later referenced by key. Each
 * top-level writeToParcel or createFromParcel starts a fresh collection.
 */
package com.zalderen.ui.tasks;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CompanyWebsites$$Parcelable implements Parcelable, ParcelWrapper<CompanyWebsites> {

@SuppressWarnings({"unchecked"})
public static final Parcelable.Creator<CompanyWebsites$$Parcelable> CREATOR = new Parcelable.Creator<CompanyWebsites$$Parcelable>() {
  @Override
  public CompanyWebsites$$Parcelable createFromParcel(Parcel parcel) {
    return new CompanyWebsites$$Parcelable(read(parcel, new IdentityCollection()));
  }

  @Override
  public CompanyWebsites$$Parcelable[] newArray(int size) {
    return new CompanyWebsites$$Parcelable[size];
  }
};
private CompanyWebsites companyWebsites$$0;

public CompanyWebsites$$Parcelable(CompanyWebsites companyWebsites$$2) {
  companyWebsites$$0 = companyWebsites$$2;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
  write(companyWebsites$$0, parcel, flags, new IdentityCollection());
}

public static void write(CompanyWebsites companyWebsites$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
  // getKey returns -1 for an instance not yet seen, and a seen one is written as its key alone.
  // For example, the same constant written twice gives key plus name, then just the key.
  int identity$$0 = identityCollection$$0.getKey(companyWebsites$$1);
  if (identity$$0 != (-1)) {
    parcel$$1.writeInt(identity$$0);
  } else {
    parcel$$1.writeInt(identityCollection$$0.put(companyWebsites$$1));
    // A null value is written as a null string, which read turns back into null.
    parcel$$1.writeString(companyWebsites$$1 == null ? null : companyWebsites$$1 .name());
  }
}

@Override
public CompanyWebsites getParcel() {
  return companyWebsites$$0;
}

public static CompanyWebsites read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
  int identity$$1 = parcel$$3.readInt();
  if (identityCollection$$2.containsKey(identity$$1)) {
    // A reserved key marks an object still being built, so meeting it again means a cycle.
    if (identityCollection$$2.isReserved(identity$$1)) {
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    return (CompanyWebsites) identityCollection$$2.get(identity$$1);
  } else {
    java.lang.String enum$$0 = parcel$$3.readString();
    // Enum.valueOf throws for a name that is not a constant of CompanyWebsites.
    CompanyWebsites companyWebsites$$3 = enum$$0 == null ? null : (CompanyWebsites) Enum.valueOf(CompanyWebsites.class, enum$$0);
    identityCollection$$2.put(identity$$1, companyWebsites$$3);
    return companyWebsites$$3;
  }
}

@Override
public int describeContents() {
  return 0;
}
}
