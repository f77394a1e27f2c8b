/*
 * Loads and updates the figures on an account details screen, building query maps with
 * BuilderFilter and Template and sending them through the interactor. Each request is run by
 * NetworkRequest.perform, its disposable is kept in the shared CompositeDisposable, and both
 * callbacks return early when the view is detached. Several summary tiles are filled by fallback
 * chains: delayed activities, then planned, then the last activity; open pipeline value, then the
 * last lost opportunity; last year's order value, then the last order; the latest agreement, then
 * the active agreement value. The fields dt and mFeaturesHelper are shared by the query builders,
 * and setFeaturesHelper must be called before any builder that reads mFeaturesHelper.
 */
package com.zalderen.ui.company.details;

import android.text.TextUtils;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Agreement;
import com.zalderen.data.model.Bucket;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.OrderStat;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.StandardField;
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

public class CompanyDetailsPresenter<V extends ICompanyDetailsView, I extends ICompanyDetailsInteractor> extends BasePresenter<V, I> implements ICompanyDetailsPresenter<V, I>{
	/**
	 * Set once, when the presenter is built, and never refreshed. Its start-of-day and
	 * minus-one-year values therefore refer to the day the presenter was created, not to the time
	 * of each request.
	 */
	private DateTime dt = new DateTime();
	/**
	 * Has no value until setFeaturesHelper is called. The constructor does not set it, and
	 * prepareRrChangesParams and prepareFetchOpenOpportunities dereference it.
	 */
	private FeaturesHelper mFeaturesHelper;

	/**
	 * Built by injection; the interactor and the disposable container go to BasePresenter, which
	 * exposes them through getInteractor() and getCompositeDisposable().
	 */
	@Inject
	CompanyDetailsPresenter(I interactor, CompositeDisposable compositeDisposable) {
		super(interactor, compositeDisposable);
	}

	/////////QUERY PARAM BUILDERS/////////
	public BuilderFilter getActiveSubscriptionsParams(int id, boolean isCompany, boolean showCMValue) {

		// Starts from the "agreement still running" condition. The owner conditions are then added
		// to the same builder, so the active condition comes first and the owner filter after it.
		BuilderFilter builderFilter = getActiveFilterParams();

		// A company matches agreements where it is either the client or the connected client. A
		// contact matches only on contact.id. No search text is passed here, so neither branch
		// adds a description filter.
		if (isCompany) {
			appendCompanyFilters(builderFilter, id, null);
		} else {
			appendContactFilters(builderFilter, id, null);
		}

		JSONObject jsonObject = new JSONObject();

		try {
			// The sum aggregation is named "value", and fetchActiveAgreementsValue reads it back
			// through agreement.getValue(). With showCMValue the yearly contribution margin is
			// summed; otherwise the yearly value in master currency is summed.
			jsonObject.put("type", "sum");
			jsonObject.put("field", showCMValue ? "yearlyContributionMargin" : "yearlyValueInMasterCurrency");
			jsonObject.put("aggName", "value");
			builderFilter.put("aggs", jsonObject.toString());
		} catch (JSONException ex) {
			// On a JSON error the filter is still returned without the aggregation, so the request
			// goes out unaggregated and getValue() has nothing to read.
			Timber.e("#getActiveSubscriptionsParams(): %s", ex.getMessage());
		}
		return builderFilter;
	}

	private static BuilderFilter getActiveFilterParams() {
		// The "+00:00" offset is literal text in the pattern, so it is always written as-is
		// whatever zone the formatter uses.
		String SQL_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss+00:00";
		String currentDate = DateUtils.getDateFormat(SQL_DATETIME_FORMAT, AppUtils.getDefaultLocaleString()).format(DateUtils.getDate());

		BuilderFilter builderFilter = BuilderFilter.from();

		// An agreement counts as active when its end date is empty, or when its end date is after
		// the moment formatted above.
		builderFilter.put("q", Template.or(Template.q(
				new Template.ACV[]{Template.acv("metadata.agreementEnddate", "eq", null)},
				new Template.ACV[]{Template.acv("metadata.agreementEnddate", "gt", currentDate)}
		)));

		return builderFilter;
	}

	private static void appendCompanyFilters(BuilderFilter builderFilter, int id, String searchCriteria) {
		builderFilter.put("q", Template.or(Template.q(
				new Template.ACV[]{Template.acv("client.id", "eq", id)},
				new Template.ACV[]{Template.acv("clientConnection.id", "eq", id)}
		)));

		// Ordered by agreement start date, the same sort key that fetchAgreementsValue uses to
		// pick the latest agreement.
		builderFilter.put("sort", Template.as("metadata.agreementStartdate", "Z"));

		// The description filter is added only for non-empty text; null and "" are both skipped by
		// TextUtils.isEmpty.
		if (!TextUtils.isEmpty(searchCriteria)){
			appendSearchCriteria(builderFilter, id, searchCriteria);
		}
	}

	private static void appendSearchCriteria(BuilderFilter builderFilter, int id, String searchCriteria) {
		// Leading and trailing spaces are trimmed first, so "  acme " is sent as "acme".
		builderFilter.put("q", Template.acv("description", "wc", searchCriteria.trim()));
	}

	private static void appendContactFilters(BuilderFilter builderFilter, int id, String searchCriteria) {
		builderFilter.put("q", Template.acv("contact.id", "eq", id));
		builderFilter.put("sort", Template.as("metadata.agreementStartdate", "Z"));
		if (!TextUtils.isEmpty(searchCriteria)) {
			if (!TextUtils.isEmpty(searchCriteria)) {
				appendSearchCriteria(builderFilter, id, searchCriteria);
			}
		}
	}
	////////END QUERY PARAM BUILDERS////////

