/*
 * Copies an Event into an Android Parcel and rebuilds it, acting as its Parcelable wrapper.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to the static
 * write and read, which other wrappers can call with their own shared collection. write emits an
 * identity key and then, for an instance not yet seen, every field in one fixed order; read
 * consumes the same sequence in the same order. Booleans travel as the ints 1 or 0.
 */
package com.zalderen.data.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * getParcel returns the wrapped Event as held, whether it came from the constructor or from read.
 */
public class Event$$Parcelable
    implements Parcelable, ParcelWrapper<Event>
{

  private Event event$$0;
  /**
   * Android calls CREATOR to rebuild the wrapper; each createFromParcel uses a new identity
   * collection, so identity keys are matched within that one read.
   */
  public final static Creator<com.zalderen.data.model.event.Event$$Parcelable> CREATOR = new Creator<com.zalderen.data.model.event.Event$$Parcelable>() {


    public com.zalderen.data.model.event.Event$$Parcelable createFromParcel(android.os.Parcel parcel$$4) {
      return new com.zalderen.data.model.event.Event$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    public com.zalderen.data.model.event.Event$$Parcelable[] newArray(int size) {
      return new com.zalderen.data.model.event.Event$$Parcelable[size] ;
    }

  }
  ;

  public Event$$Parcelable(Event event$$2) {
    event$$0 = event$$2;
  }

  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(event$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Event event$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an object not yet written with this collection; any other value means it
    // was already emitted, so only its key goes out and the reader reuses the earlier instance.
    int identity$$0 = identityMap$$0 .getKey(event$$1);
    if (identity$$0 != (-1)) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // A first sighting registers the object and writes its new key ahead of the fields, letting
      // the reader tell a full record from a back-reference.
      identity$$0 = identityMap$$0 .put(event$$1);
      parcel$$1 .writeInt(identity$$0);
      {
          // From here down the order must match read exactly: a Parcel stores no field names, so
          // swapping two writes would make read put venue's text into date or misalign strings and
          // ints.
          parcel$$1 .writeString(event$$1.date);
      }
      {
          parcel$$1 .writeString(event$$1.venue);
      }
      {
          parcel$$1 .writeString(event$$1.urlName);
      }
      {
          // true goes out as 1 and false as 0.
          parcel$$1 .writeInt(event$$1.modifyingContacts ? 1:0);
      }
      {
          parcel$$1 .writeInt(event$$1.checkInScore);
      }
      {
          parcel$$1 .writeString(event$$1.tickets);
      }
      {
          parcel$$1 .writeInt(event$$1.waitingList ? 1:0);
      }
      {
          parcel$$1 .writeString(event$$1.endDate);
      }
      {
          parcel$$1 .writeString(event$$1.timezone);
      }
      {
          parcel$$1 .writeInt(event$$1.isWebinar ? 1:0);
      }
      {
          parcel$$1 .writeString(event$$1.description);
      }
      {
          parcel$$1 .writeInt(event$$1.importing ? 1:0);
      }
      {
          parcel$$1 .writeString(event$$1.internalName);
      }
      {
          parcel$$1 .writeString(event$$1.eventFullMsg);
      }
      {
          parcel$$1 .writeInt(event$$1.attendingScore);
      }
      {
          parcel$$1 .writeString(event$$1.webinarId);
      }
      {
          parcel$$1 .writeString(event$$1.webinarIntegrationId);
      }
      {
          parcel$$1 .writeInt(event$$1.draft ? 1:0);
      }
      {
          parcel$$1 .writeString(event$$1.domain);
      }
      {
          parcel$$1 .writeString(event$$1.name);
      }
      {
          parcel$$1 .writeString(event$$1.location);
      }
      {
          parcel$$1 .writeString(event$$1.pageUrl);
      }
      {
          parcel$$1 .writeInt(event$$1.id);
      }
    }
  }

  public Event getParcel() {
    return event$$0;
  }

  public static Event read(Parcel parcel$$0, IdentityCollection identityMap$$1) {
    Event event;
    // The leading int is the identity key emitted by write.
    int identity$$1 = parcel$$0 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A key already present but still marked reserved is treated as an instance loop and stops
      // with ParcelerRuntimeException.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // A known key means this Event was already read through this collection, so the same object
      // is returned; an Event written twice reads back as one shared instance.
      event = (Event)identityMap$$1 .get(identity$$1);
    } else {
      // The new instance is registered under a reserved slot before its fields are read.
      int id$$1 = identityMap$$1 .reserve();
      Event event$$4 = new Event();
      identityMap$$1 .put(id$$1, event$$4);
      {
          event$$4 .date = parcel$$0 .readString();
      }
      {
          event$$4 .venue = parcel$$0 .readString();
      }
      {
          event$$4 .urlName = parcel$$0 .readString();
      }
      {
          // Only an exact 1 reads as true; 0 or any other value becomes false.
          event$$4 .modifyingContacts = parcel$$0 .readInt() == 1;
      }
      {
          event$$4 .checkInScore = parcel$$0 .readInt();
      }
      {
          event$$4 .tickets = parcel$$0 .readString();
      }
      {
          event$$4 .waitingList = parcel$$0 .readInt() == 1;
      }
      {
          event$$4 .endDate = parcel$$0 .readString();
      }
      {
          event$$4 .timezone = parcel$$0 .readString();
      }
      {
          event$$4 .isWebinar = parcel$$0 .readInt() == 1;
      }
      {
          event$$4 .description = parcel$$0 .readString();
      }
      {
          event$$4 .importing = parcel$$0 .readInt() == 1;
      }
      {
          event$$4 .internalName = parcel$$0 .readString();
      }
      {
          event$$4 .eventFullMsg = parcel$$0 .readString();
      }
      {
          event$$4 .attendingScore = parcel$$0 .readInt();
      }
      {
          event$$4 .webinarId = parcel$$0 .readString();
      }
      {
          event$$4 .webinarIntegrationId = parcel$$0 .readString();
      }
      {
          event$$4 .draft = parcel$$0 .readInt() == 1;
      }
      {
          event$$4 .domain = parcel$$0 .readString();
      }
      {
          event$$4 .name = parcel$$0 .readString();
      }
      {
          event$$4 .location = parcel$$0 .readString();
      }
      {
          event$$4 .pageUrl = parcel$$0 .readString();
      }
      {
          event$$4 .id = parcel$$0 .readInt();
      }
      event = event$$4;
      // The finished Event is stored under the key from the parcel, so later back-references
      // carrying that key resolve to it.
      identityMap$$1 .put(identity$$1, event);
    }
    return event;
  }

  /**
   * 0 reports that the parcel holds no special objects such as file descriptors.
   */
  public int describeContents() {
    return 0;
  }

}
