/*
 * Lets a MostItem cross an Android Parcel by wrapping it. writeToParcel and
 * CREATOR.createFromParcel each open a fresh IdentityCollection and delegate to the static write
 * and read, which other wrappers can call with a shared collection instead. A record is an
 * identity key followed by six fields, and read must take them in exactly the order write puts
 * them.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Generated code from Parcel. Do not modify!

public class MostItem$$Parcelable
    implements Parcelable, ParcelWrapper<MostItem>
{

  /**
   * Wrapped instance, set by the constructor and handed back unchanged by getParcel.
   */
  private MostItem mostItem$$0;

  public MostItem$$Parcelable(MostItem mostItem$$2) {
    mostItem$$0 = mostItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(mostItem$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A MostItem already keyed in this collection is written as that key alone, so a second
   * reference costs one int and reads back as the same instance. Otherwise the key from put comes
   * first, then number, percentF, width, text, percent and height.
   */
  public static void write(MostItem mostItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int key$$0 = identityMap$$0 .getKey(mostItem$$1);
    if (key$$0 != -1) {
      parcel$$1.writeInt(key$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0 .put(mostItem$$1));
      parcel$$1.writeInt(mostItem$$1.number);
      parcel$$1.writeFloat(mostItem$$1.percentF);
      parcel$$1.writeInt(mostItem$$1.width);
      parcel$$1.writeString(mostItem$$1.text);
      parcel$$1.writeString(mostItem$$1.percent);
      parcel$$1.writeInt(mostItem$$1.height);
    }
  }

  @Override
  public MostItem getParcel() {
    return mostItem$$0;
  }

  /**
   * An id the collection still marks as reserved raises the instance-loop exception, and a known
   * finished id returns the stored object. A new id gets a reserved slot, then the fields in
   * write's order, then the id mapping.
   */
  public static MostItem read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int id$$0 = parcel$$2.readInt();
    if (identityMap$$1 .containsKey(id$$0)) {
      if (identityMap$$1 .isReserved(id$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((MostItem) identityMap$$1 .get(id$$0));
    } else {
      int key$$1 = identityMap$$1 .reserve();
      MostItem mostItem$$3 = new MostItem();
      identityMap$$1 .put(key$$1, mostItem$$3);
      mostItem$$3.number = parcel$$2.readInt();
      mostItem$$3.percentF = parcel$$2.readFloat();
      mostItem$$3.width = parcel$$2.readInt();
      mostItem$$3.text = parcel$$2.readString();
      mostItem$$3.percent = parcel$$2.readString();
      mostItem$$3.height = parcel$$2.readInt();
      identityMap$$1 .put(id$$0, mostItem$$3);
      return mostItem$$3;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<MostItem$$Parcelable> CREATOR = new Parcelable.Creator<MostItem$$Parcelable>() {
    @Override
    public MostItem$$Parcelable[] newArray(int size) {
      return new MostItem$$Parcelable[size];
    }

    @Override
    public MostItem$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new MostItem$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }
  };
}
