/*
 * Shows a full-screen map above a swipeable pager of address cards and moves the camera to the
 * address of the selected card. Arguments are unpacked in onCreate. onViewCreated then binds
 * views, hides the host toolbar, builds the pager and starts loading the map asynchronously. The
 * camera first moves in onMapReady and then on each page change. Pager positions index
 * addressLocationList. The host activity is driven through TransactionUtils actions: the toolbar
 * and status bar are changed here and restored in onDestroyView, and the close and add buttons
 * send the address lists back.
 */
package com.zalderen.ui.address_map;

import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.font.SimplePageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import timber.log.Timber;

public class MapViewFragment extends BaseFragment implements OnMapReadyCallback {
    /**
     * Action names passed to the host through TransactionUtils; ACTION_ADD_ADDRESS is sent by
     * addAddress and ACTION_UPDATE_ADDRESSES_IN_COMPANY by close.
     */
    public static final String ACTION_ADD_ADDRESS = "MapViewFragment_action_add_address";
    public static final String ACTION_UPDATE_ADDRESSES_IN_COMPANY = "MapViewFragment.action_update_addresses_in_company";
    public static final String ACTION_UPDATE_EDITED_ADDRESS = "MapViewFragment.action_update_edited_address";
    /**
     * Gap between pager cards, passed to ViewPager.setPageMargin, which takes pixels.
     */
    private static final int VIEW_PAGER_PAGE_MARGIN = 20;
    @BindView(R.id.full_screen_map)
    MapView mapView;
    @BindView(R.id.map_view_pager_info)
    ViewPager mapViewPager;
    @BindView(R.id.btn_add_address)
    TextView btnAddAddress;
    private GoogleMap mMap;
    /**
     * Lets the page listener skip moveMap until onMapReady has set mMap.
     */
    private boolean isMapReady = false;
    /**
     * One entry per pager card, in page order; extractArguments never leaves it null.
     */
    private List<Address> addressLocationList;
    private List<Account.Address> addressList;
    /**
     * Copy of addressList without the entries that AppUtils.getLocationByName cannot resolve; used
     * to pick the starting page by address type.
     */
    private List<Account.Address> tempAddressList;
    private AddressesPagerAdapter addressesPagerAdapter;
    private boolean isFromEvent;
    private boolean isAddressFromCreateCompany;
    private Account.AddressType accountAddressType;
    private boolean isUserEditable;
    private CustomAddressType customAddressType;
    private String locationName;
    /**
     * Starts at -1, is reset to -1 in onDestroyView, and is otherwise only read and written
     * through getCounter and setCounter.
     */
    private int counter = -1;

    public MapViewFragment() {
    }

