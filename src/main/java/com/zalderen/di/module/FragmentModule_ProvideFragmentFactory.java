/*
 * Exposes FragmentModule.provideFragment as a Dagger Factory for an androidx Fragment. It has no
 * provider dependencies, so get() only consults the held module.
 */
package com.zalderen.di.module;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideFragmentFactory implements Factory<Fragment> {
  private final FragmentModule module;

  public FragmentModule_ProvideFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    // The module is asked on every call, so the result is whatever provideFragment returns at that
    // moment.
    return provideFragment(module);
  }

  public static FragmentModule_ProvideFragmentFactory create(FragmentModule module) {
    return new FragmentModule_ProvideFragmentFactory(module);
  }

  public static Fragment provideFragment(FragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragment());
  }
}
