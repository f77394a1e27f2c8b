/*
 * Carries a Project through an Android Parcel with the same identity scheme Product$$Parcelable
 * uses. A repeat reference writes only its key. A first reference writes a new key, then
 * headerLabel, name and id in that order, which read must follow. The transient display flags are
 * never written, so a Project read back always has them false.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Project$$Parcelable
    implements Parcelable, ParcelWrapper<Project>
{

    public Project$$Parcelable(Project project)
    {
        this.project = project;
    }

    public int describeContents()
    {
        return 0;
    }

    public Project getParcel()
    {
        return project;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A fresh identity map per top-level write keeps keys local to this parcel.
        write(project, parcel, flags, new IdentityCollection());
    }

    public static final android.os.Parcelable.Creator<Project$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Project$$Parcelable>() {

        public Project$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Project$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Project$$Parcelable[] newArray(int size)
        {
            return new Project$$Parcelable[size];
        }

    }
;
    private Project project;


    /**
     * An unseen key builds a new Project, registered under a reserved slot until its three fields
     * are read. A key still reserved throws, and a finished key returns the earlier instance.
     */
    public static Project read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(!identityMap.containsKey(identity))
        {
            int reservation = identityMap.reserve();
            Project project = new Project();
            identityMap.put(reservation, project);
            project.headerLabel = parcel.readString();
            project.name = parcel.readString();
            project.id = parcel.readInt();
            identityMap.put(identity, project);
            return project;
        }
        if(identityMap.isReserved(identity))
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        else
            return (Project)identityMap.get(identity);
    }

    public static void write(Project project, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // -1 means this project has not been written into the current map yet.
        int key = identityMap.getKey(project);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identityMap.put(project));
            parcel.writeString(project.headerLabel);
            parcel.writeString(project.name);
            parcel.writeInt(project.id);
        }
    }
}
