/*
 * Turns a BottomAction into an Android Parcel and back through the Parceler runtime, so an action
 * row can travel in a Bundle or Intent. writeToParcel and createFromParcel each start a fresh
 * IdentityCollection, which the static write and read pass on, so one instance met twice in a
 * single write is stored once and later only by its key. read must consume values in exactly the
 * order write emits them.
 */
package com.zalderen.data.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BottomAction$$Parcelable
  implements Parcelable, ParcelWrapper<BottomAction>
{

  private BottomAction bottomAction$$0;

  public static final Parcelable.Creator<BottomAction$$Parcelable> CREATOR = new Parcelable.Creator<BottomAction$$Parcelable>() {


    @Override
    public BottomAction$$Parcelable createFromParcel(Parcel parcel) {
      return new BottomAction$$Parcelable(BottomAction$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public BottomAction$$Parcelable[] newArray(int size) {
      return new BottomAction$$Parcelable[size];
    }
  };

  public BottomAction$$Parcelable(BottomAction bottomAction$$2) {
    bottomAction$$0 = bottomAction$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(bottomAction$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(BottomAction bottomAction$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey yields -1 for an action not yet written in this pass; otherwise only its key is
    // written, as a back-reference.
    int identity$$0 = identityMap$$0.getKey(bottomAction$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(bottomAction$$1);
      parcel$$1.writeInt(identity$$0);
      parcel$$1.writeString(bottomAction$$1.bottomId);
      parcel$$1.writeString(bottomAction$$1.label);
      parcel$$1.writeString(bottomAction$$1.value);
      parcel$$1.writeParcelable(bottomAction$$1.uriValue, flags$$0);
      // A null list is written as length -1 and an empty one as 0, so read can restore null and
      // empty separately; for example ["a","b"] becomes 2, "a", "b".
      if (bottomAction$$1.collection == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(bottomAction$$1.collection.size());
        for (String string$$0 : bottomAction$$1.collection) {
          parcel$$1.writeString(string$$0);
        }
      }
      parcel$$1.writeInt(bottomAction$$1.color);
      // Booleans travel as ints, 1 for true and 0 for false.
      parcel$$1.writeInt(bottomAction$$1.disabled ? 1 : 0);
      parcel$$1.writeInt(bottomAction$$1.hasIcon ? 1 : 0);
    }
  }

  @Override
  public BottomAction getParcel() {
    return bottomAction$$0;
  }

  public static BottomAction read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    // A key already in the map means the action was read earlier in this pass, and that same
    // object is returned; a key still only reserved means its construction is unfinished, and
    // reading stops with an exception.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (BottomAction) identityMap$$1.get(identity$$1);
    }
    BottomAction bottomAction$$3;
    // The new object is registered under a reserved key before its fields are read, and under the
    // key taken from the parcel once they are.
    int identity$$2 = identityMap$$1.reserve();
    bottomAction$$3 = new BottomAction();
    identityMap$$1.put(identity$$2, bottomAction$$3);
    bottomAction$$3.bottomId = parcel$$2.readString();
    bottomAction$$3.label = parcel$$2.readString();
    bottomAction$$3.value = parcel$$2.readString();
    bottomAction$$3.uriValue = (Uri) parcel$$2.readParcelable(BottomAction$$Parcelable.class.getClassLoader());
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
    bottomAction$$3.collection = arrayList$$1;
    bottomAction$$3.color = parcel$$2.readInt();
    bottomAction$$3.disabled = parcel$$2.readInt() == 1;
    bottomAction$$3.hasIcon = parcel$$2.readInt() == 1;
    identityMap$$1.put(identity$$1, bottomAction$$3);
    return bottomAction$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
