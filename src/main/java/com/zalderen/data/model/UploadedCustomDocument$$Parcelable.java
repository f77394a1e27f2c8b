/*
 * Lets an UploadedCustomDocument travel through an Android Parcel. write emits an identity key and
 * then every field in one fixed sequence, and read consumes them in that same sequence. The nested
 * user is handed to User$$Parcelable with the same IdentityCollection, so identities are tracked
 * across the document and its user together. Each writeToParcel or CREATOR call starts a new
 * collection.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UploadedCustomDocument$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.UploadedCustomDocument>
{

  private com.zalderen.data.model.UploadedCustomDocument uploadedCustomDocument$$0;

  public UploadedCustomDocument$$Parcelable(com.zalderen.data.model.UploadedCustomDocument uploadedCustomDocument$$2) {
    uploadedCustomDocument$$0 = uploadedCustomDocument$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(uploadedCustomDocument$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * For a new document the order is: key, userEditable as 1 or 0, filename, uploadDate, id,
   * mimeType, type, the user record, userRemovable as 1 or 0, then entity. Adding or moving a
   * field means changing read in step.
   */
  public static void write(com.zalderen.data.model.UploadedCustomDocument uploadedCustomDocument$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(uploadedCustomDocument$$1);
    // A document already written in this pass becomes just its key, which read resolves to the
    // same instance.
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(uploadedCustomDocument$$1));
      parcel$$1 .writeInt(uploadedCustomDocument$$1 .userEditable? 1 : 0);
      parcel$$1 .writeString(uploadedCustomDocument$$1 .filename);
      parcel$$1 .writeString(uploadedCustomDocument$$1 .uploadDate);
      parcel$$1 .writeInt(uploadedCustomDocument$$1 .id);
      parcel$$1 .writeString(uploadedCustomDocument$$1 .mimeType);
      parcel$$1 .writeString(uploadedCustomDocument$$1 .type);
      // The user record sits between type and userRemovable, so read must call
      // User$$Parcelable.read at exactly the same point.
      User$$Parcelable.write(uploadedCustomDocument$$1 .user, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1 .writeInt(uploadedCustomDocument$$1 .userRemovable? 1 : 0);
      parcel$$1 .writeString(uploadedCustomDocument$$1 .entity);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public com.zalderen.data.model.UploadedCustomDocument getParcel() {
    return uploadedCustomDocument$$0;
  }

  /**
   * Booleans come back true only for the value 1, and strings use Parcel's own string encoding,
   * matching the writes in write.
   */
  public static com.zalderen.data.model.UploadedCustomDocument read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved key points at a document whose fields are still being read; handing it back
      // would expose a partly built object, so reading stops with an exception.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zalderen.data.model.UploadedCustomDocument) identityMap$$1 .get(identity$$1));
    } else {
      // The bare document is stored under a reserved key before its fields are read, so the nested
      // user read can take part in the same identity tracking. It is filed under the parcel's key
      // only after entity is read.
      int key$$0 = identityMap$$1 .reserve();
      com.zalderen.data.model.UploadedCustomDocument uploadedCustomDocument$$3 = new com.zalderen.data.model.UploadedCustomDocument();
      identityMap$$1 .put(key$$0, uploadedCustomDocument$$3);
      uploadedCustomDocument$$3 .userEditable = parcel$$3 .readInt() == 1;
      uploadedCustomDocument$$3 .filename = parcel$$3 .readString();
      uploadedCustomDocument$$3 .uploadDate = parcel$$3 .readString();
      uploadedCustomDocument$$3 .id = parcel$$3 .readInt();
      uploadedCustomDocument$$3 .mimeType = parcel$$3 .readString();
      uploadedCustomDocument$$3 .type = parcel$$3 .readString();
      uploadedCustomDocument$$3 .user = User$$Parcelable.read(parcel$$3, identityMap$$1);
      uploadedCustomDocument$$3 .userRemovable = parcel$$3 .readInt() == 1;
      uploadedCustomDocument$$3 .entity = parcel$$3 .readString();
      identityMap$$1 .put(identity$$1, uploadedCustomDocument$$3);
      return uploadedCustomDocument$$3;
    }
  }

  public static final android.os.Parcelable.Creator<UploadedCustomDocument$$Parcelable> CREATOR = new Creator<UploadedCustomDocument$$Parcelable>() {


    @Override
    public UploadedCustomDocument$$Parcelable[] newArray(int size) {
      return new UploadedCustomDocument$$Parcelable[size];
    }

    @Override
    public UploadedCustomDocument$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new UploadedCustomDocument$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

  }
  ;
}
