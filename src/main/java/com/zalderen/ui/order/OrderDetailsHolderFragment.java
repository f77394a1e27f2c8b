/*
 * Hosts a swipeable pager of order detail pages below a shared header that shows the current
 * order's stage, description, price rows and owner, and passes header actions on to the page in
 * view. An injected presenter is attached in onViewCreated and detached in onDestroyView. It
 * fetches one order by id, and onOrdersFetched adds that order to the base class's items list and
 * shows the first entry. Each page change calls onPage, which records currentOrder and refills the
 * header. Actions from the BottomActionsFragment sheet arrive in onTaskItem, which checks the
 * current order's permissions before delegating to the visible OrderDetailsFragment that
 * instantiateFragment returns.
 */
package com.zalderen.ui.order;

import android.app.Activity;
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
import com.zalderen.data.model.Order;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.base.SwipableDetailsFragment;
import com.zalderen.ui.order.holder.IOrderDetailsHolderInteractor;
import com.zalderen.ui.order.holder.IOrderDetailsHolderView;
import com.zalderen.ui.order.holder.OrderDetailsHolderPresenter;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.TaskCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskOpportunityCallback;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;

import javax.inject.Inject;

import org.parceler.Parcels;

public class OrderDetailsHolderFragment extends SwipableDetailsFragment<Order.Out.Data, OrderDetailsHolderPresenter> implements IOrderDetailsHolderView, OnOrderDetailsToHolderCallback, TaskCallback, TaskOpportunityCallback, TaskItemCallback {

    /**
     * Set by the members injector when getFragmentComponent().inject(this) runs in onCreate, so it
     * is null before that call.
     */
    @Inject
    OrderDetailsHolderPresenter<IOrderDetailsHolderView, IOrderDetailsHolderInteractor> orderDetailsHolderPresenter;

