/*
 * One tab of the address form, with street, zip, city and country fields. Its position argument
 * fixes its type (0 visit, 1 mail, 2 invoice, 3 delivery, 4 other). When its view is created it
 * fills the fields from the first list entry of that type, and it bumps the parent's counter so
 * the parent learns when all five pages exist. The parent then reads it through
 * isAtLeastOneInputPopulated and getAddressByPosition.
 */
package com.zalderen.ui.address_map;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.base.FragmentToParentFragmentListener;

import java.util.List;

import org.parceler.Parcels;

public class AddressFieldsFragment extends BaseFragment {

    private List<Account.Address> addressList;
    private AddressFieldsCallback addressFieldsCallback;
    private AddNewAddressFragment addNewAddressFragment;

    private int position;

    @BindView(R.id.et_street_address)
    EditText etStreetAddress;
    @BindView(R.id.et_zip_code)
    EditText etZipCode;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_country)
    EditText etCountry;

    public static AddressFieldsFragment newInstance(Bundle args) {
        AddressFieldsFragment addressFieldsFragment = new AddressFieldsFragment();
        addressFieldsFragment.setArguments(args);
        return addressFieldsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires this page to be a child of AddNewAddressFragment, or it throws
        // ClassCastException.
        addNewAddressFragment = (AddNewAddressFragment) getParentFragment();
        if (getArguments() != null) {
            if (getArguments().getParcelable("extra_list_addresses") != null) {
                addressList = Parcels.unwrap(getArguments().getParcelable("extra_list_addresses"));
            }
            // getInt returns 0 when the key is missing, so such a page behaves as the visit page.
            position = getArguments().getInt("extra_new_address_position");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_fields;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setFontToInputFields();

        // When no listener is found, the counter is still incremented but the parent is never
        // told.
        addressFieldsCallback = FragmentToParentFragmentListener.getListener(this, AddressFieldsCallback.class);

        // Notify the parent once all five address pages have their views created
        addNewAddressFragment.setCounter(addNewAddressFragment.getCounter() + 1);
        if (addressFieldsCallback != null && addNewAddressFragment.getCounter() == 5)
            addressFieldsCallback.onAddressFieldInstantiated();

        resolveAddressFragmentPosition();
    }

    /**
     * No trimming is done, so a field holding only spaces counts as populated.
     */
    public boolean isAtLeastOneInputPopulated() {
        return !etStreetAddress.getText().toString().isEmpty()
                || !etZipCode.getText().toString().isEmpty()
                || !etCity.getText().toString().isEmpty()
                || !etCountry.getText().toString().isEmpty();
    }

    /**
     * The type comes from the argument, not from this page's own position field, and stays unset
     * for a value outside 0 to 4. All four field texts are copied, empty ones included.
     */
    public Account.Address getAddressByPosition(int position) {
        Account.Address address = new Account.Address();
        switch (position) {
            case 0:
                address.setType(Account.AddressType.VISIT);
                break;
            case 1:
                address.setType(Account.AddressType.MAIL);
                break;
            case 2:
                address.setType(Account.AddressType.INVOICE);
                break;
            case 3:
                address.setType(Account.AddressType.DELIVERY);
                break;
            case 4:
                address.setType(Account.AddressType.OTHER);
                break;
        }
        address.setAddress(etStreetAddress.getText().toString());
        address.setZipcode(etZipCode.getText().toString());
        address.setCity(etCity.getText().toString());
        address.setCountry(etCountry.getText().toString());
        return address;
    }

    private void setFontToInputFields() {
        // The font is loaded from the assets again each time a page's view is created.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/Inter-Medium.ttf");
        etStreetAddress.setTypeface(typeface);
        etZipCode.setTypeface(typeface);
        etCity.setTypeface(typeface);
        etCountry.setTypeface(typeface);
    }

    private void resolveAddressFragmentPosition() {
        switch (position) {
            case 0:
                resolveAddressType(Account.AddressType.VISIT);
                break;
            case 1:
                resolveAddressType(Account.AddressType.MAIL);
                break;
            case 2:
                resolveAddressType(Account.AddressType.INVOICE);
                break;
            case 3:
                resolveAddressType(Account.AddressType.DELIVERY);
                break;
            case 4:
                resolveAddressType(Account.AddressType.OTHER);
                break;
        }
    }

    /**
     * Only the first entry whose type equals addressType fills the fields; each entry's type is
     * expected to be non-null, since equals is called on it.
     */
    private void resolveAddressType(Account.AddressType addressType) {
        if (addressList == null || addressList.isEmpty())
            return;
        for (int i = 0; i < addressList.size(); i++) {
            if (addressList.get(i).getType().equals(addressType)) {
                etStreetAddress.setText(addressList.get(i).getAddress());
                etZipCode.setText(addressList.get(i).getZipcode());
                etCountry.setText(addressList.get(i).getCountry());
                etCity.setText(addressList.get(i).getCity());
                break;
            }
        }
    }

}
