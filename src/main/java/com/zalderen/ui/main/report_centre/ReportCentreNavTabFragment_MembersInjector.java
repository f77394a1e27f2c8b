/*
 * Fills the two dependency fields of a ReportCentreNavTabFragment from Dagger providers after the
 * fragment has been constructed, instead of through its constructor. injectMembers takes one value
 * from each provider and passes it to the static inject methods, which write the fragment's fields
 * directly. Those static methods can also be called on their own to set a single field.
 */
package com.zalderen.ui.main.report_centre;

import com.zalderen.managers.MixpanelManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportCentreNavTabFragment_MembersInjector implements MembersInjector<ReportCentreNavTabFragment> {
  private final Provider<ReportCentreNavTabPresenter<IReportCentreNavTabView, IReportCentreNavTabInteractor>> presenterProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public ReportCentreNavTabFragment_MembersInjector(
      Provider<ReportCentreNavTabPresenter<IReportCentreNavTabView, IReportCentreNavTabInteractor>> presenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  public static MembersInjector<ReportCentreNavTabFragment> create(
      Provider<ReportCentreNavTabPresenter<IReportCentreNavTabView, IReportCentreNavTabInteractor>> presenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    return new ReportCentreNavTabFragment_MembersInjector(presenterProvider, mixpanelManagerProvider);
  }

  @Override
  public void injectMembers(ReportCentreNavTabFragment instance) {
    // The presenter is set before the manager. Each provider's get() runs once per injectMembers
    // call, so whether fragments share these instances depends on how the providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
  }

  public static void injectPresenter(ReportCentreNavTabFragment instance,
      ReportCentreNavTabPresenter<IReportCentreNavTabView, IReportCentreNavTabInteractor> presenter) {
    // This is a direct field write, so the fragment's presenter field must be visible from this
    // package.
    instance.presenter = presenter;
  }

  public static void injectMixpanelManager(ReportCentreNavTabFragment instance,
      MixpanelManager mixpanelManager) {
    instance.mixpanelManager = mixpanelManager;
  }
}
