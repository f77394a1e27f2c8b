/*
 * Supplies a SubmitCardFragment with its presenter. The injector keeps a Provider, and on each
 * injectMembers call it asks that Provider for a presenter and writes it into the fragment's
 * package-visible submitCardPresenter field through the static helper.
 */
package com.zalderen.ui.webform;

import com.zalderen.ui.webform.submit_card.ISubmitCardInteractor;
import com.zalderen.ui.webform.submit_card.ISubmitCardView;
import com.zalderen.ui.webform.submit_card.SubmitCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitCardFragment_MembersInjector implements MembersInjector<SubmitCardFragment> {
  private final Provider<SubmitCardPresenter<ISubmitCardView, ISubmitCardInteractor>> submitCardPresenterProvider;

  public SubmitCardFragment_MembersInjector(Provider<SubmitCardPresenter<ISubmitCardView, ISubmitCardInteractor>> submitCardPresenterProvider) {
    this.submitCardPresenterProvider = submitCardPresenterProvider;
  }

  public static MembersInjector<SubmitCardFragment> create(Provider<SubmitCardPresenter<ISubmitCardView, ISubmitCardInteractor>> submitCardPresenterProvider) {
    return new SubmitCardFragment_MembersInjector(submitCardPresenterProvider);
  }

  @Override
  public void injectMembers(SubmitCardFragment instance) {
    // get() is called on every injection, so whether fragments share one presenter depends on the
    // Provider's scope, not on this class.
    injectSubmitCardPresenter(instance, submitCardPresenterProvider.get());
  }

  public static void injectSubmitCardPresenter(SubmitCardFragment instance,
      SubmitCardPresenter<ISubmitCardView, ISubmitCardInteractor> submitCardPresenter) {
    instance.submitCardPresenter = submitCardPresenter;
  }
}
