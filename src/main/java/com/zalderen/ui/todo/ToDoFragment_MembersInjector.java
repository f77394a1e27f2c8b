package com.zalderen.ui.todo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToDoFragment_MembersInjector implements MembersInjector<ToDoFragment> {
  private final Provider<ToDoPresenter<ITodoView, IToDoInteractor>> todoPresenterProvider;

  public ToDoFragment_MembersInjector(
      Provider<ToDoPresenter<ITodoView, IToDoInteractor>> todoPresenterProvider) {
    this.todoPresenterProvider = todoPresenterProvider;
  }

  public static MembersInjector<ToDoFragment> create(
      Provider<ToDoPresenter<ITodoView, IToDoInteractor>> todoPresenterProvider) {
    return new ToDoFragment_MembersInjector(todoPresenterProvider);
  }

  @Override
  public void injectMembers(ToDoFragment instance) {
    // The provider is asked once per call, so its scope decides whether fragments share a
    // presenter.
    injectTodoPresenter(instance, todoPresenterProvider.get());
  }

  public static void injectTodoPresenter(ToDoFragment instance,
      ToDoPresenter<ITodoView, IToDoInteractor> todoPresenter) {
    instance.todoPresenter = todoPresenter;
  }
}
