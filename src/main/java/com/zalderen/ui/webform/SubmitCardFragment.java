/*
 * Detail card for one form submit. It shows the form title, date, contact and account blocks, the
 * submitted fields and an assign-to-sales control, and hands navigation to the host activity.
 * SubmitCardPresenter loads the data and calls back onSubmitCard, onFields and onUsers, which
 * redraw the card. updateArguments mirrors the updateCard, pendingAssign and isCardModified flags
 * and the pending assignment into the current Screen's content args, and onRestoreState reads them
 * back, so a reload or assignment started before navigating away resumes when the card returns.
 */
package com.zalderen.ui.webform;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.FormSubmit;
import com.zalderen.data.model.SalesRepresentativeData;
import com.zalderen.data.model.User;
import com.zalderen.data.model.event.ItemSelectedEvent;
import com.zalderen.data.model.event.UpdateListEvent;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.create.company.CreateCompanyFragment;
import com.zalderen.ui.leads.AssignToSalesView;
import com.zalderen.ui.leads.CompanyLeadDetailsWidget;
import com.zalderen.ui.leads.ContactView;
import com.zalderen.ui.leads.DetectableScrollView;
import com.zalderen.ui.leads.SubmittedInfoView;
import com.zalderen.ui.leads.SwipeBackLayout;
import com.zalderen.ui.webform.submit_card.ISubmitCardInteractor;
import com.zalderen.ui.webform.submit_card.ISubmitCardView;
import com.zalderen.ui.webform.submit_card.SubmitCardPresenter;
import com.zalderen.util.DateUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.RegularTextView;
import com.zalderen.util.custom_views.Screen;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class SubmitCardFragment extends BaseFragment implements ISubmitCardView, AssignToSalesView.OnListenerItem {

    /**
     * Action names sent to the activity through TransactionUtils when opening contact details or
     * account creation.
     */
    public static final String ACTION_CONTACT_DETAILS = "SubmitCardFragment.action_contact_details";
    public static final String ACTION_CREATE_ACCOUNT = "SubmitCardFragment.action_create_account";

    private static final String EXTRA_PENDING_ASSIGN = "extra_pending_assign";
    private static final String EXTRA_UPDATE_FORM_SUBMIT = "extra_update_form_submit";

    public static final String EXTRA_ITEM = "extra_item_form_submit";
    public static final String EXTRA_SELECTED_ITEM_POSITION = "extra_selected_item_position";
    public static final String EXTRA_FORM_SUBMIT_MODIFIED = "extra_form_submit_modified";

    @Inject SubmitCardPresenter<ISubmitCardView, ISubmitCardInteractor> submitCardPresenter;

    @BindView(R.id.lead_scroll) DetectableScrollView leadScrollView;
    @BindView(R.id.contact_view) ContactView contactView;
    @BindView(R.id.submit_card_date) RegularTextView submitCardDate;
    @BindView(R.id.submit_card_title) RegularTextView submitCardTitle;
    @BindView(R.id.assign_sales_representative) AssignToSalesView assignToSalesView;

    @BindView(R.id.company_details) CompanyLeadDetailsWidget companyLeadDetailsWidget;
    @BindView(R.id.card_root) LinearLayout rootCard;
    @BindView(R.id.account_information_title)RegularTextView submittedInformationTitleView;
    @BindView(R.id.unidentified_container) RelativeLayout unidentifiedContainer;

    private int itemPosition;
    private SalesRepresentativeData pendingSalesRepresentative;

    private FormSubmit formSubmit;
    private boolean updateCard;
    private boolean pendingAssign;
    private boolean isCardModified;

    /**
     * The position and the Parcels-wrapped submit use the same keys that onRestoreState reads.
     */
    public static SubmitCardFragment newInstance(FormSubmit formSubmit, int position) {
        SubmitCardFragment fragment = new SubmitCardFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_SELECTED_ITEM_POSITION, position);
        args.putParcelable(EXTRA_ITEM, Parcels.wrap(formSubmit));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the view exists, so submitCardPresenter is set by the time
        // onViewCreated attaches it.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        submitCardPresenter.onAttach(this);

        // updateCard is set just before leaving to create an account. On return the flag is
        // cleared and stored first, then the submit is reloaded by id.
        if (updateCard) {
            updateCard = false;
            updateArguments();
            submitCardPresenter.submitCard(formSubmit.getId());
        }
        // The form is loaded on every view creation, whether or not the submit was reloaded.
        submitCardPresenter.loadForm(formSubmit.getForm().getId());

        SwipeBackLayout backLayout = view.findViewById(R.id.swipe_back);
        backLayout.setDragEdge(SwipeBackLayout.DragEdge.TOP);
        backLayout.setEnablePullToBack(true);
        backLayout.setOnPullToBackListener((percent, duration) -> {
            // Pops back only on a full pull (percent at least 1.0) lasting more than 0.8; for
            // example, percent 1.0 with duration 0.5 does nothing. The listener is then removed so
            // a continued drag cannot send the back action twice.
            if (percent >= 1.0 && duration > 0.8) {
                TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pop",SubmitCardFragment.class.getSimpleName(), submitCardPresenter, fragmentInteractionCallback);
                backLayout.setOnPullToBackListener(null);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the held formSubmit on every resume, including when returning from another
        // screen.
        updateUI();
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // The position and submit come from the saved bundle, while the flags come from the
        // screen's content args, which updateArguments keeps current.
        itemPosition = savedInstanceState.getInt(EXTRA_SELECTED_ITEM_POSITION);
        formSubmit = Parcels.unwrap(savedInstanceState.getParcelable(EXTRA_ITEM));
        Screen screen = getCurrentScreen();
        // Without a current screen or its args, the flags keep their defaults of false and null.
        if (screen != null) {
            if (screen.getContentArgs() != null) {
                updateCard = screen.getContentArgs().getBoolean(EXTRA_UPDATE_FORM_SUBMIT);
                pendingAssign = screen.getContentArgs().getBoolean(EXTRA_PENDING_ASSIGN);
                isCardModified = screen.getContentArgs().getBoolean(EXTRA_FORM_SUBMIT_MODIFIED);
                pendingSalesRepresentative = (SalesRepresentativeData) Parcels.unwrap(screen.getContentArgs().getParcelable(SalesRepresentativeData.class.getSimpleName()));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_SELECTED_ITEM_POSITION, itemPosition);
        outState.putParcelable(EXTRA_ITEM, Parcels.wrap(formSubmit));
        outState.putBoolean(EXTRA_PENDING_ASSIGN, pendingAssign);
        outState.putBoolean(EXTRA_UPDATE_FORM_SUBMIT, updateCard);
        outState.putBoolean(EXTRA_FORM_SUBMIT_MODIFIED, isCardModified);
        outState.putParcelable(SalesRepresentativeData.class.getSimpleName(), Parcels.wrap(pendingSalesRepresentative));
    }

    @Override
    public void onAssignToSales(long clientId, int userId, String message) {
        // The request is stored as pending before it is sent, so updateArguments can persist it
        // and onSubmitCard can replay it.
        pendingSalesRepresentative = new SalesRepresentativeData(clientId,userId,message);
        assignSalesRepresentative(clientId, userId, message);
    }

    @Override
    public void onSuccessAssignToSales() {
        // Marks the card modified and stores that flag, posts an UpdateListEvent for list
        // subscribers, and reloads the submit by id.
        isCardModified = true;
        updateArguments();
        EventBus.getDefault().post(new UpdateListEvent(true));
        submitCardPresenter.submitCard(formSubmit.getId());
    }

    @Override
    public void onUsers(List<User> users) {
        assignToSalesView.bindUsers(users);
    }

    @Override
    public void onSubmitCard(FormSubmit formSubmit) {
        // The reloaded submit replaces the held one and is posted on the EventBus for FormSubmit
        // subscribers.
        this.formSubmit = formSubmit;
        EventBus.getDefault().post(formSubmit);
        // The flag is cleared and stored before the replay. Without this, the reload that follows
        // the assignment's success would send the assignment again.
        if (pendingAssign && pendingSalesRepresentative != null) {
            pendingAssign = false;
            updateArguments();
            onAssignToSales(pendingSalesRepresentative.getClientId(), pendingSalesRepresentative.getUserId(), pendingSalesRepresentative.getDescription());
        }
        updateUI();
    }

    @Override
    public FormSubmit provideSubmit() {
        return formSubmit;
    }

    @Override
    public void onFields(List<SimpleFieldDataEnum> simpleFieldDatas) {
        addFields(simpleFieldDatas);
    }

    private void updateUI() {
        // Hides any progress dialog, including the one shown by assignSalesRepresentative.
        hideProgressDialog();

        submitCardTitle.setText(formSubmit.getForm().getTitle());
        submitCardDate.setText(DateUtils.formatSubmitCardDate(getContext(), formSubmit.getRegDate(), ""));

        if (formSubmit.getClient() == null && formSubmit.getContact() == null) {
            unidentifiedContainer.setVisibility(View.VISIBLE);
            contactView.setVisibility(View.GONE);
            companyLeadDetailsWidget.setVisibility(View.GONE);
        } else {
            unidentifiedContainer.setVisibility(View.GONE);
            companyLeadDetailsWidget.setVisibility(View.VISIBLE);
            contactView.setBackgroundResource(R.drawable.background_contact_lead_details);
            contactView.bind(formSubmit, true);
            contactView.setOnClickListener(v -> {
                // The current position is written into the screen args before navigating away.
                updateSelectedPosition();
                Bundle bundle = new Bundle();
                bundle.putString("fragment_name", ContactDetailsFragment.class.getName());
                // Bundles the target fragment class name and the contact id for the activity.
                bundle.putInt("extra_contact_id", formSubmit.getContact().getId());
                TransactionUtils.sendActionToActivity(ACTION_CONTACT_DETAILS, getClass().getSimpleName(), bundle, fragmentInteractionCallback);
            });
            // If contactView.bind has hidden the contact view, the account widget takes the same
            // background itself.
            if (contactView.getVisibility() == View.GONE)
                companyLeadDetailsWidget.setBackgroundResource(R.drawable.background_contact_lead_details);

            companyLeadDetailsWidget.bind(formSubmit);
            companyLeadDetailsWidget.setOnClickListener(v -> {
                // Without a client there is no account to open, so the tap is ignored.
                if (formSubmit.getClient() == null)
                    return;
                updateSelectedPosition();
                TransactionUtils.sendActionToActivityAndClearDisposable("action_company_details", formSubmit.getClient().getId(), submitCardPresenter, fragmentInteractionCallback);
            });
            companyLeadDetailsWidget.setTitle(getString(R.string.account).toUpperCase());
        }
        // The assign control is shown only when a client exists, but it is bound either way.
        assignToSalesView.setVisibility(formSubmit.getClient() != null ? View.VISIBLE : View.GONE);
        assignToSalesView.setOnListenerItem(this);
        assignToSalesView.bindLead(formSubmit);
        if (formSubmit.getClient() != null) {
            // Builds account data from the client's name and id. updateCard is set and stored
            // before navigating, so onViewCreated reloads this submit on return.
            companyLeadDetailsWidget.setAddZalderenListener(view -> {
                Account.Out.Data account = new Account.Out.Data();
                if (formSubmit.getClient() != null) {
                    account.setName(formSubmit.getClient().getName());
                    account.setId(formSubmit.getClient().getId());
                }
                updateCard = true;
                updateArguments();
                TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_CREATE_ACCOUNT, CreateCompanyFragment.newArgs(account), submitCardPresenter, fragmentInteractionCallback);
            });
        }
        // Users are fetched only when clientId differs from Integer.MIN_VALUE, and the list comes
        // back through onUsers. This runs on every redraw.
        if (formSubmit.getClientId() != Integer.MIN_VALUE)
            submitCardPresenter.getUsers();
    }

    /**
     * Stores itemPosition under extra_selected_item in the screen args, creating a bundle if the
     * screen has none.
     */
    private void updateSelectedPosition() {
        Screen screen = getCurrentScreen();
        if (screen != null) {
            Bundle args = screen.getContentArgs();

            if (args == null)
                args = new Bundle();

            args.putInt("extra_selected_item", itemPosition);

            onUpdateCurrentArgs(args);
        }
    }

    private void addFields(List<SimpleFieldDataEnum> simpleFieldDatas) {
        // An empty list hides the section title. Otherwise one SubmittedInfoView per field is
        // appended to the card root; nothing is removed first, so each call adds rows.
        if (simpleFieldDatas.isEmpty()){
            submittedInformationTitleView.setVisibility(View.GONE);
        }else {
            submittedInformationTitleView.setVisibility(View.VISIBLE);
            for (SimpleFieldDataEnum simpleFieldData : simpleFieldDatas) {
                SubmittedInfoView submittedInfoView = new SubmittedInfoView(getContext());
                submittedInfoView.bind(simpleFieldData);
                rootCard.addView(submittedInfoView);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_submit_card_details;
    }

    /**
     * Copies the flags, and the pending assignment when one exists, into the current screen's
     * args. If the screen or its args are missing, nothing is stored and onRestoreState sees
     * defaults.
     */
    private void updateArguments() {
        Screen screen = getCurrentScreen();
        if (screen != null) {
            if (screen.getContentArgs() != null) {

                Bundle args = screen.getContentArgs();
                args.putBoolean(EXTRA_UPDATE_FORM_SUBMIT, updateCard);
                args.putBoolean(EXTRA_PENDING_ASSIGN, pendingAssign);
                args.putBoolean(EXTRA_FORM_SUBMIT_MODIFIED, isCardModified);
                if (pendingSalesRepresentative != null)
                    args.putParcelable(SalesRepresentativeData.class.getSimpleName(), Parcels.wrap(pendingSalesRepresentative));
                onUpdateCurrentArgs(args);
            }
        }
    }

    private void assignSalesRepresentative(long clientId, int userId, String message) {
        // On success, onSuccessAssignToSales reloads the submit, and the updateUI call that
        // follows hides this dialog.
        showProgressDialog();
        submitCardPresenter.assignToSales(clientId, userId, message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleItemSelectedEvent(ItemSelectedEvent leadSelectedEvent){
        // Any ItemSelectedEvent scrolls the card back to the top, delivered on the main thread as
        // view calls need.
        leadScrollView.scrollTo(0,0);
    }
}
