/*
 * Lets a Product travel through an Android Parcel by wrapping it and writing or reading its fields
 * in one fixed order, which write and read must both follow exactly. The two static methods share
 * a Parceler IdentityCollection with the nested Role and Category readers and writers. The first
 * time an object is written, its fields are written after a new key. Later references to the same
 * object write only that key. On reading, a key seen before returns the instance already built, so
 * an object shared inside one parcel comes back as one object rather than copies.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderen.data.model.select.SelectItem$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Product$$Parcelable
    implements Parcelable, ParcelWrapper<Product>
{

    /**
     * Holds the given Product as is; the CREATOR path passes in the instance that read rebuilt.
     */
    public Product$$Parcelable(Product product)
    {
        this.product = product;
    }

    /**
     * Zero tells Android that the parcel carries no special objects such as file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public Product getParcel()
    {
        return product;
    }

    /**
     * Each top-level write starts an empty identity map, so shared references are folded only
     * within this one parcel.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(product, parcel, flags, new IdentityCollection());
    }

    /**
     * Android finds this public static CREATOR to rebuild the wrapper; createFromParcel also
     * starts with an empty identity map, matching writeToParcel.
     */
    public static final android.os.Parcelable.Creator<Product$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Product$$Parcelable>() {

        public Product$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Product$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Product$$Parcelable[] newArray(int size)
        {
            return new Product$$Parcelable[size];
        }

    }
;
    private Product product;


    /**
     * The first int is the identity key that write emitted. If it is unseen, a blank Product is
     * registered under a reserved slot before any nested read runs. Its fields are then filled,
     * and it is stored under its identity at the end. A key that is present but still reserved
     * means the object is still being built, so reading stops with an exception. Otherwise the
     * finished instance is returned.
     */
    public static Product read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(!identityMap.containsKey(identity))
        {
            int reservation = identityMap.reserve();
            Product product = new Product();
            identityMap.put(reservation, product);
            // Order must mirror write: purchaseCost, multi-currency flag, roles, recurring flag,
            // category, recurringInterval, listPrice, then the inherited name, isSelected, id and
            // title.
            product.purchaseCost = parcel.readDouble();
            int multiCurrency = parcel.readInt();
            boolean isMultiCurrency = false;
            // Only exactly 1 means true; any other int reads as false.
            if(multiCurrency == 1)
                isMultiCurrency = true;
            product.isMultiCurrency = isMultiCurrency;
            Role roles[];
            int size = parcel.readInt();
            // A negative length is the null marker that write emits as -1, so a null array stays
            // null. Zero gives an empty array, and 2 is followed by two Role records.
            if(size < 0)
            {
                roles = null;
            } else
            {
                roles = new Role[size];
                for(int index = 0; index < size; index++)
                    roles[index] = Role$$Parcelable.read(parcel, identityMap);
            }
            product.roles = roles;
            boolean isRecurring;
            if(parcel.readInt() != 1)
                isRecurring = false;
            else
                isRecurring = true;
            product.isRecurring = isRecurring;
            product.category = Category$$Parcelable.read(parcel, identityMap);
            product.recurringInterval = parcel.readInt();
            product.listPrice = parcel.readDouble();
            // Inherited SelectItem fields are set through SelectItem$$PackageHelper rather than
            // directly, in the same order write used.
            SelectItem$$PackageHelper.accessSelectItem$FS$name(product, parcel.readString());
            SelectItem$$PackageHelper.accessSelectItem$FS$isSelected(product, parcel.readInt() == 1);
            SelectItem$$PackageHelper.accessSelectItem$FS$id(product, parcel.readInt());
            SelectItem$$PackageHelper.accessSelectItem$FS$title(product, parcel.readString());
            // The Product is stored under its real identity only after all of its fields are read,
            // which ends the reserved state.
            identityMap.put(identity, product);
            return product;
        } else
        if(identityMap.isReserved(identity))
        {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else
        {
            return (Product)identityMap.get(identity);
        }
    }

    /**
     * getKey returning -1 means this map has not seen the product yet. In that case put assigns a
     * new key, which is written before the fields. For an object already written, only its old key
     * goes out, so a Role shared twice in roles costs one full record plus one int.
     */
    public static void write(Product product, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int key = identityMap.getKey(product);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identityMap.put(product));
            parcel.writeDouble(product.purchaseCost);
            int multiCurrency;
            if(product.isMultiCurrency)
                multiCurrency = 1;
            else
                multiCurrency = 0;
            parcel.writeInt(multiCurrency);
            // -1 marks a null array so read can tell null apart from empty (length 0).
            if(product.roles == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(product.roles.length);
                Role roles[] = product.roles;
                int count = roles.length;
                for(int index = 0; index < count; index++)
                {
                    Role role = roles[index];
                    Role$$Parcelable.write(role, parcel, flags, identityMap);
                }

            }
            int recurring;
            if(product.isRecurring)
                recurring = 1;
            else
                recurring = 0;
            parcel.writeInt(recurring);
            // Category is written through its own writer with the same map, so a category also
            // reached from elsewhere in this parcel is written once.
            Category$$Parcelable.write(product.category, parcel, flags, identityMap);
            parcel.writeInt(product.recurringInterval);
            parcel.writeDouble(product.listPrice);
            // The SelectItem fields go last, read back in the same order.
            parcel.writeString(SelectItem$$PackageHelper.accessSelectItem$FG$name(product));
            int selected;
            if(SelectItem$$PackageHelper.accessSelectItem$FG$isSelected(product))
                selected = 1;
            else
                selected = 0;
            parcel.writeInt(selected);
            parcel.writeInt(SelectItem$$PackageHelper.accessSelectItem$FG$id(product));
            parcel.writeString(SelectItem$$PackageHelper.accessSelectItem$FG$title(product));
        }
    }
}
