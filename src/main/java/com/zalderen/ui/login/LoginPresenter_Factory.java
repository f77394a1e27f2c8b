/*
 * Dagger Factory for LoginPresenter, generic over the view and interactor types. get builds the
 * presenter through its constructor with the interactor and CompositeDisposable, then assigns
 * mixpanelManager by field injection, so that manager is absent while the constructor runs. Each
 * get returns a new presenter.
 */
package com.zalderen.ui.login;

import com.zalderen.managers.MixpanelManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LoginPresenter_Factory<V extends ILoginView, I extends ILoginInteractor> implements Factory<LoginPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public LoginPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  @Override
  public LoginPresenter<V, I> get() {
    LoginPresenter<V, I> instance =
        newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
    // This has to follow construction, because the field can only be set on an existing instance.
    // No presenter method that uses mixpanelManager should run before this line.
    LoginPresenter_MembersInjector.injectMixpanelManager(instance, mixpanelManagerProvider.get());
    return instance;
  }

  public static <V extends ILoginView, I extends ILoginInteractor> LoginPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    return new LoginPresenter_Factory<V, I>(baseInteractorProvider, compositeDisposableProvider, mixpanelManagerProvider);
  }

  /**
   * Runs the constructor only; whoever calls this directly must inject mixpanelManager themselves.
   */
  public static <V extends ILoginView, I extends ILoginInteractor> LoginPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new LoginPresenter<V, I>(baseInteractor, compositeDisposable);
  }
}
