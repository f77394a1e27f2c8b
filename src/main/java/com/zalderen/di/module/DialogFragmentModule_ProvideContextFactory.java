/*
 * Supplies a Context by calling DialogFragmentModule's provideContext, which reads it from the
 * module's stored fragment. get() delegates to the static helper, which null-checks the result.
 */
package com.zalderen.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogFragmentModule_ProvideContextFactory implements Factory<Context> {
  private final DialogFragmentModule module;

  public DialogFragmentModule_ProvideContextFactory(DialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // The Context is read on each call, not cached, so it reflects the fragment's state at that
    // moment.
    return provideContext(module);
  }

  public static DialogFragmentModule_ProvideContextFactory create(DialogFragmentModule module) {
    return new DialogFragmentModule_ProvideContextFactory(module);
  }

  public static Context provideContext(DialogFragmentModule instance) {
    // If the fragment is not attached, getContext() gives null and this throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
