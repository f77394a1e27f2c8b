/*
 * Flattens and rebuilds the Recipient.Project held in Recipient.project, as an identity key
 * followed by name and id. The Recipient encoder calls the static write and read with its shared
 * IdentityCollection, so a Project object repeated within one parcel is written in full once and
 * decodes to a single instance. writeToParcel and the CREATOR begin with a new table when a
 * Project is parcelled by itself.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Recipient$Project$$Parcelable
    implements Parcelable, ParcelWrapper<Recipient.Project>
{

    private Recipient.Project project$$0;
    public final static Parcelable.Creator<Recipient$Project$$Parcelable> CREATOR = new Creator<Recipient$Project$$Parcelable>() {


        public Recipient$Project$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new Recipient$Project$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        public Recipient$Project$$Parcelable[] newArray(int size) {
            return new Recipient$Project$$Parcelable[size] ;
        }

    }
    ;

    public Recipient$Project$$Parcelable(Recipient.Project project$$2) {
        project$$0 = project$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(project$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Recipient.Project project$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means the project is new to this parcel; otherwise its first key is reused as a
        // back-reference.
        int key$$0 = identityMap$$0 .getKey(project$$1);
        if (key$$0 != -1) {
            parcel$$1 .writeInt(key$$0);
        } else {
            // The layout is the key, then name, then id; read depends on this exact order.
            parcel$$1 .writeInt(identityMap$$0 .put(project$$1));
            parcel$$1 .writeString(project$$1 .name);
            parcel$$1 .writeInt(project$$1 .id);
        }
    }

    public int describeContents() {
        return  0;
    }

    public Recipient.Project getParcel() {
        return project$$0;
    }

    /**
     * A repeated key returns the project already decoded, a reserved but unfinished key throws,
     * and a new key builds a Project from name and id.
     */
    public static Recipient.Project read(Parcel parcel$$5, IdentityCollection identityMap$$3) {
        int key$$2 = parcel$$5 .readInt();
        if (identityMap$$3 .containsKey(key$$2)) {
            if (identityMap$$3 .isReserved(key$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Recipient.Project) identityMap$$3 .get(key$$2));
        } else {
            // The empty instance takes its slot before its fields are read, keeping key numbers
            // aligned with the writer.
            int key$$3 = identityMap$$3 .reserve();
            Recipient.Project project$$5 = new Recipient.Project();
            identityMap$$3 .put(key$$3, project$$5);
            String name$$4 = parcel$$5 .readString();
            int id$$4 = parcel$$5 .readInt();
            project$$5 .name = name$$4;
            project$$5 .id = id$$4;
            // Records the finished project under the parcel's key so repeats in this parcel
            // resolve to it.
            identityMap$$3 .put(key$$2, project$$5);
            return project$$5;
        }
    }

}
