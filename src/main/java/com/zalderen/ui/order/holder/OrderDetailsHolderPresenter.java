/*
 * Runs order delete and fetch requests through the interactor, shows progress on the view while
 * they run, and reports either the result or an API error back to the view. Each subscription
 * joins the shared CompositeDisposable. Every callback checks that the view is still attached
 * before touching it, because results can arrive after the view has gone.
 */
package com.zalderen.ui.order.holder;

import com.zalderen.data.model.Order;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class OrderDetailsHolderPresenter <V extends IOrderDetailsHolderView, I extends IOrderDetailsHolderInteractor> extends BasePresenter<V,I> implements IOrderDetailsHolderPresenter<V, I> {

    @Inject
    public OrderDetailsHolderPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void deleteOrder(Order.Out.Data order) {
        // A null order returns silently: no progress is shown and no request is made.
        if (isNullData(order)) return;

        // Calls the view with no attachment check, so a view must already be attached here;
        // fetchOrder checks this first.
        getView().showProgress();
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().deleteOrder(order.getId()),
                data -> {
                    if (isViewNotAttached()) return;


                    getView().hideProgress();
                    // The order data in the response is not passed on; the view only learns that
                    // the deletion succeeded.
                    getView().onDeleteOrder();
                },
                e -> {
                    if (isViewNotAttached()) return;


                    getView().hideProgress();
                    // The method-name tag passed with the error separates this failure from the
                    // one in fetchOrder.
                    getView().onApiError(handleApiError(e, "deleteOrder()"));
                }));
    }

    @Override
    public void fetchOrder(int orderId) {
        // If no view is attached, the request still runs, but its callbacks will later return
        // early.
        if (!isViewNotAttached()) getView().showProgress();
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchOrder(orderId),
                data -> {
                    if (isViewNotAttached()) return;

                    getView().hideProgress();
                    // Unwraps the ItemData envelope and hands only the order data to the view.
                    getView().onOrdersFetched(data.getData());
                },
                e -> {
                    if (isViewNotAttached()) return;

                    getView().hideProgress();
                    getView().onApiError(handleApiError(e, "fetchOrder()"));
                }));
    }

    private boolean isNullData(Order.Out.Data order) {
        return order == null;
    }
}
