/*
 * Shows one website visit: the visitor contact, the visiting company, the lead source and the list
 * of pages seen. The Visit arrives in the arguments and drives every init step, while the
 * presenter fetches the full contact and runs the company buy, update and disqualify calls. Its
 * results return through the view callbacks, which redraw the CompanyView and the
 * companyNotInZalderen banner. A WebsiteCompanyFragment sheet, kept in websiteCompanyFragment,
 * offers the company actions and reports choices back through OnWebsiteCompanyCallback. Navigation
 * goes out as named actions sent to the host activity through TransactionUtils.
 */
package com.zalderen.ui.website.website_details.details;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.ApiError;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.Visit;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.website.website_details.details.website_company.OnWebsiteCompanyCallback;
import com.zalderen.ui.website.website_details.details.website_company.WebsiteCompanyFragment;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.RegularTextView;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.parceler.Parcels;

public class WebsiteDetailsFragment extends BaseFragment implements IWebsiteDetailsView, TaskItemCallback, WebsiteDetailsVisitsAdapter.OnPageClickedCallback, OnWebsiteCompanyCallback {

    @Inject
    WebsiteDetailsPresenter<IWebsiteDetailsView, IWebsiteDetailsInteractor> websiteDetailsPresenter;
    @BindView(R.id.client_holder)
    ConstraintLayout clientHolder;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_client_title)
    TextView tvClientTitle;
    @BindView(R.id.journey_dot)
    TextView journeyDot;
    @BindView(R.id.journey_content)
    TextView journeyContent;
    @BindView(R.id.icon_phone)
    TextView btnPhone;
    @BindView(R.id.icon_mail)
    TextView btnMail;
    @BindView(R.id.dot_holder)
    LinearLayout dotHolder;
    @BindView(R.id.header_page_visits)
    TextView headerPageVisits;
    @BindView(R.id.tv_company_details)
    CompanyView companyView;
    @BindView(R.id.rv_visits)
    RecyclerView rvVisits;
    @BindView(R.id.add_company_holder)
    RelativeLayout addCompanyHolder;
    @BindView(R.id.add_company_label)
    RegularTextView addCompanyLabel;
    @BindView(R.id.company_not_in_zalderen)
    View companyNotInZalderen;
    @BindView(R.id.visit_type)
    TextView visitType;
    @BindView(R.id.visit_source)
    TextView visitSource;
    @BindView(R.id.visit_email)
    TextView visitEmail;
    @BindView(R.id.scrollview_container)
    ScrollView scrollView;

    /**
     * Action names sent to the host activity; ACTION_BUY_INFO_COMPANY below carries extra_name and
     * extra_company_id.
     */
    public static final String ACTION_CHANGE_CONTACT = "WebsiteVisitDetailsFragment.action_change_contact";
    public static final String ACTION_CREATE_ACCOUNT = "WebsiteVisitDetailsFragment.action_create_account";
    /**
     * Request code for the contact details screen started from openContact.
     */
    private static final int REQUEST_OPEN_CONTACT = 2000;

    private WebsiteDetailsVisitsAdapter websiteDetailsVisitsAdapter;
    private Visit visit;
    private BottomActionsFragment taskFragment;
    /**
     * Full contact from the last presenter fetch; openContact passes it to the contact screen.
     */
    private Contact.Out.Data contactOut;
    /**
     * Company from the last onCompanyUpdated; the company click listener falls back to it once it
     * is no longer external.
     */
    private Account.Out.Data companyOut;
    /**
     * The company action sheet last shown; it stays set after dismiss, so callbacks may reach a
     * sheet that is already closed.
     */
    private WebsiteCompanyFragment websiteCompanyFragment;
    /**
     * Set only by setUserVisibleHint and read by onAttach to decide whether the company sheet
     * opens on its own.
     */
    boolean isVisibleToUser = false;
    /**
     * Reset to true in onCreate and cleared once the sheet has auto-opened, so each instance opens
     * it at most once.
     */
    boolean isInitializationFirstTime;
    /**
     * Last disqualify request sent, built in onDisqualifyClicked.
     */
    private Account.In companyIn;
    public static final String ACTION_BUY_INFO_COMPANY = "WebsiteVisitDetailsFragment.action_buy_info_company";

    /**
     * The bundle must hold a Parcels-wrapped Visit under website_list_key, which onCreate unwraps.
     */
    public static WebsiteDetailsFragment newInstance(Bundle bundle) {
        WebsiteDetailsFragment fragment = new WebsiteDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so the presenter exists before onViewCreated attaches it.
        getFragmentComponent().inject(this);
        visit = (Visit) Parcels.unwrap(getArguments().getParcelable("website_list_key"));
        isInitializationFirstTime = true;
    }

    /**
     * The presenter is attached before init because init calls fetchContact, and its result comes
     * back through this view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        websiteDetailsPresenter.onAttach(this);
        init();
    }

    /**
     * The sheet opens only for a visible fragment whose visit client is external, and only on the
     * first try. Android calls onAttach before onCreate, so on a fresh instance visit is still
     * null here. The sheet therefore opens through the direct call from initCompany.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (isVisibleToUser && visit != null && visit.getClient() != null && visit.getClient().isExternal()) {
            if (isInitializationFirstTime) {
                onOptionsClicked();
                isInitializationFirstTime = false;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onContactFetched(Contact.Out.Data contact) {
        // Posts to the current thread's looper, so the UI update runs as a later message and not
        // inside the presenter's callback.
        new Handler(Looper.myLooper()).post(() -> handleContactFetched(contact));
    }

    @Override
    public void onCompanyDisqualified(Account.Out.Data companyOut) {
        // The journey step is compared to the disqualified label ignoring case, which matches the
        // lower-cased value onDisqualifyClicked sends. A match closes the sheet, shows a toast of
        // the name followed by the label, and sends a back-press action so this screen closes.
        if (companyOut != null && !TextUtils.isEmpty(companyOut.getJourneyStep()) && companyOut.getJourneyStep().equalsIgnoreCase(getString(R.string.journey_disqualified))) {
            if (websiteCompanyFragment != null) {
                websiteCompanyFragment.dismiss();
            }
            Toast.makeText(getContext(), companyOut.getName().concat(getString(R.string.empty_space)).concat(getString(R.string.journey_disqualified).toLowerCase()), Toast.LENGTH_LONG).show();
            TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", WebsiteDetailsFragment.class.getSimpleName(), websiteDetailsPresenter, fragmentInteractionCallback);
        }
    }

    @Override
    public void onCompanyBought(Account.Out.Data company) {
        // Only a company that is no longer external counts as bought. The CompanyView switches to
        // the normal look only while a sheet reference exists.
        if (company != null && !company.isExternal()) {
            if (visit != null && visit.getClient() != null) {
                visit.getClient().setExternal(company.isExternal());
            }
            if (websiteCompanyFragment != null) {
                websiteCompanyFragment.showBoughtCompanyActions();
                companyView.getCompanyHolder().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                companyView.getCompanyViewShowCompany().setVisibility(View.VISIBLE);
                companyView.getJourneyHolder().setVisibility(View.VISIBLE);
                companyView.getAccountManagersHolder().setVisibility(View.VISIBLE);
                companyView.getTvBuyAndAddToZalderen().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCompanyUpdated(Account.Out.Data company) {
        // companyOut is stored even when null, and the visit's client takes the new external flag.
        // Both the click listener and onAttach read that flag later.
        companyOut = company;
        if (company != null && visit != null && visit.getClient() != null) {
            visit.getClient().setExternal(company.isExternal());
        }
        if (company != null && !company.isExternal()) {
            // A sheet that still has a context is updated in place. Otherwise a new sheet is built
            // with extra_is_after_company_updated, which tells it this is the after-update state.
            if (websiteCompanyFragment != null && websiteCompanyFragment.getContext() != null) {
                websiteCompanyFragment.showBoughtCompanyActions();
                websiteCompanyFragment.hideAddManually();
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("website_list_key", Parcels.wrap(visit));
                bundle.putBoolean("extra_is_after_company_updated", true);
                websiteCompanyFragment = WebsiteCompanyFragment.newInstance(bundle);
                websiteCompanyFragment.show(getChildFragmentManager(), WebsiteCompanyFragment.class.getSimpleName());
            }
            companyView.getCompanyHolder().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            companyView.getCompanyViewShowCompany().setVisibility(View.VISIBLE);
            companyView.getJourneyHolder().setVisibility(View.VISIBLE);
            companyView.getAccountManagersHolder().setVisibility(View.VISIBLE);
            companyView.getTvBuyAndAddToZalderen().setVisibility(View.GONE);
            // The banner is hidden and the list's bottom padding cleared together, matching the
            // pairing set up in initCompany.
            companyNotInZalderen.setVisibility(View.GONE);
            rvVisits.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onPageClick(Visit.Page page) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://".concat(page.getUrl()))));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_website_visit_details;
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onTaskItem(BottomAction bottomAction) {
        TaskDialogHelper.onCommonTaskItem(getContext(), bottomAction);
    }

    @Override
    public void onMinimizeClicked(String companyName) {
        // Only closes the sheet; unlike onCloseClicked it leaves the banner and padding as they
        // are.
        if (websiteCompanyFragment != null) {
            websiteCompanyFragment.dismiss();
        }
    }

    @Override
    public void onCloseClicked() {
        if (websiteCompanyFragment != null) {
            websiteCompanyFragment.dismiss();
            companyNotInZalderen.setVisibility(View.GONE);
            rvVisits.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onAddCompanyClicked() {
        // Buys the visit's client company; the outcome comes back through onCompanyBought or
        // onApiError.
        websiteDetailsPresenter.buyCompany(visit.getClient().getId());
    }

    @Override
    public void onDisqualifyClicked(int accountId) {
        // The request carries only the account id and the lower-cased disqualified label as its
        // journey step.
        companyIn = new Account.In();
        companyIn.setId(accountId);
        companyIn.setJourneyStep(getString(R.string.journey_disqualified).toLowerCase());
        websiteDetailsPresenter.disqualifyCompany(companyIn);
    }

    @Override
    public void onViewCompanyClicked() {
        if (websiteCompanyFragment != null) {
            websiteCompanyFragment.dismiss();
        }
        onCompanyClick(visit.getClient().getId());
    }

    @Override
    public void onAssignToUserClicked() {
        // Assigning needs the client to be user-editable, otherwise a no-permission toast is
        // shown. The lead is given the visit's client id and the client's name, and is sent both
        // as two plain extras and as a wrapped LeadModel.
        if (visit != null && visit.getClient() != null && visit.getClient().isUserEditable()) {
            if (websiteCompanyFragment != null) {
                websiteCompanyFragment.dismiss();
            }
            Bundle args = new Bundle();
            LeadModel.Data lead = new LeadModel.Data();
            lead.setClientId(visit.getClientId());
            lead.setClientName(visit.getClient().getName());
            args.putInt("extra_lead_client_id", lead.getClientId());
            args.putString("extra_lead_client_name", lead.getClientName());
            args.putParcelable("extra_lead_model", Parcels.wrap(lead));
            TransactionUtils.sendActionToActivityAndClearDisposable("action_assign_lead", args, websiteDetailsPresenter, fragmentInteractionCallback);
        } else {
            Toast.makeText(getContext(), getString(R.string.no_permission_to_assign), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBuyInformationClicked(String companyName, int companyId) {
        // The banner and padding are cleared only when a sheet reference exists; the buy-info
        // action is sent either way.
        if (websiteCompanyFragment != null) {
            websiteCompanyFragment.dismiss();
            companyNotInZalderen.setVisibility(View.GONE);
            rvVisits.setPadding(0, 0, 0, 0);
        }

        Bundle args = new Bundle();
        args.putString("extra_name", companyName);
        args.putInt("extra_company_id", companyId);

        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_BUY_INFO_COMPANY, args, websiteDetailsPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onAddCompanyManuallyClicked(String companyName, int accountId) {
        // The request uses the visit's client id; the companyName and accountId passed in do not
        // feed it. Setting external to false is what adds the company, and the reply arrives in
        // onCompanyUpdated.
        Account.In company = new Account.In();
        company.setId(visit.getClientId());
        company.setExternal(false);
        websiteDetailsPresenter.updateCompany(visit.getClientId(), company);
    }

    @Override
    public void onApiError(ApiError error) {
        // Error code 54 triggers the same update that the manual add sends, marking the visit's
        // client as not external. Any other code goes to the base handler. In both cases an
        // existing sheet is told to reset all three of its pending actions.
        if (error.getErrorCode() == 54) {
            Account.In company = new Account.In();
            company.setId(visit.getClientId());
            company.setExternal(false);
            websiteDetailsPresenter.updateCompany(visit.getClientId(), company);
        } else {
            super.onApiError(error);
        }

        if (websiteCompanyFragment != null) {
            websiteCompanyFragment.disqualifyCompanyError();
            websiteCompanyFragment.addCompanyError();
            websiteCompanyFragment.addCompanyManuallyError();
        }
    }

    /**
     * Order matters: initContact starts the contact fetch, initCompany may open the sheet through
     * onAttach, and the listeners must exist before the user can tap.
     */
    private void init() {
        initContact();
        initCompany();
        setListeners();
        initVisits();
        initPages();
    }

    private void initCompany() {
        if (visit != null && visit.getClient() != null) {
            companyView.bindWithId(visit.getClient().getId());
            companyView.changeTextColors();
            // Padding values come from dimension resources through Utils.dpFromDimen, with the
            // same top dimension used for top and bottom.
            companyView.getCompanyHolder().setPadding(Utils.dpFromDimen(getContext(), R.dimen.company_view_padding_start),
                    Utils.dpFromDimen(getContext(), R.dimen.activity_details_company_top_padding),
                    Utils.dpFromDimen(getContext(), R.dimen.company_view_padding_end),
                    Utils.dpFromDimen(getContext(), R.dimen.activity_details_company_top_padding));
            if (visit.getClient().isExternal()) {
                // This bottom padding goes with the visible companyNotInZalderen banner. Every
                // place that hides the banner sets the padding back to 0.
                rvVisits.setPadding(0, 0, 0, Utils.dpFromDimen(getContext(), R.dimen.rv_visits_padding_bottom));
                companyNotInZalderen.setVisibility(View.VISIBLE);
                // Calls onAttach directly so its visible-and-external check runs now that visit is
                // set.
                onAttach(getContext());
                // The external look uses a tinted background and hides the show-company, journey
                // and account manager parts. Only the buy-and-add button stays visible.
                companyView.getCompanyHolder().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.company_not_added_to_zalderen_background));
                companyView.getCompanyViewShowCompany().setVisibility(View.GONE);
                companyView.getJourneyHolder().setVisibility(View.GONE);
                companyView.getAccountManagersHolder().setVisibility(View.GONE);
                companyView.getTvBuyAndAddToZalderen().setVisibility(View.VISIBLE);
            } else {
                companyView.getCompanyViewShowCompany().setVisibility(View.VISIBLE);
            }
        } else {
            // With no client, the company view is replaced by the add-company holder with an
            // italic label.
            companyView.setVisibility(View.GONE);
            addCompanyHolder.setVisibility(View.VISIBLE);
            addCompanyLabel.setItalic(getContext(), true);
        }
    }

    private void initContact() {
        // The name is shown straight away from the visit. Title, journey and the phone and mail
        // buttons wait for the full contact from bind.
        if (visit != null && visit.getContact() != null) {
            if (!TextUtils.isEmpty(visit.getContact().getName())) {
                tvClientName.setText(visit.getContact().getName());
            } else {
                tvClientName.setVisibility(View.GONE);
            }
            bind(visit.getContact());
        } else {
            clientHolder.setVisibility(View.GONE);
        }
    }

    private void initVisits() {
        // The header is built from the page count, the empty_space string, the page_visits_on
        // label, empty_space again, and the start date formatted as d MMM yyyy in the app's
        // default locale. With 3 pages it begins with "3". The header is hidden when there is no
        // start date or no pages.
        if (visit.getStartDate() != null && !AppUtils.isNullOrEmpty(visit.getPages())) {
            headerPageVisits.setText(String.valueOf(visit.getPages().size()).concat(getString(R.string.empty_space)).concat(getString(R.string.page_visits_on))
                    .concat(getString(R.string.empty_space)).concat(DateUtils.dateToString(visit.getStartDate(), "d MMM yyyy", AppUtils.getDefaultLocaleString())));
        } else {
            headerPageVisits.setVisibility(View.GONE);
        }

        if (visit.getLeadSource() != null && !TextUtils.isEmpty(visit.getLeadSource().getType())) {
            // The lead source type is shown with its first letter capitalised; a missing source or
            // empty type shows the capitalised unknown label.
            visitType.setText(StringUtils.capitalize(visit.getLeadSource().getType()));
        } else {
            visitType.setText(StringUtils.capitalize(getString(R.string.unknown)));
        }

        if (visit.getLeadSource() != null && !AppUtils.isNullOrEmpty(visit.getLeadSource().getMailCampaign())) {
            // Only the first mail campaign's subject is shown; the field is hidden when there are
            // no campaigns.
            visitEmail.setText(visit.getLeadSource().getMailCampaign().get(0).getSubject());
        } else {
            visitEmail.setVisibility(View.GONE);
        }

    }

    private void initPages() {
        // The adapter gets the visit's pages and reports taps to onPageClick through this
        // fragment.
        websiteDetailsVisitsAdapter = new WebsiteDetailsVisitsAdapter(getContext(), visit.getPages());
        websiteDetailsVisitsAdapter.addOnPageClickedCallback(this);
        rvVisits.addItemDecoration(new SimpleDividerItemDecoration(getContext().getResources().getDrawable(R.drawable.contact_card_list_divider)));
        rvVisits.setAdapter(websiteDetailsVisitsAdapter);
    }

    private void bind(Visit.Contact contact) {
        if (contact == null) {
            return;
        }
        // Only the contact id is used; the full record arrives later in onContactFetched.
        websiteDetailsPresenter.fetchContact(contact.getId());
    }

    private void handleContactFetched(Contact.Out.Data contact) {
        contactOut = contact;
        Visit.Contact contactVisit = populateVisitContact(contact);
        // The visit's contact is replaced by one built from the fetched data, so later wrapping of
        // visit for the sheet carries the full contact.
        visit.setContact(contactVisit);

        initPhoneAndMailListeners(contact);

        // With a journey step, the dot and journey text are shown. When a title follows, the
        // journey text ends with a " | " separator between empty_space strings so the title reads
        // after it.
        if (!TextUtils.isEmpty(contactVisit.getJourneyStep())) {
            dotHolder.setVisibility(View.VISIBLE);
            clientHolder.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(contactVisit.getTitle())) {
                journeyContent.setText(AppUtils.resolveJourneyByKey(contactVisit.getJourneyStep(), getContext())
                        .concat(getString(R.string.empty_space).concat(" | ").concat(getString(R.string.empty_space))));
            } else {
                journeyContent.setText(AppUtils.resolveJourneyByKey(contactVisit.getJourneyStep(), getContext()));
            }

            // The journey colour is resolved twice, once for the null check and once to set it; no
            // colour hides the dot.
            if (AppUtils.resolveJourneyColor(contactVisit.getJourneyStep(), getContext()) != null) {
                journeyDot.setBackground(AppUtils.resolveJourneyColor(contactVisit.getJourneyStep(), getContext()));
            } else {
                journeyDot.setVisibility(View.GONE);
            }
        } else {
            // Without a journey step, the title is re-anchored to the holder's start with the
            // padding dimension as margin. This fills the space the dot and journey text would
            // have used.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(clientHolder);
            constraintSet.connect(R.id.tv_client_title, ConstraintSet.START, clientHolder.getId(), ConstraintSet.START,
                    Utils.dpFromDimen(getContext(), R.dimen.activity_client_holder_padding_start));
            constraintSet.applyTo(clientHolder);
        }

        if (TextUtils.isEmpty(contactVisit.getTitle())) {
            tvClientTitle.setVisibility(View.GONE);
        } else {
            tvClientTitle.setText(contactVisit.getTitle());
        }
    }

    private Visit.Contact populateVisitContact(Contact.Out.Data contact) {
        Visit.Contact contactVisit = new Visit.Contact();
        contactVisit.setCellPhone(contact.getCellPhone());
        contactVisit.setEmail(contact.getEmail());
        contactVisit.setId(contact.getId());
        contactVisit.setName(contact.getName());
        contactVisit.setPhone(contact.getPhone());
        contactVisit.setTitle(contact.getTitle());
        contactVisit.setJourneyStep(contact.getJourneyStep());

        return contactVisit;
    }

    private void initPhoneAndMailListeners(final Contact.Out.Data contact) {
        // set phone
        if (TextUtils.isEmpty(contact.getPhone()) && TextUtils.isEmpty(contact.getCellPhone())) {
            if (getContext() != null) {
                btnPhone.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_E_100));
            }
            btnPhone.setOnClickListener(null);
        } else {
            if (getContext() != null) {
                btnPhone.setTextColor(ContextCompat.getColor(getContext(), R.color.Highlight_main_100));
            }
            btnPhone.setOnClickListener(v -> {
                // The tap shows a bottom actions sheet built by TaskDialogHelper.callContact for
                // this contact; the chosen item returns through onTaskItem.
                String title = String.format(getString(R.string.ring_contact), contact.getName());
                taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.callContact(getContext(), title, contact, false), this);
                taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
            });
        }

        // An email of null or an empty string disables the mail button in the same way as the
        // phone button.
        if (contact.getEmail() == null || contact.getEmail().isEmpty()) {
            if (getContext() != null) {
                btnMail.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_E_100));
            }
            btnMail.setOnClickListener(null);
        } else {
            if (getContext() != null) {
                btnMail.setTextColor(ContextCompat.getColor(getContext(), R.color.Highlight_main_100));
            }
            btnMail.setOnClickListener(v -> AppUtils.sendMail(getActivity(), contact.getEmail()));
        }
    }

    private boolean checkIfVisitCountryNordic() {
        // A missing client, mail address or country counts as not Nordic. Otherwise the country is
        // matched case-insensitively against the nordic_country_codes array, so if the array held
        // "SE", a country of "se" would match.
        if (visit.getClient() == null || visit.getClient().getMailAddress() == null || TextUtils.isEmpty(visit.getClient().getMailAddress().getCountry())) {
            return false;
        }
        String country = visit.getClient().getMailAddress().getCountry();
        String nordicCountries[] = getResources().getStringArray(R.array.nordic_country_codes);
        for (String nordicCountry : nordicCountries) {
            if (country.equalsIgnoreCase(nordicCountry)) {
                return true;
            }
        }
        return false;
    }

    private void setListeners() {
        // The visit's own client is used when it is internal. Otherwise companyOut is used once an
        // update has made it internal. When both are external or missing the tap does nothing.
        companyView.setOnClickListener(v -> {
            if (visit.getClient() != null && !visit.getClient().isExternal()) {
                onCompanyClick(visit.getClient().getId());
            } else if (companyOut != null && !companyOut.isExternal()) {
                onCompanyClick(companyOut.getId());
            }
        });
        clientHolder.setOnClickListener(v -> openContact());
        companyView.getTvBuyAndAddToZalderen().setOnClickListener(v -> {
            // For a Nordic country the buy-info action is sent with the visit's company name and
            // client id. Otherwise the company is added straight away by setting external to
            // false.
            if (checkIfVisitCountryNordic()) {
                Bundle args = new Bundle();
                args.putString("extra_name", visit.getCompanyName());
                args.putInt("extra_company_id", visit.getClientId());
                TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_BUY_INFO_COMPANY, args, websiteDetailsPresenter, fragmentInteractionCallback);
            } else {
                Account.In company = new Account.In();
                company.setId(visit.getClientId());
                company.setExternal(false);
                websiteDetailsPresenter.updateCompany(visit.getClientId(), company);
            }
        });
    }

    private void onCompanyClick(int accountId) {
        // Sends the account id to the host activity as the company details action.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_company_details", accountId, websiteDetailsPresenter, fragmentInteractionCallback);
    }

    private void openContact() {

        // Opens contact details inside DetailsActivity by passing the fragment class name and its
        // arguments built from contactOut, which stays null until the contact fetch returns.
        Intent i = new Intent(getActivity(), DetailsActivity.class);
        i.putExtra("fragment_name", ContactDetailsFragment.class.getName());
        i.putExtra("fragment_args", ContactDetailsFragment.newArgs(contactOut, false));
        startActivityForResult(i, REQUEST_OPEN_CONTACT);
    }



    /**
     * Tapping the options holder, and the auto-open from onAttach, each build a new sheet from the
     * current visit and store it in websiteCompanyFragment.
     */
    @OnClick(R.id.options_holder)
    void onOptionsClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("website_list_key", Parcels.wrap(visit));
        websiteCompanyFragment = WebsiteCompanyFragment.newInstance(bundle);
        websiteCompanyFragment.show(getChildFragmentManager(), WebsiteCompanyFragment.class.getSimpleName());
    }
}
