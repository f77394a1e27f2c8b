/*
 * Writes a CustomField into an Android Parcel and rebuilds it, following the Parceler wrapper
 * pattern. Both directions share an IdentityCollection: an object already recorded in it is
 * written as its identity int alone, and on reading that int gives back the same instance. Role
 * elements go through Role$$Parcelable with the same identity map, so identities are numbered
 * across the whole payload. write and read handle the fields in one fixed order, and each must
 * mirror the other exactly.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CustomField$$Parcelable
  implements Parcelable, ParcelWrapper<CustomField>
{

  /**
   * The wrapped model that writeToParcel serialises; getParcel returns this same reference.
   */
  private CustomField customField$$0;

  /**
   * The platform finds this static field by name to rebuild instances. Each createFromParcel
   * starts a new IdentityCollection, so identities are only shared within one payload.
   */
  public static final Parcelable.Creator<CustomField$$Parcelable> CREATOR = new Parcelable.Creator<CustomField$$Parcelable>() {


    @Override
    public CustomField$$Parcelable createFromParcel(Parcel parcel) {
      return new CustomField$$Parcelable(CustomField$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public CustomField$$Parcelable[] newArray(int size) {
      // Only allocates the array; its entries stay null.
      return new CustomField$$Parcelable[size];
    }
  };

  public CustomField$$Parcelable(CustomField customField$$2) {
    customField$$0 = customField$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new identity map for each top-level write matches the new map that createFromParcel uses
    // when reading.
    write(customField$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * If the object is already in the identity map, only its identity int is written. Otherwise it
   * is registered, its identity is written first, and then every field follows in the order that
   * read consumes them.
   */
  public static void write(CustomField customField$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(customField$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(customField$$1);
      parcel$$1.writeInt(identity$$0);
      // Booleans are stored as ints 1 or 0; read treats only 1 as true.
      parcel$$1.writeInt(customField$$1.lookupField ? 1 : 0);
      parcel$$1.writeInt(customField$$1.viewonly);
      parcel$$1.writeInt(customField$$1.visible ? 1 : 0);
      parcel$$1.writeInt(customField$$1.editable ? 1 : 0);
      parcel$$1.writeString(customField$$1.query);
      // A count of -1 marks a null list, so it stays distinct from an empty list, which writes 0
      // and no elements. Two roles write 2 followed by two Role records.
      if (customField$$1.roles == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(customField$$1.roles.size());
        for (Role role$$1 : customField$$1.roles) {
          // Passing the same identity map means a Role that occurs twice is written in full once
          // and as its identity the second time.
          Role$$Parcelable.write(role$$1, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // A nullable Integer takes a flag int: -1 for null, or 1 followed by the value. A parFieldId
      // of 7 writes 1 and then 7.
      if (customField$$1.parFieldId == null) {
        parcel$$1.writeInt(-1);
      } else { 
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(customField$$1.parFieldId);
      }
      parcel$$1.writeInt(customField$$1.searchable ? 1 : 0);
      parcel$$1.writeInt(customField$$1.isAdditionalFieldRequired ? 1 : 0);
      // Object-typed fields go through ObjectConverter, which uses Parcel.writeValue, so only
      // value types that method supports can be written here.
      new CustomField.ObjectConverter().toParcel(customField$$1.defaultVal, parcel$$1);
      parcel$$1.writeString(customField$$1.datatype);
      parcel$$1.writeInt(customField$$1.sortId);
      parcel$$1.writeString(customField$$1.name);
      parcel$$1.writeString(customField$$1.additionalDataType);
      parcel$$1.writeInt(customField$$1.obligatoryField ? 1 : 0);
      parcel$$1.writeString(customField$$1.alias);
      parcel$$1.writeInt(customField$$1.id);
      parcel$$1.writeInt(customField$$1.isCorrectField ? 1 : 0);
      parcel$$1.writeInt(customField$$1.locked ? 1 : 0);
      new CustomField.ObjectConverter().toParcel(customField$$1.dropdownDefault, parcel$$1);
      parcel$$1.writeString(customField$$1.selected);
      parcel$$1.writeInt(customField$$1.maxLength);
    }
  }

  @Override
  public CustomField getParcel() {
    return customField$$0;
  }

  /**
   * The first int is an identity. If it is already known, the existing instance is returned. If it
   * is reserved but not yet filled, that object is still being built, and rebuilding it would
   * loop, so an exception is thrown.
   */
  public static CustomField read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (CustomField) identityMap$$1.get(identity$$1);
    }
    CustomField customField$$3;
    // Registers the empty instance under a freshly reserved identity before any fields are read,
    // so the map holds an entry for it while the nested Role reads run.
    int identity$$2 = identityMap$$1.reserve();
    customField$$3 = new CustomField();
    identityMap$$1.put(identity$$2, customField$$3);
    customField$$3.lookupField = parcel$$2.readInt() == 1;
    customField$$3.viewonly = parcel$$2.readInt();
    customField$$3.visible = parcel$$2.readInt() == 1;
    customField$$3.editable = parcel$$2.readInt() == 1;
    customField$$3.query = parcel$$2.readString();
    ArrayList<Role> arrayList$$0;
    // A negative count restores null. Zero gives an empty list, and the list is sized up front to
    // the count.
    int int$$0 = parcel$$2.readInt();
    if (int$$0 < 0) {
      arrayList$$0 = null;
    } else {
      arrayList$$0 = new ArrayList<Role>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        Role role$$2 = Role$$Parcelable.read(parcel$$2, identityMap$$1);
        arrayList$$0.add(role$$2);
      }
    }
    customField$$3.roles = arrayList$$0;
    // Reads the flag first. A second int is consumed as the value only when the flag is
    // non-negative, mirroring the two shapes that write produces.
    Integer integer$$0 = parcel$$2.readInt()< 0 ? null : parcel$$2.readInt();
    customField$$3.parFieldId = integer$$0;
    customField$$3.searchable = parcel$$2.readInt() == 1;
    customField$$3.isAdditionalFieldRequired = parcel$$2.readInt() == 1;
    // Every read must line up with the matching write; one missing or extra read shifts every
    // value after it.
    customField$$3.defaultVal = new CustomField.ObjectConverter().fromParcel(parcel$$2);
    customField$$3.datatype = parcel$$2.readString();
    customField$$3.sortId = parcel$$2.readInt();
    customField$$3.name = parcel$$2.readString();
    customField$$3.additionalDataType = parcel$$2.readString();
    customField$$3.obligatoryField = parcel$$2.readInt() == 1;
    customField$$3.alias = parcel$$2.readString();
    customField$$3.id = parcel$$2.readInt();
    customField$$3.isCorrectField = parcel$$2.readInt() == 1;
    customField$$3.locked = parcel$$2.readInt() == 1;
    customField$$3.dropdownDefault = new CustomField.ObjectConverter().fromParcel(parcel$$2);
    customField$$3.selected = parcel$$2.readString();
    customField$$3.maxLength = parcel$$2.readInt();
    // Records the finished object under the identity read from the parcel, so later references
    // with that number resolve to this instance.
    identityMap$$1.put(identity$$1, customField$$3);
    return customField$$3;
  }

  @Override
  public int describeContents() {
    // Returns 0, so the content carries no special objects such as file descriptors.
    return 0;
  }
}
