/*
 * Binds INotesInteractor by running a NotesInteractor from interactorProvider through
 * PresenterModule.provideNotesInteractor and rejecting a null result.
 */
package com.zalderen.di.module;

import com.zalderen.ui.notes.INotesInteractor;
import com.zalderen.ui.notes.NotesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes NotesInteractor as INotesInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideNotesInteractorFactory implements Factory<INotesInteractor> {
  private final PresenterModule module;

  /**
   * Always resolved before the module is invoked, so a failure building NotesInteractor stops
   * get() early.
   */
  private final Provider<NotesInteractor> interactorProvider;

  public PresenterModule_ProvideNotesInteractorFactory(PresenterModule module,
      Provider<NotesInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Shares the static method's null check so that both paths behave the same way.
   */
  @Override
  public INotesInteractor get() {
    return provideNotesInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideNotesInteractorFactory create(PresenterModule module,
      Provider<NotesInteractor> interactorProvider) {
    return new PresenterModule_ProvideNotesInteractorFactory(module, interactorProvider);
  }

  /**
   * Throws NullPointerException when provideNotesInteractor returns null. The incoming interactor
   * is not checked.
   */
  public static INotesInteractor provideNotesInteractor(PresenterModule instance,
      NotesInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotesInteractor(interactor));
  }
}
