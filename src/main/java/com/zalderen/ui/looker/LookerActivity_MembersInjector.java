/*
 * Dagger members injector for LookerActivity. It keeps two providers, and injectMembers first sets
 * the manager field inherited from BaseActivity through that class's static helper, then sets the
 * activity's own presenter field. The static injectLookerDetailsPresenter only assigns that field,
 * so other generated code can call it.
 */
package com.zalderen.ui.looker;

import com.zalderen.managers.MixpanelManager;
import com.zalderen.ui.base.BaseActivity_MembersInjector;
import com.zalderen.ui.looker.looker_details.ILookerDetailsInteractor;
import com.zalderen.ui.looker.looker_details.ILookerDetailsView;
import com.zalderen.ui.looker.looker_details.LookerDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookerActivity_MembersInjector implements MembersInjector<LookerActivity> {
  private final Provider<MixpanelManager> mixpanelManagerProvider;

  private final Provider<LookerDetailsPresenter<ILookerDetailsView, ILookerDetailsInteractor>> lookerDetailsPresenterProvider;

  public LookerActivity_MembersInjector(Provider<MixpanelManager> mixpanelManagerProvider,
      Provider<LookerDetailsPresenter<ILookerDetailsView, ILookerDetailsInteractor>> lookerDetailsPresenterProvider) {
    this.mixpanelManagerProvider = mixpanelManagerProvider;
    this.lookerDetailsPresenterProvider = lookerDetailsPresenterProvider;
  }

  public static MembersInjector<LookerActivity> create(
      Provider<MixpanelManager> mixpanelManagerProvider,
      Provider<LookerDetailsPresenter<ILookerDetailsView, ILookerDetailsInteractor>> lookerDetailsPresenterProvider) {
    return new LookerActivity_MembersInjector(mixpanelManagerProvider, lookerDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(LookerActivity instance) {
    // The inherited field is set first and the subclass field second, and each provider is queried
    // once per injectMembers call.
    BaseActivity_MembersInjector.injectMixpanelManager(instance, mixpanelManagerProvider.get());
    injectLookerDetailsPresenter(instance, lookerDetailsPresenterProvider.get());
  }

  public static void injectLookerDetailsPresenter(LookerActivity instance,
      LookerDetailsPresenter<ILookerDetailsView, ILookerDetailsInteractor> lookerDetailsPresenter) {
    instance.lookerDetailsPresenter = lookerDetailsPresenter;
  }
}
