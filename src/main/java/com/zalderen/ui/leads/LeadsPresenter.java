/*
 * Drives the leads list by loading pages of leads with the view's current filters, assigning a
 * lead to a user and fetching avatar URLs, then sending each result or error back to the view.
 * Each request comes from the interactor, runs through NetworkRequest.perform and is added to the
 * shared CompositeDisposable. Every callback first checks that the view is still attached and
 * otherwise does nothing.
 */
package com.zalderen.ui.leads;

import android.text.TextUtils;

import com.zalderen.common.App;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.filters.FilterParameters;
import com.zalderen.filters.FilterValue;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.marketing_activity.AssignModel;
import com.zalderen.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

public class LeadsPresenter<V extends ILeadsView, I extends ILeadsInteractor> extends BasePresenter<V, I> implements ILeadsPresenter<V, I> {

	@Inject
	LeadsPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
		super(baseInteractor, compositeDisposable);
	}

	public void refresh(boolean isContacts) {
		refresh(isContacts, 0);
	}

	@Override
	public void assignLead(int userId, int clientId, boolean isContacts) {
		// The note sent with the assignment is "from " followed by the name the shared preference
		// manager holds for the current user.
		String personalizeForUser = "from "+ App.getInstance().getSharedPreferenceManager().getSelf().getName();
		AssignModel.In introduction = new AssignModel.In(userId, personalizeForUser);
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().assignLead(clientId, introduction),
				(response) -> {
					if (isViewNotAttached()) return;

					// A successful assignment reloads the list from offset 0 so it reflects the
					// change.
					refresh(isContacts);
				}, (error) -> {
					if (isViewNotAttached()) return;

					getView().onApiError(handleApiError(error, "assignLead()"));
				}));
	}

	@Override
	public void refresh(boolean isContacts, int start) {
		if (isViewNotAttached()) return;
		// The blocking progress indicator is shown only for the first page; later pages rely on
		// startRefresh alone, which every call triggers.
		if (start == 0) {
			getView().showProgress();
		}
		getView().startRefresh();

		// Pages hold 20 leads and start is the offset, so the third page uses start 40.
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().leads(isContacts, getLeadsParams(), 20, start),
				(response) -> {
					if (isViewNotAttached()) return;
					getView().finishRefresh();
					getView().hideProgress();
					// An empty response reports an empty list only when start is 0; with start 20
					// and no data, leadEmpty(false) is sent instead.
					if (AppUtils.isNullOrEmpty(response.getData())) {
						getView().leadEmpty(start == 0);
					} else {
						getView().leadEmpty(false);
						getView().onLeads(isContacts, response.getData(), response.getMetadata());
					}
				}, (error) -> {
					if (isViewNotAttached()) return;
					getView().finishRefresh();
					getView().hideProgress();

					getView().onApiError(handleApiError(error, "refresh()"));
				}));
	}

	/**
	 * Integer.parseInt runs before any request, so a non-numeric itemId throws
	 * NumberFormatException straight to the caller. The chain looks up file info for the id and
	 * then the avatar URL for that file's id; a failure at either step is replaced with an empty
	 * string.
	 */
	public void fetchProfileImage(String itemId) {
		Observable<String> avatarUrlObservable = fetchFileInfoById(Integer.parseInt(itemId))
				.concatMap(file -> fetchAvatarUrl(file.getId()))
				.onErrorResumeNext((Throwable err) -> Observable.just(""));

		getCompositeDisposable().add(NetworkRequest.perform(avatarUrlObservable,
				(avatarUrl) -> {
					if (isViewNotAttached()) return;
					// An empty URL is reported as null. Otherwise the inline and thumbnail flags
					// are appended, so "...?id=7" becomes "...?id=7&inline=true&thumbnail=true";
					// the leading "&" expects the URL to already carry a query string.
					getView().onProfileImage(itemId, !TextUtils.isEmpty(avatarUrl) ? avatarUrl.concat("&inline=true").concat("&thumbnail=true") : null);
				}, (error) -> {
					if (isViewNotAttached()) return;

					getView().onApiError(handleApiError(error, "fetchProfileImage()"));
				}));
	}

    /**
     * Reads the filters through getView(), and its one caller, refresh, has already checked that
     * the view is attached. Results are always sorted by scoreTotal, and each active filter then
     * adds another "q" entry to the builder.
     */
    private Map<String, Object> getLeadsParams() {

		FilterParameters filterParameters = getView().getFilterParameters();

	    BuilderFilter builderFilter = BuilderFilter.from()
			    .put("sort", Template.as("scoreTotal", "Z"));

	    if (filterParameters.hasParam("account_managers")) {
		    builderFilter.put("q", Template.acv("userId", "eq", filterParameters.getParamAsIntArray("account_managers")));
	    }

	    if (filterParameters.hasParam("campaign")) {
		    builderFilter.put("q", Template.acv("project", "eq", filterParameters.getParamAsIntArray("campaign")));
	    }

	    if (filterParameters.hasParam("has_activity")) {
		    // Yes/no filters map "yes" to 1 and any other value to 0.
		    builderFilter.put("q", Template.acv("hasActivity", "eq",
				    filterParameters.getParam("has_activity").equals("yes") ? 1 : 0));
	    }

	    if (filterParameters.hasParam("has_appointment")) {
		    int value = filterParameters.getParam("has_appointment").equals("yes") ? 1 : 0;
		    // The appointment filter matches a lead when either hasAppointment or hadAppointment
		    // equals the chosen value.
		    builderFilter.put("q", Template.or(Template.q(
				    new Template.ACV[]{Template.acv("hasAppointment", "eq", value)},
				    new Template.ACV[]{Template.acv("hadAppointment", "eq", value)}
		    )));
	    }

	    if (filterParameters.hasParam("has_opportunity")) {
		    builderFilter.put("q", Template.acv("hasOpportunity", "eq",
				    filterParameters.getParam("has_opportunity").equals("yes") ? 1 : 0));
	    }

	    if (filterParameters.hasParam("has_order")) {
		    builderFilter.put("q", Template.acv("hasOrder", "eq",
				    filterParameters.getParam("has_order").equals("yes") ? 1 : 0));
	    }

	    // The lower and upper date bounds are added independently, so either side can stay open.
	    if (filterParameters.hasLteDate("date")) {
		    builderFilter.put("q", Template.acv("date", "lte", filterParameters.getLteDate("date")));
	    }

	    if (filterParameters.hasGteDate("date")) {
		    builderFilter.put("q", Template.acv("date", "gte", filterParameters.getGteDate("date")));
	    }

	    if (filterParameters.hasParam("score")) {
		    FilterValue filterValue = filterParameters.getFilterValue("score");
		    // Range filters keep the minimum in the key and the maximum in the label. For example,
		    // key "10" and label "50" add scoreTotal gte 10 and lte 50, an empty side is skipped,
		    // and non-numeric text makes parseInt throw.
		    if (filterValue != null) {
				if (!TextUtils.isEmpty(filterValue.getKey())) {
					builderFilter.put("q", Template.acv("scoreTotal", "gte", Integer.parseInt(filterValue.getKey())));
				}
			    if (!TextUtils.isEmpty(filterValue.getLabel())) {
				    builderFilter.put("q", Template.acv("scoreTotal", "lte", Integer.parseInt(filterValue.getLabel())));
			    }

		    }
	    }

	    if (filterParameters.hasParam("num_of_events")) {
		    FilterValue filterValue = filterParameters.getFilterValue("num_of_events");
		    if (filterValue != null) {
			    if (!TextUtils.isEmpty(filterValue.getKey())) {
				    builderFilter.put("q", Template.acv("countTotal", "gte", Integer.parseInt(filterValue.getKey())));
			    }
			    if (!TextUtils.isEmpty(filterValue.getLabel())) {
				    builderFilter.put("q", Template.acv("countTotal", "lte", Integer.parseInt(filterValue.getLabel())));
			    }

		    }
	    }

		if (filterParameters.hasParam("journey")) {
			// Journey steps are passed as a plain array rather than converted to integers like the
			// manager and campaign ids.
			builderFilter.put("q", Template.acv("journeyStep", "eq", filterParameters.getParamAsArray("journey")));
		}

	    return builderFilter.to();
    }
}
