/*
 * Moves one FormData.Actions between an object and a Parcel: write stores the action text, the id
 * and its list of Properties, and read rebuilds them in the same order. The Properties entries go
 * through their own writer and reader with the caller's IdentityCollection. As a result, a
 * Properties instance shared by several actions, or by an action and a field, is written once and
 * read back as one object.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FormData$Actions$$Parcelable implements Parcelable, ParcelWrapper<FormData.Actions> {

  private FormData.Actions actions$$0;

  public FormData$Actions$$Parcelable(FormData.Actions actions$$2) {
    actions$$0 = actions$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(actions$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes the key, then action, id and the properties list. FormData's writer calls this for each
   * entry with its own map, while writeToParcel starts a new one.
   */
  public static void write(FormData.Actions actions$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(actions$$1);
    // already written: only its key is emitted
    if (identity$$0 != -1) {
       parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(actions$$1));
      parcel$$1.writeString(actions$$1.action);
      parcel$$1.writeInt(actions$$1.id);
      // -1 stands for a null list; otherwise the size comes first, so three properties give 3
      // followed by three Properties records.
      if (actions$$1.properties == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(actions$$1.properties.size());
        for (FormData.Properties properties$$0 : actions$$1.properties) {
          FormData$Properties$$Parcelable.write(properties$$0, parcel$$1, flags, identityMap$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public FormData.Actions getParcel() {
    return actions$$0;
  }

  public static final android.os.Parcelable.Creator<FormData$Actions$$Parcelable> CREATOR = new Creator<FormData$Actions$$Parcelable>() {


    @Override
    public FormData$Actions$$Parcelable[] newArray(int size) {
      return new FormData$Actions$$Parcelable[size];
    }

    @Override
    public FormData$Actions$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new FormData$Actions$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }
  };

  /**
   * Mirrors write: a key already seen returns the earlier Actions, a reserved key throws, and
   * anything else builds a new instance.
   */
  public static FormData.Actions read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FormData.Actions) identityMap$$1.get(identity$$1);
    }
    int reserve$$0 = identityMap$$1.reserve();
    FormData.Actions actions$$7 = new FormData.Actions();
    identityMap$$1.put(reserve$$0, actions$$7);
    actions$$7.action = parcel$$3.readString();
    actions$$7.id = parcel$$3.readInt();
    // A negative size restores null, zero gives an empty ArrayList, and a positive count reads
    // that many Properties through the shared map.
    int int$$6 = parcel$$3.readInt();
    if (int$$6 < 0) {
      actions$$7.properties = null;
    } else {
      java.util.ArrayList<FormData.Properties> list$$5 = new java.util.ArrayList<FormData.Properties>(int$$6);
      for (int int$$7 = 0; int$$7 < int$$6; int$$7++) {
        list$$5.add(FormData$Properties$$Parcelable.read(parcel$$3, identityMap$$1));
      }
      actions$$7.properties = list$$5;
    }
    // Registers the finished action under its parcel key so a later reference in this read
    // resolves to it.
    identityMap$$1.put(identity$$1, actions$$7);
    return actions$$7;
  }
}
