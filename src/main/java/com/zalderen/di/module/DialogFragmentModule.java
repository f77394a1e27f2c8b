/*
 * Exposes the DialogFragment passed to the constructor, and that fragment's Context, as injectable
 * values. Both provide methods read the single stored fragment.
 */
package com.zalderen.di.module;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import dagger.Provides;

@dagger.Module
public class DialogFragmentModule {

    private DialogFragment dialogFragment;

    public DialogFragmentModule(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Provides
    DialogFragment provideDialogFragment() {
        return dialogFragment;
    }
    
    @Provides
    Context provideContext() {
        // Read at call time, so the value depends on the fragment's state when the injection
        // happens; androidx returns null when the fragment is not attached.
        return dialogFragment.getContext();
    }
}