	@Override
	public void fetchAccount(int accId) {
		// The progress indicator is shown only when a view is attached. Both callbacks hide it
		// again, but only if the view is still attached when the response arrives.
		if (!isViewNotAttached())
			getView().showProgress();

		getCompositeDisposable().add(
				NetworkRequest.perform(
						getInteractor().account(accId),
						wrapper -> {
							if (isViewNotAttached()) return;
							// Hands the account payload from the response wrapper straight to the
							// view.
							getView().onLoadAccount(wrapper.getData());
							getView().hideProgress();
						},
						error -> {
							if (isViewNotAttached()) return;
							getView().hideProgress();
							getView().onApiError(handleApiError(error, "fetchAccount()"));
						}
				));
	}

	@Override
	public void fetchScoreForLast3Months(int companyId) {
		// Uses no spinner. On success the response metadata is passed to onScore, and any
		// exception while reading it is turned into onScore(null), so the view always receives a
		// call.
		getCompositeDisposable().add(
				NetworkRequest.perform(
						getInteractor().companyScore(getScoreParamsForLast3Months(companyId)),
						data -> {
							if (isViewNotAttached()) return;
							try {
								getView().onScore(data.getMetadata());
							} catch (Exception ex) {
								getView().onScore(null);
								Timber.e("#fetchScore(): %s", ex.getMessage());

							}
						},
						error -> {
							if (isViewNotAttached()) return;
							getView().onApiError(handleApiError(error, "fetchScore()"));
						}
				));
	}

	/**
	 * Sends the window from three months ago up to today, grouped by week. The dates are date-only
	 * "yyyy-MM-dd". Joda's minusMonths clamps to the last valid day of the earlier month, so the
	 * window start is always a real date.
	 */
	private Map<String, Object> getScoreParamsForLast3Months(int compamyId) {
		String SQL_DATETIME_FORMAT = "yyyy-MM-dd";
		String currentDate = DateUtils.getDateFormat(SQL_DATETIME_FORMAT, AppUtils.getDefaultLocaleString()).format(DateUtils.getDate());
		String threeMonthsAgoDate = DateUtils.getDateFormat(SQL_DATETIME_FORMAT, AppUtils.getDefaultLocaleString()).format(new DateTime(DateUtils.getDate()).minusMonths(3).toDate());

		return BuilderFilter.from()
				.put("clientId", compamyId)
				.put("interval", "interval_week")
				.put("startDate", threeMonthsAgoDate)
				.put("startDate", threeMonthsAgoDate)
				.put("endDate", currentDate)
				.to();
	}

