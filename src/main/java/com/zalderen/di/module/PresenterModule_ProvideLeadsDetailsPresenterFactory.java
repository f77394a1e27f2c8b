/*
 * Provides the leads details presenter as ILeadsDetailsPresenter over ILeadsDetailsView and
 * ILeadsDetailsInteractor. The factory holds PresenterModule and a provider of the concrete
 * LeadsDetailsPresenter. get resolves one presenter per call, lets the module return it as the
 * interface type, and rejects a null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.leads.details.ILeadsDetailsInteractor;
import com.zalderen.ui.leads.details.ILeadsDetailsPresenter;
import com.zalderen.ui.leads.details.ILeadsDetailsView;
import com.zalderen.ui.leads.details.LeadsDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterModule_ProvideLeadsDetailsPresenterFactory implements Factory<ILeadsDetailsPresenter<ILeadsDetailsView, ILeadsDetailsInteractor>> {
  private final PresenterModule module;

  // The view and interactor type arguments here must agree with the module method's parameter, or
  // the call in provideLeadsDetailsPresenter would fail to compile.
  private final Provider<LeadsDetailsPresenter<ILeadsDetailsView, ILeadsDetailsInteractor>> presenterProvider;

  public PresenterModule_ProvideLeadsDetailsPresenterFactory(PresenterModule module,
      Provider<LeadsDetailsPresenter<ILeadsDetailsView, ILeadsDetailsInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ILeadsDetailsPresenter<ILeadsDetailsView, ILeadsDetailsInteractor> get() {
    // Provider lookup happens before the module call because the module needs the concrete
    // presenter as input. Both steps repeat on every call.
    return provideLeadsDetailsPresenter(module, presenterProvider.get());
  }

  public static PresenterModule_ProvideLeadsDetailsPresenterFactory create(
      PresenterModule module,
      Provider<LeadsDetailsPresenter<ILeadsDetailsView, ILeadsDetailsInteractor>> presenterProvider) {
    // Produces the same factory the public constructor would from these arguments.
    return new PresenterModule_ProvideLeadsDetailsPresenterFactory(module, presenterProvider);
  }

  public static ILeadsDetailsPresenter<ILeadsDetailsView, ILeadsDetailsInteractor> provideLeadsDetailsPresenter(
      PresenterModule instance,
      LeadsDetailsPresenter<ILeadsDetailsView, ILeadsDetailsInteractor> presenter) {
    // checkNotNullFromProvides throws NullPointerException on a null module result, so consumers
    // of ILeadsDetailsPresenter always get a value.
    return Preconditions.checkNotNullFromProvides(instance.provideLeadsDetailsPresenter(presenter));
  }
}
