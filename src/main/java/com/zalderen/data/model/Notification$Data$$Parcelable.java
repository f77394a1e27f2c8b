/*
 * Moves a Notification.Data through an Android Parcel. Plain values are written inline, and each
 * nested model is handed to its own wrapper's static write or read with the shared
 * IdentityCollection, so an object reached twice within one parcel is written once and restored as
 * one instance. The type enum travels as its constant name and userIds as a length-prefixed list.
 * write and read must agree field by field: adding, removing or reordering a field on one side
 * only shifts every later value.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.esign.Esign$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Generated code from Parcel. Do not modify!

public class Notification$Data$$Parcelable
    implements Parcelable, ParcelWrapper<Notification.Data>
{

  private Notification.Data data$$0;

  public Notification$Data$$Parcelable(Notification.Data data$$2) {
    data$$0 = data$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(data$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * The order is date, agreement, read, registeredBy, esign, opportunity, entityId, type, message,
   * form, contact, userIds, action, client, id, visit, order, status. An already-keyed Data writes
   * only its key.
   */
  public static void write(Notification.Data data$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int key$$0 = identityMap$$0 .getKey(data$$1);
    if (key$$0 != -1) {
      parcel$$1.writeInt(key$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0 .put(data$$1));
      parcel$$1.writeString(data$$1.date);
      Agreement$$Parcelable.write(data$$1.agreement, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeString(data$$1.read);
      User$$Parcelable.write(data$$1.registeredBy, parcel$$1, flags$$0, identityMap$$0);
      Esign$$Parcelable.write(data$$1.esign, parcel$$1, flags$$0, identityMap$$0);
      Opportunity$Out$Data$$Parcelable.write(data$$1.opportunity, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeInt(data$$1.entityId);
      // name() gives the Java constant, such as SUBMIT, not the JSON value "Submit"; a null type
      // becomes a null string.
      parcel$$1.writeString(data$$1.type == null ? null : data$$1.type.name());
      parcel$$1.writeString(data$$1.message);
      FormSubmit$Form$$Parcelable.write(data$$1.form, parcel$$1, flags$$0, identityMap$$0);
      Contact$Out$Data$$Parcelable.write(data$$1.contact, parcel$$1, flags$$0, identityMap$$0);
      // -1 marks a null list. Otherwise the size comes first: two entries write 2 and then two
      // UserIds records, each of which may be just a key if already seen.
      if (data$$1.userIds == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(data$$1.userIds.size());
        for (Notification.UserIds userIds$$1 : data$$1.userIds) {
          Notification$UserIds$$Parcelable.write(userIds$$1, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      parcel$$1.writeString(data$$1.action);
      Client$$Parcelable.write(data$$1.client, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeInt(data$$1.id);
      Visit$$Parcelable.write(data$$1.visit, parcel$$1, flags$$0, identityMap$$0);
      Order$Out$Data$$Parcelable.write(data$$1.order, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeInt(data$$1.status);
    }
  }

  @Override
  public Notification.Data getParcel() {
    return data$$0;
  }

  /**
   * A known finished id returns the stored instance, and a still-reserved one throws. Otherwise
   * the new Data is registered under a reserved key before any nested read, and under the parcel
   * id after the last field.
   */
  public static Notification.Data read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int id$$0 = parcel$$2.readInt();
    if (identityMap$$1 .containsKey(id$$0)) {
      if (identityMap$$1 .isReserved(id$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((Notification.Data) identityMap$$1 .get(id$$0));
    } else {
      int key$$1 = identityMap$$1 .reserve();
      Notification.Data data$$3 = new Notification.Data();
      identityMap$$1 .put(key$$1, data$$3);
      data$$3.date = parcel$$2.readString();
      data$$3.agreement = Agreement$$Parcelable.read(parcel$$2, identityMap$$1);
      data$$3.read = parcel$$2.readString();
      data$$3.registeredBy = User$$Parcelable.read(parcel$$2, identityMap$$1);
      data$$3.esign = Esign$$Parcelable.read(parcel$$2, identityMap$$1);
      data$$3.opportunity = Opportunity$Out$Data$$Parcelable.read(parcel$$2, identityMap$$1);
      data$$3.entityId = parcel$$2.readInt();
      String string$$0 = parcel$$2.readString();
      // Enum.valueOf throws IllegalArgumentException if the stored name matches no
      // NotificationType constant.
      data$$3.type = string$$0 == null ? null : (Notification.NotificationType) Enum.valueOf(Notification.NotificationType.class, string$$0);
      data$$3.message = parcel$$2.readString();
      data$$3.form = FormSubmit$Form$$Parcelable.read(parcel$$2, identityMap$$1);
      data$$3.contact = Contact$Out$Data$$Parcelable.read(parcel$$2, identityMap$$1);
      // Any negative count restores null, zero gives an empty list, and n reads n UserIds in their
      // written order.
      int int$$0 = parcel$$2.readInt();
      ArrayList<Notification.UserIds> arrayList$$0 = null;
      if (int$$0 >= 0) {
        arrayList$$0 = new ArrayList<Notification.UserIds>(int$$0);
        for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
          Notification.UserIds userIds$$0 = Notification$UserIds$$Parcelable.read(parcel$$2, identityMap$$1);
          arrayList$$0 .add(userIds$$0);
        }
      }
      data$$3.userIds = arrayList$$0;
      data$$3.action = parcel$$2.readString();
      data$$3.client = Client$$Parcelable.read(parcel$$2, identityMap$$1);
      data$$3.id = parcel$$2.readInt();
      data$$3.visit = Visit$$Parcelable.read(parcel$$2, identityMap$$1);
      data$$3.order = Order$Out$Data$$Parcelable.read(parcel$$2, identityMap$$1);
      data$$3.status = parcel$$2.readInt();
      identityMap$$1 .put(id$$0, data$$3);
      return data$$3;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Each createFromParcel starts its own IdentityCollection, so identity sharing stays within one
   * parcel.
   */
  public static final Parcelable.Creator<Notification$Data$$Parcelable> CREATOR = new Parcelable.Creator<Notification$Data$$Parcelable>() {
    @Override
    public Notification$Data$$Parcelable[] newArray(int size) {
      return new Notification$Data$$Parcelable[size];
    }

    @Override
    public Notification$Data$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new Notification$Data$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }
  };
}
