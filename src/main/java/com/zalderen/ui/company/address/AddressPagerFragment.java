/*
 * Shows one company address as a pager page and routes its clicks. newInstance packs the address
 * and a create-company flag into the fragment arguments, and onCreate restores them. Once the view
 * exists, init fills the label, address, zip, city and flag, and tries to resolve the address to a
 * location. The location icon reflects whether that lookup succeeded. Clicks on the icon open a
 * map for the resolved location, while clicks on the holder are forwarded to the parent fragment
 * the flag selects.
 */
package com.zalderen.ui.company.address;

import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.company.details.CompanyDetailsFragment;
import com.zalderen.ui.create.company.CreateCompanyFragment;
import com.zalderen.ui.leads.CountryFlagView;
import com.zalderen.util.AppUtils;

import org.parceler.Parcels;

public class AddressPagerFragment extends BaseFragment {

    private static final String ARG_ADDRESS = "arg.address";
    private static final String ARG_IS_CLICK_FROM_CREATE_COMPANY = "arg.is_click_from_create_company";

    private Account.Address companyAddress;

    @BindView(R.id.company_view_flag)
    CountryFlagView flagView;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv_zip)
    TextView tvZip;

    @BindView(R.id.tv_address_label)
    TextView tvAddressLabel;

    @BindView(R.id.iv_location)
    ImageView ivLocation;

    @BindView(R.id.location_holder)
    ConstraintLayout locationHolder;

    private Address address;
    private boolean isClickFromCreateCompany;

    /**
     * The address is wrapped with Parceler so the page can be recreated from its arguments after
     * the pager destroys it.
     */
    public static AddressPagerFragment newInstance(Account.Address companyAddress, boolean isClickFromCreateCompany) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ADDRESS, Parcels.wrap(companyAddress));
        args.putBoolean(ARG_IS_CLICK_FROM_CREATE_COMPANY, isClickFromCreateCompany);
        AddressPagerFragment fragment = new AddressPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments companyAddress stays null and init below fails, so pages must be
            // built through newInstance.
            companyAddress = Parcels.unwrap(getArguments().getParcelable(ARG_ADDRESS));
            isClickFromCreateCompany = getArguments().getBoolean(ARG_IS_CLICK_FROM_CREATE_COMPANY);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_company_address;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * The label is resolved first because the title below falls back to the label's current text
     * when the address has no type.
     */
    private void init() {
        resolveAddressType();
        if (!TextUtils.isEmpty(companyAddress.getAddress())) {
            tvAddress.setText(companyAddress.getAddress());
        } else {
            // A blank street address shows the unknown-location text, while zip and city are set
            // as given.
            tvAddress.setText(R.string.unknown_location);
        }
        tvZip.setText(companyAddress.getZipcode());
        tvCity.setText(companyAddress.getCity());
        flagView.bindCountry(companyAddress.getCountry());
        String title = companyAddress.getType() != null ? getString(companyAddress.getType().getTitleRes()) : tvAddressLabel.getText().toString();
        // Holds the location resolved from the full address, or null when the lookup found
        // nothing; both the icon and locationClick depend on it.
        address = AppUtils.getLocationByName(getContext(), companyAddress.getFullAddress(), title);
        ivLocation.setImageDrawable(ContextCompat.getDrawable(getContext(), address != null ? R.drawable.ic_location : R.drawable.location_unknown));
    }

    /**
     * A null type leaves the label text from the layout in place.
     */
    private void resolveAddressType() {
        if(companyAddress.getType() != null)
            switch (companyAddress.getType()) {
                case VISIT:
                    tvAddressLabel.setText(getString(R.string.visit_address));
                    break;
                case MAIL:
                    tvAddressLabel.setText(getString(R.string.postal_address));
                    break;
                case INVOICE:
                    tvAddressLabel.setText(getString(R.string.billing_address));
                    break;
                case DELIVERY:
                    tvAddressLabel.setText(getString(R.string.delivery_address));
                    break;
                case OTHER:
                    tvAddressLabel.setText(getString(R.string.other_address));
                    break;
            }
    }

    @OnClick(R.id.iv_location)
    public void locationClick() {
        // With no resolved location, only a toast appears, using the same message passed to the
        // map helper.
        if(address != null) {
            AppUtils.startGoogleMap(getContext(), address, tvAddress.getText().toString(), R.string.no_map_no_browser);
        } else {
            Toast.makeText(getContext(), R.string.no_map_no_browser, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.location_holder)
    public void onLocationHolderClick() {
        // The flag decides which parent type to cast to. The create-company parent receives only
        // the address type, while the details parent also gets the address and the resolved
        // location.
        if(isClickFromCreateCompany) {
            CreateCompanyFragment fragment = (CreateCompanyFragment) getParentFragment();
            if (fragment != null) {
                fragment.onLocationHolderClicked(companyAddress.getType());
            }
        } else {
            CompanyDetailsFragment fragment = (CompanyDetailsFragment) getParentFragment();
            if(fragment != null) {
                fragment.onLocationHolderClicked(companyAddress, address);
            }
        }
    }
}
