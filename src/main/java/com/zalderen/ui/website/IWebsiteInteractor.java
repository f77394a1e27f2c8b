/*
 * Declares two data calls: a page of visits selected by an options map and an offset, and a
 * request that takes only a map.
 */
package com.zalderen.ui.website;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.Visit;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IWebsiteInteractor extends IBaseInteractor
{
    Observable<ResponseWrapper<Visit>> visits(Map<String, Object> map, int offset);

    Observable<ResponseWrapper> visitsNumber(Map<String, Object> map);
}
