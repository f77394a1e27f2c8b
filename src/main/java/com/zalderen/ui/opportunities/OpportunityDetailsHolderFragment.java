/*
 * Drives an opportunity details screen: a fixed header shows the stage, an editable description,
 * value totals and the owner, and a swipeable pager shows one OpportunityDetailsFragment per
 * opportunity in the inherited items list. Paging calls onPage, which stores the shown opportunity
 * and refills the header. fetchItems asks the injected presenter for a single opportunity, and
 * onOpportunityFetched adds it to the list and shows it. Menu selections from a
 * BottomActionsFragment come back through onTaskItem, are checked against the current
 * opportunity's permissions, and are passed to the page fragment returned by instantiateFragment.
 * Description edits are saved through that same page fragment when the field loses focus or Done
 * is pressed.
 */
package com.zalderen.ui.opportunities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalderen.R;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Opportunity.Out.Data;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.base.SwipableDetailsFragment;
import com.zalderen.ui.create.opportunity.CreateOpportunityFragment;
import com.zalderen.ui.opportunities.holder.IOpportunitiesDetailsHolderInteractor;
import com.zalderen.ui.opportunities.holder.IOpportunityDetailsHolderView;
import com.zalderen.ui.opportunities.holder.OpportunityDetailsHolderPresenter;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskOpportunityCallback;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;

import javax.inject.Inject;

import org.parceler.Parcels;

