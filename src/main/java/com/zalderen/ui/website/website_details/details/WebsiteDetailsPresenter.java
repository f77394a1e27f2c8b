/*
 * Drives four remote actions for the website-details screen: fetching a contact, and
 * disqualifying, buying and updating a company. Each method asks the interactor for an Observable,
 * maps the response down to its data payload, and passes it to NetworkRequest.perform together
 * with a success callback and an error callback. The returned Disposable joins the shared
 * CompositeDisposable. Every callback first checks that a view is still attached and returns
 * silently if not, so results that arrive after the view has gone are dropped. Errors go through
 * handleApiError with a method label and reach the view through onApiError.
 */
package com.zalderen.ui.website.website_details.details;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class WebsiteDetailsPresenter<V extends IWebsiteDetailsView, I extends IWebsiteDetailsInteractor> extends BasePresenter<V, I> implements IWebsiteDetailsPresenter<V, I> {

    @Inject
    public WebsiteDetailsPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void fetchContact(int contactId) {
        // Progress is shown only when a view exists. Both callbacks hide it again if a view is
        // still attached when the result arrives.
        if (!isViewNotAttached())
            getView().showProgress();

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().contactOut(contactId)
                        .map(ItemData::getData),
                data -> {
                    if (isViewNotAttached())
                        return;

                    getView().onContactFetched(data);
                    getView().hideProgress();
                },
                throwable -> {
                    if (isViewNotAttached())
                        return;

                    // Only the raw message is logged here. handleApiError builds what the view
                    // shows, tagged with the method label.
                    Timber.e("#fetchContact(): %s", throwable.getMessage());
                    getView().hideProgress();
                    getView().onApiError(handleApiError(throwable, "fetchContact()"));
                }
        ));
    }

    @Override
    public void disqualifyCompany(Account.In companyIn) {
        // The id taken from companyIn serves as the account id, and the whole companyIn object is
        // sent as the body.
        getCompositeDisposable().addAll(NetworkRequest.perform(getInteractor().accounts(companyIn.getId(), companyIn)
                        .map(Account.Out::getData),
                data -> {
                    if (isViewNotAttached())
                        return;

                    getView().onCompanyDisqualified(data);
                },
                throwable -> {
                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(throwable, "disqualifyCompany()"));
                }
        ));
    }

    @Override
    public void buyCompany(int accountId) {
        // The request body is always the fixed parameter map built below, whatever the account is.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().addCompanyToZalderen(accountId, prepareBuyCompanyParams())
                        .map(ResponseItemWrapper::getData),
                data -> {
                    if (isViewNotAttached())
                        return;

                    getView().onCompanyBought(data);
                },
                throwable -> {
                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(throwable, "buyCompany()"));
                }
        ));
    }

    @Override
    public void updateCompany(int companyOutId, Account.In companyIn) {
        // This update always sends true as searchPhone.
        getCompositeDisposable().addAll(NetworkRequest.perform(getInteractor().updateCompany(companyOutId, true, companyIn)
                        .map(Account.Out::getData),
                data -> {
                    if (isViewNotAttached())
                        return;

                    getView().onCompanyUpdated(data);
                },
                throwable -> {
                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(throwable, "saveCompany()"));
                }
        ));
    }

    /**
     * Returns a map holding "properties" as an empty int array and "options" as a nested map. The
     * nested map has five flags, updateExisting, skipProjects, skipAccountManagers, skipCategories
     * and skipAddresses, all set to false.
     */
    private Map<String, Object> prepareBuyCompanyParams() {
        return BuilderFilter.from()
                .put("properties", new int[0], false)
                .put("options", BuilderFilter.from()
                        .put("updateExisting", false, false)
                        .put("skipProjects", false, false)
                        .put("skipAccountManagers", false, false)
                        .put("skipCategories", false, false)
                        .put("skipAddresses", false, false)
                        .to()
                )
                .to();
    }
}
