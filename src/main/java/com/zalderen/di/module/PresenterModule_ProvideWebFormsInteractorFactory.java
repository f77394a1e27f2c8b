/*
 * Lets Dagger inject IWebFormsInteractor. get() takes a WebFormsInteractor from the provider and
 * passes it to PresenterModule.provideWebFormsInteractor, whose result becomes the binding.
 * create() and the static method let other code build the factory or call the module method
 * directly.
 */
package com.zalderen.di.module;

import com.zalderen.ui.webform.webforms.IWebFormsInteractor;
import com.zalderen.ui.webform.webforms.WebFormsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes WebFormsInteractor as IWebFormsInteractor. Nothing is cached here; each get() asks
 * interactorProvider again.
 */
public final class PresenterModule_ProvideWebFormsInteractorFactory implements Factory<IWebFormsInteractor> {
  private final PresenterModule module;

  private final Provider<WebFormsInteractor> interactorProvider;

  public PresenterModule_ProvideWebFormsInteractorFactory(PresenterModule module,
      Provider<WebFormsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IWebFormsInteractor get() {
    return provideWebFormsInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideWebFormsInteractorFactory create(PresenterModule module,
      Provider<WebFormsInteractor> interactorProvider) {
    return new PresenterModule_ProvideWebFormsInteractorFactory(module, interactorProvider);
  }

  public static IWebFormsInteractor provideWebFormsInteractor(PresenterModule instance,
      WebFormsInteractor interactor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null interactor fails here rather than inside a presenter that uses it.
    return Preconditions.checkNotNullFromProvides(instance.provideWebFormsInteractor(interactor));
  }
}
