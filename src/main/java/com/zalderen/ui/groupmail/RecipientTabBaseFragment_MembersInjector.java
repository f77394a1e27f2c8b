/*
 * Dagger members injector for RecipientTabBaseFragment. It holds a Provider of the recipient
 * presenter. On every injectMembers call it pulls a presenter from the Provider and assigns it to
 * the fragment's package-private field directly, which is why it lives in the fragment's package.
 */
package com.zalderen.ui.groupmail;

import com.zalderen.ui.groupmail.recipient.IRecipientInteractor;
import com.zalderen.ui.groupmail.recipient.IRecipientView;
import com.zalderen.ui.groupmail.recipient.RecipientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipientTabBaseFragment_MembersInjector implements MembersInjector<RecipientTabBaseFragment> {
  /**
   * The Provider is read at injection time, not when the injector is built.
   */
  private final Provider<RecipientPresenter<IRecipientView, IRecipientInteractor>> recipientPresenterProvider;

  public RecipientTabBaseFragment_MembersInjector(
      Provider<RecipientPresenter<IRecipientView, IRecipientInteractor>> recipientPresenterProvider) {
    this.recipientPresenterProvider = recipientPresenterProvider;
  }

  public static MembersInjector<RecipientTabBaseFragment> create(
      Provider<RecipientPresenter<IRecipientView, IRecipientInteractor>> recipientPresenterProvider) {
    return new RecipientTabBaseFragment_MembersInjector(recipientPresenterProvider);
  }

  @Override
  public void injectMembers(RecipientTabBaseFragment instance) {
    injectRecipientPresenter(instance, recipientPresenterProvider.get());
  }

  /**
   * Static, so the assignment can be made without an injector instance.
   */
  public static void injectRecipientPresenter(RecipientTabBaseFragment instance,
      RecipientPresenter<IRecipientView, IRecipientInteractor> recipientPresenter) {
    instance.recipientPresenter = recipientPresenter;
  }
}
