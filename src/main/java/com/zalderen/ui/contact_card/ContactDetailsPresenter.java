/*
 * Loads what a contact detail screen shows and hands it to the attached view. This covers the
 * contact and its account, score, events and activities, documents, custom fields, category lists,
 * and summary tiles for activities, opportunities, orders and agreements. Fetches build a query
 * map with BuilderFilter and Template and pass an interactor Observable to NetworkRequest.perform;
 * most add the returned Disposable to the CompositeDisposable kept by BasePresenter. Every
 * callback returns early once the view is detached. The tiles run as chains in which an empty, and
 * often a failed, step calls the next fetch, and the integer sent with each bind call tells the
 * view which state it got. The date and dateTime fields are fixed at construction, and
 * setFeaturesHelper must be called before the order-value and open-opportunity fetches.
 */
package com.zalderen.ui.contact_card;

import android.text.TextUtils;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Agreement;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.filters.TemplateJSON;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.create.CreateType;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ContactDetailsPresenter<V extends IContactDetailsView, I extends IContactDetailsInteractor> extends BasePresenter<V, I> implements IContactDetailsPresenter<V, I>, ContactDetailsConst {


    /**
     * Fixed at 8 and read only through getNumberOfRequestsToMake; nothing in this class changes it
     * or counts requests against it.
     */
    private int mNumberOfRequestsToMake = 8;
    /**
     * Set through setFeaturesHelper, not by the constructor. Both prepare methods that choose a
     * sum field call it without a null check, so it has to be set before
     * fetchValueAllOrderLastYear or fetchOpenOpportunities runs.
     */
    private FeaturesHelper featuresHelper;
    /**
     * Taken once when the presenter is built. The 'today' in fetchOpenOpportunities and the
     * one-year window in prepareFetchValueAllOrderLastYear are measured from this moment, not from
     * the time of the call, so a presenter kept past midnight still compares against the earlier
     * day.
     */
    private DateTime dateTime = new DateTime();
    /**
     * Also fixed at construction and used as 'now' by fetchActivities and getEventsParams. The
     * '+00:00' suffix is literal text in the pattern, not an offset computed from a time zone.
     */
    private String date = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString()).format(DateUtils.getDate());

    /**
     * Receives the interactor and the disposable container that BasePresenter keeps for all
     * requests.
     */
    @Inject
    public ContactDetailsPresenter(I baseInteractor, CompositeDisposable compositeDisposable){
        super(baseInteractor, compositeDisposable);
    }

    /**
     * Builds the agreement-report query used by fetchActiveAgreementsValue. It starts from the
     * still-active agreement filter, then adds the owner condition for either a company or a
     * contact. Search criteria are passed as null, so appendSearchCriteria never runs from this
     * path.
     */
    public static BuilderFilter getActiveSubscriptionsParams(int id, boolean isCompany, boolean shouldShowCM) {

        BuilderFilter filter = getActiveFilterParams();

        if (isCompany) {
            appendCompanyFilters(filter, id, null);
        } else {
            appendContactFilters(filter, id, null);
        }
        // One sum aggregation named 'value': over yearlyContributionMargin when shouldShowCM is
        // true, otherwise over yearlyValueInMasterCurrency. If the JSON cannot be built, the error
        // is only logged and the filter is returned without aggs.
        JSONObject aggs = new JSONObject();
        try {
            aggs.put("type", "sum");
            aggs.put("field", shouldShowCM ? "yearlyContributionMargin" : "yearlyValueInMasterCurrency");
            aggs.put("aggName", "value");
            filter.put("aggs", aggs.toString());
        } catch (JSONException e) {
            Timber.e("#getActiveSubscriptionsParams(): %s", e.getMessage());
        }
        return filter;
    }

    /**
     * Rows under Template.or: no agreement end date, or an end date after the moment of this call.
     * The timestamp is formatted fresh on each call, unlike the date field.
     */
    private static BuilderFilter getActiveFilterParams() {
        String todayDateInFormat = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString()).format(DateUtils.getDate());
        BuilderFilter filter = BuilderFilter.from();
        filter.put("q",
                Template.or(
                        Template.q(
                                new Template.ACV[][]{
                                        {Template.acv("metadata.agreementEnddate", "eq", null)},
                                        {Template.acv("metadata.agreementEnddate", "gt", todayDateInFormat)},
                                })));
        return filter;
    }

    /**
     * Company variant: the rows match either client.id or clientConnection.id equal to id, with a
     * sort on agreement start date. A description condition is added only for non-empty search
     * criteria.
     */
    private static void appendCompanyFilters(BuilderFilter filter, int id, String searchCriteria) {
        filter.put("q",
                Template.or(
                        Template.q(
                                new Template.ACV[][]{
                                        {Template.acv("client.id", "eq", id)},
                                        {Template.acv("clientConnection.id", "eq", id)},
                                })));
        filter.put("sort", Template.as("metadata.agreementStartdate", "Z"));

        if (!TextUtils.isEmpty(searchCriteria)) {
            appendSearchCriteria(filter, id, searchCriteria);
        }
    }

    /**
     * Contact variant: a single contact.id condition with the same start-date sort as the company
     * variant.
     */
    private static void appendContactFilters(BuilderFilter filter, int id, String searchCriteria) {
        filter.put("q", Template.acv("contact.id", "eq", id));
        filter.put("sort", Template.as("metadata.agreementStartdate", "Z"));

        if (!TextUtils.isEmpty(searchCriteria) && !TextUtils.isEmpty(searchCriteria)) {
            appendSearchCriteria(filter, id, searchCriteria);
        }
    }

    /**
     * The criteria are trimmed before use, so '  abc ' is sent as 'abc'; the id parameter is not
     * used here.
     */
    private static void appendSearchCriteria(BuilderFilter filter, int id, String searchCriteria) {
        filter.put("q",
                Template.acv("description", "wc", searchCriteria.trim())
        );
    }

    /**
     * Loads category types whose name matches filter, sorted by name, and passes the unwrapped
     * list straight to the view; progress is hidden on both paths.
     */
    @Override
    public void fetchContactCategoryTypes(String filter) {
        getCompositeDisposable().add(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).fetchContactCategoryTypes(prepareCategoryParameters(filter)).map(ResponseWrapper::getData),
                data -> {

                    // The request can finish after the view has detached; returning here keeps the
                    // callback from touching a view that is gone.
                    if (isViewNotAttached())
                        return;

                    getView().onContactCategoryTypesFetched(data);
                    getView().hideProgress();
                },
                e -> {
                    if (isViewNotAttached())
                        return;

                    getView().hideProgress();
                    getView().onApiError(handleApiError(e, "fetchContactCategoryTypes()"));
                }));
    }

    @Override
    public void fetchContactCategories(List<Category> categoryList, String filter) {
        // Same query as fetchContactCategoryTypes, but the list is flattened, kept only where
        // filterCategory finds the id in categoryList, and collected back into one list. A null or
        // empty categoryList therefore yields an empty list, not the full response.
        getCompositeDisposable().add(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).fetchContactCategories(prepareCategoryParameters(filter)).map(ResponseWrapper::getData)
                        .flatMapIterable(list -> list)
                        .filter(item -> filterCategory(item, categoryList)).toList(),
                data -> {

                    if (isViewNotAttached())
                        return;

                    getView().onContactCategoriesFetched(data);
                    getView().hideProgress();
                },
                e -> {
                    if (isViewNotAttached())
                        return;

                    getView().hideProgress();
                    getView().onApiError(handleApiError(e, "fetchContactCategories()"));
                }));
    }

    /**
     * Shows one number: uploaded documents plus e-sign records involving the contact. The spinner
     * is switched on only when a view is attached; both callbacks switch it off.
     */
    @Override
    public void fetchUploadedDocuments(int contactId) {
        if (!isViewNotAttached())
            getView().toggleDocumentsSpinner(true);

        // zip waits for both requests and emits the sum of their metadata totals, so 3 documents
        // and 2 e-signs give 5. If either request fails, the error path runs instead.
        Observable<Integer> uploadedDocumentsObservable =
                Observable.zip(
                        ((IContactDetailsInteractor) getInteractor()).fetchUploadedDocuments(prepareDocumentsParameters(contactId)),
                        ((IContactDetailsInteractor) getInteractor()).esignsList(prepareEsignsParameters(contactId)),
                        (pipelinesPolls, offersPolls) -> pipelinesPolls.getMetadata().getTotal() + offersPolls.getMetadata().getTotal());

        getCompositeDisposable().add(NetworkRequest.perform(uploadedDocumentsObservable,
                data -> {

                    if (isViewNotAttached())
                        return;

                    getView().toggleDocumentsSpinner(false);
                    getView().bindDocuments(data);
                },
                e -> {

                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(e, "fetchUploadedDocuments()"));
                    getView().toggleDocumentsSpinner(false);
                    // -1 is bound in place of a count after a failure.
                    getView().bindDocuments(-1);
                }));
    }

    /**
     * Loads the contact, then calls fetchAccount for its client with showProgress false. The
     * account request therefore starts only after the contact arrives, and no second progress
     * indicator is shown.
     */
    @Override
    public void fetchContact(int contactId) {

        getView().showProgress();

        getCompositeDisposable().add(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).contactOut(contactId),
                data -> {

                    if (isViewNotAttached())
                        return;

                    getView().hideProgress();
                    getView().onContact(data.getData());
                    // Reads the client id from the freshly bound contact, which is why this call
                    // has to come after onContact and cannot run in parallel.
                    fetchAccount(data.getData().getClient().getId(), false);
                },
                e -> {
                    if (isViewNotAttached())
                        return;

                    getView().hideProgress();
                    getView().onApiError(handleApiError(e, "fetchContact()"));
                }));
    }

    @Override
    public void fetchAccount(int accountId, boolean showProgress) {
        // showProgress only controls whether the indicator is shown at the start; hideProgress
        // runs on both paths either way.
        if (showProgress)
            getView().showProgress();

        getCompositeDisposable().add(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).account(accountId),
                data -> {

                    if (isViewNotAttached())
                        return;

                    getView().hideProgress();
                    getView().onAccount(data.getData());
                },
                e -> {
                    if (isViewNotAttached())
                        return;

                    getView().hideProgress();
                    getView().onApiError(handleApiError(e, "fetchAccount()"));
                }));
    }

    /**
     * Asks for score entries for the contact in a three-month window ending today, with both
     * bounds formatted as yyyy-MM-dd.
     */
    @Override
    public void fetchScore(int contactId) {

        String formattedDate = DateUtils.getDateFormat("yyyy-MM-dd", AppUtils.getDefaultLocaleString()).format(DateUtils.getDate());
        // If the current day of month does not exist three months back, Joda's minusMonths uses
        // the last day of that month instead.
        String formattedDateBeforeThreeMonths = DateUtils.getDateFormat("yyyy-MM-dd", AppUtils.getDefaultLocaleString()).format(new org.joda.time.DateTime(DateUtils.getDate()).minusMonths(3).toDate());


        // Both bounds are put under the same 'date' key, one with a gte: prefix and one with lte:.
        BuilderFilter builderFilter = BuilderFilter.from()
                .put("q", Template.acv("contactId", "eq", contactId))
                .put("date", "gte:" + formattedDateBeforeThreeMonths)
                .put("date", "lte:" + formattedDate);

        Map<String, Object> params = builderFilter.to();

        getCompositeDisposable().add(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).scoreRange(false, params),
                data -> {
                    if (isViewNotAttached())
                        return;

                    getView().hideProgress();
                    // Only the first entry is shown. An empty or null list throws here and the
                    // view gets null, which is how a missing score reaches it.
                    try {
                        LeadModel.Data leadData = data.getData().get(0);
                        getView().onScore(leadData);
                    } catch (Exception e) {
                        getView().onScore(null);
                    }

                },
                e -> {
                    if (isViewNotAttached())
                        return;

                    getView().hideProgress();
                    getView().onApiError(handleApiError(e, "fetchScore()"));
                }));
    }

    @Override
    public void fetchEvents(int contactId, int offset) {
        // Pages through events five at a time starting at offset. The offset goes back to the view
        // with the list so it knows which page arrived.
        getCompositeDisposable().add(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).fetchEventsList(getEventsParams(contactId), 5, offset),
                data -> {

                    if (isViewNotAttached())
                        return;

                    getView().hideProgress();

                    getView().onEventList(data, offset);
                },
                e -> {
                    if (isViewNotAttached())
                        return;

                    getView().hideProgress();
                    getView().onApiError(handleApiError(e, "fetchEvents()"));
                }));
    }

    /**
     * Fills the history section with open tasks and upcoming appointments; the spinner is switched
     * on only when a view is attached.
     */
    @Override
    public void fetchActivities(Contact.Out.Data contact) {
        if (!isViewNotAttached())
            getView().toggleHistorySpinner(true);

        BuilderFilter builder = BuilderFilter.from();
        builder.put("q", Template.acv("contact.id", "eq", contact.getId()));
        // Rows under Template.or: no close date and not an appointment, or an appointment dated at
        // or after the date field. The contact.id condition is put separately before them.
        builder.put("q", Template.or(
                Template.q(
                        new Template.ACV[][]{
                                {Template.acv("closeDate", "eq", null), Template.acv("isAppointment", "eq", false)},
                                {Template.acv("isAppointment", "eq", true), Template.acv("date", "gte", date)},
                        })));

        getCompositeDisposable().add(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).nextActivity(builder.to()),
                data -> {

                    if (isViewNotAttached())
                        return;

                    getView().toggleHistorySpinner(false);
                    getView().onActivities(data, data.getMetadata());
                },
                e -> {
                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(e, "fetchActivities()"));
                    getView().toggleHistorySpinner(false);
                    // After a failure the view gets onActivitiesFailed(0) following the error
                    // report.
                    getView().onActivitiesFailed(0);
                }));
    }

    @Override
    public void fetchEventsList(Contact.Out.Data contact) {

        if (!isViewNotAttached())
            getView().toggleHistorySpinner(true);

        // First page of events for the history section: ten items from offset 0, using the same
        // query as fetchEvents.
        getCompositeDisposable().add(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).fetchEventsList(getEventsParams(contact.getId()), 10, 0),
                data -> {

                    if (isViewNotAttached())
                        return;

                    getView().toggleHistorySpinner(false);
                    getView().onEventList(data, 0);
                },
                e -> {
                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(e, "fetchEventsList()"));
                    getView().toggleHistorySpinner(false);
                    getView().onEventsFailed(0);
                }));
    }

    /**
     * Unlike the fetch callbacks, this does not check isViewNotAttached before calling the view;
     * setInactiveLayout below behaves the same.
     */
    @Override
    public void setActiveLayout() {
        getView().setActiveLayout();
    }

    @Override
    public void setInactiveLayout() {
        getView().setInactiveLayout();
    }

    /**
     * Shared by fetchEvents and fetchEventsList. It selects events linked to the contact, excludes
     * entityType Client, requires no feed value, keeps dates up to the date field and sorts by
     * date.
     */
    private Map<String, Object> getEventsParams(int contactId) {
        return BuilderFilter.from()
                .put("q", Template.acv("contacts.id", "eq", contactId))
                .put("q", Template.acv("entityType", "ne", "Client"))
                .put("q", Template.acv("feed", "eq", null))
                .put("q", Template.acv("date", "lte", date))
                .put("sort", Template.as("date", "Z")).to();
    }

    /**
     * First step of the activity tile chain: delayed, then open, then last activity. Delayed here
     * means no close date and a date before the start of today.
     */
    @Override
    public void fetchDelayedActivities(int contactId) {
        if (!isViewNotAttached())
            getView().toggleActivitiesSpinner(true);

        // Start of the current day in the default zone, moved to UTC and formatted with a literal
        // 'Z'.
        String todayDateInFormat = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AppUtils.getDefaultLocaleString()).format(new org.joda.time.DateTime(DateUtils.getDate()).withTimeAtStartOfDay().withZone(DateTimeZone.UTC).toDate());

        BuilderFilter filter = BuilderFilter.from();
        filter.put("q", Template.acv("contact.id", "eq", contactId));
        filter.put("q", Template.acv("closeDate", "eq", null));
        filter.put("q", Template.acv("date", "lt", todayDateInFormat));
        // limit 0 because the callback reads only metadata.total.
        filter.put("limit", 0);

        Map<String, Object> params = filter.to();

        getCompositeDisposable().add(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).activities(params),
                data -> {

                    if (isViewNotAttached())
                        return;

                    // A positive total binds the count, a space and the activities_delayed string
                    // with code 1, so a total of 4 binds '4 ' followed by that text. A zero total
                    // moves on to fetchOpenActivities, and the spinner stays on until a later step
                    // turns it off.
                    if (data.getMetadata().getTotal() > 0) {
                        getView().toggleActivitiesSpinner(false);
                        getView().bindActivities(data.getMetadata().getTotal() + " " + App.getInstance().getApplicationContext().getString(R.string.activities_delayed),
                                1);

                    } else {
                        fetchOpenActivities(contactId);
                    }

                },
                e -> {

                    if (isViewNotAttached())
                        return;

                    getView().hideProgress();
                    getView().onApiError(handleApiError(e, "fetchDelayedActivities()"));
                    getView().toggleActivitiesSpinner(false);
                    // A failure ends the chain here with code 3 and null text; the open and last
                    // activity steps are not tried.
                    getView().bindActivities(null, 3);
                }));
    }

    /**
     * Second step of the chain: counts open tasks and upcoming appointments for the contact.
     */
    @Override
    public void fetchOpenActivities(int contactId) {

        // One day before the current moment, not the start of today, so a task dated earlier today
        // still passes the 'gt' test.
        String todayDateInFormat = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AppUtils.getDefaultLocaleString()).format(new org.joda.time.DateTime(DateUtils.getDate()).minusDays(1).withZone(DateTimeZone.UTC).toDate());
        String currentDateInFormat = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AppUtils.getDefaultLocaleString()).format(DateUtils.getDate());

        BuilderFilter filter = BuilderFilter.from();
        filter.put("q", Template.acv("contact.id", "eq", contactId));
        // Rows under Template.or: no close date, not an appointment and dated after that point; or
        // an appointment whose endDate is after now.
        filter.put("q", Template.or(
                Template.q(
                        new Template.ACV[][]{
                                {Template.acv("closeDate", "eq", null), Template.acv("isAppointment", "eq", false), Template.acv("date", "gt", todayDateInFormat)},
                                {Template.acv("isAppointment", "eq", true), Template.acv("endDate", "gt", currentDateInFormat)},
                        })));
        filter.put("limit", 0);

        Map<String, Object> params = filter.to();

        getCompositeDisposable().add(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).nextActivity(params),
                data -> {

                    if (isViewNotAttached())
                        return;
                    // A positive total binds the count plus activities_planned with code 2. Zero
                    // falls through to fetchLastActivity, and so does a failed request after the
                    // error is reported.
                    if (data.getMetadata().getTotal() > 0) {
                        getView().toggleActivitiesSpinner(false);
                        getView().bindActivities(data.getMetadata().getTotal() + " " + App.getInstance().getApplicationContext().getString(R.string.activities_planned),
                                2);

                    } else {
                        fetchLastActivity(contactId);
                    }

                },
                e -> {

                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(e, "fetchOpenActivities()"));
                    fetchLastActivity(contactId);
                }));
    }

    /**
     * Last step of the chain: finds the first item of a date-sorted, one-row list of finished
     * activities.
     */
    @Override
    public void fetchLastActivity(int contactId) {

        BuilderFilter filter = BuilderFilter.from();
        filter.put("q", Template.acv("contact.id", "eq", contactId));

        String currentDateInFormat = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AppUtils.getDefaultLocaleString()).format(DateUtils.getDate());

        // Rows for the first Template.or: an appointment whose end has passed, a non-appointment
        // with a close date, or any entry with isMap true.
        Object[] activities = new Object[]{
                new Object[]{Template.acv("isAppointment", "eq", true), Template.acv("endDate", "lt", currentDateInFormat)},
                new Object[]{Template.acv("isAppointment", "eq", false), Template.acv("closeDate", "ne", null)},
                new Object[]{Template.acv("isMap", "eq", true)}
        };

        // Second Template.or: groupMailId null or 0, so entries tied to a group mail are left out.
        Object[] groupmail = {
                new Object[]{Template.acv("groupMailId", "eq", null)},
                new Object[]{Template.acv("groupMailId", "eq", 0)},
        };

        filter.put("q", Template.or(Template.q(activities)));

        filter.put("q", Template.or(Template.q(groupmail)));
        filter.put("sort", Template.as("date", "Z")).to();
        filter.put("limit", 1);

        Map<String, Object> params = filter.to();

        getCompositeDisposable().add(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).nextActivity(params),
                data -> {

                    if (isViewNotAttached())
                        return;

                    // The spinner is turned off before the row is read, so it also stops when
                    // getDate or the label helper throws. In that case the catch binds a null
                    // label with code 3.
                    try{
                        getView().toggleActivitiesSpinner(false);
                        if (data.getMetadata().getTotal() > 0) {
                            getView().bindActivities(DateUtils.provideDateSinceLabel(data.getData().get(0).getDate()), 3);
                        } else {
                            // No finished activity binds '0' with the same code 3 as a found date
                            // label.
                            getView().bindActivities("0", 3);
                        }

                    }catch (Exception e){
                        Timber.e("#fetchLastActivity(): %s", e.getMessage());
                        getView().bindActivities(null, 3);
                    }
                },
                e -> {

                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(e, "fetchLastActivity()"));
                    getView().bindActivities(null, 3);
                }));
    }

    /**
     * Fills the opportunities tile from the stats endpoint. The returned sum is formatted in the
     * default locale and bound with code 4, and a failure binds null with -1. isFromActivityResult
     * is only passed through to the view.
     */
    @Override
    public void fetchOpportunitiesValue(int contactId, boolean isFromActivityResult) {
        if (!isViewNotAttached())
            getView().toggleOpportunitiesSpinner(true);
        getCompositeDisposable().add(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).fetchOpportunityStats(getOpportunityStatsParams(contactId).to()),
                data -> {

                    if (isViewNotAttached())
                        return;

                    getView().toggleOpportunitiesSpinner(false);
                    String opportunityValue = NumberFormatUtils.formatValue(data.getData().getStatsValue().getValue(), AppUtils.getDefaultLocaleString(), true);
                    getView().bindOpportunities(opportunityValue, 4, isFromActivityResult);
                },
                e -> {

                    if (isViewNotAttached())
                        return;

                    getView().toggleOpportunitiesSpinner(false);
                    getView().bindOpportunities(null, -1, isFromActivityResult);
                    getView().onApiError(handleApiError(e, "fetchOpportunityStats()"));
                }));
    }

    /**
     * Two-step opportunities tile. The first request sums open opportunities with the field chosen
     * in prepareFetchOpenOpportunities. The second fetches one open opportunity sorted by date to
     * pick the state code. A failed first request binds null with -1.
     */
    @Override
    public void fetchOpenOpportunities(int contactId, boolean isFromActivityResult, boolean shouldShowCM) {
        if (!isViewNotAttached())
            getView().toggleOpportunitiesSpinner(true);

        getCompositeDisposable().add(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).pipline(prepareFetchOpenOpportunities(contactId, shouldShowCM, true)),
                data -> {

                    if (isViewNotAttached())
                        return;

                    getView().hideProgress();
                    // Formatting the sum can throw when the aggregation is missing. The catch then
                    // skips the second request and goes straight to fetchLastLostOpportunity.
                    try {
                        String opportunityValue = NumberFormatUtils.formatValue(data.getData().getSumValueInMasterCurrency().getValue(), AppUtils.getDefaultLocaleString(), true);
                        // Runs only after the sum is known, because the formatted value is
                        // captured for both bind calls in its callback.
                        NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).opportunities(prepareFetchOpenOpportunities(contactId, shouldShowCM, false)),
                                responseWrapper -> {

                                    if (isViewNotAttached())
                                        return;

                                    // With at least one open opportunity, a row date before the
                                    // start of today gives code 5, otherwise code 4; both show the
                                    // summed value. No open opportunity, or a failed second
                                    // request, falls back to fetchLastLostOpportunity.
                                    if (responseWrapper.getMetadata().getTotal() > 0){
                                        getView().toggleOpportunitiesSpinner(false);
                                        // The start of today comes from the dateTime field, so it
                                        // reflects the day the presenter was built.
                                        Date today = dateTime.withTimeAtStartOfDay().toDate();
                                        if (responseWrapper.getData().get(0).getDate().before(today))
                                            getView().bindOpportunities(opportunityValue, 5, isFromActivityResult);
                                        else
                                            getView().bindOpportunities(opportunityValue, 4, isFromActivityResult);
                                    }
                                    else{
                                        fetchLastLostOpportunity(contactId, isFromActivityResult);
                                    }
                                },
                                e -> {

                                    if (isViewNotAttached())
                                        return;

                                    getView().onApiError(handleApiError(e, "fetchOpenOpportunities()"));
                                    fetchLastLostOpportunity(contactId, isFromActivityResult);

                                });
                    }catch (Exception e){
                        Timber.e("#fetchOpenOpportunities(): %s", e.getMessage());
                        fetchLastLostOpportunity(contactId, isFromActivityResult);
                    }
                },
                e -> {

                    if (isViewNotAttached())
                        return;

                    getView().bindOpportunities(null, -1, isFromActivityResult);
                    getView().onApiError(handleApiError(e, "fetchOpenOpportunities()"));
                }));
    }

    /**
     * Last step of the opportunities chain: closed entries with probability 0, sorted by date.
     */
    @Override
    public void fetchLastLostOpportunity(int contactId, boolean isFromActivityResult) {

        BuilderFilter builderFilter = BuilderFilter.from()
                .put("q", Template.acv("contact.id", "eq", contactId))
                .put("q", Template.acv("closeDate", "ne", null))
                .put("q", Template.acv("probability", "eq", 0))
                .put("sort", Template.as("date", "Z"));

        Map<String, Object> params = builderFilter.to();

        getCompositeDisposable().add(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).opportunities(params),
                data -> {

                    if (isViewNotAttached())
                        return;

                    getView().toggleOpportunitiesSpinner(false);

                    // A hit binds the since-label of the first row with code 6, and none binds '0'
                    // with code 7. A failed request binds null, also with code 6.
                    if(data.getMetadata().getTotal() > 0){
                        String lostDate = DateUtils.provideDateSinceLabel(data.getData().get(0).getDate());
                        getView().bindOpportunities(lostDate, 6, isFromActivityResult);
                    }
                    else{
                        getView().bindOpportunities("0", 7, isFromActivityResult);
                    }
                },
                e -> {

                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(e, "fetchLastLostOpportunity()"));
                    getView().toggleOpportunitiesSpinner(false);
                    getView().bindOpportunities(null, 6, isFromActivityResult);
                }));

    }


    /**
     * First step of the orders tile: sums probability-100 entries dated within the last year,
     * optionally limited to the stored order stages.
     */
    @Override
    public void fetchValueAllOrderLastYear(int contactId, boolean isFromActivityResult, boolean shouldShowCM) {
        if (!isViewNotAttached())
            getView().toggleOrdersSpinner(true);

        getCompositeDisposable().add(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).sales(prepareFetchValueAllOrderLastYear(contactId, shouldShowCM)),
                data -> {

                    if (isViewNotAttached())
                        return;

                    try{
                        // A positive sum is cast to int before formatting, so 1234.9 is shown from
                        // 1234, and it is bound with code 8. Zero, an exception while reading or a
                        // failed request all fall through to fetchLastOrder.
                        if (data.getData().getSumValueInMasterCurrency().getValue() > 0){

                            String orderValue = NumberFormatUtils.formatValue((int) data.getData().getSumValueInMasterCurrency().getValue(), AppUtils.getDefaultLocaleString(), true);
                            getView().toggleOrdersSpinner(false);
                            getView().bindOrders(orderValue, 8, isFromActivityResult);
                        }
                        else{
                            fetchLastOrder(contactId, isFromActivityResult);
                        }

                    }catch (Exception e){
                        Timber.e("#fetchValueAllOrderLastYear(): %s", e.getMessage());
                        fetchLastOrder(contactId, isFromActivityResult);
                    }
                },
                e -> {

                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(e, "fetchValueAllOrderLastYear()"));
                    fetchLastOrder(contactId, isFromActivityResult);
                }));

    }

    /**
     * Fallback for the orders tile: one probability-100 entry sorted by date, limited to the
     * stored order stage ids when any are saved.
     */
    @Override
    public void fetchLastOrder(int contactId, boolean isFromActivityResult) {

        BuilderFilter filter = BuilderFilter.from()
                .put("q", Template.acv("contact.id", "eq", contactId))
                .put("q", Template.acv("probability", "eq", 100))
                .put("limit", 1)
                .put("sort", Template.as("date", "Z"));

        // Stage ids are joined with commas, so a set holding 3 and 7 becomes '3,7' or '7,3'
        // because HashSet keeps no order. A null or empty set leaves the stage filter out.
        HashSet<Integer> orderStages = App.getInstance().getSharedPreferenceManager().getOrderStagesSet();

        if(orderStages != null && !orderStages.isEmpty()){
            filter.put("stage.id", StringUtils.join(orderStages, ",")).to();
        }

        Map<String, Object> params = filter.to();

        getCompositeDisposable().add(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).opportunities(params),
                data -> {

                    if (isViewNotAttached())
                        return;

                    getView().toggleOrdersSpinner(false);
                    try {
                        // Binds the since-label of the first row with code 9, or '0' with code 11
                        // when none exist. An exception here or a failed request binds null with
                        // code 9.
                        if(data.getMetadata().getTotal() > 0){
                            String orderDate = DateUtils.provideDateSinceLabel(data.getData().get(0).getDate());
                            getView().bindOrders(orderDate, 9, isFromActivityResult);
                        }
                        else{
                            getView().bindOrders("0", 11, isFromActivityResult);
                        }

                    } catch (Exception e) {
                        Timber.e("#fetchLastOrder(): %s", e.getMessage());
                        getView().bindOrders(null, 9, isFromActivityResult);
                    }
                },
                e -> {

                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(e, "fetchLastOrder()"));
                    getView().toggleOrdersSpinner(false);
                    getView().bindOrders(null, 9, isFromActivityResult);
                }));


    }

    /**
     * First step of the agreements tile: loads the contact's agreements sorted by start date.
     */
    @Override
    public void fetchAgreementsValue(int contactId, boolean shouldShowCM) {
        if (!isViewNotAttached())
            getView().toggleSubscriptionsSpinner(true);

        getCompositeDisposable().add(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).fetchAgreements(getAgreementsValueFilter(contactId).to()),
                responseWrapper -> {

                    if (isViewNotAttached())
                        return;

                    // With at least one agreement, the first row goes to
                    // fetchActiveAgreementsValue, which turns the spinner off itself. No
                    // agreements, or a failed request, binds '0' with code 12.
                    if (responseWrapper.getMetadata().getTotal() > 0){
                        fetchActiveAgreementsValue(contactId, responseWrapper.getData().get(0), shouldShowCM);
                    }
                    else{
                        getView().toggleSubscriptionsSpinner(false);
                        getView().bindAgreements("0", 12);
                    }

                },
                e -> {


                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(e, "fetchAgreementsValue()"));
                    getView().toggleSubscriptionsSpinner(false);
                    getView().bindAgreements("0", 12);
                }));
    }

    public int getNumberOfRequestsToMake() {
        return mNumberOfRequestsToMake;
    }

    /**
     * Loads field definitions for the contact entity type, since CreateType.CONTACT lower-cased is
     * 'contact'. Utils resolves them against filteredCustomFieldList before the result is bound.
     * On failure onCustomFieldsFailed is called before the error is reported.
     */
    @Override
    public void fetchCustomFields(List<ResponseField> filteredCustomFieldList, boolean isMoreSelected) {

        if(!isViewNotAttached())
            getView().toggleShowMoreSpinner(true);

        getCompositeDisposable().add(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).customFieldsParcel(CreateType.CONTACT.name().toLowerCase()).map(parcelCustomFieldResponse ->
                        Utils.resolveFilteredCustomFieldParcelList(parcelCustomFieldResponse.getData(), filteredCustomFieldList, getSelf())),
                data -> {

                    if (isViewNotAttached())
                        return;

                    getView().toggleShowMoreSpinner(false);
                    getView().onCustomFieldsFetched(data);
                },
                e -> {

                    if(isViewNotAttached())
                        return;

                    getView().toggleShowMoreSpinner(false);
                    getView().onCustomFieldsFailed();
                    getView().onApiError(handleApiError(e, "fetchCustomFields()"));
                }));
    }

    /**
     * Sends the edited contact and passes the unwrapped data to onContactUpdated; addAll with one
     * disposable has the same effect as add.
     */
    @Override
    public void updateContact(int id, boolean useFirstAndLastName, Contact.In contactIn){

        getCompositeDisposable().addAll(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).updateContact(id, useFirstAndLastName, contactIn).map(ItemData::getData),
                data -> {

                    if (isViewNotAttached())
                        return;

                    getView().onContactUpdated(data);
                },
                e -> {
                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(e, "updateContact()"));
                }));
    }

    @Override
    public void deleteContact(int contactId) {
        // Passes the raw response to onContactDeleted; errors are only reported to the view.
        getCompositeDisposable().addAll(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).deleteContact(contactId),
                data -> {

                    if (isViewNotAttached())
                        return;

                    getView().onContactDeleted(data);
                },
                e -> {
                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(e, "deleteContact()"));
                }));
    }

    @Override
    public void fetchSuggestedEmail(int clientId, Map<String, String> params){

        // Passes the caller's params unchanged to the suggestion request for clientId and binds
        // the unwrapped data.
        getCompositeDisposable().add(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).fetchSuggestedEmail(clientId, params),
                data -> {
                    if(isViewNotAttached())
                        return;
                    getView().onSuggestedEmailFetched(data.getData());
                },
                e -> {
                    if(isViewNotAttached())
                        return;
                    getView().onApiError(handleApiError(e, "fetchSuggestedEmail()"));
                }));
    }

    @Override
    public void fetchDuplicateEmail(int fromClientId, Map<String, Object> queries) {
        // Runs the email-duplicate lookup for fromClientId with the caller-built queries as they
        // are and binds the unwrapped list.
        getCompositeDisposable().add(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).fetchEmailDuplicates(fromClientId, queries),
                duplicates -> {

                    if (isViewNotAttached())
                        return;

                    getView().onDuplicateEmailsFetched(duplicates.getData());
                },
                e -> {

                    if (isViewNotAttached())
                        return;


                    getView().onApiError(handleApiError(e, "fetchDuplicateEmail()"));
                }));
    }

    /**
     * Query for fetchOpportunitiesValue. It holds two sum aggregations,
     * weightedValueInRoleCurrency and valueInRoleCurrency, plus a stage.id condition built against
     * an empty JSON array.
     */
    private BuilderFilter getOpportunityStatsParams(int contactId) {
        BuilderFilter filter = BuilderFilter.from();
        try {
            JSONObject aggs = new JSONObject();
            aggs.put("type", "sum");
            aggs.put("field", "weightedValueInRoleCurrency");
            aggs.put("aggName", "sum_weightedValue");
            filter.put("aggs", aggs.toString());

            aggs = new JSONObject();
            aggs.put("type", "sum");
            aggs.put("field", "valueInRoleCurrency");
            aggs.put("aggName", "sum_value");
            filter.put("aggs", aggs.toString());

            filter.put("q", TemplateJSON.acv("stage.id", "ne", new JSONArray()).toString());
            // Further conditions: contact.id or clientConnection.id equal to the given id,
            // probability other than 100 and 0, and no close date. If building the JSON fails, the
            // method logs and returns null.
            filter.put("q",
                    Template.or(
                            Template.q(
                                    new Template.ACV[][]{
                                            {Template.acv("contact.id", "eq", contactId)},
                                            {Template.acv("clientConnection.id", "eq", contactId)},
                                    })));
            filter.put("q", Template.acv("probability", "ne", 100));
            filter.put("q", Template.acv("probability", "ne", 0));
            filter.put("q", Template.acv("closeDate", "eq", null));


            return filter;
        } catch (JSONException e) {
            Timber.e("#getOpportunityStatsParams(): %s", e.getMessage());
        }
        return null;
    }


    /**
     * Contact agreements sorted by start date; fetchAgreementsValue reads only the metadata total
     * and the first row.
     */
    private BuilderFilter getAgreementsValueFilter(int contactId){
        BuilderFilter filter = BuilderFilter.from();
        filter.put("q", Template.acv("contact.id", "eq", contactId));
        filter.put("sort", Template.as("metadata.agreementStartdate", "Z"));

        return filter;
    }

    /**
     * Second step of the agreements tile: fetches the active-agreement report for the contact with
     * the company flag false.
     */
    private void fetchActiveAgreementsValue(int contactId, Agreement agreement, boolean shouldShowCM){
        getCompositeDisposable().add(NetworkRequest.perform(((IContactDetailsInteractor) getInteractor()).fetchAgreementsReport(getActiveSubscriptionsParams(contactId, false, shouldShowCM).to()).map(ResponseItemWrapper::getData),
                data -> {

                    if (isViewNotAttached())
                        return;

                    getView().toggleSubscriptionsSpinner(false);

                    String agreementValue = "";

                    try {
                        // The label starts as the since-label of the given agreement's start date
                        // and is replaced only when a positive value is found.
                        agreementValue = DateUtils.provideDateSinceLabel(DateUtils.parseDate(agreement.getMetadata().getAgreementStartDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));

                        if(data != null){

                            double agreementValueToDisplay = 0;
                            // A null or empty report value is never converted, so it counts as 0
                            // and the date label is kept.
                            if(!AppUtils.isNullOrEmpty(data.getValue())){
                                agreementValueToDisplay = AppUtils.convertAgreementValueToDouble(data.getValue());
                            }

                            // Above 0 the number is bound with code 12, so 1500 is sent as
                            // '1500.0' by String.valueOf. Zero, or a null report, keeps the date
                            // label with code 13.
                            if(agreementValueToDisplay > 0){
                                agreementValue = String.valueOf(agreementValueToDisplay);
                                Timber.v("#fetchAgreementsValue(): %s", agreementValue);
                                getView().bindAgreements(agreementValue, 12);
                            }
                            else{
                                getView().bindAgreements(agreementValue, 13);
                            }

                        }
                        else{
                            getView().bindAgreements(agreementValue, 13);
                        }
                    } catch (Exception e) {
                        // Binds whatever the label held with code 13; that is '' when the start
                        // date failed to parse. A failed request binds null with code 12 instead.
                        Timber.e("#fetchActiveAgreementsValue(): %s", e.getMessage());
                        getView().bindAgreements(agreementValue, 13);
                    }

                },
                e -> {

                    if(isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(e, "fetchActiveAgreementsValue()"));
                    getView().toggleSubscriptionsSpinner(false);
                    getView().bindAgreements(null, 12);
                }));
    }


    /**
     * Shared by both category fetches: a 'src' condition on name with the filter text, sorted by
     * name with the false flag.
     */
    private Map<String, Object> prepareCategoryParameters(String filter){
        return BuilderFilter.from()
                .put("q", Template.acv("name", "src", filter))
                .put("sort", "name", false)
                .to();
    }


    /**
     * Keeps an item only when its id matches an entry in categoryList; with a null or empty list
     * nothing is kept. Each call scans the list, so n items against m categories cost up to n
     * times m comparisons.
     */
    private boolean filterCategory(Category categoryItem, List<Category> categoryList){
        if(categoryList == null || categoryList.isEmpty())
            return false;

        for (int i = 0; i < categoryList.size(); i++) {
            if(categoryItem.getId() == categoryList.get(i).getId())
                return true;
        }

        return false;
    }

    /**
     * Order-value query: probability 100, dated after one year before the dateTime field, with
     * limit 0 since only the aggregation is read.
     */
    private Map<String, Object> prepareFetchValueAllOrderLastYear(int contactId, boolean shouldShowCM){
        String yearAgoInFormat = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AppUtils.getDefaultLocaleString()).format(dateTime.minusYears(1).toDate());

        JSONObject aggs = new JSONObject();
        try {
            aggs.put("type", "sum");
            // With the recurring-revenue model the sum runs over the annual or monthly value;
            // otherwise over contribution margin or plain value, chosen by shouldShowCM. The
            // aggregation is named sum_valueInMasterCurrency whichever field is summed.
            if(featuresHelper.isRecurringRevenueSalesModel())
                aggs.put("field", featuresHelper.isAnnualRecurringRevenue() ? "annualValueInRoleCurrency" : "monthlyValueInRoleCurrency" );
            else
                aggs.put("field", shouldShowCM ? "contributionMarginInRoleCurrency" : "valueInRoleCurrency");
            aggs.put("aggName", "sum_valueInMasterCurrency");
        } catch (JSONException e) {
            Timber.e("#prepareFetchValueAllOrderLastYear(): %s", e.getMessage());
        }

        BuilderFilter filter = BuilderFilter.from()
                .put("q", Template.acv("contact.id", "eq", contactId))
                .put("q", Template.acv("date", "gt", yearAgoInFormat))
                .put("q", Template.acv("probability", "eq", 100))
                .put("limit", 0)
                .put("aggs", aggs.toString());

        HashSet<Integer> orderStages = App.getInstance().getSharedPreferenceManager().getOrderStagesSet();

        if(orderStages != null && !orderStages.isEmpty()){
            filter.put("stage.id", StringUtils.join(orderStages, ","));
        }

        return filter.to();
    }

    /**
     * Builds both open-opportunity queries from one base: the contact, no close date, and
     * probability neither 100 nor 0.
     */
    private Map<String, Object> prepareFetchOpenOpportunities(int contactId, boolean shouldShowCM, boolean shouldAggregate){
        BuilderFilter builderFilter = BuilderFilter.from()
                .put("q", Template.acv("contact.id", "eq", contactId))
                .put("q", Template.acv("closeDate", "eq", null))
                .put("q", Template.acv("probability", "ne", 100))
                .put("q", Template.acv("probability", "ne", 0));

        // With shouldAggregate it adds the same sum field choice as the order query and no row
        // limit. Without it, the query asks for one row sorted by date for the state check.
        if(shouldAggregate) {
            JSONObject aggs = new JSONObject();
            try {
                aggs.put("type", "sum");
                if (featuresHelper.isRecurringRevenueSalesModel())
                    aggs.put("field", featuresHelper.isAnnualRecurringRevenue() ? "annualValueInRoleCurrency" : "monthlyValueInRoleCurrency");
                else
                    aggs.put("field", shouldShowCM ? "contributionMarginInRoleCurrency" : "valueInRoleCurrency");
                aggs.put("aggName", "sum_valueInMasterCurrency");
            } catch (JSONException e) {
                Timber.e("#prepareFetchOpenOpportunities(): %s", e.getMessage());
            }

            builderFilter.put("aggs", aggs.toString());
            return builderFilter.to();
        }
        else {
            builderFilter.put("limit", 1).put("sort", Template.as("date", "Z"));
            return builderFilter.to();
        }
    }

    /**
     * Documents attached to the Contact entity with this id; fetchUploadedDocuments uses only the
     * total.
     */
    private Map<String, Object> prepareDocumentsParameters(int contactId){
        return BuilderFilter.from()
                .put("q", Template.acv("entity", "eq", "Contact"))
                .put("q", Template.acv("entityId", "eq", contactId))
                .to();
    }

    /**
     * E-sign records involving the contact; limit 0 since only the metadata total is read.
     */
    private Map<String, Object> prepareEsignsParameters(int contactId){
        return BuilderFilter.from()
                .put("q", Template.acv("involved.contactId", "eq", contactId))
                .put("limit", 0)
                .to();
    }

    /**
     * Must run before any fetch that builds order or open-opportunity aggregations, because those
     * read featuresHelper without a null check.
     */
    public void setFeaturesHelper(FeaturesHelper featuresHelper) {
        this.featuresHelper = featuresHelper;
    }
}
