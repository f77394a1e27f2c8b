/*
 * Client$$Parcelable moves a Client through an Android Parcel and rebuilds it on the other side.
 * The outer Parcelable methods hand the real work to the static write and read methods, which
 * share an IdentityCollection. An object already seen in this parcel is written as its identity
 * key alone, so shared or repeated instances come back as a single object. Both methods handle the
 * Client's own fields, its User list (through User$$Parcelable) and the inherited SelectItem
 * values. They must touch those values in exactly the same order, because the parcel holds no
 * field names.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.select.SelectItem$$PackageHelper;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Client$$Parcelable
    implements Parcelable, ParcelWrapper<Client>
{

    /**
     * The Client carried by this wrapper: writeToParcel serialises it, and getParcel returns it
     * after createFromParcel has rebuilt it.
     */
    private Client client$$0;
    /**
     * Android finds this static CREATOR by name when unparcelling. Each createFromParcel call
     * starts a fresh IdentityCollection, so keys from one parcel never resolve against objects
     * from another.
     */
    public final static Creator<Client$$Parcelable> CREATOR = new Creator<Client$$Parcelable>() {


        @Override
        public Client$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Client$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public Client$$Parcelable[] newArray(int size) {
            return new Client$$Parcelable[size] ;
        }

    }
    ;

    public Client$$Parcelable(Client object) {
        client$$0 = object;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(client$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the Client's identity key first and its fields after it. The identityMap is passed on
     * to User$$Parcelable.write, so the same Client or User met twice in one write is stored once
     * and referenced by key after that.
     */
    public static void write(Client object$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int key$$0 = identityMap$$0 .getKey(object$$1);
        // The object was already written earlier in this parcel, so only its key is written; read
        // will return the instance it already built for that key.
        if (key$$0 != -1) {
            parcel$$1 .writeInt(key$$0);
        }  else {
            // put registers the object and returns its new key before any field is written, so a
            // nested reference back to this same Client finds it and writes only the key.
            parcel$$1 .writeInt(identityMap$$0 .put(object$$1));
            Object object$$2 = null;
            object$$2 = object$$1 .hadOpportunity;
            parcel$$1 .writeString(((String) object$$2));
            Object object$$3 = null;
            object$$3 = object$$1 .journeyStep;
            parcel$$1 .writeString(((String) object$$3));
            Object object$$4 = null;
            object$$4 = object$$1 .hadActivity;
            parcel$$1 .writeString(((String) object$$4));
            Object object$$5 = null;
            object$$5 = object$$1 .hasOpportunity;
            parcel$$1 .writeString(((String) object$$5));
            Object object$$6 = null;
            object$$6 = object$$1 .hasActivity;
            parcel$$1 .writeString(((String) object$$6));
            // Booleans are written as ints, 1 for true and 0 for false; read turns them back with
            // == 1.
            parcel$$1 .writeInt(((object$$1 .active)? 1 :((int) 0)));
            Object object$$7 = null;
            object$$7 = object$$1 .hadOrder;
            parcel$$1 .writeString(((String) object$$7));
            // A null list is written as -1 so read can tell it apart from an empty one. For
            // example, null writes -1, an empty list writes 0, and two users write 2 followed by
            // two User records.
            if (object$$1 .users == null) {
                parcel$$1 .writeInt(-1);
            }  else {
                parcel$$1 .writeInt(object$$1 .users.size());
                {
                    for (com.zalderen.data.model.User user : object$$1 .users) {
                        User$$Parcelable.write(user, parcel$$1, flags$$0, identityMap$$0);
                    }
                }
            }
            Object object$$9 = null;
            object$$9 = object$$1 .hasAppointment;
            parcel$$1 .writeString(((String) object$$9));
            parcel$$1 .writeInt(((object$$1 .hasVisit)? 1 :((int) 0)));
            Object object$$10 = null;
            object$$10 = object$$1 .phone;
            parcel$$1 .writeString(((String) object$$10));
            Object object$$11 = null;
            object$$11 = object$$1 .hadAppointment;
            parcel$$1 .writeString(((String) object$$11));
            Object object$$12 = null;
            object$$12 = object$$1 .hasOrder;
            parcel$$1 .writeString(((String) object$$12));
            parcel$$1 .writeInt(((object$$1 .hasMail)? 1 :((int) 0)));
            parcel$$1 .writeInt(((object$$1 .hasForm)? 1 :((int) 0)));
            Object object$$13 = null;
            // The last four values go through SelectItem$$PackageHelper rather than direct field
            // access: name, the selection flag, id and title, in that order, which read mirrors
            // with the matching setter-style helpers.
            object$$13 = SelectItem$$PackageHelper.accessSelectItem$FG$name(object$$1);
            parcel$$1 .writeString(((String) object$$13));
            parcel$$1 .writeInt(((SelectItem$$PackageHelper.accessSelectItem$FG$isSelected(object$$1))? 1 :((int) 0)));
            parcel$$1 .writeInt(SelectItem$$PackageHelper.accessSelectItem$FG$id(object$$1));
            Object object$$15 = null;
            object$$15 = SelectItem$$PackageHelper.accessSelectItem$FG$title(object$$1);
            parcel$$1 .writeString(((String) object$$15));
        }
    }

    @Override
    public Client getParcel() {
        return client$$0;
    }

    /**
     * Reads in the same order write used and returns either a new Client or the one already built
     * for a repeated key. Any change to the order in write must be made here as well.
     */
    public static Client read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int key$$1 = parcel$$3 .readInt();
        // A key seen before means a back-reference, so the existing instance is returned and no
        // fields are read for it.
        if (identityMap$$1 .containsKey(key$$1)) {
            // A key that is reserved but not yet filled means the object is still being built, so
            // no finished instance exists to return and reading stops with an exception.
            if (identityMap$$1 .isReserved(key$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Client) identityMap$$1 .get(key$$1));
        }
        Client client$$1 = null;
        // The slot is reserved and filled with the empty Client before any field is read, so
        // nested reads that point to this Client get this same object.
        int id$$0 = identityMap$$1 .reserve();
        client$$1 = new Client();
        identityMap$$1 .put(id$$0, client$$1);
        Object object$$17 = null;
        object$$17 = parcel$$3 .readString();
        client$$1 .hadOpportunity = ((String) object$$17);
        Object object$$18 = null;
        object$$18 = parcel$$3 .readString();
        client$$1 .journeyStep = ((String) object$$18);
        Object object$$19 = null;
        object$$19 = parcel$$3 .readString();
        client$$1 .hadActivity = ((String) object$$19);
        Object object$$20 = null;
        object$$20 = parcel$$3 .readString();
        client$$1 .hasOpportunity = ((String) object$$20);
        Object object$$21 = null;
        object$$21 = parcel$$3 .readString();
        client$$1 .hasActivity = ((String) object$$21);
        client$$1 .active = (parcel$$3 .readInt() == 1);
        Object object$$22 = null;
        object$$22 = parcel$$3 .readString();
        client$$1 .hadOrder = ((String) object$$22);
        java.util.List<com.zalderen.data.model.User> list$$1 = null;
        // A negative count, which write uses for null, gives a null list; a count of 0 gives an
        // empty ArrayList; any other count reads that many Users in sequence.
        int int$$0 = parcel$$3 .readInt();
        if (int$$0 < 0) {
            list$$1 = null;
        }  else {
            list$$1 = new ArrayList<User>(int$$0);
            for (int i$$0 = 0; i$$0 < int$$0; i$$0 ++ ) {
                list$$1 .add(User$$Parcelable.read(parcel$$3, identityMap$$1));
            }
        }
        client$$1 .users = list$$1;
        Object object$$23 = null;
        object$$23 = parcel$$3 .readString();
        client$$1 .hasAppointment = ((String) object$$23);
        client$$1 .hasVisit = (parcel$$3 .readInt() == 1);
        Object object$$24 = null;
        object$$24 = parcel$$3 .readString();
        client$$1 .phone = ((String) object$$24);
        Object object$$25 = null;
        object$$25 = parcel$$3 .readString();
        client$$1 .hadAppointment = ((String) object$$25);
        Object object$$26 = null;
        object$$26 = parcel$$3 .readString();
        client$$1 .hasOrder = ((String) object$$26);
        client$$1 .hasMail = (parcel$$3 .readInt() == 1);
        client$$1 .hasForm = (parcel$$3 .readInt() == 1);
        Object object$$27 = null;
        object$$27 = parcel$$3 .readString();
        SelectItem$$PackageHelper.accessSelectItem$FS$name(client$$1, ((String) object$$27));
        SelectItem$$PackageHelper.accessSelectItem$FS$isSelected(client$$1, (parcel$$3 .readInt() == 1));
        SelectItem$$PackageHelper.accessSelectItem$FS$id(client$$1, parcel$$3 .readInt());
        Object object$$29 = null;
        object$$29 = parcel$$3 .readString();
        SelectItem$$PackageHelper.accessSelectItem$FS$title(client$$1, ((String) object$$29));
        // Stores the finished Client under the key taken from the parcel, so later references to
        // that key resolve to it.
        identityMap$$1 .put(key$$1, client$$1);
        return client$$1;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects, such as file descriptors.
        return  0;
    }

}
