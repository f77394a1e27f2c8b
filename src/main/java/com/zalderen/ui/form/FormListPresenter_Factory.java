/*
 * Builds FormListPresenter instances from two providers, one for the interactor and one for the
 * CompositeDisposable. The static create wraps the providers in a factory, and newInstance calls
 * the presenter constructor directly with ready values.
 */
package com.zalderen.ui.form;

import com.zalderen.ui.form.contract.IFormListInteractor;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FormListPresenter_Factory<V extends IFormsListView, I extends IFormListInteractor>
    implements Factory<FormListPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FormListPresenter_Factory(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FormListPresenter<V, I> get() {
    // Both providers are asked on every call, so each presenter gets the interactor and disposable
    // container the providers hand out at that moment.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IFormsListView, I extends IFormListInteractor>
      FormListPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FormListPresenter_Factory<V, I>(
        baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IFormsListView, I extends IFormListInteractor>
      FormListPresenter<V, I> newInstance(
          I baseInteractor, CompositeDisposable compositeDisposable) {
    return new FormListPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
