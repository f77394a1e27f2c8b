/*
 * Provides ILandingPagePresenter over ILandingPageView and ILandingPageInteractor, built from a
 * concrete LandingPagePresenter. The module and presenter provider are fixed when the factory is
 * created. Each get resolves one presenter and lets PresenterModule return it as the interface,
 * guarded against null.
 */
package com.zalderen.di.module;

import com.zalderen.ui.webform.landing_page.ILandingPageInteractor;
import com.zalderen.ui.webform.landing_page.ILandingPagePresenter;
import com.zalderen.ui.webform.landing_page.ILandingPageView;
import com.zalderen.ui.webform.landing_page.LandingPagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterModule_ProvideLandingPagePresenterFactory implements Factory<ILandingPagePresenter<ILandingPageView, ILandingPageInteractor>> {
  private final PresenterModule module;

  // The generic parameters of this provider must equal those of the module method's argument, or
  // provideLandingPagePresenter would not compile.
  private final Provider<LandingPagePresenter<ILandingPageView, ILandingPageInteractor>> presenterProvider;

  public PresenterModule_ProvideLandingPagePresenterFactory(PresenterModule module,
      Provider<LandingPagePresenter<ILandingPageView, ILandingPageInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ILandingPagePresenter<ILandingPageView, ILandingPageInteractor> get() {
    // The provider lookup and module call are repeated on every invocation. No caching exists at
    // this level.
    return provideLandingPagePresenter(module, presenterProvider.get());
  }

  public static PresenterModule_ProvideLandingPagePresenterFactory create(PresenterModule module,
      Provider<LandingPagePresenter<ILandingPageView, ILandingPageInteractor>> presenterProvider) {
    // Builds the same factory as the public constructor from the same two inputs.
    return new PresenterModule_ProvideLandingPagePresenterFactory(module, presenterProvider);
  }

  public static ILandingPagePresenter<ILandingPageView, ILandingPageInteractor> provideLandingPagePresenter(
      PresenterModule instance,
      LandingPagePresenter<ILandingPageView, ILandingPageInteractor> presenter) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // injected presenters are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideLandingPagePresenter(presenter));
  }
}
