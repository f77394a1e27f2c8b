/*
 * Fills SubmitsInFormFragment's presenter field. injectMembers takes a presenter from the provider
 * on each call and stores it through injectSubmitPresenter, which assigns the package-visible
 * field directly.
 */
package com.zalderen.ui.webform;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitsInFormFragment_MembersInjector implements MembersInjector<SubmitsInFormFragment> {
  private final Provider<SubmitPresenter<ISubmitView, ISubmitInteractor>> submitPresenterProvider;

  public SubmitsInFormFragment_MembersInjector(
      Provider<SubmitPresenter<ISubmitView, ISubmitInteractor>> submitPresenterProvider) {
    this.submitPresenterProvider = submitPresenterProvider;
  }

  public static MembersInjector<SubmitsInFormFragment> create(
      Provider<SubmitPresenter<ISubmitView, ISubmitInteractor>> submitPresenterProvider) {
    return new SubmitsInFormFragment_MembersInjector(submitPresenterProvider);
  }

  @Override
  public void injectMembers(SubmitsInFormFragment instance) {
    // Runs from the fragment's onCreate through the fragment component, before any view code uses
    // the presenter.
    injectSubmitPresenter(instance, submitPresenterProvider.get());
  }

  public static void injectSubmitPresenter(SubmitsInFormFragment instance,
      SubmitPresenter<ISubmitView, ISubmitInteractor> submitPresenter) {
    instance.submitPresenter = submitPresenter;
  }
}
