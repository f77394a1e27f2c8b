/*
 * Dagger members injector for ScheduledMailFragment. It holds a provider of the scheduled-mail
 * presenter. When injectMembers runs, it takes one presenter from that provider and writes it into
 * the fragment's package-visible field through the static helper.
 */
package com.zalderen.ui.groupmail;

import com.zalderen.ui.groupmail.scheduled_mail.IScheduledMailInteractor;
import com.zalderen.ui.groupmail.scheduled_mail.IScheduledMailView;
import com.zalderen.ui.groupmail.scheduled_mail.ScheduledMailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduledMailFragment_MembersInjector implements MembersInjector<ScheduledMailFragment> {
  private final Provider<ScheduledMailPresenter<IScheduledMailView, IScheduledMailInteractor>> scheduledMailPresenterProvider;

  public ScheduledMailFragment_MembersInjector(
      Provider<ScheduledMailPresenter<IScheduledMailView, IScheduledMailInteractor>> scheduledMailPresenterProvider) {
    this.scheduledMailPresenterProvider = scheduledMailPresenterProvider;
  }

  public static MembersInjector<ScheduledMailFragment> create(
      Provider<ScheduledMailPresenter<IScheduledMailView, IScheduledMailInteractor>> scheduledMailPresenterProvider) {
    return new ScheduledMailFragment_MembersInjector(scheduledMailPresenterProvider);
  }

  @Override
  public void injectMembers(ScheduledMailFragment instance) {
    // The provider is asked again on every call, so whether fragments share a presenter depends on
    // the provider's scope, not on this class.
    injectScheduledMailPresenter(instance, scheduledMailPresenterProvider.get());
  }

  public static void injectScheduledMailPresenter(ScheduledMailFragment instance,
      ScheduledMailPresenter<IScheduledMailView, IScheduledMailInteractor> scheduledMailPresenter) {
    instance.scheduledMailPresenter = scheduledMailPresenter;
  }
}
