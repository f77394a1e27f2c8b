/*
 * Drives the company screen. Each fetch method wraps an interactor Observable with
 * NetworkRequest.perform, adds the resulting subscription to the shared CompositeDisposable, and
 * forwards results or errors to the attached view. Replies that arrive after the view has detached
 * are dropped.
 */
package com.zalderen.ui.company.company_view;

import com.zalderen.data.model.StandardField;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CompanyViewPresenter<V extends ICompanyView, I extends ICompanyViewInteractor> extends BasePresenter<V, I> implements ICompanyViewPresenter<V, I> {

    @Inject
    public CompanyViewPresenter(I interactor, CompositeDisposable compositeDisposable) {
        super(interactor, compositeDisposable);
    }

    @Override
    public void fetchAccount(int id) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchAccount(id),
                data -> {
                    // The response can land after onDetach, when there is no view to call, so the
                    // result is ignored in that case.
                    if (isViewNotAttached())
                        return;

                    getView().onCompanyData(data.getData());
                },
                e -> {
                    if (isViewNotAttached())
                        return;

                    // The string only labels the failing call for handleApiError.
                    getView().onApiError(handleApiError(e, "getAccount()"));
                }));
    }

    @Override
    public void fetchSingleStandardValue(String type, String lang, String currentFieldName) {
        // Flattens the returned list and keeps only fields whose id equals currentFieldName,
        // ignoring case, then emits each match's name. With no match the view is never called, and
        // with two matches it is called twice. For example, ids "A" and "b" with currentFieldName
        // "B" give one call carrying the second field's name.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchSingleStandardValue(type, lang)
                        .flatMapIterable(list -> list)
                        .filter(field -> field.getId().equalsIgnoreCase(currentFieldName))
                        .map(StandardField::getName),
                name -> {
                    if (isViewNotAttached())
                        return;

                    getView().onSingleStandardFieldFetched(type, currentFieldName, name);
                },
                e -> {
                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(e, "fetchSingleStandardValue()"));
                }));
    }
}
