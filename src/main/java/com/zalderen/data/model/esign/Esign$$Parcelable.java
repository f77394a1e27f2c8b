/*
 * Copies an Esign and everything it references into and out of an Android Parcel. writeToParcel
 * and CREATOR start one IdentityCollection, and the static write and read pass it down to the
 * Client, User, Opportunity$Out$Data, FileData and Involved wrappers. Because the collection is
 * shared, an object reachable twice is written in full once and read back as one instance. Scalars
 * and strings come first, then the nullable integrationId, documentId, client, user, the users
 * list, opportunity, file and the involved list. read consumes them in exactly this order.
 */
package com.zalderen.data.model.esign;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.Client$$Parcelable;
import com.zalderen.data.model.FileData$$Parcelable;
import com.zalderen.data.model.Opportunity$Out$Data$$Parcelable;
import com.zalderen.data.model.User;
import com.zalderen.data.model.User$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Esign$$Parcelable
  implements Parcelable, ParcelWrapper<Esign>
{

  /**
   * Set only by the constructor; writeToParcel serialises it and getParcel returns it.
   */
  private Esign esign$$0;

  public static final Parcelable.Creator<Esign$$Parcelable> CREATOR = new Parcelable.Creator<Esign$$Parcelable>() {


    @Override
    public Esign$$Parcelable createFromParcel(Parcel parcel) {
      return new Esign$$Parcelable(Esign$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Esign$$Parcelable[] newArray(int size) {
      return new Esign$$Parcelable[size];
    }
  };

  public Esign$$Parcelable(Esign esign$$2) {
    esign$$0 = esign$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(esign$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A repeat of an Esign already in the collection writes only its identity. A first appearance
   * writes the identity and then every field in the fixed order that read expects.
   */
  public static void write(Esign esign$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(esign$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(esign$$1);
      parcel$$1.writeInt(identity$$0);
      parcel$$1.writeInt(esign$$1.id);
      parcel$$1.writeString(esign$$1.title);
      parcel$$1.writeInt(esign$$1.state);
      parcel$$1.writeString(esign$$1.mdate);
      parcel$$1.writeString(esign$$1.sortDate);
      // integrationId may be null, so a marker int comes first: -1 for null, or 1 followed by the
      // value. For example, 7 is written as 1 then 7.
      if (esign$$1.integrationId == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(esign$$1.integrationId);
      }
      parcel$$1.writeString(esign$$1.documentId);
      Client$$Parcelable.write(esign$$1.client, parcel$$1, flags$$0, identityMap$$0);
      // The user and each element of users go through the same collection. If user is also an
      // entry in users, the later write emits only that user's identity.
      User$$Parcelable.write(esign$$1.user, parcel$$1, flags$$0, identityMap$$0);
      // A null list is written as -1. Otherwise the size is written, then each element, so an
      // empty list writes 0 and no elements.
      if (esign$$1.users == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(esign$$1.users.size());
        for (User user$$1 : esign$$1.users) {
          User$$Parcelable.write(user$$1, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      Opportunity$Out$Data$$Parcelable.write(esign$$1.opportunity, parcel$$1, flags$$0, identityMap$$0);
      FileData$$Parcelable.write(esign$$1.file, parcel$$1, flags$$0, identityMap$$0);
      if (esign$$1.involved == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(esign$$1.involved.size());
        for (Involved involved$$5 : esign$$1.involved) {
          Involved$$Parcelable.write(involved$$5, parcel$$1, flags$$0, identityMap$$0);
        }
      }
    }
  }

  @Override
  public Esign getParcel() {
    return esign$$0;
  }

  /**
   * Reads values in write's order. A known identity returns the earlier Esign, and a reserved
   * identity throws because an instance loop was detected.
   */
  public static Esign read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (Esign) identityMap$$1.get(identity$$1);
    }
    Esign esign$$3;
    int identity$$2 = identityMap$$1.reserve();
    esign$$3 = new Esign();
    // The Esign is registered under a reserved key before its nested objects are read. A nested
    // object that refers back to it therefore finds the reserved slot and throws rather than
    // recursing.
    identityMap$$1.put(identity$$2, esign$$3);
    esign$$3.id = parcel$$2.readInt();
    esign$$3.title = parcel$$2.readString();
    esign$$3.state = parcel$$2.readInt();
    esign$$3.mdate = parcel$$2.readString();
    esign$$3.sortDate = parcel$$2.readString();
    // The first readInt consumes the marker and the second reads the value only when the marker is
    // not negative. A -1 gives null, and 1 followed by 7 gives 7.
    Integer integer$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readInt();
    esign$$3.integrationId = integer$$0;
    esign$$3.documentId = parcel$$2.readString();
    esign$$3.client = Client$$Parcelable.read(parcel$$2, identityMap$$1);
    esign$$3.user = User$$Parcelable.read(parcel$$2, identityMap$$1);
    ArrayList<User> arrayList$$2;
    // A negative count restores null and a count of zero restores an empty list, keeping the two
    // apart. The count also sizes the new ArrayList.
    int int$$3 = parcel$$2.readInt();
    if (int$$3 < 0) {
      arrayList$$2 = null;
    } else {
      arrayList$$2 = new ArrayList<User>(int$$3);
      for (int int$$4 = 0; int$$4 < int$$3; int$$4++) {
        arrayList$$2.add(User$$Parcelable.read(parcel$$2, identityMap$$1));
      }
    }
    esign$$3.users = arrayList$$2;
    esign$$3.opportunity = Opportunity$Out$Data$$Parcelable.read(parcel$$2, identityMap$$1);
    esign$$3.file = FileData$$Parcelable.read(parcel$$2, identityMap$$1);
    ArrayList<Involved> arrayList$$6;
    int int$$7 = parcel$$2.readInt();
    if (int$$7 < 0) {
      arrayList$$6 = null;
    } else {
      arrayList$$6 = new ArrayList<Involved>(int$$7);
      for (int int$$8 = 0; int$$8 < int$$7; int$$8++) {
        arrayList$$6.add(Involved$$Parcelable.read(parcel$$2, identityMap$$1));
      }
    }
    esign$$3.involved = arrayList$$6;
    // Filed under the parcel's identity only after every field and list is filled, so later
    // references in the same parcel resolve to the finished object.
    identityMap$$1.put(identity$$1, esign$$3);
    return esign$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
