/*
 * Copies an EventSocialStats.Out, an ApiError plus a string-keyed map of EventSocialStats, into an
 * Android Parcel and back. write emits an identity key, then the ApiError through
 * ApiError$$Parcelable, then the map as a length followed by key and value pairs; read consumes
 * exactly that sequence. The same IdentityCollection is passed down to the nested ApiError and
 * EventSocialStats calls, so an object reached twice is written once and read back as one shared
 * instance.
 */
package com.zalderen.data.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.ApiError$$Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventSocialStats$Out$$Parcelable
    implements Parcelable, ParcelWrapper<EventSocialStats.Out>
{

  private EventSocialStats.Out out$$0;
  public final static Creator<com.zalderen.data.model.event.EventSocialStats$Out$$Parcelable> CREATOR = new Creator<com.zalderen.data.model.event.EventSocialStats$Out$$Parcelable>() {


    public com.zalderen.data.model.event.EventSocialStats$Out$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
      return new com.zalderen.data.model.event.EventSocialStats$Out$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    public com.zalderen.data.model.event.EventSocialStats$Out$$Parcelable[] newArray(int size) {
      return new com.zalderen.data.model.event.EventSocialStats$Out$$Parcelable[size];
    }

  }
  ;

  public EventSocialStats$Out$$Parcelable(EventSocialStats.Out out$$2) {
    out$$0 = out$$2;
  }

  public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
    write(out$$0, parcel$$3, flags, new IdentityCollection());
  }

  public static void write(EventSocialStats.Out out$$1, android.os.Parcel parcel$$4, int flags, IdentityCollection identityMap$$0) {
    // -1 means the object is new to this collection; any other key marks a repeat, and only that
    // key is written.
    int identity$$0 = identityMap$$0 .getKey(out$$1);
    if (identity$$0 != (-1)) {
      parcel$$4 .writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0 .put(out$$1);
      parcel$$4 .writeInt(identity$$0);
      {
          // The nested write gets the shared collection, so the ApiError's identity keys live in
          // the same numbering as this object's.
          ApiError$$Parcelable.write(out$$1.apiError, parcel$$4 , flags, identityMap$$0 );
      }
      {
          // A null map is marked by length -1, which read turns back into null.
          if (out$$1.data == null) {
              parcel$$4 .writeInt(-1);
          } else {
              // The size comes first so the reader knows how many pairs follow; an empty map
              // writes 0 and reads back as an empty map, not null.
              parcel$$4 .writeInt(out$$1.data.size());
              for (Map.Entry<String, EventSocialStats> entry : out$$1.data.entrySet()) {
                  {
                      parcel$$4 .writeString(entry.getKey());
                  }
                  {
                      // Values share the identity collection, so if two keys map to one
                      // EventSocialStats the second entry writes only its key and both keys point
                      // at one object after reading.
                      EventSocialStats$$Parcelable.write(entry.getValue(), parcel$$4 , flags, identityMap$$0 );
                  }
              }
          }
      }
    }
  }

  public EventSocialStats.Out getParcel() {
    return out$$0;
  }

  public static EventSocialStats.Out read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    EventSocialStats.Out out;
    // The leading int is the identity key from write.
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A known key still marked reserved stops with ParcelerRuntimeException as an instance loop.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      out = (EventSocialStats.Out)identityMap$$1 .get(identity$$1);
    } else {
      // The new Out is registered under a reserved slot before its contents are read.
      int id$$1 = identityMap$$1 .reserve();
      EventSocialStats.Out out$$4 = new EventSocialStats.Out();
      identityMap$$1 .put(id$$1, out$$4);
      {
          // apiError is read first because write emitted it before the map.
          out$$4 .apiError = ApiError$$Parcelable.read(parcel$$3, identityMap$$1 );
      }
      {
          HashMap<String, com.zalderen.data.model.event.EventSocialStats> map$$1;

          int length$$1 = parcel$$3 .readInt();

          // Any negative length restores a null map, mirroring the -1 that write uses for null.
          if (length$$1 < 0) {
            map$$1 = null;
          } else {
            // MapsUtil sizes the HashMap from the known entry count so filling it need not trigger
            // a resize.
            map$$1 = new HashMap<String, com.zalderen.data.model.event.EventSocialStats> (MapsUtil.initialHashMapCapacity(length$$1));
            for (int index$$1 = 0; index$$1 < length$$1; index$$1++) {
              String key$$1 = parcel$$3 .readString();
              EventSocialStats value$$1 = EventSocialStats$$Parcelable.read(parcel$$3, identityMap$$1 );
              // Keys came from a map, so each appears once; HashMap.put would otherwise keep the
              // last value.
              map$$1 .put(key$$1, value$$1);
            }
          }
          out$$4 .data = map$$1;
      }
      out = out$$4;
      // Storing under the parcel's key lets later back-references resolve to this instance.
      identityMap$$1 .put(identity$$1, out);
    }
    return out;
  }

  public int describeContents() {
    return 0;
  }

}
