/*
 * Loads one page of leads through the interactor and hands it to the view, passing back the
 * requested offset alongside the data. The subscription joins the shared CompositeDisposable, and
 * both callbacks do nothing once the view has detached.
 */
package com.zalderen.ui.leads.leads_pager;

import com.zalderen.data.model.LeadModel;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

public class LeadsPagerPresenter <V extends ILeadsPagerView, I extends ILeadsPagerInteractor> extends BasePresenter<V, I> implements ILeadsPagerPresenter<V, I> {

    @Inject
    public LeadsPagerPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void refresh(boolean isContact, int start, Map<String, Object> leadFilterBase) {
        // The page size is fixed at 50, so a caller fetching the third page passes start 100.
        getCompositeDisposable().add(
                NetworkRequest.perform(
                        getInteractor().leads(
                                isContact,
                                leadFilterBase,
                                50,
                                start
                        ),
                        response -> {
                            if (isViewNotAttached()) return;

                            getView().onLeads(response.getData(), start);
                        },
                        throwable -> {
                            if (isViewNotAttached()) return;

                            getView().onApiError(handleApiError(throwable, "refresh"));
                        }
        ));
    }
}
