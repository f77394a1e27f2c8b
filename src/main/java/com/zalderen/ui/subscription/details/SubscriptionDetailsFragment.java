/*
 * Displays one subscription agreement, taken from the fragment arguments, on a details screen that
 * is read-only except for the contact and campaign links. init attaches the presenter and fills
 * most sections straight from the agreement. It then asks the presenter for the contact, custom
 * fields and product tiers, which arrive through the ISubscriptionDetailsView callbacks. The order
 * rows list is shared between the agreement and OrdersAdapter, so changes made to rows in place
 * (currency, list price, tier lists) appear after notifyDataSetChanged. A contact picked on the
 * contact screen comes back through onActivityResult and is saved, and onAgreementSaved then
 * refreshes the contact card. Navigation requests go to the host activity through TransactionUtils
 * and fragmentInteractionCallback.
 */
package com.zalderen.ui.subscription.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Agreement;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.OrderRow;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.OrderCalculator;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.order.OrdersAdapter;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.select.SelectType;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.CompanyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Implements TaskItemCallback so that actions chosen in the bottom sheet opened by the phone
 * button come back to onTaskItem.
 */
public class SubscriptionDetailsFragment extends BaseFragment implements ISubscriptionDetailsView, TaskItemCallback {

    /**
     * Action strings sent to the host activity with a Bundle; the click handlers near the end of
     * the class send these three.
     */
    public static final String ACTION_OPEN_CAMPAIGNS = "SubscriptionDetailsFragment.action_open_campaigns";
    public static final String ACTION_ADD_CONTACT = "SubscriptionDetailsFragment.action_change_contact";
    public static final String ACTION_EDIT_NOTES_DETAILS = "SubscriptionDetailsFragment.action_notes_details";
    /**
     * Rate used when row 0 is already in the app currency, or when the agreement has no rate of
     * its own (a rate of 0).
     */
    private static final double DEFAULT_CURRENCY_RATE = 1d;
    /**
     * Request code passed to startActivityForResult when openContact launches the contact details
     * screen.
     */
    private final static int REQUEST_OPEN_CONTACT = 2000;

    /**
     * Injected in onCreate and attached to this view in init, before any fetch is made.
     */
    @Inject SubscriptionDetailsPresenter<ISubscriptionDetailsView, ISubscriptionDetailsInteractor> subscriptionDetailsPresenter;

    @BindView(R.id.tv_client_name) TextView tvClientName;
    @BindView(R.id.tv_client_title) TextView tvClientTitle;
    @BindView(R.id.tv_company_details) CompanyView companyView;
    @BindView(R.id.icon_phone) TextView btnPhone;
    @BindView(R.id.icon_mail) TextView btnMail;
    @BindView(R.id.subscription_length_value) TextView subscriptionLengthValue;
    @BindView(R.id.order_content_value) TextView orderContentValue;
    @BindView(R.id.created_prematurely_value) TextView createdPrematurelyValue;
    @BindView(R.id.annual_value_value) TextView annualValue;
    @BindView(R.id.initial_start_date_value) TextView initialStartDateValue;
    @BindView(R.id.start_date_current_period_value) TextView startDateCurrentPeriodValue;
    @BindView(R.id.renewal_date_value) TextView renewalDateValue;
    @BindView(R.id.termination_date_value) TextView terminationDateValue;
    @BindView(R.id.termination_date_separator) View terminationDateSeparator;
    @BindView(R.id.next_order_date_value) TextView nextOrderDate;
    @BindView(R.id.custom_field_holder) LinearLayout customFieldHolder;
    @BindView(R.id.other_info) View otherInfo;
    @BindView(R.id.user_value) TextView userValue;
    @BindView(R.id.user_holder) View userHolder;
    @BindView(R.id.user_holder_separator) View userHolderSeparator;
    @BindView(R.id.campaigns_value) TextView campaignsValue;
    @BindView(R.id.campaigns_holder) View campaignsHolder;
    @BindView(R.id.campaigns_separator) View campaignsSeparator;
    @BindView(R.id.stage_value) TextView stageValue;
    @BindView(R.id.notes_content) TextView notesContent;
    @BindView(R.id.rv_orders) RecyclerView rvOrders;
    @BindView(R.id.notes_holder) View notesHolder;
    @BindView(R.id.stage_holder) View stageHolder;
    @BindView(R.id.stage_separator) View stageSeparator;
    @BindView(R.id.cm_value) TextView summaryCmValue;
    @BindView(R.id.cm_holder) View cmHolder;
    @BindView(R.id.client_holder) View clientHolder;
    @BindView(R.id.missing_contact_holder) View missingContactHolder;

