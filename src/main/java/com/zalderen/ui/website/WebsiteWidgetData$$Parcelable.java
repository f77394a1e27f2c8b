/*
 * Serializes a WebsiteWidgetData into an Android Parcel and rebuilds it, following the Parceler
 * library's ParcelWrapper contract. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read. Those two methods must handle the
 * same sequence: identity key, visit count and each Visit, then the current month, current week,
 * last week and last month counts.
 */
package com.zalderen.ui.website;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.Visit;
import com.zalderen.data.model.Visit$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WebsiteWidgetData$$Parcelable
    implements Parcelable, ParcelWrapper<WebsiteWidgetData>
{

    private WebsiteWidgetData websiteWidgetData$$0;
    public final static WebsiteWidgetData$$Parcelable.Creator<WebsiteWidgetData$$Parcelable> CREATOR = new Creator<WebsiteWidgetData$$Parcelable>() {


        public WebsiteWidgetData$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new WebsiteWidgetData$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public WebsiteWidgetData$$Parcelable[] newArray(int size) {
            return new WebsiteWidgetData$$Parcelable[size] ;
        }

    }
    ;

    public WebsiteWidgetData$$Parcelable(WebsiteWidgetData websiteWidgetData$$2) {
        websiteWidgetData$$0 = websiteWidgetData$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(websiteWidgetData$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * The identity key is written first. If the map already holds this object, only that key is
     * written, and read resolves it from its own map.
     */
    public static void write(WebsiteWidgetData websiteWidgetData$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(websiteWidgetData$$1);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(websiteWidgetData$$1));
            // A null list is written as count -1, which read turns back into null. An empty list
            // is written as 0 and comes back as an empty list.
            if (websiteWidgetData$$1 .visitResponseWrapper == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(websiteWidgetData$$1 .visitResponseWrapper.size());
                // The same identity map is passed down, so the nested Visit writes share this
                // parcel's key numbering.
                for (Visit visit: websiteWidgetData$$1 .visitResponseWrapper) {
                    Visit$$Parcelable.write(visit, parcel$$2, flags$$0, identityMap$$0);
                }
            }
            // This order differs from the order the fields are declared in. read must mirror it
            // exactly, because the Parcel stores no field names.
            parcel$$2 .writeInt(websiteWidgetData$$1 .currentMonthVisits);
            parcel$$2 .writeInt(websiteWidgetData$$1 .currentWeekVisits);
            parcel$$2 .writeInt(websiteWidgetData$$1 .lastWeekVisits);
            parcel$$2 .writeInt(websiteWidgetData$$1 .lastMonthVisits);
        }
    }

    public int describeContents() {
        return 0;
    }

    public WebsiteWidgetData getParcel() {
        return websiteWidgetData$$0;
    }

    public static WebsiteWidgetData read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // A reserved key means that object is still being built further up the read stack, so
        // returning it would hand out a half-read instance.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((WebsiteWidgetData) identityMap$$1 .get(identity$$1));
        } else {
            // The empty instance is stored under a newly reserved key before the nested Visit
            // reads. It is stored under the identity taken from the parcel only after every field
            // is read.
            int key$$0 = identityMap$$1 .reserve();
            WebsiteWidgetData websiteWidgetData$$3 = new WebsiteWidgetData();
            identityMap$$1 .put(key$$0, websiteWidgetData$$3);
            ArrayList<Visit> list$$0;
            int count$$0 = parcel$$3 .readInt();
            // Any negative count, not only -1, yields a null list.
            if (count$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<Visit>(count$$0);
                for (int i$$0 = 0; i$$0 < count$$0; i$$0 ++) {
                    list$$0 .add(Visit$$Parcelable.read(parcel$$3, identityMap$$1));
                }
            }
            // The field always receives an ArrayList or null, whatever List type was written.
            websiteWidgetData$$3 .visitResponseWrapper = list$$0;
            websiteWidgetData$$3 .currentMonthVisits = parcel$$3 .readInt();
            websiteWidgetData$$3 .currentWeekVisits = parcel$$3 .readInt();
            websiteWidgetData$$3 .lastWeekVisits = parcel$$3 .readInt();
            websiteWidgetData$$3 .lastMonthVisits = parcel$$3 .readInt();
            identityMap$$1 .put(identity$$1, websiteWidgetData$$3);
            return websiteWidgetData$$3;
        }
    }

}
