/*
 * Form field for an Account.Address. It shows either editable street, zip code, city and country
 * inputs or, in view mode, a read-only summary with a map. gerContentLayout picks the layout by
 * mode, and onContentViewCreated looks up whichever views that layout holds. updateUI stores the
 * address and fills the views, and getAddress copies the edited text back into that same object.
 * When the layout contains a map, onMapReady geocodes the stored city and street and either places
 * a marker or switches to a can't-find state.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.location.Address;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.remote.api.RxTransformers;
import com.zalderen.ui.widget.CreateField;
import com.zalderen.util.AppUtils;

import butterknife.BindView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class AddressView extends CreateField<Account.Address> implements OnMapReadyCallback {

    private CustomEditText street;
    private CustomEditText zipcode;
    private CustomEditText city;
    private CustomEditText country;
    private RegularTextView addressStreet;
    private RegularTextView addressCountry;
    private RegularTextView addressTitle;
    private MapView mapView;
    private View mapOverlay;
    private View locationIconView;
    private View noLocationView;
    private String name;
    @BindView(R.id.view_label)
    TextView mLabel;

    private Account.Address address;
    private Account.AddressType addressType; // we use this one to show the title in ViewMode

    /**
     * Kept so a later onMapReady can dispose the previous geocoding request before starting a new
     * one.
     */
    private Disposable locationSubscription;

    public AddressView(Context context) {
        super(context);
    }

    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both branches fail when all four inputs are empty; the optional branch also fails when no
     * address object is stored.
     */
    @Override
    public boolean isValid() {
        if(isRequired()) {
            return !isEmpty();
        }
        else {
            //The address exists and one of the fields is filled
            return address != null && !isEmpty();
        }
    }

    /**
     * True only when street, zip code, city and country inputs all have empty text.
     */
    private boolean isEmpty(){
        return TextUtils.isEmpty(street.getText()) && TextUtils.isEmpty(zipcode.getText())
                && TextUtils.isEmpty(city.getText()) && TextUtils.isEmpty(country.getText());
    }

    /**
     * Returns the stored object without copying the current input into it; getAddress does that
     * copy.
     */
    @Override
    public Account.Address getValue() {
        return address;
    }

    @Override
    protected void onContentViewCreated(View view) {
        street = (CustomEditText) view.findViewById(R.id.street);
        zipcode = (CustomEditText) view.findViewById(R.id.zipcode);
        city = (CustomEditText) view.findViewById(R.id.city);
        country = (CustomEditText) view.findViewById(R.id.country);
        addressStreet = (RegularTextView) view.findViewById(R.id.addresses_street);
        addressCountry = (RegularTextView) view.findViewById(R.id.addresses_country);
        addressTitle = (RegularTextView) view.findViewById(R.id.addresses_view_title);
        mapView = (MapView) view.findViewById(R.id.map_view);
        mapOverlay = view.findViewById(R.id.map_overlay);
        locationIconView = view.findViewById(R.id.location_icon);
        noLocationView = view.findViewById(R.id.no_location_text);

        // Set up only when the chosen layout contains a map. Its lifecycle is started with no
        // saved state and resumed immediately, and getMapAsync later calls this view's onMapReady.
        if(mapView != null) {
            mapView.onCreate(null);
            mapView.onResume();
            mapView.getMapAsync(this);
            MapsInitializer.initialize(getContext());
        }
    }

    @Override
    protected int gerContentLayout() {
        return isViewMode() ? R.layout.tab_address_items_view : R.layout.tab_address_items;
    }

    /**
     * A null address is replaced by a new empty one carrying the given type, so getAddress and
     * onMapReady still have an object to work on; the views are not filled in that case.
     */
    public void updateUI(Account.Address newAddress, Account.AddressType newAddressType) {
        this.addressType = newAddressType;
        this.address = newAddress;
        if(newAddress != null) {
            initItems();
        }
        else {
            address = new Account.Address();
            address.setType(newAddressType);
        }
    }

    private void initItems() {
        if(isViewMode()) {
            //Joins the upper-cased address type title and "Address" into the view title
            String title = getContext().getString(addressType.getTitleRes()).toUpperCase();
            String bAddress = getContext().getString(R.string.address).toUpperCase();
            addressTitle.setText(getContext().getString(R.string.address_title_format, title, bAddress));

            // Example: address "Main St 1", zipcode "1000", city "Town" gives "Main St 1 1000
            // Town"; an empty zip code or city is skipped together with its leading space.
            StringBuilder street = new StringBuilder();
            street.append(address.getAddress());
            if(!TextUtils.isEmpty(address.getZipcode())) {
                street.append(" ").append(address.getZipcode());
            }
            if(!TextUtils.isEmpty(address.getCity())) {
                street.append(" ").append(address.getCity());
            }
            addressStreet.setText(street.toString());
            addressCountry.setText(address.getCountry());
        }
        else {
            // Edit mode copies the stored fields into the inputs instead of building a summary.
            street.setText(address.getAddress());
            zipcode.setText(address.getZipcode());
            city.setText(address.getCity());
            country.setText(address.getCountry());
        }
    }

    /**
     * Writes the current input text into the stored address and returns that same instance, which
     * getValue also returns.
     */
    public Account.Address getAddress() {
        if(address != null) {
            address.setAddress(street.getText().toString());
            address.setZipcode(zipcode.getText().toString());
            address.setCity(city.getText().toString());
            address.setCountry(country.getText().toString());
        }
        return address;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Toolbar and all gestures are off, so the map acts as a still preview; a click on
        // mapOverlay, set below, opens the full map instead.
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setAllGesturesEnabled(false);

        // cancel the old location subscription if one already exists
        if(locationSubscription != null) {
            locationSubscription.dispose();
        }

        // The query is city then street: city "Town" and street "Main St 1" give "Town Main St 1".
        // trim drops the leading space when the city is empty.
        locationSubscription = Observable.<Address>create(e -> {
            StringBuilder addressBuilder = new StringBuilder();
            String city = address.getCity();
            String street = address.getAddress();

            if (!TextUtils.isEmpty(city)) addressBuilder.append(city);
            if (!TextUtils.isEmpty(street)) addressBuilder.append(" ").append(street);

            String address = addressBuilder.toString().trim();
            // With RxJava 2, emitting a null from create ends in onError, so a lookup that finds
            // nothing and any thrown error both reach showCantFindAddress.
            Address location = AppUtils.getLocationByName(getContext(), address, null);

            e.onNext(location);
            e.onComplete();
        })
                .compose(RxTransformers.applySchedulers())
                .subscribe(location -> {
                    if (location == null) {
                        showCantFindAddress();
                        return;
                    }

                    showAddress();
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    googleMap.addMarker(new MarkerOptions().position(latLng));
                    // Zoom 16.0 centers the camera closely on the geocoded point where the marker
                    // was placed.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f));
                    mapOverlay.setOnClickListener(view -> {
                        // The external query lists street, zip code, city and country, each
                        // present part after the first prefixed by a space, e.g. "Main St 1 1000
                        // Town Land"; the geocoded location is passed alongside it.
                        StringBuilder googleMapQueryBuilder = new StringBuilder();
                        String city = address.getCity();
                        String street = address.getAddress();
                        String zipcode = address.getZipcode();
                        String country = address.getCountry();

                        if (!TextUtils.isEmpty(street)) googleMapQueryBuilder.append(street);
                        if (!TextUtils.isEmpty(zipcode)) googleMapQueryBuilder.append(" ").append(zipcode);
                        if (!TextUtils.isEmpty(city)) googleMapQueryBuilder.append(" ").append(city);
                        if (!TextUtils.isEmpty(country)) googleMapQueryBuilder.append(" ").append(country);

                        AppUtils.startGoogleMap(getContext(), location, googleMapQueryBuilder.toString(), R.string.no_map_no_browser);
                    });
                }, throwable -> showCantFindAddress());
    }

    /**
     * Reverses showCantFindAddress, so whichever of the two runs last decides what is visible.
     */
    private void showAddress() {
        mapView.setVisibility(View.VISIBLE);
        addressTitle.setVisibility(View.VISIBLE);
        addressCountry.setVisibility(View.VISIBLE);
        addressStreet.setVisibility(View.VISIBLE);

        locationIconView.setVisibility(GONE);
        noLocationView.setVisibility(GONE);
    }

    private void showCantFindAddress() {
        // The map goes INVISIBLE rather than GONE, keeping its space in the layout while the
        // address texts collapse.
        mapView.setVisibility(View.INVISIBLE);
        addressTitle.setVisibility(View.GONE);
        addressCountry.setVisibility(View.GONE);
        addressStreet.setVisibility(View.GONE);

        locationIconView.setVisibility(VISIBLE);
        noLocationView.setVisibility(VISIBLE);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
