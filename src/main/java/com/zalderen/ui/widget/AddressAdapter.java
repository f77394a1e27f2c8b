/*
 * Shows one address view per address type as pages of a ViewPager. In edit mode there is a page
 * for every AddressType value, in enum order; otherwise there is one page per held address. Each
 * type's AddressView is inflated once, kept in its own field, and added to the container again
 * whenever the pager instantiates that page. getAddresses copies the valid edits from those views
 * back into the list before returning it.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.util.custom_views.AddressView;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends PagerAdapter {

    private final Context context;

    /**
     * setAddresses replaces this list as given, without reordering it, and getAddresses later adds
     * to or overwrites entries of whichever list is held.
     */
    private List<Account.Address> addresses;
    /**
     * Defaults to true, so a new adapter shows every type's page. Page count, titles and the
     * layout chosen at inflation all read this flag, so it has to be set before the pager first
     * asks for pages. Views that were already inflated keep the layout they were created with.
     */
    private boolean editMode = true;
    private AddressView postalView;
    private AddressView deliveryView;
    private AddressView visitView;
    private AddressView billingView;
    private AddressView otherView;

    public AddressAdapter(Context context) {
        this.context = context;
        addresses = new ArrayList<>();
    }

    public AddressAdapter(Context context, List<Account.Address> addresses) {
        this.context = context;
        this.addresses = orderAddresses(addresses);
    }

    /**
     * Keeps at most one address per type, the first one found in list order, and sorts the result
     * by AddressType declaration order. Types with no address are left out, so a list holding two
     * addresses of the same type yields one entry for that type.
     */
    private List<Account.Address> orderAddresses(List<Account.Address> addressesList){
        List<Account.Address> tmpList = new ArrayList<>();
        for (Account.AddressType type : Account.AddressType.values()) {
            Account.Address address = provideAddressByType(addressesList, type);
            if(address != null){
                tmpList.add(address);
            }
        }
        return tmpList;
    }

    private Account.Address provideAddressByType(List<Account.Address> addressesList, Account.AddressType addressType) {
        for (Account.Address address: addressesList) {
            if(address.getType() == addressType){
                return address;
            }
        }
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createTabsView(container, position);
    }

    /**
     * A position maps to a type by enum index in edit mode or by list index otherwise. An
     * unmatched type returns null, and the pager then has no view for that page.
     */
    private Object createTabsView(ViewGroup container, int position) {
        Account.AddressType addressType ;
        if(editMode){
            addressType = Account.AddressType.values()[position];
        } else {
            addressType = addresses.get(position).getType();
        }
        switch (addressType) {
            case VISIT:
                visitView = createItemsView(visitView, container, addressType);
                return visitView;
            case MAIL:
                postalView = createItemsView(postalView, container, addressType);
                return postalView;
            case INVOICE:
                billingView = createItemsView(billingView, container, addressType);
                return billingView;
            case DELIVERY:
                deliveryView = createItemsView(deliveryView, container, addressType);
                return deliveryView;
            case OTHER:
                otherView = createItemsView(otherView, container, addressType);
                return otherView;
            default:
                return null;
        }
    }

    /**
     * Reuses the type's existing view so that edits survive pages being destroyed and rebuilt.
     * updateUI receives null when no address of that type is held.
     */
    private AddressView createItemsView(AddressView updateView, ViewGroup container, Account.AddressType type){
        if(updateView == null){
            // The layout is picked only on first inflation: widget_address in edit mode,
            // widget_address_view otherwise.
            updateView = (AddressView) LayoutInflater.from(context).inflate(editMode ? R.layout.widget_address : R.layout.widget_address_view, container, false);

        }
        container.addView(updateView);
        updateView.updateUI(getAddress(addresses, type), type);
        return updateView;
    }

    private Account.Address getAddress(List<Account.Address> addresses, Account.AddressType addressType) {
        for (Account.Address address : addresses) {
            if (address.getType() == addressType) {
                return address;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        // This must follow the same indexing rule as createTabsView and getPageTitle, or positions
        // would map to the wrong type.
        return editMode ? Account.AddressType.values().length : addresses.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Account.AddressType addressType;
        if(editMode){
            addressType = Account.AddressType.values()[position];
        } else {
            addressType = addresses.get(position).getType();
        }
        return context.getString(addressType.getTitleRes());
    }

    /**
     * This is not a plain getter. Each call first merges the current view contents into the held
     * list.
     */
    public List<Account.Address> getAddresses() {
        prepareAddresses();
        return addresses;
    }

    public AddressView getPostalView() {
        return postalView;
    }

    public AddressView getDeliveryView() {
        return deliveryView;
    }

    public AddressView getVisitView() {
        return visitView;
    }

    public AddressView getBillingView() {
        return billingView;
    }

    public AddressView getOtherView() {
        return otherView;
    }

    public void setAddresses(List<Account.Address> addresses) {
        this.addresses = addresses;
    }

    /**
     * Each view is merged only if it exists and reports itself valid. Its address replaces an
     * entry that indexOf finds by Account.Address equality, or is appended if there is none. Views
     * never instantiated or invalid leave the list unchanged. The order is delivery, visit,
     * postal, billing, then other, which decides the order of any appended entries.
     */
    private void prepareAddresses(){
        if(deliveryView != null && deliveryView.isValid()){
            int index = addresses.indexOf(deliveryView.getAddress());
            if(index != -1){
                addresses.set(index, deliveryView.getAddress());
            } else {
                addresses.add(deliveryView.getAddress());
            }
        }
        if(visitView != null && visitView.isValid()){
            int index = addresses.indexOf(visitView.getAddress());
            if(index != -1){
                addresses.set(index, visitView.getAddress());
            } else {
                addresses.add(visitView.getAddress());
            }
        }

        if(postalView != null && postalView.isValid()){
            int index = addresses.indexOf(postalView.getAddress());
            if(index != -1){
                addresses.set(index, postalView.getAddress());
            } else {
                addresses.add(postalView.getAddress());
            }
        }

        if(billingView != null && billingView.isValid()){
            int index = addresses.indexOf(billingView.getAddress());
            if(index != -1){
                addresses.set(index, billingView.getAddress());
            } else {
                addresses.add(billingView.getAddress());
            }
        }

        if(otherView != null && otherView.isValid()){
            int index = addresses.indexOf(otherView.getAddress());
            if(index != -1){
                addresses.set(index, otherView.getAddress());
            } else {
                addresses.add(otherView.getAddress());
            }
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
