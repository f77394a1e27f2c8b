/*
 * Sets DashboardFragment's package-visible dashboardPresenter field from a Provider, asking the
 * provider for a value on each injectMembers call.
 */
package com.zalderen.ui.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<DashboardPresenter<IDashboardView, IDashboardInteractor>> dashboardPresenterProvider;

  public DashboardFragment_MembersInjector(
      Provider<DashboardPresenter<IDashboardView, IDashboardInteractor>> dashboardPresenterProvider) {
    this.dashboardPresenterProvider = dashboardPresenterProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<DashboardPresenter<IDashboardView, IDashboardInteractor>> dashboardPresenterProvider) {
    return new DashboardFragment_MembersInjector(dashboardPresenterProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // DashboardFragment.onCreate triggers this through its component, which fills the field before
    // the presenter is used.
    injectDashboardPresenter(instance, dashboardPresenterProvider.get());
  }

  /**
   * A static setter that writes the field directly. This works only because dashboardPresenter is
   * not private.
   */
  public static void injectDashboardPresenter(DashboardFragment instance,
      DashboardPresenter<IDashboardView, IDashboardInteractor> dashboardPresenter) {
    instance.dashboardPresenter = dashboardPresenter;
  }
}
