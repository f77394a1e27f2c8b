package com.zalderen.di.module;

/**
 * Module of the activity graph. The activity bindings come from ActivityPresenterModule and the
 * app-wide ones from AppComponent, so this module adds none.
 */
@dagger.Module
public class ActivityModule {
}