    /**
     * The args should carry extra_task_from_company_details and extra_order_id, which onCreate
     * reads back.
     */
    public static OrderDetailsHolderFragment newInstance(Bundle args) {
        OrderDetailsHolderFragment fragment = new OrderDetailsHolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Key under which createFragment stores each page's Parceler-wrapped order.
     */
    public static final String ORDER_LIST_KEY = "order_list_key";
    public static final String ACTION_EDIT_ORDER = "OrderDetailsHolderFragment.action_edit_order";

    private TextView buttonClose;
    private EditText etOrderDescription;
    private LinearLayout actionMore;
    private TextView tvUserFullname;
    private TextView tvTitle;
    private TextView tvPrice;
    private TextView tvSalesModelPrice;
    private TextView tvSalesModelLabel;
    private View orderValuePriceHolder;
    private View salesModelPriceHolder;

    private ImageView userAvatar;
    private View userAvatarHolder;

    /**
     * Set by the Done action so the focus loss that follows does not save a second time; the focus
     * listener clears it on every focus loss.
     */
    private boolean lostFocusByClick;
    /**
     * Order of the page last shown through onPage; onTaskItem reads its permission flags.
     */
    private Order.Out.Data currentOrder;

    /**
     * When true, deleting an order sets an OK result on the host activity.
     */
    private boolean isTaskFromCompanyDetails;
    private OrderDetailsFragment orderDetailsFragment;
    private BottomActionsFragment taskFragment;
    private FeaturesHelper featuresHelper;
    private TextView tvSalesModelAltLabel;
    private View salesModelAltPriceHolder;
    private TextView tvSalesModelAltPrice;
    /**
     * Read from the arguments and passed on unchanged to every page in createFragment.
     */
    private int orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
        // Decides which sales-model price rows the header shows and which values fill them.
        featuresHelper = new FeaturesHelper(getMetadata());

        // Without arguments both fields keep their defaults, false and 0.
        if(getArguments() != null){
            isTaskFromCompanyDetails = getArguments().getBoolean("extra_task_from_company_details");
            orderId = getArguments().getInt("extra_order_id");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orderDetailsHolderPresenter.onAttach(this);
        // Hides the host activity's toolbar while this header is on screen; onDestroyView shows it
        // again.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "OrderDetailsHolderFragment", fragmentInteractionCallback);
        getSwipableHolder().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.Primary_main_100));
        setUiProperties();
        // setListeners also runs in bindHeaderViews, and each Android setOn…Listener call replaces
        // the earlier listener, so listeners are not stacked.
        setListeners();
    }

    @Override
    public void onDestroyView() {
        // Restores the toolbar before the presenter is detached and the view is torn down.
        TransactionUtils.sendActionToActivity("action_show_toolbar", "OrderDetailsHolderFragment", fragmentInteractionCallback);
        orderDetailsHolderPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the current page, which handles them.
        instantiateFragment().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected Fragment createFragment(int position) {
        Bundle args = new Bundle();
        args.putBoolean("extra_task_from_company_details", isTaskFromCompanyDetails);
        if (!AppUtils.isNullOrEmpty(items))
            args.putParcelable(ORDER_LIST_KEY, Parcels.wrap(items.get(position)));

        args.putInt("extra_order_id", orderId);
        return OrderDetailsFragment.newInstance(args);
    }

    @Override
    protected void onPage(Order.Out.Data item) {
        currentOrder = item;
        populateViews(item);
    }

    @Override
    protected void fetchItems(int[] ids) {
        // Only the first id is used, and an empty array throws ArrayIndexOutOfBoundsException; the
        // fetched order comes back through onOrdersFetched.
        orderDetailsHolderPresenter.fetchOrder(ids[0]);
    }

    @Override
    protected void bindHeaderViews() {
        buttonClose = getHeader().findViewById(R.id.btn_close);
        tvTitle = getHeader().findViewById(R.id.tv_single_title);
        etOrderDescription = getHeader().findViewById(R.id.et_order_description);
        orderValuePriceHolder = getHeader().findViewById(R.id.order_value_price_holder);
        tvPrice = getHeader().findViewById(R.id.tv_price);
        tvSalesModelPrice = getHeader().findViewById(R.id.tv_sales_model_price);
        tvSalesModelLabel = getHeader().findViewById(R.id.tv_sales_model_label);
        salesModelPriceHolder = getHeader().findViewById(R.id.sales_model_price_holder);
        salesModelAltPriceHolder = getHeader().findViewById(R.id.sales_model_alt_price_holder);
        tvSalesModelAltPrice = getHeader().findViewById(R.id.tv_sales_model_alt_price);
        tvSalesModelAltLabel = getHeader().findViewById(R.id.tv_sales_model_alt_label);
        userAvatarHolder = getHeader().findViewById(R.id.user_avatar_holder);
        actionMore = getHeader().findViewById(R.id.action_more);
        tvUserFullname = getHeader().findViewById(R.id.tv_user_full_name);
        userAvatar = getHeader().findViewById(R.id.user_avatar);
        setListeners();
        modifyDescriptionProperties();
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.toolbar_order_details_holder;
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
    public void onEditProductRow(Bundle data) {
    }

    @Override
    public void onDeleteOrder() {
        // The result is only set on the activity; nothing here finishes it.
        if (isTaskFromCompanyDetails) {
            notifyResultToCallingActivity();
        }

        // With no pages left it returns without touching the header; otherwise the header is
        // filled from the page that now becomes current.
        removeItem();
        if (items.isEmpty()) {
            return;
        }
        orderDetailsFragment = (OrderDetailsFragment) instantiateFragment();
        Order.Out.Data currentOrder = orderDetailsFragment.getOrderData();
        populateViews(currentOrder);
    }

    @Override
    public void onOrdersFetched(Order.Out.Data order) {
        // A null order adds nothing and leaves the header as it was.
        if (order == null) {
            return;
        }

        items.add(order);
        notifyDataSetChanged();
        // The header shows items.get(0) and not the order just added, so it differs from that
        // order only if items already held one.
        this.onPage(items.get(0));
    }

    @Override
    public void onAddProductRow() {
        // Adding product rows is left to the visible page fragment.
        orderDetailsFragment = (OrderDetailsFragment) instantiateFragment();
        orderDetailsFragment.onAddProductRow();
    }

    @Override
    public void onRemoveProductRow(Bundle data) {
    }

    @Override
    public void onFollowUpTask(boolean showExtra) {
    }

    @Override
    public void onChangeContact() {
        orderDetailsFragment = (OrderDetailsFragment) instantiateFragment();
        orderDetailsFragment.onChangeContact();
    }

    @Override
    public void onDelete() {
        deleteOrder();
    }

    /**
     * When a page scroll takes focus during an edit, the flag is cleared first so that clearFocus
     * makes the focus listener save the description, then the keyboard is hidden.
     */
    @Override
    public void onScrollReceivedFocus() {

        if (etOrderDescription.hasFocus()) {
            lostFocusByClick = false;
            etOrderDescription.clearFocus();
            Utils.hideKeyboard(getContext(), getView());
        }
    }

    @Override
    public void onTaskItem(BottomAction data) {
        // The three order action ids check currentOrder's permission flags and show a toast if the
        // order is null or not allowed; for example, "task_delete_order" with isUserRemovable
        // false shows no_permission_to_remove and deletes nothing. Any other id goes to
        // TaskDialogHelper.onCommonTaskItem.
        switch (data.getId()) {
            case "task_add_product_row": {
                if (currentOrder != null && currentOrder.isUserEditable()) {
                    onAddProductRow();
                } else {
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                }
            }
            break;

            case "task_change_contact": {
                if (currentOrder != null && currentOrder.isUserEditable()) {
                    onChangeContact();
                } else {
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                }
            }
            break;

            case "task_delete_order": {
                if (currentOrder != null && currentOrder.isUserRemovable()) {
                    onDelete();
                } else {
                    Toast.makeText(getContext(), R.string.no_permission_to_remove, Toast.LENGTH_LONG).show();
                }
            }
            break;

            default:
                TaskDialogHelper.onCommonTaskItem(getContext(), data);
                break;
        }
    }

    private void notifyResultToCallingActivity() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("extra_is_deleted_or_edited", true);
        // The extra_is_deleted_or_edited flag goes out with RESULT_OK; the activity is not
        // finished here.
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
    }

    private void setUiProperties() {
        // The recurring-revenue model swaps the plain order value row for the one-offs row. For
        // example, annual recurring revenue gives the sales-model row an ARR label, shows one-offs
        // and hides the order value row.
        boolean useRRSettings = featuresHelper.isRecurringRevenueSalesModel();
        // The sales-model row is shown only when getSalesModel returns a non-empty string.
        salesModelPriceHolder.setVisibility(!TextUtils.isEmpty(featuresHelper.getSalesModel()) ? View.VISIBLE : View.GONE);
        salesModelAltPriceHolder.setVisibility(useRRSettings ? View.VISIBLE : View.GONE);
        orderValuePriceHolder.setVisibility(useRRSettings ? View.GONE : View.VISIBLE);

        if(featuresHelper.isRecurringRevenueSalesModel()){
            tvSalesModelLabel.setText(featuresHelper.isAnnualRecurringRevenue() ? R.string.arr :R.string.mrr);
        }else if (featuresHelper.isContributionMarginEnabled()) {
            tvSalesModelLabel.setText(R.string.contribution_margin);
        }

        tvSalesModelAltLabel.setText(R.string.one_offs);
    }

    public void populateRrHeaderValues(double rrPriceValue, double altPriceValue, String currency) {
        // Both values are formatted with the default locale, then a space and the currency from
        // getCurrencyForOrder are appended.
        String formattedPrice = NumberFormatUtils.formatValue(rrPriceValue, AppUtils.getDefaultLocaleString(), false);
        String formattedAltPrice = NumberFormatUtils.formatValue(altPriceValue, AppUtils.getDefaultLocaleString(), false);

        tvSalesModelPrice.setText(formattedPrice.concat(" ").concat(AppUtils.getCurrencyForOrder(currency)));
        tvSalesModelAltPrice.setText(formattedAltPrice.concat(" ").concat(AppUtils.getCurrencyForOrder(currency)));
    }

    public void populateViews(Order.Out.Data orderData) {
        // A null order leaves the header unchanged.
        if (orderData == null) {
            return;
        }

        // The title is replaced only when the stage has a non-empty name; otherwise the text
        // already there stays.
        if (orderData.getStage() != null && !TextUtils.isEmpty(orderData.getStage().getName())){
            tvTitle.setText(orderData.getStage().getName());
        }
        
        // The description is cleared when it is empty, so text from the previous page does not
        // remain.
        if (!TextUtils.isEmpty(orderData.getDescription()))
            etOrderDescription.setText(orderData.getDescription());
        else
            etOrderDescription.setText("");
        
        // The order value is always formatted, even when setUiProperties has hidden its row.
        String formattedPrice = NumberFormatUtils.formatValue(orderData.getCorrectValue(),
                AppUtils.getDefaultLocaleString(), false);
        tvPrice.setText(formattedPrice.concat(" ").concat(AppUtils.getCurrencyForOrder(orderData.getCurrency())));


        if(featuresHelper.isRecurringRevenueSalesModel()){
            // The annual value is used when the annual flag is set, and the monthly value
            // otherwise; the one-off value fills the other row.
            double price = featuresHelper.isAnnualRecurringRevenue() ? orderData.getAnnualValue() : orderData.getMonthlyValue();
            populateRrHeaderValues(price, orderData.getOneOffValue(), AppUtils.getCurrencyForOrder(orderData.getCurrency()));
        }else if(featuresHelper.isContributionMarginEnabled()){
            String formattedMargin = NumberFormatUtils.formatValue(orderData.getContributionMarginLocalCurrency(), AppUtils.getDefaultLocaleString(), false);
            tvSalesModelPrice.setText(formattedMargin.concat(" ").concat(AppUtils.getCurrencyForOrder(orderData.getCurrency())));

            tvSalesModelLabel.setText(R.string.contribution_margin);
        }

        if (orderData.getUser() != null) {
            tvUserFullname.setText(orderData.getUser().getName());
            AppUtils.setUserAvatar(orderData.getUser(), userAvatar);
            userAvatarHolder.setVisibility(View.VISIBLE);
        } else {
            userAvatarHolder.setVisibility(View.GONE);
        }

        // setFocusableInTouchMode(true) also makes the view focusable again, which undoes
        // setFocusable(false) from an earlier read-only order.
        if (!orderData.isUserEditable()) {
            disableIfNoEditingPermissions();
        } else {
            etOrderDescription.setFocusableInTouchMode(true);
            etOrderDescription.setOnClickListener(null);
        }
    }

    private void disableIfNoEditingPermissions() {
        // Without focus the field cannot be edited, so a tap reaches the click listener below and
        // shows the toast.
        etOrderDescription.setFocusable(false);

        etOrderDescription.setOnClickListener(view ->
            Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show()
        );
    }


    /**
     * Replaces the first item whose id matches; if none matches, nothing changes. Neither the
     * adapter nor the header is refreshed here.
     */
    public void updateOrderItems(Order.Out.Data order) {

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == order.getId()) {
                items.set(i, order);
                return;
            }
        }
    }

    private void setListeners() {
        buttonClose.setOnClickListener(v -> {
            Utils.hideKeyboard(getContext(), getView());
            TransactionUtils.sendActionToActivity("action_back_pressed", "OrderDetailsHolderFragment", fragmentInteractionCallback);
        });

        actionMore.setOnClickListener(view -> showOrderPopup());

        // Losing focus saves the description unless the Done action has already saved it, and the
        // flag is cleared after every focus loss.
        etOrderDescription.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !lostFocusByClick) {
                updateOrder(etOrderDescription.getText().toString());
            }
            if (!hasFocus) lostFocusByClick = false;
        });

        // The Done action saves directly; the flag keeps the focus listener from saving again
        etOrderDescription.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // This must come before clearFocus, because clearFocus calls the focus listener,
                // which then skips its save and clears the flag.
                lostFocusByClick = true;
                etOrderDescription.clearFocus();
                updateOrder(etOrderDescription.getText().toString());
                handled = true;
            }
            // Returning false for other actions leaves them to the default editor handling.
            return handled;
        });
    }

    private void showOrderPopup() {
        // The options are built from the visible page's order, and choices come back to onTaskItem
        // because this fragment is passed as the callback.
        orderDetailsFragment = (OrderDetailsFragment) instantiateFragment();
        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.orderOptions(getContext(), orderDetailsFragment.getOrderData()), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    private void deleteOrder() {
        // Deletes the visible page's order as returned by getOrderData, not the currentOrder
        // field.
        orderDetailsFragment = (OrderDetailsFragment) instantiateFragment();
        Order.Out.Data orderDataOut = orderDetailsFragment.getOrderData();
        orderDetailsHolderPresenter.deleteOrder(orderDataOut);
    }

    public void updateOrder(String newDescription) {
        Utils.hideKeyboard(getContext(), getView());
        OrderDetailsFragment fragment = (OrderDetailsFragment) instantiateFragment();
        // The request is built from the visible page's order, and only the description is replaced
        // with the edited text.
        Order.In orderDataIn = new Order.In(fragment.getOrderData());
        orderDataIn.setDescription(newDescription);

        // The existing date is parsed with the "d MMM yyyy HH:mm" pattern and rebuilt by
        // provideDateWithTime before it is sent.
        orderDataIn.setDate(DateUtils.provideDateWithTime(DateUtils.parseDate(orderDataIn.getDate(), "d MMM yyyy HH:mm")));


        fragment.updateOrderInParent(fragment.getOrderData().getId(), orderDataIn, true);
    }

    private void modifyDescriptionProperties() {
        // Turning off horizontal scrolling lets the text wrap, while the Done IME option with a
        // plain text input type gives a Done key in place of a newline, which the editor action
        // listener handles.
        etOrderDescription.setHorizontallyScrolling(false);
        etOrderDescription.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etOrderDescription.setRawInputType(InputType.TYPE_CLASS_TEXT);

        // The font is loaded from assets each time bindHeaderViews runs.
        Typeface myTypeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/Inter-Bold.ttf");
        etOrderDescription.setTypeface(myTypeface);
    }
}
