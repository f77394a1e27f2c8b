package com.zalderen.ui.todo.details;

import com.zalderen.managers.MixpanelManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodoDetailsFragment_MembersInjector implements MembersInjector<TodoDetailsFragment> {
  private final Provider<TodoDetailsPresenter<ITodoDetailsView, ITodoDetailsInteractor>> todoDetailsPresenterProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public TodoDetailsFragment_MembersInjector(
      Provider<TodoDetailsPresenter<ITodoDetailsView, ITodoDetailsInteractor>> todoDetailsPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    this.todoDetailsPresenterProvider = todoDetailsPresenterProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  public static MembersInjector<TodoDetailsFragment> create(
      Provider<TodoDetailsPresenter<ITodoDetailsView, ITodoDetailsInteractor>> todoDetailsPresenterProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    return new TodoDetailsFragment_MembersInjector(todoDetailsPresenterProvider,
        mixpanelManagerProvider);
  }

  @Override
  public void injectMembers(TodoDetailsFragment instance) {
    // Values come fresh from the providers on each call, so whether the fragment shares a
    // presenter or manager with other objects depends on how those providers are scoped.
    injectTodoDetailsPresenter(instance, todoDetailsPresenterProvider.get());
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
  }

  public static void injectTodoDetailsPresenter(TodoDetailsFragment instance,
      TodoDetailsPresenter<ITodoDetailsView, ITodoDetailsInteractor> todoDetailsPresenter) {
    instance.todoDetailsPresenter = todoDetailsPresenter;
  }

  public static void injectMixpanelManager(TodoDetailsFragment instance,
      MixpanelManager mixpanelManager) {
    instance.mixpanelManager = mixpanelManager;
  }
}
