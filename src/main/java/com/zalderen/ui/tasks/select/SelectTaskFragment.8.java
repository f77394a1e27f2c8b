package com.zalderen.ui.tasks.select;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.OptIn;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.OrderRow;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.Role;
import com.zalderen.data.model.Stakeholder;
import com.zalderen.data.model.User;
import com.zalderen.data.model.appointment.Participant;
import com.zalderen.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * This fragment backs many selection screens through one adapter listener per kind. Most lists are
 * rebuilt with header rows inserted at computed positions.
 */
public class SelectTaskFragment extends BaseFragment implements ISelectTaskView, SelectUserAdapter.OnUserClickListener,
        SelectTypeAdapter.OnActivityTypeClickListener, SelectCampaignAdapter.OnProjectClickListener,
        SelectOpportunityAdapter.OnProjectClickListener, SelectCustomFieldAdapter.OnSelectClickListener,
        SelectLocationAdapter.OnAddressClickListener, SelectParticipantsAdapter.OnParticipantClickListener,
        SelectAppointmentTypeAdapter.OnAppointmentTypeClickListener, SelectMeetingOutcomeAdapter.OnSelectClickListener,
        SelectStageAdapter.OnStageClickListener, SelectProductAdapter.OnOrderRowClickListener,
        SelectCompanyAdapter.OnCompanyClickListener, SelectContactsAdapter.OnContactClickListener,
        SelectAccountManagersAdapter.OnAccountManagerClickListener,
        SelectMultipleCampaignsAdapter.OnMultipleProjectClickListener,
        SelectCompanyCategoryAdapter.OnCompanyCategoryClickListener,
        SelectStandardFieldsAdapter.OnStandardFieldClickListener, SelectOptInsAdapter.OnMultipleOptInsClickListener,
        SelectStakeholdersAdapter.OnStakeholderClick, SelectSaleProcessAdapter.OnSaleProcessClickListener,
        SelectCurrencyAdapter.OnCurrencyClickListener, SelectListAdapter.OnSelectItemClickListener,
        SelectCallListAdapter.OnCallListClickListener {

    @Inject
    SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor> selectTaskPresenter;

    private List<Participant> participantList;
    private List<Account.Out.Data> companyList;
    private List<Contact.Out.Data> contactList;
    private List<Contact.Out.Data> stakeholdersContactList;
    private SelectParticipantsAdapter selectParticipantsAdapter;
    private SelectCompanyAdapter selectCompanyAdapter;
    private SelectProductAdapter selectProductAdapter;
    private List<OrderRow> orderRowList;
    private String stakeholderHeader;
    private List<Stakeholder> stakeholderListByHeader;
    private List<Stakeholder> stakeholderTempList;
    private List<Stakeholder> stakeholderList;
    private SelectStakeholdersAdapter selectStakeholdersAdapter;

    private void onContactResult(Intent data) {
        Bundle bundle = data.getExtras();
        Contact.Out.Data contactItem = (Contact.Out.Data) Parcels.unwrap(bundle.getParcelable("extra_contact"));
        stakeholderHeader = bundle.getString("extra_stakeholder_header");
        Stakeholder stakeholder = new Stakeholder();
        Role role = new Role();
        // The role's value and the stakeholder's header label are set only when a header came
        // back. The tag id lookup always runs.
        role.setLanguage("en");
        if (!TextUtils.isEmpty(stakeholderHeader))
            role.setValue(stakeholderHeader);
        // The tag id is 0 when the header matches no sales-process entry.
        role.setTagId(findTagIdBySalesProcess(stakeholderHeader));
        stakeholder.setContact(contactItem);
        stakeholder.setRole(role);
        stakeholder.setTagId(findTagIdBySalesProcess(stakeholderHeader));
        stakeholder.setContactId(String.valueOf(contactItem.getId()));
        if (!TextUtils.isEmpty(stakeholderHeader))
            stakeholder.setHeaderLabel(stakeholderHeader);
        // The new stakeholder is added to the model's list before the rebuild, because
        // modifyStakeholderListWithHeaders reads the model's list. Only the first non-null list in
        // this chain receives it. If none of the four has a list, the stakeholder is dropped and
        // only the header rows are shown.
        stakeholderList.clear();
        if (opportunity != null && opportunity.getStakeholderList() != null) {
            opportunity.getStakeholderList().add(stakeholder);
        } else if (order != null && order.getStakeholderList() != null) {
            order.getStakeholderList().add(stakeholder);
        } else if (opportunityIn != null && opportunityIn.getStakeholderList() != null) {
            opportunityIn.getStakeholderList().add(stakeholder);
        } else if (orderIn != null && orderIn.getStakeholderList() != null) {
            orderIn.getStakeholderList().add(stakeholder);
        }
        stakeholderList.addAll(modifyStakeholderListWithHeaders());
        selectStakeholdersAdapter.notifyDataSetChanged();
    }

    /**
     * Matching ignores case and the first match wins. It returns 0 when no entry matches or the
     * list is empty.
     */
    private int findTagIdBySalesProcess(String label) {
        for (int i = 0; i < stakeholderTempList.size(); i++) {
            if (label.equalsIgnoreCase(stakeholderTempList.get(i).getValue()))
                return stakeholderTempList.get(i).getTagId();
        }
        return 0;
    }

    /**
     * Null or empty parts become "" and the city is placed first. City "Oslo" with address "Main
     * 1" gives "Oslo Main 1", and two empty parts give a single space.
     */
    public String getFullAddress(String address, String city) {
        address = TextUtils.isEmpty(address) ? "" : address;
        city = TextUtils.isEmpty(city) ? "" : city;
        return String.format("%s %s", city, address);
    }

    /**
     * Each sales-process entry yields two rows with the same label, a header and a select row,
     * before the model's stakeholders are appended. Every row gets its type order before the list
     * is sorted by header value.
     */
    private List<Stakeholder> modifyStakeholderListWithHeaders() {
        List<Stakeholder> tempList = new ArrayList<>();
        for (int i = 0; i < stakeholderTempList.size(); i++) {
            Stakeholder stakeholder = new Stakeholder();
            stakeholder.setHeader(true);
            stakeholder.setHeaderLabel(stakeholderTempList.get(i).getValue());
            tempList.add(stakeholder);
            Stakeholder selectStakeholder = new Stakeholder();
            selectStakeholder.setSelectStakeholder(true);
            selectStakeholder.setHeaderLabel(stakeholderTempList.get(i).getValue());
            tempList.add(selectStakeholder);
        }
        if (opportunity != null && opportunity.getStakeholderList() != null) {
            tempList.addAll(opportunity.getStakeholderList());
        } else if (order != null && order.getStakeholderList() != null) {
            tempList.addAll(order.getStakeholderList());
        } else if (orderIn != null && orderIn.getStakeholderList() != null) {
            tempList.addAll(orderIn.getStakeholderList());
        } else if (opportunityIn != null && opportunityIn.getStakeholderList() != null) {
            tempList.addAll(opportunityIn.getStakeholderList());
        }

        for (int j = 0; j < tempList.size(); j++) {
            if (tempList.get(j).isHeader()) {
                tempList.get(j).setTypeOrder(Stakeholder.TypeOrder.HEADER);
            } else if (tempList.get(j).isSelectStakeholder()) {
                tempList.get(j).setTypeOrder(Stakeholder.TypeOrder.SELECT_HEADER);
            } else {
                tempList.get(j).setTypeOrder(Stakeholder.TypeOrder.STAKEHOLDER);
            }
        }
        tempList = CustomStakeholderComparator.sortStakeholdersByHeaderValue(tempList);
        return tempList;
    }

    /**
     * On a non-first entry, the list must be one this method returned earlier. Element 0 is
     * dropped as the old top header, and the old contact and user headers are removed before new
     * ones with fresh counts are inserted.
     */
    private List<Participant> modifyParticipantsWithHeaders(List<Participant> list, boolean isFirstEntry) {
        List<Participant> sortedParticipantList = new ArrayList<>(list);
        if (!isFirstEntry) {
            sortedParticipantList.remove(0);
            sortedParticipantList = CustomParticipantComparator.sortParticipantList(sortedParticipantList);
        }
        Participant topHeader = new Participant();
        topHeader.setTopHeader(true);
        topHeader.setHeader(true);
        topHeader.setHeaderLabel(getString(R.string.participants_selected));
        sortedParticipantList.add(0, topHeader);
        if (!isFirstEntry) {
            for (int i = 0; i < sortedParticipantList.size(); i++) {
                if (sortedParticipantList.get(i).isContactHeader()) {
                    sortedParticipantList.remove(i);
                    break;
                }
            }
        }
        int contactIndex = 0;
        int usersIndex = 0;
        int contactsIndex = 0;
        // This relies on the list being ordered as selected rows, then unselected contacts, then
        // users. Both indexes record the last matching position, so interleaved rows give wrong
        // counts. On first entry nothing is sorted, so the caller must pass the list already in
        // that order.
        for (int i = 0; i < sortedParticipantList.size(); i++) {
            if ((sortedParticipantList.get(i).getContact() != null && sortedParticipantList.get(i).isSelected()) ||
                    (sortedParticipantList.get(i).getUser() != null && sortedParticipantList.get(i).isSelected())) {
                contactIndex = i;
            } else if (sortedParticipantList.get(i).getContact() != null && !sortedParticipantList.get(i).isSelected()) {
                usersIndex = i;
            }
        }
        Participant contactsHeader = new Participant();
        contactsHeader.setHeader(true);
        contactsHeader.setContactHeader(true);
        // contactsIndex is the number of unselected contacts, and the header label shows it. With
        // [top, selContact, selUser, c1, c2, u1, u2], contactIndex is 2 and usersIndex is 4, so
        // the count is 2 and the contacts header goes in at index 3. If there are no unselected
        // contacts, usersIndex stays 0 and the difference is clamped to 0.
        contactsIndex = usersIndex - contactIndex >= 0 ? usersIndex - contactIndex : 0;
        contactsHeader.setHeaderLabel(String.format(getString(R.string.participant_contacts), contactsIndex));
        sortedParticipantList.add(contactIndex + 1, contactsHeader);
        // When the count is 0, usersIndex is moved to contactIndex. The users header then lands
        // directly after the contacts header and not near the top of the list.
        usersIndex = contactsIndex == 0 ? usersIndex + contactIndex : usersIndex;
        if (!isFirstEntry) {
            for (int i = 0; i < sortedParticipantList.size(); i++) {
                if (sortedParticipantList.get(i).isUserHeader()) {
                    sortedParticipantList.remove(i);
                    break;
                }
            }
        }
        contactIndex = usersIndex + 1;
        Participant usersHeader = new Participant();
        usersHeader.setHeader(true);
        usersHeader.setUserHeader(true);
        // The count is every row after the users header's slot. In the worked example the size is
        // 8 and contactIndex is 5, so 8 - 5 - 1 = 2 users, and the header is inserted before u1 at
        // index 6.
        usersHeader.setHeaderLabel(String.format(getString(R.string.participant_users), sortedParticipantList.size() - contactIndex - 1));
        sortedParticipantList.add(contactIndex + 1, usersHeader);
        return sortedParticipantList;

    }

    /**
     * The snapshot is rebuilt from scratch each time. It holds the same participant objects that
     * participantList holds.
     */
    private void addSelectedUsersContactsToStartingList() {
        startingParticipantList.clear();
        for (int i = 0; i < participantList.size(); i++) {
            if (participantList.get(i).isSelected()) {
                startingParticipantList.add(participantList.get(i));
            }
        }
    }

    /**
     * Selected users are moved first. Collections.sort is stable, so the order within the selected
     * and unselected groups is kept. On a non-first entry, element 0 is taken to be the previous
     * top header.
     */
    private List<User> modifyUsersWithHeader(List<User> users, boolean isFirstEntry) {
        List<User> sortedUsersList = new ArrayList<>(users);
        if (!isFirstEntry) {
            sortedUsersList.remove(0);
            Collections.sort(sortedUsersList, (p1, p2) -> (p2.isSelected() ? 1 : 0) - (p1.isSelected() ? 1 : 0));
        }
        User topHeader = new User();
        topHeader.setTopHeader(true);
        topHeader.setHeader(true);
        topHeader.setHeaderLabel(getString(R.string.participants_selected));
        sortedUsersList.add(0, topHeader);
        // The stale empty header from the previous call is removed after the new top header is
        // added. The top header is not flagged as empty, so it is never the one removed.
        if (!isFirstEntry) {
            for (int i = 0; i < sortedUsersList.size(); i++) {
                if (sortedUsersList.get(i).isEmptyHeader()) {
                    sortedUsersList.remove(i);
                    break;
                }
            }
        }
        // The index is the last selected row. If nothing is selected, it stays 0 and the "users"
        // header goes directly under the top header.
        int index = 0;
        for (int i = 0; i < sortedUsersList.size(); i++) {
            if (sortedUsersList.get(i) != null && sortedUsersList.get(i).isSelected()) {
                index = i;
            }
        }
        User usersHeader = new User();
        usersHeader.setHeader(true);
        usersHeader.setEmptyHeader(true);
        usersHeader.setHeaderLabel(getString(R.string.users));
        sortedUsersList.add(index + 1, usersHeader);
        return sortedUsersList;
    }

    /**
     * This follows the same scheme as modifyUsersWithHeader. Selected projects come first, then
     * the "campaigns" header after the last selected one, or at index 1 when none is selected.
     */
    private List<Project> modifyProjectsWithHeader(List<Project> projects, boolean isFirstEntry) {
        List<Project> sortedProjectsList = new ArrayList<>(projects);
        if (!isFirstEntry) {
            sortedProjectsList.remove(0);
            Collections.sort(sortedProjectsList, (p1, p2) -> (p2.isSelected() ? 1 : 0) - (p1.isSelected() ? 1 : 0));
        }
        Project topHeader = new Project();
        topHeader.setTopHeader(true);
        topHeader.setHeader(true);
        topHeader.setHeaderLabel(getString(R.string.participants_selected));
        sortedProjectsList.add(0, topHeader);
        if (!isFirstEntry) {
            for (int i = 0; i < sortedProjectsList.size(); i++) {
                if (sortedProjectsList.get(i).isEmptyHeader()) {
                    sortedProjectsList.remove(i);
                    break;
                }
            }
        }
        int index = 0;
        for (int i = 0; i < sortedProjectsList.size(); i++) {
            if (sortedProjectsList.get(i) != null && sortedProjectsList.get(i).isSelected()) {
                index = i;
            }
        }
        Project projectHeader = new Project();
        projectHeader.setHeader(true);
        projectHeader.setEmptyHeader(true);
        projectHeader.setHeaderLabel(getString(R.string.campaigns));
        sortedProjectsList.add(index + 1, projectHeader);
        return sortedProjectsList;
    }

    /**
     * Unlike the other list builders, categories are sorted on first entry too. The selected-first
     * order therefore holds even when the incoming list is unsorted.
     */
    private List<Category> modifyCategoriesWithHeader(List<Category> categories, boolean isFirstEntry) {
        List<Category> sortedCategoriesList = new ArrayList<>(categories);
        if (!isFirstEntry) {
            sortedCategoriesList.remove(0);
            Collections.sort(sortedCategoriesList, (p1, p2) -> (p2.isSelected() ? 1 : 0) - (p1.isSelected() ? 1 : 0));
        } else {
            Collections.sort(sortedCategoriesList, (p1, p2) -> (p2.isSelected() ? 1 : 0) - (p1.isSelected() ? 1 : 0));
        }
        Category topHeader = new Category();
        topHeader.setTopHeader(true);
        topHeader.setHeader(true);
        topHeader.setHeaderLabel(getString(R.string.participants_selected));
        sortedCategoriesList.add(0, topHeader);
        if (!isFirstEntry) {
            for (int i = 0; i < sortedCategoriesList.size(); i++) {
                if (sortedCategoriesList.get(i).isEmptyHeader()) {
                    sortedCategoriesList.remove(i);
                    break;
                }
            }
        }
        int index = 0;
        for (int i = 0; i < sortedCategoriesList.size(); i++) {
            if (sortedCategoriesList.get(i) != null && sortedCategoriesList.get(i).isSelected()) {
                index = i;
            }
        }
        Category categoryHeader = new Category();
        categoryHeader.setHeader(true);
        categoryHeader.setEmptyHeader(true);
        categoryHeader.setHeaderLabel(getString(R.string.categories));
        sortedCategoriesList.add(index + 1, categoryHeader);
        return sortedCategoriesList;
    }

    /**
     * This follows the same scheme as modifyUsersWithHeader, with the "opt ins" label on the
     * header that separates selected from unselected entries.
     */
    private List<OptIn> modifyOptInsWithHeader(List<OptIn> optIns, boolean isFirstEntry) {
        List<OptIn> sortedOptIns = new ArrayList<>(optIns);
        if (!isFirstEntry) {
            sortedOptIns.remove(0);
            Collections.sort(sortedOptIns, (p1, p2) -> (p2.isSelected() ? 1 : 0) - (p1.isSelected() ? 1 : 0));
        }
        OptIn optInHeader = new OptIn();
        optInHeader.setTopHeader(true);
        optInHeader.setHeader(true);
        optInHeader.setHeaderLabel(getString(R.string.participants_selected));
        sortedOptIns.add(0, optInHeader);
        if (!isFirstEntry) {
            for (int i = 0; i < sortedOptIns.size(); i++) {
                if (sortedOptIns.get(i).isEmptyHeader()) {
                    sortedOptIns.remove(i);
                    break;
                }
            }
        }
        int index = 0;
        for (int i = 0; i < sortedOptIns.size(); i++) {
            if (sortedOptIns.get(i) != null && sortedOptIns.get(i).isSelected()) {
                index = i;
            }
        }
        OptIn emptyHeader = new OptIn();
        emptyHeader.setHeader(true);
        emptyHeader.setEmptyHeader(true);
        emptyHeader.setHeaderLabel(getString(R.string.opt_ins));
        sortedOptIns.add(index + 1, emptyHeader);
        return sortedOptIns;
    }

    /**
     * This reads the adapter's filtered list, so selected participants hidden by the current
     * filter are not returned.
     */
    private List<Participant> populateSelectedParticipants() {
        List<Participant> selectedParticipants = new ArrayList<>();
        for (int i = 0; i < selectParticipantsAdapter.getFilteredParticipantList().size(); i++) {
            if (selectParticipantsAdapter.getFilteredParticipantList().get(i).isSelected) {
                selectedParticipants.add(selectParticipantsAdapter.getFilteredParticipantList().get(i));
            }
        }
        return selectedParticipants;
    }

    /**
     * The returned list keeps the order of accountManagerList and holds the same objects.
     */
    private List<User> populateSelectedAccountManagers() {
        List<User> selectedUsers = new ArrayList<>();
        for (int i = 0; i < accountManagerList.size(); i++) {
            if (accountManagerList.get(i).isSelected()) {
                selectedUsers.add(accountManagerList.get(i));
            }
        }
        return selectedUsers;
    }

    private List<Project> populateSelectedProjects() {
        List<Project> selectedProjects = new ArrayList<>();
        for (int i = 0; i < multipleProjectList.size(); i++) {
            if (multipleProjectList.get(i).isSelected()) {
                selectedProjects.add(multipleProjectList.get(i));
            }
        }
        return selectedProjects;
    }

    private List<Category> populateSelectedCategories() {
        List<Category> selectedCategories = new ArrayList<>();
        for (int i = 0; i < companyCategoriesList.size(); i++) {
            if (companyCategoriesList.get(i).isSelected()) {
                selectedCategories.add(companyCategoriesList.get(i));
            }
        }
        return selectedCategories;
    }

    private List<OptIn> populateSelectedOptIns() {
        List<OptIn> selectedOptIns = new ArrayList<>();
        for (int i = 0; i < optInList.size(); i++) {
            if (optInList.get(i).isSelected()) {
                selectedOptIns.add(optInList.get(i));
            }
        }
        return selectedOptIns;
    }

    /**
     * The company adapter takes precedence, and the product adapter is only checked when there is
     * no company footer. The footer is shown only when at least 7 rows are loaded and the last
     * fetch returned items.
     */
    private void hideProgressAsFooter(int itemCount) {
        if (selectCompanyAdapter != null && selectCompanyAdapter.getProgressViewHolder() != null) {
            if (companyList.size() >= 7 && itemCount != 0) {
                selectCompanyAdapter.getProgressViewHolder().progressHolder.setVisibility(View.VISIBLE);
            } else {
                selectCompanyAdapter.getProgressViewHolder().progressHolder.setVisibility(View.GONE);
            }
        } else if (selectProductAdapter != null && selectProductAdapter.getProgressViewHolder() != null) {
            if (orderRowList.size() >= 7 && itemCount != 0) {
                selectProductAdapter.getProgressViewHolder().progressHolder.setVisibility(View.VISIBLE);
            } else {
                selectProductAdapter.getProgressViewHolder().progressHolder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Contacts from all four stakeholder sources are collected, not just the first non-null one.
     * Stakeholders without a contact are skipped. The list is appended to and never cleared here.
     */
    private void populateStakeholderList() {
        if (opportunity != null && opportunity.getStakeholderList() != null) {
            if (!opportunity.getStakeholderList().isEmpty()) {
                for (int i = 0; i < opportunity.getStakeholderList().size(); i++) {
                    if (opportunity.getStakeholderList().get(i).getContact() != null) {
                        stakeholdersContactList.add(opportunity.getStakeholderList().get(i).getContact());
                    }
                }
            }
        }

        if (order != null && order.getStakeholderList() != null) {
            if (!order.getStakeholderList().isEmpty()) {
                for (int i = 0; i < order.getStakeholderList().size(); i++) {
                    if (order.getStakeholderList().get(i).getContact() != null) {
                        stakeholdersContactList.add(order.getStakeholderList().get(i).getContact());
                    }
                }
            }
        }

        if (orderIn != null && orderIn.getStakeholderList() != null) {
            if (!orderIn.getStakeholderList().isEmpty()) {
                for (int i = 0; i < orderIn.getStakeholderList().size(); i++) {
                    if (orderIn.getStakeholderList().get(i).getContact() != null) {
                        stakeholdersContactList.add(orderIn.getStakeholderList().get(i).getContact());
                    }
                }
            }
        }

        if (opportunityIn != null && opportunityIn.getStakeholderList() != null) {
            if (!opportunityIn.getStakeholderList().isEmpty()) {
                for (int i = 0; i < opportunityIn.getStakeholderList().size(); i++) {
                    if (opportunityIn.getStakeholderList().get(i).getContact() != null) {
                        stakeholdersContactList.add(opportunityIn.getStakeholderList().get(i).getContact());
                    }
                }
            }
        }
    }

    private void fetchContacts(String query) {
        fetchContacts(query, 0);
    }

    /**
     * A skip of 0 starts a fresh query and empties contactList. Any other skip appends the next
     * batch to the rows already loaded.
     */
    private void fetchContacts(String query, int skip) {
        if (skip == 0) {
            contactList.clear();
        }
        selectTaskPresenter.fetchContacts(companyId, query, skip, contact, stakeholderListByHeader);
    }

    private Contact.Out.Data contact;
    private Opportunity.Out.Data opportunity;
    private Order.Out.Data order;
    private Opportunity.In opportunityIn;
    private Order.In orderIn;
    private int companyId;
    private List<Project> projectList;
    private List<Project> multipleProjectList;
    private List<Participant> startingParticipantList;
    private List<User> accountManagerList;
    private List<User> userList;
    private List<Category> companyCategoriesList;
    private List<OptIn> optInList;
}
