/*
 * Supplies SchedulerProviderManager by calling AppModule's dependency-free
 * provideSchedulerProviderManager. get() delegates to the static helper, and the helper rejects a
 * null result.
 */
package com.zalderen.di.module;

import com.zalderen.managers.SchedulerProviderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSchedulerProviderManagerFactory implements Factory<SchedulerProviderManager> {
  private final AppModule module;

  public AppModule_ProvideSchedulerProviderManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProviderManager get() {
    // The factory holds no manager, so every call goes back to the module method.
    return provideSchedulerProviderManager(module);
  }

  public static AppModule_ProvideSchedulerProviderManagerFactory create(AppModule module) {
    return new AppModule_ProvideSchedulerProviderManagerFactory(module);
  }

  public static SchedulerProviderManager provideSchedulerProviderManager(AppModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSchedulerProviderManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
