/*
 * Shows one address as a card with a type label, a formatted street line, a map-options button and
 * an edit button that can be hidden. onCreate takes the entry at extra_fragment_position from both
 * the account address list and the geocoded Address list, so both must hold that index. Map
 * options opens a BottomActionsFragment with this fragment as its callback, and the chosen action
 * comes back through onTaskItem. Edit packs the current state under the keys EditAddressFragment
 * reads and sends ACTION_EDIT_LOCATION to the activity.
 */
package com.zalderen.ui.address_map;

import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.BottomAction;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.parceler.Parcels;

public class FloatingAddressInfoFragment extends BaseFragment implements TaskItemCallback {

    @BindView(R.id.view_label)
    TextView viewLabel;
    @BindView(R.id.street_label)
    TextView streetLabel;
    @BindView(R.id.btn_map_options)
    TextView btnMapOptions;
    @BindView(R.id.btn_edit)
    TextView btnEdit;

    private List<Address> addressLocationList;
    private List<Account.Address> addressList;
    private Address address;
    private Account.Address accountAddress;
    private boolean isFromCreateCompany;
    /**
     * Index used for both addressList and addressLocationList; it stays 0 when the argument is
     * absent.
     */
    private int positionOfFragment = 0;
    private boolean isUserEditable;
    /**
     * When this is VENUE, the edit button is hidden regardless of isUserEditable.
     */
    private CustomAddressType customAddressType;
    private BottomActionsFragment taskFragment;

    public static final String ACTION_EDIT_LOCATION = "FloatingAddressInfoFragment.action_edit_location";

    public static FloatingAddressInfoFragment newInstance(Bundle extras) {
        FloatingAddressInfoFragment fragment = new FloatingAddressInfoFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing flag reads as false; it is only passed on again in onEditClicked.
            isFromCreateCompany = getArguments().getBoolean("extra_is_address_from_create_company");
            if (getArguments().getParcelable("extra_list_location_addresses") != null) {
                addressLocationList = Parcels.unwrap(getArguments().getParcelable("extra_list_location_addresses"));
            } else {
                addressLocationList = new ArrayList<>();
            }
            if (getArguments().getParcelable("extra_list_addresses") != null) {
                addressList = Parcels.unwrap(getArguments().getParcelable("extra_list_addresses"));
            }
            if (getArguments().getParcelable("extra_custom_address_type") != null) {
                customAddressType = Parcels.unwrap(getArguments().getParcelable("extra_custom_address_type"));
            }
            positionOfFragment = getArguments().getInt("extra_fragment_position");
            isUserEditable = getArguments().getBoolean("extra_is_user_editable");
            // The same index is applied to both lists, so the two lists are expected to be aligned
            // entry for entry.
            accountAddress = addressList.get(positionOfFragment);
            address = addressLocationList.get(positionOfFragment);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The edit button stays visible only when the argument is explicitly true.
        if (!isUserEditable) {
            btnEdit.setVisibility(View.GONE);
        }
        bindAddress();
    }

    @Override
    public void onTaskItem(BottomAction task) {
        // Copy takes the first address line, the maps action checks address for null and shows a
        // toast instead, and any other id goes to the shared handler.
        switch (task.getId()) {
            case "task_copy_address":
                AppUtils.copyToClipboard(getContext(), getString(R.string.address), address.getAddressLine(0));
                break;
            case "task_open_in_google_maps":
                if (address != null) {
                    AppUtils.startGoogleMap(getContext(), address, getString(R.string.location), R.string.no_map_no_browser);
                } else {
                    Toast.makeText(getContext(), R.string.can_not_find_address, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                TaskDialogHelper.onCommonTaskItem(getContext(), task);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.floating_address_view;
    }


    public void bindAddress() {
        // The feature name is used as the type label. It is lowercased, the address string is
        // appended (joined with no space when the default locale matches swedish_locale, otherwise
        // with one space), and the first letter is capitalised. For example, "Office" with an
        // address string of "address" gives "Office address".
        String label = addressLocationList.get(positionOfFragment).getFeatureName();
        if (!TextUtils.isEmpty(label)) {
            label = label.toLowerCase();
            label = AppUtils.getDefaultLocaleString().equalsIgnoreCase(getString(R.string.swedish_locale)) ? label.concat(getString(R.string.address)) : label.concat(" ").concat(getString(R.string.address));
            viewLabel.setText(StringUtils.capitalize(label));
        } else {
            viewLabel.setText(StringUtils.capitalize(getString(R.string.default_type)));
        }
        String addressLine = Utils.formatAddressByLine(address.getAddressLine(0));
        streetLabel.setText(addressLine);
        if (customAddressType != null && customAddressType.equals(CustomAddressType.VENUE)) {
            btnEdit.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_map_options)
    public void onMapOptionsClicked() {
        // Passing this as the callback routes the picked option back to onTaskItem.
        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.mapOptions(getContext(), address), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    @OnClick(R.id.btn_edit)
    public void onEditClicked() {
        // The keys match EditAddressFragment.extractArguments.
        // extra_is_location_editing_from_company is not put, so that fragment treats the flag as
        // false.
        Bundle extras = new Bundle();
        extras.putBoolean("extra_is_address_from_create_company", isFromCreateCompany);
        extras.putParcelable("extra_list_location_addresses", Parcels.wrap(addressLocationList));
        extras.putParcelable("extra_list_addresses", Parcels.wrap(addressList));
        extras.putParcelable("extra_address", Parcels.wrap(address));
        extras.putParcelable("extra_account_address", Parcels.wrap(accountAddress));
        extras.putParcelable("extra_custom_address_type", Parcels.wrap(customAddressType));
        TransactionUtils.sendActionToActivity(ACTION_EDIT_LOCATION, extras, fragmentInteractionCallback);
    }
}
