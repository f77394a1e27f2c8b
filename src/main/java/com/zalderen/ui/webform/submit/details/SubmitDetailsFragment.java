/*
 * Shows one web-form submission: form name, date, visit source, company and, once loaded, the
 * linked contact. onCreate injects the presenter and unwraps the FormSubmit. onViewCreated
 * attaches this fragment to the presenter before init, so the contact request started there has a
 * view to report to. The presenter answers through onContactFetched, which fills the contact
 * header, buttons and rows. Choices from the phone button's sheet return through onTaskItem, and
 * FabView clicks return through onFabItemClick.
 */
package com.zalderen.ui.webform.submit.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.FormSubmit;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.event.FabItemClick;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.FabView;

import javax.inject.Inject;

import org.parceler.Parcels;

public class SubmitDetailsFragment extends BaseFragment implements ISubmitDetailsView, TaskItemCallback, FabView.OnFabItemClickCallback {

    /**
     * The bundle must carry the Parcels-wrapped FormSubmit under "form_submit_list_key", which
     * onCreate unwraps.
     */
    public static SubmitDetailsFragment newInstance(Bundle dataBundle){

        SubmitDetailsFragment submitDetailsFragment = new SubmitDetailsFragment();
        submitDetailsFragment.setArguments(dataBundle);

        return submitDetailsFragment;
    }

    @BindView(R.id.tv_client_name) TextView tvClientName;
    @BindView(R.id.tv_client_title) TextView tvClientTitle;
    @BindView(R.id.client_holder) ConstraintLayout clientHolder;
    @BindView(R.id.activity_detail_company) CompanyView companyView;
    @BindView(R.id.form_content) TextView formContent;
    @BindView(R.id.date_content) TextView dateContent;
    @BindView(R.id.visit_source_content) TextView visitSourceContent;
    @BindView(R.id.name_content) TextView nameContent;
    @BindView(R.id.email_content) TextView emailContent;
    @BindView(R.id.icon_phone) TextView btnPhone;
    @BindView(R.id.icon_mail) TextView btnMail;
    @BindView(R.id.dot_holder) LinearLayout dotHolder;
    @BindView(R.id.journey_dot) TextView journeyDot;
    @BindView(R.id.journey_content) TextView journeyContent;
    @BindView(R.id.phone_number_content) TextView phoneNumberContent;
    @BindView(R.id.fabView) FabView fabView;
    @BindView(R.id.phone_number_holder) LinearLayout phoneNumberHolder;

    /**
     * Set during onCreate by the fragment component; it must be in place before onViewCreated
     * attaches the view and init starts the contact request.
     */
    @Inject
    SubmitDetailsPresenter<ISubmitDetailsView, ISubmitDetailsInteractor> submitDetailsPresenter;

