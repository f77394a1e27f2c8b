/*
 * Drives the screen for adding or editing one order row. It unwraps the row from the fragment
 * arguments and converts stored prices into the order currency. It then fills the quantity, price,
 * discount, purchase-cost and tier inputs, and keeps the summary totals (gross, discount, net,
 * contribution margin, recurring or one-off values and converted amount) in step as the user types
 * or taps plus and minus. Each edit handler writes into the shared orderRow first and then
 * rewrites the sibling inputs and summary views from it, using OrderCalculator and
 * OrderRowCalculator for the arithmetic. Custom fields arrive through presenter callbacks, are
 * drawn as CustomFieldView children of one holder and are mirrored as id/value pairs that are
 * copied into the row on each change. On save, required visible custom fields are checked, the
 * discount inputs are read back, prices are divided by the currency rate and the row is handed to
 * the host activity.
 */
package com.zalderen.ui.create.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.Currency;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.OrderRow;
import com.zalderen.data.model.Product;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.Tier;
import com.zalderen.data.model.TierCurrency;
import com.zalderen.data.model.User;
import com.zalderen.data.model.event.OrderRowEvent;
import com.zalderen.managers.helper.CustomFieldHelper;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.OrderCalculator;
import com.zalderen.managers.helper.OrderRowCalculator;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.widget.CustomFieldType;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.ui.widget.ObservableScrollView;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DecimalDigitsInputFilter;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Serves as the presenter's view and as the listener for custom-field clicks, link bottom actions,
 * scroll changes and bottom-sheet items; every one of these callbacks reads or mutates the single
 * orderRow held below.
 */
public class OrderRowDetailsFragment extends BaseFragment implements IOrderRowDetailsView, CustomFieldView.OnCustomFieldClicked, TaskLinkCallback, ScrollViewListener, TaskItemCallback {
    /**
     * onSaveClicked sends exactly one of these two actions to the host activity, chosen only by
     * isNewOrderRow.
     */
    public static final String ACTION_EDIT_ORDER_ROW = "OrderRowDetailsFragment.action_edit_order_row";
    public static final String ACTION_NEW_ORDER_ROW = "OrderRowDetailsFragment.action_new_order_row";

    /**
     * Summary views bound by ButterKnife in onViewCreated; they stay null until bind runs, so no
     * method that touches them may be called earlier.
     */
    @BindView(R.id.subscription_value) TextView summarySubscriptionValue;
    @BindView(R.id.subscription_label) TextView summarySubscriptionLabel;
    @BindView(R.id.tv_product_name) TextView tvProductName;
    @BindView(R.id.amount_summary) TextView productGrossAmountSummary;
    @BindView(R.id.order_summary) TextView productSummary;
    @BindView(R.id.cm_summary) TextView productCmSummary;
    @BindView(R.id.discount_value) TextView productDiscountValue;
    @BindView(R.id.amount_value) TextView productGrossAmountValue;
    @BindView(R.id.net_amount_value) TextView productNetAmountValue;
    @BindView(R.id.cm_value) TextView productCmValue;
    @BindView(R.id.amount_currency) TextView productGrossAmountCurrency;
    @BindView(R.id.net_amount_currency) TextView productNetAmountCurrency;
    @BindView(R.id.cm_currency) TextView productCmCurrency;
    @BindView(R.id.discount_currency) TextView productDiscountCurrency;
    @BindView(R.id.subscription_currency) TextView subscriptioCurrency;
    @BindView(R.id.oneoffs_currency) TextView oneoffsCurrency;
    @BindView(R.id.cm_ratio_value) TextView cmRatioValue;
    @BindView(R.id.cm_ratio_label) TextView cmRatioLabel;
    @BindView(R.id.purchase_cost_holder) RelativeLayout purchaseCostHolder;
    @BindView(R.id.purchase_cost_currency) TextView purchaseCostCurrency;
    @BindView(R.id.cm_holder) RelativeLayout cmHolder;
    @BindView(R.id.cm_ratio_holder) View cmRatioHolder;
    @BindView(R.id.purchase_cost_separator) TextView purchaseCostSeparator;
    @BindView(R.id.btn_save) TextView btnSave;
    @BindView(R.id.converted_amount_holder) View convertedAmountHolder;
    @BindView(R.id.converted_amount) TextView convertedAmount;
    @BindView(R.id.converted_amount_currency) TextView convertedAmountCurrency;
    @BindView(R.id.subscription_holder) View subscriptionHolder;
    @BindView(R.id.oneoffs_value) TextView oneoffsValue;
    @BindView(R.id.oneoffs_holder) View oneoffsHolder;

    /**
     * Editable inputs; setListeners attaches a text watcher to each one, and it runs after every
     * populate step in onViewCreated, so the setText calls made while populating reach no watcher.
     */
    @BindView(R.id.discount_value_percent) EditText etDiscountValuePercent;
    @BindView(R.id.discount_value_price) EditText etDiscountValuePrice;
    @BindView(R.id.tv_order_label) TextView tvOrderLabel;
    @BindView(R.id.tv_price_per_unit) TextView tvPricePerUnit;
    @BindView(R.id.price_value) EditText etPriceValue;
    @BindView(R.id.price_currency) TextView priceCurrency;
    @BindView(R.id.discount_price_currency) TextView discountPriceCurrency;
    @BindView(R.id.tiers_separator) View tiersSeparator;

    @BindView(R.id.custom_field_holder) LinearLayout customFieldHolder;
    @BindView(R.id.scroll_view) ObservableScrollView scrollView;

    /**
     * Quantity is always written here through an int cast, so a fractional quantity in the row
     * shows truncated, for example 2.7 appears as 2.
     */
    @BindView(R.id.et_quantity) EditText etQuantity;
    @BindView(R.id.tv_quantity) TextView tvQuantity;

    /**
     * Shows the unit purchase cost while focused and the unit cost multiplied by quantity while
     * not focused; the switch is made by the focus listener installed in setListeners.
     */
    @BindView(R.id.purchase_cost_value) EditText etPurchaseCost;

    /**
     * Tier summary row; populateTiers makes it visible only when the row has a non-empty tier
     * list.
     */
    @BindView(R.id.tier_holder) RelativeLayout tierHolder;
    @BindView(R.id.tv_tier_levels) TextView tvTierLevels;
    @BindView(R.id.tv_tier_text) TextView tvTierText;
    @BindView(R.id.icon_tiers) CustomTextView iconTiers;
    @BindView(R.id.tv_discount_price) TextView tvDiscountPrice;
    @BindView(R.id.other_info) View otherInfo;

    /**
     * Injected in onCreate through the fragment component, and attached to this view in init
     * before any fetch is requested.
     */
    @Inject OrderRowDetailsPresenter<IOrderRowDetailsView, IOrderRowDetailsInteractor> orderRowDetailsPresenter;

    /**
     * The row being edited: unwrapped from arguments in onCreate, mutated in place by every
     * handler and wrapped again into the result bundle on save.
     */
    private OrderRow orderRow;
    /**
     * tier is the loop cursor of calculatePriceBasedOnTier and keeps the last tier it visited;
     * lastFoundTier is the tier the quantity last fell into and decides which tiers are flagged as
     * a next tier.
     */
    private Tier tier, lastFoundTier;
    /**
     * isTierTotalPrice comes from the first tier and makes gross amount and discount display use
     * whole-row totals; isQuantityUserInput is true only while onQuantityChanged runs;
     * isInputFinished and isFocusLostByScroll steer when custom-field edits are committed.
     */
    private boolean isNewOrderRow, isFromCreate, isTierTotalPrice, isQuantityUserInput, isInputFinished, isFocusLostByScroll;
    private Parcelable parcelable;
    private OrderRowDetailsTextWatcher purchaseCostTextChangeListener;
    /**
     * Profile read in init; resolveUserPackage uses its features to decide whether custom fields
     * may be shown.
     */
    private Self.Out.Data self;
    /**
     * The custom field whose input was clicked last and its view, kept so the next input click can
     * commit text that was never confirmed.
     */
    private CustomFieldParcel previousCustomField;
    private CustomFieldView previousCustomFieldView;
    /**
     * requestFieldList holds the id/value pairs copied into the row with setCustom;
     * customFieldParcelList holds the parcels used to rebuild the field views and to validate
     * required fields on save.
     */
    private List<ListCustomField.RequestField> requestFieldList;
    private List<CustomFieldParcel> customFieldParcelList;
    private CustomFieldView childCustomField;
    /**
     * masterCurrency drives the converted-amount display; currencyToSave, when not empty, picks
     * the rate used on save instead of masterCurrency.
     */
    private String masterCurrency, currencyToSave;
    private OrderCalculator orderCalculator;
    private FeaturesHelper featuresHelper;
    private BottomActionsFragment taskFragment;
    /**
     * Interval passed by the caller for recurring rows; stays 0 when the argument is absent.
     */
    private double recurringInterval = 0;

