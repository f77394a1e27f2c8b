/*
 * Puts a presenter and a MixpanelManager into a CreateTodoFragment through Dagger's
 * MembersInjector contract. create wraps the two providers in an injector. injectMembers takes one
 * object from each provider and passes it to a static setter, which writes the fragment field
 * directly. The setters can also be called alone with values already in hand. Because they assign
 * the fields from another class, those fragment fields cannot be private.
 */
package com.zalderen.ui.create.todo;

import com.zalderen.managers.MixpanelManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTodoFragment_MembersInjector implements MembersInjector<CreateTodoFragment> {
  private final Provider<CreateTodoPresenter<ICreateTodoView, ICreateTodoInteractor>> createTodoPresenterProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public CreateTodoFragment_MembersInjector(
      Provider<CreateTodoPresenter<ICreateTodoView, ICreateTodoInteractor>> createTodoPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    this.createTodoPresenterProvider = createTodoPresenterProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  public static MembersInjector<CreateTodoFragment> create(
      Provider<CreateTodoPresenter<ICreateTodoView, ICreateTodoInteractor>> createTodoPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    return new CreateTodoFragment_MembersInjector(createTodoPresenterProvider, mixpanelManagerProvider);
  }

  @Override
  public void injectMembers(CreateTodoFragment instance) {
    // The presenter is set before the Mixpanel manager. Each call asks both providers again, so
    // whether the fragment gets a shared or a new object depends on how each provider is scoped.
    injectCreateTodoPresenter(instance, createTodoPresenterProvider.get());
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
  }

  public static void injectCreateTodoPresenter(CreateTodoFragment instance,
      CreateTodoPresenter<ICreateTodoView, ICreateTodoInteractor> createTodoPresenter) {
    instance.createTodoPresenter = createTodoPresenter;
  }

  public static void injectMixpanelManager(CreateTodoFragment instance,
      MixpanelManager mixpanelManager) {
    instance.mixpanelManager = mixpanelManager;
  }
}
