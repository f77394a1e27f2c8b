/*
 * Sets the fragment's presenter field from a provider; injectMembers asks the provider for a
 * presenter on each call, while the static injectPresenter assigns one that the caller supplies.
 */
package com.zalderen.ui.notes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotesDetailsFragment_MembersInjector implements MembersInjector<NotesDetailsFragment> {
  private final Provider<NotesPresenter<INotesView, INotesInteractor>> presenterProvider;

  public NotesDetailsFragment_MembersInjector(
      Provider<NotesPresenter<INotesView, INotesInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotesDetailsFragment> create(
      Provider<NotesPresenter<INotesView, INotesInteractor>> presenterProvider) {
    return new NotesDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotesDetailsFragment instance) {
    // Fetches a presenter from the provider each time the fragment is injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotesDetailsFragment instance,
      NotesPresenter<INotesView, INotesInteractor> presenter) {
    // Writes straight to the fragment's package-visible field, so the field cannot be private.
    instance.presenter = presenter;
  }
}
