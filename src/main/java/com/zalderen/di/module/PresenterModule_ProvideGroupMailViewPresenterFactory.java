/*
 * Delivers the group mail view presenter as IGroupMailViewPresenter, parameterised by
 * IGroupMailView and IGroupMailViewInteractor. A provider of the concrete GroupMailViewPresenter
 * and the PresenterModule are kept from construction. Each get passes one provider result through
 * the module's provide method and returns it after a null check.
 */
package com.zalderen.di.module;

import com.zalderen.ui.groupmail.group_mail_view.GroupMailViewPresenter;
import com.zalderen.ui.groupmail.group_mail_view.IGroupMailView;
import com.zalderen.ui.groupmail.group_mail_view.IGroupMailViewInteractor;
import com.zalderen.ui.groupmail.group_mail_view.IGroupMailViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterModule_ProvideGroupMailViewPresenterFactory implements Factory<IGroupMailViewPresenter<IGroupMailView, IGroupMailViewInteractor>> {
  private final PresenterModule module;

  // The view and interactor type arguments here must line up with the module method's parameter
  // for the call below to compile.
  private final Provider<GroupMailViewPresenter<IGroupMailView, IGroupMailViewInteractor>> presenterProvider;

  public PresenterModule_ProvideGroupMailViewPresenterFactory(PresenterModule module,
      Provider<GroupMailViewPresenter<IGroupMailView, IGroupMailViewInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IGroupMailViewPresenter<IGroupMailView, IGroupMailViewInteractor> get() {
    // Two steps happen in order: the provider yields a presenter, then the module returns it as
    // the interface type. Nothing is stored between calls.
    return provideGroupMailViewPresenter(module, presenterProvider.get());
  }

  public static PresenterModule_ProvideGroupMailViewPresenterFactory create(PresenterModule module,
      Provider<GroupMailViewPresenter<IGroupMailView, IGroupMailViewInteractor>> presenterProvider) {
    // This static entry point simply calls the constructor with the same module and provider.
    return new PresenterModule_ProvideGroupMailViewPresenterFactory(module, presenterProvider);
  }

  public static IGroupMailViewPresenter<IGroupMailView, IGroupMailViewInteractor> provideGroupMailViewPresenter(
      PresenterModule instance,
      GroupMailViewPresenter<IGroupMailView, IGroupMailViewInteractor> presenter) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGroupMailViewPresenter(presenter));
  }
}
