/*
 * Supplies the Fragment given to the constructor; provideFragment returns that same object on
 * every call.
 */
package com.zalderen.di.module;

import androidx.fragment.app.Fragment;

import dagger.Provides;

@dagger.Module
public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    Fragment provideFragment() {
        return fragment;
    }
}
