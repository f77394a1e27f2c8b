/*
 * Turns a ReportCenterDashboardInteractor from interactorProvider into the
 * IReportCenterDashboardInteractor binding by routing it through
 * PresenterModule.provideReportCenterDashboardInteractor and rejecting a null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.reportcenter.dashboard.IReportCenterDashboardInteractor;
import com.zalderen.ui.reportcenter.dashboard.ReportCenterDashboardInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes ReportCenterDashboardInteractor as IReportCenterDashboardInteractor. Nothing is cached
 * here; each get() asks interactorProvider again.
 */
public final class PresenterModule_ProvideReportCenterDashboardInteractorFactory implements Factory<IReportCenterDashboardInteractor> {
  /**
   * Module whose provide method maps the dashboard interactor to its interface; assigned once in
   * the constructor.
   */
  private final PresenterModule module;

  /**
   * Supplies the concrete dashboard interactor; its own scoping decides whether calls share an
   * instance.
   */
  private final Provider<ReportCenterDashboardInteractor> interactorProvider;

  public PresenterModule_ProvideReportCenterDashboardInteractorFactory(PresenterModule module,
      Provider<ReportCenterDashboardInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Pulls the interactor from the provider, then delegates to the static method so there is one
   * null check.
   */
  @Override
  public IReportCenterDashboardInteractor get() {
    return provideReportCenterDashboardInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideReportCenterDashboardInteractorFactory create(PresenterModule module,
      Provider<ReportCenterDashboardInteractor> interactorProvider) {
    return new PresenterModule_ProvideReportCenterDashboardInteractorFactory(module, interactorProvider);
  }

  /**
   * Static so it runs without a factory; checkNotNullFromProvides throws NullPointerException if
   * the module hands back null.
   */
  public static IReportCenterDashboardInteractor provideReportCenterDashboardInteractor(PresenterModule instance,
      ReportCenterDashboardInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideReportCenterDashboardInteractor(interactor));
  }
}
