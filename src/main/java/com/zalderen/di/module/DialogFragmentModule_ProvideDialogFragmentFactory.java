/*
 * Supplies the DialogFragment held by DialogFragmentModule. get() calls the static helper, which
 * returns the module's stored fragment after a null check.
 */
package com.zalderen.di.module;

import androidx.fragment.app.DialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogFragmentModule_ProvideDialogFragmentFactory implements Factory<DialogFragment> {
  private final DialogFragmentModule module;

  public DialogFragmentModule_ProvideDialogFragmentFactory(DialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public DialogFragment get() {
    // Every call returns whatever the module currently stores, because this class keeps no copy.
    return provideDialogFragment(module);
  }

  public static DialogFragmentModule_ProvideDialogFragmentFactory create(
      DialogFragmentModule module) {
    return new DialogFragmentModule_ProvideDialogFragmentFactory(module);
  }

  public static DialogFragment provideDialogFragment(DialogFragmentModule instance) {
    // Throws NullPointerException with this message if the module was constructed with a null
    // fragment.
    return Preconditions.checkNotNull(instance.provideDialogFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
