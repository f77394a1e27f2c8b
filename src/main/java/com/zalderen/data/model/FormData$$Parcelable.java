/*
 * Flattens a FormData tree into an Android Parcel and rebuilds it, wrapping one form so it can
 * travel as a Parcelable. write emits the form's own values in a fixed order. It then hands each
 * Fields entry, the User and each Actions entry to their own writers with the same
 * IdentityCollection, so an object reached twice is stored once and later referenced by its key.
 * read consumes the values in exactly that order, so any value added, removed or moved must change
 * both methods together. Each writeToParcel or createFromParcel starts a fresh IdentityCollection,
 * so sharing is tracked only inside one parcel.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FormData$$Parcelable implements Parcelable, ParcelWrapper<FormData> {

  /**
   * The wrapped form: writeToParcel serialises it and getParcel hands it back.
   */
  private FormData formData$$0;

  public FormData$$Parcelable(FormData formData$$2) {
    formData$$0 = formData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(formData$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Appends one form record to parcel$$1, using identityMap$$0 to spot instances already written
   * in this pass. The nested writers receive the same map and flags, so sharing is detected across
   * the whole tree, not just at this level.
   */
  public static void write(FormData formData$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(formData$$1);
    // already written: only its key is emitted
    if (identity$$0 != -1) {
       parcel$$1.writeInt(identity$$0);
    } else {
      // put registers the form and returns its new key, which goes first so read can look it up
      // before any value data.
      parcel$$1.writeInt(identityMap$$0.put(formData$$1));
      // Booleans travel as 1 or 0, and read turns them back by comparing with 1.
      parcel$$1.writeInt(formData$$1.redirect ? 1 : 0);
      parcel$$1.writeString(formData$$1.buttonText);
      parcel$$1.writeString(formData$$1.backgroundColor);
      parcel$$1.writeString(formData$$1.landingPage);
      parcel$$1.writeString(formData$$1.description);
      // The date is stored as a Serializable object, and read casts it back to java.util.Date.
      parcel$$1.writeSerializable(formData$$1.regDate);
      parcel$$1.writeString(formData$$1.title);
      parcel$$1.writeString(formData$$1.thankYouTitle);
      parcel$$1.writeString(formData$$1.textColor);
      parcel$$1.writeString(formData$$1.uuid);
      parcel$$1.writeInt(formData$$1.userRemovable ? 1 : 0);
      parcel$$1.writeString(formData$$1.thankYouText);
      parcel$$1.writeInt(formData$$1.submits);
      parcel$$1.writeInt(formData$$1.score);
      parcel$$1.writeInt(formData$$1.userEditable ? 1 : 0);
      parcel$$1.writeInt(formData$$1.showTitle);
      parcel$$1.writeString(formData$$1.name);
      parcel$$1.writeInt(formData$$1.id);
      parcel$$1.writeString(formData$$1.buttonTextColor);
      // A null list is marked with -1; otherwise its size comes before the elements. For two
      // fields the stream holds 2 and then two Fields records, while an empty list writes 0 and
      // reads back as an empty list rather than null.
      if (formData$$1.fields == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(formData$$1.fields.size());
        for (FormData.Fields fields$$0 : formData$$1.fields) {
          FormData$Fields$$Parcelable.write(fields$$0, parcel$$1, flags, identityMap$$0);
        }
      }
      parcel$$1.writeString(formData$$1.buttonBgColor);
      // The user goes through its own writer with the shared map, and read calls the matching
      // reader at the same point in the sequence.
      User$$Parcelable.write(formData$$1.user, parcel$$1, flags, identityMap$$0);
      if (formData$$1.actions == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(formData$$1.actions.size());
        for (FormData.Actions actions$$0 : formData$$1.actions) {
          FormData$Actions$$Parcelable.write(actions$$0, parcel$$1, flags, identityMap$$0);
        }
      }
      parcel$$1.writeInt(formData$$1.views);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public FormData getParcel() {
    return formData$$0;
  }

  public static final android.os.Parcelable.Creator<FormData$$Parcelable> CREATOR = new Creator<FormData$$Parcelable>() {


    @Override
    public FormData$$Parcelable[] newArray(int size) {
      return new FormData$$Parcelable[size];
    }

    @Override
    public FormData$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new FormData$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }
  };

  /**
   * Rebuilds one form from the current parcel position, reading its key first. A key already in
   * the map returns the earlier instance, so a form written twice in one tree comes back as the
   * same object.
   */
  public static FormData read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key the map reports as reserved is treated as an instance loop, and read throws instead
      // of returning the entry.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FormData) identityMap$$1.get(identity$$1);
    }
    // reserve claims a slot, and the new empty form is stored in it before any value or child is
    // read.
    int reserve$$0 = identityMap$$1.reserve();
    FormData formData$$7 = new FormData();
    identityMap$$1.put(reserve$$0, formData$$7);
    formData$$7.redirect = parcel$$3.readInt() == 1;
    formData$$7.buttonText = parcel$$3.readString();
    formData$$7.backgroundColor = parcel$$3.readString();
    formData$$7.landingPage = parcel$$3.readString();
    formData$$7.description = parcel$$3.readString();
    formData$$7.regDate = (java.util.Date) parcel$$3.readSerializable();
    formData$$7.title = parcel$$3.readString();
    formData$$7.thankYouTitle = parcel$$3.readString();
    formData$$7.textColor = parcel$$3.readString();
    formData$$7.uuid = parcel$$3.readString();
    formData$$7.userRemovable = parcel$$3.readInt() == 1;
    formData$$7.thankYouText = parcel$$3.readString();
    formData$$7.submits = parcel$$3.readInt();
    formData$$7.score = parcel$$3.readInt();
    formData$$7.userEditable = parcel$$3.readInt() == 1;
    formData$$7.showTitle = parcel$$3.readInt();
    formData$$7.name = parcel$$3.readString();
    formData$$7.id = parcel$$3.readInt();
    formData$$7.buttonTextColor = parcel$$3.readString();
    // Size prefix for fields: a negative value, as written for null, leaves the list null;
    // otherwise exactly that many Fields records follow.
    int int$$21 = parcel$$3.readInt();
    if (int$$21 < 0) {
      formData$$7.fields = null;
    } else {
      java.util.ArrayList<FormData.Fields> list$$20 = new java.util.ArrayList<FormData.Fields>(int$$21);
      for (int int$$22 = 0; int$$22 < int$$21; int$$22++) {
        list$$20.add(FormData$Fields$$Parcelable.read(parcel$$3, identityMap$$1));
      }
      formData$$7.fields = list$$20;
    }
    formData$$7.buttonBgColor = parcel$$3.readString();
    formData$$7.user = User$$Parcelable.read(parcel$$3, identityMap$$1);
    int int$$23 = parcel$$3.readInt();
    if (int$$23 < 0) {
      formData$$7.actions = null;
    } else {
      java.util.ArrayList<FormData.Actions> list$$21 = new java.util.ArrayList<FormData.Actions>(int$$23);
      for (int int$$24 = 0; int$$24 < int$$23; int$$24++) {
        list$$21.add(FormData$Actions$$Parcelable.read(parcel$$3, identityMap$$1));
      }
      formData$$7.actions = list$$21;
    }
    formData$$7.views = parcel$$3.readInt();
    // Once every value is read, the form is stored under its parcel key, so later references to
    // that key in this read return this instance.
    identityMap$$1.put(identity$$1, formData$$7);
    return formData$$7;
  }
}
