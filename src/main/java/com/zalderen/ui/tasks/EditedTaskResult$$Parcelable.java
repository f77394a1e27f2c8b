/*
 * Writes an EditedTaskResult constant to a Parcel as an identity key plus its name, reads it back,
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

public class EditedTaskResult$$Parcelable implements Parcelable, ParcelWrapper<EditedTaskResult> {

@SuppressWarnings({"unchecked"})
public static final Parcelable.Creator<EditedTaskResult$$Parcelable> CREATOR = new Parcelable.Creator<EditedTaskResult$$Parcelable>() {
  @Override
  public EditedTaskResult$$Parcelable createFromParcel(Parcel parcel) {
    return new EditedTaskResult$$Parcelable(read(parcel, new IdentityCollection()));
  }

  @Override
  public EditedTaskResult$$Parcelable[] newArray(int size) {
    return new EditedTaskResult$$Parcelable[size];
  }
};
private EditedTaskResult editedTaskResult$$0;

public EditedTaskResult$$Parcelable(EditedTaskResult editedTaskResult$$2) {
  editedTaskResult$$0 = editedTaskResult$$2;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
  write(editedTaskResult$$0, parcel, flags, new IdentityCollection());
}

public static void write(EditedTaskResult editedTaskResult$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
  // getKey returns -1 for an instance not yet seen, and a seen one is written as its key alone.
  // For example, the same constant written twice gives key plus name, then just the key.
  int identity$$0 = identityCollection$$0.getKey(editedTaskResult$$1);
  if (identity$$0 != (-1)) {
    parcel$$1.writeInt(identity$$0);
  } else {
    parcel$$1.writeInt(identityCollection$$0.put(editedTaskResult$$1));
    // A null value is written as a null string, which read turns back into null.
    parcel$$1.writeString(editedTaskResult$$1 == null ? null : editedTaskResult$$1 .name());
  }
}

@Override
public EditedTaskResult getParcel() {
  return editedTaskResult$$0;
}

public static EditedTaskResult read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
  int identity$$1 = parcel$$3.readInt();
  if (identityCollection$$2.containsKey(identity$$1)) {
    // A reserved key marks an object still being built, so meeting it again means a cycle.
    if (identityCollection$$2.isReserved(identity$$1)) {
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    return (EditedTaskResult) identityCollection$$2.get(identity$$1);
  } else {
    java.lang.String enum$$0 = parcel$$3.readString();
    // Enum.valueOf throws for a name that is not a constant of EditedTaskResult.
    EditedTaskResult editedTaskResult$$3 = enum$$0 == null ? null : (EditedTaskResult) Enum.valueOf(EditedTaskResult.class, enum$$0);
    identityCollection$$2.put(identity$$1, editedTaskResult$$3);
    return editedTaskResult$$3;
  }
}

@Override
public int describeContents() {
  return 0;
}
}
