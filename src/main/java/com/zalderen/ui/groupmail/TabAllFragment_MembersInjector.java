/*
 * Fills the presenter fields of a TabAllFragment from two Dagger providers. injectMembers first
 * passes a presenter from the first provider to RecipientTabBaseFragment's injector for the
 * inherited field. It then sets the field assigned by this class's injectRecipientPresenter from
 * the second provider, so the two class levels each get a separately requested presenter.
 */
package com.zalderen.ui.groupmail;

import com.zalderen.ui.groupmail.recipient.IRecipientInteractor;
import com.zalderen.ui.groupmail.recipient.IRecipientView;
import com.zalderen.ui.groupmail.recipient.RecipientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabAllFragment_MembersInjector implements MembersInjector<TabAllFragment> {
  /**
   * Supplies the presenter handed to the base fragment's injector.
   */
  private final Provider<RecipientPresenter<IRecipientView, IRecipientInteractor>> recipientPresenterProvider;

  /**
   * Supplies the presenter assigned by this class's own static injector.
   */
  private final Provider<RecipientPresenter<IRecipientView, IRecipientInteractor>> otherRecipientPresenterProvider;

  public TabAllFragment_MembersInjector(
      Provider<RecipientPresenter<IRecipientView, IRecipientInteractor>> recipientPresenterProvider,
      Provider<RecipientPresenter<IRecipientView, IRecipientInteractor>> otherRecipientPresenterProvider) {
    this.recipientPresenterProvider = recipientPresenterProvider;
    this.otherRecipientPresenterProvider = otherRecipientPresenterProvider;
  }

  /**
   * Same as the constructor; the providers are only stored here, so no presenter is built until
   * injectMembers runs.
   */
  public static MembersInjector<TabAllFragment> create(
      Provider<RecipientPresenter<IRecipientView, IRecipientInteractor>> recipientPresenterProvider,
      Provider<RecipientPresenter<IRecipientView, IRecipientInteractor>> otherRecipientPresenterProvider) {
    return new TabAllFragment_MembersInjector(recipientPresenterProvider, otherRecipientPresenterProvider);
  }

  @Override
  public void injectMembers(TabAllFragment instance) {
    // Base-class injection runs first. Each provider's get is called once per fragment, and
    // whether both calls yield one object depends on how the providers are scoped.
    RecipientTabBaseFragment_MembersInjector.injectRecipientPresenter(instance, recipientPresenterProvider.get());
    injectRecipientPresenter(instance, otherRecipientPresenterProvider.get());
  }

  /**
   * Static, so a caller can set the field without an injector instance; no null check is made.
   */
  public static void injectRecipientPresenter(TabAllFragment instance,
      RecipientPresenter<IRecipientView, IRecipientInteractor> recipientPresenter) {
    instance.recipientPresenter = recipientPresenter;
  }
}
