/*
 * Swipable carousel of agreements. Each page is a SubscriptionDetailsFragment built from the
 * agreement at that position in items, and a shared header shows the agreement of the current
 * page. The presenter is injected in onCreate, attached in onViewCreated and detached in
 * onDestroyView. The activity is asked to hide its toolbar while the holder's view exists and to
 * show it again afterwards. Contact and campaign picks come back through onActivityResult. They
 * are applied to the agreement of the fragment returned by instantiateFragment and saved through
 * that fragment's presenter.
 */
package com.zalderen.ui.subscription.holder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalderen.R;
import com.zalderen.data.model.Agreement;
import com.zalderen.data.model.Contact;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.base.SwipableDetailsFragment;
import com.zalderen.ui.subscription.details.SubscriptionDetailsFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;

import javax.inject.Inject;

import org.parceler.Parcels;

public class SubscriptionDetailsHolderFragment extends SwipableDetailsFragment<Agreement, SubscriptionDetailsHolderPresenter> implements ISubscriptionDetailsHolderView {

    /**
     * Argument key under which each page fragment receives its wrapped Agreement.
     */
    public static final String SUBSCRIPTIONS_LIST_KEY = "subscriptions_list_key";

    /**
     * Filled by field injection in onCreate, so it is null before onCreate runs.
     */
    @Inject
    SubscriptionDetailsHolderPresenter<ISubscriptionDetailsHolderView, ISubscriptionDetailsHolderInteractor> subscriptionDetailsHolderPresenter;

    private FeaturesHelper featuresHelper;
    private TextView pricePerYear;
    private TextView pricePerMonth;
    private TextView buttonClose;
    private EditText etSubscriptionDescription;

    /**
     * Read once from the arguments and passed on unchanged to every page fragment.
     */
    private boolean isTaskFromCompanyDetails;
    /**
     * Set only by onContactResult, from the edited-task extra of the result intent.
     */
    private Parcelable parcelable;
    private EditedTaskResult editedTaskResult;

