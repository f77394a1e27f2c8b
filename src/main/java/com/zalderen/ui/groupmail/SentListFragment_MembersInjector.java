/*
 * Dagger members injector for SentListFragment. It keeps a provider of SentPresenter, and in
 * injectMembers it fetches one presenter and assigns it to the fragment's package-visible
 * sentPresenter field.
 */
package com.zalderen.ui.groupmail;

import com.zalderen.ui.groupmail.sent.ISentInteractor;
import com.zalderen.ui.groupmail.sent.ISentView;
import com.zalderen.ui.groupmail.sent.SentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SentListFragment_MembersInjector implements MembersInjector<SentListFragment> {
  private final Provider<SentPresenter<ISentView, ISentInteractor>> sentPresenterProvider;

  public SentListFragment_MembersInjector(
      Provider<SentPresenter<ISentView, ISentInteractor>> sentPresenterProvider) {
    this.sentPresenterProvider = sentPresenterProvider;
  }

  public static MembersInjector<SentListFragment> create(
      Provider<SentPresenter<ISentView, ISentInteractor>> sentPresenterProvider) {
    return new SentListFragment_MembersInjector(sentPresenterProvider);
  }

  @Override
  public void injectMembers(SentListFragment instance) {
    // The provider is asked on every injection, so its scope decides whether presenter instances
    // are shared.
    injectSentPresenter(instance, sentPresenterProvider.get());
  }

  public static void injectSentPresenter(SentListFragment instance,
      SentPresenter<ISentView, ISentInteractor> sentPresenter) {
    instance.sentPresenter = sentPresenter;
  }
}
