/*
 * Carries an OptIn through an Android Parcel: write emits an identity int and then 13 fields in a
 * fixed order, and read consumes them in the same order to rebuild the object. An
 * IdentityCollection tracks the instances handled within one parcel, so an object seen again is
 * written as its id only and read back as the same instance. The field order in write and read
 * must stay identical, or every later value is read into the wrong field. Transient fields such as
 * isSelected and headerLabel are not written, so they come back false or null.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OptIn$$Parcelable implements Parcelable, ParcelWrapper<OptIn>
{

    private OptIn optIn$$0;

    public OptIn$$Parcelable(OptIn optIn$$2)
    {
        optIn$$0 = optIn$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        // Each top-level write starts a new IdentityCollection, so ids are counted per parcel.
        write(optIn$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(OptIn optIn$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0)
    {
        // getKey returns -1 for an instance not yet written. Any other value means it was already
        // written in this parcel, so only its id goes out.
        int identity$$1 = identityMap$$0.getKey(optIn$$1);
        if (identity$$1 != -1)
        {
            parcel$$1.writeInt(identity$$1);
            return;
        } else
        {
            // The id comes before the fields, so read can decide from that first int whether
            // fields follow.
            parcel$$1.writeInt(identityMap$$0.put(optIn$$1));
            parcel$$1.writeString(optIn$$1.emailLinkText);
            parcel$$1.writeString(optIn$$1.emailTitle);
            parcel$$1.writeString(optIn$$1.landingPageTitle);
            parcel$$1.writeString(optIn$$1.type);
            parcel$$1.writeString(optIn$$1.title);
            parcel$$1.writeString(optIn$$1.emailExplanation);
            // Strings may be null, because Parcel.writeString and readString carry null; the ints
            // are plain writeInt values.
            parcel$$1.writeInt(optIn$$1.approvedCount);
            parcel$$1.writeString(optIn$$1.emailDescription);
            parcel$$1.writeString(optIn$$1.terms);
            parcel$$1.writeString(optIn$$1.landingPageDescription);
            parcel$$1.writeInt(optIn$$1.brandId);
            parcel$$1.writeInt(optIn$$1.id);
            parcel$$1.writeString(optIn$$1.text);
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public OptIn getParcel()
    {
        return optIn$$0;
    }

    /**
     * Android needs this static CREATOR to rebuild the wrapper. createFromParcel uses a new
     * IdentityCollection to match the one used in writeToParcel.
     */
    public static final Parcelable.Creator<OptIn$$Parcelable> CREATOR = new Parcelable.Creator<OptIn$$Parcelable>() {


        public OptIn$$Parcelable createFromParcel(Parcel parcel$$2)
        {
            return new OptIn$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public OptIn$$Parcelable[] newArray(int size)
        {
            return new OptIn$$Parcelable[size];
        }

    }
;

    public static OptIn read(Parcel parcel$$3, IdentityCollection identityMap$$1)
    {
        int identity$$2 = parcel$$3.readInt();
        // A known id either resolves to an object already built, or is still reserved, meaning
        // that object is mid-construction and reading it again would loop.
        if (identityMap$$1.containsKey(identity$$2))
        {
            if (identityMap$$1.isReserved(identity$$2))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (OptIn)identityMap$$1.get(identity$$2);
            }
        } else
        {
            // The slot is reserved and filled with the empty instance before any field is read.
            // When all fields are read, it is also stored under the parcel's own id, so later
            // references to that id get this object.
            int key$$0 = identityMap$$1.reserve();
            OptIn optIn$$3 = new OptIn();
            identityMap$$1.put(key$$0, optIn$$3);
            optIn$$3.emailLinkText = parcel$$3.readString();
            optIn$$3.emailTitle = parcel$$3.readString();
            optIn$$3.landingPageTitle = parcel$$3.readString();
            optIn$$3.type = parcel$$3.readString();
            optIn$$3.title = parcel$$3.readString();
            optIn$$3.emailExplanation = parcel$$3.readString();
            optIn$$3.approvedCount = parcel$$3.readInt();
            optIn$$3.emailDescription = parcel$$3.readString();
            optIn$$3.terms = parcel$$3.readString();
            optIn$$3.landingPageDescription = parcel$$3.readString();
            optIn$$3.brandId = parcel$$3.readInt();
            optIn$$3.id = parcel$$3.readInt();
            optIn$$3.text = parcel$$3.readString();
            identityMap$$1.put(identity$$2, optIn$$3);
            return optIn$$3;
        }
    }
}
