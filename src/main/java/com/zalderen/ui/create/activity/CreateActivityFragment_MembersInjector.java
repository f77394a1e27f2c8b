/*
 * Sets CreateActivityFragment's presenter and mixpanelManager fields from Dagger providers. create
 * builds an injector from the two providers; injectMembers then asks each provider for a value at
 * injection time and hands it to the matching static setter, presenter first. The static setters
 * write the fragment's fields directly, so those fields must not be private, and the setters can
 * be called without an injector instance.
 */
package com.zalderen.ui.create.activity;

import com.zalderen.managers.MixpanelManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateActivityFragment_MembersInjector implements MembersInjector<CreateActivityFragment> {
  private final Provider<CreateActivityPresenter<ICreateActivityView, ICreateActivityInteractor>> createActivityPresenterProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public CreateActivityFragment_MembersInjector(
      Provider<CreateActivityPresenter<ICreateActivityView, ICreateActivityInteractor>> createActivityPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    this.createActivityPresenterProvider = createActivityPresenterProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  public static MembersInjector<CreateActivityFragment> create(
      Provider<CreateActivityPresenter<ICreateActivityView, ICreateActivityInteractor>> createActivityPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    return new CreateActivityFragment_MembersInjector(createActivityPresenterProvider, mixpanelManagerProvider);
  }

  @Override
  public void injectMembers(CreateActivityFragment instance) {
    // get() is called on every injection, so whether two fragments share one presenter depends on
    // how the provider is scoped, not on this class.
    injectCreateActivityPresenter(instance, createActivityPresenterProvider.get());
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
  }

  public static void injectCreateActivityPresenter(CreateActivityFragment instance,
      CreateActivityPresenter<ICreateActivityView, ICreateActivityInteractor> createActivityPresenter) {
    instance.createActivityPresenter = createActivityPresenter;
  }

  public static void injectMixpanelManager(CreateActivityFragment instance,
      MixpanelManager mixpanelManager) {
    instance.mixpanelManager = mixpanelManager;
  }
}
