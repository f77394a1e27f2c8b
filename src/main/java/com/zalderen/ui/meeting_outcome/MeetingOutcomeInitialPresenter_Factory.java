/*
 * Creates MeetingOutcomeInitialPresenter instances, with the view and interactor types as type
 * parameters. It takes an interactor and a CompositeDisposable from providers. get builds a new
 * presenter on each call, and newInstance builds one from values the caller already has.
 */
package com.zalderen.ui.meeting_outcome;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MeetingOutcomeInitialPresenter_Factory<V extends IMeetingOutcomeInitialView, I extends IMeetingOutcomeInitialInteractor> implements Factory<MeetingOutcomeInitialPresenter<V, I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MeetingOutcomeInitialPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MeetingOutcomeInitialPresenter<V, I> get() {
    // Each get fetches values from both providers again, so two presenters share a
    // CompositeDisposable only if that provider returns the same object.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IMeetingOutcomeInitialView, I extends IMeetingOutcomeInitialInteractor> MeetingOutcomeInitialPresenter_Factory<V, I> create(
      Provider<I> baseInteractorProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    // create only stores the two providers; nothing is fetched from them until get is called.
    return new MeetingOutcomeInitialPresenter_Factory<>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends IMeetingOutcomeInitialView, I extends IMeetingOutcomeInitialInteractor> MeetingOutcomeInitialPresenter<V, I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    return new MeetingOutcomeInitialPresenter<>(baseInteractor, compositeDisposable);
  }
}
