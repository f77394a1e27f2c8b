/*
 * Drives the scheduled mail screen by turning view requests into network calls and passing results
 * back to the view. Each request goes through NetworkRequest.perform, and its disposable joins the
 * shared CompositeDisposable. Both the success and the error handler first check that a view is
 * still attached, because a response can arrive after the screen is gone.
 */
package com.zalderen.ui.groupmail.scheduled_mail;

import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

public class ScheduledMailPresenter<V extends IScheduledMailView, I extends IScheduledMailInteractor> extends BasePresenter<V, I> implements IScheduledMailPresenter<V, I> {

    public static final int FIRST_PAGE_OFFSET = 0;

    @Inject
    public ScheduledMailPresenter(I interactor, CompositeDisposable compositeDisposable) {
        super(interactor, compositeDisposable);
    }

    @Override
    public void loadHeaderData(int id) {

        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().mailCampaigns(id),
                response -> {
                    if(isViewNotAttached()) return;
                    // The error handler tags its report with the method name, so header failures
                    // and list failures can be told apart.
                    getView().onMailLoad(response.getData());
                }, error -> {
                    if(isViewNotAttached()) return;
                    getView().onApiError(handleApiError(error, "loadHeaderData"));
                }));

    }

    @Override
    public void loadListData(int id, int offset) {

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().recipients(prepareParam(id, offset)),
                response -> {
                    if(isViewNotAttached()) return;
                    // Returns the requested offset with the page and with the total from the
                    // response metadata; for example, offset 25 with a full page of 25 and a total
                    // of 60 covers recipients 26 to 50.
                    getView().onRecipientsLoad(response.getData(), offset, response.getMetadata().getTotal());
                }, error -> {
                    if(isViewNotAttached()) return;
                    getView().onApiError(handleApiError(error,"loadListData"));
                }));

    }

    /**
     * Asks for 25 recipients from the offset, limited to the given project id and to entries whose
     * email is neither null nor empty and whose unsubscribed value is null.
     */
    private Map<String, Object> prepareParam(int id, int offset) {
        return BuilderFilter.from()
                .put("limit", 25)
                .put("offset", offset)
                .put("q", Template.acv("project.id", "eq", id))
                .put("q", Template.acv("email", "ne", null))
                .put("q", Template.acv("email", "ne", ""))
                .put("q", Template.acv("unsubscribed", "eq", null))
                .to();
    }
}
