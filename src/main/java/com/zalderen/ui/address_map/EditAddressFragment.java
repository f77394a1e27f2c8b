/*
 * Lets the user correct one saved address in a form and hands the updated address set back to the
 * hosting activity. onCreate unpacks the arguments into the geocoded Address, the geocoded list,
 * the account address list and the account address being edited. onViewCreated hides the toolbar,
 * sets a bold font and fills the fields from the account address, or from the geocoded Address
 * when there is none. On save, the typed street and city are geocoded again and swapped into the
 * geocoded list, and the account address is updated in place. Every account address is then
 * re-geocoded, and the activity receives a save action chosen by whether any location was found.
 */
package com.zalderen.ui.address_map;

import android.content.res.AssetManager;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class EditAddressFragment extends BaseFragment {

    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.create_progress_bar)
    ProgressBar createProgressBar;
    @BindView(R.id.et_street_address)
    EditText etStreetAddress;
    @BindView(R.id.et_zip_code)
    EditText etZipCode;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_country)
    EditText etCountry;

    /**
     * Geocoded Address the form can start from; on save it is also the entry removed from
     * addressLocationList.
     */
    private Address address;
    private List<Account.Address> addressList;
    /**
     * Never null after extractArguments, because a missing argument becomes an empty list;
     * onSaveClicked removes from and appends to it without a null check.
     */
    private List<Address> addressLocationList;
    private Account.Address accountAddress;
    /**
     * Chooses between the two "saved with location" actions in fetchAddressesFromGeoCoder; false
     * unless the argument sets it.
     */
    private boolean isEditingLocationFromCompany;
    /**
     * Action strings sent to the activity. The _NO_LOCATION variant is used when none of the
     * account addresses could be geocoded.
     */
    public static final String ACTION_SAVE_ADDRESSES = "EditAddressFragment.action.save_addresses";
    public static final String ACTION_SAVE_ADDRESSES_NO_LOCATION = "EditAddressFragment.action.save_addresses_no_location";
    public static final String ACTION_SAVE_EDITED_ADDRESS = "EditAddressFragment.action_save_edited_address";
    public static final String ACTION_SAVE_EDITED_ADDRESS_TO_COMPANY = "EditAddressFragment.action_save_edited_address_to_company";

    /**
     * The bundle's keys are read in extractArguments; each parcel is optional.
     */
    public static EditAddressFragment newInstance(Bundle extras) {
        EditAddressFragment fragment = new EditAddressFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_address;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before any view exists, so the fields are set by the time
        // onViewCreated fills the form.
        if (getArguments() != null) {
            extractArguments(getArguments());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MULTIPLY with white keeps the spinner drawable's own colours.
        createProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
        // Hides the toolbar while the form is visible; onDestroyView sends the matching show
        // action, so every view creation is paired with one restore.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "EditAddressFragment", fragmentInteractionCallback);
        setFontToInputFields();
        populateInputFields();
    }

    @Override
    public void onDestroyView() {
        // Restores the toolbar hidden in onViewCreated, before the base class tears the view down.
        TransactionUtils.sendActionToActivity("action_show_toolbar", "EditAddressFragment", fragmentInteractionCallback);
        super.onDestroyView();
    }

    private void extractArguments(Bundle bundle) {
        // A parcel that is absent leaves its field null, except addressLocationList, which falls
        // back to an empty list.
        if (bundle.getParcelable("extra_address") != null) {
            address = Parcels.unwrap(bundle.getParcelable("extra_address"));
        }
        if (bundle.getParcelable("extra_list_location_addresses") != null) {
            addressLocationList = Parcels.unwrap(bundle.getParcelable("extra_list_location_addresses"));
        } else {
            addressLocationList = new ArrayList<>();
        }
        if (bundle.getParcelable("extra_list_addresses") != null) {
            addressList = Parcels.unwrap(bundle.getParcelable("extra_list_addresses"));
        }
        if (bundle.getParcelable("extra_account_address") != null) {
            accountAddress = Parcels.unwrap(bundle.getParcelable("extra_account_address"));
        }
        isEditingLocationFromCompany = bundle.getBoolean("extra_is_location_editing_from_company", false);
    }

    private void setFontToInputFields() {
        AssetManager am = getResources().getAssets();
        // Builds the asset path "fonts/Inter-Bold.ttf"; the typeface is loaded again each time the
        // view is created.
        Typeface boldFont = Typeface.createFromAsset(am, String.format("fonts/%s", "Inter-Bold.ttf"));
        etStreetAddress.setTypeface(boldFont);
        etZipCode.setTypeface(boldFont);
        etCity.setTypeface(boldFont);
        etCountry.setTypeface(boldFont);
    }

    private void populateInputFields() {
        // An account address takes priority; the geocoded Address is used only when no account
        // address was passed.
        if (accountAddress != null) {
            etStreetAddress.setText(accountAddress.getAddress());
            etZipCode.setText(accountAddress.getZipcode());
            etCountry.setText(accountAddress.getCountry());
            etCity.setText(accountAddress.getCity());
        } else {
            if (address.getAddressLine(0) != null) {
                String fullAddress = address.getAddressLine(0);
                // Keeps only the text before the first comma, so "Main St 5, 12345 Town" shows
                // "Main St 5"; a line with no comma is kept whole.
                String[] extractAddressToStreet = fullAddress.split(",");
                String street = extractAddressToStreet[0];
                etStreetAddress.setText(street);
            }
            // Treats the literal string "null" like an empty code, so "null" becomes "" and "
            // 11122 " becomes "11122".
            String zipCode = !TextUtils.isEmpty(address.getPostalCode()) && !address.getPostalCode().equalsIgnoreCase("null") ? address.getPostalCode().trim() : "";
            etZipCode.setText(zipCode);
            String country = address.getCountryName() != null ? address.getCountryName() : "";
            etCountry.setText(country);
            // Locality is preferred and the admin area is the fallback; when both are empty the
            // city field is left untouched.
            if (!TextUtils.isEmpty(address.getLocality())) {
                String city = address.getLocality().trim();
                etCity.setText(city);
            } else if (!TextUtils.isEmpty(address.getAdminArea())) {
                String city = address.getAdminArea().trim();
                etCity.setText(city);
            }
        }
    }

    /**
     * Puts the city first, then the street, separated by a space, with null or empty parts turned
     * into "". For example, ("Main St 5", "Town") gives "Town Main St 5", and (null, "Town") gives
     * "Town " with a trailing space.
     */
    private String getFullAddress(String pAddress, String pCity) {
        pAddress = TextUtils.isEmpty(pAddress) ? "" : pAddress;
        pCity = TextUtils.isEmpty(pCity) ? "" : pCity;
        return String.format("%s %s", pCity, pAddress);
    }

    /**
     * Geocodes each account address from its city-plus-street string, labelled by its type's title
     * or "" when it has no type. Addresses that geocode to null are dropped, so the result can be
     * shorter than the input and its indices need not match addressList.
     */
    private List<Address> populateAddressLocationList(List<Account.Address> addressList) {
        List<Address> addressLocationList = new ArrayList<>();
        for (int i = 0; i < addressList.size(); i++) {
            Account.Address address = addressList.get(i);
            Address localAddress = AppUtils.getLocationByName(getContext(), getFullAddress(address.getAddress(), address.getCity()), address.getType() != null ? getString(address.getType().getTitleRes()) : "");
            if (localAddress != null) {
                addressLocationList.add(localAddress);
            }
        }
        return addressLocationList;
    }

    private void fetchAddressesFromGeoCoder() {
        Bundle extras = new Bundle();
        extras.putParcelable("extra_list_addresses", Parcels.wrap(addressList));
        extras.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_NEW_ADDRESS));
        extras.putBoolean("extra_is_address_from_create_company", true);
        extras.putBoolean("extra_is_user_editable", true);
        // This local list shadows the field, so the field edited in onSaveClicked is not what gets
        // sent; only freshly geocoded entries are sent.
        List<Address> addressLocationList = populateAddressLocationList(addressList);
        if (!addressLocationList.isEmpty()) {
            extras.putParcelable("extra_list_location_addresses", Parcels.wrap(addressLocationList));
            // A non-empty result is sent with the location list; an empty one goes out as the
            // no-location action without that key.
            String action = isEditingLocationFromCompany ? ACTION_SAVE_EDITED_ADDRESS_TO_COMPANY : ACTION_SAVE_ADDRESSES;
            TransactionUtils.sendActionToActivity(action, extras, fragmentInteractionCallback);
        } else {
            TransactionUtils.sendActionToActivity(ACTION_SAVE_ADDRESSES_NO_LOCATION, extras, fragmentInteractionCallback);
        }
    }

    @OnClick(R.id.btn_save)
    public void onSaveClicked() {
        // The button is swapped for the spinner for the duration of the save; nothing here swaps
        // them back.
        createProgressBar.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.GONE);
        Address locationAddress = AppUtils.getLocationByName(getContext(), getFullAddress(etStreetAddress.getText().toString(), etCity.getText().toString()), getString(accountAddress.getType().getTitleRes()));
        // Removes the originally shown geocoded entry by equals, then appends the new one if
        // geocoding found it, so the list order can change.
        addressLocationList.remove(address);
        if (locationAddress != null) {
            addressLocationList.add(locationAddress);
        }
        // Mutates the shared accountAddress object in place with the typed values.
        accountAddress.setAddress(etStreetAddress.getText().toString());
        accountAddress.setZipcode(etZipCode.getText().toString());
        accountAddress.setCity(etCity.getText().toString());
        accountAddress.setCountry(etCountry.getText().toString());
        // Finds the edited entry by equals and writes it back at the same position in addressList.
        int index = addressList.indexOf(accountAddress);
        addressList.set(index, accountAddress);
        fetchAddressesFromGeoCoder();
    }

    @OnClick(R.id.btn_back)
    public void onBackClicked() {
        // The back press is left to the activity to handle.
        TransactionUtils.sendActionToActivity("action_back_pressed", "EditAddressFragment", fragmentInteractionCallback);
    }

}
