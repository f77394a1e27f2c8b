/*
 * Sets the fragment's package-private presenter field from a Provider, which is how
 * getFragmentComponent().inject in onCreate fills it. The constructor and create only store the
 * Provider. injectMembers takes one presenter per call and hands it to the static injector, which
 * can also be called directly with a presenter already in hand.
 */
package com.zalderen.ui.webform.submit.holder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitDetailsHolderFragment_MembersInjector implements MembersInjector<SubmitDetailsHolderFragment> {
  private final Provider<SubmitDetailsHolderPresenter<ISubmitDetailsHolderView, ISubmitDetailsHolderInteractor>> submitDetailsHolderPresenterProvider;

  public SubmitDetailsHolderFragment_MembersInjector(
      Provider<SubmitDetailsHolderPresenter<ISubmitDetailsHolderView, ISubmitDetailsHolderInteractor>> submitDetailsHolderPresenterProvider) {
    this.submitDetailsHolderPresenterProvider = submitDetailsHolderPresenterProvider;
  }

  public static MembersInjector<SubmitDetailsHolderFragment> create(
      Provider<SubmitDetailsHolderPresenter<ISubmitDetailsHolderView, ISubmitDetailsHolderInteractor>> submitDetailsHolderPresenterProvider) {
    return new SubmitDetailsHolderFragment_MembersInjector(submitDetailsHolderPresenterProvider);
  }

  @Override
  public void injectMembers(SubmitDetailsHolderFragment instance) {
    // get is called on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    injectSubmitDetailsHolderPresenter(instance, submitDetailsHolderPresenterProvider.get());
  }

  public static void injectSubmitDetailsHolderPresenter(SubmitDetailsHolderFragment instance,
      SubmitDetailsHolderPresenter<ISubmitDetailsHolderView, ISubmitDetailsHolderInteractor> submitDetailsHolderPresenter) {
    instance.submitDetailsHolderPresenter = submitDetailsHolderPresenter;
  }
}
