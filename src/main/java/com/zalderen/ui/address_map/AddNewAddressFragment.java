/*
 * Collects up to five addresses (visit, postal, billing, delivery, other) through a tabbed
 * ViewPager of AddressFieldsFragment pages, with a red asterisk on each tab the feature metadata
 * marks as required. Each child page increments the shared counter when its view is created, and
 * at five the page calls onAddressFieldInstantiated, which stores the page references that
 * onBtnSave relies on. On save, the required tabs are checked first, then addressList is rebuilt
 * from the populated pages and geocoded through an RxJava Observable. The result goes to the host
 * activity as ACTION_SAVE_ADDRESSES with locations or ACTION_SAVE_ADDRESSES_NO_LOCATION without
 * them. When opened from a company without an address, onViewCreated hides the toolbar and
 * onDestroyView shows it again.
 */
package com.zalderen.ui.address_map;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Address;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.remote.api.RxTransformers;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.create.company.AddressFieldsAdapter;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import timber.log.Timber;

public class AddNewAddressFragment extends BaseFragment implements AddressFieldsCallback {

    /**
     * Sent when at least one address resolved to a location; the args then also carry
     * "extra_list_location_addresses".
     */
    public static final String ACTION_SAVE_ADDRESSES = "AddNewAddressFragment.action.save_addresses";
    /**
     * Sent when no address resolved, with the same args but no location list.
     */
    public static final String ACTION_SAVE_ADDRESSES_NO_LOCATION = "AddNewAddressFragment.action.save_addresses_no_location";

    /**
     * These five page references are null until onAddressFieldInstantiated runs, and onBtnSave
     * dereferences them, so it must not run before every page's view exists.
     */
    private AddressFieldsFragment visitAddressFragment;
    private AddressFieldsFragment postalAddressFragment;
    private AddressFieldsFragment billingAddressFragment;
    private AddressFieldsFragment deliveryAddressFragment;
    private AddressFieldsFragment otherAddressFragment;

    private Metadata_ metadata;
    private FeaturesHelper featuresHelper;
    private CompositeDisposable compositeDisposable;

    /**
     * Starts as the list passed in the arguments, or empty, and is cleared and refilled with the
     * populated pages in onBtnSave before geocoding.
     */
    private List<Account.Address> addressList;
    private AddressFieldsAdapter addressFieldsAdapter;
    private List<SpannableString> tabTitles;

    private Account.AddressType accountAddressType;

    /**
     * The four required flags are read once in initPager; postal has no flag and is never
     * required. isRequiredLeft only lives for one onBtnSave call, which resets it.
     */
    private boolean isVisitAddressRequired, isDeliverAddressRequired, isInvoiceAddressRequired, isOtherAddressRequired, isRequiredLeft, isFromCompanyWithoutAddress;

