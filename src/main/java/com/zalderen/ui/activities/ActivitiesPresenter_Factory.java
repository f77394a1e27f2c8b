/*
 * Creates ActivitiesPresenter objects for Dagger and is generic over the same view and interactor
 * types as the presenter. get() asks both providers for values on each call and passes them to
 * newInstance, which calls the package-visible constructor. create only wraps the two providers in
 * a new factory. Nothing is cached here, so every get() call builds a separate presenter.
 */
package com.zalderen.ui.activities;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivitiesPresenter_Factory<V extends IActivitiesView, I extends IActivitiesInteractor>
        implements Factory<ActivitiesPresenter<V, I>> {
    private final Provider<I> baseInteractorProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ActivitiesPresenter_Factory(Provider <I> baseInteractorProvider,
                                  Provider<CompositeDisposable> compositeDisposableProvider) {
        this.baseInteractorProvider = baseInteractorProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public ActivitiesPresenter<V, I> get() {
        // The interactor is taken from its provider before the disposable container.
        return newInstance(baseInteractorProvider.get(), compositeDisposableProvider.get());
    }

    public static <V extends IActivitiesView, I extends IActivitiesInteractor>
    ActivitiesPresenter_Factory<V, I> create(Provider<I> baseInteractorProvider,
                                        Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ActivitiesPresenter_Factory<>(baseInteractorProvider, compositeDisposableProvider);
    }

    public static <V extends IActivitiesView, I extends IActivitiesInteractor>
    ActivitiesPresenter<V, I> newInstance(I baseInteractor, CompositeDisposable compositeDisposable) {
        return new ActivitiesPresenter<>(baseInteractor, compositeDisposable);
    }
}
