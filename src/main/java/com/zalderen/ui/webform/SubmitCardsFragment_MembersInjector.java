/*
 * Supplies SubmitCardsFragment with its presenter. Each injectMembers call takes a presenter from
 * the stored Provider and assigns it to the fragment's submitCardsPresenter field. The fragment
 * requests injection in onCreate, and its later lifecycle methods use the presenter directly, so
 * they depend on that field already being set.
 */
package com.zalderen.ui.webform;

import com.zalderen.ui.webform.submit_cards.ISubmitCardsInteractor;
import com.zalderen.ui.webform.submit_cards.ISubmitCardsView;
import com.zalderen.ui.webform.submit_cards.SubmitCardsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitCardsFragment_MembersInjector implements MembersInjector<SubmitCardsFragment> {
  private final Provider<SubmitCardsPresenter<ISubmitCardsView, ISubmitCardsInteractor>> submitCardsPresenterProvider;

  public SubmitCardsFragment_MembersInjector(Provider<SubmitCardsPresenter<ISubmitCardsView, ISubmitCardsInteractor>> submitCardsPresenterProvider) {
    this.submitCardsPresenterProvider = submitCardsPresenterProvider;
  }

  public static MembersInjector<SubmitCardsFragment> create(Provider<SubmitCardsPresenter<ISubmitCardsView, ISubmitCardsInteractor>> submitCardsPresenterProvider) {
    return new SubmitCardsFragment_MembersInjector(submitCardsPresenterProvider);
  }

  @Override
  public void injectMembers(SubmitCardsFragment instance) {
    // A new get() runs per injection, so sharing a presenter across fragments depends on the
    // Provider's scope.
    injectSubmitCardsPresenter(instance, submitCardsPresenterProvider.get());
  }

  public static void injectSubmitCardsPresenter(SubmitCardsFragment instance,
      SubmitCardsPresenter<ISubmitCardsView, ISubmitCardsInteractor> submitCardsPresenter) {
    instance.submitCardsPresenter = submitCardsPresenter;
  }
}
