/*
 * Presenter for the agreement details screen, used with a view and an interactor supplied through
 * injection. Each fetch or save method passes an interactor request to NetworkRequest.perform
 * along with a success handler and a Throwable handler. The disposable it returns goes into the
 * CompositeDisposable given at construction. Every handler first checks that a view is still
 * attached, because a response can arrive after the view has gone. It then forwards the data, or
 * the error run through handleApiError and labelled with the method name, to the view.
 */
package com.zalderen.ui.subscription.details;

import com.zalderen.data.model.Agreement;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.create.CreateType;
import com.zalderen.util.Utils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SubscriptionDetailsPresenter<V extends ISubscriptionDetailsView, I extends ISubscriptionDetailsInteractor> extends BasePresenter<V, I> implements ISubscriptionDetailsPresenter<V, I> {

    @Inject
    public SubscriptionDetailsPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void fetchContact(int id) {
        getView().showProgress();

        // Progress is shown before the request and hidden in both handlers, but only while a view
        // is attached, so a detached view never receives hideProgress.
        getCompositeDisposable().add(
                NetworkRequest.perform(
                        getInteractor().contactOut(id).map(ItemData::getData),
                        (Contact.Out.Data response) -> {
                            if (isViewNotAttached()) return;
                            getView().onContactFetched(response);
                            getView().hideProgress();

                        },
                        (Throwable e) -> {
                            if (isViewNotAttached()) return;
                            getView().onApiError(handleApiError(e, "fetchContact()"));
                            getView().hideProgress();
                        }
                )
        );
    }

    @Override
    public void fetchCustomFields(List<ResponseField> responseFieldList, boolean isShowProgress) {
        // The check for an attached view comes first because getView() is used right away, before
        // any response exists.
        if (!isViewNotAttached() && isShowProgress) getView().showProgress();

        getCompositeDisposable().add(
                NetworkRequest.perform(
                        getInteractor().customFieldsParcel(CreateType.AGREEMENT.name().toLowerCase())
                                .map(responseWrapper -> Utils.resolveFilteredCustomFieldParcelList(
                                        responseWrapper.getData(), responseFieldList, getSelf())),
                        customFields -> {
                            if (isViewNotAttached()) return;
                            // Progress is hidden only when this call showed it, so a silent
                            // refresh never hides a dialog opened by another request.
                            if (isShowProgress) getView().hideProgress();
                            getView().onCustomFieldsFetched(customFields);
                        },
                        (Throwable e) -> {
                            if (isViewNotAttached()) return;
                            if (isShowProgress) getView().hideProgress();
                            getView().onApiError(handleApiError(e, "fetchCustomFields()"));
                        }
                )
        );
    }

    @Override
    public void fetchProductsById(List<Integer> productIdList) {
        // Shows no progress dialog, so this call can run next to a fetch that already shows one.
        getCompositeDisposable().add(
                NetworkRequest.perform(
                        getInteractor().fetchProductsById(prepareProductsParameters(productIdList)).map(ResponseWrapper::getData),
                        products -> {
                            if (isViewNotAttached()) return;
                            getView().onProductsByIdFetched(products);
                        },
                        (Throwable e) -> {
                            if (isViewNotAttached()) return;
                            getView().onApiError(handleApiError(e, "fetchProductsById()"));
                        }
                )
        );
    }

    @Override
    public void saveAgreement(Agreement agreement, int agreementId) {
        getCompositeDisposable().add(
                NetworkRequest.perform(
                        getInteractor().saveAgreement(agreement, agreementId),
                        base -> {
                            if (isViewNotAttached()) return;
                            getView().onAgreementSaved(agreement);
                        },
                        (Throwable e) -> {
                            if (isViewNotAttached()) return;
                            getView().onApiError(handleApiError(e, "saveAgreement()"));
                        }
                )
        );
    }

    /**
     * Builds the query map with a single "q" entry whose template matches "id" with "eq" against
     * the whole list of product ids.
     */
    private Map<String, Object> prepareProductsParameters(List<Integer> productIdList) {
        return BuilderFilter.from()
                .put("q", Template.acv("id", "eq", productIdList))
                .to();
    }
}
