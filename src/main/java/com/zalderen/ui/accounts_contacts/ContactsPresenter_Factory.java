/*
 * Creates ContactsPresenter instances for injection. get pulls an interactor and a
 * CompositeDisposable from the two providers and passes them to newInstance, which calls the
 * presenter constructor. This is the presenter that ContactsFragmentI_MembersInjector assigns to
 * the fragment.
 */
package com.zalderen.ui.accounts_contacts;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ContactsPresenter_Factory<V extends IAccountsContactsView, I extends IContactsInteractor> implements Factory<ContactsPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ContactsPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ContactsPresenter<V, I> get() {
    // Providers are queried on each call, so sharing depends on their scoping.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IAccountsContactsView, I extends IContactsInteractor> ContactsPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ContactsPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  /**
   * Static path for building a presenter from ready objects. The view type V is fixed only by the
   * caller.
   */
  public static <V extends IAccountsContactsView, I extends IContactsInteractor> ContactsPresenter<V, I> newInstance(
      I interactor, CompositeDisposable compositeDisposable) {
    return new ContactsPresenter<V, I>(interactor, compositeDisposable);
  }
}
