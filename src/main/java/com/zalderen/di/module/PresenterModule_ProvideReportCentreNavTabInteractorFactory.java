/*
 * Turns a ReportCentreNavTabInteractor from interactorProvider into the
 * IReportCentreNavTabInteractor binding by routing it through
 * PresenterModule.provideReportCentreNavTabInteractor and rejecting a null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.main.report_centre.IReportCentreNavTabInteractor;
import com.zalderen.ui.main.report_centre.ReportCentreNavTabInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes ReportCentreNavTabInteractor as IReportCentreNavTabInteractor. Nothing is cached here;
 * each get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideReportCentreNavTabInteractorFactory implements Factory<IReportCentreNavTabInteractor> {
  /**
   * Module that performs the conversion; set once when the factory is built.
   */
  private final PresenterModule module;

  /**
   * Source of the concrete nav-tab interactor handed to the module on each get().
   */
  private final Provider<ReportCentreNavTabInteractor> interactorProvider;

  public PresenterModule_ProvideReportCentreNavTabInteractorFactory(PresenterModule module,
      Provider<ReportCentreNavTabInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Resolves the dependency before delegating, so a provider failure surfaces before the module is
   * called.
   */
  @Override
  public IReportCentreNavTabInteractor get() {
    return provideReportCentreNavTabInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideReportCentreNavTabInteractorFactory create(PresenterModule module,
      Provider<ReportCentreNavTabInteractor> interactorProvider) {
    return new PresenterModule_ProvideReportCentreNavTabInteractorFactory(module, interactorProvider);
  }

  /**
   * Callable without a factory instance; checkNotNullFromProvides throws NullPointerException when
   * the module returns null.
   */
  public static IReportCentreNavTabInteractor provideReportCentreNavTabInteractor(PresenterModule instance,
      ReportCentreNavTabInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideReportCentreNavTabInteractor(interactor));
  }
}
