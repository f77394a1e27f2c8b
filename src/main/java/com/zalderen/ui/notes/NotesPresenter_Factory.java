/*
 * Creates NotesPresenter instances for any view and interactor types that extend INotesView and
 * INotesInteractor. Each get call asks both providers for a value and passes the interactor and
 * the CompositeDisposable to the presenter constructor. create wraps the two providers in a
 * factory, and newInstance builds a presenter from values the caller already has.
 */
package com.zalderen.ui.notes;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NotesPresenter_Factory<V extends INotesView, I extends INotesInteractor> implements Factory<NotesPresenter<V,I>> {
  private final Provider<I> baseInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NotesPresenter_Factory(Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInteractorProvider = baseInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NotesPresenter<V,I> get() {
    // Both dependencies are fetched on each call, so whether presenters share an interactor or
    // disposable depends only on what the providers return.
    return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends INotesView, I extends INotesInteractor> NotesPresenter_Factory<V,I> create(
      Provider<I> baseInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NotesPresenter_Factory<V,I>(baseInteractorProvider, compositeDisposableProvider);
  }

  public static <V extends INotesView, I extends INotesInteractor> NotesPresenter<V,I> newInstance(
      I baseInteractor, CompositeDisposable compositeDisposable) {
    // The type arguments are only checked by the compiler; the same constructor runs for any V and
    // I.
    return new NotesPresenter<V,I>(baseInteractor, compositeDisposable);
  }
}
