/*
 * Provides the forms list presenter as IFormListPresenter over IFormsListView and
 * IFormListInteractor. It works by feeding a FormListPresenter from a stored provider into
 * PresenterModule on every get call. The module's answer passes a not-null check before it is
 * returned.
 */
package com.zalderen.di.module;

import com.zalderen.ui.form.FormListPresenter;
import com.zalderen.ui.form.IFormsListView;
import com.zalderen.ui.form.contract.IFormListInteractor;
import com.zalderen.ui.form.contract.IFormListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterModule_ProvideFormListPresenterFactory implements Factory<IFormListPresenter<IFormsListView, IFormListInteractor>> {
  private final PresenterModule module;

  // The concrete presenter type here, with its view and interactor parameters, must match the
  // module method's argument exactly.
  private final Provider<FormListPresenter<IFormsListView, IFormListInteractor>> presenterProvider;

  public PresenterModule_ProvideFormListPresenterFactory(PresenterModule module,
      Provider<FormListPresenter<IFormsListView, IFormListInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IFormListPresenter<IFormsListView, IFormListInteractor> get() {
    // This resolves the presenter first, then delegates to the static method below. Repeated calls
    // repeat both steps.
    return provideFormListPresenter(module, presenterProvider.get());
  }

  public static PresenterModule_ProvideFormListPresenterFactory create(PresenterModule module,
      Provider<FormListPresenter<IFormsListView, IFormListInteractor>> presenterProvider) {
    // This is equivalent to the constructor, so either may be used to build the factory with the
    // same two inputs.
    return new PresenterModule_ProvideFormListPresenterFactory(module, presenterProvider);
  }

  public static IFormListPresenter<IFormsListView, IFormListInteractor> provideFormListPresenter(
      PresenterModule instance,
      FormListPresenter<IFormsListView, IFormListInteractor> presenter) {
    // checkNotNullFromProvides throws NullPointerException on a null return, so IFormListPresenter
    // consumers can assume a value.
    return Preconditions.checkNotNullFromProvides(instance.provideFormListPresenter(presenter));
  }
}
