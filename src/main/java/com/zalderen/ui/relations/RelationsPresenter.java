/*
 * Loads company accounts for the relations screen and hands them to the attached view. Each fetch
 * method builds a BuilderFilter, passes its to() output to the interactor's accounts call through
 * NetworkRequest.perform, and adds the resulting subscription to the CompositeDisposable held by
 * the base presenter, so it can be disposed along with the others. The success and error callbacks
 * both check that a view is still attached before using it. Errors go through handleApiError,
 * tagged with the calling method's name, and reach the view through onApiError.
 */
package com.zalderen.ui.relations;

import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class RelationsPresenter<V extends IRelationsView, I extends IRelationsInteractor>
    extends BasePresenter<V, I>
    implements IRelationsPresenter<V, I>
{

    @Inject
    public RelationsPresenter(I baseInteractor, CompositeDisposable compositeDisposable)
    {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void fetchSubsidiaries(int accountId)
    {
        // The filter asks for accounts whose parent.id equals accountId and whose isExternal is 0,
        // so the view gets the internal children of that account.
        BuilderFilter filterParams = prepareSubsidiariesParams(accountId);

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().accounts(filterParams.to()),
                response -> {
                    //check if view is attached to avoid further calls and memory leaks
                    if (isViewNotAttached()) return;

                    getView().onSubsidiaries(response.getData());
                },
                throwable -> {
                    //check if view is attached to avoid further calls and memory leaks
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(throwable, "fetchSubsidiaries()"));
                }));
    }

    @Override
    public void fetchRelations(int[] idCompaniesRel) {
        // The whole id array goes into a single "eq" condition on id, so one request fetches every
        // related company at once.
        BuilderFilter filterParams = prepareRelationsParams(idCompaniesRel);

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().accounts(filterParams.to()),
                response -> {
                    //check if view is attached to avoid further calls and memory leaks
                    if (isViewNotAttached()) return;

                    getView().onRelations(response.getData());
                },
                throwable -> {
                    //check if view is attached to avoid further calls and memory leaks
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(throwable, "fetchRelations()"));
                }));
    }


    private BuilderFilter prepareSubsidiariesParams(int idCompany)
    {
        // Both conditions go under the same "q" key; how BuilderFilter combines repeated keys is
        // decided there.
        return BuilderFilter.from()
                .put("q", Template.acv("parent.id", "eq", idCompany))
                .put("q", Template.acv("isExternal", "eq", 0));
    }

    private BuilderFilter prepareRelationsParams(int[] idCompaniesRel)
    {
        // An empty array is passed through unchanged; no check is made here before the request is
        // sent.
        return BuilderFilter.from()
                .put("q", Template.acv("id", "eq", idCompaniesRel));
    }
}
