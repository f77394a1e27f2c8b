/*
 * Carries one FormData.Fields through a Parcel: write emits formId, datatype, name, options, sort,
 * title, the required flag and the properties list, and read assigns them back in that same
 * sequence. The two methods must stay in step, since the parcel holds no field names and a single
 * shifted value misaligns every later read. Properties are handled by their own writer and reader,
 * using the shared IdentityCollection passed in by FormData's methods.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FormData$Fields$$Parcelable implements Parcelable, ParcelWrapper<FormData.Fields> {

  private FormData.Fields fields$$0;

  public FormData$Fields$$Parcelable(FormData.Fields fields$$2) {
    fields$$0 = fields$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(fields$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Emits this field's key first, then its values; the caller's map decides whether it was already
   * written.
   */
  public static void write(FormData.Fields fields$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(fields$$1);
    // already written: only its key is emitted
    if (identity$$0 != -1) {
       parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(fields$$1));
      parcel$$1.writeInt(fields$$1.formId);
      parcel$$1.writeString(fields$$1.datatype);
      parcel$$1.writeString(fields$$1.name);
      parcel$$1.writeString(fields$$1.options);
      parcel$$1.writeInt(fields$$1.sort);
      parcel$$1.writeString(fields$$1.title);
      // required goes as 1 or 0, and read treats only 1 as true.
      parcel$$1.writeInt(fields$$1.required ? 1 : 0);
      // A null list writes -1 and no elements, and read maps any negative size back to null.
      if (fields$$1.properties == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(fields$$1.properties.size());
        for (FormData.Properties properties$$0 : fields$$1.properties) {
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
  public FormData.Fields getParcel() {
    return fields$$0;
  }

  public static final android.os.Parcelable.Creator<FormData$Fields$$Parcelable> CREATOR = new Creator<FormData$Fields$$Parcelable>() {


    @Override
    public FormData$Fields$$Parcelable[] newArray(int size) {
      return new FormData$Fields$$Parcelable[size];
    }

    @Override
    public FormData$Fields$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new FormData$Fields$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }
  };

  /**
   * Reads the key, then does one of three things: reuses an instance already in identityMap$$1,
   * throws for a reserved key, or reserves a slot and fills a fresh Fields.
   */
  public static FormData.Fields read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FormData.Fields) identityMap$$1.get(identity$$1);
    }
    int reserve$$0 = identityMap$$1.reserve();
    FormData.Fields fields$$7 = new FormData.Fields();
    identityMap$$1.put(reserve$$0, fields$$7);
    fields$$7.formId = parcel$$3.readInt();
    fields$$7.datatype = parcel$$3.readString();
    fields$$7.name = parcel$$3.readString();
    fields$$7.options = parcel$$3.readString();
    fields$$7.sort = parcel$$3.readInt();
    fields$$7.title = parcel$$3.readString();
    fields$$7.required = parcel$$3.readInt() == 1;
    int int$$36 = parcel$$3.readInt();
    if (int$$36 < 0) {
      fields$$7.properties = null;
    } else {
      // The ArrayList is sized by the count read, so 2 makes room for two entries. Each entry is
      // read with the same map, so a repeated Properties key returns the instance built earlier.
      java.util.ArrayList<FormData.Properties> list$$35 = new java.util.ArrayList<FormData.Properties>(int$$36);
      for (int int$$37 = 0; int$$37 < int$$36; int$$37++) {
        list$$35.add(FormData$Properties$$Parcelable.read(parcel$$3, identityMap$$1));
      }
      fields$$7.properties = list$$35;
    }
    // Stored under its parcel key only after all its values and properties are read.
    identityMap$$1.put(identity$$1, fields$$7);
    return fields$$7;
  }
}
