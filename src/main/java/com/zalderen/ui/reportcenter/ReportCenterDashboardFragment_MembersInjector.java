/*
 * Injects the dashboard presenter into a ReportCenterDashboardFragment by assigning its field
 * directly, so that field cannot be private. injectMembers takes one presenter from the provider
 * per call. The static inject method can also be called with a presenter that is already built,
 * bypassing the provider.
 */
package com.zalderen.ui.reportcenter;

import com.zalderen.ui.reportcenter.dashboard.IReportCenterDashboardInteractor;
import com.zalderen.ui.reportcenter.dashboard.IReportCenterDashboardView;
import com.zalderen.ui.reportcenter.dashboard.ReportCenterDashboardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportCenterDashboardFragment_MembersInjector implements MembersInjector<ReportCenterDashboardFragment> {
  private final Provider<ReportCenterDashboardPresenter<IReportCenterDashboardView, IReportCenterDashboardInteractor>> reportCenterDashboardPresenterProvider;

  public ReportCenterDashboardFragment_MembersInjector(
      Provider<ReportCenterDashboardPresenter<IReportCenterDashboardView, IReportCenterDashboardInteractor>> reportCenterDashboardPresenterProvider) {
    this.reportCenterDashboardPresenterProvider = reportCenterDashboardPresenterProvider;
  }

  public static MembersInjector<ReportCenterDashboardFragment> create(
      Provider<ReportCenterDashboardPresenter<IReportCenterDashboardView, IReportCenterDashboardInteractor>> reportCenterDashboardPresenterProvider) {
    return new ReportCenterDashboardFragment_MembersInjector(reportCenterDashboardPresenterProvider);
  }

  @Override
  public void injectMembers(ReportCenterDashboardFragment instance) {
    // A new get() happens on each injection, so injecting the same fragment twice may replace its
    // presenter with a different instance.
    injectReportCenterDashboardPresenter(instance, reportCenterDashboardPresenterProvider.get());
  }

  public static void injectReportCenterDashboardPresenter(ReportCenterDashboardFragment instance,
      ReportCenterDashboardPresenter<IReportCenterDashboardView, IReportCenterDashboardInteractor> reportCenterDashboardPresenter) {
    // Overwrites any presenter the fragment already held. No null check is made, so a null from
    // the provider is stored as it is.
    instance.reportCenterDashboardPresenter = reportCenterDashboardPresenter;
  }
}
