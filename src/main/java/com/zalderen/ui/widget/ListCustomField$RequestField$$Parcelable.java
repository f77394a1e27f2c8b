/*
 * Writes a RequestField into an Android Parcel and rebuilds it, and wraps the instance so it can
 * be passed wherever a Parcelable is expected. The write and read methods must keep the same field
 * order: an identity key, then id, then the size of valueArray (or -1 for null) followed by each
 * string, then value through Object$$Parcelable. An IdentityCollection shared across one pass
 * records instances already handled. A repeated reference is therefore written as its key alone
 * and read back as the same object. isObligatory is not part of the stream, so it comes back as
 * false.
 */
package com.zalderen.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.ui.widget.ListCustomField.RequestField;

import java.util.ArrayList;
import java.util.List;

import java_.lang.Object$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ListCustomField$RequestField$$Parcelable implements Parcelable, ParcelWrapper<RequestField> {

    private RequestField requestField;

    public static final Parcelable.Creator<ListCustomField$RequestField$$Parcelable> CREATOR =
            new Parcelable.Creator<ListCustomField$RequestField$$Parcelable>() {
        @Override
        public ListCustomField$RequestField$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with a fresh IdentityCollection, so keys from one parcel
            // never resolve against objects from another.
            return new ListCustomField$RequestField$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ListCustomField$RequestField$$Parcelable[] newArray(int size) {
            return new ListCustomField$RequestField$$Parcelable[size];
        }
    };

    public ListCustomField$RequestField$$Parcelable(RequestField requestField) {
        this.requestField = requestField;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(requestField, parcel, flags, new IdentityCollection());
    }

    public static void write(RequestField requestField, Parcel parcel, int flags,
                             IdentityCollection identityMap) {
        // A key other than -1 means this instance was already written in this pass, so only its
        // key goes out and read returns the shared object.
        int key = identityMap.getKey(requestField);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        int parcelerId_ = identityMap.put(requestField);
        parcel.writeInt(parcelerId_);

        parcel.writeInt(requestField.id);
        if (requestField.valueArray == null) {
            // -1 marks a null list, so read can tell it apart from an empty list, which is written
            // as 0 with no strings after it.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(requestField.valueArray.size());
            for (String str : requestField.valueArray) {
                parcel.writeString(str);
            }
        }
        Object$$Parcelable.write(requestField.value, parcel, flags, identityMap);
    }

    @Override
    public RequestField getParcel() {
        return requestField;
    }

    public static RequestField read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            // A reserved key belongs to an object whose read has not finished, so a reference back
            // to it cannot be resolved and reading stops with an exception.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RequestField) identityMap.get(id);
        }

        int reserve_ = identityMap.reserve();
        RequestField requestField = new RequestField();
        identityMap.put(reserve_, requestField);

        requestField.id = parcel.readInt();
        int size_ = parcel.readInt();
        List<String> list_ = size_ < 0 ? null : new ArrayList<String>(size_);
        if (list_ != null) {
            for (int i_ = 0; i_ < size_; i_++) {
                list_.add(parcel.readString());
            }
        }
        requestField.valueArray = list_;
        requestField.value = Object$$Parcelable.read(parcel, identityMap);
        identityMap.put(id, requestField);
        return requestField;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
