/*
 * Sets SubmitListFragment.submitPresenter from a provider, taking a new value from get on every
 * injectMembers call. The static injectSubmitPresenter does the field write, and it can reach the
 * field because the field is package-visible and both classes share a package.
 */
package com.zalderen.ui.webform;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitListFragment_MembersInjector implements MembersInjector<SubmitListFragment> {
  private final Provider<SubmitPresenter<ISubmitView, ISubmitInteractor>> submitPresenterProvider;

  public SubmitListFragment_MembersInjector(
      Provider<SubmitPresenter<ISubmitView, ISubmitInteractor>> submitPresenterProvider) {
    this.submitPresenterProvider = submitPresenterProvider;
  }

  public static MembersInjector<SubmitListFragment> create(
      Provider<SubmitPresenter<ISubmitView, ISubmitInteractor>> submitPresenterProvider) {
    return new SubmitListFragment_MembersInjector(submitPresenterProvider);
  }

  @Override
  public void injectMembers(SubmitListFragment instance) {
    injectSubmitPresenter(instance, submitPresenterProvider.get());
  }

  public static void injectSubmitPresenter(SubmitListFragment instance,
      SubmitPresenter<ISubmitView, ISubmitInteractor> submitPresenter) {
    instance.submitPresenter = submitPresenter;
  }
}
