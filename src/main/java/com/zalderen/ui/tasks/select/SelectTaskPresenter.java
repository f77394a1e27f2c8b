/*
 * Loads the option lists a selection screen offers (companies, contacts, participants, users,
 * projects, products, stages, categories, call lists and more) and hands them to the attached
 * view. Each public fetch method builds a query with a prepare*Parameters helper, maps the
 * interactor's response, marks entries that match the caller's current choice as selected, often
 * reorders them, and adds the subscription to the composite disposable. Results and errors go to
 * private handlers that do nothing when no view is attached. Product lists are also filtered by
 * the cached user's role and product categories, and repriced into a requested currency.
 */
package com.zalderen.ui.tasks.select;

import android.content.Context;
import android.text.TextUtils;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Filter;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.OptIn;
import com.zalderen.data.model.OrderRow;
import com.zalderen.data.model.OrderStage;
import com.zalderen.data.model.ParameterMap;
import com.zalderen.data.model.ProductCategory;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.Role;
import com.zalderen.data.model.SalesProcess;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.Stage;
import com.zalderen.data.model.Stakeholder;
import com.zalderen.data.model.StandardField;
import com.zalderen.data.model.Tier;
import com.zalderen.data.model.User;
import com.zalderen.data.model.UserResponseModel;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.data.model.appointment.AppointmentType;
import com.zalderen.data.model.appointment.Participant;
import com.zalderen.data.model.call_list.CallList;
import com.zalderen.data.model.call_list.CallListIn;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.data.remote.api.RxTransformers;
import com.zalderen.managers.SharedPreferenceManager;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.FilterHelper;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.HttpException;

