/*
 * Dagger members injector that fills MailViewFragment's presenter field. It keeps a Provider, and
 * on each injectMembers call it asks the Provider for a presenter and writes it straight into the
 * package-private field. That direct write is why the injector sits in the same package.
 */
package com.zalderen.ui.groupmail;

import com.zalderen.ui.groupmail.mail_view.IMailInteractor;
import com.zalderen.ui.groupmail.mail_view.IMailView;
import com.zalderen.ui.groupmail.mail_view.MailViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailViewFragment_MembersInjector implements MembersInjector<MailViewFragment> {
  private final Provider<MailViewPresenter<IMailView, IMailInteractor>> mailViewPresenterProvider;

  public MailViewFragment_MembersInjector(
      Provider<MailViewPresenter<IMailView, IMailInteractor>> mailViewPresenterProvider) {
    this.mailViewPresenterProvider = mailViewPresenterProvider;
  }

  public static MembersInjector<MailViewFragment> create(
      Provider<MailViewPresenter<IMailView, IMailInteractor>> mailViewPresenterProvider) {
    return new MailViewFragment_MembersInjector(mailViewPresenterProvider);
  }

  @Override
  public void injectMembers(MailViewFragment instance) {
    // get() is called on every injection. Whether that yields a shared or a new presenter depends
    // on the provider's binding.
    injectMailViewPresenter(instance, mailViewPresenterProvider.get());
  }

  /**
   * Static, so the field can also be set without an injector instance.
   */
  public static void injectMailViewPresenter(MailViewFragment instance,
      MailViewPresenter<IMailView, IMailInteractor> mailViewPresenter) {
    instance.mailViewPresenter = mailViewPresenter;
  }
}
