/*
 * Presenter contract for attaching and detaching a view, reading it back and reaching its
 * interactor.
 */
package com.zalderen.ui.base;

public interface IBasePresenter<V extends BaseView, I extends IBaseInteractor> {

    void onAttach(V view);

    void onDetach();

    V getView();

    I getInteractor();

    boolean isViewNotAttached();
}
