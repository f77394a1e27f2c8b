/*
 * Turns visit-screen requests into network calls and pushes the results to the attached view. Each
 * method builds an observable from the interactor and runs it through NetworkRequest.perform with
 * a success callback and an error callback. The resulting disposable goes into the shared
 * CompositeDisposable, so it can be cleared with the presenter's other work. Most callbacks first
 * check that the view is still attached, so a response that arrives after detach is dropped
 * instead of reaching a missing view.
 */
package com.zalderen.ui.website.website_visit;

import com.zalderen.data.model.AssignRepresentativeModel;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class WebsiteVisitPresenter<V extends IWebsiteVisitView, I extends IWebsiteVisitInteractor> extends BasePresenter<V, I> implements IWebsiteVisitPresenter<V, I> {

    @Inject
    public WebsiteVisitPresenter(I interactor, CompositeDisposable compositeDisposable) {
        super(interactor, compositeDisposable);
    }

    @Override
    public void account(int accountId) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().account(accountId),
                responseWrapper -> {
                    if (isViewNotAttached()) return;

                    // Checks each link of the nested chain in turn and yields null if any is
                    // missing. The view then receives null instead of the call throwing
                    // NullPointerException.
                    String businessBranchAccount = (responseWrapper.getData().getSoliditet() != null && 
                            responseWrapper.getData().getSoliditet().getProfileData() != null && 
                            responseWrapper.getData().getSoliditet().getProfileData().getBisnodeBranch() != null) 
                                ? responseWrapper.getData().getSoliditet().getProfileData().getBisnodeBranch() : null;

                    getView().onIndustryData(businessBranchAccount);
                }, throwable -> {
                    if (isViewNotAttached()) return;
                    Timber.e("#account(): %s", throwable.getMessage());
                }));
    }

    @Override
    public void visit(int visitId) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().visit(visitId),
                responseWrapper -> {
                    if (isViewNotAttached()) return;

                    getView().onVisit(responseWrapper.getData());
                }, throwable -> {
                    if (isViewNotAttached()) return;
                    Timber.e("#visit(): %s", throwable.getMessage());
                }));
    }

    @Override
    public void getUsers() {
        // Asks only for users whose active field equals 1, sorted by name. The "A" argument goes
        // to Template.as exactly as written.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().users(BuilderFilter.from()
                        .put("q", Template.acv("active", "eq", 1))
                        .put("sort", Template.as("name", "A")).to()),
                responseWrapper -> {
                    if (isViewNotAttached()) return;

                    // The user list passes through filterApiKeysFromUsers before it reaches the
                    // view.
                    List userList = filterApiKeysFromUsers(responseWrapper.getData());
                    getView().onUsers(userList);
                }, throwable -> {
                    if (isViewNotAttached()) return;
                    Timber.e("#getUsers(): %s", throwable.getMessage());
                }));
    }

    @Override
    public void assignToSales(long clientId, int userId, String comment) {
        // The body carries only the chosen user and the free-text comment. The client id is passed
        // to the interactor separately.
        AssignRepresentativeModel.RequestModel requestModel = new AssignRepresentativeModel.RequestModel(userId, comment);
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().assignRepresentative(clientId, requestModel),
                responseWrapper -> {
                    if (isViewNotAttached()) return;
                    getView().onSuccessAssignToSales();
                },
                throwable -> Timber.e("#assignToSales(): %s", throwable.getMessage())));
    }
}
