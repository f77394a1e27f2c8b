/*
 * Fetches account metadata by delegating to the injected ApiService, which field injection sets
 * after the no-argument constructor has run.
 */
package com.zalderen.ui.navigation;

import com.zalderen.data.model.Metadata_;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

public class NavigationInteractor implements INavigationInteractor {
    @Inject ApiService apiService;

    @Inject
    NavigationInteractor() {}

    public Observable<Metadata_> metadata() {
        return apiService.metadata();
    }
}
