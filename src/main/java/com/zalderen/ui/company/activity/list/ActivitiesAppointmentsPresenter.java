/*
 * Turns a fetch request into a filtered, paged query, sends it through the interactor and passes
 * the result back to the view. The open and history entry points both call
 * fetchActivitiesAndAppointments with a fixed isHistory flag. That method shows progress, builds
 * the parameter map in prepareParameters and adds the request to the shared CompositeDisposable.
 * Both result callbacks return early once the view is detached, so a view torn down during a
 * request is never touched.
 */
package com.zalderen.ui.company.activity.list;

import android.text.TextUtils;

import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.filters.TemplateJSON;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitiesAppointmentsPresenter<V extends IActivitiesAppointmentsView, I extends IActivitiesAppointmentsInteractor> extends BasePresenter<V, I> implements IActivitiesAppointmentsPresenter<V, I> {

    @Inject
    public ActivitiesAppointmentsPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void fetchOpenActivitiesAndAppointments(int id, boolean isCompany, int offset, String query) {
        fetchActivitiesAndAppointments(id, isCompany, offset, false, query);
    }

    @Override
    public void fetchActivitiesAndAppointmentsHistory(int id, boolean isCompany, int offset, String query) {
        fetchActivitiesAndAppointments(id, isCompany, offset, true, query);
    }

    @Override
    public void fetchActivitiesAndAppointments(int id, boolean isCompany, int offset, boolean isHistory, String query) {
        // Called before the request starts; the fragment's showProgress makes the bar visible only
        // when its list is empty.
        getView().showProgress();
        Map<String, Object> parameters = prepareParameters(id, isCompany, offset, query, isHistory);
        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().activitiesAndAppointments(parameters),
                activityResponseWrapper -> {
                    if (isViewNotAttached()) return;
                    // Rows are delivered before hideProgress and showEmptyView, so the view
                    // already holds them when visibility changes. The empty state depends on the
                    // server total, not on the size of this page.
                    getView().onActivitiesAndAppointments(activityResponseWrapper.getData(), activityResponseWrapper.getMetadata());
                    getView().hideProgress();
                    getView().showEmptyView(activityResponseWrapper.getMetadata().getTotal() == 0);
                },
                throwable -> {
                    if (isViewNotAttached()) return;
                    getView().hideProgress();
                    // A failed first page (offset 0) shows the empty view, while a failed later
                    // page leaves the rows already loaded visible.
                    getView().showEmptyView(offset == 0);
                    getView().onApiError(handleApiError(throwable, "fetchActivitiesAndAppointments()"));
                }
        ));
    }

    private Map<String, Object> prepareParameters(int id, boolean isCompany, int offset, String query, boolean isHistory) {
        BuilderFilter builderFilter = BuilderFilter.from();
        // Page size 20, the same number the fragment compares the total against before it enables
        // scrolling.
        builderFilter.put("limit", 20);
        builderFilter.put("offset", offset);
        // Limits the results to the parent record: client.id for an account, contact.id for a
        // contact.
        builderFilter.put("q", Template.acv(isCompany ? "client.id" : "contact.id", "eq", id));
        builderFilter.put("sort", Template.as("date", "Z"));

        // A null or empty query adds no description filter; any other query is trimmed first.
        if (!TextUtils.isEmpty(query))
            builderFilter.put("q", Template.acv("description", "wc", query.trim()));

        // Appointments are split by end date, activities by whether they are closed
        JSONArray appointmentsQuery = new JSONArray();
        appointmentsQuery.put(TemplateJSON.acv("isAppointment", "eq", true));
        // History keeps appointments whose endDate is before the current time, and open keeps
        // those ending after it. The time is written in UTC with the pattern shown.
        appointmentsQuery.put(TemplateJSON.acv("endDate", isHistory ? "lt" : "gt", DateUtils.dateToStringWithUtcTimezone(DateUtils.getDate(), "yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString())));
        JSONArray activitiesQuery = new JSONArray();
        activitiesQuery.put(TemplateJSON.acv("isAppointment", "eq", false));
        // Open activities have a null closeDate, and history activities have any closeDate.
        activitiesQuery.put(TemplateJSON.acv("closeDate", isHistory ? "ne" : "eq", null));
        JSONArray queries = new JSONArray();
        queries.put(appointmentsQuery);
        queries.put(activitiesQuery);

        // History adds a third alternative to the or list, an isMap equals false condition.
        if (isHistory)
            queries.put(TemplateJSON.acvArray("isMap", "eq", false));

        JSONObject jsonObjectForCompound = new JSONObject();
        JSONObject entry = new JSONObject();
        try {
            entry.put("q", queries);
            jsonObjectForCompound.put("or", entry);
            // The alternatives are wrapped as an object of the form or, then q, then the array,
            // and stored as a JSON string. If building it throws, the exception is printed and
            // this compound filter is left out of the map.
            builderFilter.put("q", jsonObjectForCompound.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return builderFilter.to();
    }
}
