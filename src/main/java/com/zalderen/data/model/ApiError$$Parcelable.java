/*
 * Lets an ApiError travel through an Android Parcel by writing its seven fields in a fixed order
 * and reading them back in that same order. One IdentityCollection is used per top-level write or
 * read, so a repeated reference to the same ApiError is stored as its identity int only.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApiError$$Parcelable
        implements Parcelable, ParcelWrapper<ApiError>
{

    public static final Parcelable.Creator<ApiError$$Parcelable> CREATOR = new Parcelable.Creator<ApiError$$Parcelable>() {


        @Override
        public ApiError$$Parcelable createFromParcel(Parcel parcel$$6) {
            return new ApiError$$Parcelable(ApiError$$Parcelable.read(parcel$$6, new IdentityCollection()));
        }


        @Override
        public ApiError$$Parcelable[] newArray(int size) {
            return new ApiError$$Parcelable[size];
        }

    };
    private ApiError apiError$$0;

    public ApiError$$Parcelable(ApiError apiError$$2) {
        apiError$$0 = apiError$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        ApiError$$Parcelable.write(apiError$$0, parcel$$0, flags, new IdentityCollection());
    }


    /**
     * Fields must be read in exactly this order. The throwable goes through Java serialization, so
     * the write fails with a runtime exception if it, or anything it references, cannot be
     * serialized.
     */
    public static void write(ApiError apiError$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity = identityMap$$1 .getKey( apiError$$1 );
        if (identity != -1) {
            parcel$$1 .writeInt(identity);
        } else {
            identity = identityMap$$1 .put( apiError$$1 );
            parcel$$1 .writeInt(identity);
            parcel$$1 .writeString(apiError$$1 .msg);
            parcel$$1 .writeInt(apiError$$1 .code);
            parcel$$1 .writeString(apiError$$1 .requestUrl);
            parcel$$1 .writeSerializable(apiError$$1 .throwable);
            parcel$$1 .writeInt(apiError$$1 .errorCode);
            parcel$$1 .writeString(apiError$$1 .translated);
            parcel$$1 .writeString(apiError$$1 .key);
        }
    }

    @Override
    public ApiError getParcel() {
        return apiError$$0;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * If the identity is reserved, the object is still under construction higher in the call chain
     * and the read is aborted. If the identity is known and complete, the existing instance is
     * returned.
     */
    public static ApiError read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$0 = parcel$$3 .readInt();
        if (identityMap$$2 .containsKey(identity$$0)) {
            if (identityMap$$2 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ApiError) identityMap$$2 .get(identity$$0));
        } else {
            int key$$0 = identityMap$$2 .reserve();
            ApiError apiError$$4 = new ApiError();
            // Registering the instance before its fields are read lets a back-reference inside the
            // parcel resolve to it.
            identityMap$$2 .put(key$$0, apiError$$4);
            apiError$$4 .msg = parcel$$3 .readString();
            apiError$$4 .code = parcel$$3 .readInt();
            // new ApiError() sets requestUrl to an empty string, but this read overwrites it, with
            // null if null was written.
            apiError$$4 .requestUrl = parcel$$3 .readString();
            apiError$$4 .throwable = ((Throwable)(parcel$$3 .readSerializable()));
            apiError$$4 .errorCode = parcel$$3 .readInt();
            apiError$$4 .translated = parcel$$3 .readString();
            apiError$$4 .key = parcel$$3 .readString();
            ApiError apiError$$3 = apiError$$4;
            identityMap$$2 .put(identity$$0, apiError$$3);
            return apiError$$3;
        }
    }

}
