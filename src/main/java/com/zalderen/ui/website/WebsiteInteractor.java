/*
 * Passes both visit requests straight to the injected ApiService and returns its observables
 * unchanged. apiService is set by field injection after the empty constructor runs, so neither
 * method can work before injection.
 */
package com.zalderen.ui.website;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.Visit;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class WebsiteInteractor implements IWebsiteInteractor
{
    @Inject ApiService apiService;

    @Inject
    WebsiteInteractor(){}

    @Override
    public Observable<ResponseWrapper<Visit>> visits(Map<String, Object> options, int nextOffset)
    {
        return apiService.visits(options, nextOffset);
    }

    @Override
    public Observable<ResponseWrapper> visitsNumber(Map<String, Object> options2)
    {
        return apiService.visitsNumber(options2);
    }
}
