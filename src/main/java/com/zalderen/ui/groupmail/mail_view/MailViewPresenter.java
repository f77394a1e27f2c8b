/*
 * Loads a mail body by id and shows it in the view. load and loadSingle differ only in which
 * interactor call they use and the label passed to the error handler. Both add their subscription
 * to the shared composite disposable and skip the view once it has detached.
 */
package com.zalderen.ui.groupmail.mail_view;

import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MailViewPresenter<V extends IMailView, I extends IMailInteractor> extends BasePresenter<V, I> implements IMailPresenter<V, I> {
    @Inject
    public MailViewPresenter(I mvpInteractor, CompositeDisposable compositeDisposable) {
        super(mvpInteractor, compositeDisposable);
    }

    @Override
    public void load(int id) {
        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().mailBody(id),
                it -> {
                    // Results can arrive after the view detaches, and returning here keeps the
                    // body from being sent to a view that is gone.
                    if (isViewNotAttached()) return;
                    String mailBody = it.getData().getBody();
                    getView().showBody(mailBody);
                },
                (throwable) -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(throwable, "load()"));
                }));
    }

    @Override
    public void loadSingle(int id) {
        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().getMail(id),
                it -> {
                    if (isViewNotAttached()) return;
                    String mailBody = it.getData().getBody();
                    getView().showBody(mailBody);
                },
                (throwable) -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(throwable, "loadSingle()"));
                }));
    }
}
