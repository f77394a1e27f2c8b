/*
 * Creates MailViewPresenter instances, passing fresh values from the interactor provider and the
 * CompositeDisposable provider to the constructor on each get() call. The static create and
 * newInstance methods build the factory or a presenter without an existing factory instance.
 */
package com.zalderen.ui.groupmail.mail_view;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailViewPresenter_Factory<V extends IMailView, I extends IMailInteractor> implements Factory<MailViewPresenter<V, I>> {
  // Typed by the generic I, so the same factory serves any interactor that implements
  // IMailInteractor.
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MailViewPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MailViewPresenter<V, I> get() {
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IMailView, I extends IMailInteractor> MailViewPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MailViewPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IMailView, I extends IMailInteractor> MailViewPresenter<V, I> newInstance(
      I mvpInteractor, CompositeDisposable compositeDisposable) {
    return new MailViewPresenter<V, I>(mvpInteractor, compositeDisposable);
  }
}
