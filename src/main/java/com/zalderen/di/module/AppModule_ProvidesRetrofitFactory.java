/*
 * Supplies a Retrofit instance from AppModule's providesRetrofit, which takes no arguments. get()
 * routes through the static helper, which null-checks the result.
 */
package com.zalderen.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AppModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  public AppModule_ProvidesRetrofitFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // Each call invokes the module method again, because this class caches nothing.
    return providesRetrofit(module);
  }

  public static AppModule_ProvidesRetrofitFactory create(AppModule module) {
    return new AppModule_ProvidesRetrofitFactory(module);
  }

  public static Retrofit providesRetrofit(AppModule instance) {
    // A null Retrofit throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