    /**
     * Submission being shown; it may be null, so init, initCompany, initFormFields and
     * onAssignUser check it before reading it.
     */
    private FormSubmit formSubmit;
    private BottomActionsFragment taskFragment;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);

        formSubmit = Parcels.unwrap(getArguments().getParcelable("form_submit_list_key"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_submit_details;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching must come before init: fetchContact calls getView() straight away, and its
        // callbacks drop results while no view is attached.
        submitDetailsPresenter.onAttach(this);
        Utils.hideKeyboard(getContext(), getView());
        init();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Called by the presenter when the contact arrives. An empty name or email hides that row
     * instead of showing a blank one.
     */
    @Override
    public void onContactFetched(Contact.Out.Data contact) {
        initContact(contact);

        initPhoneAndMailListeners(contact);

        if(!TextUtils.isEmpty(contact.getName()))
            nameContent.setText(contact.getName());
        else
            nameContent.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(contact.getEmail()))
            emailContent.setText(contact.getEmail());
        else
            emailContent.setVisibility(View.GONE);
    }

    /**
     * Receives the action chosen in the sheet opened from the phone button; no id has its own
     * case, so every action goes to the shared TaskDialogHelper handler.
     */
    @Override
    public void onTaskItem(BottomAction ba) {
        switch (ba.getId()) {
            default:
                TaskDialogHelper.onCommonTaskItem(getContext(), ba);
        }
    }

    @Override
    public void onFabItemClick(FabItemClick fabItemClick) {
        // type 0 is the assign-user item
        if (fabItemClick.getType() == 0)
            onAssignUser();
    }

    /**
     * Only the contact goes through the presenter and arrives later in onContactFetched; the other
     * steps use the submission already held.
     */
    private void init(){

        // With no submission or no linked contact, no request is made and the contact views keep
        // their layout state.
        if(formSubmit != null && formSubmit.getContact() != null)
            bindContact(formSubmit.getContact().getId());

        initCompany();

        initFormFields();

        initFab();

        setListeners();
    }

    private void bindContact(int contactId){
        submitDetailsPresenter.fetchContact(contactId);
    }

    private void setListeners(){
        // Tapping the company sends action_company_details with the submission's client id through
        // fragmentInteractionCallback, passing the presenter along.
        companyView.setOnClickListener(v -> TransactionUtils.sendActionToActivityAndClearDisposable("action_company_details", formSubmit.getClientId(), submitDetailsPresenter, fragmentInteractionCallback));
    }

    /**
     * Title and name keep their layout text when empty; the journey row and client holder become
     * visible only when a journey step is set.
     */
    private void initContact(Contact.Out.Data contact){
        if(!TextUtils.isEmpty(contact.getName())) {
            tvClientName.setText(contact.getName());
        }

        if(!TextUtils.isEmpty(contact.getTitle()))
            tvClientTitle.setText(contact.getTitle());

        if(!TextUtils.isEmpty(contact.getJourneyStep())){
            dotHolder.setVisibility(View.VISIBLE);
            clientHolder.setVisibility(View.VISIBLE);

            // When a title is set, the journey label is followed by a separator: empty_space, then
            // " | ", then empty_space again.
            if(!TextUtils.isEmpty(contact.getTitle()))
                journeyContent.setText(AppUtils.resolveJourneyByKey(contact.getJourneyStep(), getContext()).concat(getString(R.string.empty_space).concat(" | ").concat(getString(R.string.empty_space))));
            else
                journeyContent.setText(AppUtils.resolveJourneyByKey(contact.getJourneyStep(), getContext()));

            // A null colour hides the dot; otherwise the resolved value becomes its background.
            if(AppUtils.resolveJourneyColor(contact.getJourneyStep(), getContext()) != null)
                journeyDot.setBackground(AppUtils.resolveJourneyColor(contact.getJourneyStep(), getContext()));
            else
                journeyDot.setVisibility(View.GONE);
        }

        // Phone is preferred over cell phone. With phone empty and cell phone set, the cell number
        // is shown; with both empty, the whole phone row is hidden.
        if(!TextUtils.isEmpty(contact.getPhone()))
            phoneNumberContent.setText(contact.getPhone());
        else if(!TextUtils.isEmpty(contact.getCellPhone()))
            phoneNumberContent.setText(contact.getCellPhone());
        else{
            phoneNumberHolder.setVisibility(View.GONE);
        }
    }

    /**
     * The phone button is active when either number exists, matching the choice in initContact.
     * Active buttons get the highlight colour and a listener; inactive ones get the background
     * colour and no listener. Colours are skipped when the fragment has no context.
     */
    private void initPhoneAndMailListeners(Contact.Out.Data contact){
        if(TextUtils.isEmpty(contact.getPhone()) && TextUtils.isEmpty(contact.getCellPhone())){
            if(getContext() != null)
                btnPhone.setTextColor(ContextCompat.getColor(getContext(),R.color.Background_E_100));
            btnPhone.setOnClickListener(null);
        }else{
            if(getContext() != null)
                btnPhone.setTextColor(ContextCompat.getColor(getContext(),R.color.Highlight_main_100));
            btnPhone.setOnClickListener(v -> {
                String title = String.format(getString(R.string.ring_contact), contact.getName());
                // Passing this makes the sheet return its choice to onTaskItem.
                taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.callContact(getContext(), title, contact, false), this);
                taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
            });
        }

        if(!TextUtils.isEmpty(contact.getEmail())){
            if(getContext() != null)
                btnMail.setTextColor(ContextCompat.getColor(getContext(),R.color.Highlight_main_100));
            // AppUtils.sendMail gets the hosting activity and the address captured from this
            // contact.
            btnMail.setOnClickListener(v -> AppUtils.sendMail(getActivity(), contact.getEmail()));
        }else{
            if(getContext() != null)
                btnMail.setTextColor(ContextCompat.getColor(getContext(),R.color.Background_E_100));
            btnMail.setOnClickListener(null);
        }
    }

    private void initCompany(){
        if(formSubmit != null && formSubmit.getClient() != null) {
            companyView.bindWithId(formSubmit.getClient().getId());
            companyView.changeTextColors();
        }
    }

    private void initFormFields(){
        if(formSubmit != null) {
            formContent.setText(formSubmit.getForm().getName());
            // The pattern gives the day, full month name and year, a bullet, then 24-hour time, in
            // the app's default locale.
            dateContent.setText(DateUtils.dateToString(formSubmit.getRegDate(), "dd MMMM yyyy \u2022 HH:mm", AppUtils.getDefaultLocaleString()));
            // Each link from visit to lead source to source text is checked; a null or empty one
            // leaves the field unchanged.
            if(formSubmit.getVisit() != null && formSubmit.getVisit().getLeadSource() != null && !TextUtils.isEmpty(formSubmit.getVisit().getLeadSource().getSource())) {
                visitSourceContent.setText(formSubmit.getVisit().getLeadSource().getSource());
            }
        }
    }

    private void initFab(){
        fabView.addOnFabItemClickCallback(this);
        fabView.setFabClickedThroughSubmits(true);
    }

    private void onAssignUser() {
        // Assigning needs a client that allows user edits. No submission, no client, or
        // isUserEditable false shows the no-permission toast and stops.
        if (formSubmit == null || formSubmit.getClient() == null || !formSubmit.getClient().isUserEditable()) {
            Toast.makeText(getContext(), getString(R.string.no_permission_to_assign), Toast.LENGTH_SHORT).show();
            return;
        }
        // The client id and name travel twice: as plain extras, and inside a LeadModel.Data
        // wrapped with Parcels under extra_lead_model.
        Bundle bundle = new Bundle();
        bundle.putInt("extra_lead_client_id", formSubmit.getClient().getId());
        bundle.putString("extra_lead_client_name", formSubmit.getClient().getName());

        LeadModel.Data lead = new LeadModel.Data();
        lead.setClientId(formSubmit.getClient().getId());
        lead.setClientName(formSubmit.getClient().getName());
        bundle.putParcelable("extra_lead_model", Parcels.wrap(lead));

        TransactionUtils.sendActionToActivityAndClearDisposable("action_assign_lead", bundle, submitDetailsPresenter, fragmentInteractionCallback);
    }
}
