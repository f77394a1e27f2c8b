/*
 * Supplies group mail recipient data by passing a filter map straight to the injected API service
 * and returning its observable, with nothing changed in between.
 */
package com.zalderen.ui.groupmail.group_mail_view;

import com.zalderen.data.model.Recipient;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class GroupMailViewInteractor implements IGroupMailViewInteractor {
    /**
     * Filled by field injection after construction, so recipient() must not run before injection
     * has set this field.
     */
    @Inject
    ApiService apiService;

    @Inject
    GroupMailViewInteractor() {}

    @Override
    public Observable<ResponseWrapper<Recipient>> recipient(Map<String, Object> target) {
        return apiService.recipient(target);
    }
}
