/*
 * Fills the injected presenter field of SubmitDetailsFragment. injectMembers asks the provider for
 * an instance and hands it to the static setter, which writes the field directly.
 */
package com.zalderen.ui.webform.submit.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitDetailsFragment_MembersInjector implements MembersInjector<SubmitDetailsFragment> {
  private final Provider<SubmitDetailsPresenter<ISubmitDetailsView, ISubmitDetailsInteractor>> submitDetailsPresenterProvider;

  public SubmitDetailsFragment_MembersInjector(
      Provider<SubmitDetailsPresenter<ISubmitDetailsView, ISubmitDetailsInteractor>> submitDetailsPresenterProvider) {
    this.submitDetailsPresenterProvider = submitDetailsPresenterProvider;
  }

  public static MembersInjector<SubmitDetailsFragment> create(
      Provider<SubmitDetailsPresenter<ISubmitDetailsView, ISubmitDetailsInteractor>> submitDetailsPresenterProvider) {
    return new SubmitDetailsFragment_MembersInjector(submitDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(SubmitDetailsFragment instance) {
    // Each call asks the provider again; whether that yields a new or shared presenter depends on
    // the provider.
    injectSubmitDetailsPresenter(instance, submitDetailsPresenterProvider.get());
  }

  public static void injectSubmitDetailsPresenter(SubmitDetailsFragment instance,
      SubmitDetailsPresenter<ISubmitDetailsView, ISubmitDetailsInteractor> submitDetailsPresenter) {
    // Direct assignment works because the field is package-private and this class shares the
    // fragment's package.
    instance.submitDetailsPresenter = submitDetailsPresenter;
  }
}
