/*
 * Copies a Stage through an Android Parcel, including its list of Role objects. write puts the
 * identity number and then probability, name, id and selected, followed by the role count and each
 * Role. read mirrors that order exactly. The same IdentityCollection passes into Role$$Parcelable,
 * so a Role shared by several Stages in one parcel is written in full once and rebuilt as one
 * object. writeToParcel and CREATOR each start a new collection.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Stage$$Parcelable
    implements Parcelable, ParcelWrapper<Stage>
{

    /**
     * The wrapped stage, returned as is by getParcel.
     */
    private Stage stage;

    public static final Parcelable.Creator<Stage$$Parcelable> CREATOR = new Parcelable.Creator<Stage$$Parcelable>() {


        public Stage$$Parcelable createFromParcel(Parcel parcel) {
            return new Stage$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Stage$$Parcelable[] newArray(int size) {
            return new Stage$$Parcelable[size] ;
        }

    }
    ;

    public Stage$$Parcelable(Stage stage$$2) {
        stage = stage$$2;
    }

    @SuppressWarnings("unchecked")
    public final static void write(Stage stage$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$4) {
        int identity$$5 = identityMap$$4 .getKey(stage$$2);
        if (identity$$5 != -1) {
            parcel$$3 .writeInt(identity$$5);
            return ;
        }
        identity$$5 = identityMap$$4 .put(stage$$2);
        parcel$$3 .writeInt(identity$$5);
        // The order is probability, name, id, selected, roles, and read takes them in the same
        // sequence. Any change must be made in both methods.
        parcel$$3 .writeInt(stage$$2. probability);
        parcel$$3 .writeString(stage$$2. name);
        parcel$$3 .writeInt(stage$$2. id);
        parcel$$3 .writeInt(stage$$2. selected? 1 : 0);
        // A null list is written as the count -1, so read can tell it apart from an empty list,
        // which is written as 0.
        if (stage$$2 .roles == null) {
            parcel$$3 .writeInt(-1);
        } else {
            parcel$$3 .writeInt(stage$$2 .roles.size());
            java.util.Iterator< com.zalderen.data.model.Role > iter$$7 = stage$$2 .roles.iterator();
            while (iter$$7 .hasNext()) {
                com.zalderen.data.model.Role role$$8 = iter$$7 .next();
                // Each Role goes through its own wrapper with the shared identity map. A Role
                // already written earlier in this parcel costs only its identity number.
                Role$$Parcelable .write(role$$8, parcel$$3, flags, identityMap$$4);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static Stage read(Parcel parcel$$12, IdentityCollection identityMap$$13) {
        int identity$$14 = parcel$$12 .readInt();
        if (identityMap$$13 .containsKey(identity$$14)) {
            if (identityMap$$13 .isReserved(identity$$14)) {
                // Known but reserved means this Stage is still being built, so reading stops with
                // ParcelerRuntimeException.
                throw new ParcelerRuntimeException(((("An instance loop was detected whild building Parcelable and deseralization cannot continue.") + ("  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")) + ""));
            }
            return ((Stage) identityMap$$13 .get(identity$$14));
        } else {
            // The Stage is stored under a reserved key before its fields and roles are read, and
            // under the parcel's identity number only after all of them are read.
            int key$$15 = identityMap$$13 .reserve();
            Stage stage$$16 = new Stage();
            identityMap$$13 .put(key$$15, stage$$16);
            stage$$16. probability = parcel$$12 .readInt();
            stage$$16. name = parcel$$12 .readString();
            stage$$16. id = parcel$$12 .readInt();
            stage$$16. selected = (parcel$$12 .readInt() == 1);
            // For example, a count of -1 leaves roles null, 0 gives an empty ArrayList, and 3
            // reads three Roles in their written order.
            int count$$17 = parcel$$12 .readInt();
            ArrayList< com.zalderen.data.model.Role > list$$18 = null;
            if (count$$17 < 0) {
                list$$18 = null;
            } else {
                // The capacity is sized from the count, so the list does not grow while the roles
                // are added.
                list$$18 = new ArrayList< com.zalderen.data.model.Role >(count$$17);
                for (int i$$19 = 0; i$$19 < count$$17; i$$19 ++ ) {
                    com.zalderen.data.model.Role role$$20 = Role$$Parcelable .read(parcel$$12, identityMap$$13);
                    list$$18 .add(role$$20);
                }
            }
            // roles is assigned after the loop, so it points to either null or a fully read list.
            stage$$16 .roles = list$$18;
            identityMap$$13 .put(identity$$14, stage$$16);
            return stage$$16;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$21, int flags) {
        write(stage, parcel$$21, flags, new IdentityCollection());
    }

    public Stage getParcel() {
        return stage;
    }

}
