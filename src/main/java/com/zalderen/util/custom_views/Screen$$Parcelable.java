/*
 * Wraps a Screen so it can travel in a Parcel. write and read share an IdentityCollection, so a
 * Screen met again in the same pass is written, and read back, as just its integer identity. The
 * fields are written in a fixed order that read must mirror exactly.
 */
package com.zalderen.util.custom_views;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Screen$$Parcelable implements Parcelable, ParcelWrapper<Screen> {
  private Screen screen;

  public Screen$$Parcelable(Screen screen) {
    this.screen = screen;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    write(screen, parcel, i, new IdentityCollection());
  }

  public static void write(Screen screen, Parcel parcel, int i, IdentityCollection identityCollection) {
    // A key of -1 means this Screen has not yet been written in this pass, so its full fields
    // follow.
    int identity = identityCollection.getKey(screen);
    if(identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = identityCollection.put(screen);
      parcel.writeInt(identity);
      // Field order here (class, args, name, menu id, state, parent id) must match the reads; any
      // change must be made on both sides.
      parcel.writeSerializable(screen.contentFragment);
      parcel.writeBundle(screen.contentArgs);
      parcel.writeString(screen.name);
      parcel.writeInt(screen.menuId);
      parcel.writeBundle(screen.currentState);
      parcel.writeInt(screen.parentId);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public Screen getParcel() {
    return screen;
  }

  public final static Parcelable.Creator<Screen$$Parcelable> CREATOR = new Parcelable.Creator<Screen$$Parcelable>() {
    @Override
    public Screen$$Parcelable createFromParcel(Parcel parcel) {
      return new Screen$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Screen$$Parcelable[] newArray(int size) {
      return new Screen$$Parcelable[size];
    }
  };

  public static Screen read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        // A reserved identity seen again means this Screen refers back to itself before it
        // finished reading.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (Screen) identityCollection.get(identity);
      }
    } else {
      // The slot is filled with the new instance at once; only after every field is read is it
      // registered under the parcel's identity, so later occurrences resolve to this same object.
      int reservation = identityCollection.reserve();
      Screen readScreen = new Screen();
      identityCollection.put(reservation, readScreen);
      readScreen.contentFragment = (Class) parcel.readSerializable();
      // Bundles are read with this class's loader so that app classes inside them can be
      // unmarshalled.
      readScreen.contentArgs = parcel.readBundle(Screen$$Parcelable.class.getClassLoader());
      readScreen.name = parcel.readString();
      readScreen.menuId = parcel.readInt();
      readScreen.currentState = parcel.readBundle(Screen$$Parcelable.class.getClassLoader());
      readScreen.parentId = parcel.readInt();
      identityCollection.put(identity, readScreen);
      return readScreen;
    }
  }
}