    //summary order fields
    @BindView(R.id.amount_value) TextView summaryAmountValue;
    @BindView(R.id.net_amount_value) TextView summaryNetAmountValue;
    @BindView(R.id.discount_value) TextView summaryDiscountValue;
    /**
     * All four currency labels always show the same text; setCurrency writes them together.
     */
    @BindViews({R.id.amount_currency, R.id.discount_currency, R.id.cm_currency, R.id.net_amount_currency})
    List<TextView> currencyLabels;

    /**
     * Built in init over the agreement's own order rows list, not a copy made here, so rows
     * mutated in initOrderFields and onProductsByIdFetched are the rows the adapter draws.
     */
    private OrdersAdapter ordersAdapter;

    /**
     * Kept only so the call-contact sheet can be shown from the phone button listener.
     */
    private BottomActionsFragment taskFragment;

    /**
     * Unwrapped from the "subscriptions_list_key" argument in onCreate and left null when that
     * argument is absent; init and most populate methods dereference it directly, so the argument
     * is a precondition.
     */
    private Agreement agreement;

    /**
     * Built in init from the metadata; it decides whether the contribution margin row is shown and
     * is passed to the orders adapter.
     */
    private FeaturesHelper featuresHelper;

    /**
     * Field of this fragment instance; once set, later calls to initOrderFields skip the list
     * price scaling step.
     */
    private boolean listPricesConverted;

