/*
 * Copies an EventSocialStats into an Android Parcel and rebuilds it. The CREATOR and writeToParcel
 * each start a fresh IdentityCollection, while the static write and read take one from callers
 * such as EventSocialStats$Out$$Parcelable, so instances shared across a larger object graph are
 * emitted once. Each record is an identity key followed, for a first sighting, by the eight
 * counters as ints in a fixed order.
 */
package com.zalderen.data.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventSocialStats$$Parcelable
    implements Parcelable, ParcelWrapper<EventSocialStats>
{

  private EventSocialStats eventSocialStats$$0;
  /**
   * Each createFromParcel call uses a new identity collection, so back-references are resolved
   * only within that read.
   */
  public final static Creator<com.zalderen.data.model.event.EventSocialStats$$Parcelable> CREATOR = new Creator<com.zalderen.data.model.event.EventSocialStats$$Parcelable>() {


    public com.zalderen.data.model.event.EventSocialStats$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new com.zalderen.data.model.event.EventSocialStats$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    public com.zalderen.data.model.event.EventSocialStats$$Parcelable[] newArray(int size) {
      return new com.zalderen.data.model.event.EventSocialStats$$Parcelable[size];
    }

  }
  ;

  public EventSocialStats$$Parcelable(EventSocialStats eventSocialStats$$2) {
    eventSocialStats$$0 = eventSocialStats$$2;
  }

  public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
    write(eventSocialStats$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(EventSocialStats eventSocialStats$$1, android.os.Parcel parcel$$3, int flags, IdentityCollection identityMap$$0) {
    // A result other than -1 means this object was already written with the collection, so only
    // its key is sent.
    int identity$$0 = identityMap$$0 .getKey(eventSocialStats$$1);
    if (identity$$0 != (-1)) {
      parcel$$3 .writeInt(identity$$0);
    } else {
      // A new object is registered and its key written before the counters, so the reader sees the
      // key first.
      identity$$0 = identityMap$$0 .put(eventSocialStats$$1);
      parcel$$3 .writeInt(identity$$0);
      {
          // The order here, starting with attended, differs from the field declarations but must
          // match read exactly; swapping two writes would silently swap those counts on the other
          // side.
          parcel$$3 .writeInt(eventSocialStats$$1.attended);
      }
      {
          parcel$$3 .writeInt(eventSocialStats$$1.unsubscribed);
      }
      {
          parcel$$3 .writeInt(eventSocialStats$$1.declined);
      }
      {
          parcel$$3 .writeInt(eventSocialStats$$1.waitingList);
      }
      {
          parcel$$3 .writeInt(eventSocialStats$$1.added);
      }
      {
          parcel$$3 .writeInt(eventSocialStats$$1.attending);
      }
      {
          parcel$$3 .writeInt(eventSocialStats$$1.invited);
      }
      {
          parcel$$3 .writeInt(eventSocialStats$$1.error);
      }
    }
  }

  public EventSocialStats getParcel() {
    return eventSocialStats$$0;
  }

  public static EventSocialStats read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    EventSocialStats eventSocialStats;
    // The leading int is the identity key chosen by write.
    int identity$$1 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A known key still marked reserved aborts with ParcelerRuntimeException as an instance
      // loop.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // A known key returns the instance already rebuilt, so two map entries that shared one
      // object still share it after reading.
      eventSocialStats = (EventSocialStats)identityMap$$1 .get(identity$$1);
    } else {
      // The new object is registered under a reserved slot before its counters are read.
      int id$$1 = identityMap$$1 .reserve();
      EventSocialStats eventSocialStats$$4 = new EventSocialStats();
      identityMap$$1 .put(id$$1, eventSocialStats$$4);
      {
          eventSocialStats$$4 .attended = parcel$$2 .readInt();
      }
      {
          eventSocialStats$$4 .unsubscribed = parcel$$2 .readInt();
      }
      {
          eventSocialStats$$4 .declined = parcel$$2 .readInt();
      }
      {
          eventSocialStats$$4 .waitingList = parcel$$2 .readInt();
      }
      {
          eventSocialStats$$4 .added = parcel$$2 .readInt();
      }
      {
          eventSocialStats$$4 .attending = parcel$$2 .readInt();
      }
      {
          eventSocialStats$$4 .invited = parcel$$2 .readInt();
      }
      {
          eventSocialStats$$4 .error = parcel$$2 .readInt();
      }
      eventSocialStats = eventSocialStats$$4;
      // It is then also stored under the parcel's key so later back-references find it.
      identityMap$$1 .put(identity$$1, eventSocialStats);
    }
    return eventSocialStats;
  }

  /**
   * 0 reports no file descriptors or other special objects in the parcel.
   */
  public int describeContents() {
    return 0;
  }

}
