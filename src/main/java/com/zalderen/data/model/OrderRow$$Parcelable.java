/*
 * Wraps an OrderRow so Android can pass it through a Parcel, using the Parceler runtime's
 * IdentityCollection to keep object identity. write and read form a matched pair. write puts an
 * identity key first and then every persisted field in a fixed order, passing nested Role, Tier,
 * Product, RequestField, Currency and Category values to their own write methods with the same
 * collection. read consumes the values in exactly that order to rebuild the row. writeToParcel and
 * CREATOR each start a fresh collection, so keys only have meaning within one parcel.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderRow$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalderen.data.model.OrderRow>
{

    /**
     * The wrapped row: set by the constructor, returned by getParcel and serialized by
     * writeToParcel.
     */
    private com.zalderen.data.model.OrderRow orderRow$$0;

    public OrderRow$$Parcelable(com.zalderen.data.model.OrderRow orderRow$$2) {
        orderRow$$0 = orderRow$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per top-level write means keys are numbered from scratch for
        // each parcel, matching the fresh collection that createFromParcel hands to read.
        write(orderRow$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.zalderen.data.model.OrderRow orderRow$$2, Parcel parcel$$0, int flags$$0, IdentityCollection identityCollection$$0) {
        // getKey returns -1 for an instance not yet written through this collection; for a known
        // one only its key is written, so the reader returns the instance it already built instead
        // of a copy.
        int key$$0 = identityCollection$$0 .getKey(orderRow$$2);
        if (key$$0 != -1) {
            parcel$$0 .writeInt(key$$0);
        } else {
            // The row is registered before its fields are written, so nested writes that reach
            // this same row again emit only its key.
            parcel$$0 .writeInt(identityCollection$$0 .put(orderRow$$2));
            if (orderRow$$2 .roles == null) {
                // -1 marks a null list, which is distinct from an empty list: an empty roles list
                // writes 0 and no elements, and read rebuilds it as an empty ArrayList.
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(orderRow$$2 .roles.size());
                for (com.zalderen.data.model.Role role$$1 : orderRow$$2 .roles) {
                    com.zalderen.data.model.Role$$Parcelable.write(role$$1, parcel$$0, flags$$0, identityCollection$$0);
                }
            }
            // The parcel carries no field tags, so each value below must keep the same position as
            // its read in read(); swapping two adjacent doubles here would silently swap their
            // values on the other side.
            parcel$$0 .writeDouble(orderRow$$2 .discount);
            parcel$$0 .writeString(orderRow$$2 .articleNo);
            parcel$$0 .writeDouble(orderRow$$2 .tierQuantity);
            parcel$$0 .writeDouble(orderRow$$2 .contributionMargin);
            parcel$$0 .writeDouble(orderRow$$2 .price);
            parcel$$0 .writeInt(orderRow$$2 .sortId);
            parcel$$0 .writeString(orderRow$$2 .currency);
            if (orderRow$$2 .tierList == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(orderRow$$2 .tierList.size());
                for (com.zalderen.data.model.Tier tier$$1 : orderRow$$2 .tierList) {
                    com.zalderen.data.model.Tier$$Parcelable.write(tier$$1, parcel$$0, flags$$0, identityCollection$$0);
                }
            }
            parcel$$0 .writeInt(orderRow$$2 .isPriceByCurrencyRateSet ? 1 : 0);
            parcel$$0 .writeInt(orderRow$$2 .recurringInterval);
            // Product is written inline through Product$$Parcelable with the shared collection, so
            // a product reached more than once in this parcel is written once and referenced by
            // key after that.
            com.zalderen.data.model.Product$$Parcelable.write(orderRow$$2 .product, parcel$$0, flags$$0, identityCollection$$0);
            // purchaseCost is nullable, so a flag comes first: null writes only -1, while 12.5
            // writes 1 and then 12.5.
            if (orderRow$$2 .purchaseCost == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(1);
                parcel$$0 .writeDouble(orderRow$$2 .purchaseCost);
            }
            parcel$$0 .writeDouble(orderRow$$2 .quantity);
            parcel$$0 .writeDouble(orderRow$$2 .discountPercent);
            parcel$$0 .writeInt(orderRow$$2 .productId);
            if (orderRow$$2 .custom == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(orderRow$$2 .custom.size());
                for (com.zalderen.ui.widget.ListCustomField.RequestField requestField$$0 : orderRow$$2 .custom) {
                    com.zalderen.ui.widget.ListCustomField$RequestField$$Parcelable.write(requestField$$0, parcel$$0, flags$$0, identityCollection$$0);
                }
            }
            if (orderRow$$2 .currencyList == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(orderRow$$2 .currencyList.size());
                for (com.zalderen.data.model.Currency currency$$1 : orderRow$$2 .currencyList) {
                    com.zalderen.data.model.Currency$$Parcelable.write(currency$$1, parcel$$0, flags$$0, identityCollection$$0);
                }
            }
            parcel$$0 .writeInt(orderRow$$2 .isRecurring ? 1 : 0);
            parcel$$0 .writeDouble(orderRow$$2 .contributionMarginLocalCurrency);
            parcel$$0 .writeDouble(orderRow$$2 .masterPrice);
            parcel$$0 .writeDouble(orderRow$$2 .currencyRate);
            com.zalderen.data.model.Category$$Parcelable.write(orderRow$$2 .category, parcel$$0, flags$$0, identityCollection$$0);
            parcel$$0 .writeDouble(orderRow$$2 .listPrice);
            com.zalderen.data.model.event.OrderRowEvent.Status status$$0 = orderRow$$2 .status;
            // The enum travels as its constant name, with null written as a null string.
            parcel$$0 .writeString((status$$0 == null)?null:status$$0 .name());
            // The inherited SelectItem fields name, isSelected, id and title are reached through
            // SelectItem$$PackageHelper; they are written last, and read consumes them last in the
            // same order.
            parcel$$0 .writeString(com.zalderen.data.model.select.SelectItem$$PackageHelper.accessSelectItem$FG$name(orderRow$$2));
            parcel$$0 .writeInt(com.zalderen.data.model.select.SelectItem$$PackageHelper.accessSelectItem$FG$isSelected(orderRow$$2)?1 :0);
            parcel$$0 .writeInt(com.zalderen.data.model.select.SelectItem$$PackageHelper.accessSelectItem$FG$id(orderRow$$2));
            parcel$$0 .writeString(com.zalderen.data.model.select.SelectItem$$PackageHelper.accessSelectItem$FG$title(orderRow$$2));
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return  0;
    }

    @Override
    public com.zalderen.data.model.OrderRow getParcel() {
        return orderRow$$0;
    }

    public static com.zalderen.data.model.OrderRow read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        // This is the key that write emitted: either the key of an instance already seen or the
        // one just assigned by put.
        int id$$0 = parcel$$2 .readInt();
        if (identityCollection$$1 .containsKey(id$$0)) {
            // A key that has been reserved but has no instance yet points at an object still under
            // construction, so the code throws ParcelerRuntimeException instead of returning it.
            if (identityCollection$$1 .isReserved(id$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zalderen.data.model.OrderRow) identityCollection$$1 .get(id$$0));
        } else {
            // The empty row is stored under a reserved key before any nested reads. At the end it
            // is also stored under the parcel's own key, id$$0.
            int key$$1 = identityCollection$$1 .reserve();
            com.zalderen.data.model.OrderRow orderRow$$1 = new com.zalderen.data.model.OrderRow();
            identityCollection$$1 .put(key$$1, orderRow$$1);
            int size$$1 = parcel$$2 .readInt();
            java.util.List<com.zalderen.data.model.Role> list$$3;
            // A negative size is the -1 null marker from write; 0 yields an empty list.
            if (size$$1 < 0) {
                list$$3 = null;
            } else {
                list$$3 = new java.util.ArrayList<com.zalderen.data.model.Role>(size$$1);
                for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
                    list$$3 .add(com.zalderen.data.model.Role$$Parcelable.read(parcel$$2, identityCollection$$1));
                }
            }
            orderRow$$1 .roles = list$$3;
            orderRow$$1 .discount = parcel$$2 .readDouble();
            orderRow$$1 .articleNo = parcel$$2 .readString();
            orderRow$$1 .tierQuantity = parcel$$2 .readDouble();
            orderRow$$1 .contributionMargin = parcel$$2 .readDouble();
            orderRow$$1 .price = parcel$$2 .readDouble();
            orderRow$$1 .sortId = parcel$$2 .readInt();
            orderRow$$1 .currency = parcel$$2 .readString();
            int size$$2 = parcel$$2 .readInt();
            java.util.List<com.zalderen.data.model.Tier> list$$4;
            if (size$$2 < 0) {
                list$$4 = null;
            } else {
                list$$4 = new java.util.ArrayList<com.zalderen.data.model.Tier>(size$$2);
                for (int i$$2 = 0; i$$2 < size$$2; i$$2++) {
                    list$$4 .add(com.zalderen.data.model.Tier$$Parcelable.read(parcel$$2, identityCollection$$1));
                }
            }
            orderRow$$1 .tierList = list$$4;
            orderRow$$1 .isPriceByCurrencyRateSet = parcel$$2 .readInt() == 1;
            orderRow$$1 .recurringInterval = parcel$$2 .readInt();
            orderRow$$1 .product = com.zalderen.data.model.Product$$Parcelable.read(parcel$$2, identityCollection$$1);
            // The flag int is always consumed; the double is read only when the flag is
            // non-negative, so a null purchaseCost uses just four bytes.
            orderRow$$1 .purchaseCost = ((parcel$$2 .readInt() < 0)?null:parcel$$2 .readDouble());
            orderRow$$1 .quantity = parcel$$2 .readDouble();
            orderRow$$1 .discountPercent = parcel$$2 .readDouble();
            orderRow$$1 .productId = parcel$$2 .readInt();
            int size$$3 = parcel$$2 .readInt();
            java.util.List<com.zalderen.ui.widget.ListCustomField.RequestField> list$$5;
            if (size$$3 < 0) {
                list$$5 = null;
            } else {
                list$$5 = new java.util.ArrayList<com.zalderen.ui.widget.ListCustomField.RequestField>(size$$3);
                for (int i$$3 = 0; i$$3 < size$$3; i$$3++) {
                    list$$5 .add(com.zalderen.ui.widget.ListCustomField$RequestField$$Parcelable.read(parcel$$2, identityCollection$$1));
                }
            }
            orderRow$$1 .custom = list$$5;
            int size$$4 = parcel$$2 .readInt();
            java.util.List<com.zalderen.data.model.Currency> list$$6;
            if (size$$4 < 0) {
                list$$6 = null;
            } else {
                list$$6 = new java.util.ArrayList<com.zalderen.data.model.Currency>(size$$4);
                for (int i$$4 = 0; i$$4 < size$$4; i$$4++) {
                    list$$6 .add(com.zalderen.data.model.Currency$$Parcelable.read(parcel$$2, identityCollection$$1));
                }
            }
            orderRow$$1 .currencyList = list$$6;
            orderRow$$1 .isRecurring = parcel$$2 .readInt() == 1;
            orderRow$$1 .contributionMarginLocalCurrency = parcel$$2 .readDouble();
            orderRow$$1 .masterPrice = parcel$$2 .readDouble();
            orderRow$$1 .currencyRate = parcel$$2 .readDouble();
            orderRow$$1 .category = com.zalderen.data.model.Category$$Parcelable.read(parcel$$2, identityCollection$$1);
            orderRow$$1 .listPrice = parcel$$2 .readDouble();
            String string$$0 = parcel$$2 .readString();
            // Enum.valueOf throws IllegalArgumentException if the string is not the name of a
            // Status constant.
            orderRow$$1 .status = (string$$0 == null)?null:Enum.valueOf(com.zalderen.data.model.event.OrderRowEvent.Status.class, string$$0);
            com.zalderen.data.model.select.SelectItem$$PackageHelper.accessSelectItem$FS$name(orderRow$$1, parcel$$2 .readString());
            com.zalderen.data.model.select.SelectItem$$PackageHelper.accessSelectItem$FS$isSelected(orderRow$$1, parcel$$2 .readInt() == 1);
            com.zalderen.data.model.select.SelectItem$$PackageHelper.accessSelectItem$FS$id(orderRow$$1, parcel$$2 .readInt());
            com.zalderen.data.model.select.SelectItem$$PackageHelper.accessSelectItem$FS$title(orderRow$$1, parcel$$2 .readString());
            // Registering the finished row under id$$0 makes later occurrences of that key in the
            // same parcel return this object.
            identityCollection$$1 .put(id$$0, orderRow$$1);
            return orderRow$$1;
        }
    }

    /**
     * Android uses CREATOR to rebuild the wrapper. Each createFromParcel starts its own
     * IdentityCollection, just as writeToParcel does.
     */
    public final static Creator<OrderRow$$Parcelable> CREATOR = new Creator<OrderRow$$Parcelable>() {


        @Override
        public OrderRow$$Parcelable[] newArray(int size) {
            // The returned array holds only nulls.
            return new OrderRow$$Parcelable[size] ;
        }

        @Override
        public OrderRow$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new OrderRow$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

    }
    ;

}