public class OpportunityDetailsHolderFragment extends SwipableDetailsFragment<Opportunity.Out.Data, OpportunityDetailsHolderPresenter>
    implements IOpportunityDetailsHolderView, OnOpportunityDetailsToHolderCallback, TaskOpportunityCallback, TaskItemCallback
{
	/**
	 * Action sent to the activity to open the opportunity editor; its payload is built by
	 * CreateOpportunityFragment.newArgs.
	 */
	public final static String ACTION_EDIT_OPPORTUNITY = "OpportunityDetailsHolderFragment.action_edit_opportunity";
	/**
	 * Argument key under which createFragment stores the page's opportunity, wrapped with
	 * Parceler.
	 */
	public static final String ORDER_LIST_KEY = "order_list_key";

	/**
	 * Set by the members injector during onCreate and attached to this view in onViewCreated, so
	 * it cannot be used before onCreate.
	 */
	@Inject
	OpportunityDetailsHolderPresenter<IOpportunityDetailsHolderView, IOpportunitiesDetailsHolderInteractor> opportunityDetailsHolderPresenter;
	private TextView buttonClose, tvTitle, tvPrice, tvSalesModelPrice, tvSalesModelLabel, tvSalesModelAltLabel, tvSalesModelAltPrice, tvUserFullname;
	private LinearLayout actionMore;
	private EditText etOpportunityDescription;
	private ImageView userAvatar;
	private FeaturesHelper featuresHelper;
	/**
	 * Read from the arguments in onCreate and copied into every page's arguments by
	 * createFragment.
	 */
	private boolean isTaskFromCompanyDetails;
	private int opportunityId;
	private View userAvatarHolder, salesModelPriceHolder, salesModelAltPriceHolder, orderValuePriceHolder;
	private OpportunityDetailsFragment opportunityDetailsFragment;
	/**
	 * Set to true by the Done action so that the focus listener does not save the description a
	 * second time; the listener resets it whenever focus is lost.
	 */
	private boolean lostFocusByClick;
	/**
	 * The opportunity last passed to onPage; onTaskItem checks its permissions. It stays null
	 * until the first page is shown, and in that case every guarded action shows a no-permission
	 * toast.
	 */
	private Data currentOpportunity;
	private BottomActionsFragment taskFragment;

	public static OpportunityDetailsHolderFragment newInstance(Bundle arguments)
	{
		OpportunityDetailsHolderFragment fragment = new OpportunityDetailsHolderFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Injection must come first, because later lifecycle steps call the presenter.
		getFragmentComponent().inject(this);
		// With no arguments, the flag stays false and the id stays 0.
		if(getArguments() != null)
		{
			isTaskFromCompanyDetails = getArguments().getBoolean("extra_task_from_company_details");
			opportunityId = getArguments().getInt("extra_opportunity_id");
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		opportunityDetailsHolderPresenter.onAttach(this);
		TransactionUtils.sendActionToActivity("action_hide_toolbar", "OpportunityDetailsHolderFragment", fragmentInteractionCallback);
		// The toolbar hidden on the line above is restored in onDestroyView.
		getSwipableHolder().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.Primary_main_100));
		// onPage may run before this line, which is why it creates its own FeaturesHelper when
		// this field is still null.
		featuresHelper = new FeaturesHelper(getMetadata());
		// Uses featuresHelper and the header views, so the views must already be bound by
		// bindHeaderViews at this point.
		setUiProperties();
		setListeners();
	}

	@Override
	public void onDestroyView()
	{
		// Sent before super.onDestroyView so the activity shows its toolbar again while this view
		// is torn down.
		TransactionUtils.sendActionToActivity("action_show_toolbar", "OpportunityDetailsHolderFragment", fragmentInteractionCallback);
		super.onDestroyView();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Results are also forwarded to the page fragment returned by instantiateFragment, so that
		// page can handle requests it started.
		instantiateFragment().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected int getHeaderLayout()
	{
		return R.layout.toolbar_opportunity_details_holder;
	}

	@Override
	protected Fragment createFragment(int pagerPosition)
	{
		Bundle arguments = new Bundle();
		arguments.putBoolean("extra_task_from_company_details", isTaskFromCompanyDetails);
		// With an empty list the page gets only the flag and the id; with items, the page also
		// gets items.get(pagerPosition), so the position must be in range.
		if (!AppUtils.isNullOrEmpty(items))
			arguments.putParcelable(ORDER_LIST_KEY, Parcels.wrap(items.get(pagerPosition)));
		arguments.putInt("extra_opportunity_id", opportunityId);
		return OpportunityDetailsFragment.newInstance(arguments);
	}

	@Override
	protected void onPage(Data item)
	{
		currentOpportunity = item;
		// Falls back to a fresh helper because paging can happen before onViewCreated assigns
		// featuresHelper.
		populateViews(item, (featuresHelper == null) ? new FeaturesHelper(getMetadata()) : featuresHelper);
	}

	@Override
	protected void fetchItems(int[] ids) {
    	// Only the first id is used; any further ids are ignored.
    	opportunityDetailsHolderPresenter.fetchOpportunity(ids[0]);
	}

	@Override
	public void onScrollReceivedFocus()
	{
		// lostFocusByClick is cleared before clearFocus, so the focus listener saves the typed
		// description when scrolling takes focus away.
		if (etOpportunityDescription.hasFocus())
		{
			lostFocusByClick = false;
			etOpportunityDescription.clearFocus();
			Utils.hideKeyboard(getContext(), getView());
		}
	}

	@Override
	protected void bindHeaderViews() {
        buttonClose = getHeader().findViewById(R.id.btn_close);
        tvTitle = getHeader().findViewById(R.id.tv_single_title);
        etOpportunityDescription = getHeader().findViewById(R.id.et_opportunity_description);
        tvPrice = getHeader().findViewById(R.id.tv_price);
        orderValuePriceHolder = getHeader().findViewById(R.id.order_value_price_holder);
		tvSalesModelPrice = getHeader().findViewById(R.id.tv_sales_model_price);
		tvSalesModelLabel = getHeader().findViewById(R.id.tv_sales_model_label);
		salesModelPriceHolder = getHeader().findViewById(R.id.sales_model_price_holder);
		salesModelAltPriceHolder = getHeader().findViewById(R.id.sales_model_alt_price_holder);
		tvSalesModelAltPrice = getHeader().findViewById(R.id.tv_sales_model_alt_price);
		tvSalesModelAltLabel = getHeader().findViewById(R.id.tv_sales_model_alt_label);
        userAvatarHolder = getHeader().findViewById(R.id.user_avatar_holder);
        userAvatar = getHeader().findViewById(R.id.user_avatar);
		actionMore = getHeader().findViewById(R.id.action_more);
        tvUserFullname = getHeader().findViewById(R.id.tv_user_full_name);
        // Runs here because the description field has only just been bound.
        modifyDescriptionProperties();
	}

	@Override
	public void showProgress() {
    	showProgressDialog();
	}

	@Override
	public void hideProgress() {
    	hideProgressDialog();
	}

	/**
	 * After removal, an empty list leaves the header as it was; otherwise the header is refilled
	 * from the page fragment that is now current.
	 */
	@Override
	public void onDeleteOpportunity() {
		removeItem();
		if(items.isEmpty())
			return;
		opportunityDetailsFragment = (OpportunityDetailsFragment) instantiateFragment();
		populateViews(opportunityDetailsFragment.getOpportunityData(), featuresHelper);
	}

	@Override
	public void onEditOpportunity(Data opportunity) {
        TransactionUtils.sendActionToActivity(ACTION_EDIT_OPPORTUNITY, CreateOpportunityFragment.newArgs(opportunity),
                fragmentInteractionCallback);
	}

	@Override
	public void onOpportunityFetched(Data opportunity)
	{
		// A null result is ignored. Otherwise the opportunity is appended and the header is filled
		// from items.get(0), which is the new item only when the list was empty.
		if (opportunity != null)
		{
			items.add(opportunity);
			notifyDataSetChanged();
			onPage(items.get(0));
		}
	}

	@Override
	public void onAddProductRow() {
		opportunityDetailsFragment = (OpportunityDetailsFragment) instantiateFragment();
		opportunityDetailsFragment.onAddProductRow();
	}

	@Override
	public void onEditProductRow(Bundle productRow) {
	}

	@Override
	public void onFollowUpTask(boolean isAppointment) {
	}

	@Override
	public void onRemoveProductRow(Bundle arguments) {
	}

	@Override
	public void onChangeContact() {
		opportunityDetailsFragment = (OpportunityDetailsFragment) instantiateFragment();
		opportunityDetailsFragment.onChangeContact();
	}

	@Override
	public void onDelete() {
    	deleteOpportunity();
	}

	@Override
	public void onTaskItem(BottomAction action)
	{
		// The three opportunity actions are checked against currentOpportunity's permissions; any
		// other id goes to TaskDialogHelper.onCommonTaskItem.
		switch (action.getId())
		{
			case "task_delete_opportunity":
				if (currentOpportunity != null && currentOpportunity.isUserRemovable())
					onDelete();
				else
					Toast.makeText(getContext(), R.string.no_permission_to_remove, Toast.LENGTH_LONG).show();
				break;
			case "task_add_product_row":
				if (currentOpportunity != null && currentOpportunity.isUserEditable())
					onAddProductRow();
				else
					Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
				break;
			case "task_change_contact":
				if (currentOpportunity != null && currentOpportunity.isUserEditable())
					onChangeContact();
				else
					Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
				break;
			default:
				TaskDialogHelper.onCommonTaskItem(getContext(), action);
		}
	}

	/**
	 * Fills the header from one opportunity. The title is the stage name and the main price is the
	 * correct value plus the currency code. Under a recurring revenue sales model, the sales-model
	 * row shows the annual or monthly value and the alternate row shows the one-off value.
	 * Otherwise, with contribution margin enabled, the row shows the margin. When neither applies,
	 * the sales-model price is left as it was.
	 */
	public void populateViews(Data currentOpportunity, FeaturesHelper featuresHelper)
    {
        tvTitle.setText(currentOpportunity.getStage().getName());
        etOpportunityDescription.setText(currentOpportunity.getDescription());
        double correctValue = currentOpportunity.getCorrectValue();
        // The currency is appended as returned here, while the sales-model rows pass it through
        // AppUtils.getCurrencyForOrder.
        tvPrice.setText(NumberFormatUtils.formatValue(correctValue, AppUtils.getDefaultLocaleString(), false).concat(" ")
                .concat(currentOpportunity.getCurrency()));
        if (featuresHelper.isRecurringRevenueSalesModel())
        {
			// Annual recurring revenue shows getAnnualValue; otherwise getMonthlyValue is used,
			// for example the MRR label with the monthly value.
			double mrrCurrentValue = featuresHelper.isAnnualRecurringRevenue() ? currentOpportunity.getAnnualValue() : currentOpportunity.getMonthlyValue();
			double oneTimeSubscriptionValue = currentOpportunity.getOneOffValue();
			populateRrHeaderValues(mrrCurrentValue, oneTimeSubscriptionValue, AppUtils.getCurrencyForOrder(currentOpportunity.getCurrency()));
		}
        else if (featuresHelper.isContributionMarginEnabled())
		{
			tvSalesModelPrice.setText(NumberFormatUtils.formatValue(currentOpportunity.getContributionMarginLocalCurrency(), AppUtils.getDefaultLocaleString(),
					true).concat(" ").concat(AppUtils.getCurrencyForOrder(currentOpportunity.getCurrency())));
			tvSalesModelLabel.setText(R.string.contribution_margin);
		}
        // Without a user, the whole avatar and name holder is hidden.
        if (currentOpportunity.getUser() != null)
        {
            tvUserFullname.setText(currentOpportunity.getUser().getName());
            AppUtils.setUserAvatar(currentOpportunity.getUser(), userAvatar);
            userAvatarHolder.setVisibility(View.VISIBLE);
        }
        else
            userAvatarHolder.setVisibility(View.GONE);
		// Both branches set the field explicitly, because the same header views are reused for
		// every page. Without the else branch, a read-only page would leave the field unfocusable
		// for an editable one.
		if (!currentOpportunity.isUserEditable())
		{
			disableIfNoEditingPermissions();
		}
		else
		{
			etOpportunityDescription.setFocusableInTouchMode(true);
			etOpportunityDescription.setOnClickListener(null);
		}
    }

	private void setUiProperties()
	{
		// The sales-model holder is visible whenever a sales model string is set. Under recurring
		// revenue, the one-offs row is shown and the plain order value row is hidden; otherwise
		// the reverse.
		boolean mrr = featuresHelper.isRecurringRevenueSalesModel();
		salesModelPriceHolder.setVisibility(!TextUtils.isEmpty(featuresHelper.getSalesModel()) ? View.VISIBLE : View.GONE);
		salesModelAltPriceHolder.setVisibility(mrr ? View.VISIBLE : View.GONE);
		orderValuePriceHolder.setVisibility(mrr ? View.GONE : View.VISIBLE);
		if (featuresHelper.isRecurringRevenueSalesModel())
			tvSalesModelLabel.setText(featuresHelper.isAnnualRecurringRevenue() ? R.string.arr : R.string.mrr);
		else
			tvSalesModelLabel.setText(R.string.contribution_margin);
		tvSalesModelAltLabel.setText(R.string.one_offs);
	}

	/**
	 * Both values are formatted the same way and labelled with the same currency converted through
	 * getCurrencyForOrder.
	 */
	public void populateRrHeaderValues(double mrrCurrentValue, double oneTimeSubscriptionValue, String currency)
	{
		String mrrValueFormatted = NumberFormatUtils.formatValue(mrrCurrentValue, AppUtils.getDefaultLocaleString(), false);
		String oneTimeSubscriptionValueFormatted = NumberFormatUtils.formatValue(oneTimeSubscriptionValue, AppUtils.getDefaultLocaleString(), false);
		tvSalesModelPrice.setText(mrrValueFormatted.concat(" ").concat(AppUtils.getCurrencyForOrder(currency)));
		tvSalesModelAltPrice.setText(oneTimeSubscriptionValueFormatted.concat(" ").concat(AppUtils.getCurrencyForOrder(currency)));
	}

    private void disableIfNoEditingPermissions() {
        etOpportunityDescription.setFocusable(false);
        etOpportunityDescription.setOnClickListener(view -> Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show());
    }

    /**
     * Replaces only the first item whose id matches; with no match the list is unchanged. The
     * adapter is not notified here.
     */
    public void updateOpportunityItems(Data data)
    {
        for (int i = 0; i < items.size(); i++)
        {
            if (items.get(i).getId() == data.getId())
            {
                items.set(i, data);
                break;
            }
        }
    }
    /**
     * Builds the update from the visible page's data rather than from currentOpportunity, changing
     * only the description. The date is re-parsed from the "d MMM yyyy HH:mm" text and converted
     * with provideDateWithTime before the page fragment sends the update.
     */
    public void updateOpportunity(String newDescription)
    {
        Utils.hideKeyboard(getContext(), getView());
        OpportunityDetailsFragment detailsFragment = (OpportunityDetailsFragment) instantiateFragment();
        Opportunity.In opportunityIn = new Opportunity.In(detailsFragment.getOpportunityData());
        opportunityIn.setDescription(newDescription);
        opportunityIn.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(opportunityIn.getDate(), "d MMM yyyy HH:mm")));
        detailsFragment.updateOpportunityInParent(detailsFragment.getOpportunityData().getId(), opportunityIn, true);
    }

    private void modifyDescriptionProperties()
    {
        etOpportunityDescription.setHorizontallyScrolling(false);
        // No horizontal scrolling plus a raw text input type without the multi-line flag lets the
        // text wrap while the keyboard shows Done instead of a newline key.
        etOpportunityDescription.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etOpportunityDescription.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // The font is loaded from assets each time the header views are bound.
        Typeface normalFont = Typeface.createFromAsset(getResources().getAssets(), "fonts/Inter-Bold.ttf");
        etOpportunityDescription.setTypeface(normalFont);
    }


    private void setListeners()
    {
        buttonClose.setOnClickListener(view -> {
			Utils.hideKeyboard(getContext(), getView());
			// Asks the activity to go back and passes the presenter so its disposables are cleared
			// along with it.
			TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "OpportunityDetailsHolderFragment", opportunityDetailsHolderPresenter, fragmentInteractionCallback);
		});

        actionMore.setOnClickListener(view -> showOpportunityPopup());
        // Losing focus saves the description unless the Done handler has already saved it; any
        // loss of focus then resets the flag for the next edit.
        etOpportunityDescription.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !lostFocusByClick)
            {
                updateOpportunity(etOpportunityDescription.getText().toString());
            }
            if (!hasFocus) lostFocusByClick = false;
        });
        // Done sets the flag before clearing focus, so the focus listener skips its save. The
        // description is then saved exactly once here, and returning true consumes the action.
        etOpportunityDescription.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE)
            {
                lostFocusByClick = true;
                etOpportunityDescription.clearFocus();
                updateOpportunity(etOpportunityDescription.getText().toString());
                return true;
            }
            return false;
        });
    }

    private void showOpportunityPopup()
    {
		opportunityDetailsFragment = (OpportunityDetailsFragment) instantiateFragment();
		// Options are built from the visible page's data, and this fragment is the callback, so a
		// selection comes back through onTaskItem.
		taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.opportunityOptions(getContext(), opportunityDetailsFragment.getOpportunityData()), this);
		taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    /**
     * Deletes the opportunity of the page returned by instantiateFragment, not currentOpportunity.
     */
    private void deleteOpportunity() {
        opportunityDetailsFragment = (OpportunityDetailsFragment) instantiateFragment();
        opportunityDetailsHolderPresenter.deleteOpportunity(opportunityDetailsFragment.getOpportunityData());
    }
}