	@Override
	public void fetchCustomFields(List<ResponseField> fieldsList, boolean showProgress) {
		if (!isViewNotAttached())
			getView().toggleShowMoreSpinner(true);
		// The custom-field definitions for the account type are filtered against fieldsList inside
		// map(). The view therefore receives the already-resolved parcel list, and a failure
		// during resolving goes to the error lambda.
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().customFieldsParcel(CreateType.ACCOUNT.name().toLowerCase()).map(resp -> Utils.resolveFilteredCustomFieldParcelList(resp.getData(), fieldsList, getSelf())),
				parcelFields -> {
					if (isViewNotAttached()) return;
					getView().toggleShowMoreSpinner(false);
					getView().onCustomFieldsFetched(parcelFields);
				},
				error -> {
					if (isViewNotAttached()) return;
					getView().toggleShowMoreSpinner(false);
					getView().onApiError(handleApiError(error, "fetchCustomFields()"));
				}));
	}


	@Override
	public void fetchContacts(int companyId) {
		if (!isViewNotAttached()) {
			getView().toggleContactsSpinner(true);
		}

		// Matches contacts linked to the company directly or through connectedClients. Only the
		// metadata total is bound, so the screen shows a count, not a list.
		getCompositeDisposable().add(
				NetworkRequest.perform(
						getInteractor().contacts(prepareContactParams(companyId)),
						wrapper -> {
							if (isViewNotAttached()) return;
							getView().toggleContactsSpinner(false);
							getView().bindContacts(wrapper.getMetadata().getTotal());
						}, error -> {
							if (isViewNotAttached()) return;
							getView().toggleContactsSpinner(false);
							getView().onApiError(handleApiError(error, "fetchContacts()"));
						}));
	}

	@Override
	public void fetchActivities(int accountId) {
		if (!isViewNotAttached()) {
			getView().toggleHistorySpinner(true);
		}
		BuilderFilter builderFilter = BuilderFilter.from();
		// Restricts the results to this account; the open-or-upcoming condition below is added to
		// the same builder.
		builderFilter.put("q", Template.acv("client.id", "eq", accountId));
		// Captures "now" in millisecond ISO form with a literal 'Z'. Appointments dated at or
		// after this instant count as upcoming.
		String displayDate = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AppUtils.getDefaultLocaleString()).format(DateUtils.getDate());

		// Either an open task (no closeDate and not an appointment), or an appointment whose date
		// is now or later.
		builderFilter.put("q", Template.or(Template.q(
				new Template.ACV[]{
						Template.acv("closeDate", "eq", null),
						Template.acv("isAppointment", "eq", false)},
				new Template.ACV[]{
						Template.acv("isAppointment", "eq", true),
						Template.acv("date", "gte", displayDate)}
		)));
		// At most 10 items, ordered by date, are passed to onActivities together with their
		// metadata.
		builderFilter.put("limit", 10);
		builderFilter.put("sort", Template.as("date", "Z"));

		getCompositeDisposable().add(
				NetworkRequest.perform(
						getInteractor().nextActivity(builderFilter.to()),
						activities -> {
							if (isViewNotAttached()) return;
							getView().toggleHistorySpinner(false);
							getView().onActivities(activities, activities.getMetadata());
						},
						error -> {
							if (isViewNotAttached()) return;
							getView().onApiError(handleApiError(error, "fetchActivities()"));
							getView().toggleHistorySpinner(false);
						}));

	}

	@Override
	public void fetchEventList(boolean contacts, int id, int offset) {
		if (!isViewNotAttached()) {
			getView().toggleHistorySpinner(true);
		}
		String displayDate = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString()).format(DateUtils.getDate());
		// One page of the history feed: 10 entries starting at offset. The owner key is
		// contacts.id when contacts is true and client.id otherwise. Client entity events and feed
		// entries are left out, and only events dated up to now are kept.
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchEventsList(
				BuilderFilter.from()
						.put("q", Template.acv(contacts ? "contacts.id" : "client.id", "eq", id))
						.put("q", Template.acv("entityType", "ne", "Client"))
						.put("q", Template.acv("feed", "eq", null))
						.put("q", Template.acv("date", "lte", displayDate))
						.put("sort", Template.as("date", "Z"))
						.to(), 10, offset),
		model -> {
			if(isViewNotAttached()) return;
			getView().toggleHistorySpinner(false);
			getView().onEventList(model);
		}, error -> {
				if(isViewNotAttached()) return;
				getView().onApiError(handleApiError(error, "fetchEventList()"));
				getView().toggleHistorySpinner(false);
		}));
	}


	@Override
	public void fetchDelayedActivities(int accountId) {
		if (!isViewNotAttached()) {
			getView().toggleActivitiesSpinner(true);
		}
		// Takes local midnight of today and re-expresses the same instant in UTC. Activities dated
		// before it that still have no closeDate count as delayed.
		String displayDate = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AppUtils.getDefaultLocaleString()).format(new DateTime(DateUtils.getDate()).withTimeAtStartOfDay().withZone(DateTimeZone.UTC).toDate());
		Map<String, Object> params = BuilderFilter.from()
				.put("q", Template.acv("client.id", "eq", accountId))
				.put("q", Template.acv("closeDate", "eq", null))
				.put("q", Template.acv("date", "lt", displayDate))
				.put("limit", 0)
				.to();

		getCompositeDisposable().add(
				NetworkRequest.perform(
						getInteractor().activities(params),
						output -> {
							if (isViewNotAttached())
								return;

							// A positive total ends the chain with "<n> <delayed text>" and kind
							// 1, for example "3 …" for three overdue activities. A zero total
							// falls through to planned activities.
							if (output.getMetadata().getTotal() > 0) {
								getView().toggleActivitiesSpinner(false);
								getView().bindActivities(output.getMetadata().getTotal() + " " + App.getInstance().getApplicationContext().getString(R.string.activities_delayed), 1);

							} else {
								fetchOpenActivities(accountId);
							}
						},
						error -> {
							if (isViewNotAttached()) return;
							getView().onApiError(handleApiError(error, "fetchDelayedActivities()"));
							// An error still continues to the planned count, so the tile can be
							// filled from a later step.
							fetchOpenActivities(accountId);
						}
				));
	}

	/**
	 * Second step of the activities chain. It never turns the spinner on; it relies on
	 * fetchDelayedActivities having done so, and turns it off only when it binds a result.
	 */
	@Override
	public void fetchOpenActivities(int accountId) {
		// The cut-off is 24 hours before now, re-expressed in UTC. An open task dated after it
		// counts as planned, so tasks from the last day are included.
		String displayDate = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AppUtils.getDefaultLocaleString()).format(new DateTime(DateUtils.getDate()).minusDays(1).withZone(DateTimeZone.UTC).toDate());
		String currentDate = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AppUtils.getDefaultLocaleString()).format(DateUtils.getDate());

		BuilderFilter builderFilter = BuilderFilter.from();

		builderFilter.put("q", Template.acv("client.id", "eq", accountId));
		// Either an open non-appointment task dated after the cut-off, or an appointment whose
		// endDate has not yet passed.
		builderFilter.put("q", Template.or(Template.q(
				new Template.ACV[]{
						Template.acv("closeDate", "eq", null),
						Template.acv("isAppointment", "eq", false),
						Template.acv("date", "gt", displayDate)},
				new Template.ACV[]{
						Template.acv("isAppointment", "eq", true),
						Template.acv("endDate", "gt", currentDate)}
		)));
		builderFilter.put("limit", 0);

		Map<String, Object> params = builderFilter.to();

		getCompositeDisposable().add(NetworkRequest.perform(
				getInteractor().nextActivity(params),
				output -> {
					if (isViewNotAttached())
						return;

					if (output.getMetadata().getTotal() > 0) {
						getView().toggleActivitiesSpinner(false);
						// Kind 2 carries the planned count. A zero total or an error moves on to
						// the last completed activity.
						getView().bindActivities(output.getMetadata().getTotal() + " " + App.getInstance().getApplicationContext().getString(R.string.activities_planned), 2);

					} else {
						fetchLastActivity(accountId);
					}
				},
				error -> {
					if (isViewNotAttached()) return;
					getView().onApiError(handleApiError(error, "fetchOpenActivities()"));
					fetchLastActivity(accountId);
				}
		));
	}

	/**
	 * Final step of the activities chain. It always ends by binding kind 3: a "since" label, "0"
	 * when nothing matches, or null on error or when the data cannot be read.
	 */
	@Override
	public void fetchLastActivity(int accountId) {


		BuilderFilter builderFilter = BuilderFilter.from();

		builderFilter.put("q", Template.acv("client.id", "eq", accountId));

		String currentDate = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AppUtils.getDefaultLocaleString()).format(DateUtils.getDate());

		// Each inner array is one AND group and the groups are ORed: finished appointments, closed
		// tasks, or items flagged isMap.
		Object[][] q2 = new Object[][]{
				{Template.acv("isAppointment", "eq", true), Template.acv("endDate", "lt", currentDate)},
				{Template.acv("isAppointment", "eq", false), Template.acv("closeDate", "ne", null)},
				{Template.acv("isMap", "eq", true)}
		};

		// Excludes group mail items, treating both a null and a zero groupMailId as "not group
		// mail".
		Object[][] groupMail = new Object[][]{
				{Template.acv("groupMailId", "eq", null)},
				{Template.acv("groupMailId", "eq", 0)}
		};
		builderFilter.put("q", Template.or(Template.q(q2)));
		builderFilter.put("q", Template.or(Template.q(groupMail)));

		builderFilter.put("sort", Template.as("date", "Z")).to();
		// Only the single item that sorts first by date is requested; its date becomes the "since"
		// label.
		builderFilter.put("limit", 1);
		Map<String, Object> params = builderFilter.to();
		getCompositeDisposable().add(
				NetworkRequest.perform(
						getInteractor().nextActivity(params),
						output -> {
							if (isViewNotAttached())
								return;
							try {
								getView().toggleActivitiesSpinner(false);
								// Reading the first item when the total is positive can still fail
								// if the list is empty or has no date. The catch then binds null,
								// so the spinner has already been turned off.
								if (output.getMetadata().getTotal() > 0) {
									getView().bindActivities(DateUtils.provideDateSinceLabel(output.getData().get(0).getDate()), 3);
								} else {
									getView().bindActivities("0", 3);
								}
							} catch (Exception ex) {
								Timber.e("#fetchLastActivity(): %s", ex.getMessage());
								getView().bindActivities(null, 3);
							}
						}, error -> {
									if (isViewNotAttached()) return;
									getView().onApiError(handleApiError(error, "fetchLastActivity()"));
									getView().bindActivities(null, 3);
								}
				));
	}

	@Override
	public void fetchOpportunitiesValue(int accountId, boolean byActivityResult) {
		if (!isViewNotAttached()) {
			getView().toggleOpportunitiesSpinner(true);
		}
		// Sums both the weighted and the plain open-opportunity value for the account. Only
		// getStatsValue() is formatted and bound, as kind 4.
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchOpportunityStats(getOpportunityStatsParams(accountId).to()),
				output -> {
			if(isViewNotAttached()) return;
			getView().toggleOpportunitiesSpinner(false);
			String opportunitiesValue = NumberFormatUtils.formatValue(output.getData().getStatsValue().getValue(), AppUtils.getDefaultLocaleString(), true);
			getView().bindOpportunities(opportunitiesValue, 4, byActivityResult);

		}, error -> {
			if(isViewNotAttached()) return;
			getView().toggleOpportunitiesSpinner(false);
			// On error the view receives null with kind -1, which leaves the tile empty.
			getView().bindOpportunities(null, -1, byActivityResult);
			getView().onApiError(handleApiError(error, "fetchOpportunityStats()"));

		}));
	}

	@Override
	public void fetchOpenOpportunities(int accountId, boolean byActivityResult, boolean isCmMode) {

		if (!isViewNotAttached()) {
			getView().toggleOpportunitiesSpinner(true);
		}

		getCompositeDisposable().add(NetworkRequest.perform(
				getInteractor().pipline(prepareFetchOpenOpportunities(accountId, isCmMode, true)),
				output -> {
					if (isViewNotAttached())
						return;

					try {
						String displayValue = NumberFormatUtils.formatValue(output.getData().getSumValueInMasterCurrency().getValue(), AppUtils.getDefaultLocaleString(), true);
						// Second request: the same open filter but without aggregation, limit 1
						// sorted by date. It supplies the date that decides the kind.
						getCompositeDisposable().add(NetworkRequest.perform(
								getInteractor().opportunities(prepareFetchOpenOpportunities(accountId, isCmMode, false)),
								out -> {
									if (isViewNotAttached())
										return;
									if (out.getMetadata().getTotal() > 0) {
										getView().toggleOpportunitiesSpinner(false);
										// Start of the day on which the presenter was built (see
										// dt). An opportunity dated before it gives kind 5;
										// otherwise kind 4 is used with the same value.
										Date dateTime = dt.withTimeAtStartOfDay().toDate();
										if (out.getData().get(0).getDate().before(dateTime)) {
											getView().bindOpportunities(displayValue, 5, byActivityResult);
										} else {
											getView().bindOpportunities(displayValue, 4, byActivityResult);
										}
									} else {
										// No open opportunities, so the tile falls back to how
										// long ago the last lost one closed.
										fetchLastLostOpportunity(accountId, byActivityResult);
									}
								},
								error -> {
									if (isViewNotAttached())
										return;
									getView().onApiError(handleApiError(error, "fetchOpenOpportunities()"));
									fetchLastLostOpportunity(accountId, byActivityResult);
								}));
					} catch (Exception ex) {
						Timber.e("#fetchOpenOpportunities(): %s", ex.getMessage());
						fetchLastLostOpportunity(accountId, byActivityResult);
					}

				},
				error -> {
					if (isViewNotAttached())
						return;
					// An error in the first request ends the chain here with kind -1; no fallback
					// request is made.
					getView().bindOpportunities(null, -1, byActivityResult);
					getView().onApiError(handleApiError(error, "fetchOpenOpportunities()"));
				}

		));
	}

	@Override
	public void fetchLastLostOpportunity(int accountId, boolean byActivityResult) {
		BuilderFilter builderFilter = BuilderFilter.from()
				.put("q", Template.acv("client.id", "eq", accountId))
				.put("q", Template.acv("closeDate", "ne", null))
				.put("q", Template.acv("probability", "eq", 0))
				.put("sort", Template.as("date", "Z"));

		Map<String, Object> params = builderFilter.to();
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().opportunities(params),
				output -> {
					if (isViewNotAttached()) return;
					getView().toggleOpportunitiesSpinner(false);
					if (output.getMetadata().getTotal() > 0) {
						String latestChosenOpportunityCloseDate = DateUtils.provideDateSinceLabel(output.getData().get(0).getDate());
						getView().bindOpportunities(latestChosenOpportunityCloseDate, 6, byActivityResult);

					} else {
			            getView().bindOpportunities("0", 7, byActivityResult);
					}
				},
				error -> {
					if (isViewNotAttached()) return;
					getView().onApiError(handleApiError(error, "fetchLastLostOpportunity()"));
					getView().toggleOpportunitiesSpinner(false);
					// Errors still bind kind 6, but with a null value.
					getView().bindOpportunities(null, 6, byActivityResult);
				}
		));
	}

	@Override
	public void fetchValueAllOrderLastYear(int accountId, boolean byActivityResult, boolean isCmMode) {
		if (!isViewNotAttached()) {
			getView().toggleOrdersSpinner(true);
		}

		getCompositeDisposable().add(
				NetworkRequest.perform(
						getInteractor().sales(prepareFetchValueAllOrdersLastYear(accountId, isCmMode)),
						output -> {
							if (isViewNotAttached()) return;
							try {
								// A strictly positive sum is bound with kind 8. A zero sum or an
								// unreadable response falls back to the last order's date.
								if (output.getData().getSumValueInMasterCurrency().getValue() > 0) {
									String totalValue = NumberFormatUtils.formatValue(output.getData().getSumValueInMasterCurrency().getValue(), AppUtils.getDefaultLocaleString(), true);
									getView().toggleOrdersSpinner(false);
									getView().bindOrders(totalValue, 8, byActivityResult);
								} else {
									fetchLastOrder(accountId, byActivityResult);
								}
							} catch (Exception ex) {
								Timber.e("#fetchValueAllOrderLastYear(): %s", ex.getMessage());
								fetchLastOrder(accountId, byActivityResult);
							}
						},
						error -> {
							if (isViewNotAttached())
								return;
							getView().onApiError(handleApiError(error, "fetchValueAllOrderLastYear()"));
							fetchLastOrder(accountId, byActivityResult);
						}));
	}

	@Override
	public void fetchLastOrder(int accountId, boolean byActivityResult) {
		// An order is an opportunity with probability 100. Only the first one by date is
		// requested, for its "since" label.
		BuilderFilter paramsBuilder = BuilderFilter.from()
				.put("q", Template.acv("client.id", "eq", accountId))
				.put("q", Template.acv("probability", "eq", 100))
				.put("limit", 1)
				.put("sort", Template.as("date", "Z"));

		// When order stages are saved in preferences they are sent as one comma-joined stage.id
		// value, for example {3, 7} gives "3,7" in HashSet iteration order. A null or empty set
		// sends no stage filter.
		HashSet<Integer> savedOrderStages = App.getInstance().getSharedPreferenceManager().getOrderStagesSet();
		if (savedOrderStages != null && !savedOrderStages.isEmpty()) {
			paramsBuilder.put("stage.id", StringUtils.join(savedOrderStages, ",")).to();
		}


		getCompositeDisposable().add(
				NetworkRequest.perform(
						getInteractor().opportunities(paramsBuilder.to()),
						wrapper -> {
							if (isViewNotAttached()) return;
							getView().toggleOrdersSpinner(false);

							try {
								// Kind 9 carries the label, kind 11 the "0" for no orders. Read
								// failures and request errors both bind null with kind 9.
								if (wrapper.getMetadata().getTotal() > 0) {
									String latestChosenOpportunityCloseDate = DateUtils.provideDateSinceLabel(wrapper.getData().get(0).getDate());
									getView().bindOrders(latestChosenOpportunityCloseDate, 9, byActivityResult);
								} else {
									getView().bindOrders("0", 11, byActivityResult);
								}
							} catch (Exception ex) {
								Timber.e("#fetchLastOrder(): %s", ex.getMessage());
								getView().bindOrders(null, 9, byActivityResult);
							}

						},
						error -> {
							if (isViewNotAttached()) return;
							getView().onApiError(handleApiError(error, "fetchLastOrder()"));
							getView().toggleOrdersSpinner(false);
							getView().bindOrders(null, 9, byActivityResult);


						}
				)
		);
	}

	@Override
	public void fetchRrChangesStats(int accountId, boolean byActivityResult) {
		Map<String, Object> rrChanges = prepareRrChangesParams(accountId);
		getCompositeDisposable().add(NetworkRequest.perform(
				getInteractor().fetchRrChanges(rrChanges)
						.map(OrderStat::getData)
						.map(output -> {
							int rrChangesSum = 0;
							for (Bucket bucket : output.getGrouping().getBucketList()) {
								rrChangesSum += bucket.getValueSum().getValue();
							}
							return rrChangesSum;
						}),
				total -> {
					if (isViewNotAttached())
						return;
					getView().toggleOrdersSpinner(false);

					String rrChangesSum = NumberFormatUtils.formatValue(total.intValue(), AppUtils.getDefaultLocaleString(), true);
					getView().bindOrders(rrChangesSum, 10, byActivityResult);
				},
				error -> {
					if (isViewNotAttached())
						return;
					// On error only the spinner is cleared; no value is bound for the tile.
					getView().toggleOrdersSpinner(false);
					getView().onApiError(handleApiError(error, "fetchRrChangesStats()"));
				}
		));
	}

	@Override
	public void fetchRelations(int accountId) {
		if (!isViewNotAttached()) {
			getView().toggleRelationsSpinner(true);
		}

		// Counts child accounts whose parent is this account. The total is bound, and -1 is bound
		// on error.
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().accounts(prepareRelationsParams(accountId).to()),
				wrapper -> {
					if (isViewNotAttached()) return;
					getView().toggleRelationsSpinner(false);
					getView().bindRelations(wrapper.getMetadata().getTotal());
				},
				error -> {
					if (isViewNotAttached()) return;
					getView().onApiError(handleApiError(error, "fetchRelations()"));
					getView().toggleRelationsSpinner(false);
					getView().bindRelations(-1);
				}));
	}

	@Override
	public void updateCompany(int accountId, Account.In inputAccount) {
		// The updated account is unwrapped from Account.Out before it reaches onCompanyUpdated.
		getCompositeDisposable().addAll(NetworkRequest.perform(
				getInteractor().accounts(accountId, inputAccount)
						.map(Account.Out::getData),
				data -> {
					if (isViewNotAttached()) return;
					getView().onCompanyUpdated(data);
				},
				error -> {
					if (isViewNotAttached()) return;
					getView().onApiError(handleApiError(error, "updateCompany()"));
				}));
	}

	@Override
	public void deleteCompany(int accountId) {
		getCompositeDisposable().addAll(NetworkRequest.perform(
				getInteractor().deleteCompany(accountId),
				data -> {
					if (isViewNotAttached()) return;
					// Passes the payload of the delete response to the view.
					getView().onCompanyDeleted(data.getData());
				},
				error -> {
					if (isViewNotAttached()) return;
					getView().onApiError(handleApiError(error, "deleteCompany()"));
				}));
	}

	@Override
	public void fetchAgreementsValue(int accountId, boolean isCmMode) {
		if (!isViewNotAttached()) {
			getView().toggleSubscriptionsSpinner(true);
		}
		BuilderFilter builderFilter = BuilderFilter.from();

		// Checks whether any agreement exists where the account is client or connected client.
		// Only the first by start date is fetched, and it supplies the start date for the label.
		builderFilter.put("q", Template.or(Template.q(
				new Template.ACV[]{Template.acv("client.id", "eq", accountId)},
				new Template.ACV[]{Template.acv("clientConnection.id", "eq", accountId)}
		)));

		builderFilter.put("sort", Template.as("metadata.agreementStartdate", "Z"));
		builderFilter.put("limit", 1);

		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchAgreements(builderFilter.to()),
				wrapper -> {
					if (isViewNotAttached()) return;
					boolean hasPreviousSubscription = wrapper.getMetadata().getTotal() > 0;

					// With at least one agreement the spinner stays on, and
					// fetchActiveAgreementsValue finishes the tile. With none, or on error, "0" is
					// bound with kind 12.
					if (hasPreviousSubscription) {
						fetchActiveAgreementsValue(accountId, wrapper.getData().get(0), isCmMode);
					} else {
						getView().toggleSubscriptionsSpinner(false);
						getView().bindAgreements("0", 12);
					}
				}, error -> {
					if (isViewNotAttached()) return;
					getView().onApiError(handleApiError(error, "fetchAgreementsValue()"));
					getView().toggleSubscriptionsSpinner(false);
					getView().bindAgreements("0", 12);
				}));

	}

	@Override
	public void fetchSingleStandardFieldsValue(Metadata_.Data.StandardField standardField, String type, String lang, String accountDataKey) {
		// Flattens the returned list and keeps entries whose id equals accountDataKey ignoring
		// case, then emits their names. Each match calls onSingleStandardFieldFetched once; with
		// no match the view is never called.
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().getSingleStandardValue(type, lang)
						.flatMapIterable(list -> list)
						.filter(fieldData -> fieldData.getId().equalsIgnoreCase(accountDataKey))
						.map(StandardField::getName),
				response -> {
					if (isViewNotAttached()) return;
					getView().onSingleStandardFieldFetched(response, standardField);
				},
				error -> {
					if (isViewNotAttached()) return;
					getView().onApiError(handleApiError(error, "fetchSingleStandardFieldsValue()"));
				}));
	}

	@Override
	public void fetchUploadedDocuments(int accountId) {
		if (!isViewNotAttached()) {
			getView().toggleDocumentsSpinner(true);
		}

		// zip waits for both counts and adds them, so 3 uploaded documents and 2 e-sign entries
		// give 5. A failure in either source sends the zipped stream to the error lambda, which
		// binds -1.
		Observable<Integer> zipped = Observable.zip(
				getInteractor().fetchUploadedDocuments(prepareDocumentsParameters(accountId)),
				getInteractor().esignsList(prepareEsignsParameters(accountId)),
				(uploadedDocumentsResponse, eSignsResponse) -> uploadedDocumentsResponse.getMetadata().getTotal() + eSignsResponse.getMetadata().getTotal());

		getCompositeDisposable().add(NetworkRequest.perform(zipped, response -> {
							if (isViewNotAttached()) return;
							getView().toggleDocumentsSpinner(false);
							getView().bindDocuments(response);
						},
						error -> {
							if (isViewNotAttached()) return;
							getView().onApiError(handleApiError(error, "fetchUploadedDocuments()"));
							getView().toggleDocumentsSpinner(false);
							getView().bindDocuments(-1);
						}));
	}

	@Override
	public void fetchIfSignalsActiveForCompany(int companyId) {
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchIfSignalsActiveForCompany(companyId),
				response -> {
					if (isViewNotAttached()) return;
					getView().onIfSignalsActiveForCompanyFetched(response);
				},
				error -> {
					if (isViewNotAttached()) return;
					getView().onApiError(handleApiError(error, "fetchIfSignalsActiveForCompany()"));
				}));
	}

	@Override
	public void fetchSignalsFilter() {
		// Only the data payload of the signals filter response reaches the view.
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchSignalsFilter()
						.map(ResponseItemWrapper::getData),
				response -> {
					if (isViewNotAttached()) return;
					getView().onSignalsFilterFetched(response);
				},
				error -> {
					if (isViewNotAttached()) return;
					getView().onApiError(handleApiError(error, "fetchSignalsFilter()"));
				}));
	}

	@Override
	public void updateSignalsForCompany(int filterId, Map<String, Object> filterToUpdate) {
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().updateSignalsForCompany(filterId, filterToUpdate)
						.map(ResponseItemWrapper::getData),
				response -> {
					if (isViewNotAttached()) return;
					getView().onSignalsFilterForCompanyUpdated(response);
				},
				error -> {
					if (isViewNotAttached()) return;
					getView().onApiError(handleApiError(error, "updateSignalsForCompany()"));
				}));
	}

	@Override
	public void fetchSignalsForCompanyLimit(int companyId) {
		// Only the metadata total is passed on as the signals limit.
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchSignalsForCompanyLimit(companyId)
						.map(ResponseWrapper::getMetadata),
				metadata -> {
					if (isViewNotAttached()) return;
					getView().onSignalsLimitFetched(metadata.getTotal());
				},
				error -> {
					if (isViewNotAttached()) return;
					getView().onApiError(handleApiError(error, "fetchSignalsForCompanyLimit()"));
				}));
	}

	@Override
	public void deleteSignal(int signalId) {
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().deleteSignal(signalId), response -> {
					if (isViewNotAttached()) return;
					getView().onSignalDeleted(response);
				},
				error -> {
					if (isViewNotAttached()) return;
					getView().onApiError(handleApiError(error, "deleteSignal()"));
				}));
	}


	/**
	 * Builds two sum aggregations, weighted and plain value in role currency. The conditions are:
	 * open, probability neither 0 nor 100, and the account as client or connected client. A JSON
	 * error returns null instead of a partial filter.
	 */
	private BuilderFilter getOpportunityStatsParams(int accountId) {
		BuilderFilter builderFilter = BuilderFilter.from();

		try {
			JSONObject jsonObjectWeightedValue = new JSONObject();
			jsonObjectWeightedValue.put("type", "sum");
			jsonObjectWeightedValue.put("field", "weightedValueInRoleCurrency");
			jsonObjectWeightedValue.put("aggName", "sum_weightedValue");

			builderFilter.put("aggs", jsonObjectWeightedValue.toString());

			JSONObject jsonObjectValue = new JSONObject();
			jsonObjectValue.put("type", "sum");
			jsonObjectValue.put("field", "valueInRoleCurrency");
			jsonObjectValue.put("aggName", "sum_value");
			builderFilter.put("aggs", jsonObjectValue.toString());

			// The stage condition is built with TemplateJSON and an empty JSONArray, then added as
			// a string.
			builderFilter.put("q", TemplateJSON.acv("stage.id", "ne", new JSONArray()).toString());
			builderFilter.put("q", Template.or(Template.q(
							new Template.ACV[]{Template.acv("client.id", "eq", accountId)},
							new Template.ACV[]{Template.acv("clientConnection.id", "eq", accountId)}
					)
			));
			builderFilter.put("q", Template.acv("probability", "ne", 100));
			builderFilter.put("q", Template.acv("probability", "ne", 0));
			builderFilter.put("q", Template.acv("closeDate", "eq", null));

		} catch (JSONException ex) {
			Timber.e("#getOpportunityStatsParams(): %s", ex.getMessage());
			return null;
		}
		return builderFilter;
	}

	/**
	 * Groups by date per year ("grouping") with an inner sum named "valueSum", ordered by that sum
	 * descending. The summed field is annual or monthly value depending on mFeaturesHelper, so the
	 * helper must already be set.
	 */
	private Map<String, Object> prepareRrChangesParams(int accountId) {
		BuilderFilter builderFilter = BuilderFilter.from();
		JSONObject builder = new JSONObject();
		try {
			builder.put("type", "terms");
			builder.put("field", "date");
			builder.put("interval", "year");
			builder.put("aggName", "grouping");

			JSONArray aggs = new JSONArray();

			JSONObject sum = new JSONObject();
			sum.put("type", "sum");
			sum.put("field", mFeaturesHelper.isAnnualRecurringRevenue() ? "annualValueInRoleCurrency" : "monthlyValueInRoleCurrency");
			sum.put("aggName", "valueSum");
			aggs.put(sum);

			JSONObject order = new JSONObject();
			order.put("value", "valueSum");
			order.put("sort", "desc");
			builder.put("order", order);
			builder.put("aggs", aggs);

			builderFilter.put("aggs", builder.toString());
			builderFilter.put("q", Template.acv("client.id", "eq", accountId));
			builderFilter.put("sort", Template.as("date", "Z"));

		} catch (JSONException ex) {
			// A JSON error is only logged; the map is still returned with whatever keys were added
			// before the failure.
			Timber.e("#prepareRrChangesParams(): %s", ex.getMessage());
		}
		return builderFilter.to();
	}

	/**
	 * Final step of the agreements tile. A positive active-agreement sum is bound as text with
	 * kind 12. Otherwise the "since" label of the latest agreement's start date is bound with kind
	 * 13.
	 */
	private void fetchActiveAgreementsValue(int accountId, Agreement latestSubscription, boolean isCmMode) {
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchAgreementsReport(getActiveSubscriptionsParams(accountId, true, isCmMode).to())
						.map(ResponseItemWrapper::getData),
				agreement -> {
					if (isViewNotAttached()) return;
					getView().toggleSubscriptionsSpinner(false);
					// Stays empty if parsing the start date throws, so the catch then binds ""
					// with kind 13.
					String subscriptionBinder = "";

					try {
						subscriptionBinder = DateUtils.provideDateSinceLabel(DateUtils.parseDate(latestSubscription.getMetadata().getAgreementStartDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
						if (agreement != null) {
							// A null or empty value counts as 0. A value of "1500" becomes 1500.0
							// and is bound as "1500.0" through String.valueOf.
							Double agreementsValueSum = (AppUtils.isNullOrEmpty(agreement.getValue()) ? 0 : AppUtils.convertAgreementValueToDouble(agreement.getValue()));

							if (agreementsValueSum > 0.0) {
								//Data is in the valid range
								subscriptionBinder = String.valueOf(agreementsValueSum);
								Timber.v("#fetchAgreementsValue(): %s", subscriptionBinder);
								getView().bindAgreements(subscriptionBinder, 12);
							} else {
								getView().bindAgreements(subscriptionBinder, 13);
							}
						} else {
							getView().bindAgreements(subscriptionBinder, 13);
						}
					} catch (Exception ex) {
						Timber.e("#fetchActiveAgreementsValue(): %s", ex.getMessage());
						getView().bindAgreements(subscriptionBinder, 13);
					}
				}, error -> {
					if (isViewNotAttached()) return;
					getView().onApiError(handleApiError(error, "fetchActiveAgreementsValue()"));
					getView().toggleSubscriptionsSpinner(false);
					// On a request error the tile shows "0" with kind 12, the same as having no
					// agreements.
					getView().bindAgreements("0", 12);
				}));
	}



	private Map<String, Object> prepareContactParams(int id) {
		BuilderFilter builderFilter = BuilderFilter.from();
		// Requests active contacts only. Limit 0 is sent because only the metadata total is read
		// in fetchContacts.
		builderFilter.put("active", 1);
		builderFilter.put("limit", 0);
		builderFilter.put("q", Template.or(Template.q(
						new Template.ACV[]{Template.acv("client.id", "eq", id)},
						new Template.ACV[]{Template.acv("connectedClients.relatedToClientId", "eq", id)}
				)
		));
		return builderFilter.to();
	}

	private Map<String, Object> prepareFetchValueAllOrdersLastYear(int accountId, boolean isCmMode) {
		// The cut-off is one year before dt, so it moves only when the presenter is recreated.
		String date = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AppUtils.getDefaultLocaleString()).format(dt.minusYears(1).toDate());

		JSONObject aggs = new JSONObject();
		try {
			aggs.put("type", "sum");
			// In contribution-margin mode the sum uses the margin field; otherwise the plain value
			// in role currency. The aggregation name is the one fetchValueAllOrderLastYear reads
			// back through getSumValueInMasterCurrency.
			aggs.put("field", isCmMode ? "contributionMarginInRoleCurrency" : "valueInRoleCurrency");
			aggs.put("aggName", "sum_valueInMasterCurrency");
		} catch (JSONException ex) {
			Timber.e("#prepareFetchValueAllOrdersLastYear(): %s", ex.getMessage());
		}

		BuilderFilter paramsBuilder = BuilderFilter.from()
				.put("q", Template.acv("client.id", "eq", accountId))
				.put("q", Template.acv("date", "gt", date))
				.put("q", Template.acv("probability", "eq", 100))
				.put("limit", 0)
				.put("aggs", aggs.toString());

		HashSet<Integer> savedOrderStages = App.getInstance().getSharedPreferenceManager().getOrderStagesSet();
		if (savedOrderStages != null && !savedOrderStages.isEmpty()) {
			paramsBuilder.put("stage.id", StringUtils.join(savedOrderStages, ","));
		}

		return paramsBuilder.to();
	}

	/**
	 * Serves both steps of fetchOpenOpportunities: with pipline true it adds the sum aggregation,
	 * and with false it asks for the single first opportunity by date.
	 */
	private Map<String, Object> prepareFetchOpenOpportunities(int accountId, boolean isCmMode, boolean pipline) {
		BuilderFilter builderFilter = BuilderFilter.from()
				.put("q", Template.acv("client.id", "eq", accountId))
				.put("q", Template.acv("closeDate", "eq", null))
				.put("q", Template.acv("probability", "ne", 100))
				.put("q", Template.acv("probability", "ne", 0));

		if (pipline) {
			JSONObject aggs = new JSONObject();
			try {
				aggs.put("type", "sum");
				// The recurring-revenue model takes precedence over isCmMode. For example, a
				// recurring model that is not annual sums monthlyValueInRoleCurrency even in
				// contribution-margin mode.
				if (mFeaturesHelper.isRecurringRevenueSalesModel()) {
					aggs.put("field", mFeaturesHelper.isAnnualRecurringRevenue() ? "annualValueInRoleCurrency" : "monthlyValueInRoleCurrency");
				} else {
					aggs.put("field", isCmMode ? "contributionMarginInRoleCurrency" : "valueInRoleCurrency");
				}
				aggs.put("aggName", "sum_valueInMasterCurrency");

			} catch (JSONException ex) {
				Timber.e("#prepareFetchOpenOpportunities(): %s", ex.getMessage());
			}

			return builderFilter.put("aggs", aggs.toString()).to();
		} else {
			return builderFilter.put("limit", 1).put("sort", Template.as("date", "Z")).to();
		}
	}

	private BuilderFilter prepareRelationsParams(int accountId) {
		// Sorts child accounts by name and excludes external ones. Only the total is used by
		// fetchRelations.
		BuilderFilter builderFilter = BuilderFilter.from()
				.put("q", Template.acv("parent.id", "eq", accountId))
				.put("q", Template.acv("isExternal", "eq", 0))
				.put("sort", "name", false)
				.put("limit", 0);

		return builderFilter;
	}

	/**
	 * Uses the same account filter as prepareEsignsParameters. Each result is only counted,
	 * through its metadata total, in fetchUploadedDocuments.
	 */
	private Map<String, Object> prepareDocumentsParameters(int accountId) {
		BuilderFilter builderFilter = BuilderFilter.from()
				.put("q", Template.acv("client.id", "eq", accountId))
				.put("limit", 0);

		return builderFilter.to();
	}

	private Map<String, Object> prepareEsignsParameters(int accountId) {
		BuilderFilter builderFilter = BuilderFilter.from()
				.put("q", Template.acv("client.id", "eq", accountId))
				.put("limit", 0);

		return builderFilter.to();
	}

	/**
	 * Must be called before fetchRrChangesStats or fetchOpenOpportunities run their builders,
	 * since those read this helper.
	 */
	public void setFeaturesHelper(FeaturesHelper mFeaturesHelper) {
		this.mFeaturesHelper = mFeaturesHelper;
	}
}
