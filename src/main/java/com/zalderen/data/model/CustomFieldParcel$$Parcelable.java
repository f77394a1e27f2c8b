/*
 * Writes a CustomFieldParcel into an Android Parcel and reads it back for the Parceler runtime, so
 * custom field definitions and their values can pass between screens. Scalars and strings go in
 * declaration order, defaultList goes through CustomField.ObjectConverter, each string list is
 * written as a length followed by its elements, and roleList entries go through
 * RoleParcel$$Parcelable with the same IdentityCollection. Because read mirrors write value for
 * value, adding, removing or reordering one field on either side shifts every later read.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CustomFieldParcel$$Parcelable
  implements Parcelable, ParcelWrapper<CustomFieldParcel>
{

  private CustomFieldParcel customFieldParcel$$0;

  public static final Parcelable.Creator<CustomFieldParcel$$Parcelable> CREATOR = new Parcelable.Creator<CustomFieldParcel$$Parcelable>() {


    @Override
    public CustomFieldParcel$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel starts a new IdentityCollection, so back-references resolve only
      // within one parcel.
      return new CustomFieldParcel$$Parcelable(CustomFieldParcel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public CustomFieldParcel$$Parcelable[] newArray(int size) {
      return new CustomFieldParcel$$Parcelable[size];
    }
  };

  public CustomFieldParcel$$Parcelable(CustomFieldParcel customFieldParcel$$2) {
    customFieldParcel$$0 = customFieldParcel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(customFieldParcel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(CustomFieldParcel customFieldParcel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(customFieldParcel$$1);
    // A field definition already written in this pass is emitted as its key alone; a new one gets
    // a fresh key, written before its fields.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(customFieldParcel$$1);
      parcel$$1.writeInt(identity$$0);
      parcel$$1.writeInt(customFieldParcel$$1.id);
      parcel$$1.writeString(customFieldParcel$$1.name);
      parcel$$1.writeString(customFieldParcel$$1.dataType);
      // The four flags are written as ints, 1 for true and 0 for false; read treats any value
      // other than 1 as false.
      parcel$$1.writeInt(customFieldParcel$$1.obligatoryField ? 1 : 0);
      parcel$$1.writeInt(customFieldParcel$$1.visible ? 1 : 0);
      parcel$$1.writeInt(customFieldParcel$$1.editable ? 1 : 0);
      parcel$$1.writeInt(customFieldParcel$$1.locked ? 1 : 0);
      parcel$$1.writeString(customFieldParcel$$1.formula);
      parcel$$1.writeString(customFieldParcel$$1.defaultValue);
      parcel$$1.writeString(customFieldParcel$$1.value);
      // defaultList holds untyped objects, so its encoding is left to CustomField.ObjectConverter;
      // read calls the same converter's fromParcel at this same position.
      new CustomField.ObjectConverter().toParcel(customFieldParcel$$1.defaultList, parcel$$1);
      // Length -1 marks a null list and 0 an empty one; for example a dropdownDefaultList of
      // ["Low","High"] is written as 2, "Low", "High".
      if (customFieldParcel$$1.dropdownDefaultList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(customFieldParcel$$1.dropdownDefaultList.size());
        for (String string$$0 : customFieldParcel$$1.dropdownDefaultList) {
          parcel$$1.writeString(string$$0);
        }
      }
      if (customFieldParcel$$1.valueArray == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(customFieldParcel$$1.valueArray.size());
        for (String string$$4 : customFieldParcel$$1.valueArray) {
          parcel$$1.writeString(string$$4);
        }
      }
      if (customFieldParcel$$1.roleList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(customFieldParcel$$1.roleList.size());
        for (RoleParcel roleParcel$$8 : customFieldParcel$$1.roleList) {
          // Passing the shared identityMap lets a RoleParcel that appears twice be written in full
          // once and as a key thereafter.
          RoleParcel$$Parcelable.write(roleParcel$$8, parcel$$1, flags$$0, identityMap$$0);
        }
      }
    }
  }

  @Override
  public CustomFieldParcel getParcel() {
    return customFieldParcel$$0;
  }

  public static CustomFieldParcel read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    // A known key returns the object already read in this pass; a reserved key means that object
    // is still being built, which is reported as an instance loop.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (CustomFieldParcel) identityMap$$1.get(identity$$1);
    }
    CustomFieldParcel customFieldParcel$$3;
    // The instance is entered under a reserved key before any field is read, and under the
    // parcel's key at the end.
    int identity$$2 = identityMap$$1.reserve();
    customFieldParcel$$3 = new CustomFieldParcel();
    identityMap$$1.put(identity$$2, customFieldParcel$$3);
    customFieldParcel$$3.id = parcel$$2.readInt();
    customFieldParcel$$3.name = parcel$$2.readString();
    customFieldParcel$$3.dataType = parcel$$2.readString();
    customFieldParcel$$3.obligatoryField = parcel$$2.readInt() == 1;
    customFieldParcel$$3.visible = parcel$$2.readInt() == 1;
    customFieldParcel$$3.editable = parcel$$2.readInt() == 1;
    customFieldParcel$$3.locked = parcel$$2.readInt() == 1;
    customFieldParcel$$3.formula = parcel$$2.readString();
    customFieldParcel$$3.defaultValue = parcel$$2.readString();
    customFieldParcel$$3.value = parcel$$2.readString();
    // The cast is unchecked; the list's element types are whatever ObjectConverter restored.
    customFieldParcel$$3.defaultList = (List<Object>) new CustomField.ObjectConverter().fromParcel(parcel$$2);
    ArrayList<String> arrayList$$1;
    int int$$2 = parcel$$2.readInt();
    if (int$$2 < 0) {
      arrayList$$1 = null;
    } else {
      arrayList$$1 = new ArrayList<String>(int$$2);
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        arrayList$$1.add(parcel$$2.readString());
      }
    }
    customFieldParcel$$3.dropdownDefaultList = arrayList$$1;
    ArrayList<String> arrayList$$5;
    int int$$6 = parcel$$2.readInt();
    if (int$$6 < 0) {
      arrayList$$5 = null;
    } else {
      arrayList$$5 = new ArrayList<String>(int$$6);
      for (int int$$7 = 0; int$$7 < int$$6; int$$7++) {
        arrayList$$5.add(parcel$$2.readString());
      }
    }
    customFieldParcel$$3.valueArray = arrayList$$5;
    ArrayList<RoleParcel> arrayList$$9;
    int int$$10 = parcel$$2.readInt();
    if (int$$10 < 0) {
      arrayList$$9 = null;
    } else {
      arrayList$$9 = new ArrayList<RoleParcel>(int$$10);
      for (int int$$11 = 0; int$$11 < int$$10; int$$11++) {
        // Roles are read with the same identityMap, so a role key seen earlier returns that
        // earlier RoleParcel object.
        arrayList$$9.add(RoleParcel$$Parcelable.read(parcel$$2, identityMap$$1));
      }
    }
    customFieldParcel$$3.roleList = arrayList$$9;
    identityMap$$1.put(identity$$1, customFieldParcel$$3);
    return customFieldParcel$$3;
  }

  @Override
  public int describeContents() {
    // 0 declares that the written contents hold no file descriptors.
    return 0;
  }
}
