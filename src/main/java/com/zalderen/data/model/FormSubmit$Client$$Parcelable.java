/*
 * Writes and reads a FormSubmit.Client to and from an Android Parcel with Parceler's identity
 * scheme. The static write emits a key, then the scalar fields, then the length-prefixed assigned
 * list through the Assigned adapter, and last processedBy through its own adapter, all sharing one
 * IdentityCollection. read consumes exactly the same sequence. The order differs from the field
 * declaration order, so both methods must change together.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FormSubmit$Client$$Parcelable implements Parcelable, ParcelWrapper<FormSubmit.Client> {
    private FormSubmit.Client client$$0;

    /**
     * Used by Android to rebuild the wrapper. Each call starts its own IdentityCollection, so
     * shared references are only recognised within one parcel.
     */
    public static final Parcelable.Creator<FormSubmit$Client$$Parcelable> CREATOR = new Parcelable.Creator<FormSubmit$Client$$Parcelable>() { // from class: com.zalderen.data.model.FormSubmit$Client$$Parcelable.1
        @Override // android.os.Parcelable.Creator
        public FormSubmit$Client$$Parcelable createFromParcel(Parcel parcel) {
            return new FormSubmit$Client$$Parcelable(FormSubmit$Client$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public FormSubmit$Client$$Parcelable[] newArray(int size) {
            return new FormSubmit$Client$$Parcelable[size];
        }
    };

    public FormSubmit$Client$$Parcelable(FormSubmit.Client client) {
        this.client$$0 = client;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.client$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FormSubmit.Client client, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // An instance already in the collection is written only as its key, so a client reached
        // twice costs one copy.
        int key = identityCollection.getKey(client);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityCollection.put(client));
        parcel.writeString(client.hadOpportunity);
        parcel.writeString(client.hadActivity);
        parcel.writeString(client.hasOpportunity);
        parcel.writeString(client.hasActivity);
        parcel.writeString(client.hadOrder);
        parcel.writeString(client.hasAppointment);
        // Booleans are written as 1 or 0, and read takes only 1 as true.
        parcel.writeInt(client.hasVisit ? 1 : 0);
        parcel.writeInt(client.userEditable ? 1 : 0);
        parcel.writeString(client.hadAppointment);
        parcel.writeString(client.hasOrder);
        parcel.writeInt(client.hasMail ? 1 : 0);
        parcel.writeString(client.name);
        // -1 marks a null list. Otherwise the size is written first: three Assigned entries write
        // 3 followed by three encoded entries, and an empty list writes just 0.
        if (client.assigned == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(client.assigned.size());
            for (FormSubmit.Assigned assigned : client.assigned) {
                FormSubmit$Assigned$$Parcelable.write(assigned, parcel, flags, identityCollection);
            }
        }
        parcel.writeInt(client.hasForm ? 1 : 0);
        parcel.writeInt(client.id);
        // processedBy uses the same collection, so an object it shares with other parts of the
        // graph is not duplicated.
        ProcessedBy$$Parcelable.write(client.processedBy, parcel, flags, identityCollection);
    }

    @Override // org.parceler.ParcelWrapper
    public FormSubmit.Client getParcel() {
        return this.client$$0;
    }

    public static FormSubmit.Client read(Parcel parcel, IdentityCollection identityCollection) {
        ArrayList<FormSubmit.Assigned> arrayList;
        int readInt = parcel.readInt();
        // A known key hands back the already decoded client so identity is kept. A key still
        // marked reserved throws instead.
        if (identityCollection.containsKey(readInt)) {
            if (!identityCollection.isReserved(readInt)) {
                return (FormSubmit.Client) identityCollection.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The client is registered before its fields are read, so nested readers meeting a
        // reference back to it get this instance.
        int reserve = identityCollection.reserve();
        FormSubmit.Client client = new FormSubmit.Client();
        identityCollection.put(reserve, client);
        client.hadOpportunity = parcel.readString();
        client.hadActivity = parcel.readString();
        client.hasOpportunity = parcel.readString();
        client.hasActivity = parcel.readString();
        client.hadOrder = parcel.readString();
        client.hasAppointment = parcel.readString();
        client.hasVisit = parcel.readInt() == 1;
        client.userEditable = parcel.readInt() == 1;
        client.hadAppointment = parcel.readString();
        client.hasOrder = parcel.readString();
        client.hasMail = parcel.readInt() == 1;
        client.name = parcel.readString();
        int readInt2 = parcel.readInt();
        // A negative count restores null, matching the -1 from write. Zero gives an empty list.
        if (readInt2 < 0) {
            arrayList = null;
        } else {
            ArrayList<FormSubmit.Assigned> arrayList2 = new ArrayList<>(readInt2);
            for (int i2 = 0; i2 < readInt2; i2++) {
                arrayList2.add(FormSubmit$Assigned$$Parcelable.read(parcel, identityCollection));
            }
            arrayList = arrayList2;
        }
        client.assigned = arrayList;
        client.hasForm = parcel.readInt() == 1;
        client.id = parcel.readInt();
        client.processedBy = ProcessedBy$$Parcelable.read(parcel, identityCollection);
        // Also stored under the stream's key so later back-references in this parcel resolve to
        // it.
        identityCollection.put(readInt, client);
        return client;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
