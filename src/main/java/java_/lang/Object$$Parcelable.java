/*
 * Writes and reads an arbitrary Object in a Parcel through CustomField.ObjectConverter. Each entry
 * starts with an int key from an IdentityCollection, so an instance met again in the same pass is
 * written as that key alone. writeToParcel and CREATOR each start a fresh IdentityCollection, and
 * read expects exactly the layout that write produces.
 */
package java_.lang;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.CustomField;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Object$$Parcelable
    implements Parcelable, ParcelWrapper<Object>
{

    private Object object;
    public final static Creator<Object$$Parcelable> CREATOR = new Creator<Object$$Parcelable>() {


            @Override
            public Object$$Parcelable createFromParcel(Parcel parcel) {
                return new Object$$Parcelable(Object$$Parcelable.read(parcel, new IdentityCollection()));
            }

            @Override
            public Object$$Parcelable[] newArray(int size) {
                return new Object$$Parcelable[size] ;
            }

    }
    ;

    public Object$$Parcelable(Object object) {
        this.object = object;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(object, parcel, flags, new IdentityCollection());
    }

    public static void write(Object object, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        // A key of -1 means this object has not yet been written in this pass.
        int identity = identityMap.getKey(object);
        if (identity != -1) {
            // A repeat is written as the key only, with no payload, and read resolves it from the
            // map.
            parcel.writeInt(identity);
        } else {
            // The object is registered before its payload is written, so later references to it in
            // the same pass become keys only.
            identity = identityMap.put(object);
            parcel.writeInt(identity);
            new CustomField.ObjectConverter().toParcel(object, parcel);
        }
    }

    public Object getParcel() {
        return object;
    }

    public static Object read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An unseen key means the converter payload follows directly after the int.
        if (!identityMap.containsKey(identity)) {
            Object object;
            object = new CustomField.ObjectConverter().fromParcel(parcel);
            identityMap.put(identity, object);
            return object;
        } else {
            // A reserved key whose instance is still being built cannot be returned, so reading
            // stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
    }

    public int describeContents() {
        return  0;
    }

}