    public static MapViewFragment newInstance(Bundle bundle) {
        // The caller's bundle becomes the arguments as is, without a copy.
        Bundle args = bundle;
        MapViewFragment fragment = new MapViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments addressLocationList stays null, so initInfoFragments adds no cards.
        if (getArguments() != null) {
            Bundle args = getArguments();
            extractArguments(args);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because initUI and initAll use the bound views. initUI must run
        // before initAll because initAll reads tempAddressList to choose the starting page.
        ButterKnife.bind(this, view);
        initUI();
        initAll();
        initMap(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null) {
            return;
        }
        // The root view needs focus, or its key listener receives no back presses.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Back is handled on key-up and consumed, so it runs close and reports the lists to
            // the host.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                MapViewFragment.this.close();
                return true;
            } else {
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Undoes the toolbar and status-bar actions sent in initUI.
        TransactionUtils.sendActionToActivity("action_show_toolbar", "MapViewFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_restore_status_bar", "MapViewFragment", fragmentInteractionCallback);
        addressesPagerAdapter = null;
        counter = -1;
        // MapView needs its lifecycle calls forwarded by hand, so it is destroyed together with
        // the fragment's view.
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        isMapReady = true;
        mMap = googleMap;
        // This is the only place in this class that forwards onResume to the MapView, so the map
        // resumes once it is ready.
        mapView.onResume();
        moveMap();
    }

    /**
     * Extract the parameters from the fragment arguments.
     */
    private void extractArguments(Bundle bundle) {
        // Defaults to an empty list so that extra_address below always has a list to join.
        if (bundle.getParcelable("extra_list_location_addresses") != null)
            addressLocationList = Parcels.unwrap(bundle.getParcelable("extra_list_location_addresses"));
        else
            addressLocationList = new ArrayList<>();
        if (bundle.getParcelable("extra_list_addresses") != null)
            addressList = Parcels.unwrap(bundle.getParcelable("extra_list_addresses"));
        // A single address is appended after the list, so its card becomes the last page.
        if (bundle.getParcelable("extra_address") != null) {
            Address address = Parcels.unwrap(bundle.getParcelable("extra_address"));
            addressLocationList.add(address);
        }
        if (bundle.getParcelable("extra_custom_address_type") != null)
            customAddressType = Parcels.unwrap(bundle.getParcelable("extra_custom_address_type"));
        if (bundle.getString("extra_location_name") != null) {
            locationName = bundle.getString("extra_location_name");
        }
        if (bundle.getParcelable("extra_address_type") != null) {
            accountAddressType = Parcels.unwrap(bundle.getParcelable("extra_address_type"));
        }
        // Missing booleans read as false.
        isAddressFromCreateCompany = bundle.getBoolean("extra_is_address_from_create_company");
        isFromEvent = bundle.getBoolean("extra_if_from_event");
        isUserEditable = bundle.getBoolean("extra_is_user_editable", false);
    }

    /**
     * check if the given address is valid, if not removed from the temp address list.
     */
    private List<Account.Address> getTempAddressList() {
        // After a removal, i is stepped back so the element that shifts into slot i is still
        // checked. For example, in [A, B, C] with B unresolvable, B is removed at i=1, i drops to
        // 0, the loop raises it to 1, and C is checked.
        if (tempAddressList != null && !tempAddressList.isEmpty()) {
            for (int i = 0; i < tempAddressList.size(); i++) {
                // Looks up the combined "city address" string, together with the address-type
                // title when a type is set; a null result drops the entry.
                Address address = AppUtils.getLocationByName(getContext(), getFullAddress(tempAddressList.get(i).getAddress(), tempAddressList.get(i).getCity()), accountAddressType != null ? getString(accountAddressType.getTitleRes()) : null);
                if (address == null) {
                    tempAddressList.remove(i);
                    i--;
                }
            }
        }
        return tempAddressList;
    }

    /***
     * combine the city and address fields and translate them to a single string.
     * @return full address
     */
    private String getFullAddress(String address, String city) {
        // Null or empty parts become "", so "null" never appears. For example, city "Paris" with a
        // null address gives "Paris " with a trailing space.
        if (TextUtils.isEmpty(address))
            address = "";
        if (TextUtils.isEmpty(city))
            city = "";
        return String.format("%s %s", city, address);
    }

    private void initMap(Bundle savedInstanceState) {
        try {
            // onCreate must run before getMapAsync. A NullPointerException is only logged, so the
            // view still opens without a map.
            mapView.onCreate(savedInstanceState);
            mapView.getMapAsync(this);
        } catch (NullPointerException e) {
            Timber.e("#initMap(): %s", e.getMessage());
        }
    }

    /**
     * initiate the fragments for the view pager.
     */
    private void initInfoFragments(boolean isAddressFromCreateCompany) {
        if (addressLocationList != null) {
            // Each card gets both full lists and its own position, so it can show the entry at
            // that index.
            for (int i = 0; i < addressLocationList.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("extra_is_address_from_create_company", isAddressFromCreateCompany);
                bundle.putParcelable("extra_list_location_addresses", Parcels.wrap(addressLocationList));
                bundle.putParcelable("extra_list_addresses", Parcels.wrap(addressList));
                bundle.putBoolean("extra_is_user_editable", isUserEditable);
                bundle.putInt("extra_fragment_position", i);
                bundle.putParcelable("extra_custom_address_type", Parcels.wrap(customAddressType));
                addressesPagerAdapter.addFragment(FloatingAddressInfoFragment.newInstance(bundle));
            }
        }
    }

    /**
     * initiate the map view pager and the map.
     */
    private void initAll() {
        // Uses the child fragment manager, so the card fragments belong to this fragment.
        addressesPagerAdapter = new AddressesPagerAdapter(getChildFragmentManager());
        initInfoFragments(isAddressFromCreateCompany);
        mapViewPager.setAdapter(addressesPagerAdapter);

        mapViewPager.setPageMargin(VIEW_PAGER_PAGE_MARGIN);
        if (accountAddressType != null) {
            // The starting page is the index that AppUtils finds for accountAddressType in the
            // filtered tempAddressList.
            mapViewPager.setCurrentItem(AppUtils.findTheCorrectAddressIndexByType(accountAddressType, tempAddressList));
        }
        mapViewPager.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Fires once per page change, and moveMap adds a marker on every call.
                if (MapViewFragment.this.isMapReady) {
                    MapViewFragment.this.moveMap();
                }
            }
        });
    }

    /**
     * hide the toolbar, set up the add address button and build the temp address list.
     */
    private void initUI() {
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "MapViewFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_adjust_status_bar", "MapViewFragment", fragmentInteractionCallback);
        // getActivity() is dereferenced directly, so the fragment must be attached when this runs.
        AppBarLayout appBarLayout = getActivity().findViewById(R.id.app_bar_layout);
        if (appBarLayout != null) {
            appBarLayout.setVisibility(View.GONE);
            Utils.changeToolbarColor(R.color.Background_A_0, MapViewFragment.this, false);
            setStatusBarColor(getResources().getColor(R.color.Background_A_0));
        }

        // The add button is hidden when opened from an event or when the user cannot edit.
        if (isFromEvent)
            btnAddAddress.setVisibility(View.GONE);

        if (!isUserEditable)
            btnAddAddress.setVisibility(View.GONE);

        // Rebuilt on every view creation from the current addressList.
        tempAddressList = new ArrayList<>();
        if (addressList != null) {
            tempAddressList.addAll(addressList);
            tempAddressList = getTempAddressList();
        }
    }

    /**
     * move the map to the new location each time the user swipe the view pager to new address.
     */
    private void moveMap() {
        try {
            // The position comes from the pager's current page. Any exception here, including one
            // from a null mMap, is only logged.
            LatLng latLng = getLocationFromAddress(mapViewPager.getCurrentItem());
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .title(locationName);
            Marker marker = mMap.addMarker(markerOptions);
            marker.showInfoWindow();
            // Zoom level 17, animated over 2000 ms, with no completion callback.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17), 2000, null);
        } catch (Exception e) {
            Timber.e("#moveMap(): %s", e.getMessage());
        }
    }

    /**
     * get LatLng object from address object.
     *
     * @return LatLng
     */
    private LatLng getLocationFromAddress(int index) {
        return new LatLng(addressLocationList.get(index).getLatitude(), addressLocationList.get(index).getLongitude());
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    /**
     * action taken when the user hit the close button for the fragment.
     */
    @OnClick(R.id.fragment_map_view_close)
    void close() {
        // From an event it only asks the host to go back. Otherwise it returns both lists tagged
        // RESULT_NEW_ADDRESS, with the create-company flag always set to true.
        if (isFromEvent)
            TransactionUtils.sendActionToActivity("action_back_pressed", "MapViewFragment", fragmentInteractionCallback);
        else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_list_addresses", Parcels.wrap(addressList));
            bundle.putParcelable("extra_list_location_addresses", Parcels.wrap(addressLocationList));
            bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_NEW_ADDRESS));
            bundle.putBoolean("extra_is_address_from_create_company", true);
            TransactionUtils.sendActionToActivity(ACTION_UPDATE_ADDRESSES_IN_COMPANY, bundle, fragmentInteractionCallback);
        }
    }

    /**
     * action taken when the user click on "Add Address" button, sends the address list
     * to the activity.
     */
    @OnClick(R.id.btn_add_address)
    void addAddress() {
        Bundle bundle = new Bundle();
        // Only addressList is sent; if it was never supplied, a wrapped null is sent.
        bundle.putParcelable("extra_list_addresses", Parcels.wrap(addressList));
        TransactionUtils.sendActionToActivity(ACTION_ADD_ADDRESS, bundle, fragmentInteractionCallback);
    }
}
