package com.zalderen.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope for things that need to be restricted to only Fragment's lifecycle
 */

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}