public class SelectTaskPresenter<V extends ISelectTaskView, I extends ISelectTaskInteractor>
        extends BasePresenter<V, I>
        implements ISelectTaskPresenter<V, I> {

    /**
     * Application context, used only to look up the labels of the synthetic 'no campaign', 'no
     * call list' and 'no opportunities' entries.
     */
    private Context context = App.getInstance();
    /**
     * When true, sortSelectedOpportunities skips adding the 'no opportunities' entry; it is set
     * through setRelatedField and read when an opportunities response arrives.
     */
    private boolean isRelatedField;
    /**
     * Supplies the cached self record and metadata at construction, and the master currency later
     * when findPriceByCustomCurrency runs.
     */
    private SharedPreferenceManager sharedPreferenceManager;
    /**
     * Current user's record, read once in the constructor; its role drives stage, category and
     * product filtering, and its administrator flag bypasses role filtering in
     * getFilteredProducts.
     */
    private Self.Out.Data self;
    /**
     * Built from stored metadata; only its product-tier flag is consulted here, to decide whether
     * products with tiers are dropped.
     */
    private FeaturesHelper featuresHelper;

    /**
     * Parent id that marks a top-level product category in extractEligibleCategories; any other
     * parent id is compared against ids of categories already found eligible.
     */
    private static final int CATEGORY_PARENT_ID = 0;

    @Inject
    public SelectTaskPresenter(I interactor, CompositeDisposable compositeDisposable) {
        // self and the features helper are read from preferences once here rather than per
        // request, so every fetch uses the values present at construction.
        super(interactor, compositeDisposable);
        sharedPreferenceManager = App.getInstance().getSharedPreferenceManager();
        self = sharedPreferenceManager.getSelf();
        featuresHelper = new FeaturesHelper(sharedPreferenceManager.getMetadata());
    }

    @Override
    public void fetchCompanies(int page, String search) {
        // Unlike most fetch methods here, progress is shown only when a view is attached, so no
        // call is made on an absent view.
        if (!isViewNotAttached())
            getView().showProgress();

        // The page argument goes into prepareCompanyParameters as the offset unchanged; the
        // response's data list goes to handleFetchCompaniesSuccess.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().accounts(prepareCompanyParameters(page, search)),
                company -> handleFetchCompaniesSuccess(company.getData()),
                this::handleFetchCompaniesError
        ));
    }

    /**
     * Same request as fetchCompanies returned as an observable with RxTransformers.applySchedulers
     * already composed; it is not added to the composite disposable, so whoever subscribes owns
     * the disposal.
     */
    Observable<List<Account.Out.Data>> fetchCompanyQuery(int offset, String search) {
        return getInteractor().accounts(prepareCompanyParameters(offset, search))
                .map(ResponseWrapper::getData)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Every result handler in this class starts with this attachment check, so a response arriving
     * after the view has detached is dropped instead of reaching getView().
     */
    private void handleFetchCompaniesSuccess(List<Account.Out.Data> companies) {
        if (isViewNotAttached())
            return;
        getView().onCompaniesFetched(companies);
        getView().hideProgress();
    }

    /**
     * handleApiError receives the error plus a tag naming the originating call, and its result is
     * what the view shows; the other error handlers pass their own tags the same way.
     */
    private void handleFetchCompaniesError(Throwable error) {
        if (isViewNotAttached())
            return;
        getView().onApiError(handleApiError(error, "fetchCompanies()"));
        getView().hideProgress();
    }

    /**
     * Flattens one page of products, stamps each with the order currency and rate, numbers its
     * tiers from 1, collects the page back into a list, then fetches product categories once and
     * runs getFilteredProducts over the whole page with the cached self and tier flag.
     */
    Observable<List<OrderRow>> fetchProductsQuery(int offset, String search, String currency, double currencyRate, String userCurrency) {
        return getInteractor().products(prepareProductsParameters(offset, search))
                .flatMapIterable(ResponseWrapper::getData)
                .map(product -> {
                    product.setCurrency(AppUtils.getCurrencyForOrder(currency));
                    product.setCurrencyRate(currencyRate);
                    if (!AppUtils.isNullOrEmpty(product.getTierList())) {
                        // Tier positions follow list order and are 1-based, so a product with
                        // three tiers gets positions 1, 2 and 3.
                        for (int i = 0; i < product.getTierList().size(); i++) {
                            Tier tier = product.getTierList().get(i);
                            tier.setTierPosition(i + 1);
                        }
                    }
                    return product;
                })
                .toList()
                .toObservable()
                .flatMap(products -> getInteractor()
                        .fetchProductCategories()
                        .map(productCategoryResponse -> getFilteredProducts(productCategoryResponse.getData(), products, userCurrency, self, featuresHelper.hasProductTiersEnabled())))
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public void fetchProducts(int page, String search, String currency, double currencyRate, String userCurrency) {
        // Same pipeline as fetchProductsQuery, but subscribed here through NetworkRequest.perform,
        // with the result delivered to handleProductsFetchSuccess.
        getView().showProgress();

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().products(prepareProductsParameters(page, ""))
                        .flatMapIterable(response -> response.getData())
                        .map(product -> {
                            product.setCurrency(AppUtils.getCurrencyForOrder(currency));
                            product.setCurrencyRate(currencyRate);
                            if (!AppUtils.isNullOrEmpty(product.getTierList())) {
                                for (int i = 0; i < product.getTierList().size(); i++) {
                                    Tier tier = product.getTierList().get(i);
                                    tier.setTierPosition(i + 1);
                                }
                            }
                            return product;
                        })
                        .toList()
                        .toObservable()
                        .flatMap(products -> getInteractor()
                                .fetchProductCategories()
                                .map(productCategoryResponse -> getFilteredProducts(productCategoryResponse.getData(), products, userCurrency, self, featuresHelper.hasProductTiersEnabled()))),
                products -> handleProductsFetchSuccess(products),
                this::handleProductsFetchError
        ));
    }

    @Override
    public void fetchParticipants(int companyId, String search, List<Participant> participantList) {
        getView().showProgress();
        getCompositeDisposable().add(fetchZippedContactsAndUsers(companyId, search, participantList)
                .map(CustomParticipantComparator::sortParticipantList)
                .compose(RxTransformers.applySchedulers())
                .subscribe(participants -> handleFetchParticipantsSuccess(participants), this::handleFetchParticipantsError));
    }

    @Override
    public void fetchContacts(int companyId, String search, int page, Contact.Out.Data currentContact, List<Stakeholder> stakeholderList) {
        if (page == 0){
            getView().showProgress();
        }
        // A one-element array serves as a mutable holder, because a captured local must be
        // effectively final; doOnNext stores the server total before the data is flattened, and
        // the success lambda reads it after toList completes. The total counts contacts before
        // stakeholder filtering, so a page can show 18 contacts while the total says 45.
        final int[] total = {0};
        getCompositeDisposable().addAll(NetworkRequest.perform(getInteractor().contacts(prepareContactParameters(companyId, search, page))
                        .doOnNext(contactOutResponseWrapper -> total[0] = contactOutResponseWrapper.getMetadata().getTotal())
                        .flatMapIterable(ResponseWrapper::getData)
                        .filter(contact -> filterContactsFromStakeholders(contact, stakeholderList))
                        .toList()
                        .toObservable(),
                contacts -> handleFetchContactsSuccess(contacts,total[0]),
                this::handleFetchContactsError));
    }

    /**
     * Returns false only when the contact's id equals the contact id of some stakeholder in the
     * list. A null contact, a null or empty stakeholder list, or stakeholders without a contact
     * leave the contact in place. Example: stakeholders linked to contacts 7 and 9 remove contact
     * 9 and keep contact 8.
     */
    private boolean filterContactsFromStakeholders(Contact.Out.Data notStakeholder, List<Stakeholder> currentStakeholders) {

        boolean canReturn = true; // false to remove and true to keep.

        if (notStakeholder != null && currentStakeholders != null && !currentStakeholders.isEmpty()){
            for (int i = 0; i < currentStakeholders.size(); i++) {
                if (currentStakeholders.get(i).getContact() != null){
                    if (notStakeholder.getId() == currentStakeholders.get(i).getContact().getId()){
                        canReturn = false; // remove and return.
                        break;
                    }
                }
            }
        }

        return canReturn;
    }

    private void handleFetchContactsSuccess(List<Contact.Out.Data> contacts, int totalContacts) {
        if (isViewNotAttached())
            return;
        getView().onContactsFetched(contacts, totalContacts);
        getView().hideProgress();
    }

    private void handleFetchContactsError(Throwable error) {
        if (isViewNotAttached())
            return;

        // A 404 goes to showError with no message from handleApiError; any other failure, HTTP or
        // not, goes through handleApiError.
        if (error instanceof HttpException && ((HttpException) error).code() == 404){
            getView().showError();
        } else {
            getView().onApiError(handleApiError(error, "fetchContacts()"));
        }
        getView().hideProgress();
    }

    /**
     * Re-fetches each contact by id one after another; concatMap keeps the output in the input
     * order, and a failure of any single lookup fails the whole list.
     */
    private Observable<List<Contact.Out.Data>> fetchContacts(List<Contact.Out.Data> contacts) {
        return Observable.fromIterable(contacts)
                .concatMap(contact -> fetchContactById(contact.getId()))
                .toList()
                .toObservable();
    }

    private Observable<Contact.Out.Data> fetchContactById(int contactId) {
        return getInteractor().contactOut(contactId)
                .map(ItemData::getData);
    }

    /**
     * zip pairs one emission from each source. Both sources end in toList, so each emits one list,
     * and the result is one list holding every contact participant followed by every user
     * participant. If either request fails, the zipped result fails.
     */
    private Observable<List<Participant>> fetchZippedContactsAndUsers(int companyId, String search, List<Participant> participantList) {
        return Observable.zip(fetchParticipantContacts(companyId, search, participantList),
                fetchParticipantUsers(search, participantList),
                (contacts, users) -> {
                    List<Participant> participants = new ArrayList<>();
                    participants.addAll(contacts);
                    participants.addAll(users);
                    return participants;
                });
    }

    /**
     * Requests the first contact page (offset 0) for the company, wraps each contact as a
     * participant, and marks it selected when any entry of participantList holds a contact with
     * the same id. participantList is iterated without a null check, so callers must pass a list.
     */
    private Observable<List<Participant>> fetchParticipantContacts(int companyId, String search, List<Participant> participantList) {
        return getInteractor().contacts(prepareContactParameters(companyId, search, 0))
                .flatMap(contactOutResponseWrapper -> Observable.fromIterable(contactOutResponseWrapper.getData())
                        .map(this::convertToParticipant)
                        .toList()
                        .toObservable())
                .flatMapIterable(participants -> participants)
                .map(participant -> {
                    for (int i = 0; i < participantList.size(); i++){
                        if (participantList.get(i).getContact() != null){
                            if (participantList.get(i).getContact().getId() == participant.getContact().getId()){
                                participant.setSelected(true);
                            }
                        }
                    }
                    return participant;
                })
                .toList()
                .toObservable();
    }

    private Observable<List<Participant>> fetchParticipantUsers(String search, List<Participant> participantList) {
        return getInteractor().users(prepareParameters(search))
                .flatMap(userResponseWrapper -> Observable.fromIterable(userResponseWrapper.getData())
                        .map(this::convertToParticipant)
                        .toList()
                        .toObservable())
                .flatMapIterable(participants -> participants)
                .map(participant -> {
                    for (int i = 0; i < participantList.size(); i++){
                        if (participantList.get(i).getUser() != null){
                            if (participantList.get(i).getUser().getId() == participant.getUser().getId()){
                                participant.setSelected(true);
                            }
                        }
                    }
                    return participant;
                })
                .filter(participant -> participant.getUser().getEmail() != null && !participant.getUser().getEmail().contains("@api.crm.example"))
                .toList()
                .toObservable();
    }

    @Override
    public void fetchProjects(String search, Project currentProject, boolean isCallList) {
        getView().showProgress();

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().projects(prepareProjectParameters(search))
                        .flatMapIterable(projectResponseWrapper -> projectResponseWrapper.getData())
                        .map(project -> {
                            if (currentProject != null){
                                if (project.getId() == currentProject.getId()){
                                    project.setSelected(true);
                                }
                            }
                            return project;
                        })
                        .toList()
                        .map(projectList -> sortSelectedProjects(projectList, currentProject, isCallList)),
                projects -> handleProjectsFetchSuccess(projects),
                this::handleProjectsFetchError
        ));
    }

    @Override
    public void fetchMultipleProjects(String search, List<Project> currentProjectList) {
        getView().showProgress();

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().projects(prepareProjectParameters(search))
                        .flatMapIterable(projectResponseWrapper -> projectResponseWrapper.getData())
                        .map(project -> {

                            if (currentProjectList != null && !currentProjectList.isEmpty()){
                                for (int i = 0; i < currentProjectList.size(); i++){
                                    if (currentProjectList.get(i).getId() == project.getId()){
                                        project.setSelected(true);
                                    }
                                }
                            }
                            return project;
                        })
                        .toList()
                        .map(projectList -> sortSelectedMultipleProjects(projectList)),
                projects -> handleMultipleProjectsFetchSuccess(projects),
                this::handleMultipleProjectsFetchError
        ));
    }

    @Override
    public void fetchOptIns(List<OptIn> currentOptInList) {
        // Fetches up to 500 manual-type entries with only id and title fields, and marks each one
        // whose id appears in currentOptInList; a null or empty list marks nothing.
        getCompositeDisposable().addAll(NetworkRequest.perform(getInteractor().fetchOptIns(prepareParameters())
                        .map(ResponseWrapper::getData)
                        .flatMapIterable(optIns -> optIns)
                        .map(optIn -> {
                            if (currentOptInList != null && !currentOptInList.isEmpty()){
                                for (int i = 0; i < currentOptInList.size(); i++){
                                    if (currentOptInList.get(i).getId() == optIn.getId()){
                                        optIn.setSelected(true);
                                    }
                                }
                            }
                            return optIn;
                        })
                        .toList(),
                optIns -> handleOptInsFetchSuccess(optIns),
                error -> handleOptInsFetchError(error)));
    }

    @Override
    public void fetchUsers(String keyword, User user) {
        getView().showProgress();

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().users(prepareParameters(keyword))
                        .flatMapIterable(userResponseWrapper -> userResponseWrapper.getData())
                        .filter(user1 -> user1.getEmail() != null && !user1.getEmail().contains("@api.crm.example"))
                        .concatMap(user2 -> fetchUserById(user2.getId()))
                        .map(user1 -> {
                            if (user != null){
                                if (user1.getId() == user.getId()){
                                    user1.setSelected(true);
                                }
                            }
                            return user1;
                        })
                        .toList()
                        .map(userList -> sortSelectedUsers(userList)),
                users -> handleUsersFetchSuccess(users),
                this::handleUsersFetchError
        ));
    }

    @Override
    public void fetchAccountManagers(String keyword, List<User> selectedAccounts) {
        List<String> currentAccountManagerList = new ArrayList<>();
        for (User user: selectedAccounts) {
            currentAccountManagerList.add(String.valueOf(user.getId()));
        }
        fetchAccountManagersByIds(keyword, currentAccountManagerList);
    }

    @Override
    public void fetchAccountManagersByIds(String keyword, List<String> selectedAccountManagerIds) {
        getView().showProgress();

        // A null id list becomes an empty set, so no user is marked; the set also collapses
        // duplicate ids and gives constant-time lookups per user.
        final Set<String> accountManagerIdList = selectedAccountManagerIds != null ? new HashSet<>(selectedAccountManagerIds) : new HashSet<>();
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().users(prepareParameters(keyword))
                        .flatMapIterable(userResponseWrapper -> userResponseWrapper.getData())
                        .filter(user -> (user.getEmail() != null && !user.getEmail().contains("@api.crm.example")))
                        .concatMap(user -> fetchUserById(user.getId()))
                        .map(user -> {
                            // setSelected is called with false as well, which clears any flag on
                            // the fetched record unless its id is in the set. Ids compare as
                            // strings: user 42 matches "42" but not "042".
                            boolean isAlreadySelected = accountManagerIdList.contains(String.valueOf(user.getId()));
                            user.setSelected(isAlreadySelected);
                            return user;
                        })
                        .toList()
                        .map(userList -> sortSelectedUsers(userList)),
                users -> handleAccountManagerFetchSuccess(users),
                this::handleAccountManagerFetchError
        ));
    }

    @Override
    public void fetchStages(Stage stage, boolean isOrderFilter) {
        getView().showProgress();

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().orderStages(prepareOrderStagesParameters(isOrderFilter))
                        .map(OrderStage::getDataList)
                        .map(data -> FilterHelper.getFilteredListByRole(self, data))
                        .flatMapIterable(data -> data)
                        .map(this::convertToStage)
                        .map(stage1 -> {
                            if (stage != null){
                                if (stage1.getId() == stage.getId()){
                                    stage1.setSelected(true);
                                }
                            }
                            return stage1;
                        })
                        .toList()
                        .map(this::sortStages),
                data -> handleStageFetchSuccess(data),
                this::handleStageFetchError
        ));
    }

    @Override
    public void fetchContactCategories(List<Category> currentCategoryList, String searchText, int categoryType) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchContactCategories(prepareCategoryParameters(searchText))
                        .map(ResponseWrapper::getData)
                        .map(categories -> {
                            List<Category> updatedCategoryList = new ArrayList<>();
                            for (int i = 0; i < categories.size(); i++) {
                                updatedCategoryList.add(new Category(categories.get(i).getId(), categories.get(i).getCategoryType(), categories.get(i).getName(), categories.get(i).getRoles()));
                            }
                            return updatedCategoryList;
                        })
                        .flatMapIterable(categories -> categories)
                        .map(category -> {
                            if (currentCategoryList != null && !currentCategoryList.isEmpty()){
                                for (int i = 0; i < currentCategoryList.size(); i++){
                                    if (currentCategoryList.get(i).getId() == category.getId()){
                                        category.setSelected(true);
                                    }
                                }
                            }
                            return category;
                        })
                        .filter(category -> filterCategory(category, categoryType))
                        .toList(),

                categories -> handleContactCategoriesFetchSuccess(categories),
                this::handleContactCategoriesFetchError
        ));
    }

    /**
     * Keeps a category when the cached self's role id equals any of its role ids, or, failing
     * that, when its type equals categoryType. Example: a category of type 2 with role "5" is kept
     * for a user with role "5" whatever the requested type, and for other roles only when
     * categoryType is 2. When the category has roles, self's role must be non-null.
     */
    private boolean filterCategory(Category category, int categoryType) {

        boolean canReturn = false; // false to remove and true to keep.

        if (category.getRoles() != null && !category.getRoles().isEmpty()){
            for (int i = 0; i < category.getRoles().size(); i++){
                if (self.getRole().getId().equals(category.getRoles().get(i).getId())){
                    canReturn = true; // keep and return.
                    break;
                }
            }
        }
        if (!canReturn && category.getCategoryType() == categoryType){
            canReturn = true; // keep and return.
        }
        return canReturn;
    }

    @Override
    public void fetchCompanyCategories(List<Category> currentCategoryList, String searchText) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().clientCategories(prepareCategoryParameters(""))
                        .map(ResponseWrapper::getData)
                        .map(categories -> {
                            List<Category> updatedCategoryList = new ArrayList<>();
                            for (int i = 0; i < categories.size(); i++){
                                updatedCategoryList.add(new Category(categories.get(i).getId(), categories.get(i).getName()));
                            }
                            return updatedCategoryList;
                        })
                        .flatMapIterable(clientCategories -> clientCategories)
                        .map(category -> {
                            if (currentCategoryList != null && !currentCategoryList.isEmpty()){
                                for (int i = 0; i < currentCategoryList.size(); i++){
                                    if (currentCategoryList.get(i).getId() == category.getId()){
                                        category.setSelected(true);
                                    }
                                }
                            }
                            return category;
                        })
                        .toList(),
                clientCategories -> handleCompanyCategoriesFetchSuccess(clientCategories),
                this::handleCompanyCategoriesFetchError
        ));
    }

    @Override
    public void fetchActivityTypes(ActivityType activityType) {
        getView().showProgress();

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchActivityType()
                        .flatMapIterable(activityTypes -> activityTypes.getData())
                        .map(activityType1 -> {
                            if (activityType != null){
                                if (activityType1.getId() == activityType.getId()){
                                    activityType1.setSelected(true);
                                }
                            }
                            return activityType1;
                        })
                        .toList()
                        .map(activityTypeList -> sortSelectedActivityTypes(activityTypeList)),
                activityTypes -> handleActivityTypesFetchSuccess(activityTypes),
                this::handleActivityTypesFetchError
        ));
    }

    @Override
    public void fetchAppointmentTypes(int appointmentTypeId) {
        getView().showProgress();
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchAppointmentType()
                        .flatMapIterable(appointmentTypeResponseWrapper -> appointmentTypeResponseWrapper.getData())
                        .map(appointmentType -> {
                            if (appointmentType.getId() == appointmentTypeId){
                                appointmentType.setSelected(true);
                            }
                            return appointmentType;
                        })
                        .toList()
                        .map(appointmentTypes -> sortSelectedAppointmentTypes(appointmentTypes)),
                appointmentTypes -> handleAppointmentTypesFetchSuccess(appointmentTypes),
                this::handleAppointmentTypesFetchError
        ));
    }

    @Override
    public void fetchOpportunities(int companyId, Opportunity.Out.Data currentOpportunity) {
        getView().showProgress();

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().opportunities(prepareOpportunityParameters(companyId))
                        .flatMapIterable(opportunityResponseWrapper -> opportunityResponseWrapper.getData())
                        .map(opportunity -> {
                            if (currentOpportunity != null) {
                                if (opportunity.getId() == currentOpportunity.getId()) {
                                    opportunity.setSelected(true);
                                }
                            }
                            return opportunity;
                        })
                        .toList()
                        .map(opportunities -> sortSelectedOpportunities(opportunities, currentOpportunity)),
                opportunities -> handleOpportunitiesFetchSuccess(opportunities),
                this::handleOpportunitiesFetchError
        ));
    }

    @Override
    public void fetchLocationByClientId(int clientId, String currentAddress) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().account(clientId)
                .map(data -> data.getData().getAddresses())
                .flatMapIterable(data -> data)
                .map(address -> {
                    String fullAddress = getFullAddress(address.getAddress(), address.getCity());
                    if (fullAddress.equalsIgnoreCase(currentAddress))
                        address.setSelected(true);
                    return address;
                }).toList(),
                addresses -> handleGetLocationsSuccess(addresses),
                error -> handleGetLocationsError(error)
        ));
    }

    @Override
    public void fetchStandardFields(String type, String lang, String currentFieldName) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().getStandardFieldValues(type, lang)
                .flatMapIterable(standardFields -> standardFields)
                .map(standardFields -> {
                    if (currentFieldName != null) {
                        if (String.valueOf(standardFields.getName()).equalsIgnoreCase(currentFieldName))
                            standardFields.setSelected(true);
                    }
                    return standardFields;
                })
                .toList()
                .toObservable(), standardFields -> handleGetStandardFieldsSuccess(standardFields),
                error -> handleGetStandardFieldsError(error)));
    }

    @Override
    public void fetchSalesProcess(List<SalesProcess> currentSalesProcessList){
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchSalesProcess()
                .map(ResponseWrapper::getData)
                .flatMapIterable(list -> list)
                .map(salesProcess -> {
                    if (currentSalesProcessList != null && !currentSalesProcessList.isEmpty()){
                        for (int i = 0; i < currentSalesProcessList.size(); i++){
                            if (currentSalesProcessList.get(i).getId() == salesProcess.getId() && currentSalesProcessList.get(i).isSelected()){
                                salesProcess.setSelected(true);
                            }
                        }
                    }
                    return salesProcess;
                })
                .toList(),
                list -> handleSalesProcessSuccess(list),
                this::handleSalesProcessError));

    }

    @Override
    public void fetchStakeholdersBySalesProcess(long salesProcessId){
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchStakeholdersBySalesProcess(salesProcessId)
                .map(ResponseWrapper::getData),
                this::onStakeholdersFetchSuccess,
                this::onStakeholdersFetchError));
    }

    private void onStakeholdersFetchSuccess(List<Stakeholder> stakeholderList){
        if (isViewNotAttached())
            return;
        getView().onStakeholdersFetched(stakeholderList);
    }

    private void onStakeholdersFetchError(Throwable error){
        if (isViewNotAttached())
            return;
        getView().onApiError(handleApiError(error, "fetchStakeholdersBySalesProcess()"));
    }

    @Override
    public void fetchJourneySteps(String currentJourneyStep) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchJourneySteps()
                .flatMapIterable(listResponseWrapper -> listResponseWrapper.getData())
                .map(listItemData -> {
                    return new SelectListItem(listItemData.getValue(), listItemData.getName(), listItemData.getValue().equalsIgnoreCase(currentJourneyStep));
                }).toList()
                .toObservable(), selectListItems -> handleJourneyStepsFetchSuccess(selectListItems), this::handleJourneyStepsFetchError));
    }

    @Override
    public void createNewCallList(CallListIn callListIn) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().createNewCallList(callListIn)
                .map(ResponseItemWrapper::getData),
                this::onNewCallListCreated,
                this::onNewCallListCreatedError));
    }

    @Override
    public void fetchCallLists(CallList currentCallList) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchCallLists(prepareCallListParameters())
                .toObservable()
                .flatMapIterable(callListResponseWrapper -> callListResponseWrapper.getData())
                .map(callList1 -> {
                    if (currentCallList != null) {
                        if (callList1.getId() == currentCallList.getId())
                            callList1.setSelected(true);
                    }
                    return callList1;
                })
                .toList()
                .map(callList -> sortSelectedCallLists(callList, currentCallList)),
                this::onCallListFetchSuccess,
                this::onCallListFetchError));
    }

    private void onCallListFetchSuccess(List<CallList> callLists) {
        if (isViewNotAttached())
            return;
        getView().hideProgress();
        getView().onCallListsFetched(callLists);
    }

    private void onCallListFetchError(Throwable error) {
        if (isViewNotAttached())
            return;
        getView().hideProgress();
        getView().onApiError(handleApiError(error, "fetchCallLists()"));
    }

    private void onNewCallListCreatedError(Throwable error) {
        if (isViewNotAttached())
            return;
        getView().hideProgress();
        getView().onApiError(handleApiError(error, "createNewCallList()"));
    }

    private void onNewCallListCreated(CallList callListList) {
        if (isViewNotAttached())
            return;
        getView().hideProgress();
        getView().onNewCallListCreated(callListList);
    }

    private void handleJourneyStepsFetchSuccess(List<SelectListItem> selectListItems) {
        if (isViewNotAttached())
            return;
        getView().hideProgress();
        getView().onSelectListItemsFetched(selectListItems);
    }

    private void handleJourneyStepsFetchError(Throwable error) {
        if (isViewNotAttached())
            return;
        getView().hideProgress();
        getView().onApiError(handleApiError(error, "fetchJourneySteps()"));
    }

    private void handleSalesProcessSuccess(List<SalesProcess> salesProcessList){
        if (isViewNotAttached())
            return;
        getView().onSalesProcessFetched(salesProcessList);
        getView().hideProgress();
    }

    private void handleSalesProcessError(Throwable error){
        if (isViewNotAttached())
            return;
        getView().onApiError(handleApiError(error, "fetchSalesProcess()"));
        getView().hideProgress();
    }

    private void handleGetStandardFieldsSuccess(List<StandardField> standardFields) {
        if (isViewNotAttached())
            return;
        getView().onStandardFieldsFetched(standardFields);
        getView().hideProgress();
    }

    private void handleGetStandardFieldsError(Throwable error) {
        if (isViewNotAttached())
            return;
        getView().onApiError(handleApiError(error, "fetchStandardFields()"));
        getView().hideProgress();
    }

    private void handleGetLocationsSuccess(List<Account.Address> addresses) {
        if (isViewNotAttached())
            return;
        getView().hideProgress();
        getView().onLocationsFetched(addresses);
    }

    private void handleGetLocationsError(Throwable error) {
        if (isViewNotAttached())
            return;
        getView().hideProgress();
        getView().onApiError(handleApiError(error, "getAccountById()"));
    }

    private void handleOpportunitiesFetchSuccess(List<Opportunity.Out.Data> opportunities) {
        if (isViewNotAttached())
            return;
        getView().onOpportunitiesFetched(opportunities);
        getView().hideProgress();
    }

    private void handleOpportunitiesFetchError(Throwable error) {
        if (isViewNotAttached())
            return;
        getView().onApiError(handleApiError(error, "fetchOpportunities()"));
        getView().hideProgress();
    }

    private void handleStageFetchSuccess(List<Stage> data) {
        if (isViewNotAttached())
            return;
        getView().onStagesFetched(data);
        getView().hideProgress();
    }

    private void handleStageFetchError(Throwable error) {
        if (isViewNotAttached())
            return;
        getView().hideProgress();
        getView().onApiError(handleApiError(error, "fetchStages()"));
    }

    private void handleAppointmentTypesFetchSuccess(List<AppointmentType> appointmentTypes) {
        if (isViewNotAttached())
            return;
        getView().onAppointmentTypesFetched(appointmentTypes);
        getView().hideProgress();
    }

    private void handleAppointmentTypesFetchError(Throwable error) {
        if (isViewNotAttached())
            return;
        getView().onApiError(handleApiError(error, "fetchActivityTypes()"));
        getView().hideProgress();
    }

    private void handleActivityTypesFetchSuccess(List<ActivityType> activityTypes) {
        if (isViewNotAttached())
            return;
        getView().onActivityTypesFetched(activityTypes);
        getView().hideProgress();
    }

    private void handleActivityTypesFetchError(Throwable error) {
        if (isViewNotAttached())
            return;
        getView().onApiError(handleApiError(error, "fetchActivityTypes()"));
        getView().hideProgress();
    }

    private void handleCompanyCategoriesFetchSuccess(List<Category> clientCategories) {
        if (isViewNotAttached())
            return;
        getView().onCompanyCategoriesFetched(clientCategories);
        getView().hideProgress();
    }

    private void handleCompanyCategoriesFetchError(Throwable error) {
        if (isViewNotAttached())
            return;
        getView().onApiError(handleApiError(error, "fetchCompanyCategories()"));
        getView().hideProgress();
    }

    private void handleContactCategoriesFetchSuccess(List<Category> contactCategories) {
        if (isViewNotAttached())
            return;
        getView().onContactCategoriesFetched(contactCategories);
        getView().hideProgress();
    }

    private void handleContactCategoriesFetchError(Throwable error) {
        if (isViewNotAttached())
            return;
        getView().onApiError(handleApiError(error, "fetchContactCategories()"));
        getView().hideProgress();
    }

    private void handleAccountManagerFetchSuccess(List<User> accountManagers) {
        if (isViewNotAttached())
            return;
        getView().onAccountManagersFetched(accountManagers);
        getView().hideProgress();
    }

    private void handleAccountManagerFetchError(Throwable error) {
        if (isViewNotAttached())
            return;
        getView().onApiError(handleApiError(error, "fetchAccountManagers()"));
        getView().hideProgress();
    }

    private void handleUsersFetchSuccess(List<User> users) {
        if (isViewNotAttached())
            return;

        getView().onUsersFetched(users);
        getView().hideProgress();
    }

    private void handleUsersFetchError(Throwable error) {
        if (isViewNotAttached())
            return;
        getView().onApiError(handleApiError(error, "fetchUsers()"));
        getView().hideProgress();
    }

    private void handleOptInsFetchSuccess(List<OptIn> optIns) {
        if (isViewNotAttached())
            return;
        getView().onOptInsFetched(optIns);
        getView().hideProgress();
    }

    private void handleOptInsFetchError(Throwable error) {
        if (isViewNotAttached())
            return;
        getView().onApiError(handleApiError(error, "fetchOptIns()"));
        getView().hideProgress();
    }

    private void handleProductsFetchSuccess(List<OrderRow> products) {
        if (isViewNotAttached())
            return;
        getView().onProductsFetched(products);
        getView().hideProgress();
    }

    private void handleFetchParticipantsError(Throwable throwable) {
        if (isViewNotAttached())
            return;
        getView().onApiError(handleApiError(throwable, "fetchAllParticipants()"));
        getView().hideProgress();
    }

    private void handleFetchParticipantsSuccess(List<Participant> participants) {
        if (isViewNotAttached())
            return;
        getView().onParticipantsFetched(participants);
        getView().hideProgress();
    }

    private void handleProductsFetchError(Throwable throwable) {
        if (isViewNotAttached())
            return;
        getView().onApiError(handleApiError(throwable, "fetchProducts()"));
        getView().hideProgress();
    }

    private void handleProjectsFetchSuccess(List<Project> projects) {
        if (isViewNotAttached())
            return;
        getView().onProjectsFetched(projects);
        getView().hideProgress();
    }

    private void handleProjectsFetchError(Throwable throwable) {
        if (isViewNotAttached())
            return;
        getView().onApiError(handleApiError(throwable, "fetchProjects()"));
        getView().hideProgress();
    }

    private void handleMultipleProjectsFetchSuccess(List<Project> projects) {
        if (isViewNotAttached())
            return;
        getView().onMultipleProjectsFetched(projects);
        getView().hideProgress();
    }

    private void handleMultipleProjectsFetchError(Throwable throwable) {
        if (isViewNotAttached())
            return;
        getView().onApiError(handleApiError(throwable, "fetchMultipleProjects()"));
        getView().hideProgress();
    }

    /**
     * Observable variant of fetchUsers for callers that subscribe themselves. flatMap lets the
     * detailed records arrive in any order rather than request order. Marking uses User.equals
     * against the given user instead of an id comparison, and sortSelectedUsers still brings a
     * marked user to the front.
     */
    Observable<List<User>> fetchUserQuery(String search, User user){
        return getInteractor().users(prepareParameters(search))
                .flatMapIterable(ResponseWrapper::getData)
                .filter(user1 -> user1.getEmail() != null && !user1.getEmail().contains("@api.crm.example"))
                .flatMap(user2 -> fetchUserById(user2.getId()))
                .map(user1 -> {
                    if (user1.equals(user)) {
                        user1.setSelected(true);
                    }
                    return user1;
                })
                .toList()
                .toObservable()
                .map(this::sortSelectedUsers)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Marks a user only when currentAccountManagerList holds an entry with the same id that is
     * itself flagged selected; a null or empty list marks nothing. As in fetchUserQuery, flatMap
     * does not keep request order, and the subscriber owns disposal.
     */
    Observable<List<User>> fetchAccountManagerQuery(String search, List<User> currentAccountManagerList){
        return getInteractor().users(prepareParameters(search))
                .flatMapIterable(ResponseWrapper::getData)
                .filter(user -> user.getEmail() != null && !user.getEmail().contains("@api.crm.example"))
                .flatMap(user -> fetchUserById(user.getId()))
                .map(user -> {
                    if (!AppUtils.isNullOrEmpty(currentAccountManagerList)) {
                        for (int i = 0; i < currentAccountManagerList.size(); i++) {
                            if (currentAccountManagerList.get(i).isSelected() && currentAccountManagerList.get(i).getId() == user.getId()) {
                                user.setSelected(true);
                            }
                        }
                    }
                    return user;
                })
                .toList()
                .toObservable()
                .map(this::sortSelectedUsers)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Loads one user by id with an active-equals-1 query and a name sort attached. Each call is a
     * separate request, so the list methods above issue one extra request per listed user.
     */
    private Observable<User> fetchUserById(int userId){
        return getInteractor().user(userId, BuilderFilter
                .from()
                .put("q", Template.acv("active", "eq", 1))
                .put("sort", Template.as("name", "A"))
                .to())
                .map(UserResponseModel::getData);
    }

    /**
     * pageNr is sent unchanged as the offset, not multiplied by the limit of 20; the name search
     * and active condition are both put under "q".
     */
    private Map<String, Object> prepareCompanyParameters(int pageNr, String searchWord) {
        return BuilderFilter.from()
                .put("q", Template.acv("name", "src", searchWord))
                .put("q", Template.acv("active", "eq", true))
                .put("sort", "name", false)
                .put("limit", Integer.valueOf(20))
                .put("offset", Integer.valueOf(pageNr))
                .to();
    }

    /**
     * The OR template matches the search term against either name or article number; the query
     * also requires active products, sorts by id ascending and pages with a limit of 100 and the
     * raw offset.
     */
    private Map<String, Object> prepareProductsParameters(int pageNr, String searchWord) {
        return BuilderFilter.from()
                .put("q", Template.or(Template.q(
                        new Template.ACV[]{Template.acv("name", "src", searchWord)},
                        new Template.ACV[]{Template.acv("articleNo", "src", searchWord)}
                )))
                .put("q", Template.acv("active", "eq", true))
                .put("sort", Template.as ( "id", "A" ))
                .put("limit", Integer.valueOf(100))
                .put("offset", Integer.valueOf(pageNr))
                .to();
    }

    /**
     * No limit or offset is put, so paging of project lists is left to the server's defaults.
     */
    private Map<String, Object> prepareProjectParameters(String search) {
        return BuilderFilter.from()
                .put("q", Template.acv("name", "src", search))
                .put("q", Template.acv("active", "eq", true))
                .put("sort", Template.as("name", "A"))
                .to();
    }

    /**
     * Name search and name sort only; both contact and company categories use it.
     */
    private Map<String, Object> prepareCategoryParameters(String search) {
        return BuilderFilter.from()
                .put("q", Template.acv("name", "src", search))
                .put("sort", "name", false)
                .to();
    }

    /**
     * Every user lookup in this class uses this map; the active flag is put under a plain "active"
     * key rather than as a "q" condition.
     */
    private Map<String, Object> prepareParameters(String keyword) {
        return BuilderFilter.from()
                .put("q", Template.acv("name", "src", keyword))
                .put("sort", "name", false)
                .put("active", Integer.valueOf(1))
                .to();
    }

    /**
     * Scopes contacts to the company through client.id and pages 20 at a time with the raw offset;
     * fetchParticipantContacts passes offset 0, so participants come from the first page only.
     */
    private Map<String, Object> prepareContactParameters(int companyId, String search, int pageNr) {
        return BuilderFilter.from()
                .put("client.id", companyId)
                .put("q", Template.acv("name", "src", search))
                .put("limit", Integer.valueOf(20))
                .put("offset", Integer.valueOf(pageNr))
                .put("sort", "name", false)
                .to();
    }

    private Map<String, Object> prepareOpportunityParameters(int companyId) {
        Map<String, Object> parameterMap = new ParameterMap();
        parameterMap.put("client.id", companyId);
        parameterMap.put("sort", "-date");
        parameterMap.put("probability", Filter.gt(0));
        parameterMap.put("probability", Filter.lt(100));
        return parameterMap;
    }

    /**
     * Boolean.compare with swapped arguments puts selected users first. Collections.sort is
     * stable, so users keep their previous order within each group. The list is sorted in place
     * and the same list is returned.
     */
    private List<User> sortSelectedUsers(List<User> userList) {
        Collections.sort(userList, (user1, user2) -> Boolean.compare(user2.isSelected(), user1.isSelected()));
        return userList;
    }

    /**
     * Same stable selected-first ordering as sortSelectedUsers, applied to projects.
     */
    private List<Project> sortSelectedMultipleProjects(List<Project> projectList) {
        Collections.sort(projectList, (project1, project2) -> Boolean.compare(project2.isSelected(), project1.isSelected()));
        return projectList;
    }

    /**
     * Same stable selected-first ordering, applied to activity types.
     */
    private List<ActivityType> sortSelectedActivityTypes(List<ActivityType> activityTypeList) {
        Collections.sort(activityTypeList, (activityType1, activityTypes2) -> Boolean.compare(activityTypes2.isSelected(), activityType1.isSelected()));
        return activityTypeList;
    }

    /**
     * Same stable selected-first ordering, applied to appointment types.
     */
    private List<AppointmentType> sortSelectedAppointmentTypes(List<AppointmentType> appointmentTypeList){
        Collections.sort(appointmentTypeList, (type1, type2) -> Boolean.compare(type2.isSelected(), type1.isSelected()));
        return appointmentTypeList;
    }

    /**
     * Appends a synthetic entry flagged setNoCampaign, labelled 'no call list' or 'no campaign'
     * according to isCallList. It is selected when there is no current project, or when the
     * current project's name equals either label ignoring case, so a previously chosen 'none'
     * stays selected. The input list is modified in place before CustomProjectComparator orders
     * it.
     */
    private List<Project> sortSelectedProjects(List<Project> projectList, Project currentProject, boolean isCallList) {
        Project noProject = new Project();
        noProject.setNoCampaign(true);
        noProject.setName(isCallList ? context.getString(R.string.no_call_list) : context.getString(R.string.no_campaign));
        if (currentProject == null
                || currentProject.getName().equalsIgnoreCase(context.getString(R.string.no_campaign))
                || currentProject.getName().equalsIgnoreCase(context.getString(R.string.no_call_list))) {
            noProject.setSelected(true);
        }
        projectList.add(noProject);
        return CustomProjectComparator.sortProjectByNoCampaign(projectList);
    }

    /**
     * Same pattern for call lists, except the synthetic entry always carries the 'no call list'
     * label; it is selected when currentCallList is null or named with either label.
     */
    private List<CallList> sortSelectedCallLists(List<CallList> callListList, CallList currentCallList) {
        CallList noCallList = new CallList();
        noCallList.setNoCallList(true);
        noCallList.setName(context.getString(R.string.no_call_list));
        if (currentCallList == null
                || currentCallList.getName().equalsIgnoreCase(context.getString(R.string.no_campaign))
                || currentCallList.getName().equalsIgnoreCase(context.getString(R.string.no_call_list))) {
            noCallList.setSelected(true);
        }
        callListList.add(noCallList);
        return CustomCallListComparator.sortCallLists(callListList);
    }

    /**
     * When isRelatedField is false, appends a 'no opportunities' entry, selected when there is no
     * current opportunity or the current one's description equals that label. When it is true, the
     * list reaches CustomOpportunityComparator with no entry added.
     */
    private List<Opportunity.Out.Data> sortSelectedOpportunities(List<Opportunity.Out.Data> opportunityList, Opportunity.Out.Data currentOpportunity) {
        if (!isRelatedField) {
            Opportunity.Out.Data opportunity = new Opportunity.Out.Data();
            opportunity.setDescription(context.getString(R.string.no_opportunities));
            opportunity.setNoOpportunity(true);

            if (currentOpportunity == null || currentOpportunity.getDescription().equalsIgnoreCase(context.getString(R.string.no_opportunities))) {
                opportunity.setSelected(true);
            }
            opportunityList.add(opportunity);
        }
        return CustomOpportunityComparator.sortProjectByNoCampaign(opportunityList);
    }

    /**
     * Null or empty parts become empty strings, and the result is city, a space, then address.
     * City "Oslo" and address "Main 1" give "Oslo Main 1", a missing city gives " Main 1", and
     * both missing give a single space.
     */
    private String getFullAddress(String address, String city) {
        address = TextUtils.isEmpty(address) ? "" : address;
        city = TextUtils.isEmpty(city) ? "" : city;
        return String.format("%s %s", city, address);
    }

    /**
     * Wraps a contact with no user set; fetchParticipantContacts relies on getContact() being
     * non-null for its id comparison.
     */
    private Participant convertToParticipant(Contact.Out.Data contact){
        Participant participant = new Participant();
        participant.setContact(contact);
        return participant;
    }

    /**
     * Wraps a user with no contact set; fetchParticipantUsers relies on getUser() being non-null
     * for its id and email checks.
     */
    private Participant convertToParticipant(User user) {
        Participant participant = new Participant();
        participant.setUser(user);
        return participant;
    }

    /**
     * Keeps only the order stage's id, probability and name.
     */
    private Stage convertToStage(OrderStage.Data stage){
        return new Stage(stage.getId(), stage.getProbability(), stage.getName());
    }

    /**
     * With addFilters false the map stays empty. With true, two probability-equals conditions (0
     * and 100) and exclude=0 are put into the same ParameterMap.
     */
    private Map<String, Object> prepareOrderStagesParameters(boolean addFilters) {
        ParameterMap parameters = new ParameterMap();
        if (addFilters) {
            parameters.put("probability", Filter.eq(0));
            parameters.put("probability", Filter.eq(100));
            parameters.put("exclude", 0);
        }
        return parameters;
    }

    /**
     * Sorts by probability ascending, then places the zero-probability stages ahead of all others,
     * which keep their ascending order. Example: 50, 0, 100, 10 come out as 0, 10, 50, 100; a
     * negative probability would follow the zero stages rather than precede them.
     */
    private List<Stage> sortStages(List<Stage> orderStages) {
        List<Stage> sortedStages = new ArrayList<>();
        List<Stage> startStages = new ArrayList<>();
        sortOrderStages(orderStages);
        for (Stage stage : orderStages) {
            if (stage.getProbability() != 0) {
                sortedStages.add(stage);
            } else {
                startStages.add(stage);
            }
        }
        startStages.addAll(sortedStages);
        return startStages;
    }

    /**
     * Sorts in place by probability; the sort is stable, so stages with equal probability keep
     * their server order.
     */
    private void sortOrderStages(List<Stage> orderStages) {
        Collections.sort(orderStages, (stage1, stage2) -> Integer.compare(stage1.getProbability(), stage2.getProbability()));
    }

    /**
     * Administrators skip category and role filtering: the input list is repriced, stripped of
     * tiered products when tiers are disabled, and returned as it is. For other users the role id
     * yields eligible category ids. With none eligible, only products whose nested product has no
     * category are kept; otherwise isProductInCategory decides. Rejected products are also removed
     * from the input list.
     */
    public List<OrderRow> getFilteredProducts(List<ProductCategory> productCategories, List<OrderRow> products, String currencyCode, Self.Out.Data self, boolean hasProductTiersEnabled) {
        List<OrderRow> filteredProductList = new ArrayList<>();
        boolean isAdminUser = self.isAdministrator();
        String roleId = null;
        if (isAdminUser) {
            if (!TextUtils.isEmpty(currencyCode)) {
                for (int i = 0; i < products.size(); i++) {
                    // masterPrice captures each list price before the next loop overwrites
                    // listPrice with the price in currencyCode.
                    products.get(i).setMasterPrice(products.get(i).getListPrice());
                }
                for (int i = 0; i < products.size(); i++) {
                    products.get(i).setCurrency(currencyCode);
                    // findPriceByCustomCurrency returns 0 when no currency entry matches and
                    // currencyCode is not the master currency, so such products end up with a list
                    // price of 0.
                    products.get(i).setListPrice(findPriceByCustomCurrency(products.get(i), currencyCode));
                }
            }
            if (!hasProductTiersEnabled) {
                // Removal goes through the iterator so the list can shrink during traversal
                // without a ConcurrentModificationException.
                for (Iterator<OrderRow> iterator = products.iterator(); iterator.hasNext(); ) {
                    OrderRow orderRow = iterator.next();
                    if (!AppUtils.isNullOrEmpty(orderRow.getTierList()))
                        iterator.remove();
                }
            }
            return products;
        }

        // roleId stays null for a user without a role, and isRoleMatched treats null as matching
        // nothing.
        roleId = self.getRole() != null ? self.getRole().getId() : roleId;
        List<Integer> eligibleCategories = extractEligibleCategories(productCategories, roleId);

        if (eligibleCategories.isEmpty()) {
            // After each remove, i-- makes the element shifted into position i get checked:
            // removing index 2 of five products moves the old index 3 to index 2, which the next
            // pass then examines.
            for (int i = 0; i < products.size(); i++) {
                if (products.get(i).getProduct() != null && products.get(i).getProduct().getCategory() != null) {
                    products.remove(i);
                    i--;
                } else
                    filteredProductList.add(products.get(i));
            }
        } else {
            for (int i = 0; i < products.size(); i++) {
                if (isProductInCategory(products.get(i), eligibleCategories, roleId))
                    filteredProductList.add(products.get(i));
                else {
                    products.remove(i);
                    i--;
                }
            }
        }
        // products.get(i) is the same object as filteredProductList.get(i), because both loops
        // above remove exactly the rows they do not add, keeping the two lists index-aligned.
        if(!TextUtils.isEmpty(currencyCode)) {
            for (int i = 0; i < filteredProductList.size(); i++) {
                filteredProductList.get(i).setMasterPrice(products.get(i).getListPrice());
                filteredProductList.get(i).setCurrency(currencyCode);
                filteredProductList.get(i).setListPrice(findPriceByCustomCurrency(products.get(i), currencyCode));
            }
        }
        if (!hasProductTiersEnabled) {
            for (Iterator<OrderRow> iterator = filteredProductList.iterator(); iterator.hasNext(); ) {
                OrderRow orderRow = iterator.next();
                if (!AppUtils.isNullOrEmpty(orderRow.getTierList()))
                    iterator.remove();
            }
        }
        return filteredProductList;
    }

    /**
     * Scans the currency entries in order. If the first entry does not match but userCurrencyCode
     * is the master currency, the loop stops with the list price; otherwise it keeps looking for a
     * match. Example: entries EUR 10 and USD 12 with USD requested give 12 when USD is not the
     * master currency, and the list price when it is. Without entries, only the master currency
     * yields the list price; otherwise the result is 0. userCurrencyCode must be non-null.
     */
    private double findPriceByCustomCurrency(OrderRow orderRow, String userCurrencyCode) {
        double price = 0;
        if (!AppUtils.isNullOrEmpty(orderRow.getCurrencyList())) {
            for (int i = 0; i < orderRow.getCurrencyList().size(); i++) {
                if (orderRow.getCurrencyList().get(i).getCurrency().equalsIgnoreCase(userCurrencyCode)) {
                    price = orderRow.getCurrencyList().get(i).getPrice();
                    break;
                } else if (userCurrencyCode.equalsIgnoreCase(sharedPreferenceManager.getMasterCurrency())) {
                    price = orderRow.getListPrice();
                    break;
                }
            }
        } else if (userCurrencyCode.equalsIgnoreCase(sharedPreferenceManager.getMasterCurrency())) {
            price = orderRow.getListPrice();
        }
        return price;
    }

    /**
     * Walks the categories in list order and collects the ids the role may use, so a child can
     * inherit eligibility through isParentInList only when it comes after its parent. While
     * roleMismatch is false, a child is judged by its own roles alone; after a failed role check,
     * children qualify only if their parent id is already collected.
     */
    public List<Integer> extractEligibleCategories(List<ProductCategory> productCategories, String roleId) {
        List<Integer> eligibleCategories = new ArrayList<>();
        if (!AppUtils.isNullOrEmpty(productCategories)) {
            // set while the last role-restricted category did not match the role and nothing has been added since
            boolean roleMismatch = false;
            for (int i = 0; i < productCategories.size(); i++) {
                ProductCategory category = productCategories.get(i);
                boolean addCategory;
                // Example with roleId "r2": id 1 is top-level with role "r1", id 2 is a child of 1
                // without roles, and id 3 is top-level without roles. Id 1 fails and sets
                // roleMismatch, id 2 falls to the parent check and fails because 1 is absent, and
                // id 3 is added, giving [3]. With roleId "r1" all three are added.
                if (category.getParentId() == CATEGORY_PARENT_ID && !AppUtils.isNullOrEmpty(category.getRoles())) {
                    addCategory = isRoleMatched(productCategories.get(i).getRoles(), roleId);
                    roleMismatch = !addCategory;
                } else if (category.getParentId() == CATEGORY_PARENT_ID && (category.getRoles() == null || category.getRoles().isEmpty())) {
                    addCategory = true;
                } else if (category.getParentId() != CATEGORY_PARENT_ID && !AppUtils.isNullOrEmpty(category.getRoles()) && !roleMismatch) {
                    addCategory = isRoleMatched(productCategories.get(i).getRoles(), roleId);
                    roleMismatch = !addCategory;
                } else if ((category.getParentId() != CATEGORY_PARENT_ID && (category.getRoles() == null || category.getRoles().isEmpty())) && !roleMismatch) {
                    addCategory = true;
                } else
                    addCategory = isParentInList(eligibleCategories, category.getParentId());

                // Any addition clears roleMismatch, so one eligible category re-opens own-role
                // checks for the children that follow it.
                if (addCategory) {
                    eligibleCategories.add(category.getId());
                    roleMismatch = false;
                }
            }
        }
        return eligibleCategories;
    }

    /**
     * Linear search over the ids collected so far; each Integer element is unboxed for the
     * comparison with parentId.
     */
    private boolean isParentInList(List<Integer> eligibleCategories, int parentId) {
        if (!eligibleCategories.isEmpty()) {
            for (int i = 0; i < eligibleCategories.size(); i++) {
                if (parentId == eligibleCategories.get(i))
                    return true;
            }
        }
        return false;
    }

    /**
     * Returns true at the first role whose id equals roleID. A null or empty roleID never matches,
     * and an empty role list gives false.
     */
    private boolean isRoleMatched(List<Role> roles, String roleID) {
        boolean isRoleMatched = false;
        for (int j = 0; j < roles.size(); j++) {
            if (!TextUtils.isEmpty(roleID) && roles.get(j).getId().equals(roleID)) {
                isRoleMatched = true;
                return isRoleMatched;
            } else {
                isRoleMatched = false;
            }
        }
        return isRoleMatched;
    }

    /**
     * Affects only whether sortSelectedOpportunities adds the 'no opportunities' entry, and only
     * for responses handled after the call.
     */
    public void setRelatedField(boolean isRelatedField) {
        this.isRelatedField = isRelatedField;
    }

    /**
     * Returns false when eligibleCategories is null or empty. A row with a category qualifies when
     * its category id is eligible and the row has no roles or a matching one. A row without a
     * category ignores the eligible ids: it qualifies when it has no roles or a matching one, and
     * the check gives the same outcome on every pass.
     */
    public boolean isProductInCategory(OrderRow row, List<Integer> eligibleCategories, String roleId) {
        if (!AppUtils.isNullOrEmpty(eligibleCategories)) {
            for (int i = 0; i < eligibleCategories.size(); i++) {
                if (row.getCategory() != null) {
                    if ((row.getCategory().getId() == eligibleCategories.get(i) && (row.getRoles() != null && !row.getRoles().isEmpty())
                            && isRoleMatched(row.getRoles(), roleId)))
                        return true;
                    else if ((row.getCategory().getId() == eligibleCategories.get(i)) && (row.getRoles() == null || row.getRoles().isEmpty())) {
                        return true;
                    }
                } else {
                    if (row.getRoles() == null || row.getRoles().isEmpty())
                        return true;
                    else if (isRoleMatched(row.getRoles(), roleId))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Query for the opt-in list: only the id and title fields, up to 500 entries of type "manual",
     * sorted by title ascending.
     */
    private Map<String, Object> prepareParameters() {
        return BuilderFilter.from()
                .put("f", "id")
                .put("f", "title")
                .put("limit", Integer.valueOf(500))
                .put("q", Template.acv("type", "eq", "manual"))
                .put("sort", Template.as("title", "A"))
                .to();
    }

    /**
     * Active call lists sorted by name ascending under the "sort[]" key, at most 100 per request.
     */
    private Map<String, Object> prepareCallListParameters() {
        return BuilderFilter.from()
                .put("q", Template.acv("active", "eq", 1))
                .put("sort[]", Template.as("name", "A"))
                .put("limit", 100)
                .to();
    }
}
