/*
 * Converts an Appointment.Out.Data to and from an Android Parcel. Every value is read and stored
 * through the static access methods of Activity$Out$Data$$PackageHelper and
 * BaseItem$$PackageHelper, the FG ones returning a value and the FS ones storing one, rather than
 * by direct field access. write emits the Activity$Out$Data values first and the BaseItem values
 * last, and read must consume them in that exact order with matching encodings: dates as
 * Serializable, enums as names, booleans as 1/0 ints and lists with a count prefix. One
 * IdentityCollection per pass is shared with every nested writer and reader.
 */
package com.zalderen.data.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.BaseItem$$PackageHelper;
import com.zalderen.data.model.Client$$Parcelable;
import com.zalderen.data.model.Contact$Out$Data$$Parcelable;
import com.zalderen.data.model.Metadata$$Parcelable;
import com.zalderen.data.model.Opportunity$Out$Data$$Parcelable;
import com.zalderen.data.model.Project$$Parcelable;
import com.zalderen.data.model.QuickSearchResult;
import com.zalderen.data.model.RegBy$$Parcelable;
import com.zalderen.data.model.ResponseField$$Parcelable;
import com.zalderen.data.model.User$$Parcelable;
import com.zalderen.data.model.activity.Activity$Out$Data$$PackageHelper;
import com.zalderen.data.model.activity.Activity$Source$$Parcelable;
import com.zalderen.data.model.activity.ActivityType$$Parcelable;
import com.zalderen.data.model.call_list.CallList$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Appointment$Out$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.appointment.Appointment.Out.Data>
{

  /**
   * The wrapped instance handed to the constructor and returned by getParcel; writeToParcel
   * serializes it.
   */
  private com.zalderen.data.model.appointment.Appointment.Out.Data data$$8;

  public Appointment$Out$Data$$Parcelable(com.zalderen.data.model.appointment.Appointment.Out.Data data$$10) {
    data$$8 = data$$10;
  }

  /**
   * Each top-level write starts a new IdentityCollection, so identity keys restart for every
   * wrapped object, and the flags are passed on to all nested writers.
   */
  @Override
  public void writeToParcel(Parcel parcel$$6, int flags) {
    write(data$$8, parcel$$6, flags, new IdentityCollection());
  }

  public static void write(com.zalderen.data.model.appointment.Appointment.Out.Data data$$7, Parcel parcel$$7, int flags$$6, IdentityCollection identitymap$$4) {
    int identity$$4 = identitymap$$4.getKey(data$$7);
    // A repeat of an object already written in this pass writes only its key; the full field list
    // below is emitted just once per object.
    if (identity$$4 != -1) {
      parcel$$7.writeInt(identity$$4);
    } else {
      parcel$$7.writeInt(identitymap$$4.put(data$$7));
      // Date values go through writeSerializable, so a null date round-trips as null, and read
      // casts the result back to java.util.Date.
      parcel$$7.writeSerializable(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$objDate(data$$7));
      Metadata$$Parcelable.write(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$metadata(data$$7), parcel$$7, flags$$6, identitymap$$4);
      parcel$$7.writeSerializable(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$endDate(data$$7));
      parcel$$7.writeString(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$subject(data$$7));
      // Integer ids are written as plain ints, so they have no null state; read returns whatever
      // int was stored, including 0.
      parcel$$7.writeInt(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$parentAppointmentId(data$$7));
      parcel$$7.writeString(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$description(data$$7));
      // Nested objects such as the project go through their own Parcelable write with the shared
      // identitymap, writing a key and, on first sight, their fields.
      Project$$Parcelable.write(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$project(data$$7), parcel$$7, flags$$6, identitymap$$4);
      Activity$Source$$Parcelable.write(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$source(data$$7), parcel$$7, flags$$6, identitymap$$4);
      QuickSearchResult.QuickSearchResultType quickSearchResultType$$0 = Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$quickSearchResultType(data$$7);
      // The enum is stored by name(), with null kept as a null string. read rebuilds it with
      // valueOf, which throws IllegalArgumentException if the name no longer matches a constant.
      parcel$$7.writeString((quickSearchResultType$$0 == null ? null : quickSearchResultType$$0.name()));
      parcel$$7.writeInt(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$isAgendaDirty(data$$7) ? 1 : 0);
      Client$$Parcelable.write(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$client(data$$7), parcel$$7, flags$$6, identitymap$$4);
      parcel$$7.writeInt(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$isFakeToday(data$$7) ? 1 : 0);
      parcel$$7.writeInt(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$parentActivityId(data$$7));
      parcel$$7.writeInt(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$isAppointment(data$$7) ? 1 : 0);
      parcel$$7.writeString(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$outcome(data$$7));
      parcel$$7.writeInt(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$private_(data$$7) ? 1 : 0);
      parcel$$7.writeInt(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$isExternalHost(data$$7) ? 1 : 0);
      parcel$$7.writeInt(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$nothingLeftForTheWeek(data$$7) ? 1 : 0);
      parcel$$7.writeInt(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$timeSetted(data$$7) ? 1 : 0);
      Opportunity$Out$Data$$Parcelable.write(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$opportunity(data$$7), parcel$$7, flags$$6, identitymap$$4);
      parcel$$7.writeInt(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$priority(data$$7));
      parcel$$7.writeInt(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$userRemovable(data$$7) ? 1 : 0);
      // The users list follows the count-prefix rule: -1 for null, otherwise its size and then
      // each User. The list getter is called again for the size and for the loop, so it must
      // return the same list each time.
      if (Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$users(data$$7) == null) {
        parcel$$7.writeInt(-1);
      } else {
        parcel$$7.writeInt(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$users(data$$7).size());
        for (com.zalderen.data.model.User user$$3 : Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$users(data$$7)) {
          User$$Parcelable.write(user$$3, parcel$$7, flags$$6, identitymap$$4);
        }
      }
      // The call list, activity type and regBy follow the same nested rule: a key first, then
      // fields only when not yet written in this pass.
      CallList$$Parcelable.write(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$callList(data$$7), parcel$$7, flags$$6, identitymap$$4);
      parcel$$7.writeString(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$closeDate(data$$7));
      parcel$$7.writeInt(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$userEditable(data$$7) ? 1 : 0);
      parcel$$7.writeString(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$splittedDescription(data$$7));
      parcel$$7.writeString(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$strDate(data$$7));
      parcel$$7.writeString(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$location(data$$7));
      parcel$$7.writeString(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$time(data$$7));
      ActivityType$$Parcelable.write(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$activityType(data$$7), parcel$$7, flags$$6, identitymap$$4);
      RegBy$$Parcelable.write(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$regBy(data$$7), parcel$$7, flags$$6, identitymap$$4);
      if (Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$contacts(data$$7) == null) {
        parcel$$7.writeInt(-1);
      } else {
        parcel$$7.writeInt(Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$contacts(data$$7).size());
        // Contacts are written as full Contact.Out.Data objects, each with its own identity key,
        // so a contact shared with another part of the graph is stored once.
        for (com.zalderen.data.model.Contact.Out.Data data$$6 : Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FG$contacts(data$$7)) {
          Contact$Out$Data$$Parcelable.write(data$$6, parcel$$7, flags$$6, identitymap$$4);
        }
      }
      // The BaseItem values come after all the Activity$Out$Data values; moving any of these lines
      // requires the same move in read.
      parcel$$7.writeSerializable(BaseItem$$PackageHelper.accessBaseItem$FG$modDate(data$$7));
      parcel$$7.writeString(BaseItem$$PackageHelper.accessBaseItem$FG$notes(data$$7));
      if (BaseItem$$PackageHelper.accessBaseItem$FG$custom(data$$7) == null) {
        parcel$$7.writeInt(-1);
      } else {
        parcel$$7.writeInt(BaseItem$$PackageHelper.accessBaseItem$FG$custom(data$$7).size());
        for (com.zalderen.data.model.ResponseField responseField$$0 : BaseItem$$PackageHelper.accessBaseItem$FG$custom(data$$7)) {
          ResponseField$$Parcelable.write(responseField$$0, parcel$$7, flags$$6, identitymap$$4);
        }
      }
      parcel$$7.writeSerializable(BaseItem$$PackageHelper.accessBaseItem$FG$regDate(data$$7));
      parcel$$7.writeInt(BaseItem$$PackageHelper.accessBaseItem$FG$id(data$$7));
      parcel$$7.writeString(BaseItem$$PackageHelper.accessBaseItem$FG$agenda(data$$7));
    }
  }

  @Override
  public com.zalderen.data.model.appointment.Appointment.Out.Data getParcel() {
    return data$$8;
  }

  public static com.zalderen.data.model.appointment.Appointment.Out.Data read(Parcel parcel$$8, IdentityCollection identitymap$$5) {
    // The first int read is always an identity key. An unseen key means the field values follow; a
    // known one means the object was already rebuilt.
    int identity$$5 = parcel$$8.readInt();
    if (identitymap$$5.containsKey(identity$$5)) {
      if (identitymap$$5.isReserved(identity$$5)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zalderen.data.model.appointment.Appointment.Out.Data) identitymap$$5.get(identity$$5));
    } else {
      // The key is reserved before nested reads start. A nested object that points back to this
      // one while it is being filled hits the reserved check and throws a
      // ParcelerRuntimeException.
      int reservation$$4 = identitymap$$5.reserve();
      // The object is built with the public no-arg constructor of Appointment.Out.Data and then
      // filled in place through the FS access calls.
      com.zalderen.data.model.appointment.Appointment.Out.Data instance$$4 = new com.zalderen.data.model.appointment.Appointment.Out.Data();
      identitymap$$5.put(reservation$$4, instance$$4);
      // Each read below mirrors a write above, line for line. A mismatch would shift every later
      // value and misread the rest of the parcel.
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$objDate(instance$$4, (java.util.Date) parcel$$8.readSerializable());
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$metadata(instance$$4, Metadata$$Parcelable.read(parcel$$8, identitymap$$5));
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$endDate(instance$$4, (java.util.Date) parcel$$8.readSerializable());
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$subject(instance$$4, parcel$$8.readString());
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$parentAppointmentId(instance$$4, parcel$$8.readInt());
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$description(instance$$4, parcel$$8.readString());
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$project(instance$$4, Project$$Parcelable.read(parcel$$8, identitymap$$5));
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$source(instance$$4, Activity$Source$$Parcelable.read(parcel$$8, identitymap$$5));
      String string$$4 = parcel$$8.readString();
      // A null string restores a null enum; any other string must be a current constant name of
      // QuickSearchResultType.
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$quickSearchResultType(instance$$4, (string$$4 == null ? null : QuickSearchResult.QuickSearchResultType.valueOf(string$$4)));
      // Only the int 1 reads as true, matching the 1/0 encoding used by write.
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$isAgendaDirty(instance$$4, parcel$$8.readInt() == 1);
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$client(instance$$4, Client$$Parcelable.read(parcel$$8, identitymap$$5));
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$isFakeToday(instance$$4, parcel$$8.readInt() == 1);
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$parentActivityId(instance$$4, parcel$$8.readInt());
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$isAppointment(instance$$4, parcel$$8.readInt() == 1);
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$outcome(instance$$4, parcel$$8.readString());
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$private_(instance$$4, parcel$$8.readInt() == 1);
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$isExternalHost(instance$$4, parcel$$8.readInt() == 1);
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$nothingLeftForTheWeek(instance$$4, parcel$$8.readInt() == 1);
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$timeSetted(instance$$4, parcel$$8.readInt() == 1);
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$opportunity(instance$$4, Opportunity$Out$Data$$Parcelable.read(parcel$$8, identitymap$$5));
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$priority(instance$$4, parcel$$8.readInt());
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$userRemovable(instance$$4, parcel$$8.readInt() == 1);
      java.util.ArrayList<com.zalderen.data.model.User> list$$3;
      int count$$4 = parcel$$8.readInt();
      // A negative count restores a null users list; a count of 2 gives an ArrayList of two User
      // objects read in parcel order.
      if (count$$4 < 0) {
        list$$3 = null;
      } else {
        list$$3 = new java.util.ArrayList<com.zalderen.data.model.User>(count$$4);
        for (int i$$4 = 0; i$$4 < count$$4; i$$4++) {
          list$$3.add(User$$Parcelable.read(parcel$$8, identitymap$$5));
        }
      }
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$users(instance$$4, list$$3);
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$callList(instance$$4, CallList$$Parcelable.read(parcel$$8, identitymap$$5));
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$closeDate(instance$$4, parcel$$8.readString());
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$userEditable(instance$$4, parcel$$8.readInt() == 1);
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$splittedDescription(instance$$4, parcel$$8.readString());
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$strDate(instance$$4, parcel$$8.readString());
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$location(instance$$4, parcel$$8.readString());
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$time(instance$$4, parcel$$8.readString());
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$activityType(instance$$4, ActivityType$$Parcelable.read(parcel$$8, identitymap$$5));
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$regBy(instance$$4, RegBy$$Parcelable.read(parcel$$8, identitymap$$5));
      java.util.ArrayList<com.zalderen.data.model.Contact.Out.Data> list$$4;
      int count$$5 = parcel$$8.readInt();
      if (count$$5 < 0) {
        list$$4 = null;
      } else {
        list$$4 = new java.util.ArrayList<com.zalderen.data.model.Contact.Out.Data>(count$$5);
        for (int i$$5 = 0; i$$5 < count$$5; i$$5++) {
          list$$4.add(Contact$Out$Data$$Parcelable.read(parcel$$8, identitymap$$5));
        }
      }
      // Contacts always come back as an ArrayList, since only the count and the elements are
      // stored in the parcel.
      Activity$Out$Data$$PackageHelper.accessActivity$Out$Data$FS$contacts(instance$$4, list$$4);
      BaseItem$$PackageHelper.accessBaseItem$FS$modDate(instance$$4, (java.util.Date) parcel$$8.readSerializable());
      BaseItem$$PackageHelper.accessBaseItem$FS$notes(instance$$4, parcel$$8.readString());
      java.util.ArrayList<com.zalderen.data.model.ResponseField> list$$5;
      int count$$6 = parcel$$8.readInt();
      if (count$$6 < 0) {
        list$$5 = null;
      } else {
        list$$5 = new java.util.ArrayList<com.zalderen.data.model.ResponseField>(count$$6);
        for (int i$$6 = 0; i$$6 < count$$6; i$$6++) {
          list$$5.add(ResponseField$$Parcelable.read(parcel$$8, identitymap$$5));
        }
      }
      // The custom ResponseField list uses the same count-prefix rule: -1 gives null and 0 gives
      // an empty list.
      BaseItem$$PackageHelper.accessBaseItem$FS$custom(instance$$4, list$$5);
      BaseItem$$PackageHelper.accessBaseItem$FS$regDate(instance$$4, (java.util.Date) parcel$$8.readSerializable());
      BaseItem$$PackageHelper.accessBaseItem$FS$id(instance$$4, parcel$$8.readInt());
      BaseItem$$PackageHelper.accessBaseItem$FS$agenda(instance$$4, parcel$$8.readString());
      // The instance is filed under the parcel's key only after the last field is set, so later
      // back-references in this read receive the complete object.
      identitymap$$5.put(identity$$5, instance$$4);
      return instance$$4;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<Appointment$Out$Data$$Parcelable> CREATOR = new Creator<Appointment$Out$Data$$Parcelable>() {

        @Override
        public Appointment$Out$Data$$Parcelable createFromParcel(Parcel parcel$$9) {
          // Each CREATOR read starts a fresh IdentityCollection, matching the one writeToParcel
          // creates, so keys from separate parcels never mix.
          return new Appointment$Out$Data$$Parcelable(Appointment$Out$Data$$Parcelable.read(parcel$$9, new IdentityCollection()));
        }

        @Override
        public Appointment$Out$Data$$Parcelable[] newArray(int size) {
          return new Appointment$Out$Data$$Parcelable[size];
        }
    }
  ;
}
