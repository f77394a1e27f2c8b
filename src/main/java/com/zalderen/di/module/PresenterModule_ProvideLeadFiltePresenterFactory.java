/*
 * Supplies the lead filter presenter as ILeadFilterPresenter over ILeadFilterView and
 * ILeadFilterInteractor. A provider of the concrete LeadFilterPresenter and the PresenterModule
 * are stored at construction. On each get the provider's presenter goes through the module's
 * provideLeadFiltePresenter, and the result is checked for null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.leads.lead_filter.ILeadFilterInteractor;
import com.zalderen.ui.leads.lead_filter.ILeadFilterPresenter;
import com.zalderen.ui.leads.lead_filter.ILeadFilterView;
import com.zalderen.ui.leads.lead_filter.LeadFilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterModule_ProvideLeadFiltePresenterFactory implements Factory<ILeadFilterPresenter<ILeadFilterView, ILeadFilterInteractor>> {
  private final PresenterModule module;

  // The type arguments must match the module method's parameter exactly for the delegation below
  // to compile.
  private final Provider<LeadFilterPresenter<ILeadFilterView, ILeadFilterInteractor>> presenterProvider;

  public PresenterModule_ProvideLeadFiltePresenterFactory(PresenterModule module,
      Provider<LeadFilterPresenter<ILeadFilterView, ILeadFilterInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ILeadFilterPresenter<ILeadFilterView, ILeadFilterInteractor> get() {
    // This resolves a presenter, then maps it through the module. Both steps run on every call, so
    // this factory keeps nothing between calls.
    return provideLeadFiltePresenter(module, presenterProvider.get());
  }

  public static PresenterModule_ProvideLeadFiltePresenterFactory create(PresenterModule module,
      Provider<LeadFilterPresenter<ILeadFilterView, ILeadFilterInteractor>> presenterProvider) {
    // Equivalent to calling the constructor directly with the same module and provider.
    return new PresenterModule_ProvideLeadFiltePresenterFactory(module, presenterProvider);
  }

  public static ILeadFilterPresenter<ILeadFilterView, ILeadFilterInteractor> provideLeadFiltePresenter(
      PresenterModule instance,
      LeadFilterPresenter<ILeadFilterView, ILeadFilterInteractor> presenter) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
    // passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideLeadFiltePresenter(presenter));
  }
}