    /**
     * Incremented by each AddressFieldsFragment in onViewCreated; the page that brings it to 5
     * triggers onAddressFieldInstantiated.
     */
    private int counter = 0;

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.create_progress_bar)
    ProgressBar createProgressBar;


    public static AddNewAddressFragment newInstance(Bundle args) {
        AddNewAddressFragment addNewAddressFragment = new AddNewAddressFragment();
        addNewAddressFragment.setArguments(args);
        return addNewAddressFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both parcelables are optional: addressList stays null here and is replaced with an empty
        // list in initPager, and a null accountAddressType leaves the pager on its first tab.
        if (getArguments() != null) {
            if (getArguments().getParcelable("extra_list_addresses") != null) {
                addressList = Parcels.unwrap(getArguments().getParcelable("extra_list_addresses"));
            }
            if (getArguments().getParcelable("extra_address_type") != null) {
                accountAddressType = Parcels.unwrap(getArguments().getParcelable("extra_address_type"));
            }
            // Bundle.getBoolean returns false when the key is absent, so the toolbar is left alone
            // by default.
            isFromCompanyWithoutAddress = getArguments().getBoolean("extra_add_address_from_company_without_address");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_new_address;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The metadata feeds FeaturesHelper, which decides which address tabs are required in
        // initPager.
        metadata = App.getInstance().getSharedPreferenceManager().getMetadata();
        featuresHelper = new FeaturesHelper(metadata);
        compositeDisposable = new CompositeDisposable();

        // MULTIPLY with white tints the spinner's indeterminate drawable.
        createProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);

        initPager();

        // Paired with the "action_show_toolbar" call in onDestroyView under the same flag.
        if (isFromCompanyWithoutAddress)
            TransactionUtils.sendActionToActivity("action_hide_toolbar", "AddNewAddressFragment", fragmentInteractionCallback);

    }

    @Override
    public void onDestroyView() {
        Utils.hideKeyboard(getContext(), getView());
        if (isFromCompanyWithoutAddress)
            TransactionUtils.sendActionToActivity("action_show_toolbar", "AddNewAddressFragment", fragmentInteractionCallback);
        // Disposes a pending geocoding subscription so its callbacks do not touch the views being
        // destroyed.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onAddressFieldInstantiated() {
        // Indices 0 to 4 follow the tab order set up in initPager; the same indices are used in
        // onBtnSave and getAddressByPosition.
        visitAddressFragment = (AddressFieldsFragment) addressFieldsAdapter.instantiateItem(viewPager, 0);
        postalAddressFragment = (AddressFieldsFragment) addressFieldsAdapter.instantiateItem(viewPager, 1);
        billingAddressFragment = (AddressFieldsFragment) addressFieldsAdapter.instantiateItem(viewPager, 2);
        deliveryAddressFragment = (AddressFieldsFragment) addressFieldsAdapter.instantiateItem(viewPager, 3);
        otherAddressFragment = (AddressFieldsFragment) addressFieldsAdapter.instantiateItem(viewPager, 4);
    }

    private void initPager() {
        // The keys are passed to FeaturesHelper unchanged; each result decides both the tab's
        // asterisk and the check in onBtnSave.
        isVisitAddressRequired = featuresHelper.isClientFieldRequired("VisitAddress");
        isDeliverAddressRequired = featuresHelper.isClientFieldRequired("DeliveryAddress");
        isInvoiceAddressRequired = featuresHelper.isClientFieldRequired("InvoiceAddress");
        isOtherAddressRequired = featuresHelper.isClientFieldRequired("OtherAddress");

        tabTitles = new ArrayList<>();
        // Tab order fixed here: 0 visit, 1 postal, 2 billing, 3 delivery, 4 other.
        tabTitles.add(isVisitAddressRequired ? createRequiredText(getString(R.string.visit)) : createNormalText(getString(R.string.visit)));
        tabTitles.add(createNormalText(getString(R.string.postal)));
        tabTitles.add(isInvoiceAddressRequired ? createRequiredText(getString(R.string.billing)) : createNormalText(getString(R.string.billing)));
        tabTitles.add(isDeliverAddressRequired ? createRequiredText(getString(R.string.delivery)) : createNormalText(getString(R.string.delivery)));
        tabTitles.add(isOtherAddressRequired ? createRequiredText(getString(R.string.other)) : createNormalText(getString(R.string.other)));

        if (addressList == null)
            addressList = new ArrayList<>();

        addressFieldsAdapter = new AddressFieldsAdapter(getChildFragmentManager(), tabTitles, addressList);

        // A limit of 5 on each side is at least the 4 other pages, so every page is created and
        // kept, which the counter reaching 5 and the field reads on save both depend on.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        viewPager.setAdapter(addressFieldsAdapter);
        // Runs after the adapter is set, since setCurrentItem needs the pages to exist, and before
        // the tabs are linked to the pager.
        setCorrectViewPagerItem();
        tabs.setupWithViewPager(viewPager);
        // Hides the soft keyboard whenever the user swipes between pages.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                Utils.hideKeyboard(getContext(), getView());
            }
        });
    }

    /**
     * Compares each title, after stripping the asterisk and all whitespace, with the address
     * type's title text, ignoring case. For example, "* Visit" becomes "Visit" and matches a title
     * of "visit"; the first match wins, and with no match the current page is left unchanged.
     */
    private void setCorrectViewPagerItem() {
        if (accountAddressType != null)
            for (int i = 0; i < tabTitles.size(); i++) {
                String tabTitle = tabTitles.get(i).toString().replace("*", "").replaceAll("\\s", "");
                if (getString(accountAddressType.getTitleRes()).equalsIgnoreCase(tabTitle)) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
    }

    private SpannableString createRequiredText(String tabTitle) {
        // The "* " prefix puts the asterisk at index 0, so the red span from 0 to 1 colours only
        // the asterisk.
        SpannableString requiredTitle = new SpannableString("* " + tabTitle);
        requiredTitle.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return requiredTitle;
    }

    private SpannableString createNormalText(String tabTitle) {
        return new SpannableString(tabTitle);
    }

    /**
     * Blocking geocoder lookups, one per address. Null results are dropped, so the output can be
     * shorter than the input and indices need not line up. Each location is named by its own
     * address's type.
     */
    private List<Address> populateAddressLocationList(List<Account.Address> addressList) {
        List<Address> addressLocationList = new ArrayList<>();
        for (int i = 0; i < addressList.size(); i++) {
            // Each address is looked up by "city street", and its type's title text is used as the
            // name, or an empty string when the type is null.
            Address address = AppUtils.getLocationByName(getContext(), getFullAddress(addressList.get(i).getAddress(), addressList.get(i).getCity()), addressList.get(i).getType() != null ? getString(addressList.get(i).getType().getTitleRes()) : "");
            if (address != null)
                addressLocationList.add(address);
        }

        return addressLocationList;
    }

    /**
     * Replaces a null street or a null or empty city with "" so that String.format does not print
     * "null". For example, city "Oslo" and street "Main 1" give "Oslo Main 1", and both missing
     * give a single space.
     */
    private String getFullAddress(String fullAddress, String city) {
        if (fullAddress == null)
            fullAddress = "";
        if (TextUtils.isEmpty(city))
            city = "";

        return String.format("%s %s", city, fullAddress);
    }

    @OnClick(R.id.btn_save)
    public void onBtnSave() {

        // Required tabs are checked in the order visit, billing, delivery, other; only the first
        // empty one is reported and selected. isAtLeastOneInputPopulated counts any of the four
        // fields.
        if (isVisitAddressRequired && !visitAddressFragment.isAtLeastOneInputPopulated()) {
            Toast.makeText(getContext(), String.format(getString(R.string.fill_out_address), Account.AddressType.VISIT.toString().toLowerCase()),
                    Toast.LENGTH_LONG).show();
            viewPager.setCurrentItem(0);
            isRequiredLeft = true;
        } else if (isInvoiceAddressRequired && !billingAddressFragment.isAtLeastOneInputPopulated()) {
            Toast.makeText(getContext(), String.format(getString(R.string.fill_out_address), Account.AddressType.INVOICE.toString().toLowerCase()),
                    Toast.LENGTH_LONG).show();
            viewPager.setCurrentItem(2);
            isRequiredLeft = true;
        } else if (isDeliverAddressRequired && !deliveryAddressFragment.isAtLeastOneInputPopulated()) {
            Toast.makeText(getContext(), String.format(getString(R.string.fill_out_address), Account.AddressType.DELIVERY.toString().toLowerCase()),
                    Toast.LENGTH_LONG).show();
            viewPager.setCurrentItem(3);
            isRequiredLeft = true;
        } else if (isOtherAddressRequired && !otherAddressFragment.isAtLeastOneInputPopulated()) {
            Toast.makeText(getContext(), String.format(getString(R.string.fill_out_address), Account.AddressType.OTHER.toString().toLowerCase()),
                    Toast.LENGTH_LONG).show();
            viewPager.setCurrentItem(4);
            isRequiredLeft = true;
        }

        // On success the list is rebuilt in tab order from only the populated pages, each passing
        // its own index so getAddressByPosition sets the matching type.
        if (!isRequiredLeft) {
            addressList.clear();
            if (visitAddressFragment.isAtLeastOneInputPopulated())
                addressList.add(visitAddressFragment.getAddressByPosition(0));
            if (postalAddressFragment.isAtLeastOneInputPopulated())
                addressList.add(postalAddressFragment.getAddressByPosition(1));
            if (billingAddressFragment.isAtLeastOneInputPopulated())
                addressList.add(billingAddressFragment.getAddressByPosition(2));
            if (deliveryAddressFragment.isAtLeastOneInputPopulated())
                addressList.add(deliveryAddressFragment.getAddressByPosition(3));
            if (otherAddressFragment.isAtLeastOneInputPopulated())
                addressList.add(otherAddressFragment.getAddressByPosition(4));

            // Hiding the button blocks repeat saves while geocoding runs; only the error path
            // shows it again.
            btnSave.setVisibility(View.GONE);
            createProgressBar.setVisibility(View.VISIBLE);

            fetchAddressesFromGeoCoder();
        } else {
            // Reset so that the next tap validates from scratch.
            isRequiredLeft = false;
        }
    }

    @OnClick(R.id.btn_back)
    public void onBackClicked() {
        TransactionUtils.sendActionToActivity("action_back_pressed", "AddNewAddressFragment", fragmentInteractionCallback);
    }

    private void fetchAddressesFromGeoCoder() {
        // The args are built before geocoding. The address type is that of the page on screen,
        // because getAddressByPosition with the current index derives the type from that index.
        Bundle args = new Bundle();
        args.putParcelable("extra_list_addresses", Parcels.wrap(addressList));
        args.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_NEW_ADDRESS));
        args.putParcelable("extra_address_type", Parcels.wrap(((AddressFieldsFragment) addressFieldsAdapter.instantiateItem(viewPager, viewPager.getCurrentItem())).getAddressByPosition(viewPager.getCurrentItem()).getType()));
        args.putBoolean("extra_is_address_from_create_company", true);
        args.putBoolean("extra_is_user_editable", true);

        // populateAddressLocationList runs when subscribed, on whichever scheduler
        // RxTransformers.applySchedulers sets, and emits a single list.
        Observable<List<Address>> fetchAddressLocationObservable = Observable.create(emitter -> {
            emitter.onNext(populateAddressLocationList(addressList));
            emitter.onComplete();
        });

        compositeDisposable.add(fetchAddressLocationObservable
                .compose(RxTransformers.applySchedulers())
                .subscribe(addressLocationList -> {
                    // An empty result, meaning no address resolved, takes the NO_LOCATION action;
                    // the addresses themselves are still in args.
                    if (addressLocationList != null && !addressLocationList.isEmpty()) {
                        // The location list put in args comes from a second call to
                        // populateAddressLocationList, made from this subscriber, and not from the
                        // emitted addressLocationList.
                        args.putParcelable("extra_list_location_addresses", Parcels.wrap(populateAddressLocationList(addressList)));
                        TransactionUtils.sendActionToActivity(ACTION_SAVE_ADDRESSES, args, fragmentInteractionCallback);
                    } else
                        TransactionUtils.sendActionToActivity(ACTION_SAVE_ADDRESSES_NO_LOCATION, args, fragmentInteractionCallback);
                }, e -> {
                    // After an error the button comes back and the progress bar goes away, so the
                    // user can tap save again.
                    Timber.e("#fetchAddressesFromGeoCoder() %s", e.getMessage());
                    createProgressBar.setVisibility(View.GONE);
                    btnSave.setVisibility(View.VISIBLE);
                }));
    }

    /**
     * Exposes the pager to code outside this class.
     */
    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Read and written by each AddressFieldsFragment to count how many pages have created their
     * views.
     */
    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

}
