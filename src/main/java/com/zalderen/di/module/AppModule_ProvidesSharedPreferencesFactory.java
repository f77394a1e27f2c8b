/*
 * Supplies SharedPreferences from AppModule's argument-free providesSharedPreferences. get()
 * delegates to the static helper, which applies a null check before returning.
 */
package com.zalderen.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ProvidesSharedPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // No value is stored here, so each call reaches the module method afresh.
    return providesSharedPreferences(module);
  }

  public static AppModule_ProvidesSharedPreferencesFactory create(AppModule module) {
    return new AppModule_ProvidesSharedPreferencesFactory(module);
  }

  public static SharedPreferences providesSharedPreferences(AppModule instance) {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.providesSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
