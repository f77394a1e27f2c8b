/*
 * A Dagger Factory for SharedPreferenceManager: get() pulls a Context from the provider and builds
 * a new manager on each call, with no caching here. create wraps a provider, and newInstance
 * constructs a manager directly from a given Context.
 */
package com.zalderen.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferenceManager_Factory implements Factory<SharedPreferenceManager> {
  private final Provider<Context> contextProvider;

  public SharedPreferenceManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferenceManager get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPreferenceManager_Factory create(Provider<Context> contextProvider) {
    return new SharedPreferenceManager_Factory(contextProvider);
  }

  public static SharedPreferenceManager newInstance(Context context) {
    return new SharedPreferenceManager(context);
  }
}
