/*
 * A create-form field whose value is a list of addresses edited across tabbed pages. init wires a
 * new AddressAdapter to the pager and the tabs. getValue, isValid and getWarning then read the
 * adapter's per-type views. With isRequiredAddress set, only the postal view decides validity and
 * the warning names the address as a whole; otherwise each view is checked for a zipcode and a
 * city. setAddresses hands a list to the adapter only when it is non-null and non-empty.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.util.custom_views.AddressView;

import java.util.List;

public class AddressField extends CreateField<List<Account.Address>> {

    FixedHeightViewPager pager;
    TabLayout tabs;
    private AddressAdapter adapter;
    private boolean isRequiredAddress;

    public AddressField(Context context) {
        super(context);
    }

    public AddressField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddressField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int gerContentLayout() {
        return R.layout.address_field;
    }

    /**
     * init reads the pager and tabs found here, so this must run before init.
     */
    @Override
    protected void onContentViewCreated(View view) {
        tabs = view.findViewById(R.id.tabs);
        pager = view.findViewById(R.id.pager);
    }

    @Override
    public void init(Context context) {
        super.init(context);

        adapter = new AddressAdapter(getContext());
        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);
    }

    @Override
    public List<Account.Address> getValue() {
        return adapter.getAddresses();
    }

    @Override
    public boolean isValid() {
        // Calling getAddresses also merges view edits into the adapter's list, even when the
        // result below comes from the views instead.
        List<Account.Address> addresses = adapter.getAddresses();
        if(isRequired()){
            if(isRequiredAddress){
               // The adapter creates the postal view only when the pager builds that page, and
               // getPostalView returns null before then.
               return adapter.getPostalView().isValid();
            } else if(adapter.getPostalView().isRequired()){
                // When the postal view is itself required, all five views need a zipcode and a
                // city. A view that was never built counts as invalid here.
                return isValidAddress(adapter.getPostalView())
                        && isValidAddress(adapter.getVisitView())
                        && isValidAddress(adapter.getBillingView())
                        && isValidAddress(adapter.getDeliveryView())
                        && isValidAddress(adapter.getOtherView());
            }
        }
        // Reached when the field is not required, or when it is required but neither branch
        // applied. The field is valid if at least one address is held.
        return !(addresses == null || addresses.size() <= 0);
    }

    private boolean isValidAddress(AddressView addressView){
        boolean isValid = false;
        if(addressView != null){
            Account.Address address = addressView.getValue();
            // Only zipcode and city are checked. For example, zipcode "1234" with an empty city
            // fails.
            isValid = !(TextUtils.isEmpty(address.getZipcode()) || TextUtils.isEmpty(address.getCity()));
        }
        return isValid;
    }

    @Override
    public String getWarning() {
        StringBuilder builder = new StringBuilder();
        if(isRequiredAddress) {
            String title = getContext().getResources().getString(R.string.address);
            // Capitalises the first letter and lowercases the rest, so "ADDRESS" becomes
            // "Address".
            title = title.substring(0, 1).toUpperCase() + title.substring(1).toLowerCase();
            builder.append(getContext().getString(R.string.warning_format, title));
        } else {
            String warningPostal = buildWarning(adapter.getPostalView());
            if(!TextUtils.isEmpty(warningPostal))
            builder.append(warningPostal);
            String warningVisit = buildWarning(adapter.getVisitView());
            if(!TextUtils.isEmpty(warningVisit))
                builder.append(warningVisit);

            String warningBilling = buildWarning(adapter.getBillingView());
            if(!TextUtils.isEmpty(warningBilling))
                builder.append(warningBilling);

            String warningDelivery = buildWarning(adapter.getDeliveryView());
            if(!TextUtils.isEmpty(warningDelivery))
                builder.append(warningDelivery);

            String warningOther = buildWarning(adapter.getOtherView());
            if(!TextUtils.isEmpty(warningOther))
                builder.append(warningOther);
        }
        return builder.toString();
    }

    /**
     * A view that was never built gets both the zipcode and city warnings, the same as an empty
     * address. The separate warnings are simply concatenated.
     */
    private String buildWarning(AddressView addressView){
        StringBuilder builder = new StringBuilder();
        if(addressView != null){
            Account.Address address = addressView.getValue();
            if(TextUtils.isEmpty(address.getZipcode())){
                builder.append(getContext().getString(R.string.warning_format, getContext().getResources().getString(R.string.zipcode)));
            }
            if(TextUtils.isEmpty(address.getCity())){
                builder.append(getContext().getString(R.string.warning_format, getContext().getResources().getString(R.string.city)));
            }
        } else{
            builder.append(getContext().getString(R.string.warning_format, getContext().getResources().getString(R.string.zipcode)));
            builder.append(getContext().getString(R.string.warning_format, getContext().getResources().getString(R.string.city)));
        }
        return builder.toString();
    }

    public void setRequiredAddress(boolean requiredAddress) {
        isRequiredAddress = requiredAddress;
    }

    public AddressView getPostalView() {
        return adapter.getPostalView();
    }

    public void setAddresses(List<Account.Address> addresses){
        // A null or empty list, or a call made before init, is ignored. invalidate only requests a
        // redraw of this field.
        if(adapter != null && addresses != null && addresses.size() > 0){
            adapter.setAddresses(addresses);
            invalidate();
        }

    }
}
