/*
 * Loads custom field definitions for the order row screen and for products through the interactor
 * and hands them to the view. fetchCustomFields merges the values already set on the row into each
 * field's default and filters visibility for the current user. fetchProductCustomFields passes the
 * fetched data through unchanged. Both requests are added to the presenter's composite disposable,
 * and their callbacks return early when no view is attached.
 */
package com.zalderen.ui.create.order;

import com.zalderen.common.App;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.create.CreateType;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.util.Utils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class OrderRowDetailsPresenter<V extends IOrderRowDetailsView, I extends IOrderRowDetailsInteractor> extends BasePresenter<V, I> implements IOrderRowDetailsPresenter<V, I> {

    @Inject
    public OrderRowDetailsPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void fetchCustomFields(List<ListCustomField.RequestField> customFieldList, boolean isShowProgress) {
        if (isShowProgress) {
            getView().showProgress();
        }
        // The entity name is the enum constant lowercased, so ORDERROW becomes "orderrow";
        // flatMapIterable then emits the returned fields one at a time, so each can be merged
        // separately.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().customFieldsParcel(CreateType.ORDERROW.name().toLowerCase())
                        .map(ResponseWrapper::getData)
                        .flatMapIterable(result -> result)
                        .map(customFieldParcel -> {
                            // Pre-fill default values from the fields already set on the row
                            if (customFieldList != null && !customFieldList.isEmpty()) {
                                // The loop does not stop at the first match, so with duplicate ids
                                // the last entry with a non-null value wins: entries 5 to "a" and
                                // then 5 to "b" leave default "b". A null value leaves the fetched
                                // default in place.
                                for (int i = 0; i < customFieldList.size(); i++) {
                                    if (customFieldList.get(i).getId() == customFieldParcel.getId() && customFieldList.get(i).getValue() != null) {
                                        customFieldParcel.setDefaultValue(customFieldList.get(i).getValue().toString());
                                    }
                                }
                            }
                            return customFieldParcel;
                        })
                        .toList()
                        .map(customFieldParcels -> Utils.resolveCustomFieldsVisibilityParcel(customFieldParcels, App.getInstance().getSharedPreferenceManager().getSelf()))
                , (result) -> {
                    // Progress is hidden before the attachment check, so a shown indicator is
                    // cleared on both paths whenever the request ends.
                    if (isShowProgress) {
                        getView().hideProgress();
                    }
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onCustomFieldsFetched(result);
                },
                (e) -> {
                    if (isShowProgress) {
                        getView().hideProgress();
                    }
                    if (isViewNotAttached()) {
                        return;
                    }
                    // The method name is passed along so handleApiError can tag where the failure
                    // came from.
                    getView().onApiError(handleApiError(e, "fetchCustomFields()"));
                }));
    }

    @Override
    public void fetchProductCustomFields() {
        // Requests the "product" entity without a progress indicator, row pre-fill or visibility
        // filtering; the view receives the data list exactly as returned.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().customFieldsParcel(CreateType.PRODUCT.name().toLowerCase())
                        .map(ResponseWrapper::getData)
                , (result) -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onProductCustomFieldsFetched(result);
                },
                (e) -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onApiError(handleApiError(e, "fetchProductCustomFields()"));
                }));
    }

}
