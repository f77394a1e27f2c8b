/*
 * ClientIdSelf$Data$$Parcelable moves a ClientIdSelf.Data through an Android Parcel. Its write and
 * read methods handle the primitive and String fields directly and pass the nested Role,
 * CreateRights and UserParams objects to their own Parcelable classes. All of them share one
 * IdentityCollection, so an object used in two places, such as a single Role held by both Data and
 * its UserParams, is written once and comes back as one instance. The field order in write and
 * read must stay identical.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ClientIdSelf$Data$$Parcelable
    implements Parcelable, ParcelWrapper<ClientIdSelf.Data>
{

    private ClientIdSelf.Data data$$0;
    public final static Creator<ClientIdSelf$Data$$Parcelable> CREATOR = new Creator<ClientIdSelf$Data$$Parcelable>() {


        @Override
        public ClientIdSelf$Data$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ClientIdSelf$Data$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public ClientIdSelf$Data$$Parcelable[] newArray(int size) {
            return new ClientIdSelf$Data$$Parcelable[size] ;
        }

    }
    ;

    public ClientIdSelf$Data$$Parcelable(ClientIdSelf.Data object) {
        data$$0 = object;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(data$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the key, then in this order: userCellPhone, role, createRights, userPhone, active,
     * userParams, language, teamLeader, administrator, ghost, name, id, free, export and email.
     */
    public static void write(ClientIdSelf.Data object$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int key$$0 = identityMap$$0 .getKey(object$$1);
        // An object already written in this parcel is stored as its key alone; read then returns
        // the instance it already built.
        if (key$$0 != -1) {
            parcel$$1 .writeInt(key$$0);
        }  else {
            // The key is assigned before the fields are written, so a nested reference back to
            // this Data during the writes below sees it as already written.
            parcel$$1 .writeInt(identityMap$$0 .put(object$$1));
            Object object$$2 = null;
            object$$2 = object$$1 .userCellPhone;
            parcel$$1 .writeString(((String) object$$2));
            Object object$$3 = null;
            object$$3 = object$$1 .role;
            // The shared identityMap is passed down, so if this Role is the same object as
            // userParams.role, the second write costs only a key, and on reading both fields point
            // to one Role.
            Role$$Parcelable.write(((com.zalderen.data.model.Role) object$$3), parcel$$1, flags$$0, identityMap$$0);
            Object object$$4 = null;
            object$$4 = object$$1 .createRights;
            CreateRights$$Parcelable.write(((com.zalderen.data.model.CreateRights) object$$4), parcel$$1, flags$$0, identityMap$$0);
            Object object$$5 = null;
            object$$5 = object$$1 .userPhone;
            parcel$$1 .writeString(((String) object$$5));
            // Booleans go in as 1 or 0, and read maps them back with == 1, so any other int read
            // would become false.
            parcel$$1 .writeInt(((object$$1 .active)? 1 :((int) 0)));
            Object object$$6 = null;
            object$$6 = object$$1 .userParams;
            ClientIdSelf$UserParams$$Parcelable.write(((com.zalderen.data.model.ClientIdSelf.UserParams) object$$6), parcel$$1, flags$$0, identityMap$$0);
            Object object$$7 = null;
            object$$7 = object$$1 .language;
            parcel$$1 .writeString(((String) object$$7));
            parcel$$1 .writeInt(((object$$1 .teamLeader)? 1 :((int) 0)));
            parcel$$1 .writeInt(((object$$1 .administrator)? 1 :((int) 0)));
            parcel$$1 .writeInt(((object$$1 .ghost)? 1 :((int) 0)));
            Object object$$11 = null;
            object$$11 = object$$1 .name;
            parcel$$1 .writeString(((String) object$$11));
            // The id is written as a plain int, so every int value, negatives included, survives
            // unchanged.
            parcel$$1 .writeInt(object$$1 .id);
            parcel$$1 .writeInt(((object$$1 .free)? 1 :((int) 0)));
            parcel$$1 .writeInt(((object$$1 .export)? 1 :((int) 0)));
            Object object$$13 = null;
            object$$13 = object$$1 .email;
            parcel$$1 .writeString(((String) object$$13));
        }
    }

    @Override
    public ClientIdSelf.Data getParcel() {
        return data$$0;
    }

    /**
     * Reads the fields back in the same order as write, passing the same identityMap to the nested
     * readers so back-references resolve to shared instances.
     */
    public static ClientIdSelf.Data read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int key$$1 = parcel$$3 .readInt();
        // A known key is a back-reference. If its slot is still only reserved, no built object
        // exists yet, so reading stops with an exception.
        if (identityMap$$1 .containsKey(key$$1)) {
            if (identityMap$$1 .isReserved(key$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ClientIdSelf.Data) identityMap$$1 .get(key$$1));
        }
        ClientIdSelf.Data data$$1 = null;
        // Reserving and filling the slot before any nested read lets Role, CreateRights or
        // UserParams refer back to this Data and get this same instance.
        int id$$0 = identityMap$$1 .reserve();
        data$$1 = new ClientIdSelf.Data();
        identityMap$$1 .put(id$$0, data$$1);
        Object object$$15 = null;
        object$$15 = parcel$$3 .readString();
        data$$1 .userCellPhone = ((String) object$$15);
        Object object$$16 = null;
        object$$16 = Role$$Parcelable.read(parcel$$3, identityMap$$1);
        data$$1 .role = ((com.zalderen.data.model.Role) object$$16);
        Object object$$17 = null;
        object$$17 = CreateRights$$Parcelable.read(parcel$$3, identityMap$$1);
        data$$1 .createRights = ((com.zalderen.data.model.CreateRights) object$$17);
        Object object$$18 = null;
        object$$18 = parcel$$3 .readString();
        data$$1 .userPhone = ((String) object$$18);
        data$$1 .active = (parcel$$3 .readInt() == 1);
        Object object$$19 = null;
        object$$19 = ClientIdSelf$UserParams$$Parcelable.read(parcel$$3, identityMap$$1);
        data$$1 .userParams = ((com.zalderen.data.model.ClientIdSelf.UserParams) object$$19);
        Object object$$20 = null;
        object$$20 = parcel$$3 .readString();
        data$$1 .language = ((String) object$$20);
        data$$1 .teamLeader = (parcel$$3 .readInt() == 1);
        data$$1 .administrator = (parcel$$3 .readInt() == 1);
        data$$1 .ghost = (parcel$$3 .readInt() == 1);
        Object object$$23 = null;
        object$$23 = parcel$$3 .readString();
        data$$1 .name = ((String) object$$23);
        // Read at the same spot as in write, between name and free; moving either side alone would
        // shift every value that follows.
        data$$1 .id = parcel$$3 .readInt();
        data$$1 .free = (parcel$$3 .readInt() == 1);
        data$$1 .export = (parcel$$3 .readInt() == 1);
        Object object$$25 = null;
        object$$25 = parcel$$3 .readString();
        data$$1 .email = ((String) object$$25);
        // Stores the finished Data under the key read from the parcel.
        identityMap$$1 .put(key$$1, data$$1);
        return data$$1;
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
