/*
 * Supplies a CompositeDisposable by calling AppModule's provideCompositeDisposable, which needs no
 * dependencies. get() delegates to the static helper, and that helper null-checks the module's
 * result.
 */
package com.zalderen.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class AppModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final AppModule module;

  public AppModule_ProvideCompositeDisposableFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Nothing is cached in this class, so every call runs the module method again.
    return provideCompositeDisposable(module);
  }

  public static AppModule_ProvideCompositeDisposableFactory create(AppModule module) {
    return new AppModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(AppModule instance) {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
