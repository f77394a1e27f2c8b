/*
 * Drives the lead filter screen by asking the interactor to assign a lead or to fetch four sorted
 * lead lists, then reporting results to the view. Each request goes through NetworkRequest.perform
 * and its subscription joins the shared CompositeDisposable, so disposing that container cancels
 * pending work. Every callback first checks that the view is still attached, because responses can
 * arrive after the screen is gone.
 */
package com.zalderen.ui.leads.lead_filter;

import com.zalderen.common.App;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.model.filter.leads.RangeFilterData;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.marketing_activity.AssignModel;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

public class LeadFilterPresenter <V extends ILeadFilterView, I extends ILeadFilterInteractor> extends BasePresenter<V, I> implements ILeadFilterPresenter<V, I> {

    @Inject
    public LeadFilterPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void assignLead(int userId, int accountClientId) {
        // The note names the signed-in user read from shared preferences; for a stored name X it
        // becomes "from X".
        final String assignBody = "from " + App.getInstance().getSharedPreferenceManager().getSelf().getName();
        getCompositeDisposable().add(
                NetworkRequest.perform(
                        getInteractor().assignLead(accountClientId, new AssignModel.In(userId, assignBody)),
                        response -> {
                            if (isViewNotAttached()) return;

                            // On success the view only reloads its leads; the response body itself
                            // is not read.
                            getView().refreshLeads();
                        },
                        throwable -> {
                            if (isViewNotAttached()) return;

                            getView().onApiError(handleApiError(throwable, "assignLead()"));
                        }
                )
        );
    }

    @Override
    public void requestEventScoreRange() {
        // Both maps sort on a single field, and only the first item of each response is read, so
        // the sort decides which lead's value becomes the range bound.
        Map<String, Object> leadScoreSort = BuilderFilter.from()
                .put("sort", Template.as("scoreTotal", "Z"))
                .to();

        Map<String, Object> leadEventSort = BuilderFilter.from()
                .put("sort", Template.as("countTotal", "Z"))
                .to();

        // zip waits for all four requests and emits once; if any one fails, the error callback
        // runs and nothing is stored. An empty list gives 0 for its bound, so with no contact
        // leads the contact score bound is 0.
        Observable request = Observable.zip(
                getInteractor().scoreRange(true, leadScoreSort),
                getInteractor().scoreRange(false, leadScoreSort),
                getInteractor().eventsNumberRange(true, leadEventSort),
                getInteractor().eventsNumberRange(false, leadEventSort),
                (lead_contact, lead_nonContact, event_contact, event_nonContact) -> new RangeFilterData(
                        lead_contact.getData().isEmpty() ? 0 : lead_contact.getData().get(0).getScoreTotal(),
                        lead_nonContact.getData().isEmpty() ? 0 : lead_nonContact.getData().get(0).getScoreTotal(),
                        event_contact.getData().isEmpty() ? 0 : event_contact.getData().get(0).getCountTotal(),
                        event_nonContact.getData().isEmpty() ? 0 : event_nonContact.getData().get(0).getCountTotal()
                ));

        getCompositeDisposable().add(
                NetworkRequest.perform(
                        request,
                        response -> {
                            if (isViewNotAttached()) return;

                            // The raw Observable loses its element type, hence the cast back to
                            // RangeFilterData.
                            processRangeData((RangeFilterData) response);
                        },
                        throwable -> {
                            if (isViewNotAttached()) return;

                            getView().onApiError(handleApiError(throwable, "requestEventScoreRange()"));
                        }
                )
        );
    }

    /**
     * Stores the ranges before notifying, so anything read from storage inside onFiltersRangeReady
     * already sees the new values.
     */
    private void processRangeData(RangeFilterData response) {
        App.getInstance().getSharedPreferenceManager().storeLeadFiltersData(response);

        getView().onFiltersRangeReady();
    }
}
