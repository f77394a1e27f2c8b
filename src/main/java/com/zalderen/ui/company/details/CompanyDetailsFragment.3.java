package com.zalderen.ui.company.details;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.Metadata_;
import com.zalderen.managers.helper.CustomFieldHelper;
import com.zalderen.managers.helper.PhoneHelper;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.CompanyWebsites;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskCompanyCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.ui.widget.ObservableScrollView;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.EventsTimelineV2;
import com.zalderen.util.custom_views.FabView;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import org.parceler.Parcels;

/**
 * Company card screen: the view for CompanyDetailsPresenter and the target of its task, link,
 * custom-field, scroll and FAB callbacks. The website, delete, inactive and custom-field handlers
 * dereference account, so it must be set before any of them can fire.
 */
public class CompanyDetailsFragment extends BaseFragment implements ICompanyDetailsView,
        TaskCompanyCallback, ScrollViewListener, CustomFieldView.OnCustomFieldClicked, TaskLinkCallback, TaskItemCallback, FabView.OnFabItemClickCallback {

    @Inject
    CompanyDetailsPresenter<ICompanyDetailsView, ICompanyDetailsInteractor> companyDetailsPresenter;

    /**
     * Used to reset isScrollFromInput after a delay, so it must be non-null before a custom field
     * input is clicked.
     */
    private Handler handler;
    private Account.Out.Data account;
    private boolean isCompanyInSignals;
    private int accountId;
    /**
     * True for 1500 ms after a custom field input is clicked. While set, scrolling does not clear
     * that field's focus. The other inputs are unaffected.
     */
    private boolean isScrollFromInput;
    private String clickedCustomFieldName = "";
    private Account.In companyIn;
    /**
     * The custom field view matched by the last input, link or checkbox click, or null when
     * nothing matched. onEditLink and onScrollChanged check for null before use.
     */
    private CustomFieldView childCustomField;
    private BottomActionsFragment taskFragment;
    private EditedTaskResult editedTaskResult;
    /**
     * Passed to removePinnedSignal when a delete succeeds, so it must still point at the signal
     * whose deletion was requested.
     */
    private int pinnedSignalIndex;

    @BindView(R.id.company_top_section)
    LinearLayout companyTopSection;
    @BindView(R.id.company_status_content)
    TextView companyStatusContent;
    @BindView(R.id.corporate_form_content)
    TextView corporateFormContent;

    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.shimmer_contact_card)
    ShimmerFrameLayout shimmerCompanyCard;

    @BindView(R.id.company_inactive)
    TextView companyInactive;

    @BindView(R.id.custom_field_holder)
    LinearLayout customFieldHolder;

    @BindView(R.id.subscriptions_row)
    ViewGroup subscriptionsRow;

    @BindView(R.id.signals_row)
    ViewGroup signalsRow;

    @BindView(R.id.signals_holder)
    RelativeLayout signalsHolder;
    @BindView(R.id.signals_title)
    TextView signalsTitle;
    @BindView(R.id.signals_icon)
    TextView signalsIcon;
    @BindView(R.id.signals_description)
    TextView signalsDescription;
    @BindView(R.id.signals_value)
    TextView signalsValue;
    @BindView(R.id.signals_add_button)
    LinearLayout signalsAddButton;
    @BindView(R.id.signals_icon_right)
    TextView signalsIconRight;
    @BindView(R.id.events_timeline)
    EventsTimelineV2 eventsTimeline;

    @BindView(R.id.show_more)
    TextView showMore;

    @BindView(R.id.company_industry_sic_content)
    TextView companyIndustrySicContent;

    @BindView(R.id.company_industry_sni_content)
    TextView companyIndustrySniContent;

    @BindView(R.id.company_industry_naics_content)
    TextView companyIndustryNaicsContent;

    @BindView(R.id.documents_row_value)
    TextView documentsRowValue;

    @BindView(R.id.credit_rating_content)
    TextView creditRatingContent;

    @BindView(R.id.et_turnover)
    EditText etTurnover;

    @BindView(R.id.et_company_profit)
    EditText etCompanyProfit;

    @BindView(R.id.et_nbr_employees)
    EditText etNbrEmployees;

    @BindView(R.id.et_org_no)
    EditText etOrgNo;

    @BindView(R.id.opportunities_row_spinner)
    ProgressBar spinnerOpportunities;
    @BindView(R.id.tasks_row_spinner)
    ProgressBar spinnerTasks;
    @BindView(R.id.orders_row_spinner)
    ProgressBar spinnerOrders;
    @BindView(R.id.spinner_history)
    ProgressBar spinnerHistory;
    @BindView(R.id.subscriptions_row_spinner)
    ProgressBar spinnerSubscriptions;
    @BindView(R.id.relations_row_spinner)
    ProgressBar spinnerRelations;
    @BindView(R.id.documents_row_spinner)
    ProgressBar spinnerDocuments;
    @BindView(R.id.contacts_row_spinner)
    ProgressBar spinnerContacts;
    @BindView(R.id.show_more_spinner)
    ProgressBar spinnerShowMore;

    @BindView(R.id.et_company_name)
    EditText etCompanyName;

    /**
     * data_key_1 carries the current value of the chosen site and data_key_2 the prompt. Both go
     * out under the same action as an edit; only the prompt text differs. An enum value not listed
     * leaves both keys unset.
     */
    @Override
    public void onAddWebsite(CompanyWebsites companyWebsites) {
        Bundle bundle = new Bundle();
        switch (companyWebsites) {
            case COMPANY_WEBSITE:
                bundle.putString("data_key_1", account.getWebpage());
                bundle.putString("data_key_2", getString(R.string.add_website));
                break;
            case COMPANY_FACEBOOK:
                bundle.putString("data_key_1", account.getFacebook());
                bundle.putString("data_key_2", getString(R.string.add_facebook));
                break;
            case COMPANY_LINKEDIN:
                bundle.putString("data_key_1", account.getLinkedin());
                bundle.putString("data_key_2", getString(R.string.add_linkedin));
                break;
            case COMPANY_TWITTER:
                bundle.putString("data_key_1", account.getTwitter());
                bundle.putString("data_key_2", getString(R.string.add_twitter));
                break;
        }
        bundle.putBoolean("extra_company_edit_website", true);
        // Tells the receiver what kind of edit this was.
        bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_WEBSITE));
        bundle.putParcelable("extra_company_websites", Parcels.wrap(companyWebsites));
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_edit_website", bundle, fragmentInteractionCallback);
    }

    @Override
    public void onEditWebsite(CompanyWebsites companyWebsites) {
        Bundle bundle = new Bundle();
        switch (companyWebsites) {
            case COMPANY_WEBSITE:
                bundle.putString("data_key_1", account.getWebpage());
                bundle.putString("data_key_2", getString(R.string.enter_website));
                break;
            case COMPANY_FACEBOOK:
                bundle.putString("data_key_1", account.getFacebook());
                bundle.putString("data_key_2", getString(R.string.enter_facebook));
                break;
            case COMPANY_LINKEDIN:
                bundle.putString("data_key_1", account.getLinkedin());
                bundle.putString("data_key_2", getString(R.string.enter_linkedin));
                break;
            case COMPANY_TWITTER:
                bundle.putString("data_key_1", account.getTwitter());
                bundle.putString("data_key_2", getString(R.string.enter_twitter));
                break;
        }
        bundle.putBoolean("extra_company_edit_website", true);
        bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_WEBSITE));
        bundle.putParcelable("extra_company_websites", Parcels.wrap(companyWebsites));
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_edit_website", bundle, fragmentInteractionCallback);
    }

    /**
     * The entity id travels with its field name "client.id". The presenter's subscriptions are
     * cleared along with sending the action.
     */
    @Override
    public void onDeleteCompany() {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_id", account.getId());
        bundle.putString("extra_id_name", "client.id");
        bundle.putString("extra_name", account.getName());
        TransactionUtils.sendActionToActivityAndClearDisposable("action_delete_entity", bundle, companyDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * The update is built from a fresh copy of the current account. The FAB items and the layout
     * switch right away, before the result of updateCompany is known.
     */
    @Override
    public void onSetAsInactiveCompany(boolean isActive) {
        companyIn = new Account.In(account);
        companyIn.setActive(isActive);
        populateFabItems(isActive);
        companyDetailsPresenter.updateCompany(account.getId(), companyIn);
        if (isActive) {
            setActiveLayout();
        } else {
            setInactiveLayout();
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

        // y is the new vertical offset, so a scroll that ends at the very top leaves focus and the
        // keyboard in place.
        if (etCompanyName.hasFocus() && y != 0) {
            etCompanyName.clearFocus();
            Utils.hideKeyboard(getContext(), etCompanyName);
        }

        // Also skipped while isScrollFromInput is set, so the scroll started by
        // onCustomFieldInputClick does not undo its own focus. The keyboard is hidden through the
        // root view because the input sits inside the custom field view.
        if (null != childCustomField && childCustomField.hasFocus() && y != 0 && !isScrollFromInput) {
            childCustomField.getFieldInput().clearFocus();
            Utils.hideKeyboard(getContext(), getView());
        }
        if (etOrgNo.hasFocus() && y != 0) {
            etOrgNo.clearFocus();
            Utils.hideKeyboard(getContext(), etOrgNo);
        }
        if (etTurnover.hasFocus() && y != 0) {
            etTurnover.clearFocus();
            Utils.hideKeyboard(getContext(), etTurnover);
        }
        if (etCompanyProfit.hasFocus() && y != 0) {
            etCompanyProfit.clearFocus();
            Utils.hideKeyboard(getContext(), etCompanyProfit);
        }
        if (etNbrEmployees.hasFocus() && y != 0) {
            etNbrEmployees.clearFocus();
            Utils.hideKeyboard(getContext(), etNbrEmployees);
        }
    }

    @Override
    public void onCustomFieldClick(CustomFieldParcel customField) {
        clickedCustomFieldName = customField.getName();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_company", Parcels.wrap(account));
        CustomFieldHelper.onCustomFieldClick(customField, bundle, fragmentInteractionCallback);
    }

    @Override
    public void onCustomFieldInputClick(CustomFieldParcel customField) {
        // A null result means no child matched the clicked field, and nothing else happens. The
        // listeners are attached before scrolling to the field.
        childCustomField = findClickedCustomChild(customField);
        if (childCustomField != null) {
            onCustomFieldActionDone(customField);
            onCustomFieldFocusChangeListener(customField);
            Utils.scrollToView(scrollView, childCustomField);
            // Keep the focused field from being cleared by the scroll that brings it into view
            isScrollFromInput = true;
            // Each click posts its own reset, so after repeated clicks an earlier reset can clear
            // the flag before the latest 1500 ms have passed.
            handler.postDelayed(() -> isScrollFromInput = false, 1500);
        }
    }

    @Override
    public void onCustomFieldLinkClick(CustomFieldParcel customField) {
        if (null != customField) {
            childCustomField = findClickedCustomChild(customField);
            clickedCustomFieldName = customField.getName();
            editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
            // editedTaskResult and childCustomField are set before the sheet opens so that
            // onEditLink and the result handler know which field is meant.
            taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.customLink(getContext(), customField), this);
            taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
        }
    }

    @Override
    public void onCustomFieldCheckChanged(CustomFieldParcel customField, boolean isChecked) {
        if (null != customField) {
            childCustomField = findClickedCustomChild(customField);
            clickedCustomFieldName = customField.getName();
            editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
            if (isChecked) {
                // The checkbox state is stored as the string "1" or "0".
                customField.setDefaultValue(String.valueOf(1));
            } else {
                customField.setDefaultValue(String.valueOf(0));
            }
            // Only this one custom field is placed in the request. The rest of the body is a fresh
            // copy of account.
            companyIn = new Account.In(account);
            ListCustomField listCustomField = new ListCustomField(getContext());
            companyIn.setCustom(listCustomField.getRequestFieldForUpdate(customField.getId(), customField.getDefaultValue()));
            companyDetailsPresenter.updateCompany(account.getId(), companyIn);

        }
    }

    @Override
    public void onEditLink() {
        if (null != childCustomField) {
            Bundle bundle = new Bundle();
            // A null link value is sent as an empty string so the editor always receives a string.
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
    public void showSubscriptionsTab(boolean show) {
        subscriptionsRow.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            subscriptionsRow.setVisibility(View.VISIBLE);
        } else {
            subscriptionsRow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCustomFieldsFetched(List<CustomFieldParcel> data) {
        // Activities are fetched on every call, including for an empty list. A non-empty list
        // clears the old views first so a refetch does not duplicate them.
        companyDetailsPresenter.fetchActivities(account.getId());
        if (!data.isEmpty()) {
            customFieldHolder.removeAllViewsInLayout();
            populateCustomFields(data);
            changeCustomFieldColor();
            if (!account.isUserEditable()) {
                int length = customFieldHolder.getChildCount();
                for (int x = 0; x < length; x++) {
                    // Every child is cast, so the holder must contain only CustomFieldView
                    // instances.
                    CustomFieldView customFieldView = (CustomFieldView) customFieldHolder.getChildAt(x);
                    customFieldView.disableListeners();
                    customFieldView.changeColorIfUserNotEditable();
                }
            }
        } else {
            customFieldHolder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSingleStandardFieldFetched(String standardFieldValue, Metadata_.Data.StandardField standardField) {
        // Names are matched exactly and case-sensitively. Unknown names are ignored.
        switch (standardField.getName()) {
            case "CreditRating":
                creditRatingContent.setText(standardFieldValue);
                break;
            case "Status":
                companyStatusContent.setText(standardFieldValue);
                break;
            case "SicCode":
                companyIndustrySicContent.setText(standardFieldValue);
                break;
            case "SniCode":
                companyIndustrySniContent.setText(standardFieldValue);
                break;
            case "NaicsCode":
                companyIndustryNaicsContent.setText(standardFieldValue);
                break;
            case "CompanyForm":
                corporateFormContent.setText(standardFieldValue);
                break;
        }
    }

    @Override
    public void bindDocuments(int total) {
        onTabValuesLoaded();
        // A total above zero is shown in black. Zero or less uses the muted tab colour.
        documentsRowValue.setTextColor(total > 0 ? ContextCompat.getColor(getContext(), R.color.black) : ContextCompat.getColor(getContext(), R.color.company_card_tab_value_zero));
        documentsRowValue.setText(String.valueOf(total));
    }

    @Override
    public void toggleContactsSpinner(boolean visible) {
        spinnerContacts.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleActivitiesSpinner(boolean visible) {
        spinnerTasks.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleOpportunitiesSpinner(boolean visible) {
        spinnerOpportunities.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleOrdersSpinner(boolean visible) {
        spinnerOrders.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleSubscriptionsSpinner(boolean visible) {
        spinnerSubscriptions.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleRelationsSpinner(boolean visible) {
        spinnerRelations.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleDocumentsSpinner(boolean visible) {
        spinnerDocuments.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleShowMoreSpinner(boolean visible) {
        if (visible) {
            spinnerShowMore.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the link's space in the layout while the spinner
            // shows.
            showMore.setVisibility(View.INVISIBLE);
        } else {
            spinnerShowMore.setVisibility(View.GONE);
            showMore.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void toggleHistorySpinner(boolean visible) {
        spinnerHistory.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setActiveLayout() {
        companyInactive.setVisibility(View.GONE);
        companyTopSection.setBackgroundResource(R.drawable.contact_card_gradient);
    }

    @Override
    public void setInactiveLayout() {
        companyInactive.setVisibility(View.VISIBLE);
        companyTopSection.setBackgroundResource(R.color.Background_H_100);
    }

    /**
     * The Boolean is unboxed, so a null value throws. When the company is tracked, the row is
     * shown only after the count arrives in onSignalsLimitFetched. Otherwise it is shown in its
     * current state right away.
     */
    @Override
    public void onIfSignalsActiveForCompanyFetched(Boolean isCompanyInSignals) {
        this.isCompanyInSignals = isCompanyInSignals;
        if (isCompanyInSignals) {
            companyDetailsPresenter.fetchSignalsForCompanyLimit(accountId);
        } else {
            signalsRow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSignalsFilterFetched(Map<String, Object> signalFilterMap) {
        // The cast requires "id" to be a Double. intValue drops any fraction, so 42.0 becomes 42.
        // The update is sent with signalFilterMap, the map passed in.
        Map<String, Object> modifiedSignalsFilterMap = AppUtils.modifySignalsFilter(signalFilterMap, accountId, true);
        if (modifiedSignalsFilterMap != null && !modifiedSignalsFilterMap.isEmpty()) {
            Double d = (Double) modifiedSignalsFilterMap.get("id");
            if (d != null) {
                companyDetailsPresenter.updateSignalsForCompany(d.intValue(), signalFilterMap);
            }
        }
    }

    @Override
    public void onSignalsFilterForCompanyUpdated(Map<String, Object> params) {
        // Refetching the count moves the row into its tracked state through onSignalsLimitFetched.
        companyDetailsPresenter.fetchSignalsForCompanyLimit(accountId);
    }

    @Override
    public void onSignalsLimitFetched(int total) {
        // Switches the row to its tracked look: the count and right icon are shown, and the
        // description and add button are hidden.
        signalsRow.setVisibility(View.VISIBLE);
        signalsTitle.setText(getString(R.string.signal_filter_news));
        signalsHolder.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        signalsTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.New_Color));
        signalsIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.New_Color));
        signalsIconRight.setVisibility(View.VISIBLE);
        signalsValue.setVisibility(View.VISIBLE);
        signalsValue.setText(String.valueOf(total));
        signalsDescription.setVisibility(View.GONE);
        signalsAddButton.setVisibility(View.GONE);
        isCompanyInSignals = true;
    }

    @Override
    public void onSignalDeleted(ResponseBody responseBody) {
        eventsTimeline.getEventsAdapter().removePinnedSignal(pinnedSignalIndex);
    }

    @Override
    public void showProgress() {
        // The content views stay hidden while the shimmer runs.
        shimmerCompanyCard.startShimmer();
        hideShowViews(false);
    }

    @Override
    public void hideProgress() {
        shimmerCompanyCard.stopShimmer();
        hideShowViews(true);
        // The phone is validated only once an account is loaded and its phone is non-empty.
        if (account != null && !TextUtils.isEmpty(account.getPhone())) {
            PhoneHelper.validatePhoneFormat(getContext(), account.getPhone());
        }
    }
}
