/*
 * Serves ILandingPageInteractor by taking a LandingPageInteractor from the stored provider and
 * passing it to PresenterModule. The module's return value is checked for null before it leaves
 * get.
 */
package com.zalderen.di.module;

import com.zalderen.ui.webform.landing_page.ILandingPageInteractor;
import com.zalderen.ui.webform.landing_page.LandingPageInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterModule_ProvideLandingPageInteractorFactory implements Factory<ILandingPageInteractor> {
  private final PresenterModule module;

  // Asked for an interactor on every get call. The factory itself holds no result, so any reuse
  // depends on this provider.
  private final Provider<LandingPageInteractor> interactorProvider;

  public PresenterModule_ProvideLandingPageInteractorFactory(PresenterModule module,
      Provider<LandingPageInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ILandingPageInteractor get() {
    // Fetches first, then delegates to the static method. This order is needed because the module
    // method takes the concrete interactor as its argument.
    return provideLandingPageInteractor(module, interactorProvider.get());
  }

  public static PresenterModule_ProvideLandingPageInteractorFactory create(PresenterModule module,
      Provider<LandingPageInteractor> interactorProvider) {
    return new PresenterModule_ProvideLandingPageInteractorFactory(module, interactorProvider);
  }

  public static ILandingPageInteractor provideLandingPageInteractor(PresenterModule instance,
      LandingPageInteractor interactor) {
    // This can be called without a factory. NullPointerException is thrown if the module hands
    // back null.
    return Preconditions.checkNotNullFromProvides(instance.provideLandingPageInteractor(interactor));
  }
}
