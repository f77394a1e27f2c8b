package com.zalderen.ui.groupmail.group_mail_view;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupMailViewPresenter_Factory<V extends IGroupMailView, I extends IGroupMailViewInteractor> implements Factory<GroupMailViewPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public GroupMailViewPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public GroupMailViewPresenter<V, I> get() {
    // The presenter takes both dependencies through its constructor, so no members-injection step
    // follows here, unlike the interactor factories.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IGroupMailView, I extends IGroupMailViewInteractor> GroupMailViewPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new GroupMailViewPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IGroupMailView, I extends IGroupMailViewInteractor> GroupMailViewPresenter<V, I> newInstance(
      I mvpInteractor, CompositeDisposable compositeDisposable) {
    return new GroupMailViewPresenter<V, I>(mvpInteractor, compositeDisposable);
  }
}