    /**
     * Callers supply the Bundle, which must carry the wrapped agreement under
     * "subscriptions_list_key" for init to work.
     */
    public static SubscriptionDetailsFragment newInstance(Bundle args) {
        SubscriptionDetailsFragment fragment = new SubscriptionDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so the presenter exists when init runs in onViewCreated.
        getFragmentComponent().inject(this);
        if (getArguments() != null) {
            // The parcelable is read twice: once to test for null, then again to unwrap it.
            if (getArguments().getParcelable("subscriptions_list_key") != null)
                agreement = Parcels.unwrap(getArguments().getParcelable("subscriptions_list_key"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subscription_details;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base class has handled the new view, because init writes to the bound
        // views.
        init();
    }

    @Override
    public void onContactFetched(Contact.Out.Data data) {
        // A null result is ignored, which leaves the views as init set them.
        if (data != null) {
            // Name and title come from the agreement's contact, while phone and email come from
            // the fetched data.
            if (agreement.getContact() != null) {
                clientHolder.setVisibility(View.VISIBLE);
                missingContactHolder.setVisibility(View.GONE);
                //set values
                if (!TextUtils.isEmpty(agreement.getContact().getName())) {
                    tvClientName.setText(agreement.getContact().getName());
                    tvClientName.setVisibility(View.VISIBLE);
                } else
                    tvClientName.setVisibility(View.GONE);
                if (TextUtils.isEmpty(agreement.getContact().getTitle()))
                    tvClientTitle.setVisibility(View.GONE);
                else {
                    tvClientTitle.setText(agreement.getContact().getTitle());
                    tvClientTitle.setVisibility(View.VISIBLE);
                }
                // Recomputed on every fetch, so the button colours and listeners follow the latest
                // contact data.
                initPhoneAndMailListeners(data);
            } else {
                clientHolder.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void onCustomFieldsFetched(List<CustomFieldParcel> data) {
        // An empty list hides the whole section rather than showing an empty holder.
        if (!data.isEmpty()) {
            // Clearing first keeps repeated fetches from stacking duplicate field views.
            customFieldHolder.removeAllViewsInLayout();
            populateCustomFields(data);

            // Runs after populateCustomFields, because the child views exist only then; each is
            // made non-interactive, since this screen only displays fields.
            final int childCount = customFieldHolder.getChildCount();
            for (int i = 0; i < childCount; i++) {
                CustomFieldView customFieldView = (CustomFieldView) customFieldHolder.getChildAt(i);
                customFieldView.disableListeners();
                customFieldView.changeColorIfUserNotEditable();
            }

        } else {
            // Both the holder and the "other info" view are hidden, so no header is left over an
            // empty list.
            customFieldHolder.setVisibility(View.GONE);
            otherInfo.setVisibility(View.GONE);
        }
    }

    /**
     * The campaign row shows the saved campaign. A save with no contact leaves the contact card as it is.
     */
    @Override
    public void onAgreementSaved(Agreement agreement) {
        // With a null campaign this hides the row; it never makes a hidden row visible again.
        populateCampaigns();
        if (agreement.getContact() != null)
            subscriptionDetailsPresenter.fetchContact(agreement.getContact().getId());
    }

    @Override
    public void onProductsByIdFetched(List<OrderRow> orderRows) {
        // Keyed by id, so when two fetched products share an id, the later one wins.
        Map<Integer, OrderRow> productsMap = new HashMap<>();
        for (int i = 0; i < orderRows.size(); i++)
            productsMap.put(orderRows.get(i).getId(), orderRows.get(i));
        // If either list is empty, no rows are touched and the adapter is not refreshed. For
        // example, with rows for product ids 7 and 9 and a fetched list holding only id 7, only
        // the first row gets a tier list.
        if (!AppUtils.isNullOrEmpty(orderRows) && !AppUtils.isNullOrEmpty(agreement.getOrderRow())) {
            for (int i = 0; i < agreement.getOrderRow().size(); i++) {
                int productId = agreement.getOrderRow().get(i).getProductId();
                if (productsMap.containsKey(productId))
                    agreement.getOrderRow().get(i).setTierList(productsMap.get(productId).getTierList());
            }
            ordersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 317 with RESULT_OK is handled; any other result is ignored.
        if (requestCode == 317 && resultCode == Activity.RESULT_OK)
            onContactResult(data);
    }

    /**
     * Left empty, so this screen shows no progress indicator while fetches run.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onTaskItem(BottomAction itemSelected) {
        // The switch has only a default branch, so every action goes to TaskDialogHelper.
        switch (itemSelected.getId()) {
            default:
                TaskDialogHelper.onCommonTaskItem(getContext(), itemSelected);
                break;
        }
    }

    private void init() {
        // Attaching first lets the fetch calls below deliver their results to this view.
        subscriptionDetailsPresenter.onAttach(this);

        featuresHelper = new FeaturesHelper(getMetadata());

        // Without a client the company card is hidden; otherwise it loads itself from the client
        // id.
        if (agreement.getClient() != null) {
            companyView.bindWithId(agreement.getClient().getId());
            companyView.changeTextColors();
        } else {
            companyView.setVisibility(View.GONE);
        }

        // Without a contact the "missing contact" row replaces the client card, and nothing is
        // fetched.
        if (agreement.getContact() != null) {
            subscriptionDetailsPresenter.fetchContact(agreement.getContact().getId());
        } else {
            clientHolder.setVisibility(View.GONE);
            missingContactHolder.setVisibility(View.VISIBLE);
        }

        companyView.setOnClickListener(v -> onCompanyClick(agreement.getClient().getId()));
        // Opens the contact screen for the agreement's current contact; the result returns through
        // onActivityResult.
        clientHolder.setOnClickListener(v -> openContact());

        // The divider is added once here; init runs once per created view.
        ordersAdapter = new OrdersAdapter(getContext(), agreement.getOrderRow(), featuresHelper);
        rvOrders.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        rvOrders.setAdapter(ordersAdapter);

        // Runs before fetchProductsById, so list prices are already converted when the tier lists
        // are merged in later.
        initOrderFields();

        // Each populate method writes its own views from the agreement, so they do not depend on
        // each other's order.
        populateSubscriptionLength();
        populateCreatedPrematurely();
        populateBillingDatesSection();
        populateUser();
        populateCampaigns();
        populateStage();
        populateNotes();
        subscriptionDetailsPresenter.fetchCustomFields(agreement.getMetadata().getResponseFieldList(), false);
        // The ids follow the order rows; onProductsByIdFetched matches the results back by product
        // id.
        subscriptionDetailsPresenter.fetchProductsById(getProductIds());
    }

    private void populateBillingDatesSection() {
        // The yearly value is formatted in the default locale and followed by a space and the
        // agreement's currency label.
        annualValue.setText(NumberFormatUtils
                .formatValue(agreement.getYearlyValue(), AppUtils.getDefaultLocaleString(), false)
                .concat(" ").concat(AppUtils.getCurrencyForOrder(agreement.getCurrency())));
        // Each date is parsed from a UTC timestamp with milliseconds and shown as day, full month
        // name and year; a missing value shows blank.
        if (!TextUtils.isEmpty(agreement.getMetadata().getAgreementStartDate()))
            initialStartDateValue.setText(DateUtils.formatDocumentStringDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    agreement.getMetadata().getAgreementStartDate(), "d MMMM yyyy", ""));
        else
            initialStartDateValue.setText("");

        if (!TextUtils.isEmpty(agreement.getMetadata().getAgreementInvoiceStartDate()))
            startDateCurrentPeriodValue.setText(DateUtils.formatDocumentStringDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    agreement.getMetadata().getAgreementInvoiceStartDate(), "d MMMM yyyy", ""));
        else
            startDateCurrentPeriodValue.setText("");

        if (!TextUtils.isEmpty(agreement.getMetadata().getAgreementRenewalDate()))
            renewalDateValue.setText(DateUtils.formatDocumentStringDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    agreement.getMetadata().getAgreementRenewalDate(), "d MMMM yyyy", ""));
        else
            renewalDateValue.setText("");

        // A missing end date shows the "never" string instead of a blank, unlike the other dates.
        if (!TextUtils.isEmpty(agreement.getMetadata().getAgreementEndDate()))
            terminationDateValue.setText(DateUtils.formatDocumentStringDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    agreement.getMetadata().getAgreementEndDate(), "d MMMM yyyy", ""));
        else
            terminationDateValue.setText(R.string.never);

        if (!TextUtils.isEmpty(agreement.getMetadata().getAgreementNextOrderDate()))
            nextOrderDate.setText(DateUtils.formatDocumentStringDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    agreement.getMetadata().getAgreementNextOrderDate(), "d MMMM yyyy", ""));
        else
            nextOrderDate.setText("");

    }

    private void populateUser() {
        // If there is no user, or the name is empty, both the row and its separator are hidden, so
        // no stray divider is left.
        if (agreement.getUser() != null && !TextUtils.isEmpty(agreement.getUser().getName()))
            userValue.setText(agreement.getUser().getName());
        else {
            userHolder.setVisibility(View.GONE);
            userHolderSeparator.setVisibility(View.GONE);
        }
    }

    private void populateCampaigns() {
        if (agreement.getCampaign() != null) {
            String campaignName = agreement.getCampaign().getName();
            campaignsValue.setText(campaignName);
        } else {
            campaignsHolder.setVisibility(View.GONE);
            campaignsSeparator.setVisibility(View.GONE);
        }
    }

    private void populateStage() {
        // The stage row is treated like the user row: the row and its separator are hidden when
        // there is no stage name.
        if (agreement.getStage() != null && !TextUtils.isEmpty(agreement.getStage().getName()))
            stageValue.setText(agreement.getStage().getName());
        else {
            stageHolder.setVisibility(View.GONE);
            stageSeparator.setVisibility(View.GONE);
        }
    }


    private void populateNotes() {
        // The only populate method that guards against a null agreement or null metadata.
        if (agreement == null
                || agreement.getMetadata() == null
                || TextUtils.isEmpty(agreement.getMetadata().getAgreementNotes())) {
            notesContent.setText(R.string.no_notes_available);
        } else {
            notesContent.setText(agreement.getMetadata().getAgreementNotes());
            // The white background is applied only when notes exist; the placeholder text keeps
            // the layout's default background.
            notesHolder.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    private void initPhoneAndMailListeners(Contact.Out.Data contact) {
        // The phone button is active if either the phone or the cell phone is set. Clearing the
        // listener matters because this runs again after each contact fetch.
        if (TextUtils.isEmpty(contact.getPhone()) && TextUtils.isEmpty(contact.getCellPhone())) {
            if (getContext() != null)
                btnPhone.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_E_100));
            btnPhone.setOnClickListener(null);
        } else {
            if (getContext() != null)
                btnPhone.setTextColor(ContextCompat.getColor(getContext(), R.color.Highlight_main_100));
            btnPhone.setOnClickListener(v -> {
                // The sheet title is the ring_contact string formatted with the contact's name.
                String title = String.format(getString(R.string.ring_contact), contact.getName());
                taskFragment =
                        BottomActionsFragment.newInstance(TaskDialogHelper.callContact(getContext(), title, contact, false),
                                this);
                taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
            });
        }

        // Email counts as missing when it is null or empty; the button is greyed out and its click
        // is cleared.
        if (contact.getEmail() == null || contact.getEmail().isEmpty()) {
            if (getContext() != null)
                btnMail.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_E_100));
            btnMail.setOnClickListener(null);
        } else {
            if (getContext() != null)
                btnMail.setTextColor(ContextCompat.getColor(getContext(), R.color.Highlight_main_100));
            btnMail.setOnClickListener(v -> AppUtils.sendMail(getActivity(), contact.getEmail()));
        }
    }

    private void initOrderFields() {
        // The rate is read before setCurrencyToOrderRow runs, so it is based on row 0's currency
        // as it was loaded, not the agreement currency written next.
        double v = getCurrencyRate();
        // After this, every row carries the agreement's currency label and rate, and the label set
        // below reflects that.
        setCurrencyToOrderRow(agreement);
        if (agreement != null && agreement.getOrderRow() != null) {
            // The currency labels follow row 0; with no rows they keep their layout text.
            if (!agreement.getOrderRow().isEmpty() && agreement.getOrderRow().get(0) != null) {
                if (agreement.getOrderRow().get(0).getCurrency() != null)
                    setCurrency(AppUtils.getCurrencyForOrder(agreement.getOrderRow().get(0).getCurrency()));
            }
            // Only rows whose currency differs from the app currency are converted, each once per
            // agreement. For example, a rate of 0.1 turns a list price of 100 into 10. Calling this
            // again does not scale the prices again.
            if (!listPricesConverted && v != 0d && !agreement.getOrderRow().isEmpty() && !agreement.getOrderRow().get(0).getCurrency().equalsIgnoreCase(AppUtils.getCurrency())) {
                // A rate of 0, left when no customer currency name matched, skips this block, so
                // prices stay as loaded.
                for (int i = 0; i < agreement.getOrderRow().size(); i++)
                    if (!agreement.getOrderRow().get(i).getCurrency().equalsIgnoreCase(AppUtils.getCurrency()))
                        agreement.getOrderRow().get(i).setListPrice(agreement.getOrderRow().get(i).getListPrice() * v);
                listPricesConverted = true;
            }
            // Built over the rows as they stand now, so the totals use the scaled list prices.
            OrderCalculator oc = new OrderCalculator(agreement.getOrderRow());
            // The amount and the net amount come from the already converted rows. The discount
            // and the contribution margin are shown as the calculator returns them.
            String amount = NumberFormatUtils.formatValue(oc.getAmount(), AppUtils.getDefaultLocaleString(), false);
            summaryAmountValue.setText(amount);

            // The minus sign is added only when the discount is positive: a discount of 25 shows
            // as minus 25, and 0 shows as 0.
            String discount = oc.getDiscount() > 0 ? getString(R.string.operation_minus) : "";
            String discountToShow = discount + NumberFormatUtils.formatValue(oc.getDiscount(), AppUtils.getDefaultLocaleString(), false);
            summaryDiscountValue.setText(discountToShow);
            if (featuresHelper.isContributionMarginEnabled()) {
                cmHolder.setVisibility(View.VISIBLE);
                String cm = NumberFormatUtils.formatValue(oc.calcContributionMargin(), AppUtils.getDefaultLocaleString(), false);
                summaryCmValue.setText(cm);
            } else {
                cmHolder.setVisibility(View.GONE);
            }
            // A negative net amount is shown as 0; for example, -5 displays as 0.
            String netAmount = NumberFormatUtils.formatValue((oc.getNetAmount() > 0 ? oc.getNetAmount() : 0d), AppUtils.getDefaultLocaleString(), false);
            summaryNetAmountValue.setText(netAmount);
        }
    }

    /**
     * When row 0 has a currency other than the app currency, the rate comes from the customer
     * currency list matched by exact name. If no name matches, it stays 0; in the app currency it is 1. When there are no rows or row 0 has no currency, the agreement
     * rate is used, or 1 if that rate is 0.
     */
    private double getCurrencyRate() {
        List<OrderRow> orderRow = agreement.getOrderRow();
        double v = 0;
        if (!AppUtils.isNullOrEmpty(orderRow) && !TextUtils.isEmpty(orderRow.get(0).getCurrency())) {
            if (!agreement.getOrderRow().get(0).getCurrency().equalsIgnoreCase(AppUtils.getCurrency())) {
                // The customer currency list is read from the stored metadata on each call.
                List<Metadata_.Data.CustomerCurrencies> currencies = App.getInstance().getSharedPreferenceManager().getMetadata().getData().getCustomerCurrencies();
                String myCurrency = agreement.getOrderRow().get(0).getCurrency();
                if (currencies != null && !currencies.isEmpty()) {
                    for (int i = 0; i < currencies.size(); i++) {
                        // The name match is case-sensitive, while the app-currency test above
                        // ignores case. For example, "eur" against an app currency of "EUR" takes
                        // the rate-1 branch.
                        if (myCurrency.equals(currencies.get(i).getCurrencyName())) {
                            v = currencies.get(i).getRate();
                            break;
                        }
                    }
                }
            } else v = DEFAULT_CURRENCY_RATE;
        } else {
            // Reached when there are no rows or row 0 has an empty currency.
            v = agreement.getCurrencyRate() != 0d ? agreement.getCurrencyRate() : DEFAULT_CURRENCY_RATE;
        }
        return v;
    }

    /**
     * Overwrites each row's currency with the agreement's currency label and each row's rate with
     * the agreement rate; it has no effect on a null agreement or a null row list.
     */
    private void setCurrencyToOrderRow(Agreement agreement) {
        if (agreement != null && agreement.getOrderRow() != null)
            for (int i = 0; i < agreement.getOrderRow().size(); i++) {
                agreement.getOrderRow().get(i).setCurrency(AppUtils.getCurrencyForOrder(agreement.getCurrency()));
                agreement.getOrderRow().get(i).setCurrencyRate(agreement.getCurrencyRate());
            }
    }

    /**
     * Public and called from initOrderFields with row 0's currency label.
     */
    public void setCurrency(String currency) {
        for (TextView tv : currencyLabels) {
            tv.setText(currency);
        }
    }

    private void onCompanyClick(int companyId) {
        // Sends the company id to the host activity under the "action_company_details" action.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_company_details", companyId, subscriptionDetailsPresenter, fragmentInteractionCallback);
    }

    private void openContact() {
        // DetailsActivity is told which fragment to host by class name and gets that fragment's
        // arguments built from the agreement contact.
        Intent intent = new Intent(getActivity(), DetailsActivity.class);
        intent.putExtra("fragment_name", ContactDetailsFragment.class.getName());
        intent.putExtra("fragment_args", ContactDetailsFragment.newArgs(agreement.getContact(), false));
        startActivityForResult(intent, REQUEST_OPEN_CONTACT);
    }

    private void onContactResult(Intent data) {
        // The picked contact replaces the agreement's contact before saving; the contact card
        // refreshes from onAgreementSaved.
        Contact.Out.Data savedContact = Parcels.unwrap(data.getExtras().getParcelable("extra_contact"));
        agreement.setContact(savedContact);
        agreement.setValue(null);
        // Saved under the agreement's existing id.
        subscriptionDetailsPresenter.saveAgreement(agreement, agreement.getId());
    }

    private void populateSubscriptionLength() {
        // The interval is in months. Only 1, 3, 6, 12, 24 and 36 get a label; for example, 3 shows
        // "quarterly", while 5 shows an empty string.
        int month = agreement.getMetadata().getAgreementIntervalPeriod();
        String length = "";
        switch (month) {
            case 1:
                length = getString(R.string.monthly);
                break;
            case 3:
                length = getString(R.string.quarterly);
                break;
            case 6:
                length = getString(R.string.every_six_months);
                break;
            case 12:
                length = getString(R.string.every_twelve_months);
                break;
            case 24:
                length = getString(R.string.every_two_years);
                break;
            case 36:
                length = getString(R.string.every_third_year);
                break;
            default:
                break;
        }
        subscriptionLengthValue.setText(length);
        // An empty or missing value shows as 0.
        double length_val = 0.0;
        if (!AppUtils.isNullOrEmpty(agreement.getValue()))
            length_val = AppUtils.convertAgreementValueToDouble(agreement.getValue());

        // For example, a value of 100 with a 1-month interval builds the formatted number, a
        // space, the currency label, a space, and the lower-cased monthly label. An unmatched
        // interval leaves a trailing space.
        String infoText = NumberFormatUtils
                .formatValue(length_val, AppUtils.getDefaultLocaleString(), false).concat(" ")
                .concat(AppUtils.getCurrencyForOrder(agreement.getCurrency())).concat(" ").concat(length.toLowerCase());
        orderContentValue.setText(infoText);
    }

    private void populateCreatedPrematurely() {
        // Only 15, 30, 45, 60 and 90 days are shown as premature creation, with the day count
        // formatted into the text. For example, 30 fills in 30, while 20 shows the "no" string.
        int days = agreement.getMetadata().getAgreementOrderCreationTime();
        String text;
        switch (days) {
            case 15:
            case 30:
            case 45:
            case 60:
            case 90:
                text = String.format(getString(R.string.created_prematurely_by), days);
                break;
            default:
                text = getString(R.string.no);
                break;
        }
        createdPrematurelyValue.setText(text);
    }

    private void populateCustomFields(List<CustomFieldParcel> customFieldParcelList) {
        for (int i = 0; i < customFieldParcelList.size(); i++) {
            // Each view is bound against the holder before it is added, and in list order.
            CustomFieldView view = new CustomFieldView(getContext());
            view.setCustomField(customFieldParcelList.get(i));
            view.bind(getContext(), customFieldHolder);
            customFieldHolder.addView(view);
        }
    }

    private List<Integer> getProductIds() {
        // Product ids are listed in row order with duplicates kept; with no rows the list is
        // empty.
        List<Integer> productIds = new ArrayList<>();
        List<OrderRow> orderRows = agreement.getOrderRow();
        if (!AppUtils.isNullOrEmpty(orderRows)) {
            for (int i = 0; i < orderRows.size(); i++)
                productIds.add(orderRows.get(i).getProductId());
        }
        return productIds;
    }

    @OnClick(R.id.notes_holder)
    public void onNotesClicked() {
        Bundle bundle = new Bundle();
        // The notes screen opens read-only, titled with the activity notes string; null notes are
        // passed as they are.
        bundle.putString("data_key_1", agreement.getMetadata().getAgreementNotes());
        bundle.putString("data_key_2", getString(R.string.activity_notes));
        bundle.putBoolean("data_read_only", true);
        TransactionUtils.sendActionToActivity(ACTION_EDIT_NOTES_DETAILS, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.campaigns_holder)
    public void onCampaignsClicked() {
        Bundle bundle = new Bundle();
        // Campaign selection is requested with SelectType.PROJECT and the whole agreement,
        // wrapped, so the chosen campaign can be saved onto it.
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.PROJECT));
        bundle.putParcelable("extra_agreement", Parcels.wrap(agreement));
        TransactionUtils.sendActionToActivity(ACTION_OPEN_CAMPAIGNS, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.missing_contact_holder)
    void onAddContactClicked() {
        Bundle bundle = new Bundle();
        // The company id is added only when the agreement has a client, so the contact picker can
        // be scoped to that company.
        if (agreement.getClient() != null)
            bundle.putInt("extra_company_id", agreement.getClient().getId());
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.CONTACT));
        TransactionUtils.sendActionToActivity(ACTION_ADD_CONTACT, bundle, fragmentInteractionCallback);
    }

    /**
     * Lets the host reach the presenter this fragment attached in init.
     */
    public SubscriptionDetailsPresenter<ISubscriptionDetailsView, ISubscriptionDetailsInteractor> getSubscriptionDetailsPresenter() {
        return subscriptionDetailsPresenter;
    }

    /**
     * Returns the agreement as changed by this screen, including converted list prices and any
     * newly saved contact.
     */
    public Agreement getAgreement() {
        return agreement;
    }

}