    public static SubscriptionDetailsHolderFragment newInstance(Bundle bundle) {
        SubscriptionDetailsHolderFragment subscriptionDetailsHolderFragment = new SubscriptionDetailsHolderFragment();
        subscriptionDetailsHolderFragment.setArguments(bundle);
        return subscriptionDetailsHolderFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onViewCreated, which calls onAttach on the presenter.
        getFragmentComponent().inject(this);

        // With no arguments the flag keeps its default of false.
        if (getArguments() != null) {
            isTaskFromCompanyDetails = getArguments().getBoolean("extra_task_from_company_details");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the show-toolbar action in onDestroyView, so the toolbar stays hidden only
        // while this view exists.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "OrderDetailsHolderFragment", fragmentInteractionCallback);
        subscriptionDetailsHolderPresenter.onAttach(this);
        getSwipableHolder().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.Primary_main_100));
        setListeners();
    }

    @Override
    public void onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", "OrderDetailsHolderFragment", fragmentInteractionCallback);
        // Detaches before super.onDestroyView so the presenter lets go of the view before the view
        // is torn down.
        subscriptionDetailsHolderPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.toolbar_subscription_details_holder;
    }

    @Override
    protected void fetchItems(int[] initialListOfIds) {
        // Nothing to fetch here.
    }

    /*
        create fragment for the agreement at the given position
     */
    @Override
    protected Fragment createFragment(int position) {
        // Each page gets a new bundle carrying the company-details flag and its own wrapped
        // agreement.
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_task_from_company_details", isTaskFromCompanyDetails);
        // The position is used as an index in items and must be within its bounds.
        bundle.putParcelable(SUBSCRIPTIONS_LIST_KEY, Parcels.wrap(items.get(position)));
        return SubscriptionDetailsFragment.newInstance(bundle);
    }

    /*
        on carousel's page changed update views
     */
    @Override
    protected void onPage(Agreement item) {
        populateViews(item);
    }

    @Override
    protected void bindHeaderViews() {
        // The header fields are looked up here, and populateViews and setListeners use them after
        // this runs.
        buttonClose = getHeader().findViewById(R.id.btn_close);
        etSubscriptionDescription = getHeader().findViewById(R.id.et_subscription_description);
        pricePerMonth = getHeader().findViewById(R.id.price_per_month);
        pricePerYear = getHeader().findViewById(R.id.price_per_year);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 317: request code of the contact selection
        if (requestCode == 317 && resultCode == Activity.RESULT_OK) {
            onContactResult(data);
        // 313: request code of the campaign selection
        } else if (requestCode == 313 && resultCode == Activity.RESULT_OK) {
            onCampaignResult(data);
        }
    }

    /**
     * The monthly figure is the chosen total divided by 12, while the yearly figure always uses
     * getYearlyValue. For example, with a yearly value of 1200, a contribution margin of 600, a
     * model that is not recurring revenue and the contribution-margin default enabled, the header
     * shows 50 per month and 1200 per year.
     */
    public void populateViews(Agreement agreement) {
        double totalValue;
        if (getFeaturesHelper().isRecurringRevenueSalesModel()) {
            totalValue = agreement.getYearlyValue();
        } else {
            totalValue = getFeaturesHelper().showContributionMarginByDefault() ? agreement.getContributionMargin() : agreement.getYearlyValue();
        }
        etSubscriptionDescription.setText(agreement.getDescription());
        pricePerMonth.setText(String.format(getString(R.string.price_per_month), NumberFormatUtils.formatValue(totalValue / 12, AppUtils.getDefaultLocaleString(), false), AppUtils.getCurrencyForOrder(agreement.getCurrency())));
        pricePerYear.setText(String.format(getString(R.string.price_per_year), NumberFormatUtils.formatValue(agreement.getYearlyValue(), AppUtils.getDefaultLocaleString(), false), AppUtils.getCurrencyForOrder(agreement.getCurrency())));
        // The description only displays the value and is not editable in the header.
        etSubscriptionDescription.setEnabled(false);
    }

    private void setListeners() {
        // Hides the keyboard first, then sends the back action to the activity and passes this
        // presenter along with it.
        buttonClose.setOnClickListener(v -> {
            Utils.hideKeyboard(getContext(), getView());
            TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", SubscriptionDetailsHolderFragment.class.getSimpleName(), subscriptionDetailsHolderPresenter, fragmentInteractionCallback);
        });
    }

    /**
     * Expects the result intent to carry extras, with the contact under "extra_contact" and the
     * edited task under "extra_edited_task".
     */
    private void onContactResult(Intent data) {
        Bundle bundle = data.getExtras();
        Contact.Out.Data contact = Parcels.unwrap(bundle.getParcelable("extra_contact"));
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);

        // The cast requires instantiateFragment to return a SubscriptionDetailsFragment, or a
        // ClassCastException is thrown.
        SubscriptionDetailsFragment subscriptionDetailsFragment = (SubscriptionDetailsFragment)instantiateFragment();
        subscriptionDetailsFragment.getAgreement().setContact(contact);
        subscriptionDetailsFragment.getAgreement().setValue(null);
        // The save goes through the page fragment's presenter, so its success and error callbacks
        // reach whatever view that presenter has attached, not this holder.
        subscriptionDetailsFragment.getSubscriptionDetailsPresenter().saveAgreement(subscriptionDetailsFragment.getAgreement(), subscriptionDetailsFragment.getAgreement().getId());
    }

    private void onCampaignResult(Intent data) {
        SubscriptionDetailsFragment subscriptionDetailsFragment = (SubscriptionDetailsFragment)instantiateFragment();
        // The picked campaign is read from the "data_key_1" extra and unwrapped before it is set
        // on the agreement.
        subscriptionDetailsFragment.getAgreement().setCampaign(Parcels.unwrap(data.getExtras().getParcelable("data_key_1")));
        subscriptionDetailsFragment.getAgreement().setValue(null);
        subscriptionDetailsFragment.getSubscriptionDetailsPresenter().saveAgreement(subscriptionDetailsFragment.getAgreement(), subscriptionDetailsFragment.getAgreement().getId());
    }

    /**
     * Created lazily on first use from getMetadata and then reused for the rest of the fragment's
     * life.
     */
    private FeaturesHelper getFeaturesHelper() {
        if (featuresHelper == null) {
            featuresHelper = new FeaturesHelper(getMetadata());
        }
        return featuresHelper;
    }

    /**
     * Replaces the stored result, including one set earlier by onContactResult.
     */
    public void setEditedTaskResult(EditedTaskResult editedTaskResult) {
        this.editedTaskResult = editedTaskResult;
    }
}
