package com.zalderen.ui.company.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.FabItem;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.Parent;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.PhoneHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.create.contact.CreateContactFragment;
import com.zalderen.ui.create.opportunity.CreateOpportunityFragment;
import com.zalderen.ui.create.order.CreateOrderFragment;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.tasks.CompanyWebsites;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskCompanyCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.todo_activities.ToDoActivityType;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.ui.widget.ObservableScrollView;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.FabView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import org.parceler.Parcels;

/**
 * Company details screen. Every edit rebuilds the request from the current account, changes one
 * field and sends it through the presenter. It also handles FAB actions, custom field clicks and
 * back presses.
 */
public class CompanyDetailsFragment extends BaseFragment implements ICompanyDetailsView, TaskCompanyCallback, ScrollViewListener, CustomFieldView.OnCustomFieldClicked, TaskLinkCallback, TaskItemCallback, FabView.OnFabItemClickCallback {

    @Inject
    CompanyDetailsPresenter<ICompanyDetailsView, ICompanyDetailsInteractor> companyDetailsPresenter;


    @BindView(R.id.campaign_content)
    TextView campaignContent;
    @BindView(R.id.company_journey_content)
    TextView companyJourneyContent;
    @BindView(R.id.webpage_content)
    TextView webpageContent;
    @BindView(R.id.phone_content)
    TextView phoneContent;
    @BindView(R.id.parent_company_content)
    TextView parentCompanyContent;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.user_value)
    TextView userValue;
    @BindView(R.id.users_plus)
    TextView usersPlus;
    @BindView(R.id.show_more)
    TextView showMore;
    @BindView(R.id.more_holder)
    LinearLayout moreHolder;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.fabView)
    FabView fabView;
    @BindView(R.id.shimmer_contact_card)
    ShimmerFrameLayout shimmerCompanyCard;

    /**
     * Records which field the latest edit touched, either read from the result extras or set
     * directly.
     */
    private EditedTaskResult editedTaskResult;
    /**
     * Request body for updates, rebuilt from the account before each edit so it carries the
     * current values plus the one change.
     */
    private Account.In companyIn;
    private Account.Out.Data account;
    private HashMap<String, Metadata_.Data.StandardField> standardFieldHashMap;
    private CompanyWebsites companyWebsites;
    private List<Account.Address> addressList;

    private int shortAnimTime;

    private FeaturesHelper featuresHelper;

    /**
     * If at least one stored address geocodes and a location was selected, this opens the list of
     * resolved locations. Otherwise it opens the address editor. Every address is geocoded again
     * on each click.
     */
    public void onLocationHolderClicked(Account.Address accountAddress, Address selectedAddress) {
        List<Address> addressList = populateAddressLocationList(this.addressList);
        if (!addressList.isEmpty() && selectedAddress != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_list_addresses", Parcels.wrap(account.getAddresses()));
            bundle.putParcelable("extra_address_type", Parcels.wrap(accountAddress.getType()));
            bundle.putParcelable("extra_list_location_addresses", Parcels.wrap(addressList));
            bundle.putBoolean("extra_is_user_editable", account.isUserEditable());
            bundle.putBoolean("extra_is_user_removable", account.isUserRemovable());
            TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_open_address_locations", bundle, fragmentInteractionCallback);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_list_addresses", Parcels.wrap(account.getAddresses()));
            bundle.putParcelable("extra_standard_field_hash_map", Parcels.wrap(standardFieldHashMap));
            // The editor branch is always opened as editable, whatever the account's own editable
            // flag says.
            bundle.putBoolean("extra_is_user_editable", true);
            bundle.putParcelable("extra_address_type", Parcels.wrap(accountAddress.getType()));
            bundle.putParcelable("extra_account_address", Parcels.wrap(accountAddress));
            TransactionUtils.sendActionToActivity("FloatingAddressInfoFragment.action_edit_location", bundle, fragmentInteractionCallback);
        }
    }

    /**
     * A positive score gets a "p" suffix and the selected state, so 42 shows "42p". Zero or a
     * negative score shows the bare number, unselected.
     */
    private void setScore(int score, TextView txtScore) {
        txtScore.setSelected(score > 0);
        String percent = score > 0 ? "p" : "";
        txtScore.setText(String.valueOf(score).concat(percent));
    }

    /**
     * Only addresses that resolve are kept, so the result can be shorter than the input, and it is
     * empty for an empty list. Each hit is renamed to its localized address type so the entries
     * can be told apart.
     */
    private List<Address> populateAddressLocationList(List<Account.Address> addresses) {
        List<Address> addressList = new ArrayList<>();
        for (int a = 0; a < addresses.size(); a++) {
            Account.Address address = addresses.get(a);
            String fullAddress = getFullAddress(address.getAddress(), address.getCity());
            Address addressSearch = AppUtils.getLocationByName(getContext(), fullAddress, getString(address.getType().getTitleRes()));
            if (addressSearch != null) {
                addressSearch.setFeatureName(getString(address.getType().getTitleRes()));
                addressList.add(addressSearch);
            }
        }
        return addressList;
    }

    /**
     * Null or empty parts become "" and the city comes first. For example, city "Springfield" and
     * address "Elm St 5" give "Springfield Elm St 5", and two empty parts give a single space.
     */
    private String getFullAddress(String address, String city) {
        address = TextUtils.isEmpty(address) ? "" : address;
        city = TextUtils.isEmpty(city) ? "" : city;
        return String.format("%s %s", city, address);
    }

    private void toggleShowMore() {
        // The label's selected state is the single source of truth. The text and the holder's
        // visibility follow it.
        boolean checked = showMore.isSelected();
        showMore.setSelected(!checked);
        setShowMoreLabel(showMore.isSelected());
    }


    /**
     * With show true, the shimmer placeholder gives way to the content. Otherwise the content
     * gives way to the placeholder. Visibility is set at once and set again when each fade ends,
     * so each view finishes in its final state.
     */
    private void hideShowViews(final boolean show) {

        shimmerCompanyCard.setVisibility(show ? View.GONE : View.VISIBLE);
        shimmerCompanyCard.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                shimmerCompanyCard.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        scrollView.setVisibility(show ? View.VISIBLE : View.GONE);
        scrollView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                scrollView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }


    private void setShowMoreLabel(boolean isSelected) {
        if (isSelected) {
            showMore.setText(R.string.show_less);
            moreHolder.setVisibility(View.VISIBLE);
        } else {
            showMore.setText(R.string.show_more);
            moreHolder.setVisibility(View.GONE);
            // On collapse, the label asks its parent to bring it into focus, so an enclosing
            // scroll view can scroll back to the toggle once the content above it shrinks.
            showMore.getParent().requestChildFocus(showMore, showMore);
        }
    }

    /**
     * The list order is the display order, and the numeric ids are what the click callback
     * receives. Activity is dropped when activities are removed, and to-do and phone call appear
     * only with the to-do feature. Upload document is enabled even without permission.
     */
    private void populateFabItems(boolean isPermissionGranted) {

        List<FabItem> fabItems = new ArrayList<>();

        fabItems.add(new FabItem(5, getString(R.string.contact), R.string.fa_user, R.color.Filter_highlight_100, isPermissionGranted));

        if (!featuresHelper.shouldRemoveActivities()) {
            FabItem activity = new FabItem(1, getString(R.string.activity), R.string.up_activity_list, R.color.Filter_highlight_100, isPermissionGranted);
            activity.setAltFont(true);
            fabItems.add(activity);
        }

        fabItems.add(new FabItem(2, getString(R.string.appointment), R.string.fa_calendar, R.color.Filter_highlight_100, isPermissionGranted));
        if (featuresHelper.hasToDo()) {
            fabItems.add(new FabItem(10, getString(R.string.todo), R.string.fa_check, R.color.Success_main_100, isPermissionGranted));
            fabItems.add(new FabItem(11, getString(R.string.phone_call), R.string.fa_phone, R.color.Success_main_100, isPermissionGranted));
        }
        FabItem opportunity = new FabItem(3, getString(R.string.opportunity), R.string.up_opportunity, R.color.Primary_main_100, isPermissionGranted);
        opportunity.setAltFont(true);
        fabItems.add(opportunity);
        fabItems.add(new FabItem(4, getString(R.string.order), R.string.fa_dollar, R.color.Success_main_100, isPermissionGranted));
        fabItems.add(new FabItem(7, getString(R.string.upload_document), R.string.fa_file, R.color.Filter_highlight_100, true));
        fabView.bind(fabItems);

        List<FabItem> fabMoreItems = new ArrayList<>();
        FabItem assignActions = new FabItem(8, getString(R.string.assign_to_user), R.string.fa_user_plus, R.color.Filter_highlight_100, isPermissionGranted);
        assignActions.setDescription(getString(R.string.give_company_to_team_member));
        fabMoreItems.add(assignActions);
        FabItem addcompanyData = new FabItem(9, getString(R.string.add_more_company_data), R.string.fa_home, R.color.Filter_highlight_100, isPermissionGranted);
        addcompanyData.setDescription(getString(R.string.search_company_database_and_buy_information));
        fabMoreItems.add(addcompanyData);
        fabView.bindMoreActions(fabMoreItems);

        fabView.addOnFabItemClickCallback(this);
    }

    private boolean toggleInfoRow(View view, String param) {
        // True only for a value that is neither empty nor "-1".
        return !(TextUtils.isEmpty(param) || param.equalsIgnoreCase("-1"));
    }

    /**
     * An empty name is never sent, and the field is reset to the stored name instead. A name made
     * only of spaces is not empty and is sent.
     */
    private void updateCompanyName() {
        if (!etCompanyName.getText().toString().isEmpty()) {
            companyIn = new Account.In(account);
            companyIn.setName(etCompanyName.getText().toString());
            companyDetailsPresenter.updateCompany(account.getId(), companyIn);
        } else {
            etCompanyName.setText(account.getName());
        }
    }

    private void createActivity() {
        if (account != null) {
            onUpdateCurrentArgs(getArguments());
            Activity.In activityIn = new Activity.In();
            activityIn.setClient(new Client(account.getId(), account.getName()));
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_activity_in", Parcels.wrap(activityIn));
            TransactionUtils.sendActionToActivity("action_create_activity", getClass().getSimpleName(), bundle, fragmentInteractionCallback);
        }
    }

    private void createAppointment() {
        if (account != null) {
            Appointment.In appointmentIn = new Appointment.In();
            appointmentIn.setClient(new Client(account.getId(), account.getName()));
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_appointment_in", Parcels.wrap(appointmentIn));
            TransactionUtils.sendActionToActivity("action_create_meeting", getClass().getSimpleName(), bundle, fragmentInteractionCallback);
        }
    }

    private void createContact() {
        if (account != null) {
            Contact.In contactIn = new Contact.In();
            contactIn.setClient(new Client(account.getId(), account.getName()));
            Bundle bundle = CreateContactFragment.newArgs(contactIn);
            TransactionUtils.sendActionToActivity("action_create_contact", getClass().getSimpleName(), bundle, fragmentInteractionCallback);
        }
    }

    /**
     * Unlike the null-guarded create methods above, this one and createOrder, createTodo and
     * createClient need a loaded account, because they dereference it directly.
     */
    private void createOpportunity() {
        Bundle bundle = new Bundle();
        Opportunity.Out.Data opportunity = new Opportunity.Out.Data(createClient());
        bundle.putParcelable("extra_opportunity", Parcels.wrap(opportunity));
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("data_key_fragment", Parcels.wrap(provideScreen(CreateOpportunityFragment.class, bundle, account.getId())));
        intent.putExtra("extra_return_result", true);
        intent.putExtra("extra_show_details_screen", true);
        // The request code lets the result be matched when this screen gets it back. The extras
        // ask the host activity to return a result and to show the details screen.
        startActivityForResult(intent, 442);
    }

    private void createOrder() {
        Order.Out.Data order = new Order.Out.Data(createClient());
        // The new order is assigned to the user stored as self in shared preferences.
        order.setUser(createUser());
        Bundle args = new Bundle();
        args.putParcelable("extra_order", Parcels.wrap(order));
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("data_key_fragment", Parcels.wrap(provideScreen(CreateOrderFragment.class, args, account.getId())));
        intent.putExtra("extra_return_result", true);
        intent.putExtra("extra_show_details_screen", true);
        // Orders come back under their own request code, separate from opportunities.
        startActivityForResult(intent, 443);
    }

    private void createTodo(ToDoActivityType toDoActivityType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_company", Parcels.wrap(account));
        bundle.putBoolean("extra_is_todo_from_company_or_contact", true);
        bundle.putParcelable("extra_todo_activity_type", Parcels.wrap(toDoActivityType));
        TransactionUtils.sendActionToActivity("action_create_todo", getClass().getSimpleName(), bundle, fragmentInteractionCallback);
    }

    private Client createClient() {
        return new Client(account.getId(), account.getName());
    }

    private User createUser() {
        return new User(App.getInstance().getSharedPreferenceManager().getSelf().getClient().getUserId(), App.getInstance().getSharedPreferenceManager().getSelf().getClient().getName());
    }

    private void resolveBackPress() {
        if (getView() == null) {
            return;
        }
        // The root view must be focusable in touch mode and hold focus, or it never receives the
        // back key events handled below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Only ACTION_UP is consumed, so one back press acts once; the matching ACTION_DOWN
        // returns false and passes through. The first press collapses an expanded FAB, and only a
        // press with it collapsed leaves the screen and clears the presenter's disposables.
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (fabView.isFabExpanded()) {
                    fabView.getFab().setSelected(false);
                    fabView.hideFab();
                } else {
                    TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "CompanyDetailsFragment", companyDetailsPresenter, fragmentInteractionCallback);
                }
                return true;
            }
            return false;
        });
    }

    private void onEditPhoneNumberResult(Intent data) {
        Bundle bundle = data.getExtras();
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        String phoneNumber = bundle.getString("data_key_1");
        // The local account is updated first so the request built from it already holds the new
        // number. A null or empty number shows the entry prompt instead.
        account.setPhone(phoneNumber);
        companyIn = new Account.In(account);
        companyIn.setPhone(phoneNumber);
        updateEditedItems();
        if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber))
            phoneContent.setText(PhoneHelper.getFormattedNationalPhoneNumber(getContext(), phoneNumber));
        else
            phoneContent.setText(R.string.enter_phone_number);
    }

    private void onEditWebsiteResult(Intent data) {
        Bundle bundle = data.getExtras();
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        companyWebsites = Parcels.unwrap(bundle.getParcelable("extra_company_websites"));
        String fieldValue = bundle.getString("data_key_1");
        // The extra must be present, because switching on a null enum throws NullPointerException.
        // Only the company website has a visible label here; the social links change the account
        // alone.
        switch (companyWebsites) {
            case COMPANY_WEBSITE:
                account.setWebpage(fieldValue);
                if (fieldValue != null && !TextUtils.isEmpty(fieldValue))
                    webpageContent.setText(fieldValue);
                else
                    webpageContent.setText(R.string.enter_website);
                break;
            case COMPANY_FACEBOOK:
                account.setFacebook(fieldValue);
                break;
            case COMPANY_LINKEDIN:
                account.setLinkedin(fieldValue);
                break;
            case COMPANY_TWITTER:
                account.setTwitter(fieldValue);
                break;
        }
        companyIn = new Account.In(account);
        updateEditedItems();
    }

    /**
     * The returned list replaces all addresses on the account, not just the edited one.
     */
    private void onNewAddressResult(Intent data) {
        Bundle bundle = data.getExtras();
        account.setAddresses(Parcels.unwrap(bundle.getParcelable("extra_list_addresses")));
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        companyIn = new Account.In(account);
        updateEditedItems();
    }

    private void onCustomFieldResult(Intent data) {
        Bundle bundle = data.getExtras();
        editedTaskResult = Parcels.unwrap(data.getExtras().getParcelable("extra_edited_task"));
        ListCustomField listCustomField = new ListCustomField(getContext());
        companyIn = new Account.In(account);
        // Only the single changed custom field goes into the request, built from the int and
        // string extras.
        companyIn.setCustom(listCustomField.getRequestFieldForUpdate(bundle.getInt("data_key_1"), bundle.getString("data_key_2")));
        companyDetailsPresenter.updateCompany(account.getId(), companyIn);
    }

    private void onCompanyResult(Intent data) {
        Bundle bundle = data.getExtras();
        Account.Out.Data parentCompany = Parcels.unwrap(bundle.getParcelable("extra_company"));
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        companyIn = new Account.In(account);
        // The parent extra must be non-null. The label shows the new parent before the update is
        // sent.
        companyIn.setParent(new Parent(parentCompany.getId(), parentCompany.getName()));
        parentCompanyContent.setText(parentCompany.getName());
        companyDetailsPresenter.updateCompany(account.getId(), companyIn);
    }

    private void onJourneyResult(Intent data) {
        String journey = data.getExtras().getString("data_key_1");
        // The journey result carries no edited-task extra, so the value is fixed here.
        editedTaskResult = EditedTaskResult.RESULT_JOURNEY_STEP;
        companyIn = new Account.In(account);
        companyIn.setJourneyStep(journey);
        companyJourneyContent.setText(AppUtils.resolveJourneyByKey(journey, getContext()));
        companyDetailsPresenter.updateCompany(account.getId(), companyIn);
    }

    private void onUsersResult(Intent data) {
        Bundle bundle = data.getExtras();
        companyIn = new Account.In(account);
        companyIn.setUsers(Parcels.unwrap(bundle.getParcelable("extra_user_list")));
        editedTaskResult = EditedTaskResult.RESULT_USERS;
        if (!AppUtils.isNullOrEmpty(companyIn.getUsers())) {
            // Several users show the first name plus a counter, so three users give the first name
            // and "+2" after a spacer string. When the counter is hidden, the name gets an end
            // margin instead.
            if (companyIn.getUsers().size() > 1) {
                userValue.setText(companyIn.getUsers().get(0).getName());
                usersPlus.setText(getString(R.string.empty_space).concat("+").concat(String.valueOf(companyIn.getUsers().size() - 1)));
                usersPlus.setVisibility(View.VISIBLE);
            } else {
                userValue.setText(companyIn.getUsers().get(0).getName());
                usersPlus.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) userValue.getLayoutParams();
                layoutParams.setMarginEnd(Utils.dpFromDimen(getContext(), R.dimen.date_field_right_select_padding_left));
                userValue.setLayoutParams(layoutParams);
            }
        } else {
            userValue.setText(getString(R.string.select_account_managers));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) userValue.getLayoutParams();
            layoutParams.setMarginEnd(Utils.dpFromDimen(getContext(), R.dimen.date_field_right_select_padding_left));
            userValue.setLayoutParams(layoutParams);
            usersPlus.setVisibility(View.GONE);
        }
        companyDetailsPresenter.updateCompany(account.getId(), companyIn);
    }

    private void onCampaignResult(Intent data) {
        Bundle bundle = data.getExtras();
        List<Project> projects = Parcels.unwrap(bundle.getParcelable("extra_campaign_list"));
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        companyIn = new Account.In(account);
        companyIn.setProjects(projects);
        if (companyIn.getProjects() != null && !companyIn.getProjects().isEmpty()) {
            if (companyIn.getProjects().size() > 1) {
                // Several campaigns show the first name plus a count, so "Alpha" with two more
                // gives "Alpha + 2". A null or empty list shows the no-campaign text.
                campaignContent.setText(companyIn.getProjects().get(0).getName().concat(" ".concat("+ ").concat(String.valueOf(companyIn.getProjects().size() - 1))));
            } else {
                campaignContent.setText(companyIn.getProjects().get(0).getName());
            }
        } else
            campaignContent.setText(getString(R.string.no_campaign));
        companyDetailsPresenter.updateCompany(account.getId(), companyIn);
    }
}
