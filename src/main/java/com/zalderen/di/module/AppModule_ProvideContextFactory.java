/*
 * Supplies Dagger with a Context from AppModule: get() and the static provideContext both end in
 * the module's provideContext, and a null result is rejected.
 */
package com.zalderen.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * There are no dependencies besides the module. Every get() calls provideContext again.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static AppModule_ProvideContextFactory create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  public static Context provideContext(AppModule instance) {
    // The binding is not @Nullable, so a null Context from the module throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