    /**
     * Arguments must carry the keys read in onCreate, above all "extra_order_row", because init
     * dereferences the unwrapped row without a null check.
     */
    public static OrderRowDetailsFragment newInstance(Bundle arguments) {
        OrderRowDetailsFragment orderRowDetailsFragment = new OrderRowDetailsFragment();
        orderRowDetailsFragment.setArguments(arguments);
        return orderRowDetailsFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_row_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before onViewCreated, since init calls methods on the injected
        // presenter.
        getFragmentComponent().inject(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Reads the row and the flags supplied by the caller; the keys must match the ones the
            // caller writes, and missing booleans read as false.
            parcelable = arguments.getParcelable("extra_order_row");
            orderRow = Parcels.unwrap(parcelable);
            isNewOrderRow = arguments.getBoolean("extra_is_new_order_row");
            isFromCreate = arguments.getBoolean("extra_is_from_create");
            currencyToSave = arguments.getString("extra_currency_to_be_saved");
            // An absent interval yields 0.0, which is then passed on to the recurring-revenue
            // calculations as it is.
            recurringInterval = arguments.getDouble("extra_recurring_interval", 0.0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because every following step reads or writes bound views.
        ButterKnife.bind(this, view);
        // Order matters: init converts prices and starts the custom-field fetches, the populate
        // steps fill inputs from the converted row, setListeners wires the watchers, and
        // refreshPurchaseCost then rewrites the purchase cost as unit cost times quantity.
        init();
        modifyInputFields();
        populateFields();
        populateDiscountAndPrice();
        populateTiers();
        setListeners();
        refreshPurchaseCost();
    }

    /**
     * Result from user input custom field
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both results carry a custom field id and value; only the 449 result is treated as user
        // ids and turned into names before being stored, and any other code or a non-OK result is
        // ignored.
        if (requestCode == 307 && resultCode == Activity.RESULT_OK) {
            onCustomFieldResult(data, false);
        } else if (requestCode == 449 && resultCode == Activity.RESULT_OK) {
            onCustomFieldResult(data, true);
        }
    }

    @Override
    public void onDestroyView() {
        // Hides the keyboard before the superclass tears down the view, while getView still
        // returns it.
        Utils.hideKeyboard(getContext(), getView());
        super.onDestroyView();
    }

    /**
     * Method used to init fragments view elements
     */
    private void init() {
        // Profile and master currency come from shared preferences, and the features helper is
        // built from metadata; all are used later without being reread.
        self = App.getInstance().getSharedPreferenceManager().getSelf();
        masterCurrency = App.getInstance().getSharedPreferenceManager().getMasterCurrency();
        featuresHelper = new FeaturesHelper(getMetadata());
        orderCalculator = new OrderCalculator();
        orderRowDetailsPresenter.onAttach(this);

        // For a new recurring row under the recurring-revenue model, a Product is built from the
        // row first, so it keeps the original list price, and only then is the list price replaced
        // by the recurring main price for recurringInterval.
        if (orderRow.isRecurring() && featuresHelper.isRecurringRevenueSalesModel() && isNewOrderRow) {
            populateProductInOrder(orderRow);
            double rrPrice = new OrderRowCalculator(orderRow).calcRecurringRevenueMainPrice(recurringInterval, true);
            orderRow.setListPrice(rrPrice);
        }

        // These run after the recurring override; for an edited row they multiply price and list
        // price by the currency rate, while a new row keeps its values.
        initPrice();
        initListPrice();
        initPurchaseCostValue();

        // A price above the list price is remembered in priceIfListPriceSmaller, which the
        // above-list-price branches and the gross amount use as their base; for example list 80
        // and price 100 stores 100.
        if (orderRow.getPrice() > orderRow.getListPrice()) {
            orderRow.setPriceIfListPriceSmaller(orderRow.getPrice());
        }
        // Results come back through onCustomFieldsFetched and onProductCustomFieldsFetched.
        orderRowDetailsPresenter.fetchCustomFields(orderRow.getCustom(), false);
        orderRowDetailsPresenter.fetchProductCustomFields();
        requestFieldList = new ArrayList<>();
        customFieldParcelList = new ArrayList<>();
        scrollView.setScrollViewListener(this);
        featuresHelper = new FeaturesHelper(App.getInstance().getSharedPreferenceManager().getMetadata());
        productSummary.setText(getString(R.string.product_summary));
        productGrossAmountSummary.setText(getString(R.string.gross_amount));
        productCmSummary.setText(getString(R.string.contribution_margin));
        // All summary currency labels share one string derived from the row currency.
        String currency = AppUtils.getCurrencyForOrder(orderRow.getCurrency());
        productGrossAmountCurrency.setText(currency);
        productDiscountCurrency.setText(currency);
        productNetAmountCurrency.setText(currency);
        subscriptioCurrency.setText(currency);
        oneoffsCurrency.setText(currency);
    }

    /**
     * Method used to  init price, if orderRow is add from products price if not price should be recalculated by currency rate.
     */
    private void initPrice() {
        // An edited row is multiplied by currencyRate, the inverse of the division done by
        // populatePricesByMasterCurrency on save; for example stored price 50 with rate 1.2 shows
        // 60. A new row keeps its price.
        double price = isNewOrderRow ? orderRow.getPrice() : orderRow.getPrice() * orderRow.getCurrencyRate();
        orderRow.setPrice(price);
    }

    /**
     * Method used to  init product list price, if orderRow is add from products price if not price should be recalculated by currency rate.
     */
    private void initListPrice() {
        // Same conversion as initPrice: an edited list price of 80 with rate 1.25 becomes 100, and
        // a new row keeps its list price.
        double listPrice = isNewOrderRow ? orderRow.getListPrice() : orderRow.getListPrice() * orderRow.getCurrencyRate();
        orderRow.setListPrice(listPrice);
    }

    /**
     * 1. For a new order row take the purchase cost of the currency matching the order row currency
     * 2. Otherwise keep the existing purchase cost, or fall back to the order row currency rate
     */
    private void initPurchaseCostValue() {
        // For a new row with currency entries, the first entry whose code matches the row
        // currency, ignoring case, supplies the purchase cost; with no match the row keeps its
        // current cost, and in both cases the method returns before the fallback.
        if (isNewOrderRow && !AppUtils.isNullOrEmpty(orderRow.getCurrencyList())) {
            for (int i = 0; i < orderRow.getCurrencyList().size(); i++) {
                Currency currency = orderRow.getCurrencyList().get(i);
                if (currency.getCurrency().equalsIgnoreCase(orderRow.getCurrency())) {
                    orderRow.setPurchaseCost(currency.getPurchaseCost());
                    return;
                }
            }
            return;
        }
        // Edited rows, and new rows without currency entries, keep a non-null purchase cost; only
        // a null cost is replaced by 1 times the rate, where a rate of 0 or less counts as 1, so a
        // rate of 1.2 gives 1.2.
        double currencyRate = orderRow.getCurrencyRate() > 0 ? orderRow.getCurrencyRate() : 1;
        double currentPrice = 1;
        double purchaseCost = orderRow.getPurchaseCost() != null ? orderRow.getPurchaseCost() : currentPrice * currencyRate;
        orderRow.setPurchaseCost(purchaseCost);
    }

    /**
     * Method used to set typeface, ime options, selection and input filters of inputs
     */
    private void modifyInputFields() {
        // The bold font asset is loaded each time the view is created and applied to all five
        // numeric inputs.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/Inter-Bold.ttf");
        etDiscountValuePercent.setTypeface(typeface);
        etPriceValue.setTypeface(typeface);
        etDiscountValuePrice.setTypeface(typeface);
        etQuantity.setTypeface(typeface);
        etPurchaseCost.setTypeface(typeface);

        // IME done is set on four inputs; etQuantity keeps whatever action its layout defines.
        etDiscountValuePercent.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etPriceValue.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etDiscountValuePrice.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etPurchaseCost.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Places the cursor after any existing text; at this point the inputs have not yet been
        // filled by the populate steps.
        etQuantity.setSelection(etQuantity.getText().length());
        etDiscountValuePercent.setSelection(etDiscountValuePercent.getText().length());
        etDiscountValuePrice.setSelection(etDiscountValuePrice.getText().length());
        etPriceValue.setSelection(etPriceValue.getText().length());
        etPurchaseCost.setSelection(etPurchaseCost.getText().length());

        // setFilters replaces the whole filter array, so any filter declared in the layout for
        // these four inputs no longer applies; etQuantity keeps its own filters.
        etDiscountValuePercent.setFilters(new InputFilter[] {new DecimalDigitsInputFilter()});
        etDiscountValuePrice.setFilters(new InputFilter[] {new DecimalDigitsInputFilter()});
        etPriceValue.setFilters(new InputFilter[] {new DecimalDigitsInputFilter()});
        etPurchaseCost.setFilters(new InputFilter[] {new DecimalDigitsInputFilter()});
    }

    /**
     * Method used to populate fragments fields.
     */
    private void populateFields() {
        // The header and save button text depend only on whether the row is new.
        if (isNewOrderRow) {
            tvOrderLabel.setText(R.string.add_product);
            btnSave.setText(getString(R.string.add_product));
        } else {
            tvOrderLabel.setText(R.string.edit_order_row);
            btnSave.setText(getString(R.string.save));
        }
        // When both names are present the product name wins, because it is written after the row
        // name.
        if (!TextUtils.isEmpty(orderRow.getName())) {
            tvProductName.setText(orderRow.getName());
        }
        if (orderRow.getProduct() != null) {
            if (!TextUtils.isEmpty(orderRow.getProduct().getName())) {
                tvProductName.setText(orderRow.getProduct().getName());
            }
        }
    }

    /**
     * Populating tiers in order row fields
     */
    private void populateTiers() {
        // Runs only for rows with tiers; the total-price flag of the first tier is taken for the
        // whole row.
        if (!AppUtils.isNullOrEmpty(orderRow.getTierList())) {
            iconTiers.applyFont("fonts/ZalderenIcons.otf");
            iconTiers.setText(getString(R.string.fa_tiers));
            isTierTotalPrice = orderRow.getTierList().get(0).isTotalPrice();
            tiersSeparator.setVisibility(View.VISIBLE);
            tierHolder.setVisibility(View.VISIBLE);
            // Positions are 1-based and follow list order, so the labels below can show them.
            editPositionOfTiers();
            // An edited row shows the tier that contains its saved tierQuantity; if none matches,
            // the tier labels keep their layout text and lastFoundTier stays null.
            if (!isNewOrderRow) {
                lastFoundTier = findEditedTier(orderRow.getTierQuantity());
                if (lastFoundTier != null) {
                    tvTierLevels.setText(String.valueOf(lastFoundTier.getStart()).concat(" - ").concat(String.valueOf(lastFoundTier.getEnd())));
                    tvTierText.setText(String.format(getString(R.string.tier_level_and_type), lastFoundTier.getTierPosition(), (isTierTotalPrice) ? getString(R.string.total_priced_product) : getString(R.string.unit_priced_product)));
                }
            } else {
                // A new row always starts with the first tier's range and position 1.
                tvTierLevels.setText(String.valueOf(orderRow.getTierList().get(0).getStart()).concat(" - ").concat(String.valueOf(orderRow.getTierList().get(0).getEnd())));
                tvTierText.setText(String.format(getString(R.string.tier_level_and_type), 1, (isTierTotalPrice) ? getString(R.string.total_priced_product) : getString(R.string.unit_priced_product)));
            }
            // Total-priced rows are saved with quantity 1 and the real count in tierQuantity, so
            // the count is restored here; for example tierQuantity 12 puts 12 into the quantity
            // field.
            if (isTierTotalPrice && orderRow.getTierQuantity() != 0) {
                orderRow.setQuantity(orderRow.getTierQuantity());
                etQuantity.setText(String.valueOf((int) orderRow.getQuantity()));
            }
        }
    }

    /**
     * Method used to set tier positions in orderRows tiers by their order in the list.
     */
    private void editPositionOfTiers() {
        // Overwrites any earlier position with the list index plus one.
        for (int i = 0; i < orderRow.getTierList().size(); i++) {
            orderRow.getTierList().get(i).setTierPosition(i + 1);
        }
    }

    /**
     * Method used to find current order rows tier and return the one match by quantity.
     *
     * @param tierQuantity - current tier quantity
     */
    private Tier findEditedTier(double tierQuantity) {
        // Returns the first tier whose inclusive range holds the quantity and stamps its position;
        // for tiers 1-10 and 11-20, quantity 10 gives the first tier at position 1. Returns null
        // when no range matches.
        Tier currentTier = null;
        for (int i = 0; i < orderRow.getTierList().size(); i++) {
            if (tierQuantity >= orderRow.getTierList().get(i).getStart() && tierQuantity <= orderRow.getTierList().get(i).getEnd()) {
                currentTier = orderRow.getTierList().get(i);
                currentTier.setTierPosition(i + 1);
                break;
            }
        }
        return currentTier;
    }

    /**
     * Method used to update tiers in order row.
     */
    private void updateTier(Tier tier) {
        // The level label shows the tier's own total-price flag, which can differ from
        // isTierTotalPrice taken from the first tier.
        tvTierText.setText(String.format(getString(R.string.tier_level_and_type), tier.getTierPosition(), (tier.isTotalPrice()) ? getString(R.string.total_priced_product) : getString(R.string.unit_priced_product)));
        if (tier.isTierInfinity()) {
            tvTierLevels.setText(String.valueOf(tier.getStart()).concat(" - ").concat(getString(R.string.infinity)));
        } else {
            tvTierLevels.setText(String.valueOf(tier.getStart()).concat(" - ").concat(String.valueOf(tier.getEnd())));
        }
        // Only when moving into another tier: the price becomes the tier's price in the row
        // currency, then calcPriceAfterTierDiscount applies the current discount and quantity to
        // it.
        if (tier.isNextTier()) {
            orderRow.setPrice(findTierPriceByCustomCurrency(tier));
            double priceAfterTierDiscount = orderCalculator.calcPriceAfterTierDiscount(orderRow.getPrice(), orderRow.getDiscount(), orderRow.getQuantity());
            orderRow.setPrice(priceAfterTierDiscount);
            // The list price follows the tier price for a new row, for a row without discount, or
            // when the discounted price still equals the list price.
            if (isNewOrderRow || orderRow.getPrice() == orderRow.getListPrice() || orderRow.getDiscount() == 0) {
                orderRow.setListPrice(findTierPriceByCustomCurrency(tier));
            }
        }
        // When price and discount are both zero the list price is shown in the price field instead
        // of 0.
        if (orderRow.getPrice() == 0 && orderRow.getDiscount() == 0) {
            etPriceValue.setText(NumberFormatUtils.formatValue(orderRow.getListPrice(), AppUtils.getDefaultLocaleString(), true, false));
        } else {
            etPriceValue.setText(NumberFormatUtils.formatValue(orderRow.getPrice(), AppUtils.getDefaultLocaleString(), true, false));
        }
    }

    /**
     * Method used to find tiers price by order row currency.
     *
     * @param tier - current tier
     */
    private double findTierPriceByCustomCurrency(Tier tier) {
        // An empty row currency falls back to the order currency from AppUtils; the first tier
        // currency matching it, ignoring case, gives the price, and no match or no currencies
        // gives 0.
        String orderRowCurrency = !TextUtils.isEmpty(orderRow.getCurrency()) ? orderRow.getCurrency() : AppUtils.getCurrencyForOrder(orderRow.getCurrency());
        if (!AppUtils.isNullOrEmpty(tier.getTierCurrencyList())) {
            for (int i = 0; i < tier.getTierCurrencyList().size(); i++) {
                TierCurrency currency = tier.getTierCurrencyList().get(i);
                if (currency.getCurrency().equalsIgnoreCase(orderRowCurrency)) {
                    return currency.getValue();
                }
            }
        }
        return 0;
    }

    /**
     * Method used to populate quantity, discount, discountTotal and price fields from orderRow.
     */
    private void populateDiscountAndPrice() {
        if (orderRow != null) {
            // A new row starts at quantity 1 and list price; an edited row has its discount and
            // percentage recomputed only when the price does not exceed the list price, otherwise
            // the stored discount values stay.
            if (isNewOrderRow) {
                orderRow.setQuantity(1);
                orderRow.setPrice(orderRow.getListPrice());
            } else {
                if (orderRow.getListPrice() >= orderRow.getPrice()) {
                    orderRow.setDiscount(orderCalculator.calcDiscount(orderRow));
                    orderRow.setDiscountPercent(orderCalculator.calcDiscountPercentage(orderRow, false, false, 0));
                }
            }
        }
        // Fills the inputs from the row without triggering handlers, since no watchers exist yet.
        etQuantity.setText(String.valueOf((int) orderRow.getQuantity()));
        etDiscountValuePercent.setText(NumberFormatUtils.formatValue(orderRow.getDiscountPercent(), AppUtils.getDefaultLocaleString(), true, false));
        etDiscountValuePrice.setText(NumberFormatUtils.formatValue(orderRow.getDiscount(), AppUtils.getDefaultLocaleString(), true, false));
        discountPriceCurrency.setText(AppUtils.getCurrencyForOrder(orderRow.getCurrency()));
        if (orderRow.getPrice() == 0 && orderRow.getDiscount() == 0) {
            etPriceValue.setText(NumberFormatUtils.formatValue(orderRow.getListPrice(), AppUtils.getDefaultLocaleString(), true, false));
        } else {
            etPriceValue.setText(NumberFormatUtils.formatValue(orderRow.getPrice(), AppUtils.getDefaultLocaleString(), true, false));
        }
        priceCurrency.setText(AppUtils.getCurrencyForOrder(orderRow.getCurrency()));
        tvDiscountPrice.setText(getString(R.string.discount).concat(" ").concat(AppUtils.getCurrencyForOrder(orderRow.getCurrency())));
        // A non-zero discount is shown with the minus string in front; zero is shown plain.
        productDiscountValue.setText(orderRow.getDiscount() == 0 ?
            NumberFormatUtils.formatValue(orderRow.getDiscount(), AppUtils.getDefaultLocaleString(), true, false) :
            getString(R.string.operation_minus).concat(NumberFormatUtils.formatValue(orderRow.getDiscount(), AppUtils.getDefaultLocaleString(), true, false)));
        // The above-list-price flag passed in selects which base calcNetAmount uses.
        double netAmount = orderCalculator.calcNetAmount(orderRow, (orderRow.getPrice() > orderRow.getListPrice()), false, 0, isTierTotalPrice);
        refreshNetAmounts(netAmount);
        refreshGrossAmount();

        // With a list price of 0 the unit price label falls back to priceIfListPriceSmaller.
        if (orderRow.getListPrice() == 0) {
            tvPricePerUnit.setText(String.format(getString(R.string.price_per_unit_formatted), NumberFormatUtils.formatValue(orderRow.getPriceIfListPriceSmaller(), AppUtils.getDefaultLocaleString(), true, false), AppUtils.getCurrencyForOrder(orderRow.getCurrency())));
        } else {
            tvPricePerUnit.setText(String.format(getString(R.string.price_per_unit_formatted), NumberFormatUtils.formatValue(orderRow.getListPrice(), AppUtils.getDefaultLocaleString(), true, false), AppUtils.getCurrencyForOrder(orderRow.getCurrency())));
        }

        // The recurring-revenue model takes precedence over contribution margin; in that case the
        // purchase-cost and margin views keep their layout visibility.
        if (featuresHelper.isRecurringRevenueSalesModel()) {
            resolveRRSalesModel();
        } else if (featuresHelper.isContributionMarginEnabled()) {
            refreshCmValues(netAmount);
            refreshPurchaseCost();
            purchaseCostCurrency.setText(AppUtils.getCurrencyForOrder(orderRow.getCurrency()));
            purchaseCostHolder.setVisibility(View.VISIBLE);
            cmHolder.setVisibility(View.VISIBLE);
            cmRatioHolder.setVisibility(View.VISIBLE);
        } else {
            purchaseCostHolder.setVisibility(View.GONE);
            purchaseCostSeparator.setVisibility(View.GONE);
            cmHolder.setVisibility(View.GONE);
            cmRatioHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Every net-amount update also refreshes the converted amount, so both stay in step.
     */
    private void refreshNetAmounts(double netAmount) {
        productNetAmountValue.setText(NumberFormatUtils.formatValue(netAmount, AppUtils.getDefaultLocaleString(), true, false));
        handleConvertedField(netAmount);
    }

    /**
     * The label switches between ARR and MRR strings by the annual flag; both subscription and
     * one-off holders are shown.
     */
    private void resolveRRSalesModel() {
        boolean isArr = featuresHelper.isAnnualRecurringRevenue();
        summarySubscriptionLabel.setText(isArr ? R.string.arr : R.string.mrr);
        subscriptionHolder.setVisibility(View.VISIBLE);
        oneoffsHolder.setVisibility(View.VISIBLE);
        refreshRrValues();
    }

    private void refreshRrValues() {
        // Only one of the two values is non-zero: recurring rows give the subscription value from
        // the KPI price, other rows give a one-off of price times quantity, for example 25 times 4
        // is 100.
        double subscriptionVal = 0d;
        double oneOffsVal = 0d;
        if (orderRow.isRecurring()) {
            OrderRowCalculator orderRowCalculator = new OrderRowCalculator(orderRow);
            subscriptionVal = orderRowCalculator.calcRecurringRevenueKpiPrice(orderRow.getPrice(), recurringInterval, featuresHelper.isAnnualRecurringRevenue());
        } else {
            oneOffsVal = orderRow.getPrice() * orderRow.getQuantity();
        }

        String subscriptionValFormatted = NumberFormatUtils.formatValue(subscriptionVal, AppUtils.getDefaultLocaleString(), false);
        String oneOffsValFormatted = NumberFormatUtils.formatValue(oneOffsVal, AppUtils.getDefaultLocaleString(), false);

        summarySubscriptionValue.setText(subscriptionValFormatted);
        oneoffsValue.setText(oneOffsValFormatted);

    }

    /**
     * Method used to set listeners to edit texts.
     */
    private void setListeners() {
        // These four inputs share one focus listener that only moves the cursor to the end.
        etDiscountValuePercent.setOnFocusChangeListener(inputFocusChangeListener);
        etDiscountValuePrice.setOnFocusChangeListener(inputFocusChangeListener);
        etPriceValue.setOnFocusChangeListener(inputFocusChangeListener);
        etQuantity.setOnFocusChangeListener(inputFocusChangeListener);
        // Kept in a field so the purchase-cost focus listener can detach and reattach this same
        // watcher.
        purchaseCostTextChangeListener = new OrderRowDetailsTextWatcher(etPurchaseCost) {
            @Override
            public void onValueChanged() {
                onPurchaseCostChanged();
            }
        };
        etPurchaseCost.setOnFocusChangeListener((view, hasFocus) -> {
            // The watcher is detached while the text flips between unit cost and total, so that
            // rewrite does not reach onPurchaseCostChanged; for unit cost 5 and quantity 3 the
            // field shows 5 while focused and 15 otherwise.
            etPurchaseCost.removeTextChangedListener(purchaseCostTextChangeListener);
            double purchaseCostValue = orderRow.getPurchaseCost();
            //Multiply purchase cost by quantity when field does not have focus
            if (!hasFocus) {
                purchaseCostValue = purchaseCostValue * orderRow.getQuantity();
            }
            String newFormattedPurchaseCost = NumberFormatUtils.formatValue(purchaseCostValue, AppUtils.getDefaultLocaleString(), true, false);
            etPurchaseCost.setText(newFormattedPurchaseCost);

            if (hasFocus) {
                // After 50 ms the keyboard is shown and the cursor put at the end of the unit-cost
                // text.
                etPurchaseCost.postDelayed(() -> {
                    Utils.showKeyboard(getContext(), etPurchaseCost);
                    etPurchaseCost.setSelection(etPurchaseCost.getText().length());
                }, 50);
            }
            etPurchaseCost.addTextChangedListener(purchaseCostTextChangeListener);
        });

        etPurchaseCost.setOnEditorActionListener((v, actionId, event) -> {
            // Clearing focus runs the focus listener above, so the field switches back to the
            // total; returning false leaves the event to default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                etPurchaseCost.clearFocus();
                Utils.closeKeyboard(getActivity());
            }
            return false;
        });

        // The percentage watcher goes through validation first; the other inputs call their
        // handlers directly.
        etDiscountValuePercent.addTextChangedListener(new OrderRowDetailsTextWatcher(etDiscountValuePercent) {
            @Override
            public void onValueChanged() {
                handleDiscountPercentageWithValidation();
            }
        });
        etDiscountValuePrice.addTextChangedListener(new OrderRowDetailsTextWatcher(etDiscountValuePrice) {
            @Override
            public void onValueChanged() {
                onDiscountPriceChanged();
            }
        });
        etPriceValue.addTextChangedListener(new OrderRowDetailsTextWatcher(etPriceValue) {
            @Override
            public void onValueChanged() {
                onPriceChanged();
            }
        });
        // Same watcher instance that the focus listener removes and adds back.
        etPurchaseCost.addTextChangedListener(purchaseCostTextChangeListener);
        etQuantity.addTextChangedListener(new OrderRowDetailsTextWatcher(etQuantity) {
            @Override
            public void onValueChanged() {
                onQuantityChanged();
            }
        });
    }

    private void handleDiscountPercentageWithValidation() {
        try {
            // A value above 100 clears the field, and the handler then treats empty as 0, for
            // example 150 resets the discount to none; text that fails to parse is only logged.
            double discountInputNum = Double.parseDouble(NumberFormatUtils.removeFormatting(etDiscountValuePercent.getText().toString()));
            if (discountInputNum > 100) {
                etDiscountValuePercent.setText("");
            }
            onDiscountPercentageChanged();
        } catch (NumberFormatException e) {
            Timber.e("#handleDiscountPercentageWithValidation(): %s", e.getMessage());
        }
    }

    private void onDiscountPercentageChanged() {
        // Empty text counts as 0; a value equal to the stored percentage makes
        // modifyProductByDiscountPercentage return at once.
        double discountPercentage = etDiscountValuePercent.getText().toString().isEmpty() ? 0 : Double.parseDouble(NumberFormatUtils.removeFormatting(etDiscountValuePercent.getText().toString()));
        boolean isSame = discountPercentage == orderRow.getDiscountPercent();
        modifyProductByDiscountPercentage(isSame, etDiscountValuePercent.getText().toString());
        if (featuresHelper.isRecurringRevenueSalesModel()) {
            refreshRrValues();
        }
    }

    private void onDiscountPriceChanged() {
        double discountPrice, oldDiscountPrice;
        // Empty text counts as a discount of 0 and sets the summary to "0" straight away; an
        // amount equal to the stored discount changes nothing.
        if (etDiscountValuePrice.getText().toString().isEmpty()) {
            discountPrice = 0;
            oldDiscountPrice = orderRow.getDiscount();
            productDiscountValue.setText(String.valueOf(0));
        } else {
            discountPrice = Double.parseDouble(NumberFormatUtils.removeFormatting(etDiscountValuePrice.getText().toString()));
            oldDiscountPrice = orderRow.getDiscount();
        }
        if (discountPrice == oldDiscountPrice) {
            modifyProductByDiscountPrice(true, etDiscountValuePrice.getText().toString());
        } else {
            modifyProductByDiscountPrice(false, etDiscountValuePrice.getText().toString());
        }
        if (featuresHelper.isRecurringRevenueSalesModel()) {
            refreshRrValues();
        }
    }

    private void onPriceChanged() {
        double price, oldPrice;
        // Empty or non-numeric text after removing formatting counts as 0; a value equal to the
        // stored price changes nothing.
        if (etPriceValue.getText().toString().isEmpty()) {
            price = 0;
            oldPrice = orderRow.getPrice();
        } else {
            String priceString = NumberFormatUtils.removeFormatting(etPriceValue.getText().toString());
            price = NumberFormatUtils.isNumeric(priceString) ? Double.valueOf(priceString) : 0;
            oldPrice = orderRow.getPrice();
        }
        if (price == oldPrice) {
            modifyProductByPrice(true, etPriceValue.getText().toString());
        } else {
            modifyProductByPrice(false, etPriceValue.getText().toString());
        }
    }

    /**
     * Update the Purchase Cost Value on the screen and the purchase cost of the OrderRow.
     */
    private void onPurchaseCostChanged() {
        double purchaseCostValue;
        // The typed text is stored as the row purchase cost; while the field is focused this is
        // the unit cost.
        String purchaseCostValueFromEditText = etPurchaseCost.getText().toString();
        if (!purchaseCostValueFromEditText.isEmpty()) {
            purchaseCostValue = Double.parseDouble(NumberFormatUtils.removeFormatting(purchaseCostValueFromEditText));
        } else {
            purchaseCostValue = 0;
        }
        orderRow.setPurchaseCost(purchaseCostValue);

        if (!TextUtils.isEmpty(purchaseCostValueFromEditText)) {
            // A trailing comma or dot is kept as typed, so input such as "12." is not reformatted
            // to "12" before the decimals are entered.
            boolean hasTrailingSymbol = purchaseCostValueFromEditText.endsWith(",") || purchaseCostValueFromEditText.endsWith(".");
            if (hasTrailingSymbol) {
                etPurchaseCost.setText(purchaseCostValueFromEditText);
            } else {
                String formatted = NumberFormatUtils.formatValue(purchaseCostValue, AppUtils.getDefaultLocaleString(), true, false);
                etPurchaseCost.setText(formatted);
            }
        }

        // The net amount is parsed back from the summary view's text, so that view must hold a
        // number that removeFormatting turns into a parseable string.
        String netAmountValue = NumberFormatUtils.removeFormatting(productNetAmountValue.getText().toString());
        double netAmount = Double.parseDouble(netAmountValue);
        refreshCmValues(netAmount);
    }

    /**
     * Method is call when quantity is changed.
     */
    private void onQuantityChanged() {
        // Marks the change as user input so calculatePriceBasedOnTier may seed lastFoundTier even
        // for a new row.
        isQuantityUserInput = true;
        double discountPrice, discount;
        // The per-unit discount is taken before the quantity changes, so it reflects the old
        // quantity; empty text or "0" resets the quantity to 1.
        if (!etQuantity.getText().toString().equals("0") && !etQuantity.getText().toString().isEmpty()) {
            discountPrice = orderCalculator.calcDiscountPerPriceByQuantity(orderRow);
            orderRow.setQuantity(Integer.parseInt(etQuantity.getText().toString()));
        } else {
            discountPrice = orderCalculator.calcDiscountPerPriceByQuantity(orderRow);
            orderRow.setQuantity(1);
        }
        // The tier is looked up with the new quantity before the discount is scaled, so a tier
        // price change is already in the row.
        calculatePriceBasedOnTier(orderRow.getQuantity());
        double netAmount;

        // Each branch scales the per-unit discount by the new quantity, for example 2.5 times 4 is
        // 10; at quantity 1 calcNetAmount gets no explicit discount after the row discount has
        // been set.
        if (orderRow.getQuantity() != 1) {
            if (orderRow.getPrice() > orderRow.getListPrice()) {
                discount = discountPrice * orderRow.getQuantity();
                netAmount = orderCalculator.calcNetAmount(orderRow, true, true, discount, isTierTotalPrice);
                orderRow.setDiscount(discount);
            } else {
                discount = discountPrice * orderRow.getQuantity();
                netAmount = orderCalculator.calcNetAmount(orderRow, false, true, discount, isTierTotalPrice);
                orderRow.setDiscount(discount);
            }
        } else {
            if (orderRow.getPrice() > orderRow.getListPrice()) {
                discount = discountPrice * orderRow.getQuantity();
                orderRow.setDiscount(discount);
                netAmount = orderCalculator.calcNetAmount(orderRow, true, false, 0, isTierTotalPrice);
            } else {
                discount = discountPrice * orderRow.getQuantity();
                orderRow.setDiscount(discount);
                netAmount = orderCalculator.calcNetAmount(orderRow, false, false, 0, isTierTotalPrice);
            }
        }
        // Total-priced tiers show the discount per unit, for example 12 over quantity 4 shows 3;
        // other rows show the whole discount.
        etDiscountValuePrice.setText(NumberFormatUtils.formatValue(!isTierTotalPrice ? discount : discount / orderRow.getQuantity(), AppUtils.getDefaultLocaleString(), true, false));
        etQuantity.setText(String.valueOf((int) orderRow.getQuantity()));
        etPriceValue.setText(NumberFormatUtils.formatValue(orderRow.getPrice(), AppUtils.getDefaultLocaleString(), true, false));

        refreshGrossAmount();
        productDiscountValue.setText(discount == 0 ?
            NumberFormatUtils.formatValue(isTierTotalPrice ? discount / orderRow.getQuantity() : discount, AppUtils.getDefaultLocaleString(), true, false) :
            getString(R.string.operation_minus).concat(NumberFormatUtils.formatValue(isTierTotalPrice ? discount / orderRow.getQuantity() : discount, AppUtils.getDefaultLocaleString(), true, false)));
        refreshNetAmounts(netAmount);
        refreshCmValues(netAmount);
        // Reset so later quantity changes from the plus and minus buttons are not treated as typed
        // input.
        isQuantityUserInput = false;
    }

    private void refreshCmValues(double netAmount) {
        OrderRowCalculator orderRowCalculator = new OrderRowCalculator(orderRow);
        // The margin comes from OrderRowCalculator; the ratio is margin over net times 100, for
        // example 30 over 120 gives 25, and a net of 0 gives 0 instead of an infinite or NaN
        // value.
        double valCm = orderRowCalculator.calcCM();
        productCmValue.setText(NumberFormatUtils.formatValue(valCm, AppUtils.getDefaultLocaleString(), true, false));
        productCmCurrency.setText(AppUtils.getCurrencyForOrder(orderRow.getCurrency()));
        double cmRatio = (netAmount != 0) ? ((valCm / netAmount) * 100) : 0;
        cmRatioValue.setText(NumberFormatUtils.formatPercentage(cmRatio, false));
    }

    private void refreshPurchaseCost() {
        // Shows unit cost times quantity, for example 4 times 3 gives 12; the row itself keeps the
        // unit cost.
        double totalPurchaseCost = orderRow.getPurchaseCost() * orderRow.getQuantity();
        etPurchaseCost.setText(NumberFormatUtils.formatValue(totalPurchaseCost, AppUtils.getDefaultLocaleString(), true, false));
    }

    /**
     * Method used to change discount price, discount percent and price
     *
     * @param isValueSame     - is discount the same as it was before
     * @param valueFromInput  - input value from discount price
     */
    private void modifyProductByDiscountPrice(boolean isValueSame, String valueFromInput) {
        // The input is the whole-row discount; its per-unit share divides by quantity, for example
        // 20 at quantity 4 is 5 per unit.
        if (isValueSame) return;
        double discount = !valueFromInput.isEmpty() ? Double.parseDouble(NumberFormatUtils.removeFormatting(valueFromInput)) : 0;
        double discountPerPrice = discount / orderRow.getQuantity();
        double price, discountPercentage, netAmount;
        // Above the list price the base is priceIfListPriceSmaller, otherwise the list price; a
        // zero discount restores that base and clears the percentage.
        if (orderRow.getPrice() > orderRow.getListPrice()) {
            if (discount == 0) {
                price = orderRow.getPriceIfListPriceSmaller();
                discountPercentage = 0;
            } else {
                discountPercentage = orderCalculator.calcDiscountPercentage(orderRow, true, true, discountPerPrice);
                price = orderCalculator.calcPrice(orderRow, true, discount);
            }
            netAmount = orderCalculator.calcNetAmount(orderRow, true, true, discount, isTierTotalPrice);

        } else {
            if (discount == 0) {
                discountPercentage = 0;
                price = orderRow.getListPrice();
            } else {
                discountPercentage = orderCalculator.calcDiscountPercentage(orderRow, false, true, discountPerPrice);
                price = orderCalculator.calcPrice(orderRow, false, discount);
            }
            netAmount = orderCalculator.calcNetAmount(orderRow, false, true, discount, isTierTotalPrice);
        }
        // The row is updated before the sibling inputs are rewritten, so when their handlers see
        // the new text it can equal the stored value and return at the isValueSame check.
        orderRow.setDiscount(discount);
        orderRow.setDiscountPercent(discountPercentage);
        orderRow.setPrice(price);
        etPriceValue.setText(NumberFormatUtils.formatValue(orderRow.getPrice(), AppUtils.getDefaultLocaleString(), true, false));
        etDiscountValuePercent.setText(NumberFormatUtils.formatValue(orderRow.getDiscountPercent(), AppUtils.getDefaultLocaleString(), true, false));

        refreshNetAmounts(netAmount);

        productDiscountValue.setText(orderRow.getDiscount() == 0 ?
            NumberFormatUtils.formatValue(orderRow.getDiscount(), AppUtils.getDefaultLocaleString(), true, false) :
            getString(R.string.operation_minus).concat(NumberFormatUtils.formatValue(orderRow.getDiscount(), AppUtils.getDefaultLocaleString(), true, false)));

        // The own field is reformatted only when it holds text, so a cleared field stays empty.
        if (!TextUtils.isEmpty(valueFromInput)) {
            etDiscountValuePrice.setText(NumberFormatUtils.formatValue(discount, AppUtils.getDefaultLocaleString(), true, false));
        }
        // Margin and calculation-type custom fields are refreshed last, after the row holds the
        // final price and discount.
        refreshCmValues(netAmount);
        rePopulateCalculationFields();
    }

    /**
     * Method used to change discount price, discount percent and price
     *
     * @param isValueSame     - is discount the same as it was before
     * @param valueFromInput  - input value from discount percentage
     */
    private void modifyProductByDiscountPercentage(boolean isValueSame, String valueFromInput) {
        // A percentage equal to the stored one changes nothing; empty input leaves the percentage
        // at 0.
        if (isValueSame) return;
        double discount, price, discountPercentage = 0, netAmount;
        if (!valueFromInput.isEmpty()) {
            etDiscountValuePercent.setText(valueFromInput);
            discountPercentage = Double.parseDouble(NumberFormatUtils.removeFormatting(valueFromInput));
        }
        // Mirrors modifyProductByDiscountPrice: the discount amount is derived from the percentage
        // against the matching base, and a zero percentage restores the base price.
        if (orderRow.getPrice() > orderRow.getListPrice()) {
            if (discountPercentage == 0) {
                discount = 0;
                price = orderRow.getPriceIfListPriceSmaller();
            } else {
                discount = orderCalculator.calcDiscountByDiscountPercentage(orderRow, true, true, discountPercentage);
                price = orderCalculator.calcPrice(orderRow, true, discount);
            }
            netAmount = orderCalculator.calcNetAmount(orderRow, true, true, discount, isTierTotalPrice);
        } else {
            if (discountPercentage == 0) {
                discount = 0;
                price = orderRow.getListPrice();
            } else {
                discount = orderCalculator.calcDiscountByDiscountPercentage(orderRow, false, true, discountPercentage);
                price = orderCalculator.calcPrice(orderRow, false, discount);
            }
            netAmount = orderCalculator.calcNetAmount(orderRow, false, true, discount, isTierTotalPrice);
        }
        // Row first, then the sibling inputs, so their handlers compare against the
        // already-updated values.
        orderRow.setDiscount(discount);
        orderRow.setDiscountPercent(discountPercentage);
        orderRow.setPrice(price);
        etPriceValue.setText(NumberFormatUtils.formatValue(orderRow.getPrice(), AppUtils.getDefaultLocaleString(), true, false));
        etDiscountValuePrice.setText(NumberFormatUtils.formatValue(orderRow.getDiscount(), AppUtils.getDefaultLocaleString(), true, false));
        refreshNetAmounts(netAmount);
        productDiscountValue.setText(orderRow.getDiscount() == 0 ?
            NumberFormatUtils.formatValue(orderRow.getDiscount(), AppUtils.getDefaultLocaleString(), true, false) :
            getString(R.string.operation_minus).concat(NumberFormatUtils.formatValue(orderRow.getDiscount(), AppUtils.getDefaultLocaleString(), true, false)));
        refreshCmValues(netAmount);
        rePopulateCalculationFields();
    }

    /**
     * Method used to change products price, discount and discount percent
     *
     * @param isValueSame     - is price changed
     * @param valueFromInput  - input value from products price
     */
    private void modifyProductByPrice(boolean isValueSame, String valueFromInput) {
        // Empty or non-numeric input is taken as a price of 0.
        if (isValueSame) return;
        double discount, netAmount, price = 0;
        String priceFromField = NumberFormatUtils.removeFormatting(valueFromInput);

        if (!priceFromField.isEmpty() && NumberFormatUtils.isNumeric(priceFromField)) {
            price = Double.parseDouble(priceFromField);
        }

        // A price above the list price also becomes priceIfListPriceSmaller; the entered price is
        // always recorded as the modified price.
        orderRow.setPrice(price);
        if (orderRow.getPrice() > orderRow.getListPrice()) {
            orderRow.setPriceIfListPriceSmaller(orderRow.getPrice());
        }

        orderRow.setModifiedPrice(orderRow.getPrice());
        // At or below the list price the discount is derived from the gap, and the percentage only
        // when that discount is non-zero; above the list price both are cleared, for example list
        // 100 and price 120 gives discount 0.
        if (price <= orderRow.getListPrice()) {
            discount = orderCalculator.calcDiscount(orderRow);
            orderRow.setDiscount(discount);
            double discountPercentage = discount == 0 ? 0 : orderCalculator.calcDiscountPercentage(orderRow, false, true, discount / orderRow.getQuantity());

            orderRow.setDiscount(discount);
            orderRow.setDiscountPercent(discountPercentage);
        } else {
            orderRow.setDiscount(0);
            orderRow.setDiscountPercent(0);
        }
        etDiscountValuePrice.setText(NumberFormatUtils.formatValue(orderRow.getDiscount(), AppUtils.getDefaultLocaleString(), true, false));
        etDiscountValuePercent.setText(NumberFormatUtils.formatValue(orderRow.getDiscountPercent(), AppUtils.getDefaultLocaleString(), true, false));
        productDiscountValue.setText(orderRow.getDiscount() == 0 ?
            NumberFormatUtils.formatValue(orderRow.getDiscount(), AppUtils.getDefaultLocaleString(), true, false) :
            getString(R.string.operation_minus).concat(NumberFormatUtils.formatValue(orderRow.getDiscount(), AppUtils.getDefaultLocaleString(), true, false)));
        // Reformats the price field only when it holds text.
        if (!TextUtils.isEmpty(valueFromInput)) {
            String formatedNumber = NumberFormatUtils.formatValue(orderRow.getPrice(), AppUtils.getDefaultLocaleString(), true, false);
            etPriceValue.setText(formatedNumber);
        }
        // The net amount uses the same above-list flag as the discount logic, without an explicit
        // discount.
        if (orderRow.getPrice() > orderRow.getListPrice()) {
            netAmount = orderCalculator.calcNetAmount(orderRow, true, false, 0, isTierTotalPrice);
        } else {
            netAmount = orderCalculator.calcNetAmount(orderRow, false, false, 0, isTierTotalPrice);
        }
        refreshNetAmounts(netAmount);
        refreshGrossAmount();
        refreshCmValues(netAmount);
        rePopulateCalculationFields();

        if (featuresHelper.isRecurringRevenueSalesModel()) {
            refreshRrValues();
        }
    }

    /**
     * populating discount price and discount percentage in order row.
     */
    private void populateOrderRowBeforeSaving() {
        // Empty inputs leave the row's discount values as they are; otherwise the text in the
        // inputs overrides what the row held.
        String discountString = NumberFormatUtils.removeFormatting(etDiscountValuePrice.getText().toString());
        if (!discountString.isEmpty()) {
            orderRow.setDiscount(Double.parseDouble(discountString));
        }
        String discountPercentString = NumberFormatUtils.removeFormatting(etDiscountValuePercent.getText().toString());
        if (!discountPercentString.isEmpty()) {
            orderRow.setDiscountPercent(Double.parseDouble(discountPercentString));
        }
    }

    /**
     * Changing background color of custom fields and populating their calculation fields
     */
    private void changeCustomFieldColor() {
        // Casts each child, so the holder must contain only CustomFieldView instances.
        for (int i = 0; i < customFieldHolder.getChildCount(); i++) {
            CustomFieldView customFieldView = (CustomFieldView) customFieldHolder.getChildAt(i);
            customFieldView.changeBackgroundColors();
            customFieldView.populateCalculationFieldByOrderRow(orderRow, customFieldHolder);
        }
    }


    /**
     * Method used to populate custom fields by data from backend
     *
     * @param customFieldParcels - list of custom fields from backend
     */
    private void populateCustomFields(List<CustomFieldParcel> customFieldParcels) {
        // Keeps the presenter's list itself, so later setDefaultValue calls change those same
        // parcels.
        customFieldParcelList = customFieldParcels;
        for (int i = 0; i < customFieldParcels.size(); i++) {
            CustomFieldView customFieldView = new CustomFieldView(getContext());
            customFieldView.setCustomField(customFieldParcels.get(i));
            customFieldView.bind(getContext(), customFieldHolder);
            customFieldView.setOnCustomFieldClickedListener(this);
            customFieldView.changeInputColors();
            customFieldView.changeLabelColors();
            customFieldHolder.addView(customFieldView);
        }

        // One id/default-value pair is appended per field to requestFieldList, in the same order
        // as the views.
        for (int i = 0; i < customFieldParcels.size(); i++) {
            ListCustomField.RequestField requestField = new ListCustomField.RequestField(customFieldParcels.get(i).getId(), customFieldParcels.get(i).getDefaultValue());
            requestFieldList.add(requestField);
        }
    }

    /**
     * Update custom fields by edited CustomFields
     *
     * @param id    - custom fields id
     * @param value - value of edited custom field
     */
    private void updateCustomFields(int id, String value) {
        // All views are rebuilt from the parcels after the matching parcel takes the new value, so
        // references to old child views no longer point at attached views.
        customFieldHolder.removeAllViewsInLayout();
        for (int i = 0; i < customFieldParcelList.size(); i++) {
            if (customFieldParcelList.get(i).getId() == id) {
                customFieldParcelList.get(i).setDefaultValue(value);
            }
            CustomFieldView customFieldView = new CustomFieldView(getContext());
            customFieldView.setCustomField(customFieldParcelList.get(i));
            customFieldView.bind(getContext(), customFieldHolder);
            customFieldView.setOnCustomFieldClickedListener(this);
            customFieldHolder.addView(customFieldView);
        }
    }

    /**
     * Method used to update calculations on custom fields.
     */
    private void updateCalculations() {
        // Every child recomputes its calculation from the current row; null children are skipped.
        for (int i = 0; i < customFieldHolder.getChildCount(); i++) {
            CustomFieldView customFieldView = (CustomFieldView) customFieldHolder.getChildAt(i);
            if (customFieldView != null) customFieldView.populateCalculationFieldByOrderRow(orderRow, customFieldHolder);
        }
    }

    /**
     * Method used to set DefaultValue  by user selected in dialog.
     */
    private void onCustomFieldResult(Intent data, boolean isSingleUser) {
        // The extras carry the field id and value; for single-user results the value is turned
        // into a name string before anything is stored.
        Bundle bundle = data.getExtras();
        int id = bundle.getInt("data_key_1");
        String value = bundle.getString("data_key_2");
        if (isSingleUser) value = findUserByFilterId(value);
        // The views are rebuilt before calculations run, and the row receives the request list
        // last.
        findAndUpdateCustomField(requestFieldList, id, value);
        updateCustomFields(id, value);
        updateCalculations();
        orderRow.setCustom(requestFieldList);
    }

    /**
     * @param requestFieldList - request field list of the order row custom fields
     * @param id               - custom fields id
     * @param value            - value of edited custom field
     */
    private void findAndUpdateCustomField(List<ListCustomField.RequestField> requestFieldList, int id, String value) {
        // Only the first pair with the id is changed; an unknown id leaves the list unchanged.
        for (int i = 0; i < requestFieldList.size(); i++) {
            if (requestFieldList.get(i).getId() == id) {
                requestFieldList.get(i).setValue(value);
                break;
            }
        }
    }

    /**
     * Method used to get clicked customFieldView from holder.
     *
     * @param customField - clicked customFieldView
     */
    private CustomFieldView findClickedCustomChild(CustomFieldParcel customField) {
        // Matches by id and returns null when no child has it.
        CustomFieldView customFieldView = null;
        for (int i = 0; i < customFieldHolder.getChildCount(); i++) {
            if (((CustomFieldView) customFieldHolder.getChildAt(i)).getCustomField().getId() == customField.getId()) {
                customFieldView = (CustomFieldView) customFieldHolder.getChildAt(i);
                break;
            }
        }
        return customFieldView;
    }

    /**
     * Method which find user by filter id and return users full name as single string
     *
     * @param value - comma delimited user filter id's value
     */
    private String findUserByFilterId(String value) {
        // The value is split by Utils.getValueAsArray, each non-empty id is parsed and looked up,
        // and the found names are joined with ", "; ids not in the map are skipped, and a
        // non-numeric id makes Integer.parseInt throw.
        HashMap<Integer, User> usersMap = App.getInstance().getSharedPreferenceManager().getUsersMap();
        StringBuilder userNameString = new StringBuilder();
        List listFromString = new ArrayList<>(Utils.getValueAsArray(value));
        if (AppUtils.isNullOrEmpty(listFromString)) return userNameString.toString();
        for (int i = 0; i < listFromString.size(); i++) {
            String stringFiltered = (String) listFromString.get(i);
            if (!stringFiltered.isEmpty()) {
                int filteredId = Integer.parseInt(stringFiltered);
                if (usersMap.containsKey(filteredId)) {
                    User user = usersMap.get(filteredId);
                    if (user != null) {
                        userNameString.append(user.getName());
                        if (i < listFromString.size() - 1) {
                            userNameString.append(", ");
                        }
                    }
                }
            }
        }
        return userNameString.toString();
    }

    /**
     * Method that is used to re populate field of custom field type calculation
     */
    private void rePopulateCalculationFields() {
        // Only fields whose data type equals the calculation type, ignoring case, are recomputed.
        for (int i = 0; i < customFieldHolder.getChildCount(); i++) {
            CustomFieldView viewByPosition = (CustomFieldView) customFieldHolder.getChildAt(i);
            if (viewByPosition.getCustomField().getDataType().equalsIgnoreCase(CustomFieldType.CALCULATION.toString())) {
                viewByPosition.populateCalculationFieldByOrderRow(orderRow, customFieldHolder);
            }
        }
    }

    /**
     * If user features don't include order row custom fields, custom fields should not be visible
     */
    private void resolveUserPackage() {
        // Called after the holder visibility is set, so a profile without the order-row custom
        // feature hides the holder even when fields were fetched; no profile leaves it as it is.
        if (self == null) {
            return;
        }
        if (!self.getFeatures().orderRowCustom) {
            customFieldHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Method used to recalculate price, list price, purchase cost by master currency rate of edited order row.
     */
    private void populatePricesByMasterCurrency() {
        // A rate of 0 or less counts as 1; otherwise each value is divided, for example price 60
        // with rate 1.2 becomes 50.
        double rate = orderRow.getCurrencyRate() > 0 ? orderRow.getCurrencyRate() : 1;
        double purchaseCost = orderRow.getPurchaseCost() / rate;
        double listPrice = orderRow.getListPrice() / rate;
        double price = orderRow.getPrice() / rate;
        orderRow.setPurchaseCost(purchaseCost);
        orderRow.setListPrice(listPrice);
        orderRow.setPrice(price);
    }

    /**
     * Method used to calculate order rows price based on current tier levels.
     */
    private void calculatePriceBasedOnTier(double quantity) {
        // Walks the tiers in order; once lastFoundTier is known, each visited tier is flagged as
        // next tier when its position differs from it.
        boolean foundTier = false;
        if (!AppUtils.isNullOrEmpty(orderRow.getTierList())) {
            for (int i = 0; i < orderRow.getTierList().size(); i++) {
                tier = orderRow.getTierList().get(i);
                if (lastFoundTier != null) {
                    tier.setNextTier(lastFoundTier.getTierPosition() != tier.getTierPosition());
                } else if (!isNewOrderRow || isQuantityUserInput) {
                    lastFoundTier = tier;
                    tier.setNextTier(false);
                }
                // The first inclusive range holding the quantity wins, updates the labels and
                // price, and becomes the new lastFoundTier.
                if (quantity >= tier.getStart() && quantity <= tier.getEnd()) {
                    tier.setTierInfinity(false);
                    foundTier = true;
                    lastFoundTier = orderRow.getTierList().get(i);
                    updateTier(tier);
                    break;
                }
            }

            // No range matched, so the last tier visited is marked infinite and shown as its start
            // followed by the infinity string; for tiers 1-10 and 11-20, quantity 25 uses the
            // second tier.
            if (!foundTier && tier != null) {
                tier.setTierInfinity(true);
                updateTier(tier);
            }
        }
    }

    /**
     * Method used to set product in orderRow when orderRow is recurring and is add "new" orderRow.
     */
    private void populateProductInOrder(OrderRow orderRow) {
        // Copies name, purchase cost, id, list price and recurring settings into a new Product and
        // marks the row with status CREATE.
        Product product = new Product();
        product.setName(orderRow.getName());
        product.setPurchaseCost(orderRow.getPurchaseCost());
        product.setId(orderRow.getId());
        product.setListPrice(orderRow.getListPrice());
        product.setRecurring(orderRow.isRecurring());
        product.setRecurringInterval(orderRow.getRecurringInterval());
        orderRow.setProduct(product);
        orderRow.setStatus(OrderRowEvent.Status.CREATE);
    }

    /**
     * Method is calculate "Converted amount" only if Order has different currency than master currency
     */
    private void handleConvertedField(double netAmount) {
        // Same currency, ignoring case, hides the converted amount; otherwise net is divided by
        // the metadata rate, for example 120 at rate 1.2 shows 100, labelled with the master
        // currency and the rate.
        if (orderRow.getCurrency().equalsIgnoreCase(masterCurrency)) {
            convertedAmountHolder.setVisibility(View.GONE);
        } else {
            convertedAmountHolder.setVisibility(View.VISIBLE);
            double currencyRate = AppUtils.findRateForCurrency(App.getInstance().getSharedPreferenceManager().getMetadata(), orderRow.getCurrency());
            String convertedString = NumberFormatUtils.formatValue(netAmount / currencyRate, AppUtils.getDefaultLocaleString(), false, false);
            convertedAmount.setText(convertedString);
            String backgroundCurrencyString = masterCurrency.concat(getString(R.string.empty_space)).concat("(").concat(NumberFormatUtils.formatValue(currencyRate, AppUtils.getDefaultLocaleString(), false)).concat(")");
            convertedAmountCurrency.setText(backgroundCurrencyString);
        }
    }

    /**
     * OnClick method which is called on plus button click and it increments product quantity by 1.
     */
    @OnClick(R.id.plus_button)
    void onPlusButtonClick() {
        double netAmount;
        // The quantity rises first, so the per-unit and total discounts are computed for the new
        // quantity.
        double quantity = orderRow.getQuantity();
        orderRow.setQuantity(quantity + 1);
        double discountPrice = orderCalculator.calcDiscountPerPriceOnQuantityClick(orderRow, false);
        double discount = orderCalculator.calcDiscountByDiscountPerPrice(orderRow, discountPrice);
        double discountPercentage;
        orderRow.setDiscount(discount);
        // The tier is recalculated after the discount is set, so a tier change works with the new
        // discount.
        calculatePriceBasedOnTier(orderRow.getQuantity());
        if (orderRow.getPrice() > orderRow.getListPrice()) {
            discountPercentage = orderCalculator.calcDiscountPercentage(orderRow, true, false, discountPrice);
            netAmount = orderCalculator.calcNetAmount(orderRow, true, true, discount, isTierTotalPrice);

        } else {
            netAmount = orderCalculator.calcNetAmount(orderRow, false, true, discount, isTierTotalPrice);
            discountPercentage = orderCalculator.calcDiscountPercentage(orderRow, false, true, discountPrice);
        }
        orderRow.setDiscountPercent(discountPercentage);

        etQuantity.setText(String.valueOf((int) orderRow.getQuantity()));
        etQuantity.setSelection(etQuantity.getText().length());

        // Total-priced tiers show the discount per unit; other rows show the whole discount.
        etDiscountValuePrice.setText(NumberFormatUtils.formatValue(!isTierTotalPrice ? orderRow.getDiscount() : orderRow.getDiscount() / orderRow.getQuantity(), AppUtils.getDefaultLocaleString(), true, false));
        etDiscountValuePercent.setText(NumberFormatUtils.formatValue(orderRow.getDiscountPercent(), AppUtils.getDefaultLocaleString(), true, false));

        refreshGrossAmount();
        productDiscountValue.setText(orderRow.getDiscount() == 0 ?
            NumberFormatUtils.formatValue(!isTierTotalPrice ? orderRow.getDiscount() : orderRow.getDiscount() / orderRow.getQuantity(), AppUtils.getDefaultLocaleString(), true, false) :
            getString(R.string.operation_minus).concat(NumberFormatUtils.formatValue(!isTierTotalPrice ? orderRow.getDiscount() : orderRow.getDiscount() / orderRow.getQuantity(), AppUtils.getDefaultLocaleString(), true, false)));
        refreshNetAmounts(netAmount);
        refreshCmValues(netAmount);
        refreshPurchaseCost();
        rePopulateCalculationFields();
        if (featuresHelper.isRecurringRevenueSalesModel()) {
            refreshRrValues();
        }
        // Drops focus from the purchase-cost input so it leaves unit-cost editing.
        if (etPurchaseCost.isFocused()) {
            etPurchaseCost.clearFocus();
        }

    }

    /**
     * OnClick method which is called on minus button click and it decrements product quantity by 1 while it is above 1.
     */
    @OnClick(R.id.minus_button)
    void onMinusButtonClick() {
        double netAmount;
        double quantity = orderRow.getQuantity();
        // Quantity never goes below 1; at 1 only the net amount is recomputed as base price minus
        // discount, for example list 100 and discount 10 gives 90.
        if (orderRow.getQuantity() != 1) {
            orderRow.setQuantity(quantity - 1);

            // The true flag tells the per-unit discount calculation the quantity went down.
            double discountPrice = orderCalculator.calcDiscountPerPriceOnQuantityClick(orderRow, true);
            double discount = orderCalculator.calcDiscountByDiscountPerPrice(orderRow, discountPrice);
            double discountPercentage;
            orderRow.setDiscount(discount);
            calculatePriceBasedOnTier(orderRow.getQuantity());
            if (orderRow.getPrice() > orderRow.getListPrice()) {
                netAmount = orderCalculator.calcNetAmount(orderRow, true, true, discount, isTierTotalPrice);
                discountPercentage = orderCalculator.calcDiscountPercentage(orderRow, true, true, discountPrice);
            } else {
                netAmount = orderCalculator.calcNetAmount(orderRow, false, true, discount, isTierTotalPrice);
                discountPercentage = orderCalculator.calcDiscountPercentage(orderRow, false, true, discountPrice);
            }
            orderRow.setDiscountPercent(discountPercentage);
        } else {
            if (orderRow.getPrice() > orderRow.getListPrice()) {
                netAmount = orderRow.getPriceIfListPriceSmaller() - orderRow.getDiscount();
            } else {
                netAmount = orderRow.getListPrice() - orderRow.getDiscount();
            }
        }
        etQuantity.setText(String.valueOf((int) orderRow.getQuantity()));
        etQuantity.setSelection(etQuantity.getText().length());

        etDiscountValuePrice.setText(NumberFormatUtils.formatValue(!isTierTotalPrice ? orderRow.getDiscount() : orderRow.getDiscount() / orderRow.getQuantity(), AppUtils.getDefaultLocaleString(), true, false));
        etDiscountValuePercent.setText(NumberFormatUtils.formatValue(orderRow.getDiscountPercent(), AppUtils.getDefaultLocaleString(), true, false));

        refreshGrossAmount();
        productDiscountValue.setText(orderRow.getDiscount() == 0 ?
            NumberFormatUtils.formatValue(!isTierTotalPrice ? orderRow.getDiscount() : orderRow.getDiscount() / orderRow.getQuantity(), AppUtils.getDefaultLocaleString(), true) :
            getString(R.string.operation_minus).concat(NumberFormatUtils.formatValue(!isTierTotalPrice ? orderRow.getDiscount() : orderRow.getDiscount() / orderRow.getQuantity(), AppUtils.getDefaultLocaleString(), true, false)));
        refreshNetAmounts(netAmount);
        refreshCmValues(netAmount);
        refreshPurchaseCost();
        rePopulateCalculationFields();
        if (featuresHelper.isRecurringRevenueSalesModel()) {
            refreshRrValues();
        }
        if (etPurchaseCost.isFocused()) {
            etPurchaseCost.clearFocus();
        }
    }

    /**
     * Method used to modify product gross total amount
     */
    private void refreshGrossAmount() {
        double totalGrossAmount;
        // With a list price of 0 the base is priceIfListPriceSmaller; otherwise the higher of
        // price and list price times quantity, for example 120 times 3 is 360; total-priced tiers
        // count the base once.
        if (orderRow.getListPrice() == 0) {
            totalGrossAmount = !isTierTotalPrice ? (orderRow.getPriceIfListPriceSmaller() * orderRow.getQuantity()) : orderRow.getPriceIfListPriceSmaller();
            productGrossAmountValue.setText(NumberFormatUtils.formatValue(totalGrossAmount, AppUtils.getDefaultLocaleString(), true, false));
        } else {
            double maxPrice = Math.max(orderRow.getPrice(), orderRow.getListPrice());
            totalGrossAmount = !isTierTotalPrice ? (maxPrice * orderRow.getQuantity()) : maxPrice;
            productGrossAmountValue.setText(NumberFormatUtils.formatValue(totalGrossAmount, AppUtils.getDefaultLocaleString(), true, false));
        }
    }

    @OnClick(R.id.btn_back)
    public void onBackClicked() {
        // Back and cancel send the same action and clear the presenter's subscriptions.
        String eventAction = "action_back_pressed";
        TransactionUtils.sendActionToActivityAndClearDisposable(eventAction, "OrderRowDetailsFragment", orderRowDetailsPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClicked() {
        String eventAction = "action_back_pressed";
        TransactionUtils.sendActionToActivityAndClearDisposable(eventAction, "OrderRowDetailsFragment", orderRowDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * Method that is called on save button click
     */
    @OnClick(R.id.btn_save)
    public void onSaveClicked() {
        boolean canSave;
        // Saving is blocked only by a visible required field with an empty value; no custom fields
        // means it can always save.
        if (customFieldParcelList == null || customFieldParcelList.isEmpty()) {
            canSave = true;
        } else {
            canSave = true;
            for (int i = 0; i < customFieldParcelList.size(); i++) {
                if (customFieldParcelList.get(i).isObligatoryField() && TextUtils.isEmpty(customFieldParcelList.get(i).getDefaultValue()) && customFieldParcelList.get(i).isVisible()) {
                    canSave = false;
                    break;
                }
            }
        }

        if (canSave) {
            Bundle bundle = new Bundle();
            // The inputs are read first, so typed discounts override computed ones.
            populateOrderRowBeforeSaving();
            // A list price of 0 is replaced by priceIfListPriceSmaller before saving.
            if (orderRow.getListPrice() == 0) {
                orderRow.setListPrice(orderRow.getPriceIfListPriceSmaller());
            }
            // The rate comes from metadata for currencyToSave when given, otherwise for the master
            // currency, and is stored before the prices are divided by it.
            String currency = !TextUtils.isEmpty(currencyToSave) ? currencyToSave : masterCurrency;
            double currencyRateFromMetadata = AppUtils.findRateForCurrency(getMetadata(), currency);
            orderRow.setCurrencyRate(currencyRateFromMetadata);
            // tierQuantity must be stored before a total-priced row collapses to quantity 1, or
            // the real count would be lost; populateTiers restores it on edit.
            if (!AppUtils.isNullOrEmpty(orderRow.getTierList())) {
                orderRow.setTierQuantity(orderRow.getQuantity());
            }
            // Total-priced rows are stored as one unit with the discount divided by quantity, for
            // example discount 12 at quantity 4 becomes 3 at quantity 1.
            if (isTierTotalPrice) {
                orderRow.setDiscount(orderRow.getDiscount() / orderRow.getQuantity());
                orderRow.setQuantity(1);
            }
            populatePricesByMasterCurrency();
            // The key matches the one read in onCreate, so the row can be reopened for editing.
            bundle.putParcelable("extra_order_row", Parcels.wrap(orderRow));
            bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_ORDER));

            if (isNewOrderRow) {
                String eventAction = ACTION_NEW_ORDER_ROW;
                TransactionUtils.sendActionToActivityAndClearDisposable(eventAction, bundle, orderRowDetailsPresenter, fragmentInteractionCallback);
            } else {
                String eventAction = ACTION_EDIT_ORDER_ROW;
                TransactionUtils.sendActionToActivityAndClearDisposable(eventAction, bundle, orderRowDetailsPresenter, fragmentInteractionCallback);
            }

        } else {
            Toast.makeText(getContext(), R.string.fill_out_required_fields, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCustomFieldsFetched(List<CustomFieldParcel> customFields) {
        // An empty list hides both the holder and the other-info section; otherwise the holder is
        // cleared and rebuilt, then styled.
        if (!customFields.isEmpty()) {
            customFieldHolder.setVisibility(View.VISIBLE);
            otherInfo.setVisibility(View.VISIBLE);
            customFieldHolder.removeAllViewsInLayout();
            populateCustomFields(customFields);
            changeCustomFieldColor();
        } else {
            customFieldHolder.setVisibility(View.GONE);
            otherInfo.setVisibility(View.GONE);
        }
        resolveUserPackage();
    }

    @Override
    public void onProductCustomFieldsFetched(List<CustomFieldParcel> customFieldParcels) {
        // The product fields go to each child present at the time of the call.
        for (int i = 0; i < customFieldHolder.getChildCount(); i++) {
            ((CustomFieldView) customFieldHolder.getChildAt(i)).setProductCustomFieldList(customFieldParcels);
        }
    }

    @Override
    public void onCustomFieldClick(CustomFieldParcel customField) {
        // Handling of a plain field click is left to CustomFieldHelper.
        CustomFieldHelper.onCustomFieldClick(customField, new Bundle(), fragmentInteractionCallback);
    }

    @Override
    public void onCustomFieldInputClick(CustomFieldParcel customField) {
        // Text of the previously clicked field is committed when its input never finished.
        childCustomField = findClickedCustomChild(customField);
        //save the value of the previously clicked field if its input was not finished
        if (!isInputFinished && previousCustomField != null && previousCustomFieldView != null) {
            previousCustomField.setDefaultValue(previousCustomFieldView.getFieldInput().getText().toString());
            findAndUpdateCustomField(requestFieldList, previousCustomField.getId(), previousCustomField.getDefaultValue());
            updateCalculations();
            orderRow.setCustom(requestFieldList);
        }

        if (childCustomField != null) {
            // Done on an empty required field restores the saved value; an invalid email or link
            // only shows an error and keeps focus; other input is committed and consumed.
            childCustomField.getFieldInput().setOnEditorActionListener((v, actionId, event) -> {
                isFocusLostByScroll = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) {
                        childCustomField.getFieldInput().clearFocus();
                        Utils.hideKeyboard(getContext(), childCustomField);
                        childCustomField.getFieldInput().setText(customField.getDefaultValue());
                        isInputFinished = true;
                        return true;
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL)) && !childCustomField.getFieldInput().getText().toString().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) && !childCustomField.getFieldInput().getText().toString().isEmpty() && !Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
                    } else {
                        childCustomField.getFieldInput().clearFocus();
                        Utils.hideKeyboard(getContext(), childCustomField);
                        customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                        findAndUpdateCustomField(requestFieldList, customField.getId(), customField.getDefaultValue());
                        updateCustomFields(customField.getId(), customField.getDefaultValue());
                        updateCalculations();
                        orderRow.setCustom(requestFieldList);
                        isInputFinished = true;
                        return true;
                    }
                }

                return false;
            });

            //saves the edited value when the field loses focus
            childCustomField.getFieldInput().setOnFocusChangeListener(new CustomFieldFocusListener(customField, childCustomField));
            previousCustomField = customField;
            previousCustomFieldView = childCustomField;
        }
    }

    /**
     * Commits a custom field's text when it loses focus, using initialValue to tell whether
     * anything changed.
     */
    private class CustomFieldFocusListener implements View.OnFocusChangeListener {
        CustomFieldParcel customField;
        CustomFieldView childCustomField;
        String initialValue;

        /**
         * The initial value is captured when the listener is created and recaptured on each focus
         * gain.
         */
        public CustomFieldFocusListener(CustomFieldParcel customField, CustomFieldView childCustomField) {
            this.customField = customField;
            this.childCustomField = childCustomField;
            this.initialValue = childCustomField.getFieldInput().getText().toString();
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Returns early on focus gain, when isFocusLostByScroll is false, or when the text is
            // unchanged.
            if (hasFocus || !isFocusLostByScroll || initialValue.equals(childCustomField.getFieldInput().getText().toString())) {
                if (hasFocus) {
                    initialValue = childCustomField.getFieldInput().getText().toString();
                    childCustomField.changeColorsWhenInputFocused();
                }
                return;
            }

            // Same validation as the editor action, but without clearing focus or hiding the
            // keyboard.
            if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) {
                childCustomField.getFieldInput().setText(customField.getDefaultValue());
            } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL)) && !childCustomField.getFieldInput().getText().toString().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
            } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) && !childCustomField.getFieldInput().getText().toString().isEmpty() && !Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
            } else {
                customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                findAndUpdateCustomField(requestFieldList, customField.getId(), customField.getDefaultValue());
                updateCustomFields(customField.getId(), customField.getDefaultValue());
                updateCalculations();
                orderRow.setCustom(requestFieldList);
                isInputFinished = true;
            }
        }
    }

    @Override
    public void onCustomFieldLinkClick(CustomFieldParcel customField) {
        // The found child is remembered so onEditLink can read its field after the bottom sheet
        // closes.
        childCustomField = findClickedCustomChild(customField);

        if (customField == null || childCustomField == null) return;

        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.customLink(getContext(), customField), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    @Override
    public void onCustomFieldCheckChanged(CustomFieldParcel customField, boolean isChecked) {
        childCustomField = findClickedCustomChild(customField);

        if (customField == null || childCustomField == null) return;

        // Checked state is stored as "1", unchecked as "0".
        if (isChecked) customField.setDefaultValue("1");
        else customField.setDefaultValue("0");

        findAndUpdateCustomField(requestFieldList, customField.getId(), customField.getDefaultValue());
        updateCustomFields(customField.getId(), customField.getDefaultValue());
        updateCalculations();
        orderRow.setCustom(requestFieldList);
    }

    @Override
    public void onQuestionMarkClicked(String formula) {
        // The formula text is shown as is in a long toast.
        Toast.makeText(getContext(), formula, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onEditLink() {
        // A null value is sent as an empty string; the edit runs only after a link click has set
        // childCustomField.
        if (childCustomField != null) {
            Bundle bundle = new Bundle();
            if (childCustomField.getCustomField().getDefaultValue() == null) {
                bundle.putString("data_key_1", "");
            } else {
                bundle.putString("data_key_1", childCustomField.getCustomField().getDefaultValue());
            }
            bundle.putString("data_key_2", getString(R.string.custom_field_enter_link));
            bundle.putParcelable("extra_custom_field_type", Parcels.wrap(childCustomField.getCustomField()));
            bundle.putBoolean("extra_is_from_custom_field", true);
            TransactionUtils.sendActionToActivity("action.edit_link", bundle, fragmentInteractionCallback);
        }
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // A numeric input loses focus only when scrolled away from the top, while the custom field
        // loses focus at any scroll position; the purchase-cost focus change also switches it back
        // to the total.
        if (etDiscountValuePercent.hasFocus() && y != 0) {
            etDiscountValuePercent.clearFocus();
            Utils.hideKeyboard(getContext(), etDiscountValuePercent);
        }
        if (etDiscountValuePrice.hasFocus() && y != 0) {
            etDiscountValuePrice.clearFocus();
            Utils.hideKeyboard(getContext(), etDiscountValuePrice);
        }
        if (etPriceValue.hasFocus() && y != 0) {
            etPriceValue.clearFocus();
            Utils.hideKeyboard(getContext(), etPriceValue);
        }
        if (etQuantity.hasFocus() && y != 0) {
            etQuantity.clearFocus();
            Utils.hideKeyboard(getContext(), etQuantity);
        }

        if (etPurchaseCost.hasFocus() && y != 0) {
            etPurchaseCost.clearFocus();
            Utils.hideKeyboard(getContext(), etPurchaseCost);
        }
        if (childCustomField != null && childCustomField.hasFocus()) {
            childCustomField.getFieldInput().clearFocus();
            Utils.hideKeyboard(getContext(), getView());
        }
    }

    @Override
    public void onTaskItem(BottomAction item) {
        // Only the edit-link item is handled here; every other item goes to the shared helper.
        switch (item.getId()) {
            case "task_edit_link":
                onEditLink();
                break;
            default:
                TaskDialogHelper.onCommonTaskItem(getContext(), item);
        }
    }

    /**
     * Listener used for setting selection on input fields
     */
    private final View.OnFocusChangeListener inputFocusChangeListener = (view, hasFocus) -> {
        if (hasFocus) {
            EditText editText = (EditText) view;
            editText.postDelayed(() -> editText.setSelection(editText.getText().length()), 50);
        }
    };
}
